/*
 * Shows a message's content as centered grey HTML tip text, and hides the whole row when there is
 * nothing to show. Tapping the text posts an OpenHalfRechargeEvent through EventBusHelper rather
 * than calling a listener directly.
 */
package com.solrodex.im.cusom;

import android.text.Html;
import android.view.Gravity;
import android.view.View;

import app.res.AppResources;
import app.support.EventBusHelper;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageReceiveGiftGuideViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;
import com.netease.yunxin.kit.corekit.im.IMKitClient;

import androidx.annotation.NonNull;

import event.Events;

public class BalanceNotEnoughViewHolder extends ChatBaseMessageViewHolder {

    public static final String tag = "ChatTipsMessageViewHolder";

    public ChatMessageReceiveGiftGuideViewHolderBinding binding;

    /**
     * Only the other constructor assigns binding, and bindData uses it on every path.
     */
    public BalanceNotEnoughViewHolder(@NonNull ChatBaseMessageViewHolderBinding viewBinding, int messageType) {
        super(viewBinding, messageType);
    }

    public BalanceNotEnoughViewHolder(ChatMessageReceiveGiftGuideViewHolderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bindData(ChatMessageBean data, ChatMessageBean preMessageBean) {
        try {
            currentMessage = data;
            String content = data.getMessageData().getMessage().getContent();
            // Null, empty and whitespace-only content all hide the row; for example "  " trims to
            // empty, and GONE also takes the row out of the layout.
            if (null != content && !content.trim().isEmpty()) {
                binding.getRoot().setVisibility(View.VISIBLE);
                binding.messageText.setTextColor(IMKitClient.getApplicationContext().getResources().getColor(AppResources.Color2.color_666666));
                binding.messageText.setTextSize(14F);
                // Html.fromHtml turns any markup in the content into styled text, so tags are
                // rendered instead of shown literally.
                binding.messageText.setText(Html.fromHtml(content));
                binding.messageText.setGravity(Gravity.CENTER);
            } else {
                binding.getRoot().setVisibility(View.GONE);
            }
            // The listener is attached even when the row is hidden. The event is posted only when
            // the base class's itemClickListener is non-null, and that listener is never itself
            // invoked.
            binding.messageText.setOnClickListener(v -> {
                if(null != itemClickListener){
                    EventBusHelper.post(new Events.OpenHalfRechargeEvent());
                }
            });
        } catch (Exception e) {
            // Any exception while binding is printed, and the views keep whatever a previous bind
            // left on them.
            e.printStackTrace();
        }
    }

    /**
     * Returns the raw content as stored: still HTML and not trimmed.
     */
    public String getTipContent(ChatMessageBean message) {
        return message.getMessageData().getMessage().getContent();
    }

    @Override
    public boolean isNoticeView() {
        return super.isNoticeView();
    }
}
