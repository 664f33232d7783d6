// Stand-in for the shrunk in-app billing library: purchase signature check.
// It verifies a SHA1withRSA signature with a base64 X.509 RSA public key.
package c.a.a;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class t {

    /** True when signature is a valid signature of data; false on any failure. */
    public static boolean f0(String productId, String base64Key, String data, String signature) {
        if (TextUtils.isEmpty(base64Key) || TextUtils.isEmpty(data) || TextUtils.isEmpty(signature)) {
            Log.w("iabv3", "Purchase of " + productId + " has no key, data or signature");
            return false;
        }
        try {
            byte[] keyBytes = Base64.decode(base64Key, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(data.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception ex) {
            Log.w("iabv3", "Cannot verify purchase of " + productId, ex);
            return false;
        }
    }
}
