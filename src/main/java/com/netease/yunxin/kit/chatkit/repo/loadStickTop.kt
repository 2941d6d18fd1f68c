package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.netease.yunxin.kit.corekit.im.provider.MessageProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks whether the team session is stuck on top and reports the result on the main thread.
 */
internal suspend fun loadStickTop(sessionId: String, callback: FetchCallback<Boolean>) {
    val stickTop = MessageProvider.isStickSession(sessionId, SessionTypeEnum.Team)
    ALog.d("TeamKit", "TeamRepo", "isStickTop:$stickTop")
    // The lookup runs on the caller's dispatcher. The callback is switched to the main thread, so
    // it may update the UI.
    withContext(Dispatchers.Main) {
        callback.onSuccess(stickTop)
    }
}
