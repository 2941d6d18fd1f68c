// Stand-in for the liveness SDK's report-message builder (vendored under the renamed package
// "utils"): the report's fields as a JSON text.
package utils;

import org.json.JSONObject;

public final class MessageBuilder2 {
    private MessageBuilder2() {
    }

    public static String buildMessage(int type, int code, Object detail, int index) {
        JSONObject o = new JSONObject();
        try {
            o.put("type", type).put("code", code).put("detail", detail == null ? "" : String.valueOf(detail)).put("index", index);
        } catch (Exception ignored) {
        }
        return o.toString();
    }

    public static String buildExtendedMessage(int type, int code, float a, float b, float c, String detail, int index) {
        JSONObject o = new JSONObject();
        try {
            o.put("type", type).put("code", code).put("a", a).put("b", b).put("c", c).put("detail", detail).put("index", index);
        } catch (Exception ignored) {
        }
        return o.toString();
    }
}
