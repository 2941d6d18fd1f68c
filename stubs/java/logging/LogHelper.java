// Stand-in for the liveness SDK's event builder (vendored under the renamed packages "logging" and
// "common"; one class): events of the current module as JSON, numbered by index.
package logging;

import java.util.Map;

import org.json.JSONObject;

public final class LogHelper {
    private static String module = "";
    private static int index = 0;

    private LogHelper() {
    }

    public static void init(String name) {
        setModule(name);
    }

    public static void setModule(String name) {
        module = name;
    }

    public static void setIndex(int i) {
        index = i;
    }

    public static int getIndex() {
        return index;
    }

    public static JSONObject createEvent(String event, String bizToken, int logMode) {
        JSONObject o = new JSONObject();
        try {
            o.put("module", module).put("event", event).put("biz_token", bizToken).put("log_mode", logMode)
                    .put("index", ++index).put("time", System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        return o;
    }

    public static JSONObject createParamsEvent(Map<String, Object> params) {
        JSONObject o = new JSONObject();
        try {
            o.put("module", module).put("event", "params").put("params", new JSONObject(params));
        } catch (Exception ignored) {
        }
        return o;
    }

    public static String format(String event, String bizToken, Object appKey) {
        JSONObject o = createEvent(event, bizToken, 4);
        try {
            o.put("app_key", String.valueOf(appKey));
        } catch (Exception ignored) {
        }
        return o.toString();
    }
}
