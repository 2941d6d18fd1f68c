/*
 * Passes its Void argument back unchanged, so the result carries no data.
 */
package com.netease.yunxin.kit.chatkit.repo

suspend fun downloadAttachment(value: Void?): Void? = value
