/*
 * Exposes the application context that BaseAppContext holds in a static field; both getters return
 * that same field, and the router registers the class as a singleton BaseAppContext service.
 */
package app.util;

import android.content.Context;

import app.base.BaseAppContext;

import com.sankuai.waimai.router.annotation.RouterService;

@RouterService(key = "utils_app", singleton = true, interfaces = BaseAppContext.class)
public class AppContextProvider extends BaseAppContext {

    public static Context getAppContext() {
        return BaseAppContext.sAppContext;
    }

    public static Context getCurrentContext() {
        return BaseAppContext.sAppContext;
    }

}
