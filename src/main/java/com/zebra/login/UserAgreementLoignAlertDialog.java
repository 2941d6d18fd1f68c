/*
 * A confirm dialog around a linked agreement text. Callers hand it the title, the text and the
 * listener through the setters before it is shown, and onCreateView then puts them into the
 * inflated layout. getPhoneLoginAgreement builds such a text, in which each of the two policy
 * titles is coloured and opens its page through a WebLinkSpan.
 */
package com.zebra.login;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zebra.login.databinding.DialogUserAgreementRotateBinding;

import app.archive.WebUrls;
import app.base.BaseApplication;
import app.richtext.SpanLinkMovementMethod;
import app.richtext.SpannableBuilder;

/**
 * Asks again for the agreement when a login action is tapped with the checkbox unticked. Accept
 * tells the listener and closes; refuse only closes.
 */
public class UserAgreementLoignAlertDialog extends DialogFragment implements View.OnClickListener {
    private UserAgreementDialog.AgreementListener listener;
    private CharSequence title;
    private CharSequence agreementSpan;

    /** "Please read and agree to the User Agreement and the Privacy Policy", both titles linked. */
    public static SpannableStringBuilder getPhoneLoginAgreement() {
        BaseApplication app = BaseApplication.getInstance();
        SpannableBuilder builder = new SpannableBuilder();
        builder.appendString(app.getString(R.string.agreement_require));
        // start marks where the agreement title begins, so the click span covers just the coloured
        // title: with a 10-character prefix and a 4-character title it spans 10 to 14.
        int start = builder.getLength();
        builder.pushSpan(new ForegroundColorSpan(0xffc06aff)).appendString(app.getString(R.string.agreement)).popSpan();
        builder.appendClickSpan(new WebLinkSpan(WebUrls.getAgreementUrl()), start, builder.getLength(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.appendString(app.getString(R.string.and));
        // Reset to the end of the joining word, so the second link starts at the privacy title.
        start = builder.getLength();
        builder.pushSpan(new ForegroundColorSpan(0xffc06aff)).appendString(app.getString(R.string.privacy)).popSpan();
        builder.appendClickSpan(new WebLinkSpan(WebUrls.getPolicyUrl()), start, builder.getLength(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.appendString(app.getString(R.string.agreement_require_tail));
        return builder.build();
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setAgreementSpan(CharSequence span) {
        this.agreementSpan = span;
    }

    public void setOnAgreementClickListener(UserAgreementDialog.AgreementListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogUserAgreementRotateBinding binding = DialogUserAgreementRotateBinding.inflate(inflater, container, false);
        // With no title set, the layout's own title text stays.
        if (title != null) {
            binding.titleText.setText(title);
        }
        binding.linkText.setText(agreementSpan);
        // Routes taps on linkText to its spans, so the WebLinkSpans can open their pages.
        binding.linkText.setMovementMethod(SpanLinkMovementMethod.getInstance());
        binding.acceptButton.setOnClickListener(this);
        binding.refuseButton.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // The accept button calls onAccept, and the other button wired here, refuse, calls
        // onRefuse. With no listener nothing is called, but the dialog still closes.
        if (v.getId() == R.id.user_agreement_accept && listener != null) {
            listener.onAccept();
        } else if (v.getId() != R.id.user_agreement_accept && listener != null) {
            listener.onRefuse();
        }
        // Closing without a state check also works after the host has saved its state.
        dismissAllowingStateLoss();
    }
}
