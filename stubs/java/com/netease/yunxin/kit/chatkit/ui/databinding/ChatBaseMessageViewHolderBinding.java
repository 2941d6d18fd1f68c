// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): the binding of the common frame of a chat message row. The views are
// built in code (no layout resource): baseRoot > [avatar, messageBody > [llyMessage > messageContainer,
// rlIncome], tvTime].
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.common.ui.widgets.LongClickableFrameLayout;

public final class ChatBaseMessageViewHolderBinding implements ViewBinding {
    public final LinearLayout baseRoot;
    public final TextView tvTime;
    public final TextView fromName;
    public final LinearLayout messageBody;
    public final LinearLayout llyMessage;
    public final LongClickableFrameLayout messageContainer;
    public final RelativeLayout rlIncome;

    private ChatBaseMessageViewHolderBinding(Context c) {
        baseRoot = new LinearLayout(c);
        baseRoot.setOrientation(LinearLayout.VERTICAL);
        baseRoot.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvTime = new TextView(c);
        tvTime.setVisibility(View.GONE);
        fromName = new TextView(c);
        fromName.setVisibility(View.GONE);
        messageBody = new LinearLayout(c);
        messageBody.setOrientation(LinearLayout.VERTICAL);
        llyMessage = new LinearLayout(c);
        messageContainer = new LongClickableFrameLayout(c);
        rlIncome = new RelativeLayout(c);
        llyMessage.addView(messageContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageBody.addView(llyMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageBody.addView(rlIncome, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        baseRoot.addView(tvTime);
        baseRoot.addView(fromName);
        baseRoot.addView(messageBody, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    @Override
    public View getRoot() {
        return baseRoot;
    }

    @NonNull
    public static ChatBaseMessageViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatBaseMessageViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, the views are built with the parent's context, unlike a
        // generated view binding, which inflates with the inflater's context; attachToParent with
        // a null parent is also ignored here, where a generated binding would call addView on null
        // and throw.
        ChatBaseMessageViewHolderBinding b = new ChatBaseMessageViewHolderBinding(parent != null ? parent.getContext() : inflater.getContext());
        if (attachToParent && parent != null) parent.addView(b.baseRoot);
        return b;
    }
}
