// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): view types of the chat message list.
package com.netease.yunxin.kit.chatkit.ui;

public class ChatMessageType {
    public static final int NORMAL_MESSAGE_VIEW_TYPE_TEXT = 1;
    public static final int NORMAL_MESSAGE_VIEW_TYPE_IMAGE = 2;
    public static final int NORMAL_MESSAGE_VIEW_TYPE_AUDIO = 3;
    public static final int NORMAL_MESSAGE_VIEW_TYPE_VIDEO = 4;
    public static final int TIP_MESSAGE_VIEW_TYPE = 5;
    public static final int CUSTOM_MESSAGE_VIEW_TYPE = 100;
}
