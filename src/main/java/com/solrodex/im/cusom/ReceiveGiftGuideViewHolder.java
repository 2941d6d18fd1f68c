/*
 * Shows a centered gray HTML tip from the message content, falling back to the "team_createTip"
 * remote-extension value when the content is blank. The row is hidden when both are blank. Tapping
 * the text posts a ShowGiftPanelEvent, but only while an item click listener is set. Exceptions
 * are printed and end the bind.
 */
package com.solrodex.im.cusom;

import android.text.Html;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import app.res.AppResources;
import app.support.EventBusHelper;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageTipViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;
import com.netease.yunxin.kit.corekit.im.IMKitClient;

import event.Events;

import java.util.Map;

public class ReceiveGiftGuideViewHolder extends ChatBaseMessageViewHolder {

    public static final String TAG = "ChatTipsMessageViewHolder";

    public ChatMessageTipViewHolderBinding binding;

    public ReceiveGiftGuideViewHolder(@NonNull ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void bindData(ChatMessageBean chatMessageBean, ChatMessageBean previousBean) {
        try {
            this.currentMessage = chatMessageBean;

            String content = getTipContent(chatMessageBean);
            // Whitespace-only content counts as blank and triggers the fallback.
            if (content == null || content.trim().isEmpty()) {
                Map<String, Object> ext = chatMessageBean.getMessageData().getMessage().getRemoteExtension();
                if (ext != null && ext.get("team_createTip") != null) {
                    content = ext.get("team_createTip").toString();
                }
            }
            if (content != null && !content.trim().isEmpty()) {
                binding.getRoot().setVisibility(View.VISIBLE);
                // Color and size are reapplied on every visible bind, so a reused view always gets
                // this styling.
                binding.messageText.setTextColor(IMKitClient.getApplicationContext().getResources().getColor(AppResources.Color2.color_666666));
                binding.messageText.setTextSize(14);
                binding.messageText.setText(Html.fromHtml(content));
                binding.messageText.setGravity(Gravity.CENTER);
            } else {
                // Collapses the row; the visible branch undoes this when the holder is reused for
                // a message with text.
                binding.getRoot().setVisibility(View.GONE);
            }

            // The listener is attached even when the row is hidden, and it is replaced on each
            // bind.
            binding.messageText.setOnClickListener(v -> {
                // The listener itself is not called; its presence only decides whether the event
                // is posted.
                if(itemClickListener != null) {
                    EventBusHelper.post(new Events.ShowGiftPanelEvent());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Primary text source; the fallback is used only when this returns null or blank.
     */
    public String getTipContent(ChatMessageBean data) {
        return data.getMessageData().getMessage().getContent();
    }

    @Override
    public boolean isNoticeView() {
        return super.isNoticeView();
    }

    /**
     * The only constructor that assigns binding, which bindData writes through.
     */
    public ReceiveGiftGuideViewHolder(ChatMessageTipViewHolderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
