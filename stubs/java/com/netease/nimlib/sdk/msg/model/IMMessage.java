// Stand-in for the NetEase NIM IM SDK: a message (made by MessageBuilder, or received).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

import java.util.Map;

/**
 * Lacks SDK setters such as setPushContent and setConfig.
 */
public interface IMMessage extends NIMMessage {
    void setContent(String content);
    void setStatus(MsgStatusEnum status);
    void setDirect(MsgDirectionEnum direct);
    void setAttachment(MsgAttachment attachment);
    void setSubtype(int subtype);
    void setRemoteExtension(Map<String, Object> remoteExtension);
    void setLocalExtension(Map<String, Object> localExtension);
    void setFromAccount(String account);
    boolean isTheSame(IMMessage message);
}
