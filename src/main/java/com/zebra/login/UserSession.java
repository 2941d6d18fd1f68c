/*
 * Keeps the logged-in session in static fields: auth token, user info, IM token and an analytics
 * tracker. The values are mirrored into the default SpUtils store under the keys "auth_token",
 * "user_info" and "im_token". saveLoginResult records a login, and setUserInfo also sets the
 * current uid in AesUtils, which UserServiceImpl uses to decide whether to store fetched user
 * data. logout clears fields, store and uid together, then posts LogoutEvent. Getters read the
 * store lazily: user info and IM token are cached after their first successful read, while the
 * auth token is reread on every call.
 */
package com.zebra.login;

import android.text.TextUtils;

import app.archive.UserSessionHelper;
import app.chat.AnalyticsTracker;
import event.Events;
import app.log.Logger;
import app.model.LoginResult;
import app.support.AesUtils;
import app.support.EventBusHelper;
import app.support.SpUtils;
import app.util.GsonHelper;
import com.sankuai.waimai.router.Router;

import com.zebra.biz_common.model.BaseUser;
import com.zebra.common.model.UserInfo;
import com.zebra.common.system.ConfigManager;

public class UserSession {
    public static String authToken;//authInfo
    public static UserInfo userInfo;
    public static String imToken;

    public static AnalyticsTracker analyticsTracker;

    public static String getAuthToken() {
        // Rereads the store on each call and overwrites the field. It returns an empty string,
        // never null, when nothing is stored.
        authToken = SpUtils.getDefault().getString("auth_token", null);
        if (authToken == null) {
            return "";
        }
        return authToken;
    }

    public static String getImToken() {
        // While the stored value is null, the field stays null and each call reads the store
        // again.
        if (imToken != null) {
            return imToken;
        }
        imToken = SpUtils.getDefault().getString("im_token");
        return imToken;
    }

    public static int getLastLoginMode() {
        // Defaults to 0 when unset. isPhoneLogin tests for 1 and isQuickLogin for 2, so the
        // default matches neither.
        return SpUtils.getDefault().getInt("last_login_mode", 0);
    }

    public static String getLastLoginNum() {
        return SpUtils.getDefault().getString("last_login_num", null);
    }

    public static long getCurrentUid() {
        BaseUser userInfo = getUserInfo();
        // Returns 0 when no user is stored, the same value AesUtils holds after logout.
        if (userInfo == null) {
            return 0;
        }
        return userInfo.getUid();
    }

    public static UserInfo getUserInfo() {
        if (userInfo != null) {
            return userInfo;
        }
        String userInfoJsonStr = SpUtils.getDefault().getString("user_info", null);
        // A missing or empty string yields null without parsing. A parsed result is cached, so
        // later calls skip the store.
        if (!TextUtils.isEmpty(userInfoJsonStr)) {
            userInfo = GsonHelper.parseString(userInfoJsonStr, UserInfo.class);
            return userInfo;
        }
        return null;
    }

    public static boolean isActive() {
        UserInfo userInfo = getUserInfo();
        // Active needs status 1 and inactive (isInactive) needs status 0. Any other status, or no
        // user, makes both false.
        return userInfo != null && userInfo.status == 1;
    }

    public static boolean isQuickLogin() {
        return getLastLoginMode() == 2;
    }

    public static boolean isPhoneLogin() {
        return getLastLoginMode() == 1;
    }

    /**
     * Resetting the current uid to 0 makes UserServiceImpl drop user-info responses that arrive
     * after logout. The agreement flag is reset so it must be accepted again. The tracker is
     * flushed last, and any failure there is ignored so logout still completes.
     */
    public static void logout() {
        authToken = null;
        userInfo = null;
        imToken = null;
        AesUtils.setCurrentUid(0);
        SpUtils.getDefault().remove("auth_token");
        SpUtils.getDefault().remove("user_info");
        SpUtils.getDefault().remove("im_token");

        //隐私协议
        SpUtils.getDefault().putBoolean("accept_agreement", false);
        UserSessionHelper.clearSession();
        // Posted only after the fields and store are cleared, so listeners already see a
        // logged-out session.
        EventBusHelper.post(new Events.LogoutEvent());

        try {
            if (analyticsTracker == null) {
                analyticsTracker = Router.getService(AnalyticsTracker.class);
            }
            analyticsTracker.flush();
        } catch (Exception e) {

        }
    }

    public static boolean isInactive() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null && userInfo.status == 0;
    }

    public static void setImToken(String token) {
        imToken = token;
        // Persists the token so getImToken can restore it after the static field is lost.
        SpUtils.getDefault().putString("im_token", imToken);
    }

    public static void setLastLoginNum(String num) {
        SpUtils.getDefault().putString("last_login_num", num);
    }

    public static void saveLoginResult(LoginResult loginResult) {
        // loginResult and its userInfo must both be non-null: setUserInfo and the tracker call
        // read loginResult.userInfo.
        authToken = loginResult.authInfo;

        SpUtils.getDefault().putString("auth_token", loginResult.authInfo);
        setUserInfo(loginResult.userInfo);

        try {
            if (analyticsTracker == null) {
                analyticsTracker = Router.getService(AnalyticsTracker.class);
            }
            // The tracker is looked up once through the router and cached. Any failure here is
            // swallowed so the login is still saved.
            analyticsTracker.setUserId("" + loginResult.userInfo.uid);
        } catch (Exception e) {

        }

        try {
            Logger.info("DeviceInfo", "-------------------------------- 5");
            // Runs after the session is stored. A failure is ignored and does not undo the login.
            ConfigManager.getInstance().reportDeviceInfo();
        } catch (Exception e) {

        }
    }

    /**
     * newUserInfo must be non-null. Its uid becomes the current uid, which UserServiceImpl reads
     * as the current uid and compares against each response.
     */
    public static void setUserInfo(UserInfo newUserInfo) {
        userInfo = newUserInfo;
        AesUtils.setCurrentUid(newUserInfo.uid);
        // Stored as JSON so getUserInfo can rebuild the user once the static field is empty.
        SpUtils.getDefault().putString("user_info", GsonHelper.toJson(userInfo));
    }
}
