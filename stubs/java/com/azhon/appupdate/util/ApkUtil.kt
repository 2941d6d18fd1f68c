// Stand-in for AppUpdate (com.azhon.appupdate): the installed app's version code, read from the
// package manager.
package com.azhon.appupdate.util

import android.content.Context
import android.os.Build

class ApkUtil {
    companion object {
        fun getVersionCode(context: Context): Int {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
        }
    }
}
