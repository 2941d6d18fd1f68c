/*
 * Signs request parameters with HMAC-SHA1. buildSignedParams formats a query-like string of app
 * id, user id, time and a random number, and signs it with the secret. It then Base64-encodes the
 * MAC bytes followed by the plain string itself.
 */
package app.verify;

import android.util.Base64;

import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RequestSigner {
    public static String encodeBase64(byte[] input) {
        return Base64.encodeToString(input, Base64.DEFAULT);
    }

    public static byte[] hmacSha1(String value, String key)
            throws Exception {
        return hmacSha1Bytes(value.getBytes(), key);
    }

    public static byte[] hmacSha1Bytes(byte[] value, String key)
            throws Exception {
        // Both the key and the value are turned into bytes with the platform default charset, so
        // the verifying side must use the same encoding.
        byte[] keyBytes = key.getBytes();
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);

        byte[] rawHmac = mac.doFinal(value);

        return rawHmac;
    }

    public static String buildSignedParams(String appId, String appSecret, long time, long userId) {
        try {
            String ts = String.format("a=%s&b=%d&c=%d&d=%d", appId, userId, time, Math.abs(new Random().nextInt()));
            byte[] signResult = hmacSha1(ts, appSecret);
            // Example: a 40-byte string plus the 20-byte SHA1 MAC gives 60 bytes, which is 80
            // Base64 characters.
            byte[] signWithTimestamp = new byte[signResult.length + ts.getBytes().length];
            System.arraycopy(signResult, 0, signWithTimestamp, 0, signResult.length);
            System.arraycopy(ts.getBytes(), 0, signWithTimestamp, signResult.length, ts.getBytes().length);
            // Base64.DEFAULT breaks lines after 76 characters, so output such as the 80-character
            // example would contain a newline; the regex strips it. Any exception yields null.
            return encodeBase64(signWithTimestamp).replaceAll("[\\s*\t\n\r]", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
