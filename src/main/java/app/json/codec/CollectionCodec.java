/*
 * Encodes any Iterable as a list of encoded elements and decodes an exact JSONArray into a
 * collection matching the declared type. newCollection picks the concrete collection class from
 * the declared class. fromJson then decodes each array item with the collection's first type
 * argument. Raw collection types are rejected when reading.
 */
package app.json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;

import util.TypeUtils;

public final class CollectionCodec implements Serializer, Deserializer {
    /**
     * The checks run in order and ask whether the declared class is a supertype of each candidate.
     * So Set and Collection map to HashSet, SortedSet to TreeSet, List to ArrayList, and a
     * concrete class is instantiated directly.
     */
    public static Collection<Object> newCollection(Class<?> cls, Type type) {
        Object collection;
        // AbstractCollection needs its own check because it is also a supertype of HashSet and
        // would otherwise get a set.
        if (cls == AbstractCollection.class) {
            collection = new ArrayList();
        } else if (cls.isAssignableFrom(HashSet.class)) {
            collection = new HashSet();
        } else if (cls.isAssignableFrom(LinkedHashSet.class)) {
            collection = new LinkedHashSet();
        } else if (cls.isAssignableFrom(TreeSet.class)) {
            collection = new TreeSet();
        } else if (cls.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList();
        } else if (cls.isAssignableFrom(EnumSet.class)) {
            Object elementType;
            // EnumSet.noneOf needs the enum class, which is taken from the first type argument.
            if (type instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType)type;
                elementType = parameterizedType.getActualTypeArguments()[0];
            } else {
                elementType = Object.class;
            }

            collection = EnumSet.noneOf((Class) elementType);
        } else {
            try {
                // Any other class must have a no-arg constructor. A failure becomes an
                // IllegalArgumentException naming the class.
                collection = (Collection)cls.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class " + cls.getName());
            }
        }

        return (Collection<Object>)collection;
    }

    @Override
    public final Object toJson(Object value) {
        List list = new ArrayList();
        Iterator iterator = ((Iterable)value).iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            list.add(Encoder.encode(item));
        }
        return list;
    }

    @Override
    public final boolean supports(Class<?> cls) {
        return Collection.class.isAssignableFrom(cls);
    }

    @Override
    public final Object fromJson(Object value, Type type) {
        // Only an exact JSONArray is accepted; anything else yields null.
        if (!value.getClass().equals(JSONArray.class)) {
            return null;
        } else {
            Class rawClass = TypeUtils.getRawClass(type);
            JSONArray jsonArray = (JSONArray)value;
            // The collection is created before the type check below, so a raw type still runs
            // newCollection before it throws.
            Collection collection = newCollection(rawClass, type);
            Object elementType;
            if (type instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType)type;
                elementType = parameterizedType.getActualTypeArguments()[0];
            } else {
                throw new IllegalArgumentException("Does not support the implement for generics.");
            }

            int length = jsonArray.length();
            for(int i = 0; i < length; ++i) {
                Object item = jsonArray.opt(i);
                // For example, List<Date> gives an ArrayList whose items are each decoded by
                // Decoder with the Date type.
                collection.add(Decoder.decode(item, (Type)elementType));
            }
            return collection;
        }
    }
}
