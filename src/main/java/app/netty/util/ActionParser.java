package app.netty.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads the action name of a long-link message body ({"action":..,"data":..}).
 */
public final class ActionParser {

    private ActionParser() {
    }

    /**
     * @return the body's "action", or null when the body has none or is not a JSON object
     */
    public static String parse(String content) {
        if (content == null) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(content);
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject object = element.getAsJsonObject();
            JsonElement action = object.get("action");
            return action == null || action.isJsonNull() ? null : action.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
