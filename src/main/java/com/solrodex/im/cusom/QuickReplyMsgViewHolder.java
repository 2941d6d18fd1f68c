/*
 * Shows up to two quick-reply suggestions read from QuickReplyManager, each with its own send
 * button, plus a change button that reads the list again. Sending passes the text currently shown
 * in the row, together with the holder's position and current message, to
 * itemClickListener.onSendQuickMessage. Listeners are attached once, in the constructor that
 * receives the reply binding.
 */
package com.solrodex.im.cusom;

import android.view.View;

import androidx.annotation.NonNull;

import com.solrodex.im.databinding.ViewImQuickReplyMsgBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

import java.util.List;

import quickreply.QuickReplyManager;

/**
 * 快捷回复消息
 */
public class QuickReplyMsgViewHolder extends ChatBaseMessageViewHolder {

    public ViewImQuickReplyMsgBinding binding;

    public QuickReplyMsgViewHolder(@NonNull ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public void bindData(ChatMessageBean chatMessageBean, ChatMessageBean previousBean) {
        this.currentMessage = chatMessageBean;
        this.currentMessage.getMessageData();

        refreshReplies();

    }

    public final void refreshReplies() {

        // The list is used without a null check, so the manager must return a list even when it
        // has no replies.
        List<String> replies = QuickReplyManager.INSTANCE.getReplies();
        // Zero, one and two replies each set both groups; a list of three or more matches no
        // branch, so the groups keep their previous visibility and text.
        if (replies.isEmpty()) {
            binding.groupMessage1.setVisibility(View.GONE);
            binding.groupMessage2.setVisibility(View.GONE);
        }else if(replies.size() == 1) {
            binding.groupMessage1.setVisibility(View.VISIBLE);
            binding.groupMessage2.setVisibility(View.GONE);
            binding.tvMessage1.setText(replies.get(0));
        } else if (replies.size() == 2) {
            binding.groupMessage1.setVisibility(View.VISIBLE);
            binding.groupMessage2.setVisibility(View.VISIBLE);
            binding.tvMessage1.setText(replies.get(0));
            binding.tvMessage2.setText(replies.get(1));
        }
    }



    @Override
    public void bindData(ChatMessageBean data, int position, @NonNull List<?> payloads) {

    }

    public QuickReplyMsgViewHolder(ViewImQuickReplyMsgBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        // Listeners are set once here, so position and currentMessage are read at click time, not
        // at binding time.
        binding.tvSend1.setOnClickListener(v -> {sendFirstReply(v);});
        binding.tvSend2.setOnClickListener(v -> {sendSecondReply(v);});
        binding.changeBtn.setOnClickListener(this::onRefreshClick);
    }

    private void sendFirstReply(View v) {
        if (itemClickListener != null) {
            // Sends the displayed text, so what the user sees is what gets sent even after a
            // refresh.
            itemClickListener.onSendQuickMessage(binding.tvMessage1, position, currentMessage, binding.tvMessage1.getText().toString());
        }
    }

    private void sendSecondReply(View v) {
        if (itemClickListener != null) {
            itemClickListener.onSendQuickMessage(binding.tvMessage2, position, currentMessage, binding.tvMessage2.getText().toString());
        }
    }

    private void onRefreshClick(View v) {
        // Reads the manager's list again; the shown replies change only if the manager now returns
        // different entries.
        refreshReplies();
    }
}
