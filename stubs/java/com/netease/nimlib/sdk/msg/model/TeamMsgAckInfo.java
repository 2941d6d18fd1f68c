// Stand-in for the NetEase NIM IM SDK: read-receipt detail of a team message (teams are not used here).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeamMsgAckInfo implements Serializable {
    private String teamId;
    private String msgId;
    private final List<String> ackAccountList = new ArrayList<>();
    private final List<String> unAckAccountList = new ArrayList<>();

    public String getTeamId() { return teamId; }
    public String getMsgId() { return msgId; }
    public List<String> getAckAccountList() { return ackAccountList; }
    public List<String> getUnAckAccountList() { return unAckAccountList; }
}
