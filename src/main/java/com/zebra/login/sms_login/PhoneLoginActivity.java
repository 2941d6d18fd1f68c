/*
 * Signs a user in with a phone number and an SMS code. Edits to the phone field refresh a
 * space-free number that gates the send button. A send tap, once the agreement is accepted, asks
 * LoginPresenter for a code. Its callbacks onSmsSent and onSmsFailed then move loginState and
 * start or cancel a 59-second countdown kept in CountDownManager under "verify_sms". Typing six
 * code characters or tapping login submits the number and code. onBusinessSuccess routes by the
 * returned user status, and onError reports failures. Acceptance is stored through SpUtils under
 * "accept_agreement", and the checkbox shows only while that flag is false.
 */
package com.zebra.login.sms_login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.legacy.widget.Space;

import app.base.BaseApplication;

import app.channel.ChannelHelper;

import app.chat.Disconnectable;
import app.chat.Releasable;

import com.zebra.common.resource.ZbConfirmDialog;
import com.zebra.common.system.ConfigManager;
import com.zebra.common.system.SystemConfig;
import com.zebra.login.LoginContract;
import com.zebra.login.LoginPresenter;
import com.zebra.login.R;
import com.zebra.login.UserAgreementDialog;
import com.zebra.login.UserAgreementLoignAlertDialog;
import com.zebra.login.UserSession;
import com.zebra.login.WebLinkSpan;
import com.zebra.login.databinding.ActivityPhoneLoginBinding;
import com.zebra.login.info_complete.CompleteInfoActivity;

import countdown.CountDownManager;
import countdown.CountDownTask;

import app.model.LoginResult;

import event.LoginEvent;

import app.archive.UrlUtils;
import app.archive.UserSessionHelper;
import app.archive.WebUrls;

import java.lang.ref.SoftReference;

import app.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.richtext.PhoneNumberFormatWatcher;
import app.richtext.SpanLinkMovementMethod;
import app.richtext.SpannableBuilder;

import com.sankuai.waimai.router.Router;

import com.sankuai.waimai.router.annotation.RouterUri;

import app.support.SpUtils;

import app.toast.CustomToast;

import app.util.CommonUtils;

/**
 * Reached through the router at /phone_login; LoginPresenter reports results back through the
 * LoginView callbacks below.
 */
@RouterUri(path = "/phone_login")
public class PhoneLoginActivity extends AppCompatActivity implements View.OnClickListener, LoginContract.LoginView {

    /**
     * Values of loginState; only equality checks in onClick, requestSmsCode and the callbacks use
     * them.
     */
    public static final int STATE_IDLE = 1;
    public static final int STATE_SENDING = 2;
    public static final int STATE_CODE_SENT = 3;

    public ActivityPhoneLoginBinding binding;
    public EditText phoneInput;
    public EditText codeInput;
    /**
     * Phone text with spaces removed, refreshed by refreshInputState; submitLogin and
     * requestSmsCode require exactly 11 characters.
     */
    public String phoneNumber;
    public TextView smsSendButton;
    /**
     * Send and login taps are accepted only in STATE_IDLE or STATE_CODE_SENT. STATE_SENDING blocks
     * them until onSmsSent or onSmsFailed changes the state.
     */
    public volatile int loginState = STATE_IDLE;
    /**
     * Latest text of whichever code field changed last; a login is attempted only when it has 6
     * characters.
     */
    public String smsCode;
    public LoginPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets content draw under the system bars; applyTopInset then pushes the layout down by
        // the top system-bar inset.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        binding = ActivityPhoneLoginBinding.inflate(getLayoutInflater());
        ConstraintLayout root = binding.getRoot();
        setContentView(root);

