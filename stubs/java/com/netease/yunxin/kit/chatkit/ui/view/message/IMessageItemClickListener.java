// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): taps inside chat message rows, handled by the chat fragment.
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.view.View;

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

public interface IMessageItemClickListener {
    default boolean onMessageClick(View view, int position, ChatMessageBean message) {
        return false;
    }

    default void onSendQuickMessage(View view, int position, ChatMessageBean message, String text) {
    }

    default void onOpenLocationPermissionClick() {
    }
}
