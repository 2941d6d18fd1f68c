// Stand-in for AppUpdate (com.azhon.appupdate): downloads a release's apk from apkUrl into
// downloadPath (the app's external cache) on a background thread. Only what the app calls.
package com.azhon.appupdate.manager

import android.app.Activity
import android.util.Log
import java.io.File
import java.net.URL

class DownloadManager private constructor(builder: Builder) {
    val apkUrl = builder.apkUrl
    val apkName = builder.apkName
    val downloadPath: String = (builder.activity.externalCacheDir ?: builder.activity.cacheDir).path

    fun download() {
        Thread {
            try {
                URL(apkUrl).openStream().use { input -> File(downloadPath, apkName).outputStream().use { input.copyTo(it) } }
            } catch (e: Exception) {
                Log.w("AppUpdate", "download of $apkUrl failed: $e")
            }
        }.start()
    }

    class Builder(val activity: Activity) {
        var apkUrl = ""
        var apkName = "appupdate.apk"

        fun apkUrl(apkUrl: String?): Builder {
            this.apkUrl = apkUrl ?: ""
            return this
        }

        fun apkName(apkName: String): Builder {
            this.apkName = apkName
            return this
        }

        fun build() = DownloadManager(this)
    }
}
