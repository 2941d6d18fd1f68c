package router;

import android.content.Intent;

import app.factory.FallbackInstantiator;
import app.factory.Instantiator;
import d.o0_2;
import routing.NavRequest;
import routing.RouteHandler;

/**
 * 最终的静态实现接口
 * The final static interface
 */
public class Router {
    /**
     * The setters map null back to these defaults, so anything set through them is never null.
     */
    @o0_2
    public static InitializerLoader loader = DefaultInitializerLoader.INSTANCE;
    @o0_2
    public static ActivityLauncher launcher = DefaultActivityLauncher.INSTANCE;
    @o0_2
    public static Instantiator factory = FallbackInstantiator.DEFAULT;

    @o0_2
    public static Instantiator getFactory() {
        return factory;
    }

    /**
     * Delegates to the current loader, which setLoader may have replaced.
     */
    public static <T extends RouteHandler> void loadHandler(T handler, Class<? extends RouteInitializer<T>> initializerClass) {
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
    public static int launch(@o0_2 NavRequest request, @o0_2 Intent intent) {
        return launcher.launch(request, intent);
    }

}
