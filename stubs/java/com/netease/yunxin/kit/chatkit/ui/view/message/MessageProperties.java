// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): display properties of chat message rows; -1 (the default)
// means "not set", so rows keep their own text colours.
package com.netease.yunxin.kit.chatkit.ui.view.message;

public class MessageProperties {
    public int messageTextColor = -1;
    public int otherMessageTextColor = -1;

    public int getMessageTextColor() {
        return messageTextColor;
    }

    public int getOtherMessageTextColor() {
        return otherMessageTextColor;
    }
}
