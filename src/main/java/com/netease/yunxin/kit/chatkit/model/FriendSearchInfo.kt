/*
 * Search result for a friend; hitType starts None and hitInfo null until filled.
 */
package com.netease.yunxin.kit.chatkit.model

import com.netease.nimlib.sdk.search.model.RecordHitInfo
import com.netease.yunxin.kit.corekit.im.model.FriendInfo

class FriendSearchInfo(var friendInfo: FriendInfo) {
    var hitType = HitType.None
    var hitInfo: RecordHitInfo? = null
}
