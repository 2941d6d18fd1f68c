// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog.Log): hands flush/close to the file-writing Xlog stand-in.
package com.tencent.mars.xlog;

public class Log {
    static Xlog logImp;

    public static void setLogImp(Xlog imp) {
        logImp = imp;
    }

    public static void appenderClose() {
        Xlog.close();
    }

    public static void appenderFlush(boolean isSync) {
        Xlog.flush();
    }
}
