/*
 * Pairs a team, a nullable member, and a stick-top flag defaulting false.
 */
package com.netease.yunxin.kit.chatkit.model

import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember

class TeamWithCurrentMember(
    val team: Team,
    val teamMember: TeamMember?,
    val isStickTop: Boolean = false
)
