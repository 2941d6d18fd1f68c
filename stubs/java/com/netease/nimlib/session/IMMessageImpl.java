// Stand-in for the NetEase NIM IM SDK's message implementation (the app casts to it to set the time).
package com.netease.nimlib.session;

import com.netease.nimlib.StandInIm;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;
import java.util.UUID;

public class IMMessageImpl implements IMMessage {
    private String uuid;
    private long serverId;
    private String sessionId;
    private SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    private String fromAccount;
    private String fromNick;
    private MsgTypeEnum msgType = MsgTypeEnum.text;
    private int subtype;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private AttachStatusEnum attachStatus = AttachStatusEnum.def;
    private String content;
    private long time;
    private MsgAttachment attachment;
    private String attachStr;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> localExtension;
    private String callbackExtension;
    private boolean remoteRead;

    public static IMMessageImpl outgoing(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType) {
        IMMessageImpl m = new IMMessageImpl();
        m.uuid = UUID.randomUUID().toString().replace("-", "");
        m.sessionId = sessionId;
        m.sessionType = type != null ? type : SessionTypeEnum.P2P;
        m.msgType = msgType;
        m.fromAccount = StandInIm.get().getAccount();
        m.direct = MsgDirectionEnum.Out;
        m.status = MsgStatusEnum.sending;
        m.time = System.currentTimeMillis();
        return m;
    }

    public void setUuid(String uuid) { this.uuid = uuid; }
    public void setServerId(long serverId) { this.serverId = serverId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public void setSessionType(SessionTypeEnum sessionType) { this.sessionType = sessionType; }
    public void setMsgType(MsgTypeEnum msgType) { this.msgType = msgType; }
    public void setTime(long time) { this.time = time; }
    public void setFromNick(String nick) { this.fromNick = nick; }
    public void setAttachStr(String attachStr) { this.attachStr = attachStr; }
    public void setAttachStatus(AttachStatusEnum s) { this.attachStatus = s; }
    public void setCallbackExtension(String ext) { this.callbackExtension = ext; }
    public void setRemoteRead(boolean read) { this.remoteRead = read; }

    @Override public String getUuid() { return uuid; }
    @Override public long getServerId() { return serverId; }
    @Override public String getSessionId() { return sessionId; }
    @Override public SessionTypeEnum getSessionType() { return sessionType; }
    @Override public String getFromAccount() { return fromAccount; }
    @Override public String getFromNick() { return fromNick; }
    @Override public MsgTypeEnum getMsgType() { return msgType; }
    @Override public int getSubtype() { return subtype; }
    @Override public MsgStatusEnum getStatus() { return status; }
    @Override public MsgDirectionEnum getDirect() { return direct; }
    @Override public AttachStatusEnum getAttachStatus() { return attachStatus; }
    @Override public String getContent() { return content; }
    @Override public long getTime() { return time; }
    @Override public MsgAttachment getAttachment() { return attachment; }

    @Override
    public String getAttachStr() {
        if (attachStr != null) return attachStr;
        return attachment != null ? attachment.toJson(false) : null;
    }

    @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
    @Override public Map<String, Object> getLocalExtension() { return localExtension; }
    @Override public String getCallbackExtension() { return callbackExtension; }
    @Override public boolean isRemoteRead() { return remoteRead; }

    @Override public void setContent(String content) { this.content = content; }
    @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
    @Override public void setDirect(MsgDirectionEnum direct) { this.direct = direct; }
    @Override public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; this.attachStr = null; }
    @Override public void setSubtype(int subtype) { this.subtype = subtype; }
    @Override public void setRemoteExtension(Map<String, Object> ext) { this.remoteExtension = ext; }
    @Override public void setLocalExtension(Map<String, Object> ext) { this.localExtension = ext; }
    @Override public void setFromAccount(String account) { this.fromAccount = account; }

    @Override
    public boolean isTheSame(IMMessage message) {
        return message != null && uuid != null && uuid.equals(message.getUuid());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IMMessage && isTheSame((IMMessage) o);
    }

    @Override
    public int hashCode() {
        return uuid != null ? uuid.hashCode() : 0;
    }
}
