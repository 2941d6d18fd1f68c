// Stand-in for the JVerification (Jiguang one-key login) SDK: no carrier network or Jiguang service here,
// so init succeeds but one-key login is never available; the app falls back to SMS login.
// Answers: init -> 8000 (success); checkVerifyEnable -> false; preLogin -> 7001 (failed);
// loginAuth -> 6001 (no login token); getSmsCode -> 3001 (not sent: this SDK's SMS service is not here).
// All answers are posted to the main looper, as the SDK calls back asynchronously.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class JVerificationInterface {
    public static final int CODE_INIT_SUCCESS = 8000;
    public static final int CODE_PRELOGIN_FAILED = 7001;
    public static final int CODE_LOGIN_TOKEN_FAILED = 6001;
    public static final int CODE_SMS_FAILED = 3001;

    private static volatile boolean initSuccess;
    private static JVerifyUIConfig uiConfig;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, int timeout, JVerificationConfig config, final RequestCallback<String> callback) {
        initSuccess = context != null;
        final int code = initSuccess ? CODE_INIT_SUCCESS : 8004;
        if (callback != null) {
            post(() -> callback.onResult(code, code == CODE_INIT_SUCCESS ? "init success" : "init failed"));
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /** One-key login needs a carrier data connection and the Jiguang service: never available here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        if (listener != null) {
            post(() -> listener.onResult(CODE_PRELOGIN_FAILED, "one-key login not available", new JSONObject()));
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, LoginSettings settings, final VerifyListener listener) {
        if (listener != null) {
            post(() -> listener.onResult(CODE_LOGIN_TOKEN_FAILED, "one-key login not available", null, new JSONObject()));
        }
    }

    public static void dismissLoginAuthActivity() {
    }

    public static void getSmsCode(Context context, String phone, String signId, String tempId, final RequestCallback<String> callback) {
        if (callback != null) {
            post(() -> callback.onResult(CODE_SMS_FAILED, "sms service not available"));
        }
    }
}
