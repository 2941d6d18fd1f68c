/*
 * Carries a system notice's title, body and button labels as a Parcelable value.
 */
package com.zebra.common.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * isShowCancel counts an explicit null showCancel as false, even though the default is true.
 */
@Keep
@Parcelize
data class SystemNoticeMsg(
    val title: String? = "",
    val content: String? = "",
    val confirmText: String? = "我知道了",
    val cancelText: String? = "取消",
    val showCancel: Boolean? = true
) : Parcelable {

    /**
     * 是否显示取消按钮
     */
    fun isShowCancel() = (showCancel == true)
}
