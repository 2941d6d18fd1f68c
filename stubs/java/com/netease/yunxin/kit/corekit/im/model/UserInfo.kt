// Stand-in for the NetEase YunXin IM UIKit (corekit-im): a user as the kit shows it.
package com.netease.yunxin.kit.corekit.im.model

import java.io.Serializable

open class UserInfo @JvmOverloads constructor(
    var account: String,
    var name: String? = null,
    var avatar: String? = null
) : Serializable {
    var signature: String? = null
    var extension: String? = null

    /** The extension (a JSON object) as a map; null when there is none or it is no JSON object. */
    fun getExtensionMap(): Map<String, Any?>? {
        val ext = extension ?: return null
        return try {
            val o = org.json.JSONObject(ext)
            o.keys().asSequence().associateWith { o.opt(it) }
        } catch (e: org.json.JSONException) {
            null
        }
    }
}
