/*
 * Tips row that replaces the tip text for messages of subtype 3 and otherwise uses the parent's
 * text. isNoticeView returns true for every row.
 */
package com.solrodex.im.ui.vh;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.nimlib.sdk.msg.model.NIMMessage;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatTipsMessageViewHolder;
import com.zebra.common.model.UserInfo;

import com.sankuai.waimai.router.Router;

import app.chat.UserRepository;

public class CustomChatTipsMessageViewHolder extends ChatTipsMessageViewHolder {
    public CustomChatTipsMessageViewHolder(@NonNull ChatBaseMessageViewHolderBinding binding, int viewType) {
        super(binding, viewType);
    }

    @Override
    public String getTipContent(ChatMessageBean messageBean) {
        NIMMessage message = messageBean.getMessageData().getMessage();
        if (message.getSubtype()==3){
            String fromAccount = message.getFromAccount();
            UserRepository userRepository=Router.getService(UserRepository.class);
            UserInfo info = userRepository.getCurrentUser();
            // The sender account is compared as a string with the current user's uid. The first
            // text appears only when the current user sent the message and isMan is true. In every
            // other subtype 3 case, including when there is no current user, the second text is
            // returned.
            if (info!=null && TextUtils.equals(String.valueOf(info.getUid()),fromAccount)){
                if (info.isMan()){
                    return "我对你有一点点心动";
                }
            }
            return "他心动了你，主动回复消息增进感情吧";
        }
        return super.getTipContent(messageBean);
    }

    @Override
    public boolean isNoticeView() {
        return true;
    }
}
