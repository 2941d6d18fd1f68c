/*
 * Decides whether a reporting event may be sent, using a strategy fetched over HTTP for this app
 * key. ensureStrategyReady loads and installs that strategy; setStrategy can also install one
 * directly. shouldReportEvent reads whichever strategy is current, and DEFAULT applies until one
 * is set.
 */
package com.netease.yunxin.kit.corekit.report

import com.google.gson.Gson
import com.netease.yunxin.kit.alog.ALog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.atomic.AtomicBoolean

class ReportStrategy(val appKey: String) {

  /**
   * Set by the first ensureStrategyReady call, so only that call fetches. Later calls return at
   * once, even while the first is still retrying or after it failed.
   */
  private val initialized = AtomicBoolean(false)

  private var strategy: Strategy = DEFAULT

  suspend fun ensureStrategyReady() {
    if (!initialized.compareAndSet(false, true)) {
      return
    }
    val request =
        Request.Builder().url(ONLINE_URL).get().also {
          it.addHeader("appKey", appKey)
          it.addHeader("platform", "Android")
        }.build()

    val okHttpClient = OkHttpClient.Builder().build()
    // Up to MAX_RETRY (3) attempts. A thrown error, a non-200 code or an empty body gives null and
    // leads to another attempt.
    for (attemptNum in 1..MAX_RETRY) {
      val stg =
          runCatching {
                withContext(Dispatchers.IO) {
                  val response = okHttpClient.newCall(request).execute()
                  val string: String? = response.body?.string()
                  ALog.d(
                      "XKitReporter",
                      "Get report strategy: appKey=$appKey, code=${response.code}, data=$string")
                  if (response.code == 200 && !string.isNullOrEmpty()) {
                    Gson().fromJson(string, Strategy::class.java)
                  } else {
                    null
                  }
                }
              }
              .getOrNull()
      if (stg != null) {
        setStrategy(stg)
        break
      }
      if (attemptNum < MAX_RETRY) {
        // The wait grows with each attempt: 2000 ms after attempt 1, 4000 ms after attempt 2, and
        // none after the last.
        delay(2000L * attemptNum)
      }
    }
    ALog.d("XKitReporter", "Use report strategy: appKey=$appKey, strategy=$strategy")
  }

  fun setStrategy(strategy: Strategy) {
    this.strategy = strategy
  }

  fun shouldReportEvent(appKey: String, component: String, priority: EventPriority): Boolean {
    // Read once into a local so all the checks below see one strategy, even if setStrategy runs
    // meanwhile.
    val stg = strategy
    if (!stg.enabled || this.appKey != appKey) {
      return false
    }
    // For example, a NORMAL event passes only if normalPriorityEnabled is set and the component is
    // whitelisted and not blacklisted.
    return (priority == EventPriority.LOW && stg.lowPriorityEnabled ||
        priority == EventPriority.NORMAL && stg.normalPriorityEnabled ||
        priority == EventPriority.HIGH && stg.highPriorityEnabled) &&
        !stg.inBlacklist(component) &&
        stg.inWhitelist(component)
  }

  companion object {
    private const val ONLINE_URL = "https://report.example/report_conf"

    private const val TEST_URL = "https://report-qa.example/report_conf"

    private const val MAX_RETRY = 3

    private val DEFAULT = Strategy(false)
  }
}
