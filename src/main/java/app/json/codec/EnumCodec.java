/*
 * Writes an enum as its constant name and reads it back with Enum.valueOf.
 */
package app.json.codec;

import java.lang.reflect.Type;

public final class EnumCodec implements Serializer, Deserializer {
    @Override
    public final Object toJson(Object value) {
        return ((Enum)value).name();
    }

    @Override
    public final boolean supports(Class<?> cls) {
        return Enum.class.isAssignableFrom(cls);
    }

    @Override
    public final Object fromJson(Object value, Type type) {
        // The type must be the enum's Class. The value's text must match a constant name exactly,
        // or valueOf throws IllegalArgumentException.
        Class enumClass = (Class<? extends Enum>)type;
        return Enum.valueOf(enumClass, value.toString());
    }
}
