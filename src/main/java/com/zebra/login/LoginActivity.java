/*
 * Shows the login screen and decides which login path a tap takes. It builds the agreement line
 * with clickable agreement and policy links, starts the JVerification SDK and a background
 * pre-login, and sends each button tap either to phone-number login or to one-key login. Both
 * paths are gated by the agreement checkbox or by a reconfirm dialog. One-key login is handed to
 * LoginPresenter, which calls back into onError or onBusinessSuccess, and success is routed by
 * user status. On the alternate flavor, one main-thread Handler drives an auto-scrolling
 * background and a rotating online-number display between onResume and onPause.
 */
package com.zebra.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import app.archive.UrlUtils;
import app.archive.UserSessionHelper;
import app.archive.WebUrls;
import app.base.BaseApplication;
import app.channel.ChannelHelper;
import app.chat.Cancelable;
import app.chat.Disconnectable;
import app.chat.Releasable;
import app.log.Logger;
import app.model.LoginResult;
import app.richtext.SpannableBuilder;
import app.richtext.SpanLinkMovementMethod;
import app.support.SpUtils;
import app.toast.CustomToast;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.blankj.utilcode.util.BarUtils;
import com.zebra.common.model.UserInfo;
import com.zebra.common.resource.ZbConfirmDialog;
import com.zebra.common.system.ConfigManager;
import com.zebra.common.system.SystemConfig;
import com.zebra.login.databinding.ActivityLoginBinding;
import com.zebra.login.info_complete.CompleteInfoActivity;

import androidx.annotation.Nullable;

import dialog.LoadingDialog;

import androidx.core.view.WindowCompat;

import login.UserServiceHolder;

import com.sankuai.waimai.router.annotation.RouterUri;

import event.LoginEvent;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.sankuai.waimai.router.Router;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.SoftReference;

