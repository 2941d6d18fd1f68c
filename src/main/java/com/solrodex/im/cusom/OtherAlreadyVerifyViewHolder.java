/*
 * Shows a centered HTML tip taken from the message content, falling back to the "team_createTip"
 * value in the remote extension when the content is blank. When both sources are blank, the whole
 * row is hidden. Any exception is printed and leaves the views as they were.
 */
package com.solrodex.im.cusom;

import android.text.Html;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageOtherAlreadyVerifyViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

import java.util.Map;

public class OtherAlreadyVerifyViewHolder extends ChatBaseMessageViewHolder {

    public static final String TAG = "ChatTipsMessageViewHolder";

    public ChatMessageOtherAlreadyVerifyViewHolderBinding binding;

    public OtherAlreadyVerifyViewHolder(@NonNull ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void bindData(ChatMessageBean chatMessageBean, ChatMessageBean previousBean) {
        try {
            this.currentMessage = chatMessageBean;

            String content = getTipContent(chatMessageBean);
            // Trimming means content that is only whitespace, e.g. "  ", also triggers the
            // fallback.
            if (content == null || content.trim().isEmpty()) {
                Map<String, Object> ext = chatMessageBean.getMessageData().getMessage().getRemoteExtension();
                // The extension value may be any type; toString turns it into text.
                if (ext != null && ext.get("team_createTip") != null) {
                    content = ext.get("team_createTip").toString();
                }
            }
            // The same trimmed-blank test is applied after the fallback, so a blank extension
            // value also hides the row.
            if (content != null && !content.trim().isEmpty()) {
                binding.messageText.setText(Html.fromHtml(content));
                binding.messageText.setGravity(Gravity.CENTER);
                binding.getRoot().setVisibility(View.VISIBLE);
            } else {
                // Hiding the root collapses the row; the visible branch restores it when the
                // holder is reused.
                binding.getRoot().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplies the primary text; the extension fallback applies only when this returns null or
     * blank.
     */
    public String getTipContent(ChatMessageBean data) {
        return data.getMessageData().getMessage().getContent();
    }

    @Override
    public boolean isNoticeView() {
        return super.isNoticeView();
    }

    /**
     * Assigns binding, which bindData relies on.
     */
    public OtherAlreadyVerifyViewHolder(ChatMessageOtherAlreadyVerifyViewHolderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
