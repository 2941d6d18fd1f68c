// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog): the static front of the logger; it hands
// flush / close to the LogImp set with setLogImp, an Xlog.
package com.tencent.mars.xlog;

public class Log {
    public interface LogImp {
        void appenderClose();

        void appenderFlush(boolean isSync);
    }

    private static LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void appenderClose() {
        if (logImp != null) {
            logImp.appenderClose();
        }
    }

    public static void appenderFlush(boolean isSync) {
        if (logImp != null) {
            logImp.appenderFlush(isSync);
        }
    }
}
