/*
 * Builds a team receipt detail from raw ack info, then looks up users for the read and unread
 * accounts in one batch and attaches them.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo
import com.netease.yunxin.kit.chatkit.model.IMTeamMsgAckInfo

suspend fun fetchTeamMessageReceiptDetail(ackInfo: TeamMsgAckInfo?): IMTeamMsgAckInfo? {
  val imAckInfo = IMTeamMsgAckInfo.createIMTeamMsgAckInfo(ackInfo) ?: return null
  val accountList = mutableListOf<String>()
  accountList.addAll(imAckInfo.ackAccountList)
  accountList.addAll(imAckInfo.unAckAccountList)
  // One lookup serves both lists; accounts missing from the map are skipped, so each user list can
  // be shorter than its account list.
  val users = ChatMessageRepo.getUserInfoMap(accountList.toList())
  imAckInfo.ackAccountList.forEach {
    users[it]?.let { userInfo ->
      imAckInfo.ackUserInfoList.add(userInfo)
    }
  }
  imAckInfo.unAckAccountList.forEach {
    users[it]?.let { userInfo ->
      imAckInfo.unAckUserInfoList.add(userInfo)
    }
  }

  return imAckInfo
}
