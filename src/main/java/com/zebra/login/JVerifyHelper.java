/*
 * Wraps the JVerification SDK for one-tap phone login. A lazily created singleton starts the SDK,
 * runs pre-login, opens the SDK auth page with a UI built here, and requests SMS codes. Results go
 * back through SoftReference-held listeners, so a listener that has already been collected gets
 * nothing; initSdk also posts its result on the event bus. Pre-login state is kept in two volatile
 * flags on the instance: one blocks overlapping requests and the other records whether the last
 * result code was 7000. The auth page's cancel event and the custom "other phone" view both report
 * made-up negative codes through the same VerifyListener that receives the real login result.
 */
package com.zebra.login;

import android.content.Context;
import android.graphics.Color;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.base.BaseAppContext;
import app.base.BaseApplication;

import app.channel.ChannelHelper;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationConfig;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import event.Events;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import app.log.Logger;

import org.json.JSONObject;

import app.res.AppResources;

import app.support.EventBusHelper;

import app.toast.CustomToast;

import app.util.DisplayUtil;

import app.archive.WebUrls;

public class JVerifyHelper {
    /**
     * Sent to the login listener when the auth page reports event code 2. getMessageByCode has no
     * case for it, so passing it to showErrorToast shows nothing.
     */
    public static final int CODE_USER_CANCEL = -10700;
    /**
     * Sent when the user taps the custom "other phone" view. Unlike CODE_USER_CANCEL, it has a
     * case in getMessageByCode.
     */
    public static final int CODE_OTHER_PHONE_LOGIN = -10701;

