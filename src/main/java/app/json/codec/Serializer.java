package app.json.codec;

/**
 * Turns a value of the classes it supports into its JSON form (map, list, string, number, boolean).
 */
public interface Serializer {
    Object toJson(Object value);

    boolean supports(Class<?> cls);
}
