/*
 * Records one timed operation. Construction starts the clock, setResult stops it and stores the
 * server's result, and toMap turns the record into event properties. Custom params can be added,
 * removed or replaced before toMap is called.
 */
package com.netease.yunxin.kit.corekit.report

import android.os.SystemClock

/**
 * 耗时操作事件
 */
abstract class TimeConsumingOperation {
  private val startTime: Long = System.currentTimeMillis()
  private var endTime: Long = 0
  /**
   * This monotonic clock is used only for duration, so wall-clock changes do not affect it;
   * startTime serves only as a timestamp.
   */
  private var startElapsedRealtime = SystemClock.elapsedRealtime()
  private var duration: Long = 0

  private var code = 0
  private var msg: String? = null
  private var requestId: String? = null
  private var serverCost: Long = 0

  private val params: MutableMap<String, Any> = mutableMapOf()

  /**
   * 添加自定义参数
   */
  fun addParam(key: String, value: Any?): TimeConsumingOperation {
    // Null values are dropped, not stored.
    value?.let { params[key] = it }
    return this
  }

  /**
   * 移除自定义参数
   */
  fun removeParam(key: String): TimeConsumingOperation {
    params.remove(key)
    return this
  }

  /**
   * 设置自定义参数
   */
  fun setParams(params: Map<String, Any>): TimeConsumingOperation {
    this.params.clear()
    this.params.putAll(params)
    return this
  }

  /**
   * * 设置服务端响应结果
   *
   * @param code 结果状态码
   * @param msg message
   * @param requestId 请求ID
   * @param serverCost 服务端耗时
   */
  open fun setResult(
    code: Int,
    msg: String? = null,
    requestId: String? = null,
    serverCost: Long = 0
  ): TimeConsumingOperation {
    // An endTime of 0 marks an unfinished operation, so only the first setResult counts. For
    // example, starting at 1000 ms elapsed and finishing at 1350 ms gives a duration of 350.
    if (this.endTime == 0L) {
      this.code = code
      this.msg = msg
      this.requestId = requestId
      this.serverCost = serverCost
      this.endTime = System.currentTimeMillis()
      this.duration = SystemClock.elapsedRealtime() - startElapsedRealtime
    }
    return this
  }

  /** 转换为事件属性 */
  open fun toMap(): MutableMap<String, Any> {
    return mutableMapOf<String, Any>().apply {
      put("timeStamp", startTime)
      put("startTime", startTime)
      put("endTime", endTime)
      put("duration", duration)
      put("code", code)
      putIfNotNull("message", msg)
      putIfNotNull("requestId", requestId)
      // Before setResult, endTime and duration are 0. serverCost is omitted when it is 0, and
      // params when empty.
      if (serverCost != 0L) put("serverCost", serverCost)
      if (params.isNotEmpty()) put("params", params)
    }
  }
}
