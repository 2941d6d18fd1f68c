// Stand-in for the NetEase NIM IM SDK: entry point. getService(X.class) gives the in-process services of
// StandInIm, which keeps sessions, messages, recent contacts and unread counts and relays messages between
// accounts through the project's stand-in server (system property "server.url").
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.StandInIm;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        StandInIm.get().init(context, options);
        if (info != null && info.getAccount() != null) {
            StandInIm.get().login(info, null);
        }
    }

    public static void config(Context context, LoginInfo info, SDKOptions options) {
        StandInIm.get().init(context, options);
    }

    public static <T> T getService(Class<T> clazz) {
        return StandInIm.get().service(clazz);
    }

    public static StatusCode getStatus() {
        return StandInIm.get().getStatus();
    }

    public static String getCurrentAccount() {
        return StandInIm.get().getAccount();
    }

    public static String getSDKVersion() {
        return "stand-in";
    }
}
