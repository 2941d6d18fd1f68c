/*
 * Builds the payload for an init report from the module info, adding the app key, report type,
 * platform and the current time in milliseconds.
 */
package com.netease.yunxin.kit.corekit.report

internal class ModuleInitEvent(
    private val defaultAppKey:String, private val moduleInfo:ModuleInfo
    ):Event {

    override val eventId = "init"

    override val priority = EventPriority.NORMAL

    override fun toMap(): Map<String, Any> {
        val map  = mutableMapOf<String, Any>()
        map.putAll(moduleInfo.toMap())
        // A null or empty module app key falls back to the default passed in.
        map["appKey"] = if(moduleInfo.appKey.isNullOrEmpty())defaultAppKey else moduleInfo.appKey
        map["reportType"] = "init"
        map["platform"] = "Android"
        map["timeStamp"] = System.currentTimeMillis()
        return map.toMap()
    }
}
