/*
 * Keeps chat kit settings in one lazily built, shared instance.
 */
package com.netease.yunxin.kit.chatkit

open class ChatKitConfig {
    var isUseStickTop = true

    companion object {
        @JvmStatic
        val instance by lazy { ChatKitConfig() }
    }
}
