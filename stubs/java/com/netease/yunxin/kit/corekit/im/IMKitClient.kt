// Stand-in for the NetEase YunXin IM UIKit (corekit-im): the kit's entry point; it logs in through the NIM stand-in.
package com.netease.yunxin.kit.corekit.im

import android.content.Context
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

object IMKitClient {
    private var context: Context? = null

    @JvmStatic
    fun getApplicationContext(): Context = context ?: throw IllegalStateException("IMKitClient.init not called")

    @JvmStatic
    @JvmOverloads
    fun init(context: Context, loginInfo: LoginInfo? = null, options: SDKOptions? = null) {
        this.context = context.applicationContext ?: context
        NIMClient.init(this.context, loginInfo, options)
    }

    @JvmStatic
    fun loginIM(loginInfo: LoginInfo, callback: FetchCallback<LoginInfo>?) {
        NIMClient.getService(AuthService::class.java).login(loginInfo).setCallback(object : RequestCallback<LoginInfo> {
            override fun onSuccess(param: LoginInfo?) { callback?.onSuccess(param) }
            override fun onFailed(code: Int) { callback?.onFailed(code) }
            override fun onException(exception: Throwable?) { callback?.onException(exception) }
        })
    }

    @JvmStatic
    fun logoutIM() {
        NIMClient.getService(AuthService::class.java).logout()
    }

    @JvmStatic
    fun account(): String? = NIMClient.getCurrentAccount()
}
