package app.json.codec;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateCodec implements Serializer, Deserializer {
    @Override
    public final Object toJson(Object value) {
        // Dates are written as epoch milliseconds.
        return ((Date)value).getTime();
    }

    @Override
    public final boolean supports(Class<?> cls) {
        return Date.class.isAssignableFrom(cls);
    }

    @Override
    public final Object fromJson(Object value, Type type) {
        // The value may be any Number, such as a Long or an Integer.
        return new Date(((Number)value).longValue());
    }
}
