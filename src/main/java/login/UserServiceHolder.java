/*
 * Lazily builds and caches one UserServiceApi in a static instance, with a base URL taken from the
 * caller or from ConfigProvider. An empty URL leaves service null, so the next call rebuilds the
 * holder. reset() clears the cache.
 */
package login;

import android.text.TextUtils;

import com.zebra.login.api.UserServiceApi;

import app.contract2.ConfigProvider;
import app.net.ServiceFactory;
import com.sankuai.waimai.router.Router;

public class UserServiceHolder {
    public static UserServiceHolder instance;
    public UserServiceApi service;
    public String baseUrl;

    public UserServiceHolder(String baseUrl) {
        ConfigProvider configProvider = Router.getService(ConfigProvider.class);
        this.baseUrl = baseUrl == null ? configProvider.getBaseUrl() : baseUrl;
        if (TextUtils.isEmpty(this.baseUrl)) {
            return;
        }

        service = ServiceFactory.createServiceWithKey(UserServiceApi.class, this.baseUrl);
    }

    public static UserServiceApi getService(){
        return getServiceWithUrl(null);
    }

    public static UserServiceApi getServiceWithUrl(String baseUrl){
        // A passed baseUrl is used only when building; an existing holder with a service ignores
        // it until reset().
        if (instance == null || instance.service == null){
            instance = new UserServiceHolder(baseUrl);
        }
        return instance.service;
    }

    public static void reset() {
        instance = null;
    }
}
