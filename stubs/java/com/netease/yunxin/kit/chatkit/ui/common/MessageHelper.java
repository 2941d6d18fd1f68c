// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): message helpers.
package com.netease.yunxin.kit.chatkit.ui.common;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

public class MessageHelper {
    public static boolean isReceivedMessage(ChatMessageBean bean) {
        return bean != null && bean.getMessageData() != null && bean.getMessageData().getMessage() != null
                && bean.getMessageData().getMessage().getDirect() == MsgDirectionEnum.In;
    }
}
