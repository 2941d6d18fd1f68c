// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): the chat page's UI config, handed to the kit with
// ChatKitClient.setChatUIConfig; chatInputMenu holds the input bar's actions (each shown as a button whose tap
// reaches the page's onCustomActionClick with the action's name).
package com.netease.yunxin.kit.chatkit.ui;

import com.netease.yunxin.kit.chatkit.ui.view.input.ActionItem;

import java.util.ArrayList;
import java.util.List;

public class ChatUIConfig {
    public List<ActionItem> chatInputMenu = new ArrayList<>();
}
