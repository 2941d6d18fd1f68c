/*
 * Holds one session uid in memory and in SpUtils preferences, and drives the IM and long-link
 * logins from it. login stores the uid and fetches an IM token on the io scheduler. On success it
 * calls start, which logs into NIM and then configures and connects the CallingView link. The
 * link's refreshToken callback calls login again with the stored uid, while clearSession removes
 * the uid, logs out and resets the link. setCurrentUid, saveUid and saveUserId only forward to
 * login.
 */
package app.archive;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.solrodex.im.api.ImApi;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.hear.ServerSetting;
import com.zebra.login.UserSession;

import app.log.Logger;
import app.net.ServiceCache;
import app.netty.CallingView;
import app.netty.ConnectionConfig;
import app.netty.TokenProvider;
import app.support.SpUtils;
import imdata.SocketConfig;
import rx.schedulers.Schedulers;

/**
 * The uid whose session (IM and long link) the app keeps, saved across restarts. The login screens,
 * the config poll and the chat page hand the uid over; logout clears it.
 */
public class UserSessionHelper {
    public static final String TAG = "UserSession";
    public static final String KEY_SESSION_UID = "session_uid";
    /**
     * Volatile because login and clearSession write it while the token callback reads it on
     * another thread.
     */
    public static volatile long sessionUid;

    /** (Re)starts the session of uid. */
    public static void login(long uid) {
        // A zero or negative uid is ignored and leaves any current session as it is.
        if (uid <= 0) return;
        Logger.log(TAG, "login uid=" + uid);
        sessionUid = uid;
        SpUtils.getDefault().putLong(KEY_SESSION_UID, uid);
        ServiceCache.getInstance(ImApi.class).getImToken()
                .subscribeOn(Schedulers.io())
                .subscribe(new ModelResponseSubscriber<SocketConfig>(TAG) {
                    @Override
                    public void onResponseSucceed(SocketConfig config) {
                        super.onResponseSucceed(config);
                        // A reply is used only if its uid is still the session's, so a later login
                        // or clearSession, which sets 0, makes an older reply do nothing.
                        if (config != null && uid == sessionUid) start(config);
                    }

                    @Override
                    public void onResponseFailed(int code, String msg) {
                        super.onResponseFailed(code, msg);
                        Logger.log(TAG, "imToken failed: " + code + " " + msg);
                    }
                });
    }

    /** IM login with the session's account, then the long link (its global room) with its token. */
    public static void start(SocketConfig config) {
        UserSession.setImToken(config.imToken);
        NIMClient.getService(AuthService.class).login(new LoginInfo(config.accid, config.imToken));
        // The server setting, when given, names where the long link connects.
        String host = ServerSetting.socketHost() != null ? ServerSetting.socketHost() : config.host;
        int port = ServerSetting.socketHost() != null ? ServerSetting.socketPort() : config.port;
        CallingView link = CallingView.getInstance();
        link.setLogger(Logger::log);
        link.setCallback(new TokenProvider() {
            @Override
            public String getToken() {
                return UserSession.getAuthToken();
            }

            @Override
            public void refreshToken() {
                // Redoes the whole login, token fetch included, with the stored uid. If no uid is
                // stored, login returns without connecting.
                login(getSessionUid());
            }
        });
        link.initConfig(new ConnectionConfig(host, port, config.sessionType, config.clientType, config.timestamp, config.token));
        link.connect();
    }

    public static void setCurrentUid(long uid) {
        login(uid);
    }

    public static void saveUid(long uid) {
        login(uid);
    }

    public static void saveUserId(long uid) {
        login(uid);
    }

    public static long getSessionUid() {
        // Zero means unset, so the preference is read again on each call until a uid is stored.
        if (sessionUid == 0) sessionUid = SpUtils.getDefault().getLong(KEY_SESSION_UID, 0);
        return sessionUid;
    }

    public static void clearSession() {
        Logger.log(TAG, "clearSession uid=" + sessionUid);
        // Cleared before the logouts, so token replies still in flight are dropped by the uid
        // check in login.
        sessionUid = 0;
        SpUtils.getDefault().remove(KEY_SESSION_UID);
        NIMClient.getService(AuthService.class).logout();
        CallingView.getInstance().reset();
    }
}
