// Stand-in for the NetEase YunXin IM UIKit (chatkit): a NIM RequestCallback that forwards failures to a FetchCallback; the
// subclass handles success.
package com.netease.yunxin.kit.chatkit.utils

import com.netease.nimlib.sdk.RequestCallback
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

abstract class DefaultCallback<T>(private val callback: FetchCallback<*>?) : RequestCallback<T> {
    override fun onFailed(code: Int) {
        callback?.onFailed(code)
    }

    override fun onException(exception: Throwable?) {
        callback?.onException(exception)
    }
}
