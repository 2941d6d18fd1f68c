/*
 * Returns the given timestamp value unchanged, null included, from a suspend function.
 */
package com.netease.yunxin.kit.chatkit.repo

suspend fun queryRoamMsgTimestamps(value: Long?): Long? = value