    /**
     * Volatile is needed for the double-checked locking in getInstance, so that a thread reading a
     * non-null value also sees a fully constructed object.
     */
    public static volatile JVerifyHelper instance;
    /**
     * Set to true only after every guard in preLogin has passed, and cleared in the SDK callback.
     * While it is true, further preLogin calls return without doing anything.
     */
    public volatile boolean preLoginRunning;
    /**
     * True only when the last completed pre-login returned code 7000. It stays false until the
     * first callback arrives and is not reset when a new pre-login starts.
     */
    public volatile boolean preLoginSuccess;

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static JVerifyHelper getInstance() {
        if (instance == null) {
            synchronized (JVerifyHelper.class) {
                if (instance == null) {
                    instance = new JVerifyHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Vertical offsets grow with the screen: the longest side in px divided by 812dp in px gives
     * scaleY. The listener is used only by the "other phone" click handler; the real login result
     * goes through startLoginAuth.
     */
    public final JVerifyUIConfig buildUiConfig(Context context, SoftReference<VerifyListener> listener) {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        ArrayList<PrivacyBean> privacyList = new ArrayList<>();
        privacyList.add(new PrivacyBean("\u7528\u6237\u534f\u8bae", WebUrls.getAgreementUrl(), "\u3001"));
        privacyList.add(new PrivacyBean("\u9690\u79c1\u653f\u7b56", WebUrls.getPolicyUrl(), "\u3001"));
        ChannelHelper channel = ChannelHelper.INSTANCE;
        // The alt channel adds 0 instead of 20, both inside the scaled number offset and again in
        // the slogan gap. At scale 1 the alt channel puts the number at 390, the slogan at 430 and
        // the button at 458.
        int extraSpacing = channel.isAltChannel() ? 0 : 20;
        int screenSize = DisplayUtil.getScreenMaxSide();
        // Example: the longest side is 2000px and density is 2.5, so 812dp is 2030px and scaleY is
        // about 0.985. The logo offset is then (int) 78.8 = 78, and the default number offset is
        // (int) (410 × 0.985) = 403.
        float scaleY = (float) screenSize / DisplayUtil.dpToPxRounded(812f);
        // The int cast truncates rather than rounds.
        int logoOffsetY = (int) (80f * scaleY);
        int numOffsetY = (int) ((390 + extraSpacing) * scaleY);
        // Only numOffsetY is scaled. The gaps of 40, extraSpacing and 28 are fixed, so on the default
        // channel at scale 1 the slogan is at 470 and the button at 498.
        int sloganOffsetY = numOffsetY + 40 + extraSpacing;
        int loginBtnOffsetY = numOffsetY + 40 + extraSpacing + 28;

        TextView loginByPhone = new TextView(context);
        loginByPhone.setText(LoginResource.StringRes.other_phone_login);
        loginByPhone.setTextSize(14);
        loginByPhone.setTextColor(Color.parseColor("#999999"));
        RelativeLayout.LayoutParams loginByPhoneLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The builder's offsets are given raw, but LayoutParams need pixels, so the value is
        // converted here. At scale 1 on the default channel the button is at 498, so this text's
        // top margin is 566dp in px.
        loginByPhoneLp.topMargin = DisplayUtil.dpToPxRounded(loginBtnOffsetY + 68);
        loginByPhoneLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        loginByPhone.setLayoutParams(loginByPhoneLp);
        // The click forwards the same SoftReference to onOtherPhoneClick, so a tap reaches the
        // login listener as CODE_OTHER_PHONE_LOGIN.
        builder.addCustomView(loginByPhone, true, (Context context1, View view) ->
            onOtherPhoneClick(listener, context1, view));
        // region 上次登录方式
        if (UserSession.isQuickLogin() && channel.isAltChannel()) {
            // 上次登录方式
            int controlId = LoginResource.Id.login_by_phone;
            // The id is set only in this branch, because only here does another view point to it
            // through the END_OF and ALIGN_TOP rules.
            loginByPhone.setId(controlId);
            TextView tvLastLoginType = new TextView(context);
            tvLastLoginType.setText("\ud83d\udc40\u4e0a\u6b21\u767b\u5f55");
            tvLastLoginType.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_fd4186));
            tvLastLoginType.setTextSize(12);
            tvLastLoginType.setBackgroundResource(AppResources.Drawable2.ic_bg_last_login);
            tvLastLoginType.setGravity(Gravity.CENTER);
            int paddingH = DisplayUtil.dpToPxRounded(8f);
            tvLastLoginType.setPadding(paddingH, DisplayUtil.dpToPxRounded(6f),
                paddingH, DisplayUtil.dpToPxRounded(4f));
            RelativeLayout.LayoutParams tvLoginByPhoneLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The badge sits just after the "other phone" text and is top-aligned with it. The
            // negative 7dp top margin below then lifts it above that line.
            tvLoginByPhoneLp.addRule(RelativeLayout.END_OF, controlId);
            tvLoginByPhoneLp.addRule(RelativeLayout.ALIGN_TOP, controlId);
            tvLoginByPhoneLp.height = DisplayUtil.dpToPxRounded(30f);
            tvLoginByPhoneLp.leftMargin = DisplayUtil.dpToPxRounded(10f);
            tvLoginByPhoneLp.topMargin = -DisplayUtil.dpToPxRounded(7f);
            tvLastLoginType.setLayoutParams(tvLoginByPhoneLp);
            // Added without a click action, so the badge only displays.
            builder.addCustomView(tvLastLoginType, false, null);
        }
        // endregion

        return builder
                .setNavColor(0)
                .setNavText(null)
                .setNavTextColor(Color.WHITE)
                .setNavReturnImgPath("ic_back_btn")
                .setNavReturnBtnOffsetX(12)
                .setNavReturnBtnOffsetY(10)
                .setNavReturnBtnHidden(true)
                .setLogoWidth(channel.isAltChannel() ? 155 : 108)
                .setLogoHeight(channel.isAltChannel() ? 60 : 108)
                .setLogoHidden(false)
                .setNumberColor(0xff222222)
                .setLogBtnText(context.getString(LoginResource.StringRes.quick_login))
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnTextSize(16)
                .setLogBtnImgPath(channel.isAltChannel() ? "bg_corner_24dp_fd4186" : "bg_corner_12dp_fd4186")
                .setLogBtnHeight(48)
                .setPrivacyNameAndUrlBeanList(privacyList)
                .setPrivacyNavColor(Color.WHITE)
                .setPrivacyNavReturnBtnPath("ic_back_btn")
                .setPrivacyNavTitleTextColor(0xff222222)
                .setPrivacyNavTitleTextSize(16)
                .setPrivacyCheckboxInCenter(false)
                .setPrivacyMarginL(32)
                .setPrivacyMarginR(32)
                .setPrivacyTextCenterGravity(false)
                .enableHintToast(true, CustomToast.makeText(BaseApplication.getInstance(), "\u8bf7\u5148\u9605\u8bfb\u5e76\u540c\u610f\u670d\u52a1\u6761\u6b3e\u3001\u7528\u6237\u534f\u8bae\u53ca\u9690\u79c1\u653f\u7b56", Toast.LENGTH_LONG))
                .enablePrivacyCheckDialog(true)
                .setPrivacyCheckDialogTitleTextSize(16)
                .setPrivacyCheckDialogContentTextGravity(Gravity.CENTER_HORIZONTAL)
                .setPrivacyCheckDialogContentTextSize(13)
                .setPrivacyCheckDialogLogBtnImgPath("bg_corner_24dp_fd4186")
                .setPrivacyCheckDialogLogBtnHeight(40)
                .setPrivacyCheckDialogLogBtnWidth(200)
                .setPrivacyCheckDialogContentTextPaddingL(10)
                .setPrivacyCheckDialogContentTextPaddingR(10)
                .setPrivacyCheckboxSize(20)
                .setPrivacyTextSize(14)
                .setAuthBGImgPath("bg_quick_login_f8ecff_ffffff")
                .setAppPrivacyColor(0xff999999, 0xff222222)
                .setPrivacyState(false)
                .setPrivacyWithBookTitleMark(true)
                .setUncheckedImgPath("ic_cb_unchecked")
                .setCheckedImgPath("ic_cb_checked")
                .setSloganHidden(false)
                .setSloganOffsetY(sloganOffsetY)
                .setStatusBarHidden(true)
                .setLogoImgPath(channel.isAltChannel() ? "ic_slogan" : "logo_about_us")
                .setLogoOffsetY(logoOffsetY)
                .setNumFieldOffsetY(numOffsetY)
                .setLogBtnOffsetY(loginBtnOffsetY)
                .setNumberSize(28)
                .setNavTransparent(true)
                .build();
    }

    /**
     * Context and view are ignored. The call happens only while the referenced listener is still
     * alive. It passes empty strings and an empty JSONObject because no token exists for this
     * path.
     */
    public static void onOtherPhoneClick(SoftReference<VerifyListener> listener, Context context, View view) {
        if (listener != null && listener.get() != null) {
            listener.get().onResult(CODE_OTHER_PHONE_LOGIN, "", "", new JSONObject());
        }
    }

    /**
     * Closes the SDK's auth page. The listener is not notified from here.
     */
    public void dismissLoginAuth() {
        JVerificationInterface.dismissLoginAuthActivity();
    }

    public boolean isSdkInitSuccess() {
        return JVerificationInterface.isInitSuccess();
    }

    /**
     * If the app context is null it returns before init, so neither the listener nor event-bus
     * subscribers ever hear a result. Debug mode is always switched off before init.
     */
    public void initSdk(
            SoftReference<RequestCallback<String>> listener,
            int timeout) {
        Context context = BaseAppContext.getAppContext();
        if (context == null) {
            return;
        }
        JVerificationInterface.setDebugMode(false);
        JVerificationConfig config = new JVerificationConfig();
        // The alt channel and the default channel use different app keys.
        config.setjAppKey(ChannelHelper.INSTANCE.isAltChannel() ? "YOUR_JVERIFY_APP_KEY_ALT" : "YOUR_JVERIFY_APP_KEY");
        // The init result is not returned here. It leaves as a VerifyInitEvent carrying the
        // SDK code and content, posted through EventBusHelper, and is passed to the listener.
        JVerificationInterface.init(BaseAppContext.getAppContext(), timeout, config, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String content) {
                // Posted whether or not the listener is still reachable, so event subscribers see
                // every init result that arrives.
                EventBusHelper.post(new Events.VerifyInitEvent(code, content));
                if (listener != null && listener.get() != null) {
                    listener.get().onResult(code, content);
                }
            }
        });
    }

