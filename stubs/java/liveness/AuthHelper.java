// Stand-in for the liveness SDK's auth helper (vendored in the tree's "liveness" package). Native
// libraries given by path must be there; with none given the SDK's own is assumed, and the device
// is taken as supported, so that the licence check is what decides.
package liveness;

import java.io.File;

import org.json.JSONObject;

public class AuthHelper {
    public static String buildAuthMsg(String requestId, String version, String appKey) {
        JSONObject o = new JSONObject();
        try {
            o.put("request_id", requestId).put("version", version).put("app_key", appKey);
        } catch (Exception ignored) {
        }
        return o.toString();
    }

    public static boolean checkSoPaths(String path1, String path2) {
        for (String p : new String[]{path1, path2}) {
            if (p != null && !new File(p).isFile()) return false;
        }
        return true;
    }

    public static boolean isDeviceSupported(String abi, String model) {
        return true;
    }
}
