/*
 * Returns the given Void result unchanged and does nothing else when called.
 */
package com.netease.yunxin.kit.chatkit.repo

private suspend fun passThroughMuteAllMembers(result: Void?): Void? = result