    /**
     * 判断当前 SIM 卡是否可用：
     * 需处于 {@link TelephonyManager#SIM_STATE_READY}，且运营商代码不是 46015 或 46020。
     *
     * @see TelephonyManager#getSimState()
     */
    public boolean isSimSupported() {
        // getSimOperator gives the operator code string that the final check compares against.
        TelephonyManager telephony = ((TelephonyManager) BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE));
        String simOperator = telephony.getSimOperator();
        int simState = telephony.getSimState();
        // SIM state is checked first. A SIM that is not ready is rejected whatever its operator.
        if (simState != TelephonyManager.SIM_STATE_READY) {
            return false;
        }
        // TextUtils.equals is null-safe, so a null operator matches neither code and counts as
        // supported.
        return !TextUtils.equals("46015", simOperator) && !TextUtils.equals("46020", simOperator);
    }

    /**
     * The custom UI is installed before loginAuth, so the page that call opens uses it. Results
     * from both the auth page events and loginAuth reach the same SoftReference listener.
     */
    public void startLoginAuth(Context context,
                               int timeout,
                               SoftReference<VerifyListener> listener) {
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(true);
        settings.setTimeout(timeout);
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int code, String result) {
                Logger.log("JVerifyHelper", String.format("login:onEvent %d,%s", code, result));
                // Only event code 2 is turned into CODE_USER_CANCEL; every other page event is
                // only logged.
                if (code == 2) {
                    if (listener != null && listener.get() != null) {
                        listener.get().onResult(CODE_USER_CANCEL, "", "", new JSONObject());
                    }
                }
            }
        });
        JVerificationInterface.setCustomUIWithConfig(buildUiConfig(context, listener));
        // The SDK result is forwarded unchanged, with its code, content, operator and extra JSON.
        JVerificationInterface.loginAuth(context, settings, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator, JSONObject othersJsonData) {
                if (listener != null && listener.get() != null) {
                    listener.get().onResult(code, content, operator, othersJsonData);
                }
            }
        });
    }

    /**
     * There are three early returns: no app context, a pre-login already running, or
     * checkVerifyEnable returning false. In each case the listener is never called and
     * preLoginSuccess keeps its previous value. The SDK timeout is fixed at 5000.
     */
    public void preLogin(SoftReference<PreLoginListener> listener) {
        Context appContext = BaseAppContext.getAppContext();
        if (appContext == null) {
            return;
        }
        if (preLoginRunning) {
            return;
        }
        if (!JVerificationInterface.checkVerifyEnable(BaseAppContext.getAppContext())) {
            return;
        }
        // Set only after every guard has passed, so a rejected call never leaves the flag stuck at
        // true.
        preLoginRunning = true;
        JVerificationInterface.preLogin(
            BaseAppContext.getAppContext(),
            5000,
            new PreLoginListener() {
                @Override
                public void onResult(int code, String message, JSONObject userdata) {
                    // Both flags are updated before the listener runs. A listener can therefore
                    // read isPreLoginSuccess and get the new result, or start another preLogin
                    // from inside the callback.
                    preLoginRunning = false;
                    preLoginSuccess = 7000 == code;
                    if (listener != null && listener.get() != null) {
                        listener.get().onResult(code, message, userdata);
                    }
                }
            }
        );
    }

    public boolean isPreLoginSuccess() {
        return preLoginSuccess;
    }

    /**
     * The number goes to the SDK as given, and the other two arguments are null. Code 3000 is the
     * silent path. Any other code goes to showErrorToast, which shows nothing for codes that have
     * no message.
     */
    public void sendSmsCode(String phone) {
        JVerificationInterface.getSmsCode(BaseApplication.getAppContext(), phone, null, null, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String content) {
                if (code != 3000) {
                    showErrorToast(code);
                }
            }
        });
    }

    /**
     * Codes with no message in getMessageByCode are dropped without a toast.
     */
    public void showErrorToast(int code) {
        String message = getMessageByCode(code);
        if (message == null) {
            return;
        }
        CustomToast.createShortToastFromText(BaseApplication.getInstance(), message).show();
    }

    /**
     * A plain lookup that returns null for any code not listed, including CODE_USER_CANCEL. It
     * also lists codes that callers treat as success, such as 3000 in sendSmsCode and 7000 in
     * preLogin, so callers must filter those out themselves.
     */
    public static @Nullable String getMessageByCode(int code) {
        String errorMessage = null;
        switch (code) {
            case 5000:
                errorMessage = "\u670d\u52a1\u5668\u672a\u77e5\u9519\u8bef";
                break;
            case 4001:
                errorMessage = "\u53c2\u6570\u9519\u8bef\u3002\u8bf7\u68c0\u67e5\u53c2\u6570\uff0c\u6bd4\u5982\u662f\u5426\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u5bf9";
                break;
            case -997:
                errorMessage = "\u7f51\u7edc\u5f02\u5e38";
                break;
            case -996:
                errorMessage = "\u7f51\u7edc\u8fde\u63a5\u65ad\u5f00";
                break;
            case -994:
                errorMessage = "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6";
                break;
            case 8000:
                errorMessage = "\u521d\u59cb\u5316\u6210\u529f";
                break;
            case 8004:
                errorMessage = "\u521d\u59cb\u5316\u5931\u8d25\uff0c\u8be6\u89c1\u65e5\u5fd7";
                break;
            case 8005:
                errorMessage = "\u521d\u59cb\u5316\u8d85\u65f6\uff0c\u7a0d\u540e\u518d\u8bd5";
                break;
            case 6000:
                errorMessage = "\u83b7\u53d6 loginToken \u6210\u529f";
                break;
            case 6001:
                errorMessage = "\u83b7\u53d6 loginToken \u5931\u8d25";
                break;
            // The only made-up code with a message; CODE_USER_CANCEL falls through to default.
            case CODE_OTHER_PHONE_LOGIN:
                errorMessage = "\u9009\u62e9\u5176\u5b83\u624b\u673a\u53f7\u767b\u5f55";
                break;
            case 6003:
                errorMessage = "\u672a\u6b63\u5e38\u6dfb\u52a0 sdk \u6240\u9700\u7684\u8d44\u6e90\u6587\u4ef6";
                break;
            case 6004:
                errorMessage = "\u6b63\u5728\u767b\u5f55\u4e2d\uff0c\u7a0d\u540e\u518d\u8bd5";
                break;
            case 6006:
                errorMessage = "\u9884\u53d6\u53f7\u7ed3\u679c\u8d85\u65f6\uff0c\u9700\u8981\u91cd\u65b0\u9884\u53d6\u53f7";
                break;
            case 1000:
                errorMessage = "\u624b\u673a\u53f7\u9a8c\u8bc1\u4e00\u81f4";
                break;
            case 1001:
                errorMessage = "\u624b\u673a\u53f7\u9a8c\u8bc1\u4e0d\u4e00\u81f4";
                break;
            case 1002:
                errorMessage = "\u672a\u77e5\u7ed3\u679c";
                break;
            case 1003:
                errorMessage = "token \u5931\u6548";
                break;
            case 1004:
                errorMessage = "SDK \u53d1\u8d77\u8ba4\u8bc1\u672a\u5f00\u542f";
                break;
            case 1005:
                errorMessage = "\u8bf7\u68c0\u67e5\u5ba2\u6237\u7aef\u914d\u7f6e\u7684\u5305\u540d\u4e0e\u5b98\u7f51\u5bf9\u5e94 Appkey \u5e94\u7528\u4e0b\u914d\u7f6e\u7684\u5305\u540d\u662f\u5426\u4e00\u81f4";
                break;
            case 1006:
                errorMessage = "\u540c\u4e00\u53f7\u7801\u81ea\u7136\u65e5\u5185\u8ba4\u8bc1\u6d88\u8017\u8d85\u8fc7\u9650\u5236";
                break;
            case 1007:
                errorMessage = "appKey \u81ea\u7136\u65e5\u8ba4\u8bc1\u6d88\u8017\u8d85\u8fc7\u9650\u5236";
                break;
            case 1008:
                errorMessage = "\u8bf7\u5230\u5b98\u7f51\u68c0\u67e5\u6b64\u5e94\u7528\u4fe1\u606f\u4e2d\u7684 appkey\uff0c\u786e\u8ba4\u65e0\u8bef";
                break;
            case 1009:
                errorMessage = "\u8bf7\u5230\u5b98\u7f51\u68c0\u67e5\u6b64\u5e94\u7528\u7684\u5e94\u7528\u8be6\u60c5\uff1b\u66f4\u65b0\u5e94\u7528\u4e2d\u96c6\u6210\u7684\u6781\u5149 SDK \u81f3\u6700\u65b0";
                break;
            case 1010:
                errorMessage = "\u540c\u4e00\u53f7\u7801\u8fde\u7eed\u4e24\u6b21\u63d0\u4ea4\u8ba4\u8bc1\u95f4\u9694\u8fc7\u77ed";
                break;
            case 1011:
                errorMessage = "\u5e94\u7528\u7b7e\u540d\u9519\u8bef\uff0c\u68c0\u67e5\u7b7e\u540d\u4e0e Portal \u8bbe\u7f6e\u7684\u662f\u5426\u4e00\u81f4";
                break;
            case 4014:
                errorMessage = "\u529f\u80fd\u88ab\u7981\u7528";
                break;
            case 4018:
                errorMessage = "\u6ca1\u6709\u8db3\u591f\u7684\u4f59\u989d";
                break;
            case 4032:
                errorMessage = "\u83b7\u53d6\u4e0d\u5230\u7528\u6237\u914d\u7f6e";
                break;
            case 4033:
                errorMessage = "\u4e0d\u662f\u4e00\u952e\u767b\u5f55\u7528\u6237\uff08\u8bf7\u5728\u8ba4\u8bc1\u8bbe\u7f6e - \u4e00\u952e\u767b\u5f55\u4e2d\u914d\u7f6e RSA \u516c\u94a5\uff09";
                break;
            case 4031:
                errorMessage = "\u4e0d\u662f\u8ba4\u8bc1 SDK \u7528\u6237";
                break;
            case 2000:
                errorMessage = "\u83b7\u53d6 token \u6210\u529f";
                break;
            case 2001:
                errorMessage = "\u83b7\u53d6 token \u5931\u8d25";
                break;
            case 2002:
                errorMessage = "SDK \u521d\u59cb\u5316\u5931\u8d25";
                break;
            case 2003:
                errorMessage = "\u7f51\u7edc\u8fde\u63a5\u4e0d\u901a";
                break;
            case 2004:
                errorMessage = "\u6781\u5149\u670d\u52a1\u6ce8\u518c\u5931\u8d25";
                break;
            case 2005:
                errorMessage = "\u8bf7\u6c42\u8d85\u65f6";
                break;
            case 2006:
                errorMessage = "\u83b7\u53d6\u5e94\u7528\u914d\u7f6e\u5931\u8d25";
                break;
            case 2007:
                errorMessage = "\u9a8c\u8bc1\u9047\u5230\u4ee3\u7801\u5f02\u5e38";
                break;
            case 2008:
                errorMessage = "\u6b63\u5728\u83b7\u53d6 token \u4e2d\uff0c\u7a0d\u540e\u518d\u8bd5";
                break;
            case 2009:
                errorMessage = "\u6b63\u5728\u8ba4\u8bc1\u4e2d\uff0c\u7a0d\u540e\u518d\u8bd5";
                break;
            case 2010:
                errorMessage = "\u672a\u5f00\u542f\u8bfb\u53d6\u624b\u673a\u72b6\u6001\u6743\u9650";
                break;
            case 2011:
                errorMessage = "\u83b7\u53d6\u914d\u7f6e\u65f6\u4ee3\u7801\u5f02\u5e38";
                break;
            case 2012:
                errorMessage = "\u83b7\u53d6 token \u65f6\u4ee3\u7801\u5f02\u5e38";
                break;
            case 2013:
                errorMessage = "\u7f51\u7edc\u53d1\u751f\u5f02\u5e38";
                break;
            case 2014:
                errorMessage = "\u8bf7\u6c42 token \u65f6\u53d1\u751f\u5185\u90e8\u9519\u8bef";
                break;
            case 2016:
                errorMessage = "\u5f53\u524d\u7f51\u7edc\u73af\u5883\u4e0d\u652f\u6301\u8ba4\u8bc1";
                break;
            case 2017:
                errorMessage = "\u8fd0\u8425\u5546\u914d\u7f6e\u9519\u8bef";
                break;
            case 2018:
                errorMessage = "\u672c\u5730\u4e0d\u652f\u6301\u7684\u8fd0\u8425\u5546";
                break;
            case 3000:
                errorMessage = "\u83b7\u53d6\u77ed\u4fe1\u9a8c\u8bc1\u7801\u6210\u529f";
                break;
            case 3001:
                errorMessage = "\u6ca1\u6709\u521d\u59cb\u5316";
                break;
            case 3002:
                errorMessage = "\u65e0\u6548\u7535\u8bdd\u53f7\u7801";
                break;
            case 3003:
                errorMessage = "\u524d\u540e\u4e24\u6b21\u8bf7\u6c42\u5c11\u4e8e\u8bbe\u5b9a\u65f6\u95f4";
                break;
            case 3004:
                errorMessage = "\u8bf7\u6c42\u9519\u8bef, \u5177\u4f53\u67e5\u770b\u9519\u8bef\u4fe1\u606f msg";
                break;
            case 7000:
                errorMessage = "sdk \u9884\u53d6\u53f7\u6210\u529f";
                break;
            case 7001:
                errorMessage = "sdk \u9884\u53d6\u53f7\u5931\u8d25";
                break;
            case 7002:
                errorMessage = "\u6b63\u5728\u9884\u53d6\u53f7\u4e2d\uff0c\u7a0d\u540e\u518d\u8bd5";
                break;
            // An unlisted code leaves errorMessage null, and that null is what callers check for.
            default:
                // doNothing
                break;
        }
        return errorMessage;
    }
}
