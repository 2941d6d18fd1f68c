// Stand-in for the NetEase YunXin IM UIKit (corekit-im): local chat settings.
package com.netease.yunxin.kit.corekit.im.repo

object SettingRepo {
    @Volatile private var handsetMode = false

    @JvmStatic fun setHandsetMode(value: Boolean) { handsetMode = value }
    @JvmStatic fun getHandsetMode(): Boolean = handsetMode
}
