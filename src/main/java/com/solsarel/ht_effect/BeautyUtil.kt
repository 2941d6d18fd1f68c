/*
 * Holds process-wide flags for the HTEffect beauty SDK: whether online authorization succeeded and
 * whether the HTAIFace106 processor is loaded. initBeauty starts authorization, and
 * InitBeautyCallback writes the result back through setInit. loadModel and releaseModel add and
 * remove the processor and update its flag.
 */
package com.solsarel.ht_effect

import android.content.Context
import com.solsarel.hteffect.HTEffect
import com.solsarel.hteffect.model.HTAIEnum
import app.log.Logger

object BeautyUtil {

    private var isInit = false // 是否完成初始化
    private var isLoadModelSuc = false // 是否加载模型成功

    fun setInit(isInit2: Boolean) {
        isInit = isInit2
    }

    fun initBeauty(context: Context, callback: BeautyInitResultCallback? = null) {
        // When authorization has already succeeded, success is reported at once and the SDK is not
        // called again.
        if (isInitialized()) {
            callback?.onInitResult(true)
            return
        }
        val key = "YOUR_HTEFFECT_APP_KEY"
        HTEffect.shareInstance().authOnline(context, key, InitBeautyCallback(callback));
    }

    fun isInitialized(): Boolean {
        return isInit
    }

    fun loadModel(callback: BeautyInitResultCallback? = null) {
        if (isLoadModelSuc) {
            callback?.onModelLoaded(true)
            return
        }
        //加载默认人脸数据模型，用于实现美颜
        isLoadModelSuc = HTEffect.shareInstance().loadAIProcessor(HTAIEnum.HTAIFace106.value)
        callback?.onModelLoaded(isLoadModelSuc)
        Logger.log("BeautyUtil", " -> loadModel -> $isLoadModelSuc")
    }

    fun releaseModel() {
        // Removal only happens after a load that succeeded.
        if (!isLoadModelSuc) return
        HTEffect.shareInstance().removeAIProcessor(HTAIEnum.HTAIFace106.value)
        isLoadModelSuc = false
        Logger.log("BeautyUtil", "releaseModel -> $isLoadModelSuc")
    }


}
