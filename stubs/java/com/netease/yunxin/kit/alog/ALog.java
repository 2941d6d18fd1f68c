// Stand-in for the NetEase YunXin IM UIKit (alog): log lines go to android.util.Log.
package com.netease.yunxin.kit.alog;

import android.util.Log;

/**
 * Unlike the kit's ALog, no line is written to a log file here.
 */
public class ALog {
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void d(String lib, String tag, String msg) { Log.d(lib + "-" + tag, String.valueOf(msg)); }
    public static void i(String lib, String tag, String msg) { Log.i(lib + "-" + tag, String.valueOf(msg)); }
    public static void w(String lib, String tag, String msg) { Log.w(lib + "-" + tag, String.valueOf(msg)); }
    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
    public static void e(String lib, String tag, String msg) { Log.e(lib + "-" + tag, String.valueOf(msg)); }
}
