/*
 * Converts a fetched message list into message info objects, using the session id and type of the
 * anchor message.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo

suspend fun fetchHistoryMessage(
  list: List<IMMessage>?,
  anchor: IMMessage
): List<IMMessageInfo>? {
  return ChatMessageRepo.fillMessageInfo(list, anchor.sessionId, anchor.sessionType)
}
