// Stand-in for the NetEase YunXin IM UIKit (chatkit): a NIM message as the chat list holds it.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.io.Serializable;

public class IMMessageInfo implements Serializable {
    private final IMMessage message;
    private UserInfo fromUser;

    public IMMessageInfo(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() { return message; }
    public UserInfo getFromUser() { return fromUser; }
    public void setFromUser(UserInfo fromUser) { this.fromUser = fromUser; }

    @Override
    public boolean equals(Object o) {
        return o instanceof IMMessageInfo && message != null && message.isTheSame(((IMMessageInfo) o).message);
    }

    @Override
    public int hashCode() {
        return message != null && message.getUuid() != null ? message.getUuid().hashCode() : 0;
    }
}
