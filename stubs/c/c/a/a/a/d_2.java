// Stand-in for the shrunk in-app billing library: the store.
// It runs in-process with no network. It answers "billing unavailable" (3)
// and owns nothing, unless a test marks a product owned with own().
package c.c.a.a.a;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class d_2 {

    static final int BILLING_UNAVAILABLE = 3;
    static final int ITEM_ALREADY_OWNED = 7;

    /** Owned product id -> purchase token. */
    private final Map<String, String> owned = new LinkedHashMap<>();

    /** Marks a product as owned; only tests call this. */
    public void own(String productId) {
        owned.put(productId, UUID.randomUUID().toString());
    }

    /** Answers a buy request. */
    public Bundle d(int apiVersion, String packageName, String productId, String type, String payload) {
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", owned.containsKey(productId) ? ITEM_ALREADY_OWNED : BILLING_UNAVAILABLE);
        return result;
    }

    /** Lists the owned purchases of a type; owned products are one-time ("inapp") ones. */
    Bundle e(int apiVersion, String packageName, String type) {
        ArrayList<String> dataList = new ArrayList<>();
        ArrayList<String> signatureList = new ArrayList<>();
        if ("inapp".equals(type)) {
            for (Map.Entry<String, String> purchase : owned.entrySet()) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("productId", purchase.getKey());
                    data.put("purchaseToken", purchase.getValue());
                    dataList.add(data.toString());
                    signatureList.add("");
                } catch (JSONException ex) {
                    Log.e(c_2.TAG, "Cannot list purchase of " + purchase.getKey(), ex);
                }
            }
        }
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", 0);
        result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", dataList);
        result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatureList);
        return result;
    }
}
