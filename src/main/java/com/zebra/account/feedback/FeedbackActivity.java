/*
 * Shows a feedback form with an issue field and a contact field, and enables the submit button
 * only while both hold usable text. Every text change reruns updateSubmitState, which, through
 * isContactValid, also stores the trimmed contact in the contact field. submitFeedback sends that
 * stored contact with the raw issue text. A successful reply clears both inputs and shows a
 * thank-you toast; a failure shows the mapped server message or a default one. Two other buttons
 * copy a support address to the clipboard or open a web chat page tagged with the user's uid.
 */
package com.zebra.account.feedback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.archive.UrlUtils;
import app.base.BaseApplication;
import app.chat.UserRepository;
import app.net.ServiceCache;
import app.response.ErrorMessages;
import app.richtext.EmptyTextWatcher;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.Router;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import app.support.AesUtils;
import app.toast.CustomToast;
import app.util.CommonUtils;

import com.zebra.account.databinding.ActivityFeedbackBinding;
import com.zebra.biz_common.model.BaseUser;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.databinding.MergeCommonTitleBinding;

@RouterUri(path = "/feedback_activity")
public class FeedbackActivity extends AppCompatActivity {
    public EditText contactInput;
    public EditText issueInput;
    public TextView submitButton;
    /**
     * Written only by isContactValid, so it holds the trimmed contact from the last check, and
     * submitFeedback sends this value rather than rereading the input.
     */
    public String contact;

    /**
     * Upper bound on the trimmed issue length that allows submitting; it is also shown as the
     * counter's denominator.
     */
    public static final int MAX_LENGTH = 200;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFeedbackBinding viewBinding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        ConstraintLayout rootView = viewBinding.getRoot();
        setContentView(rootView);
        // The title views live in the same inflated layout, so they are bound from the root view
        // rather than inflated again.
        MergeCommonTitleBinding titleBinding = MergeCommonTitleBinding.bind(rootView);
        titleBinding.titleText.setText("帮助及反馈");
        titleBinding.backButton.setOnClickListener((v) -> {
            this.finish();
        });
        submitButton = viewBinding.feedbackCommitBtn;
        issueInput = viewBinding.feedbackContentEt;
        contactInput = viewBinding.feedbackPhoneEt;
        viewBinding.feedbackCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackActivity.this.submitFeedback();
            }
        });

        viewBinding.feedbackContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.copyToClipboard("service@company.example");
                CustomToast.makeText(BaseApplication.getInstance(), "复制成功", Toast.LENGTH_SHORT).show();
            }
        });

        // Keeps the counter and the submit state in step with the issue text.
        issueInput.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            @SuppressLint("DefaultLocale")
            public void afterTextChanged(@NonNull Editable s) {
                super.afterTextChanged(s);
                FeedbackActivity.this.updateSubmitState();
                // The counter shows the raw length, but the submit check trims first: "  hi  "
                // shows 6/200 while updateSubmitState counts 2.
                viewBinding.feedbackContentNum.setText(String.format("%d/%d", s.length(), MAX_LENGTH));
            }
        });
        // The contact field has no counter; it only rechecks whether submit is allowed.
        contactInput.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                FeedbackActivity.this.updateSubmitState();
            }
        });
        viewBinding.consumerServiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUser baseUser = Router.getService(UserRepository.class).getCurrentUser();
                // With no current user, nickName is null and is concatenated as text below.
                String nickName = baseUser != null ? baseUser.getNick() : null;
                // The same current uid is used as clientId and as the nickname suffix. A nick
                // "Tom" with uid 1700 gives "Tom_1700". With no current user, the prefix is
                // the string "null".
                String currentUid = String.valueOf(AesUtils.getCurrentUid());
                String nickNameCid = nickName + "_" + currentUid;
                // otherParams is a JSON object string with fixed agent and peerId values and the
                // nickName built above.
                Pair<String, String> otherParamsPair = Pair.create("otherParams", String.format("{\"agent\":\"8000\",\"peerId\":\"YOUR_PEER_ID\",\"nickName\":\"%s\"}", nickNameCid));
                Pair<String, String> clientIdPair = Pair.create("clientId", currentUid);
                String url = "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.company.example/&language=ZHCN";
                // Adds otherParams, urlTitle and clientId to the base chat URL before opening it
                // in a web view.
                url = UrlUtils.appendParams(url, otherParamsPair, Pair.create("urlTitle", "APP-意见反馈"), clientIdPair);
                UrlUtils.openWebView(FeedbackActivity.this, url);
            }
        });
    }

    /**
     * Submit is enabled when the trimmed issue has 1 to 200 characters and the trimmed contact is
     * non-empty. Because of &&, isContactValid, and so the update of contact, runs only when the
     * issue passes. For example, an issue of 201 non-space characters disables submit without
     * touching contact.
     */
    public final void updateSubmitState() {
        int strLength = issueInput.getText().toString().trim().length();
        boolean hasIssue = strLength > 0 && strLength <= MAX_LENGTH;
        boolean canSubmit = hasIssue && isContactValid();
        submitButton.setEnabled(canSubmit);
    }

    /**
     * Has a side effect: it refreshes the contact field that submitFeedback sends.
     */
    public final boolean isContactValid() {
        contact = contactInput.getText().toString().trim();
        return !TextUtils.isEmpty(contact);
    }

    /**
     * The issue is sent untrimmed, while the contact is the trimmed value from the last check.
     */
    public final void submitFeedback() {
        Feedback feedback = new Feedback();
        feedback.issue = issueInput.getText().toString();
        feedback.contact = contact;
        // The request runs on the io scheduler, and the callbacks run on the main thread so they
        // can touch views.
        ServiceCache.getInstance(FeedbackApi.class).commitFeedback(feedback).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void model) {
                        super.onResponseSucceed(model);
                        // Skips any UI work once the activity is closing.
                        if (FeedbackActivity.this.isFinishing()) return;
                        // Each setText fires the text watchers, which reset the counter to 0/200
                        // and disable submit.
                        FeedbackActivity.this.clearInputs();
                        CustomToast.makeText(BaseApplication.getInstance(), "感谢您的反馈\n我们会尽快与您取得联系", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String message) {
                        super.onResponseFailed(errorCode, message);
                        if (FeedbackActivity.this.isFinishing()) return;
                        // The mapped message can be empty, and then a default text is shown
                        // instead.
                        String errorMessage = ErrorMessages.INSTANCE.getMessage(errorCode, message);
                        if (TextUtils.isEmpty(errorMessage)) {
                            errorMessage = "提交失败，请重试";
                        }
                        CustomToast.makeText(BaseApplication.getInstance(), errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Clears the contact first, then the issue; each call fires its watcher.
     */
    public final void clearInputs() {
        contactInput.setText("");
        issueInput.setText("");
    }
}
