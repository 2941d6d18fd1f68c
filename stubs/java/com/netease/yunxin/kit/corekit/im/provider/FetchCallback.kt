// Stand-in for the NetEase YunXin IM UIKit (corekit-im): result callback of the kit's providers.
package com.netease.yunxin.kit.corekit.im.provider

interface FetchCallback<T> {
    fun onSuccess(param: T?)
    fun onFailed(code: Int)
    fun onException(exception: Throwable?)
}
