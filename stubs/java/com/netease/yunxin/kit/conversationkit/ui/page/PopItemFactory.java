// Stand-in for the NetEase YunXin IM UIKit (conversationkit-ui): the items of the conversation page's "+" drop-down
// (add friend, create a group). This app has no friend or team pages, so each item is a plain label.
package com.netease.yunxin.kit.conversationkit.ui.page;

import android.content.Context;
import android.widget.TextView;

import com.netease.yunxin.kit.common.ui.widgets.ContentListPopView;

public final class PopItemFactory {
    private PopItemFactory() {
    }

    private static ContentListPopView.Item item(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        return new ContentListPopView.Item(view);
    }

    public static ContentListPopView.Item getAddFriendItem(Context context) {
        return item(context, "add friend");
    }

    public static ContentListPopView.Item getCreateGroupTeamItem(Context context, int memberLimit) {
        return item(context, "create group");
    }

    public static ContentListPopView.Item getCreateAdvancedTeamItem(Context context, int memberLimit) {
        return item(context, "create advanced group");
    }
}
