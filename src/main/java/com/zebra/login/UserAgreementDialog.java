/*
 * Shows a full-width dialog with the agreement summary and links to the user agreement and privacy
 * policy, and reports the button choice to an AgreementListener. onViewCreated sizes the window
 * and builds the link line with SpannableBuilder. It also turns an HTML string resource into
 * styled spans: bold runs get a 12sp fake-bold size span, and each HTML link is replaced by a blue
 * WebLinkSpan. Either button notifies the listener, if one is set, and then dismisses the dialog.
 */
package com.zebra.login;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.archive.WebUrls;
import app.richtext.SpannableBuilder;
import app.richtext.SpanLinkMovementMethod;
import app.util.DisplayUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserAgreementDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Set through setOnAgreementClickListener; while it is null, the buttons only dismiss the
     * dialog.
     */
    private AgreementListener mOnAgreementClickListener;

    @Override
    public int getTheme() {
        return com.ixdeza.widget.R.style.Theme_Dialog_FullWidth;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.user_agreement_accept) {
            if (mOnAgreementClickListener != null) {
                mOnAgreementClickListener.onAccept();
            }
        }
        else if (view.getId() == R.id.user_agreement_refuse) {
            if (mOnAgreementClickListener != null) {
                mOnAgreementClickListener.onRefuse();
            }
        }
        // Runs for any clicked view, so the dialog closes after accept or refuse; allowing state
        // loss lets the dismissal go through even after the host's state has been saved.
        dismissAllowingStateLoss();
    }

    public interface AgreementListener {
        void onAccept();

        /**
         * Empty by default, so a listener that implements only onAccept, such as the lambdas in
         * LoginActivity, does nothing on refuse.
         */
        default void onRefuse() {

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_user_agreement, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is the screen's shorter side minus 38 dp on each side; for example, a 1080 px
            // side at 3x density gives 1080 - 2 * 114 = 852 px.
            params.width = DisplayUtil.getScreenMinSide() - 2 * DisplayUtil.dpToPxRounded(38);
            window.setDimAmount(0.4f);
            window.setAttributes(params);
        }
        TextView userAgreementLinkTv = view.findViewById(R.id.user_agreement_link);
        SpannableBuilder agreementLink = new SpannableBuilder();
        agreementLink.appendString(getString(R.string.agreement_link));
        int start = agreementLink.getLength();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xff222222);
        agreementLink.pushSpan(foregroundColorSpan).appendString(getString(R.string.agreement)).popSpan();
        WebLinkSpan userAgreementLinkSpan = new WebLinkSpan(WebUrls.getAgreementUrl(), false);
        agreementLink.appendClickSpan(userAgreementLinkSpan, start, agreementLink.getLength(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementLink.appendString(getString(R.string.and));
        start = agreementLink.getLength();
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(0xff222222);
        // The color span is popped in the chained call two lines below, before the policy click
        // span is laid over start to the current length, matching the first link's range.
        agreementLink.pushSpan(foregroundColorSpan2).appendString(getString(R.string.privacy));
        WebLinkSpan policyUrlLinkSpan = new WebLinkSpan(WebUrls.getPolicyUrl(), false);
        agreementLink.popSpan().appendClickSpan(policyUrlLinkSpan, start, agreementLink.getLength(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementLink.appendString("。");
        userAgreementLinkTv.setText(agreementLink.build());
        userAgreementLinkTv.setMovementMethod(SpanLinkMovementMethod.getInstance());


        view.findViewById(R.id.user_agreement_accept).setOnClickListener(this);
        view.findViewById(R.id.user_agreement_refuse).setOnClickListener(this);
        TextView  contentTv= view.findViewById(R.id.userAgreementContent);
        // Html.fromHtml yields StyleSpans for bold text and URLSpans for anchors. The copy in
        // content is restyled while positions are read from htmlText, and the offsets match
        // because content is built from htmlText.
        Spanned htmlText = Html.fromHtml(getString(R.string.short_user_agreement_content));
        try {
            SpannableStringBuilder content = new SpannableStringBuilder(htmlText);
            StyleSpan[] styles = htmlText.getSpans(0, htmlText.length(), StyleSpan.class);
            if (styles != null) {
                for (StyleSpan span : styles) {
                    if (span != null && span.getStyle() == Typeface.BOLD) {
                        // Bold runs become 12sp with fake bold; the original StyleSpan also stays
                        // on the copy.
                        content.setSpan(new AbsoluteSizeSpan(12,true) {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setFakeBoldText(true);
                            }
                        }, htmlText.getSpanStart(span), htmlText.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
            URLSpan[] urls = htmlText.getSpans(0, htmlText.length(), URLSpan.class);
            if (urls != null) {
                for (URLSpan span : urls) {
                    if (span != null) {
                        // Each URLSpan is removed from the copy and replaced over the same range
                        // by a WebLinkSpan drawn in blue, so taps go to WebLinkSpan rather than
                        // the removed URLSpan.
                        content.removeSpan(span);
                        content.setSpan(new WebLinkSpan(span.getURL(), false) {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.BLUE);
                            }
                        }, htmlText.getSpanStart(span), htmlText.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
            contentTv.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
            contentTv.setText(htmlText);
        }

        // Needed in both branches so the link spans receive taps.
        contentTv.setMovementMethod(SpanLinkMovementMethod.getInstance());
}

    /**
     * Later calls replace the listener; it is read only when a button is clicked.
     */
    public void setOnAgreementClickListener(AgreementListener onAgreementClickListener) {
        mOnAgreementClickListener = onAgreementClickListener;
    }
}
