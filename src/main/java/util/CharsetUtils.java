package util;

import java.io.UnsupportedEncodingException;

import okhttp3.Response;

/**
 * Helpers of the download body readers and writers (download/, download2/).
 */
public final class CharsetUtils {

    private CharsetUtils() {
    }

    /** Bytes of s in the named charset (the default charset when it is unknown). */
    public static long byteLength(String s, String charset) {
        if (s == null) {
            return 0;
        }
        try {
            return s.getBytes(charset).length;
        } catch (UnsupportedEncodingException | RuntimeException e) {
            return s.getBytes().length;
        }
    }

    /**
     * Whether the response continues the file on disk: the server answered the range request with
     * 206 Partial Content. A full 200 answer starts the file over.
     */
    public static boolean checkEtagMatch(Response response) {
        return response != null && response.code() == 206;
    }
}
