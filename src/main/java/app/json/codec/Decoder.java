package app.json.codec;

import java.lang.reflect.Type;

import org.json.JSONObject;

import util.TypeUtils;

/**
 * Decodes a JSON value into the given type with the first codec that supports the type's class;
 * BeanCodec, which takes every class, comes last.
 */
public final class Decoder {
    static final Deserializer[] DESERIALIZERS = {
            new IdentityCodec(), new DateCodec(), new EnumCodec(), new CollectionCodec(), new ArrayCodec(), new BeanCodec()
    };

    private Decoder() {
    }

    public static Object decode(Object json, Type type) {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        Class<?> cls = TypeUtils.getRawClass(type);
        for (Deserializer deserializer : DESERIALIZERS) {
            if (deserializer.supports(cls)) {
                return deserializer.fromJson(json, type);
            }
        }
        return null;
    }
}
