// Stand-in for the NetEase NIM IM SDK: result of a team query.
package com.netease.nimlib.sdk.team.model;

import java.util.ArrayList;
import java.util.List;

public class TeamInfoResult {
    private final List<Team> teams = new ArrayList<>();
    private final List<String> failedTeamIds = new ArrayList<>();

    public List<Team> getTeamInfoList() { return teams; }
    public List<String> getFailedTeamIds() { return failedTeamIds; }
}
