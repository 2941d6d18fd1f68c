/*
 * Shares one ITeamCustom; getTeamCustom returns null until setTeamCustom first runs.
 */
package com.netease.yunxin.kit.chatkit.interfaces

object TeamCustomProvider {

    private var teamCustom: ITeamCustom? = null

    fun getTeamCustom(): ITeamCustom? = teamCustom

    fun setTeamCustom(custom: ITeamCustom) {
        teamCustom = custom
    }
}
