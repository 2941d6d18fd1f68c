/*
 * Screen that sends an SMS code to a phone number and then checks the six-digit code the user
 * types. onCreate reads the phone, title, input-enable flag and target route from the intent, and
 * every edit of the phone field goes through updateSendButtonState, which also refreshes the
 * stripped `phone` field that later requests use. A send tap moves `state` to SENDING and calls
 * sendSms; success reveals the code input and starts a 59-second countdown under the tag
 * "verify_phone_sms" in the shared CountDownManager, while failure returns to IDLE. Typing the
 * sixth code character runs submitIfValid and then verifySms, whose success sets RESULT_OK,
 * optionally routes onward and finishes. onDestroy cancels the countdown and both requests.
 */
package com.zebra.account.security;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;

import app.base.BaseApplication;
import app.archive.Resource;
import countdown.CountDownManager;
import countdown.CountDownTask;
import app.response.ErrorMessages;
import app.net.ServiceCache;
import app.res.AppResources;
import app.richtext.EmptyTextWatcher;
import app.richtext.PhoneNumberFormatWatcher;
import app.toast.CustomToast;
import app.util.CommonUtils;

import com.zebra.account.databinding.ActivityPhoneVerifyBinding;
import com.zebra.biz_common.response.ModelResponseSubscriber;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.Router;
import rx.Subscription;

@RouterUri(path = "/verify_phone_number")
public class VerifyPhoneNumberActivity extends AppCompatActivity {

    public String phone;
    public String code;

    public EditText phoneEditText;
    public TextView sendCodeTv;
    public Group codeGroup;

    public EditText codeEditText;

    public static final int STATE_IDLE = 1;
    public static final int STATE_SENDING = 2;
    public static final int STATE_COUNTDOWN = 3;

    /**
     * Holds one of the STATE_* values. Taps on the send button are honoured only in IDLE or
     * COUNTDOWN.
     */
    public volatile int state = STATE_IDLE;

    /**
     * Route opened after a successful verification; when it is empty the screen just finishes.
     */
    public String targetPageUri;

    /**
     * Both request handles are kept so that a new request cancels the one still in flight and
     * onDestroy can release them.
     */
    public Subscription sendSubscription;
    public Subscription verifySubscription;

