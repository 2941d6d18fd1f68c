/*
 * Supplies the IM and RTC SDK version strings as event properties. They are looked up by
 * reflection, so an absent SDK or any lookup error gives an empty string.
 */
package com.netease.yunxin.kit.corekit.report

import com.netease.nimlib.sdk.NIMClient

/** 提供SDK版本号提供 */
object SDKVersionsProvider : EventPropertyProvider {
  private const val IMClassName = "com.netease.nimlib.sdk.NIMClient"
  private const val IMMethodName = "getSDKVersion"

  private const val RTCClassName = "com.netease.lava.nertc.sdk.NERtc"
  private const val RTCMethodName = "version"
  private const val RTCFieldName = "versionName"

  /**
   * Built once, on the first provideProperties call, and later calls return the same map.
   */
  private val sdkVersions: Map<String, String> by lazy {
    mapOf("imVersion" to getIMVersion(), "nertcVersion" to getRTCVersion())
  }

  private fun getIMVersion(): String {
    return try {
      val versionName = NIMClient::class.java.getDeclaredMethod(IMMethodName).invoke(null)
      versionName?.toString() ?: ""
    } catch (e: Exception) {
      ""
    }
  }

  private fun getRTCVersion(): String {
    return try {
      // version() is called as a static method, hence invoke(null); the versionName field is then
      // read from its result.
      val any = Class.forName(RTCClassName).getDeclaredMethod(RTCMethodName).invoke(null)
      val versionName = any.javaClass.getDeclaredField(RTCFieldName).get(any)
      versionName?.toString() ?: ""
    } catch (e: Exception) {
      ""
    }
  }

  override fun provideProperties(): Map<String, Any> {
    return sdkVersions
  }
}
