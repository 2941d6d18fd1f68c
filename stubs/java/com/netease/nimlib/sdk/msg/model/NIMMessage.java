// Stand-in for the NetEase NIM IM SDK: the read-only view of a message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

/**
 * Lacks SDK getters such as getPushContent and getConfig.
 */
public interface NIMMessage extends Serializable {
    String getUuid();
    long getServerId();
    String getSessionId();
    SessionTypeEnum getSessionType();
    String getFromAccount();
    String getFromNick();
    MsgTypeEnum getMsgType();
    int getSubtype();
    MsgStatusEnum getStatus();
    MsgDirectionEnum getDirect();
    AttachStatusEnum getAttachStatus();
    String getContent();
    long getTime();
    MsgAttachment getAttachment();
    String getAttachStr();
    Map<String, Object> getRemoteExtension();
    Map<String, Object> getLocalExtension();
    String getCallbackExtension();
    boolean isRemoteRead();
}
