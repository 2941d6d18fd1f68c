// Stand-in for the liveness SDK's native licence bridge (vendored under the renamed package
// "security"; the real one is JNI in a native library that is not here). No licence is granted to
// this app: verify always refuses and no licence ever has a time left, whatever is passed.
package security;

public final class LicenseNative {
    /** The licence-error result the liveness code names "license_error". */
    public static final int LICENSE_ERROR = 103;

    private LicenseNative() {
    }

    public static void init() {
    }

    /** Always refuses (never 0). */
    public static int verify(String license) {
        return LICENSE_ERROR;
    }

    /** No licence, so no expiry in the future: always 0 (long expired). */
    public static long getExpireTime(String version) {
        return 0L;
    }
}
