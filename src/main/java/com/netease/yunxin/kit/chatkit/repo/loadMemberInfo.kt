/*
 * Attaches user and friend details to team members, requesting user info from TeamRepo one slice
 * of accounts at a time.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam
import com.netease.yunxin.kit.corekit.im.model.FriendInfo

/**
 * Wraps each member and loads user and friend info for them in batches of [maxCount] entries.
 */
internal suspend fun loadMemberInfo(
    members: List<TeamMember>?,
    maxCount: Int,
    friendInfoMap: Map<String, FriendInfo>
): List<UserInfoWithTeam>? {
    // Null input gives null, and apply returns this same wrapped list, with its entries filled in
    // place.
    return members?.map { UserInfoWithTeam(teamInfo = it) }?.apply {
        val accountList = map {
            it.teamInfo.account
        }
        var startIndex = 0
        // With a maxCount of zero or less, endIndex is at most zero, so no batch runs.
        var endIndex = minOf(accountList.size, startIndex + maxCount)
        while (startIndex < endIndex) {
            val userInfoMap =
                TeamRepo.getUserInfoMap(accountList.subList(startIndex, endIndex))
            subList(startIndex, endIndex).forEach {
                it.userInfo = userInfoMap[it.teamInfo.account]
                it.friendInfo=friendInfoMap[it.teamInfo.account]
            }
            startIndex = endIndex
            // With 5 accounts and maxCount 2, the batches cover 0..2, 2..4 and 4..5, and then the
            // loop stops.
            endIndex = minOf(endIndex + maxCount, accountList.size)
        }
    }
}
