// Stand-in for the NetEase YunXin XKit core (corekit report): the reporting module (name, version, its app key).
package com.netease.yunxin.kit.corekit.report

class ModuleInfo(val moduleName: String, val moduleVersion: String, val appKey: String? = null) {
    fun toMap(): Map<String, Any> = mapOf("component" to moduleName, "version" to moduleVersion)
}
