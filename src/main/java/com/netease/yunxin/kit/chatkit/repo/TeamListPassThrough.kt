/*
 * Returns the team list it receives unchanged, including null.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.Team

class TeamListPassThrough {

  suspend operator fun invoke(it: List<Team>?): List<Team>? = it
}
