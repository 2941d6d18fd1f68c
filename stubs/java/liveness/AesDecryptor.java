// Stand-in for the liveness SDK's config decryptor (vendored in the tree's "liveness" package): the
// SDK's crypto (crypto.Crypto), which opens only what a key given here sealed.
package liveness;

import crypto.Crypto;

public class AesDecryptor {
    public byte[] decrypt(String key, byte[] data) {
        return Crypto.decrypt(key, data);
    }
}
