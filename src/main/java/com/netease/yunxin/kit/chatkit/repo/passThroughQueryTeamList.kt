/*
 * Returns the given team list unchanged, and null stays null, with nothing awaited.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.Team

private suspend fun passThroughQueryTeamList(teams: List<Team>?): List<Team>? = teams
