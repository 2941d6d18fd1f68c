/*
 * Returns the given team unchanged, so a null team yields null.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.Team

suspend fun fetchTeamInfo(team: Team?): Team? {
  return team
}
