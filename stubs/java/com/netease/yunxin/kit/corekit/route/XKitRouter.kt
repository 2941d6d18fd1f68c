// Stand-in for the NetEase YunXin IM UIKit (corekit): key-based page routing. Pages are registered with registerRouter(key, activity
// class) (the app's start does so for the keys it uses, e.g. "imkit://chat/p2pChat.page"); navigate() starts
// the registered activity with the params as intent extras. An unregistered key navigates nowhere and
// answers false.
package com.netease.yunxin.kit.corekit.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

object XKitRouter {
    private val routes = ConcurrentHashMap<String, Class<out Activity>>()

    @JvmStatic fun registerRouter(key: String, page: Class<out Activity>) { routes[key] = page }

    @JvmStatic fun getRouter(key: String): Class<out Activity>? = routes[key]

    @JvmStatic fun withKey(key: String?): Navigator = Navigator(key)

    class Navigator(private val key: String?) {
        private val params = LinkedHashMap<String, Any?>()
        private var context: Context? = null

        fun withParam(name: String?, value: Any?): Navigator {
            if (name != null) params[name] = value
            return this
        }

        fun withContext(context: Context): Navigator {
            this.context = context
            return this
        }

        fun navigate(): Boolean {
            val page = key?.let { routes[it] } ?: return false
            val ctx = context ?: return false
            val intent = Intent(ctx, page)
            for ((k, v) in params) {
                when (v) {
                    null -> {}
                    is String -> intent.putExtra(k, v)
                    is Int -> intent.putExtra(k, v)
                    is Long -> intent.putExtra(k, v)
                    is Boolean -> intent.putExtra(k, v)
                    is Serializable -> intent.putExtra(k, v)
                    else -> intent.putExtra(k, v.toString())
                }
            }
            if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
            return true
        }
    }
}
