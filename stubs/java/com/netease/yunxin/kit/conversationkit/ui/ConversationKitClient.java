// Stand-in for the NetEase YunXin IM UIKit (conversationkit-ui): holds the conversation list's UI configuration.
package com.netease.yunxin.kit.conversationkit.ui;

public class ConversationKitClient {
    private static ConversationUIConfig conversationUIConfig;

    public static ConversationUIConfig getConversationUIConfig() {
        return conversationUIConfig;
    }

    public static void setConversationUIConfig(ConversationUIConfig config) {
        conversationUIConfig = config;
    }
}
