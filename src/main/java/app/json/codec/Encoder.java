package app.json.codec;

/**
 * Encodes a value with the first codec that supports its class; BeanCodec, which takes every class,
 * comes last.
 */
public final class Encoder {
    static final Serializer[] SERIALIZERS = {
            new IdentityCodec(), new DateCodec(), new EnumCodec(), new CollectionCodec(), new ArrayCodec(), new BeanCodec()
    };

    private Encoder() {
    }

    public static Object encode(Object value) {
        if (value == null) {
            return null;
        }
        for (Serializer serializer : SERIALIZERS) {
            if (serializer.supports(value.getClass())) {
                return serializer.toJson(value);
            }
        }
        return null;
    }
}
