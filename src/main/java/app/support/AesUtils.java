/*
 * Encrypts and decrypts byte arrays and strings with AES in CFB mode without padding, so
 * ciphertext is as long as plaintext. The byte methods take a key and IV, cache them in the static
 * keySpec and ivSpec through initKey and initIv, and then build a new Cipher from those fields on
 * each call. The string methods add UTF-8 and Base64 on top and take their key and IV from
 * getKeyBytes and getIvBytes. The cached specs are shared by every caller in the process until
 * clearKeys sets them to null.
 */
package app.support;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.log.Logger;

public class AesUtils {

    public static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;

    /**
     * Only initIv sets this field, and both cipher getters read it, so initIv must run before
     * either getter is called.
     */
    public static IvParameterSpec ivSpec;
    public static SecretKeySpec keySpec;

    /**
     * Held here with its getter and setter; none of the cipher methods read it.
     */
    public static long currentUid;

    // No IV is configured, so string encryption and decryption return null
    public static byte[] getIvBytes() {
        return null;
    }

    // No key is configured, so string encryption and decryption return null
    public static byte[] getKeyBytes() {
        return null;
    }

    /**
     * Returns null when any argument is null or the cipher fails, for example with a key that is
     * not 16, 24 or 32 bytes long or an IV that is not 16 bytes; such failures are logged or
     * printed, not thrown.
     */
    public static byte[] decrypt(byte[] keybytes, byte[] ivbytes, byte[] buffer) {
        if (keybytes == null || ivbytes == null || buffer == null) {
            return null;
        }
        try {
            // The cached key and IV are replaced when these arguments differ from them.
            initKey(keybytes);
            initIv(ivbytes);
            return getDecryptCipher().doFinal(buffer);
        } catch (NoSuchAlgorithmException e) {
            Logger.error("no algorithm for AES CFB decryption");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    public static byte[] encrypt(byte[] keybytes, byte[] ivbytes, byte[] buffer) {
        if (keybytes == null || ivbytes == null || buffer == null) {
            return null;
        }
        try {
            initKey(keybytes);
            initIv(ivbytes);
            return getEncryptCipher().doFinal(buffer);
        } catch (NoSuchAlgorithmException e) {
            Logger.error("no algorithm for AES CFB encryption");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    // The key passed in is kept until another key or clearKeys() replaces it
    public static void initKey(byte[] key) {
        // Arrays.equals compares contents, so passing an equal key again keeps the existing spec.
        if (keySpec == null || !Arrays.equals(keySpec.getEncoded(), key)) {
            keySpec = new SecretKeySpec(key, "AES");
        }
    }

    // The IV passed in is kept until another IV or clearKeys() replaces it
    public static void initIv(byte[] iv) {
        if (ivSpec == null || !Arrays.equals(ivSpec.getIV(), iv)) {
            ivSpec = new IvParameterSpec(iv);
        }
    }

    public static Cipher getDecryptCipher() throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, InvalidKeyException {
        // A new Cipher is built on each call, so no cipher state carries over from one call to the
        // next.
        Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        return cipher;
    }

    public static Cipher getEncryptCipher() throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, InvalidKeyException {
        Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        return cipher;
    }

    public static void clearKeys() {
        keySpec = null;
        ivSpec = null;
    }

    public static long getCurrentUid() {
        return currentUid;
    }

    public static void setCurrentUid(long currentUid) {
        AesUtils.currentUid = currentUid;
    }

    public static String decryptString(String cipherString) {
        if (cipherString == null) {
            return null;
        }
        // The decode is outside any try, so malformed Base64 throws IllegalArgumentException to
        // the caller instead of returning null.
        byte[] ciphertext = Base64.decode(cipherString, Base64.NO_WRAP);
        byte[] decrypt = decrypt(getKeyBytes(), getIvBytes(), ciphertext);
        if (decrypt == null) {
            return null;
        }
        return new String(decrypt, CHARSET_UTF8);
    }

    public static String encryptString(String plaintext) {
        if (plaintext == null) {
            return null;
        }
        byte[] ciphertext = encrypt(getKeyBytes(), getIvBytes(), plaintext.getBytes(CHARSET_UTF8));
        if (ciphertext == null) {
            return null;
        }
        // With NO_WRAP the output has no line breaks; for example, the 3-byte plaintext "abc"
        // gives 3 cipher bytes, which encode to 4 Base64 characters.
        return new String(Base64.encode(ciphertext, Base64.NO_WRAP), CHARSET_UTF8);
    }
}
