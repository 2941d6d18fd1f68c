/*
 * Shows a fixed heart-score prompt that ignores the message content, with only the link color
 * varying by channel theme. Tapping it posts a VideoCallEvent. Full binds set the text and the
 * click handler, and partial rebinds with payloads do nothing.
 */
package com.solrodex.im.cusom;

import android.text.Html;
import android.view.View;

import app.channel.ChannelHelper;
import app.support.EventBusHelper;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageTipViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;
import com.zebra.common.model.UserProfile;

import androidx.annotation.NonNull;

import event.Events;

import java.util.List;

public class HeartScoreViewHolder extends ChatBaseMessageViewHolder {
    public ChatMessageTipViewHolderBinding binding;
    public UserProfile userProfile;

    /**
     * This constructor leaves binding null, and bindData reads binding without a check.
     */
    public HeartScoreViewHolder(@NonNull ChatBaseMessageViewHolderBinding viewBinding, int messageType) {
        super(viewBinding, messageType);
    }

    public HeartScoreViewHolder(ChatMessageTipViewHolderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bindData(ChatMessageBean data, ChatMessageBean preMessageBean) {
        currentMessage = data;
        data.getMessageData();
        // Both branches use the same wording; the theme changes only the color of the call link
        // line.
        if(ChannelHelper.INSTANCE.isPinkTheme()){
            binding.messageText.setText(Html.fromHtml("心动值达到1.0，拨打视频看看她真实的样子！<br/><font color='#FD4186'>立即拨打 ></font>"));
        }else{
            binding.messageText.setText(Html.fromHtml("心动值达到1.0，拨打视频看看她真实的样子！<br/><font color='#C06AFF'>立即拨打 ></font>"));
        }
        // The click always goes to EventBusHelper as a VideoCallEvent (the chat page calls), whether or not an item
        // click listener is set.
        binding.messageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusHelper.post(new Events.VideoCallEvent());
            }
        });
    }

    /**
     * Partial rebinds with payloads change nothing, so the item keeps the state of its last full
     * bind.
     */
    @Override
    public void bindData(ChatMessageBean data, int adapterPosition, @NonNull List<?> payloads) {
    }
}
