/*
 * Shows a fixed two-line HTML tip whose trailing link text is colored according to the channel
 * check; the text itself is the same on both branches. Binding is assigned only by the constructor
 * that takes the tip binding, and bindData writes through it.
 */
package com.solrodex.im.cusom;

import android.text.Html;

import androidx.annotation.NonNull;

import app.support.EventBusHelper;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageTipViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

import event.Events;

import java.util.List;

import app.channel.ChannelHelper;

/**
 * Tip row shown when the other side cannot reply. Tapping it hands a new MatchEvent to
 * EventBusHelper.post.
 */
public class NoAcceptViewHolder extends ChatBaseMessageViewHolder {

    public ChatMessageTipViewHolderBinding binding;

    public NoAcceptViewHolder(@NonNull ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void bindData(ChatMessageBean chatMessageBean, ChatMessageBean previousBean) {
        // Keeps the bound message in the base class field; none of the displayed content depends
        // on it.
        this.currentMessage = chatMessageBean;
        this.currentMessage.getMessageData();

        // Only the font color of the link line differs between channels.
        if (ChannelHelper.INSTANCE.isAlternateChannel()) {
            binding.messageText.setText(Html.fromHtml("对方暂不方便回复，已为您匹配新的缘分！<br/>"
                    + "<font color='#FD4186'>"
                    + "去看看 " + "></font>"));
        }else {
            binding.messageText.setText(Html.fromHtml("对方暂不方便回复，已为您匹配新的缘分！<br/>"
                    + "<font color='#C06AFF'>"
                    + "去看看 " + "></font>"));
        }

        // The listener is set on every bind, replacing the previous one rather than adding to it.
        binding.messageText.setOnClickListener(v -> {
            EventBusHelper.post(new Events.MatchEvent());
        });

    }

    /**
     * Partial-update binds do nothing, so the row keeps what the full bind set.
     */
    @Override
    public void bindData(ChatMessageBean data, int position, @NonNull List<?> payloads) {

    }

    public NoAcceptViewHolder(ChatMessageTipViewHolderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
