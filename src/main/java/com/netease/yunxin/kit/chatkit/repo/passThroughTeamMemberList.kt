/*
 * Returns the given member list unchanged, and null stays null, with nothing awaited.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.TeamMember

private suspend fun passThroughTeamMemberList(members: List<TeamMember>?): List<TeamMember>? = members
