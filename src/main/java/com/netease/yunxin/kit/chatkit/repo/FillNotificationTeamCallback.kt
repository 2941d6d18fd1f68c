/*
 * Attaches team records to a list of system notifications. It pairs with the user-info handler:
 * both share the fetchUserInfo and fetchTeamInfo flags, so the whole verifyList is reported only
 * by whichever handler finishes second.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.TeamInfoResult
import com.netease.yunxin.kit.chatkit.utils.DefaultCallback
import com.netease.yunxin.kit.corekit.im.model.SystemMessageInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import kotlin.jvm.internal.Ref

// Fills the target team of the notifications; reports the list if user info is already done.
private class FillNotificationTeamCallback(
  private val callback: FetchCallback<List<SystemMessageInfo>>,
  private val fetchUserInfo: Ref.BooleanRef,
  private val verifyList: List<SystemMessageInfo>,
  private val fetchTeamInfo: Ref.BooleanRef,
  private val teamVerifyList: List<SystemMessageInfo>,
) : DefaultCallback<TeamInfoResult>(callback) {

  override fun onSuccess(teamInfoResult: TeamInfoResult?) {
    // Only entries in teamVerifyList are filled, matched by team id against targetId.
    teamInfoResult?.teamInfoList?.forEach { team ->
      teamVerifyList.forEach { systemMessageInfo ->
        if (team.id == systemMessageInfo.targetId) {
          systemMessageInfo.targetTeam = team
        }
      }
    }
    // The check comes before this handler sets its own flag. If team info arrives first, the user
    // handler does the reporting.
    if (fetchUserInfo.element) {
      callback.onSuccess(verifyList)
    }
    fetchTeamInfo.element = true
  }
}
