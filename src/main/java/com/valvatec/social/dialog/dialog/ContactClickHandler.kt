package com.valvatec.social.dialog.dialog

import android.util.Pair
import android.view.View
import app.archive.UrlUtils
import app.chat.UserRepository
import app.support.AesUtils
import com.blankj.utilcode.util.ActivityUtils
import com.zebra.biz_common.model.BaseUser
import com.sankuai.waimai.router.Router

/**
 * Opens the customer service web chat for the current user.
 */
object ContactClickHandler : (View) -> Unit {
    override fun invoke(view: View) {
        openFeedbackChat(view)
    }

    private fun openFeedbackChat(view: View) {
        val userRepository: UserRepository = Router.getService(UserRepository::class.java)
        // With no current user, nickName is null, and the string concatenation below yields
        // "null_<currentUid>".
        val user: BaseUser? = userRepository.currentUser
        val nickName: String? = user?.nick
        // One uid is read and reused for both the nickName suffix and clientId. For example,
        // nick "a" and uid 123 give nickName "a_123" and clientId "123".
        val currentUid: String = AesUtils.getCurrentUid().toString() + ""
        if ("prod".equals(
                "dev",
                true
            )
        ) {
            val link: String = UrlUtils.appendParams(
                "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.company-site.example/&language=ZHCN",
                Pair.create(
                    "otherParams",
                    String.format(
                        "{\"agent\":\"8000\",\"peerId\":\"YOUR_PEER_ID\",\"nickName\":\"%s\"}", nickName + "_" + currentUid
                    )
                ), Pair.create("urlTitle", "test意见反馈"), Pair.create(
                    "clientId", "" + currentUid
                )
            )
            UrlUtils.openLinkAnalytics(ActivityUtils.getTopActivity(), link)
        } else {
            // This link matches the other branch except for urlTitle.
            val link: String = UrlUtils.appendParams(
                "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.company-site.example/&language=ZHCN",
                Pair.create(
                    "otherParams",
                    String.format(
                        "{\"agent\":\"8000\",\"peerId\":\"YOUR_PEER_ID\",\"nickName\":\"%s\"}", nickName + "_" + currentUid
                    )
                ), Pair.create("urlTitle", "APP-意见反馈"), Pair.create(
                    "clientId", "" + currentUid
                )
            )
            UrlUtils.openLinkAnalytics(ActivityUtils.getTopActivity(), link)
        }
    }
}
