// Stand-in for the shrunk in-app billing library: a purchase as the store sent it.
// It keeps the raw purchase JSON and its signature, and parses the JSON (org.json).
package c.c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class e_2 {

    public final String data;
    public final String signature;
    public final f_2 c_4;

    public e_2(String data, String signature) throws JSONException {
        this.data = data;
        this.signature = signature;
        this.c_4 = new f_2(new JSONObject(data).getString("productId"));
    }
}
