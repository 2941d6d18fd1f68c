/*
 * Passes values through unchanged in both directions, for classes that TypeUtils.isSimpleType
 * accepts.
 */
package app.json.codec;

import java.lang.reflect.Type;

import util.TypeUtils;

public final class IdentityCodec implements Serializer, Deserializer {
    @Override
    public final Object toJson(Object value) {
        return value;
    }

    @Override
    public final boolean supports(Class<?> cls) {
        return TypeUtils.isSimpleType(cls);
    }

    @Override
    public final Object fromJson(Object value, Type type) {
        return value;
    }
}
