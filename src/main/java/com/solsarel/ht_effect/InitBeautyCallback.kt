/*
 * Passes the HTEffect authorization result to a BeautyInitResultCallback and records it in
 * BeautyUtil. On success the caller is notified on whatever thread the SDK uses. On failure a
 * toast is shown and the caller is notified on the main thread.
 */
package com.solsarel.ht_effect

import app.base.BaseApplication
import com.blankj.utilcode.util.ThreadUtils
import com.solsarel.hteffect.HTEffect
import app.log.Logger
import app.toast.CustomToast

class InitBeautyCallback(private val beautyInitResultCallback: BeautyInitResultCallback?) :
    HTEffect.InitCallback {

    override fun onInitSuccess() {
        Logger.log("BeautyUtil", "HTEffect onInitSuccess")
        // The caller is notified before setInit(true) runs, so isInitialized still returns false
        // inside onInitResult.
        beautyInitResultCallback?.onInitResult(true)
        BeautyUtil.setInit(true)
    }

    override fun onInitFailure() {
        Logger.log("BeautyUtil", "HTEffect onInitFailure")
        ThreadUtils.runOnUiThread {
           showInitFailure(beautyInitResultCallback)
        }
        BeautyUtil.setInit(false)
    }


    companion object {

        private fun showInitFailure(beautyInitResultCallback: BeautyInitResultCallback?) {
            CustomToast.showToastFromText(BaseApplication.getInstance(), "美颜初始化失败")
            beautyInitResultCallback?.onInitResult(false)
        }
    }
}
