// Stand-in for the NetEase YunXin IM UIKit (chatkit): read-receipt detail of a team message.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;

import java.util.List;

public class IMTeamMsgAckInfo {
    private final TeamMsgAckInfo info;

    private IMTeamMsgAckInfo(TeamMsgAckInfo info) {
        this.info = info;
    }

    public static IMTeamMsgAckInfo createIMTeamMsgAckInfo(TeamMsgAckInfo info) {
        return info == null ? null : new IMTeamMsgAckInfo(info);
    }

    public List<String> getAckAccountList() { return info.getAckAccountList(); }
    public List<String> getUnAckAccountList() { return info.getUnAckAccountList(); }
}
