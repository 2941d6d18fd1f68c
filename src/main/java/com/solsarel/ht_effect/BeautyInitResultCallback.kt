/*
 * Receives results of beauty SDK authorization and face-model loading.
 */
package com.solsarel.ht_effect

// 美颜sdk初始化结果回调
interface BeautyInitResultCallback {
    fun onInitResult(success: Boolean) {}
    fun onModelLoaded(success: Boolean) {}
}
