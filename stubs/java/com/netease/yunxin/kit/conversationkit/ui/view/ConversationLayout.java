// Stand-in for the NetEase YunXin IM UIKit (conversationkit-ui): the conversation page body: title bar, a
// connection-error line, the list and an empty view.
package com.netease.yunxin.kit.conversationkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yunxin.kit.common.ui.widgets.TitleBarView;

public class ConversationLayout extends LinearLayout {
    private final TitleBarView titleBar;
    private final TextView errorTextView;
    private final ConversationView conversationView;
    private final TextView emptyView;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarView(context);
        errorTextView = new TextView(context);
        errorTextView.setVisibility(GONE);
        conversationView = new ConversationView(context);
        emptyView = new TextView(context);
        emptyView.setText("暂无会话");
        emptyView.setVisibility(GONE);
        addView(titleBar);
        addView(errorTextView);
        addView(emptyView);
        addView(conversationView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TitleBarView getTitleBar() { return titleBar; }
    public TextView getErrorTextView() { return errorTextView; }
    public ConversationView getConversationView() { return conversationView; }
    public void setEmptyViewVisible(int visibility) { emptyView.setVisibility(visibility); }
}
