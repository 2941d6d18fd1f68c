package com.netease.yunxin.kit.chatkit.repo

// Passes the accept-team-invite result through unchanged.
private suspend fun acceptTeamInviteResult(result: Void?): Void? = result
