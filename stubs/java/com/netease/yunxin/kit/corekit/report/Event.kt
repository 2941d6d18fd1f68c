// Stand-in for the NetEase YunXin XKit core (corekit report): a usage event as the reporter sends it, and its priority.
package com.netease.yunxin.kit.corekit.report

interface Event {
    val eventId: String
    val priority: EventPriority
    fun toMap(): Map<String, Any>
}

enum class EventPriority { LOW, NORMAL, HIGH }

/** Adds properties to every event. */
interface EventPropertyProvider {
    fun provideProperties(): Map<String, Any>
}

internal fun MutableMap<String, Any>.putIfNotNull(key: String, value: Any?) {
    if (value != null) this[key] = value
}

internal fun MutableMap<String, Any>.putIfNotEmpty(key: String, value: String?) {
    if (!value.isNullOrEmpty()) this[key] = value
}
