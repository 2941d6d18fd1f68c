/*
 * Passes the given sticky-top session info straight back unchanged, null included.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo

suspend fun addStickTop(info: StickTopSessionInfo?): StickTopSessionInfo? = info
