/*
 * Wraps another event, forwarding its ID and priority, and adds the user ID, network type and
 * module info to its map.
 */
package com.netease.yunxin.kit.corekit.report

/**
 * ModuleUserEvent
 * 模块事件，包含附加的模块基本信息和用户ID
 */
internal class ModuleUserEvent (val moduleInfo: ModuleInfo, private val userId:String?,private val event: Event):
    Event {

    fun getAppKey(): String? {
        return moduleInfo.appKey
    }

    /**
     * Read once when the wrapper is built, so the map shows the network at creation, not at report
     * time.
     */
    private val networkType = NetworkTypeProvider.getNetworkType()

    override val eventId: String
        get() = event.eventId

    override val priority: EventPriority
        get() = event.priority


    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map.putIfNotEmpty("userId", userId)
        map["networkType"] = networkType
        // Later puts overwrite same-named keys, so the wrapped event and then the module info win
        // over the earlier entries.
        map.putAll(event.toMap())
        map.putAll(moduleInfo.toMap())
        return map.toMap()
    }
}
