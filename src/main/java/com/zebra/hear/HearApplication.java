package com.zebra.hear;

import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.core.Debugger;

import java.util.LinkedList;

import app.archive.LogUploader;
import app.base.BaseApplication;
import app.http.HttpConfig;
import app.http.HttpEventListener;
import app.http.RetrofitHolder;
import app.image.ImageCacheConfig;
import app.log.LogConfig;
import app.log.Logger;
import app.netty.AppPushReceiver;
import app.net.AppConfig;
import app.net.connectivity.NetworkMonitor;
import app.support.KvStore;
import okhttp3.Interceptor;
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
        Utils.init(this);
        KvStore.getInstance().init(this);
        // The log files go to the folder that the log upload zips.
        LogUploader.getInstance().init(this);
        LogConfig log = new LogConfig(this);
        log.logDir = getFilesDir() + "/log";
        log.cacheDir = LogUploader.getInstance().logFolderDir;
        Logger.open(log, getPackageName());
        initNetwork();
        NetworkMonitor.getInstance().init(this);
        Fresco.initialize(this, ImageCacheConfig.getConfig(this), null, false);
        // Every pull-to-refresh list gets the classic header and footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        super.onCreate();
        // App-wide pushes (balance, tasks, gifts, notices) arrive over the long link whichever screen is open.
        AppPushReceiver.register();
    }

    /** RetrofitHolder's client: the app's interceptor chain and converters, then the server setting. */
    private void initNetwork() {
        AppConfig config = Router.getService(AppConfig.class);
        Gson gson = new Gson();
        LinkedList<Interceptor> interceptors = config.getInterceptors();
        interceptors.add(ServerSetting.REDIRECT);
        RetrofitHolder.setClient(new HttpConfig.HttpConfigBuilder()
                .gson(gson)
                .converterFactories(config.getConverterFactories(gson))
                .interceptors(interceptors)
                .eventListenerFactory(HttpEventListener.FACTORY)
                .build());
    }

    @Override
    public boolean shouldRunStartupTasks() {
        return true;
    }
}
