// Stand-in for the NetEase NIM IM SDK's recent-contact entry: the last message of a session and its unread count.
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Map;

public class RecentContactImpl implements RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private IMMessage last;
    private MsgStatusEnum status;
    private int unread;
    private long tag;
    private Map<String, Object> extension;

    public RecentContactImpl(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    public void setLastMessage(IMMessage m) { last = m; status = m != null ? m.getStatus() : null; }
    public IMMessage getLastMessage() { return last; }
    public void setUnreadCount(int n) { unread = n; }

    @Override public String getContactId() { return contactId; }
    @Override public String getFromAccount() { return last != null ? last.getFromAccount() : null; }
    @Override public String getFromNick() { return last != null ? last.getFromNick() : null; }
    @Override public SessionTypeEnum getSessionType() { return sessionType; }
    @Override public String getRecentMessageId() { return last != null ? last.getUuid() : null; }
    @Override public MsgTypeEnum getMsgType() { return last != null ? last.getMsgType() : MsgTypeEnum.undef; }
    @Override public MsgStatusEnum getMsgStatus() { return last != null ? last.getStatus() : status; }
    @Override public void setMsgStatus(MsgStatusEnum s) { status = s; if (last != null) last.setStatus(s); }
    @Override public int getUnreadCount() { return unread; }
    @Override public String getContent() { return last != null ? last.getContent() : null; }
    @Override public long getTime() { return last != null ? last.getTime() : 0; }
    @Override public MsgAttachment getAttachment() { return last != null ? last.getAttachment() : null; }
    @Override public void setTag(long tag) { this.tag = tag; }
    @Override public long getTag() { return tag; }
    @Override public Map<String, Object> getExtension() { return extension; }
    @Override public void setExtension(Map<String, Object> extension) { this.extension = extension; }
}
