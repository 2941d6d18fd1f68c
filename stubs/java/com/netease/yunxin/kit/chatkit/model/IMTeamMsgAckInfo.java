// Stand-in for the NetEase YunXin IM UIKit (chatkit): read-receipt detail of a team message.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;

import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class IMTeamMsgAckInfo {
    private final TeamMsgAckInfo info;
    private final List<UserInfo> ackUserInfoList = new ArrayList<>();
    private final List<UserInfo> unAckUserInfoList = new ArrayList<>();

    private IMTeamMsgAckInfo(TeamMsgAckInfo info) {
        this.info = info;
    }

    public static IMTeamMsgAckInfo createIMTeamMsgAckInfo(TeamMsgAckInfo info) {
        return info == null ? null : new IMTeamMsgAckInfo(info);
    }

    public List<String> getAckAccountList() { return info.getAckAccountList(); }
    public List<String> getUnAckAccountList() { return info.getUnAckAccountList(); }
    /** The users of the accounts that read / have not read the message, filled by the caller. */
    public List<UserInfo> getAckUserInfoList() { return ackUserInfoList; }
    public List<UserInfo> getUnAckUserInfoList() { return unAckUserInfoList; }
}
