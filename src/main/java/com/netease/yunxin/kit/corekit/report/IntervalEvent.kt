package com.netease.yunxin.kit.corekit.report

/**
 * IntervalEvent
 * 耗时上报
 * 支持分步耗时：根据操作的过程分步上报耗时
 * @property eventId String 事件ID，每种事件的ID是唯一的
 * @property priority EventPriority 事件优先级
 * @property steps LinkedHashMap<String, IntervalStep> 子步骤列表
 */
class IntervalEvent(override val eventId: String, override val priority: EventPriority = EventPriority.NORMAL) :
    TimeConsumingOperation(), Event {

    /**
     * Insertion order matters: currentStep() returns the last newly added name, and the "index"
     * values in toMap() follow this order, starting at 0.
     */
    private var steps: LinkedHashMap<String, IntervalStep> = LinkedHashMap()

    /**
     * 开始一个子步骤
     *
     * @param name String 步骤标识
     * @return IntervalStep 对应的步骤对象
     */
    fun beginStep(name: String): IntervalStep {
        val intervalStep: IntervalStep
        // Beginning an existing name returns the same step object and does not move it to the end,
        // so it does not become the current step again.
        if (steps.containsKey(name)) {
            intervalStep = steps[name]!!
        } else {
            intervalStep = IntervalStep(name)
            steps[name] = intervalStep
        }
        return intervalStep
    }

    /**
     * 获取当前子步骤
     *
     * @return IntervalStep?
     */
    fun currentStep(): IntervalStep? {
        return steps.values.lastOrNull()
    }


    fun getStep(name: String): IntervalStep? {
        return steps[name]
    }

    /**
     * 设置耗时结果
     *
     * @param code Int
     * @param message String?
     * @param requestId String?
     * @param serverCost Long
     * @return TimeConsumingOperation
     */
    override fun setResult(code: Int, message: String?, requestId: String?, serverCost: Long): TimeConsumingOperation {
        // The result goes to the last inserted step, not necessarily the last one begun by name;
        // with no steps only the event itself is updated.
        val step = currentStep()
        step?.setResult(code, message, requestId, serverCost)
        return super.setResult(code, message, requestId, serverCost)
    }

    override fun toMap(): MutableMap<String, Any> {
        val map = super.toMap()
        // The "steps" key is left out entirely when no step was ever begun.
        if (steps.values.isNotEmpty())
        map["steps"] = steps.values.mapIndexed { index, intervalStep ->
            val stepMap = intervalStep.toMap()
            stepMap["index"] = index
            return@mapIndexed stepMap
        }.toList()
        return map
    }
}
