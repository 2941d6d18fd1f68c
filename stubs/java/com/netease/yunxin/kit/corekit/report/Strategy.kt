// Stand-in for the NetEase YunXin XKit core (corekit report): the report strategy the server answers (read with Gson):
// on/off, per priority, and the component black- and whitelists (an empty whitelist admits every component).
package com.netease.yunxin.kit.corekit.report

data class Strategy(
    val enabled: Boolean,
    val lowPriorityEnabled: Boolean = true,
    val normalPriorityEnabled: Boolean = true,
    val highPriorityEnabled: Boolean = true,
    val blacklist: List<String>? = null,
    val whitelist: List<String>? = null
) {
    fun inBlacklist(component: String): Boolean = blacklist?.contains(component) == true

    fun inWhitelist(component: String): Boolean = whitelist.isNullOrEmpty() || whitelist.contains(component)
}