    @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPhoneVerifyBinding binding = ActivityPhoneVerifyBinding.inflate(
                getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");

        String title = intent.getStringExtra("title");
        boolean inputEnable = intent.getBooleanExtra("input_enable", false);
        targetPageUri = intent.getStringExtra("target_page_uri");

        findViewById(Resource.Id.backBtn).setOnClickListener(v -> finish());
        ((TextView) findViewById(Resource.Id.titleTv)).setText(title);

        phoneEditText = binding.phoneNumEt;
        codeGroup = binding.smsGroup;
        sendCodeTv = binding.smsSendBtn;
        codeEditText = binding.smsNumEt;

        // With input_enable absent or false the field is read-only and only shows the number
        // passed in the intent.
        phoneEditText.setEnabled(inputEnable);
        phoneEditText.setFocusable(inputEnable);
        phoneEditText.setText(phone);

        // The code row stays hidden until a send succeeds and showCodeInput reveals it.
        codeGroup.setVisibility(View.GONE);

        if (inputEnable) {
            // After the format watcher's own handling, each edit re-derives `phone` and the button
            // state. The clear button shows only while any text remains.
            phoneEditText.addTextChangedListener(new PhoneNumberFormatWatcher(phoneEditText) {
                @Override public void afterTextChanged(final Editable s) {
                    super.afterTextChanged(s);
                    updateSendButtonState();
                    binding.phoneInputClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                }
            });
            // Starts visible whatever the prefilled text is, because the watcher is attached after
            // setText and reacts only to later edits.
            binding.phoneInputClear.setVisibility(View.VISIBLE);
            binding.phoneInputClear.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(final View v) {
                    phoneEditText.setText("");
                }
            });
        } else {
            // The read-only path has no watcher, so the button state is computed once here from
            // the prefilled number.
            updateSendButtonState();
            binding.phoneInputClear.setVisibility(View.GONE);
        }

        sendCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View view) {
                // A tap while SENDING is ignored, so two send requests never overlap.
                if (state == STATE_IDLE || state == STATE_COUNTDOWN) {
                    requestSmsCode();
                }
            }
        });

        codeEditText.addTextChangedListener(new EmptyTextWatcher() {
            @Override public void afterTextChanged(@NonNull final Editable s) {
                super.afterTextChanged(s);
                // `code` tracks the raw text on every edit. Submission fires only when the length
                // becomes exactly 6; pasting seven characters does not submit.
                code = s.toString();

                if (s.length() == 6) {
                    submitIfValid();
                }
            }
        });
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled by its tag so that its callbacks stop updating this screen
        // once it is gone.
        cancelCountdown();
        unsubscribeQuietly(sendSubscription);
        unsubscribeQuietly(verifySubscription);
    }

    public final void startCountdown() {
        // 59000 ms total with a 1000 ms tick. The same tag is read by updateSendButtonState and
        // cancelled by cancelCountdown.
        CountDownTask countDownTask = CountDownManager.getInstance().create(59000L, 1000L, "verify_phone_sms");
        countDownTask.setActive(true);
        countDownTask.setCallback(new CountDownTask.CountDownCallback() {
            @Override public void onFinish() {
                if (isFinishing()) {
                    return;
                }

                if (sendCodeTv != null) {
                    sendCodeTv.setText("获取验证码");
                }

                // Restores the idle label and re-checks the button, which becomes enabled only if
                // the phone is still 11 characters and less than a second remains on the task.
                updateSendButtonState();
            }

            @Override public void onTick(final long millisUntilFinish) {
                if (isFinishing()) {
                    return;
                }

                // Rounds up so the label never shows 0: 58400 ms gives 58 + 1 = 59, and 400 ms
                // gives 0 + 1 = 1.
                long left = (millisUntilFinish / 1000L) + 1L;
                if (sendCodeTv != null) {
                    sendCodeTv.setText(getString(AppResources.Strings.resend_sms, left));
                }
            }
        });

        countDownTask.start();
    }

    public final void setSendCodeEnabled(boolean enabled) {
        sendCodeTv.setEnabled(enabled);
    }

    public final void cancelCountdown() {
        CountDownManager.getInstance().cancel("verify_phone_sms");
    }

    /**
     * Runs after a successful send. It starts the countdown, disables the button, sets COUNTDOWN,
     * shows the code row and focuses it with the soft keyboard open.
     */
    public final void showCodeInput() {
        if (isFinishing()) {
            return;
        }

        startCountdown();

        setSendCodeEnabled(false);
        state = STATE_COUNTDOWN;
        setCodeGroupVisible((true));

        codeEditText.requestFocus();
        CommonUtils.showSoftInputForEditText(codeEditText);
    }

    public final void updateSendButtonState() {
        // Spaces are removed before validation, so "123 4567 8901" becomes "12345678901", which
        // has 11 characters and passes.
        phone = phoneEditText.getText().toString().replaceAll(" ", "");
        long countdownLeft = CountDownManager.getInstance().getRemainingMillis("verify_phone_sms");
        // True while at least 1000 ms remain: 1500 ms gives 1, which counts as running, and 999 ms
        // gives 0, which does not.
        boolean counting = (countdownLeft / 1000L) > 0L;

        // The button is enabled only for an 11-character number with no running countdown.
        setSendCodeEnabled(!TextUtils.isEmpty(phone) && phone.length() == 11 && !counting);
    }

    /**
     * Uses `phone` as last set by updateSendButtonState. An invalid length returns without
     * touching `state`.
     */
    public final void requestSmsCode() {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return;
        }

        state = STATE_SENDING;
        sendSms(phone);
    }

    public final void setCodeGroupVisible(boolean visible) {
        codeGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets to IDLE, shows a toast, drops any countdown and re-evaluates the button so the user
     * can retry.
     */
    public final void showSendCodeFailed() {
        if (isFinishing()) {
            return;
        }

        state = STATE_IDLE;

        CustomToast.createShortToastFromText(BaseApplication.getInstance(), "验证码发送失败").show();
        cancelCountdown();
        updateSendButtonState();
    }

    public final void sendSms(final String phone) {
        // Cancels a previous send that is still pending so that only the latest response drives
        // the UI.
        unsubscribeQuietly(sendSubscription);

        // The country code "86" and type 1 are fixed. The request runs on the io scheduler and its
        // callbacks arrive on the main thread.
        sendSubscription = ServiceCache.getInstance(SecurityApi.class).sendSms("86", phone, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override public void onResponseSucceed(@Nullable final Void model) {
                        super.onResponseSucceed(model);
                        // The screen may have closed while the request was running, so the success
                        // path stops here if it is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        showCodeInput();

                    }

                    @Override public void onResponseFailed(final int status, final String message) {
                        super.onResponseFailed(status, message);
                        if (isFinishing()) {
                            return;
                        }
                        ErrorMessages.ErrorCodes.getErrorMessage(status, message);
                        showSendCodeFailed();
                    }
                });
    }

    public final void submitIfValid() {
        // Requires an 11-character phone and a 6-character code before any network call.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(code) && code.length() == 6) {
            verifySms();
        }
    }

    public final void verifySms() {
        // A new verification cancels an earlier one that is still pending.
        unsubscribeQuietly(verifySubscription);

        SmsVerifyReq smsVerifyReq = new SmsVerifyReq();
        smsVerifyReq.phone = this.phone;
        smsVerifyReq.vCode = this.code;
        // Type 1 is the same value that sendSms passes.
        smsVerifyReq.type = 1;

        verifySubscription = ServiceCache.getInstance(SecurityApi.class).verifySms(smsVerifyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override public void onResponseSucceed(@Nullable final Void model) {
                        super.onResponseSucceed(model);
                        // No finishing check is done here because handleVerifySucceeded and
                        // showVerifyFailed each make their own.
                        handleVerifySucceeded();
                    }

                    @Override public void onResponseFailed(final int status, final String message) {
                        super.onResponseFailed(status, message);
                        ErrorMessages.ErrorCodes.getErrorMessage(status, message);
                        showVerifyFailed();
                    }
                });
    }

    public final void handleVerifySucceeded() {
        if (isFinishing()) {
            return;
        }

        CustomToast.createShortToastFromText(BaseApplication.getInstance(), "验证通过").show();
        // The result is set before finish so that a caller which started this screen for a result
        // receives RESULT_OK.
        setResult(Activity.RESULT_OK);

        if (!TextUtils.isEmpty(targetPageUri)) {
            Router.startUri(this, targetPageUri);
        }

        finish();
    }

    public final void showVerifyFailed() {
        if (isFinishing()) {
            return;
        }

        CustomToast.createShortToastFromText(BaseApplication.getInstance(), "验证失败").show();
    }

    public final void unsubscribeQuietly(final Subscription subscription) {
        // Tolerates null or already-cancelled handles, so callers can pass either field at any
        // time.
        if (subscription == null || subscription.isUnsubscribed()) {
            return;
        }
        subscription.unsubscribe();
    }
}
