/*
 * Converts object arrays to lists of encoded elements and exact JSONArray values back into arrays
 * of the requested class. Each element goes through Encoder.encode or Decoder.decode, so nested
 * values use whatever codec handles their own class.
 */
package app.json.codec;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class ArrayCodec implements Serializer, Deserializer {
    @Override
    public final Object toJson(Object value) {
        Object[] array = (Object[])value;
        List list = new ArrayList();
        Object[] items = array;
        int length = array.length;

        // Elements are encoded one by one, and the output keeps the array's order.
        for(int i = 0; i < length; ++i) {
            Object item = items[i];
            list.add(Encoder.encode(item));
        }

        return list;
    }

    @Override
    public final boolean supports(Class<?> cls) {
        return cls.isArray();
    }

    @Override
    public final Object fromJson(Object value, Type type) {
        // Only an exact JSONArray is accepted. Any other input, subclasses included, yields null.
        if (!value.getClass().equals(JSONArray.class)) {
            return null;
        } else {
            JSONArray jsonArray = (JSONArray)value;
            // Generic array types such as T[] are rejected, because the element class could not be
            // resolved here.
            if (type instanceof GenericArrayType) {
                throw new IllegalArgumentException("Does not support generic array!");
            } else {
                // The element class comes from the array class itself. For example, String[].class
                // gives String, and a JSONArray of length 3 becomes a new String[3].
                Class componentType = ((Class)type).getComponentType();
                int length = jsonArray.length();
                Object array = Array.newInstance(componentType, length);

                for(int i = 0; i < length; ++i) {
                    // JSONArray.opt returns null for a missing or null entry, and that null is
                    // decoded with the element class.
                    Array.set(array, i, Decoder.decode(jsonArray.opt(i), componentType));
                }

                return array;
            }
        }
    }
}
