// Stand-in for the shrunk in-app billing library: a purchase cache.
// It maps product ids to purchases and keeps them in SharedPreferences
// under its own key, as a JSON object of {"data", "signature"} entries.
package c.c.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {

    public final Map<String, e_2> b = new HashMap<>();

    private final SharedPreferences preferences;
    private final String key;

    public b_2(Context context, String key) {
        this.preferences = context.getSharedPreferences(c_2.PREFS_NAME, Context.MODE_PRIVATE);
        this.key = key;
        j();
    }

    /** Stores a purchase. */
    public void i(String productId, String data, String signature) {
        try {
            b.put(productId, new e_2(data, signature));
        } catch (JSONException ex) {
            Log.e(c_2.TAG, "Cannot cache purchase of " + productId, ex);
            return;
        }
        save();
    }

    /** Reloads the purchases from SharedPreferences. */
    public void j() {
        b.clear();
        String saved = preferences.getString(key, null);
        if (saved == null) {
            return;
        }
        try {
            JSONObject all = new JSONObject(saved);
            Iterator<String> productIds = all.keys();
            while (productIds.hasNext()) {
                String productId = productIds.next();
                JSONObject entry = all.getJSONObject(productId);
                b.put(productId, new e_2(entry.getString("data"), entry.optString("signature", null)));
            }
        } catch (JSONException ex) {
            Log.e(c_2.TAG, "Cannot read purchase cache " + key, ex);
        }
    }

    private void save() {
        JSONObject all = new JSONObject();
        try {
            for (Map.Entry<String, e_2> purchase : b.entrySet()) {
                JSONObject entry = new JSONObject();
                entry.put("data", purchase.getValue().data);
                entry.put("signature", purchase.getValue().signature);
                all.put(purchase.getKey(), entry);
            }
        } catch (JSONException ex) {
            Log.e(c_2.TAG, "Cannot save purchase cache " + key, ex);
            return;
        }
        preferences.edit().putString(key, all.toString()).apply();
    }
}
