package com.netease.yunxin.kit.chatkit.repo

// Passes the agree-team-apply result through unchanged.
private suspend fun agreeTeamApplyResult(result: Void?): Void? = result
