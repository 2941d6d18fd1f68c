// Stand-in for the NetEase YunXin IM UIKit (conversationkit-ui): what the app may set on the conversation list
// (click handlers, comparator, view-holder factory, title bar, row background, a layout customiser).
package com.netease.yunxin.kit.conversationkit.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.netease.yunxin.kit.chatkit.model.ConversationInfo;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.conversationkit.ui.view.ConversationLayout;

import java.util.Comparator;

public class ConversationUIConfig {
    public static final int INT_DEFAULT_NULL = -1;

    public ItemClickListener itemClickListener;
    public View.OnClickListener titleBarLeftClick;
    public View.OnClickListener titleBarRightClick;
    public View.OnClickListener titleBarRight2Click;
    public int teamMemberLimit = INT_DEFAULT_NULL;
    public Comparator<ConversationInfo> conversationComparator;
    public IConversationFactory conversationFactory;
    public boolean showTitleBar = true;
    public boolean showTitleBarLeftIcon = true;
    public boolean showTitleBarRightIcon = true;
    public boolean showTitleBarRight2Icon = true;
    public String titleBarTitle;
    public int titleBarTitleColor = INT_DEFAULT_NULL;
    public int titleBarLeftRes = INT_DEFAULT_NULL;
    public int titleBarRightRes = INT_DEFAULT_NULL;
    public int titleBarRight2Res = INT_DEFAULT_NULL;
    public Drawable itemBackground;
    public ILayoutCustom customLayout;

    /** Each answers whether it consumed the tap; false lets the list do its default. */
    public interface ItemClickListener {
        default boolean onClick(Context context, ConversationBean data, int position) { return false; }
        default boolean onLongClick(Context context, ConversationBean data, int position) { return false; }
        default boolean onAvatarClick(Context context, ConversationBean data, int position) { return false; }
        default boolean onAvatarLongClick(Context context, ConversationBean data, int position) { return false; }
    }

    public interface ILayoutCustom {
        void customizeConversationLayout(ConversationLayout layout);
    }
}
