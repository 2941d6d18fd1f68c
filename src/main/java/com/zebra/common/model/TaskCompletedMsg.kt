/*
 * Carries a completed task's name and coin reward as a Parcelable value.
 */
package com.zebra.common.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 任务完成后的信息提示
 *
 * @property taskName 任务名称
 * @property coin 奖励的金币
 */
@Keep
@Parcelize
data class TaskCompletedMsg(
    val taskName: String? = "",
    val coin: String? = ""
) : Parcelable {

    /**
     * True only when both strings are non-null and non-empty; whitespace still counts as content.
     */
    fun isNotEmpty(): Boolean = taskName?.isNotEmpty() == true && coin?.isNotEmpty() == true
}
