package router;

import android.content.Intent;

import app.factory.FallbackInstantiator;
import app.factory.Instantiator;
import androidx.annotation.NonNull;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriHandler;

/**
 * 最终的静态实现接口
 * The final static interface
 */
public class Router {
    /**
     * The setters map null back to these defaults, so anything set through them is never null.
     */
    @NonNull
    public static InitializerLoader loader = DefaultInitializerLoader.INSTANCE;
    @NonNull
    public static ActivityLauncher launcher = DefaultActivityLauncher.INSTANCE;
    @NonNull
    public static Instantiator factory = FallbackInstantiator.DEFAULT;

    @NonNull
    public static Instantiator getFactory() {
        return factory;
    }

    /**
     * Delegates to the current loader, which setLoader may have replaced.
     */
    public static <T extends UriHandler> void loadHandler(T handler, Class<? extends RouteInitializer<T>> initializerClass) {
        loader.load(handler, initializerClass);
    }

    public static void setLauncher(ActivityLauncher launcher) {
        Router.launcher = launcher == null ? DefaultActivityLauncher.INSTANCE : launcher;
    }

    public static void setLoader(InitializerLoader loader) {
        Router.loader = loader == null ? DefaultInitializerLoader.INSTANCE : loader;
    }

    public static void setFactory(Instantiator factory) {
        Router.factory = factory == null ? FallbackInstantiator.DEFAULT : factory;
    }

    /**
     * Always goes through the currently installed launcher.
     */
    public static int launch(@NonNull UriRequest request, @NonNull Intent intent) {
        return launcher.launch(request, intent);
    }

}
