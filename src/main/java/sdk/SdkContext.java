package sdk;

import android.content.Context;

import app.base.BaseApplication;

/**
 * The application context as the tracking code reaches it.
 */
public class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return BaseApplication.getAppContext();
    }
}
