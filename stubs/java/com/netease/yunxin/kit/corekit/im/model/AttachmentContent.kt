// Stand-in for the NetEase YunXin IM UIKit (corekit-im): a custom attachment that carries display text.
package com.netease.yunxin.kit.corekit.im.model

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

interface AttachmentContent : MsgAttachment {
    fun getContent(): String?
}
