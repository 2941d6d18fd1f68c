// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): the kit's entry that holds the app's chat page config.
package com.netease.yunxin.kit.chatkit.ui;

public class ChatKitClient {
    private static ChatUIConfig chatUIConfig;

    public static void setChatUIConfig(ChatUIConfig config) {
        chatUIConfig = config;
    }

    public static ChatUIConfig getChatUIConfig() {
        return chatUIConfig;
    }
}
