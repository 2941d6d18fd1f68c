package app.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * A module of the app, loaded by BaseApplication through the router. It receives the application
 * and its lifecycle callbacks; sAppContext is the application once any module is set up.
 */
public abstract class BaseAppContext {
    public static Context sAppContext;
    public Application application;

    public static Context getAppContext() {
        return sAppContext;
    }

    public void setApplication(Application application) {
        this.application = application;
        sAppContext = application;
    }

    public Application getApplication() {
        return application;
    }

    public void onCreate() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onLowMemory() {
    }

    public void onTrimMemory(int level) {
    }

    public void onTerminate() {
    }
}
