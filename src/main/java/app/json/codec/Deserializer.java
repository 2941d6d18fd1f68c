package app.json.codec;

import java.lang.reflect.Type;

/**
 * Builds a value of the given type from its JSON form (JSONObject, JSONArray, string, number, boolean).
 */
public interface Deserializer {
    Object fromJson(Object value, Type type);

    boolean supports(Class<?> cls);
}
