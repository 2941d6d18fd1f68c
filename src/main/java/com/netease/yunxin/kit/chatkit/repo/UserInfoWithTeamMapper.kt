/*
 * Wraps a team member in a UserInfoWithTeam whose only supplied value is that member as team info.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam

private object UserInfoWithTeamMapper : (TeamMember) -> UserInfoWithTeam {
    override fun invoke(source: TeamMember): UserInfoWithTeam = UserInfoWithTeam(teamInfo = source)
}
