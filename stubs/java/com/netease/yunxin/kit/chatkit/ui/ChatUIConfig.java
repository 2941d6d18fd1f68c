// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): the chat page's UI config; chatInputMenu holds the input
// bar's action list (null means the default actions).
package com.netease.yunxin.kit.chatkit.ui;

import java.util.ArrayList;
import java.util.List;

public class ChatUIConfig {
    public List<String> chatInputMenu = new ArrayList<>();
}
