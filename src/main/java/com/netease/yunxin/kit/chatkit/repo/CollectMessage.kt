/*
 * Hands the given collect info straight back unchanged, null included.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.msg.model.CollectInfo

suspend fun collectMessage(info: CollectInfo?): CollectInfo? = info
