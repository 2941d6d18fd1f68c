/*
 * Request body for AuthClient.authenticate, serialised by Gson from its final fields. Each value
 * is fixed in the constructor: the caller gives the app id, the version code comes from HTNative,
 * and the platform is always android.
 */
package com.solsarel.hteffect.net;

import androidx.annotation.Keep;

import com.solsarel.hteffect.HTEffect;
import com.solsarel.hteffect.library.HTNative;

/***
 * 鉴权请求对象
 */
@Keep
public class Q {
    private final String appId;
    private final String version;
    private final String platform;
    private final String appName;
    private final String appPackage;

    public Q(String appId) {
        this.appId = appId;
        this.version = HTNative.getVersionCode();
        this.platform = "android";
        // The label and package name are read from the HTEffect singleton's context, so HTEffect
        // must have a context before a Q is built.
        appName = HTEffect.shareInstance().getContext().getPackageManager().getApplicationLabel(HTEffect.shareInstance().getContext().getApplicationInfo()).toString();
        appPackage = HTEffect.shareInstance().getContext().getPackageName();
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getPlatform() {
        return platform;
    }

    public String getVersion() {
        return version;
    }

}
