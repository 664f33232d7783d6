// Stand-in for the shrunk in-app billing library: the billing processor.
// It connects to the in-process store (d_2), keeps the purchase caches and
// the last purchase payload in SharedPreferences, and logs billing errors.
package c.c.a.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {

    /** Receives billing events; the app only uses it as a marker. */
    public interface c_3 {
    }

    static final String TAG = "iabv3";
    static final String PREFS_NAME = "billing_prefs";
    static final String BIND_ACTION = "c.c.a.a.a.action.BIND_STORE";

    public Context a_4;
    public d_2 b;
    public String c_4;
    public String d;
    public b_2 e;
    public b_2 f;
    public c_3 g;
    public ServiceConnection h;

    public c_2(Context context, String key, c_3 handler) {
        a_4 = context;
        c_4 = context.getPackageName();
        d = key;
        g = handler;
        e = new b_2(context, b() + ".products.cache.v2_6");
        f = new b_2(context, b() + ".subscriptions.cache.v2_6");
        b = new d_2();
        h = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The store lives in this process, so there is nothing to pick up here.
                Log.d(TAG, "Billing store connected");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                b = null;
            }
        };
        // There is no real store service; the bind only pairs with the app's unbindService.
        a_4.bindService(new Intent(BIND_ACTION).setPackage(c_4), h, Context.BIND_AUTO_CREATE);
    }

    /** Base key of the saved preferences. */
    public String b() {
        return c_4 + "_preferences";
    }

    /** Reads a saved string. */
    public String c(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    /** The merchant check: it passes, as this stand-in sets no merchant id. */
    public boolean e(g_2 details) {
        return true;
    }

    /** Details of a cached purchase, or null when the cache does not have it. */
    public g_2 f(String productId, b_2 cache) {
        e_2 purchase = cache.b.get(productId);
        return purchase == null ? null : new g_2(purchase);
    }

    /** True while connected to the store. */
    public boolean g() {
        return b != null;
    }

    /** Loads the store's owned purchases into the caches. */
    public void h() {
        if (!g()) {
            return;
        }
        loadOwned("inapp", e);
        loadOwned("subs", f);
    }

    /** Reports a billing error. */
    public void j(int code, Throwable error) {
        Log.e(TAG, "Billing error: " + code, error);
    }

    /** Saves the payload of the purchase being made; null clears it. */
    public void k(String payload) {
        preferences().edit().putString(b() + ".purchase.last.v2_6", payload).apply();
    }

    private void loadOwned(String type, b_2 cache) {
        Bundle owned = b.e(3, c_4, type);
        if (owned == null || owned.getInt("RESPONSE_CODE") != 0) {
            return;
        }
        ArrayList<String> dataList = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatureList = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (dataList == null) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            String data = dataList.get(i);
            String signature = signatureList != null && i < signatureList.size() ? signatureList.get(i) : null;
            try {
                cache.i(new JSONObject(data).getString("productId"), data, signature);
            } catch (JSONException ex) {
                j(110, ex);
            }
        }
    }

    private SharedPreferences preferences() {
        return a_4.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
