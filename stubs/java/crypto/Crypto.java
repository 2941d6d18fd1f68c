// Stand-in for the liveness SDK's crypto helper (vendored under the renamed packages "crypto" and
// "security"; one class). The vendor's own key is not here: what it would encrypt for the vendor is
// only Base64-encoded, and what only the vendor key opens (key "") is not opened. A response sealed
// with the per-request key the SDK generates (KeyGenerator) is opened with AES.
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class Crypto {
    private Crypto() {
    }

    /** The request body for the vendor (a JSONObject or text), Base64 of its UTF-8 text. */
    public static String encrypt(Object data) {
        String text = String.valueOf(data);
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Opens data sealed with the per-request key; the vendor key ("") is not available here. */
    public static byte[] decrypt(String key, byte[] data) {
        if (key == null || key.isEmpty()) {
            throw new IllegalStateException("the vendor key is not available");
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException("cannot open the response", e);
        }
    }

    /** The report the SDK uploads: its message and its logs. */
    public static String wrap(String logs, String message) {
        JSONObject o = new JSONObject();
        try {
            o.put("message", message);
            o.put("logs", logs);
        } catch (JSONException ignored) {
        }
        return o.toString();
    }
}
