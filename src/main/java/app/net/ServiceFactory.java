package app.net;

import app.http.ClientExtras;

import app.provider.ObjectProvider;

import com.sankuai.waimai.router.Router;

/**
 * Each method looks up the ObjectProvider registered in Router on every call and delegates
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
        ObjectProvider mObjectProvider = Router.getService(ObjectProvider.class);
        return mObjectProvider.getByType(serviceClz);
    }

    /**
     * The instance is looked up by the base URL used as its name.
     */
    public static <T> T createServiceWithKey(Class<T> serviceClz, String baseUrl) {
        ObjectProvider mObjectProvider = Router.getService(ObjectProvider.class);
        return mObjectProvider.getByName(serviceClz, baseUrl);
    }

    public static <T> T createServiceWithOptions(Class<T> serviceClz, String baseUrl, ClientExtras options) {
        ObjectProvider mObjectProvider = Router.getService(ObjectProvider.class);
        return mObjectProvider.getByNameWith(serviceClz, baseUrl, options);
    }
}
