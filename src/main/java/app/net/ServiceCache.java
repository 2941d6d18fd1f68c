/*
 * Keeps one service instance per class name, along with the key it was built with, which is the
 * base URL from ConfigProvider when the key is null. Asking with a different key rebuilds the
 * instance through ServiceFactory and replaces both map entries. An empty key returns null and
 * leaves the cache unchanged.
 */
package app.net;

import android.text.TextUtils;

import app.contract2.ConfigProvider;

import com.sankuai.waimai.router.Router;

import java.util.concurrent.ConcurrentHashMap;

public class ServiceCache {

    public static final ConcurrentHashMap<String, Object> instances = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> instanceKeys = new ConcurrentHashMap<>();

    public static <T> T getInstance(Class<T> clz) {
        return getInstanceByKey(null, clz);
    }

    public static <T> T getInstanceByKey(String key, Class<T> clz) {
        String clzName = clz.getName();
        Object instance = instances.get(clzName);
        String cacheInstanceKey = instanceKeys.get(clzName);
        if (key == null) {
            key = Router.getService(ConfigProvider.class).getBaseUrl();
        }
        // For example, an instance cached under "a" and requested with "b" is rebuilt, so
        // alternating between two keys rebuilds it on every call.
        if (instance == null || !TextUtils.equals(cacheInstanceKey, key)) {
            instance = createInstance(key, clz);
        }
        return (T) instance;
    }

    public static <T> T createInstance(String key, Class<T> clz) {
        ConfigProvider configProvider = Router.getService(ConfigProvider.class);
        if (key == null) {
            key = configProvider.getBaseUrl();
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String clzName = clz.getName();
        Object instance;
        instance = ServiceFactory.createServiceWithKey(clz, key);
        instances.put(clzName, instance);
        instanceKeys.put(clzName, key);
        return (T) instance;
    }
}
