package app.netty.util;

import org.json.JSONObject;

/**
 * Reads the action name of a long-link message body ({"action": ..., "data": ...}).
 */
public final class ActionParser {
    private ActionParser() {
    }

    public static String parse(String content) {
        if (content == null) {
            return null;
        }
        try {
            return new JSONObject(content).optString("action", null);
        } catch (Exception e) {
            return null;
        }
    }
}
