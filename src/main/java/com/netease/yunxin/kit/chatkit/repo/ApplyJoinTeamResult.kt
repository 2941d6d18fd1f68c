package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.Team

// Passes the joined team through unchanged.
private suspend fun applyJoinTeamResult(team: Team?): Team? = team
