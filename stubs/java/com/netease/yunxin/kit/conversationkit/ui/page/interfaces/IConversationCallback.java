// Stand-in for the NetEase YunXin IM UIKit (conversationkit-ui): tells the host page the list's unread count.
package com.netease.yunxin.kit.conversationkit.ui.page.interfaces;

public interface IConversationCallback {
    void updateUnreadCount(int count);
}
