/*
 * Returns the given account list unchanged, and null stays null, with nothing awaited.
 */
package com.netease.yunxin.kit.chatkit.repo

private suspend fun passThroughInviteUser(accounts: List<String>?): List<String>? = accounts
