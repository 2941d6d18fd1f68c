// Stand-in for the NetEase YunXin IM UIKit (conversationkit-ui): one row of the conversation list; a tap opens
// the P2P chat page (imkit://chat/p2pChat.page) with chat_account_id = the contact.
package com.netease.yunxin.kit.conversationkit.ui.model;

import com.netease.yunxin.kit.chatkit.model.ConversationInfo;
import com.netease.yunxin.kit.common.ui.viewholder.BaseBean;

public class ConversationBean extends BaseBean {
    public static final String P2P_CHAT_PAGE = "imkit://chat/p2pChat.page";
    public static final String PARAM_KEY = "chat_account_id";

    public ConversationInfo infoData;

    public ConversationBean(ConversationInfo data) {
        this.infoData = data;
        this.router = P2P_CHAT_PAGE;
        this.paramKey = PARAM_KEY;
        this.param = data != null ? data.getContactId() : null;
    }
}
