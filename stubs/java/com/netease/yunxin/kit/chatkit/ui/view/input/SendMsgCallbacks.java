// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): holds the pre-send answer callback, so that
// MessageBottomLayout.SendMsgAsyncCallback and ChatBaseFragment.SendMsgAsyncCallback name one type.
package com.netease.yunxin.kit.chatkit.ui.view.input;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface SendMsgCallbacks {
    /** Asked before a message goes out; it answers through the callback whether it may be sent. */
    interface SendMsgAsyncCallback {
        void onEnableSendMsg(boolean enable, IMMessage sendingMessage, int count, int code, String key, String extras);
    }
}