        Space topSpace = binding.loginTopSpace;
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> applyTopInset(topSpace, v, insets));
        binding.backButton.setOnClickListener(this);
        smsSendButton = binding.sendSmsButton;
        smsSendButton.setOnClickListener(this);
        phoneInput = binding.phoneInput;
        phoneInput.requestFocus();
        codeInput = binding.smsCodeInput;
        // Clearing fires the phone watcher, which hides this button and shows the hint again.
        binding.clearButton.setOnClickListener(v -> phoneInput.setText(""));
        phoneInput.addTextChangedListener(new PhoneNumberFormatWatcher(phoneInput) {
            @Override
            public synchronized void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Runs on every edit, so the send button follows both the number length and any
                // running countdown.
                refreshInputState();
                binding.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                binding.hintText.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                smsCode = s.toString();
                // Reaching six characters submits without a tap; submitLogin still checks the
                // number length as well.
                if (s.length() == 6) {
                    submitLogin();
                }
            }
        });
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                smsCode = s.toString();
                // Same auto-submit at six characters as the field above.
                if (smsCode.length() == 6) {
                    binding.loginText.setEnabled(false);
                    submitLogin();
                } else {
                    binding.loginText.setEnabled(false);
                }
            }
        });
        binding.loginText.setOnClickListener(this);

        // Must exist before any code text arrives, since the code watchers call submitLogin, which
        // uses it.
        presenter = new LoginPresenter(this);

        // Quick login fills in the last stored number; setText fires the phone watcher, so the
        // send button state is set at once, and the cursor goes to the end.
        if (UserSession.isQuickLogin()) {
            phoneInput.setText(UserSession.getLastLoginNum());
            phoneInput.requestFocus();
            if (phoneInput.length() > 0) {
                phoneInput.setSelection(phoneInput.length());
            }
        } else {
            phoneInput.requestFocus();
        }

        // Posted so the keyboard request runs after this onCreate pass, once the field is in the
        // window.
        phoneInput.post(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showSoftInputForEditText(phoneInput);
            }
        });

        // The checkbox and text are shown only until acceptance is stored; isAgreementAccepted
        // treats a hidden checkbox as accepted.
        if (!SpUtils.getDefault().getBoolean("accept_agreement", false)) {
            binding.userAgreementCheckBox.setVisibility(View.VISIBLE);
            binding.userAgreementText.setVisibility(View.VISIBLE);
            SpannableBuilder spannable = new SpannableBuilder();
            spannable.appendString(getString(R.string.i_have_agree));
            // start marks where the coloured label begins, so the click span covers exactly that
            // label, from start to the current length.
            int start = spannable.getLength();
            spannable.pushSpan(new ForegroundColorSpan(0xFF222222)).appendString(getString(R.string.agreement)).popSpan();
            spannable.appendClickSpan(new WebLinkSpan(WebUrls.getAgreementUrl()), start, spannable.getLength(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.appendString(getString(R.string.and));
            start = spannable.getLength();
            spannable.pushSpan(new ForegroundColorSpan(0xFF222222)).appendString(getString(R.string.privacy)).popSpan();
            spannable.appendClickSpan(new WebLinkSpan(WebUrls.getPolicyUrl()), start, spannable.getLength(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.userAgreementText.setTextIsSelectable(false);
            binding.userAgreementText.setText(spannable.build());
            binding.userAgreementText.setMovementMethod(SpanLinkMovementMethod.getInstance());
            binding.userAgreementText.setOnClickListener(this);
            // Each toggle is persisted at once, so unchecking also clears the stored acceptance.
            binding.userAgreementCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> SpUtils.getDefault().putBoolean("accept_agreement", isChecked));
        }

        // Runs on every opening of this screen, before any login; the releasable service is
        // optional and skipped when absent.
        Router.getService(Disconnectable.class).disconnect();
        Releasable releasable = Router.getService(Releasable.class);
        if (releasable != null) {
            releasable.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the shared "verify_sms" task so its callbacks stop updating this screen's views.
        cancelCountdown();
    }

    public final void setSendButtonEnabled(boolean enable) {
        smsSendButton.setEnabled(enable);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back_btn) {
            finish();
        } else if (viewId == R.id.sms_send_btn) {
            // Taps during STATE_SENDING are dropped, so no second code request starts while one is
            // in flight.
            if (loginState == STATE_IDLE || loginState == STATE_CODE_SENT) {
                if (isAgreementAccepted()) {
                    requestSmsCode();
                } else {
                    // Without acceptance, the dialog's agree button checks the box, stores
                    // acceptance and then carries on with the same action.
                    showAgreementDialog(UserAgreementLoignAlertDialog.getPhoneLoginAgreement(), () -> acceptAgreementAndSendSms());
                }
            }
        } else if (viewId == R.id.login) {
            if (loginState == STATE_IDLE || loginState == STATE_CODE_SENT) {
                if (isAgreementAccepted()) {
                    submitLogin();
                } else {
                    showAgreementDialog(UserAgreementLoignAlertDialog.getPhoneLoginAgreement(), () -> acceptAgreementAndLogin());
                }
            }
        } else if (viewId == R.id.login_user_agreement_tv) {
            // Tapping the text toggles the checkbox; the stored flag follows the new checked
            // state.
            boolean isChecked = binding.userAgreementCheckBox.isChecked();
            binding.userAgreementCheckBox.setChecked(!isChecked);
            SpUtils.getDefault().putBoolean("accept_agreement", !isChecked);
        }
    }

    public final boolean isAgreementAccepted() {
        // True when the checkbox is hidden, because it is shown only while no acceptance is
        // stored, or when it is checked.
        return binding.userAgreementCheckBox.getVisibility() != View.VISIBLE || binding.userAgreementCheckBox.isChecked();
    }

    public final void showAgreementDialog(SpannableStringBuilder span, UserAgreementDialog.AgreementListener agreementListener) {
        UserAgreementLoignAlertDialog dialog = new UserAgreementLoignAlertDialog();
        // Not cancelable, so the dialog stays until its agree button is used.
        dialog.setCancelable(false);
        dialog.setAgreementSpan(span);
        dialog.setOnAgreementClickListener(() -> {
            invokeAgreementCallback(agreementListener);
        });
        dialog.show(getSupportFragmentManager(), "user_agreement_reconfirm");
    }

    /**
     * A null listener is ignored.
     */
    public static void invokeAgreementCallback(UserAgreementDialog.AgreementListener agreementListener) {
        if (agreementListener != null) {
            agreementListener.onAccept();
        }
    }

    private void acceptAgreementAndSendSms() {
        binding.userAgreementCheckBox.setChecked(true);
        SpUtils.getDefault().putBoolean("accept_agreement", true);
        requestSmsCode();
    }

    private void acceptAgreementAndLogin() {
        binding.userAgreementCheckBox.setChecked(true);
        SpUtils.getDefault().putBoolean("accept_agreement", true);
        submitLogin();
    }

    //是否显示验证码框
    public final void updateSmsCodeVisibility(boolean visible) {
        // Only the secondary channel shows this field. Other channels keep it hidden and take the
        // code through binding.codeInput, as onSmsSent shows.
        if (ChannelHelper.INSTANCE.isSecondaryChannel()) {
            codeInput.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            codeInput.setVisibility(View.GONE);
        }
    }

    public final void submitLogin() {
        // Both checks must pass; e.g. number "12345678901" with code "12345" does nothing, and the
        // call goes through once the sixth character arrives.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11 &&
                !TextUtils.isEmpty(smsCode) && smsCode.length() == 6) {
            presenter.loginByPhoneAndCode(phoneNumber, smsCode);
        }
    }

    public final void startCountdown() {
        // 59 s with 1 s ticks; the key "verify_sms" ties this task to cancelCountdown and
        // refreshInputState.
        int count = 59;
        CountDownTask task = CountDownManager.getInstance().createTask(count * 1000L, 1000L, "verify_sms");
        task.setAutoStart(true);
        task.setCallback(new CountDownTask.CountDownCallback() {
            @Override
            public void onTick(long remainMs) {
                if (PhoneLoginActivity.this.isFinishing()){
                    return;
                }
                // Rounds up to whole seconds: remainMs 58999 shows 59 and 500 shows 1, so the
                // label never shows 0 while running.
                long sec = remainMs / 1000L + 1;
                if (smsSendButton != null) {
                    smsSendButton.setText(getString(R.string.resend_sms, sec));
                }
            }

            @Override
            public void onFinish() {
                if (PhoneLoginActivity.this.isFinishing()){
                    return;
                }
                if (smsSendButton != null) {
                    // Restores the send label and, outside the secondary channel, the accent
                    // colour replaced at the start; refreshInputState then re-enables sending if
                    // the number is valid.
                    smsSendButton.setText("获取验证码");
                    if (!ChannelHelper.INSTANCE.isSecondaryChannel()) {
                        smsSendButton.setTextColor(BaseApplication.getInstance().getColor(R.color.color_fd4186));
                    }
                }
                refreshInputState();
            }
        });
        task.start();
        // Gray while counting, only outside the secondary channel; onFinish restores the colour.
        if (!ChannelHelper.INSTANCE.isSecondaryChannel()) {
            smsSendButton.setTextColor(BaseApplication.getInstance().getColor(R.color.color_666666));
        }
    }

    public final void cancelCountdown() {
        CountDownManager.getInstance().cancel("verify_sms");
    }

    public final void refreshInputState() {
        // Strips the spaces the formatting watcher adds, e.g. "123 4567 8901" becomes
        // "12345678901", 11 characters.
        phoneNumber = phoneInput.getText().toString().replaceAll(" ", "");
        // Counts as running while at least 1000 ms remain; e.g. 1500 ms gives 1 and keeps sending
        // disabled, while 800 ms gives 0 and allows it.
        boolean counting = CountDownManager.getInstance().getRemaining("verify_sms") / 1000L > 0;
        setSendButtonEnabled(!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11 && !counting);
    }

    /**
     * Sets the spacer's top margin to the system-bar top inset and consumes the insets, so child
     * views receive none.
     */
    public static WindowInsetsCompat applyTopInset(Space topSpace, View view, WindowInsetsCompat insets) {
        ((ViewGroup.MarginLayoutParams) topSpace.getLayoutParams()).topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        return WindowInsetsCompat.CONSUMED;
    }

    public final void requestSmsCode() {
        // No request for a number that is not exactly 11 characters after spaces are stripped.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
            // Set before the request goes out. onSmsSent moves the state to STATE_CODE_SENT and
            // onSmsFailed moves it back to STATE_IDLE.
            loginState = STATE_SENDING;
            presenter.sendSmsCode(phoneNumber);
        }
    }

    @Override
    public void onSmsSent() {
        // Skips UI work when the result arrives after the screen began finishing.
        if (isFinishing()){
            return;
        }
        CustomToast.showToastFromText(BaseApplication.getInstance(), "验证码已发送");
        startCountdown();
        // Disabled at once; refreshInputState keeps it disabled until less than one second of the
        // countdown remains.
        setSendButtonEnabled(false);
        loginState = STATE_CODE_SENT;
        updateSmsCodeVisibility(true);
        if (ChannelHelper.INSTANCE.isSecondaryChannel()) {
            codeInput.requestFocus();
            CommonUtils.showSoftInputForEditText(codeInput);
        } else {
            binding.codeInput.requestFocus();
            CommonUtils.showSoftInputForEditText(binding.codeInput);
        }
    }

    @Override
    public void onBusinessSuccess(LoginResult loginResult) {
        // A null result or user info is ignored without feedback.
        if (loginResult == null || loginResult.userInfo == null) {
            return;
        }
        // Stored before the status check, so quick login fills it in even when the account is
        // refused.
        UserSession.setLastLoginNum(phoneNumber);
        int status = loginResult.userInfo.status;
        //0新用户 1老用户 其他为封号
        if (status == 0) {
            // New users go to info completion; the login event is posted before this screen
            // finishes.
            startActivity(new Intent(PhoneLoginActivity.this, CompleteInfoActivity.class));
            EventBus.getDefault().post(new LoginEvent(true));
            finish();
        } else if (status == 1) {
            // Waits for the config before opening the main screen; the listener is passed wrapped
            // in a SoftReference.
            ConfigManager.getInstance().resetAndStartPolling(new SoftReference<>(new ConfigManager.ConfigListener() {
                @Override
                public void onConfigLoaded(SystemConfig config) {
                    Router.startUri(PhoneLoginActivity.this, "/main_activity");
                    EventBus.getDefault().post(new LoginEvent(true));
                    PhoneLoginActivity.this.finish();
                }

                @Override
                public void onLoadFailed() {
                    // Only the failure path saves the user id here before navigating.
                    UserSessionHelper.saveUserId(loginResult.userInfo.uid);
                    Router.startUri(PhoneLoginActivity.this, "/main_activity");
                    EventBus.getDefault().post(new LoginEvent(true));
                    PhoneLoginActivity.this.finish();
                }
            }));
        } else {
            CustomToast.createShortToastFromText(BaseApplication.getInstance(), "账号被封禁").show();
        }
    }

    @Override
    public void onSmsFailed(int status, String msg) {
        if (isFinishing()){
            return;
        }
        // Back to idle with the countdown cancelled, so refreshInputState can enable sending again
        // at once for a valid number.
        loginState = STATE_IDLE;
        cancelCountdown();
        refreshInputState();
        // Status 10004 opens the dialog with its customer-service button; other failures toast
        // msg, or a default text when msg is empty.
        if (status == 10004) {
            showForbiddenDialog(msg);
        } else {
            String message = TextUtils.isEmpty(msg) ? "验证码发送失败" : msg;
            CustomToast.showToastFromText(BaseApplication.getInstance(), message);
        }
    }

    @Override
    public void onError(int status, String msg) {
        try {
            // Re-enables the login button that the code watcher disabled.
            binding.loginText.setEnabled(true);
            if (status == 10004) {
                showForbiddenDialog(msg);
            } else {
                String s;
                if (TextUtils.isEmpty(msg)) {
                    // An empty msg falls back to a fixed text with the numeric status appended,
                    // e.g. status 500 gives a message ending in 500.
                    s = "登录失败：" + status;
                } else {
                    s = msg;
                }
                CustomToast.showToastFromText(BaseApplication.getInstance(), s);
            }
            // Clears the entered code, so a fresh six characters are needed for the next attempt.
            binding.smsCodeInput.clearText();
            if (!ChannelHelper.INSTANCE.isSecondaryChannel()) {
                binding.codeInput.setText("");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void showForbiddenDialog(String message) {
        try {
            ZbConfirmDialog dialog = new ZbConfirmDialog();
            // Only onCancel is overridden: the relabelled cancel button opens customer service
            // with message.
            dialog.setTitle("登录异常")
                    .setMessageVisible(false)
                    .setCancelButtonText("联系客服")
                    .setOnConfirmDialogListener(new ZbConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onCancel() {
                            openCustomerService(message);
                        }
                    })
                    .setCancelable(false);
            dialog.show(getSupportFragmentManager(), "forbidden_dialog");
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    public final void openCustomerService(String message) {
        try {
            String customerServiceUrl = "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.company.example/&language=ZHCN";
            // JSONObject.quote wraps and escapes message, so a value like a"b becomes "a\"b" and
            // otherParams stays valid JSON.
            String otherParams = String.format("{\"agent\":\"8000\",\"peerId\":\"YOUR_PEER_ID\",\"nickName\":%s}", JSONObject.quote(message));

            Pair<String, String> otherParamsPair = Pair.create("otherParams", otherParams);
            Pair<String, String> clientIdPair = Pair.create("clientId", message);
            Pair<String, String> urlTitlePair = Pair.create("urlTitle", "APP-意见反馈");
            // The three pairs are added to the base URL as query parameters before the link is
            // opened.
            String urlWithTitle = UrlUtils.appendParams(customerServiceUrl, otherParamsPair, urlTitlePair, clientIdPair);
            UrlUtils.openLinkAnalytics(this, urlWithTitle);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
