// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): the chat page body. It inflates the tree's chat_view_layout
// (ChatViewLayoutBinding: title bar, message list, input bar, quick-message strip, free-message and heart tips) and
// gives the page access to those parts.
package com.netease.yunxin.kit.chatkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixdeza.imkit_comon.view.CustomIMChatTitleBar;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatViewLayoutBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.input.MessageBottomLayout;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.zebra.common.model.CustomMessage;

import java.util.Collections;
import java.util.List;

/**
 * The stub body only hands out the parts of its inflated layout and passes appends and scrolls on
 * to the message list; setNetWorkState only stores the number and shows the notice bar for any
 * value but 0.
 */
public class ChatView extends LinearLayout {
    private final ChatViewLayoutBinding binding;
    private QuickMsgAdapter quickMsgAdapter;
    private int netWorkState;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = ChatViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ChatViewLayoutBinding getBinding() { return binding; }
    public CustomIMChatTitleBar getCustomIMChatTitleBar() { return binding.customTitleBar; }
    public MessageBottomLayout getInputView() { return binding.inputView; }
    public ChatMessageListView getMessageListView() { return binding.messageView; }
    public View getRechargeButton() { return binding.imFreeMsgRecharge; }

    public void appendMessage(ChatMessageBean bean) {
        binding.messageView.appendMessageList(Collections.singletonList(bean));
    }

    public void appendMessageList(List<ChatMessageBean> beans) {
        binding.messageView.appendMessageList(beans);
    }

    public void addMessageListForward(List<ChatMessageBean> beans) {
        binding.messageView.addMessagesForward(beans);
    }

    public void scrollToEnd() {
        binding.messageView.scrollToEnd();
    }

    public void showFreeMsgTips(boolean show) {
        binding.imFreeMsgTips.setVisibility(show ? VISIBLE : GONE);
    }

    public void setFreeMsgTip(String text) {
        binding.imFreeMsgCountTv.setText(text);
    }

    public void setFreeHeartTip(String tip) {
        binding.tvHeartTip.setText(tip);
        binding.heartTip.setVisibility(tip == null || tip.isEmpty() ? GONE : VISIBLE);
    }

    public void hideFreeHeartTip() {
        binding.heartTip.setVisibility(GONE);
    }

    public void showNextUnreadTip(boolean show) {
        binding.cvNextUnread.setVisibility(show ? VISIBLE : GONE);
    }

    /** The connection state; anything but 0 shows the notice bar. */
    public void setNetWorkState(int state) {
        netWorkState = state;
        binding.tvNotification.setVisibility(state == 0 ? GONE : VISIBLE);
    }

    public int getNetWorkState() { return netWorkState; }

    public void setupQuickMsg(List<CustomMessage> list, View.OnClickListener onClose,
                              QuickMsgAdapter.OnQuickMsgClickListener onClick) {
        if (quickMsgAdapter == null) {
            quickMsgAdapter = new QuickMsgAdapter();
            binding.chatViewQuickMsg.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.chatViewQuickMsg.setAdapter(quickMsgAdapter);
        }
        quickMsgAdapter.setOnQuickMsgClickListener(onClick);
        quickMsgAdapter.refresh(list);
        binding.quickMsgClose.setOnClickListener(onClose);
    }

    public void showQuickMsg(boolean show) {
        binding.chatViewQuickMsgRoot.setVisibility(show ? VISIBLE : GONE);
    }

    public TextView getInputTipView() { return binding.tvInputTip; }
}
