/*
 * Search result for a team; hitType starts None, hitInfo null until filled.
 */
package com.netease.yunxin.kit.chatkit.model

import com.netease.nimlib.sdk.search.model.RecordHitInfo
import com.netease.nimlib.sdk.team.model.Team

class TeamSearchInfo(var team: Team) {
    var hitType = HitType.None
    var hitInfo: RecordHitInfo? = null
}