@RouterUri(path = "/login")
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, LoginContract.LoginView {
    public static final String TAG = "LoginActivity";
    private ActivityLoginBinding binding;
    private LoadingDialog loadingDialog;
    /**
     * Index of the online number to show next; numberRunnable wraps it back to 0 after the last
     * entry, and it keeps its value across pauses.
     */
    private int numberIndex = 0;

    private LoginPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw under the system bars; the posted runnable below adds bottom padding
        // so viewNav clears a visible navigation bar.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        binding  = ActivityLoginBinding.inflate(getLayoutInflater());
        View mainView = binding.getRoot();
        setContentView(mainView);
        // Deferred with post so the check runs once the content view is attached; the padding is
        // applied only when the navigation bar is visible.
        mainView.post(new Runnable() {
            @Override
            public void run() {
                if (BarUtils.isNavBarVisible(LoginActivity.this)) {
                    binding.viewNav.setPadding(0,0,0,BarUtils.getNavBarHeight());
                }
            }
        });

        binding.loginByPhone.setOnClickListener(this);

        binding.quickLogin.setOnClickListener(this);
        binding.viewFull.setOnClickListener(v -> {
            // 仅消费背景点击
        });

        SpannableBuilder agreementLink = new SpannableBuilder();
        agreementLink.appendString(getString(R.string.i_have_agree));
        // start marks where the agreement title begins, so the click span covers exactly the
        // colored title: from start to the length after the title is appended.
        int start = agreementLink.getLength();
        // ARGB link color picked by flavor; the same choice is made again for the policy link as
        // color2.
        int color = ChannelHelper.INSTANCE.isAlternateFlavor() ? 0xccffffff : 0xffc06aff;
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        agreementLink.pushSpan(foregroundColorSpan).appendString(getString(R.string.agreement)).popSpan();

        WebLinkSpan userAgreementLinkSpan = new WebLinkSpan(WebUrls.getAgreementUrl());
        // SPAN_INCLUSIVE_EXCLUSIVE: text inserted at the start of the link joins it, while text
        // appended at its end does not.
        agreementLink.appendClickSpan(userAgreementLinkSpan, start, agreementLink.getLength(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        agreementLink.appendString(getString(R.string.and));
        start = agreementLink.getLength();
        int color2 = ChannelHelper.INSTANCE.isAlternateFlavor() ? 0xccffffff : 0xffc06aff;
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color2);
        agreementLink.pushSpan(foregroundColorSpan2).appendString(getString(R.string.privacy)).popSpan();
        WebLinkSpan policyUrlLinkSpan = new WebLinkSpan(WebUrls.getPolicyUrl());

        agreementLink.appendClickSpan(policyUrlLinkSpan, start, agreementLink.getLength(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Selection is turned off, and the links get taps through SpanLinkMovementMethod; onClick
        // for this view toggles the checkbox.
        binding.loginUserAgreementTv.setTextIsSelectable(false);
        binding.loginUserAgreementTv.setText(agreementLink.build());
        binding.loginUserAgreementTv.setMovementMethod(SpanLinkMovementMethod.getInstance());
        binding.loginUserAgreementTv.setOnClickListener(this);
        // Every checkbox change is mirrored into the AGREEMENT_KEY preference.
        binding.loginUserAgreementCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpUtils.getDefault().putBoolean(AGREEMENT_KEY, isChecked);
        });
        // The stored acceptance is set to false on each creation, so in this screen only the
        // current checkbox state or a dialog acceptance lets login proceed.
        SpUtils.getDefault().putBoolean(AGREEMENT_KEY, false);
        // Initializes the verification SDK; its callback, startPreLogin, starts pre-login only
        // when init reports code 8000.
        startPreLoginFlow();
        if (UserSession.isQuickLogin() && ChannelHelper.INSTANCE.isAlternateFlavor()) {
            binding.loginByPhoneTag.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().register(this);
        UserInfo userInfo = UserSession.getUserInfo();
        // A stored user with status 0 is forwarded to profile completion and this screen finishes;
        // the rest of onCreate still runs in this call.
        if (userInfo != null && userInfo.status == 0) {
            startActivity(new Intent(this, CompleteInfoActivity.class));
            finish();
        }
        // Makes login the only activity, then resets the user service, config polling and the chat
        // connection and resources before a new session starts.
        com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(LoginActivity.class);
        UserServiceHolder.reset();
        ConfigManager.getInstance().resetAndStartPolling(null);
        Router.getService(Disconnectable.class).disconnect();
        Releasable releasable = Router.getService(Releasable.class);
        if (releasable != null) {
            releasable.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes pending scroll and number callbacks so neither runnable fires after destruction.
        handler.removeCallbacksAndMessages(null);
        binding.sv.clearAnimation();
    }

    /**
     * One main-thread handler carries both the scroll loop and the number rotation;
     * removeCallbacksAndMessages(null) clears both at once.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Scroll position in pixels, kept as a double and truncated to int when applied.
     */
    private double scrollOffset = 0;

    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            binding.sv.scrollTo(0, (int) scrollOffset);
            scrollOffset += 1.f;
            // Checked after each step: once scrollY reaches the content overflow, the position
            // restarts at 0, giving an endless loop.
            if (isScrolledToBottom(binding.sv)) {
                // 如果已经滚动到底部，则回到顶部
                scrollOffset = 0;
                binding.sv.scrollTo(0, 0);
            }
            // At 1 px per step every 16 ms, the background moves about 62 px per second.
            handler.postDelayed(this, 16);  // 调整速度，数值越小速度越快
        }
    };
    /**
     * 检测 ScrollView 是否滚动到了底部
     *
     * @param scrollView ScrollView 实例
     * @return true 如果滚动到了底部，false 如果没有滚动到底部
     */
    public boolean isScrolledToBottom(ScrollView scrollView) {
        // Compares against the first child, the scroll content. For example, 2400 px of content in
        // an 800 px view gives diff 1600, so the bottom is reached at scrollY 1600. Content
        // shorter than the view clamps diff to 0, so any position counts as the bottom; with no
        // child the result is false.
        View view = scrollView.getChildAt(0);
        if (view != null) {
            int diff = (view.getHeight() - scrollView.getHeight());
            diff = Math.max(diff, 0);
            return scrollView.getScrollY() >= diff;
        }
        return false;
    }

    Runnable numberRunnable = new Runnable() {
        @Override
        public void run() {
            // Shows a number and reschedules only while the config holds a non-empty list; a null
            // or empty list stops the rotation until the next onResume posts it again.
            if (ConfigManager.getInstance().getOnlineNumbers() != null && !ConfigManager.getInstance().getOnlineNumbers().isEmpty()) {
                binding.numberView.setNumberText(ConfigManager.getInstance().getOnlineNumbers().get(numberIndex));
                binding.numberView.play();
                try {
                    // Wraps the index: with 3 numbers it goes 0, 1, 2, 0. Any exception while
                    // reading the size resets it to 0.
                    if (numberIndex + 1 >= ConfigManager.getInstance().getOnlineNumbers().size()) {
                        numberIndex = 0;
                    }
                    else {
                        numberIndex ++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    numberIndex = 0;
                }
                handler.postDelayed(this, 5000);  // 每5秒滚动一次
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops both animations; onResume restarts them, and numberIndex carries over so
        // the rotation continues from the same entry.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ChannelHelper.INSTANCE.isAlternateFlavor()) {
            // The scroll loop is queued through sv.post and then waits a further 100 ms, while the
            // number rotation waits only 100 ms; both run only on the alternate flavor.
            binding.sv.post(new Runnable() {
                @Override
                public void run() {
                    handler.postDelayed(scrollRunnable, 100);
                }
            });
            handler.postDelayed(numberRunnable, 100);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        // Any LoginEvent with shouldFinish closes this screen; the event is delivered on the main
        // thread.
        if (event.shouldFinish) {
            finish();
        }
    }

    /**
     * Preference key written by the checkbox listener, by the agreement-text toggle and by
     * acceptance in the reconfirm dialog.
     */
    private static final String AGREEMENT_KEY = "accept_agreement";

    @Override
    public void onClick(View v) {
        // Each login button runs its action directly when the box is checked; otherwise the
        // reconfirm dialog runs the same action on accept, after storing acceptance.
        if (v.getId() == R.id.login_by_phone) {
            if (isAgreementChecked()) {
                goPhoneLogin();
            }
            else {
               showAgreementDialog(UserAgreementLoignAlertDialog.getPhoneLoginAgreement(), this::goPhoneLogin);
            }

        } else if (v.getId() == R.id.quick_login) {
            if (isAgreementChecked()) {
                quickLogin();
            }
            else {
                showAgreementDialog(UserAgreementLoignAlertDialog.getPhoneLoginAgreement(), this::quickLogin);
            }
        } else if (v.getId() == R.id.login_user_agreement_tv) {
            // Tapping the agreement text flips the checkbox and stores the new state.
            boolean currentCheckState = binding.loginUserAgreementCb.isChecked();
            binding.loginUserAgreementCb.setChecked(!currentCheckState);
            SpUtils.getDefault().putBoolean(AGREEMENT_KEY, !currentCheckState);
        }

    }

    private boolean isAgreementChecked() {
        return binding.loginUserAgreementCb.isChecked();
    }

    /**
     * The dialog is not cancelable, so it closes only through its own controls. Accept stores
     * acceptance and then runs the listener; with a null listener, accept only stores acceptance.
     */
    private void showAgreementDialog(SpannableStringBuilder span, UserAgreementDialog.AgreementListener listener) {
        UserAgreementLoignAlertDialog alertDialog = new UserAgreementLoignAlertDialog();
        alertDialog.setCancelable(false);
        alertDialog.setAgreementSpan(span);
        alertDialog.setOnAgreementClickListener(() -> {
            SpUtils.getDefault().putBoolean(AGREEMENT_KEY, true);
            if (listener != null) {
                listener.onAccept();
            }
        });
        alertDialog.show(getSupportFragmentManager(), "user_agreement_reconfirm");
    }

    private void startPreLoginFlow() {
        // Collection consent is set before the SDK is initialized; init gets a 500 ms timeout and
        // receives its callback through a SoftReference.
        JCollectionAuth.setAuth(getApplicationContext(), true);
        JVerifyHelper.getInstance().initSdk(new SoftReference<>((RequestCallback<String>) this::startPreLogin), 500);
    }

    /**
     * Because the method is static, the reference passed to preLogin captures no activity
     * instance; only code 7000 is logged, and other results are ignored.
     */
    public static void onPreLoginResult(int code, String content, JSONObject jsonObject) {
        if (7000 == code) {
            Logger.log(TAG, "preLogin success: " + code + ", " + content + ", " + jsonObject);
        }
    }

    private void startPreLogin(int code, String s) {
        // Pre-login starts only when init reports code 8000 and verification is enabled on this
        // device.
        if (code == 8000) {
            if (JVerificationInterface.checkVerifyEnable(getApplicationContext())) {
                JVerifyHelper.getInstance().preLogin(new SoftReference<>((PreLoginListener) LoginActivity::onPreLoginResult));
            }
        }
    }

    private void quickLogin() {
        // Falls back to phone login with a toast in two cases: the SDK did not initialize
        // successfully, or the SIM or environment does not support verification. One-key login
        // starts only when both checks pass.
        boolean simSupported = JVerifyHelper.getInstance().isSimSupported();
        if (JVerifyHelper.getInstance().isSdkInitSuccess()) {
            if (simSupported && JVerificationInterface.checkVerifyEnable(getApplicationContext())) {
                doOneKeyLogin();
            }
            else {
                CustomToast.createShortToastFromText(BaseApplication.getInstance(),
                        "不支持一键登录，已自动为您切换到手机号登录").show();
                goPhoneLogin();
            }
        }
        else {
            CustomToast.createShortToastFromText(BaseApplication.getInstance(),
                    "一键登录失败，已自动为您切换到手机号登录").show();
            goPhoneLogin();
        }
    }

    private void doOneKeyLogin() {
        // The presenter is created on first use and reused for later attempts.
        if (presenter == null) {
            presenter = new LoginPresenter(this);
        }
        // The loading dialog stays up until onError or onBusinessSuccess dismisses it;
        // verification gets a 5000 ms timeout.
        showLoading();
        presenter.startVerify(this, 5000);
    }

    private void goPhoneLogin() {
        Router.startUri(this, "/phone_login");
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onError(int code, String message) {
        dismissLoading();
        // Code -10701 switches to phone login without a toast. Code 10004 passes the message to
        // showForbiddenDialog. Code 6002 only ends the loading. Any other code shows a toast and
        // switches to phone login.
        if (code == -10701) {
            goPhoneLogin();
        }
        else {
            if (code == 10004) {
                showForbiddenDialog(message);
            }
            else if (code == 6002) {

            }
            else {
                CustomToast.createShortToastFromText(BaseApplication.getInstance(),
                        "一键登录失败，已自动为您切换到手机号登录").show();
                goPhoneLogin();
            }
        }
    }

    @Override
    public void onBusinessSuccess(LoginResult loginResult) {
        // When the result or its userInfo is null, nothing here runs, including dismissing the
        // loading dialog.
        if (loginResult != null && loginResult.userInfo != null) {
            dismissLoading();
            // Clears the session helper and cancels the Cancelable service before routing by
            // status.
            clearLoginState();
            notifyLoginDone();
            // Status 0 goes to profile completion, and status 1 enters the main screen; any other
            // status only shows the banned-account toast and stays on this screen.
            switch (loginResult.userInfo.status) {
                case 0: {
                    startActivity(new Intent(this, CompleteInfoActivity.class));
                    finish();
                    break;
                }
                case 1: {
                    // The main screen opens only after the config reload reports back; on failure,
                    // the uid is set explicitly first. The listener is held through a
                    // SoftReference.
                    ConfigManager.getInstance().resetAndStartPolling(
                            new SoftReference<>(new ConfigManager.ConfigListener()
                            {
                                @Override
                                public void onLoadFailed() {
                                    UserSessionHelper.setCurrentUid(loginResult.userInfo.uid);
                                    Router.startUri(LoginActivity.this, "/main_activity");
                                    finish();
                                }

                                @Override
                                public void onConfigLoaded(SystemConfig sc) {
                                    Router.startUri(LoginActivity.this, "/main_activity");
                                    finish();
                                }
                            }));
                    break;
                }
                default: {
                    CustomToast.createShortToastFromText(BaseApplication.getInstance(), "账号被封禁").show();
                    break;
                }
            }
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The reference is dropped in every case, so showLoading always creates a new dialog.
        loadingDialog = null;
    }

    private void openFeedbackChat(String nickName) {
        try {
            // Puts the nickname into the chat's JSON parameters, then appends those parameters as
            // otherParams to the chat URL, along with a title and the nickname as clientId; any
            // failure is only logged.
            String params = String.format("{\"agent\":\"8000\",\"peerId\":\"YOUR_PEER_ID\",\"nickName\":\"%s\"}", nickName);
            Pair<String, String> otherParamsPair = Pair.create("otherParams", params);

            Pair<String, String> urlTitlePair = Pair.create("urlTitle", "APP-意见反馈");

            Pair<String, String> clientId = Pair.create("clientId", nickName);
            String chatUrl = "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.app-company.example/&language=ZHCN";
            UrlUtils.openLinkAnalytics(this, UrlUtils.appendParams(chatUrl, otherParamsPair, urlTitlePair, clientId));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void showForbiddenDialog(String nickName) {
        try {
            // Only onCancel is overridden: the contact-support button opens the feedback chat with
            // the given name, and a failure while building or showing the dialog is only logged.
            ZbConfirmDialog confirmDialog = new ZbConfirmDialog();
            confirmDialog.setTitle("登录异常")
                    .setMessageVisible(false).
                    setCancelButtonText("联系客服").
                    setOnConfirmDialogListener(new ZbConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onCancel() {
                    openFeedbackChat(nickName);
                }
            }).setCancelable(false);
            confirmDialog.show(getSupportFragmentManager(), "forbidden_dialog");
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void clearLoginState() {
        UserSessionHelper.clearSession();
    }

    private void showLoading() {
        // Skipped while the activity is finishing or destroyed; any existing dialog is dismissed
        // first, so at most one loading dialog is tracked.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        dismissLoading();
        loadingDialog = LoadingDialog.create(this, false);
        loadingDialog.show();
    }

    private void notifyLoginDone() {
        Cancelable cancelable = Router.getService(Cancelable.class);
        if (cancelable != null) {
            cancelable.cancel();
        }
    }
}
