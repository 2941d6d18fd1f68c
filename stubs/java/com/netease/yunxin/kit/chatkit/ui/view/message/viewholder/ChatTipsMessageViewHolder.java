// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): a centred tip row; getTipContent gives its text.
package com.netease.yunxin.kit.chatkit.ui.view.message.viewholder;

import androidx.annotation.NonNull;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

public class ChatTipsMessageViewHolder extends ChatBaseMessageViewHolder {

    public ChatTipsMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding viewBinding, int viewType) {
        super(viewBinding, viewType);
    }

    @Override
    public boolean isNoticeView() {
        return true;
    }

    public String getTipContent(ChatMessageBean messageBean) {
        return messageBean != null && messageBean.getMessageData() != null ? messageBean.getMessageData().getMessage().getContent() : null;
    }

    @Override
    public void bindData(ChatMessageBean data, ChatMessageBean lastMessage) {
        super.bindData(data, lastMessage);
        if (textHolder != null) textHolder.text.setText(getTipContent(data));
    }
}
