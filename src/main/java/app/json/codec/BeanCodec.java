/*
 * Converts an arbitrary object to and from JSON by reflecting over its declared fields, walking
 * from its own class up to, but not including, Object. toJson gathers each non-null field value,
 * encoded by Encoder, into a map sorted by field name. fromJson builds a new instance with the
 * no-arg constructor and fills each field whose name is a key of the JSONObject, decoded with the
 * field's generic type. supports accepts every class. Reflection failures are rethrown unchecked
 * through sneakyThrow.
 */
package app.json.codec;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 实现 JavaBean 类型转换
 */
public final class BeanCodec implements Serializer, Deserializer {
    @Override
    public final Object toJson(Object obj) {
        try {
            Class cls = obj.getClass();
            // A TreeMap orders the output keys alphabetically. Subclass fields are stored first,
            // so a same-named superclass field visited later overwrites the subclass value.
            Map map = new TreeMap();
            while (true) {
                Field[] fields = cls.getDeclaredFields();
                if (cls.equals(Object.class)){
                    break;
                }
                if (fields != null && fields.length > 0) {
                    int len = fields.length;
                    int index = 0;
                    while (index < len){
                        Field f = fields[index];
                        Object encoded = null;
                        // "this$0" is the hidden reference an inner class holds to its outer
                        // instance. Skipping it keeps the outer object out of the output.
                        if (f != null && !"this$0".equals(f.getName())) {
                            boolean isAccessible = f.isAccessible();
                            f.setAccessible(true);
                            Object value = f.get(obj);
                            if (null != value){
                                f.setAccessible(isAccessible);
                                encoded = Encoder.encode(value);
                            }
                        }
                        // Null fields, and fields that encode to null, are left out of the map
                        // rather than written as null.
                        if (encoded != null){
                            map.put(f.getName(), encoded);
                        }
                        index++;
                    }
                }
                cls = cls.getSuperclass();
            }
            return map;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean supports(Class<?> cls) {
        return true;
    }

    @Override
    public final Object fromJson(Object jsonValue, Type argType) {
        try {
            // Only an exact JSONObject is accepted; anything else yields null.
            if (!jsonValue.getClass().equals(JSONObject.class)) {
                return null;
            }

            JSONObject map = (JSONObject)jsonValue;
            Class cls = (Class) argType;
            // The target class needs a no-arg constructor that newInstance can call. Otherwise the
            // reflection exception reaches the caller unchecked.
            Object obj = cls.newInstance();

            while (true) {
                if(cls.equals(Object.class)){
                    break;
                }
                Field[] declaredFields = cls.getDeclaredFields();
                if (declaredFields != null && declaredFields.length > 0) {
                    for (Field f : declaredFields){
                        String name = f.getName();
                        Type type = f.getGenericType();
                        // One key fills every same-named field along the hierarchy, superclass
                        // fields included, except static final ones.
                        if (map.has(name) && !(Modifier.isStatic(f.getModifiers()) && Modifier.isFinal(f.getModifiers()))){
                            f.setAccessible(true);
                            // Passing the generic type lets fields such as List<Foo> be decoded
                            // with their element type.
                            f.set(obj, Decoder.decode(map.opt(name),type));
                        }
                    }
                }
                cls = cls.getSuperclass();
            }
            return obj;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception is thrown as-is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
