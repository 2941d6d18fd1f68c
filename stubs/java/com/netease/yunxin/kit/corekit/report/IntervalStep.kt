// Stand-in for the NetEase YunXin XKit core (corekit report): one named step of an IntervalEvent, timed like the event.
package com.netease.yunxin.kit.corekit.report

class IntervalStep(val name: String) : TimeConsumingOperation() {
    override fun toMap(): MutableMap<String, Any> = super.toMap().also { it["name"] = name }
}
