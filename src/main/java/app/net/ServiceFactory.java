package app.net;

import app.http.ClientExtras;

import app.provider.ObjectProvider;

import routerconfig.ServiceLocator;

/**
 * Each method looks up the ObjectProvider registered in ServiceLocator on every call and delegates
 * creation to it.
 */
public class ServiceFactory {
    /**
     * 接口创建工厂
     *
     * @param serviceClz 接口类
     * @param <T>        返回具体接口
     */
    public static <T> T createService(Class<T> serviceClz) {
        ObjectProvider mObjectProvider = ServiceLocator.get(ObjectProvider.class);
        return mObjectProvider.getByType(serviceClz);
    }

    /**
     * The instance is looked up by the base URL used as its name.
     */
    public static <T> T createServiceWithKey(Class<T> serviceClz, String baseUrl) {
        ObjectProvider mObjectProvider = ServiceLocator.get(ObjectProvider.class);
        return mObjectProvider.getByName(serviceClz, baseUrl);
    }

    public static <T> T createServiceWithOptions(Class<T> serviceClz, String baseUrl, ClientExtras options) {
        ObjectProvider mObjectProvider = ServiceLocator.get(ObjectProvider.class);
        return mObjectProvider.getByNameWith(serviceClz, baseUrl, options);
    }
}
