/*
 * Turns the network type from NetworkUtils into a short upper-case label and exposes it as a
 * one-entry property map for reports.
 */
package com.netease.yunxin.kit.corekit.report

object NetworkTypeProvider : EventPropertyProvider {

    fun getNetworkType(): String {
        // Each listed type maps to its own label, with no connection giving NONE; any other value
        // falls to the else branch and yields UNKNOWN.
        return when (com.netease.yunxin.kit.common.utils.NetworkUtils.getNetworkType()) {
            com.netease.yunxin.kit.common.utils.NetworkUtils.NetworkType.NETWORK_WIFI -> "WIFI"
            com.netease.yunxin.kit.common.utils.NetworkUtils.NetworkType.NETWORK_2G -> "2G"
            com.netease.yunxin.kit.common.utils.NetworkUtils.NetworkType.NETWORK_3G -> "3G"
            com.netease.yunxin.kit.common.utils.NetworkUtils.NetworkType.NETWORK_5G -> "5G"
            com.netease.yunxin.kit.common.utils.NetworkUtils.NetworkType.NETWORK_4G -> "4G"
            com.netease.yunxin.kit.common.utils.NetworkUtils.NetworkType.NETWORK_ETHERNET -> "ETHERNET"
            com.netease.yunxin.kit.common.utils.NetworkUtils.NetworkType.NETWORK_NO -> "NONE"
            com.netease.yunxin.kit.common.utils.NetworkUtils.NetworkType.NETWORK_VPN -> "VPN"
            else -> "UNKNOWN"
        }
    }

    /**
     * Reads the network type again on every call, so the value reflects the connection at that
     * moment.
     */
    override fun provideProperties(): Map<String, Any> {
        return mapOf(
            "networkType" to getNetworkType()
        )
    }
}
