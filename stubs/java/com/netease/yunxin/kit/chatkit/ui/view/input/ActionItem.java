// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): one action of the chat input bar: its name (what the
// page's onCustomActionClick receives) and the word its button shows.
package com.netease.yunxin.kit.chatkit.ui.view.input;

public class ActionItem {
    public final String action;
    public final String title;

    public ActionItem(String action, String title) {
        this.action = action;
        this.title = title;
    }
}
