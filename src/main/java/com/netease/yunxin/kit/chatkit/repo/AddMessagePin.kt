/*
 * Returns the given pin value unchanged from a suspend function, null included.
 */
package com.netease.yunxin.kit.chatkit.repo

suspend fun addMessagePin(value: Long?): Long? = value
