/*
 * Process-wide cache of one instance per class, created on first request by an Instantiator.
 * getInstance falls back to the router's factory when none is given, and getOrCreate does the
 * locked lookup and creation.
 */
package app.util2;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import app.factory.Instantiator;
import com.sankuai.waimai.router.core.Debugger;
import router.Router;

public class SingletonPool {

    public static final Map<Class, Object> instances = new HashMap<>();

    public static <I, T extends I> T getInstance(Class<I> clazz, Instantiator factory) throws Exception {
        if (clazz == null) {
            return null;
        }
        Object instance = getOrCreate(clazz, factory == null ? Router.getFactory() : factory);
        Debugger.i("[SingletonPool]   get instance of class = %s, result = %s", clazz, instance);
        // Unchecked cast: the caller's T must match what the factory produced for clazz.
        return (T) instance;
    }

    @NonNull
    public static Object getOrCreate(@NonNull Class clazz,
                                     @NonNull Instantiator factory) throws Exception {
        Map<Class, Object> map = SingletonPool.instances;
        Object instance;
        // Read under the lock because HashMap is not thread-safe. A hit returns without the second
        // lock.
        synchronized (map) {
            instance = map.get(clazz);
        }
        if (instance != null) {//return
            return instance;
        }
        //create
        synchronized (map) {//lock
            // Rechecked because another thread may have created the instance between the two
            // locked blocks. Creation runs while holding the lock, so other callers wait for it.
            instance = map.get(clazz);
            if (instance == null) {
                Debugger.i("[SingletonPool] >>> create instance: %s", clazz);
                instance = factory.create(clazz);
                // A null result is not stored, so the next request calls the factory again. An
                // exception from create propagates and leaves the map unchanged.
                if (instance != null) {
                    map.put(clazz, instance);
                }
            }
            return instance;
        }
    }


}
