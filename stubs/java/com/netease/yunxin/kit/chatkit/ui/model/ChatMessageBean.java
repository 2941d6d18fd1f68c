// Stand-in for the NetEase YunXin IM UIKit (chatkit-ui): one row of the chat message list.
package com.netease.yunxin.kit.chatkit.ui.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.ChatMessageType;

import org.json.JSONObject;

import java.io.Serializable;

public class ChatMessageBean implements Serializable {
    private final IMMessageInfo messageData;
    private int viewType;

    public ChatMessageBean(IMMessageInfo messageData) {
        this.messageData = messageData;
        MsgTypeEnum t = messageData != null && messageData.getMessage() != null ? messageData.getMessage().getMsgType() : MsgTypeEnum.text;
        switch (t) {
            case image: viewType = ChatMessageType.NORMAL_MESSAGE_VIEW_TYPE_IMAGE; break;
            case audio: viewType = ChatMessageType.NORMAL_MESSAGE_VIEW_TYPE_AUDIO; break;
            case video: viewType = ChatMessageType.NORMAL_MESSAGE_VIEW_TYPE_VIDEO; break;
            case tip: viewType = ChatMessageType.TIP_MESSAGE_VIEW_TYPE; break;
            case custom: viewType = customType(messageData.getMessage().getAttachStr()); break;
            default: viewType = ChatMessageType.NORMAL_MESSAGE_VIEW_TYPE_TEXT;
        }
    }

    /** A custom message's view type is the int "type" of its attachment JSON, else CUSTOM_MESSAGE_VIEW_TYPE. */
    private static int customType(String attach) {
        try {
            return new JSONObject(attach).getInt("type");
        } catch (Exception e) {
            return ChatMessageType.CUSTOM_MESSAGE_VIEW_TYPE;
        }
    }

    public IMMessageInfo getMessageData() { return messageData; }
    public int getViewType() { return viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }

    public boolean isSameMessage(ChatMessageBean other) {
        return other != null && messageData != null && messageData.equals(other.messageData);
    }
}
