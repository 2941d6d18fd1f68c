package com.zebra.hear;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.core.Debugger;

import app.base.BaseApplication;
import router.RouterLogger;

/**
 * The app's Application: sets up the router (route tables and @RouterService classes registered by
 * the build) before BaseApplication loads the modules (utils_app, login_app, p2p_app), then the
 * SDKs and clients the screens expect to be ready.
 */
public class HearApplication extends BaseApplication {

    @Override
    public void onCreate() {
        Debugger.setLogger(RouterLogger.INSTANCE);
        Router.init(new DefaultRootUriHandler(this));
        super.onCreate();
    }

    @Override
    public boolean shouldRunStartupTasks() {
        return true;
    }
}
