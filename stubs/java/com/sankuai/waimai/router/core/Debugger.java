// Stand-in for WMRouter's Debugger (library not served): routes the router's log lines to a Logger;
// with debug on, fatal errors throw (through the installed Logger).
package com.sankuai.waimai.router.core;

public class Debugger {
    public interface Logger {
        void d(String msg, Object... args);

        void i(String msg, Object... args);

        void w(String msg, Object... args);

        void w(Throwable t);

        void e(String msg, Object... args);

        void e(Throwable t);

        void fatal(String msg, Object... args);

        void fatal(Throwable t);
    }

    /**
     * Null until setLogger runs, so every call below is dropped before then, unlike WMRouter,
     * whose Debugger starts with its default logger.
     */
    private static Logger sLogger;
    private static boolean sEnableLog;
    private static boolean sEnableDebug;

    public static void setLogger(Logger logger) { sLogger = logger; }

    public static void setEnableLog(boolean enable) { sEnableLog = enable; }

    public static boolean isEnableLog() { return sEnableLog; }

    public static void setEnableDebug(boolean enable) { sEnableDebug = enable; }

    public static boolean isEnableDebug() { return sEnableDebug; }

    public static void d(String msg, Object... args) { if (sLogger != null) sLogger.d(msg, args); }

    public static void i(String msg, Object... args) { if (sLogger != null) sLogger.i(msg, args); }

    public static void w(String msg, Object... args) { if (sLogger != null) sLogger.w(msg, args); }

    public static void w(Throwable t) { if (sLogger != null) sLogger.w(t); }

    public static void e(String msg, Object... args) { if (sLogger != null) sLogger.e(msg, args); }

    public static void e(Throwable t) { if (sLogger != null) sLogger.e(t); }

    public static void fatal(String msg, Object... args) { if (sLogger != null) sLogger.fatal(msg, args); }

    public static void fatal(Throwable t) { if (sLogger != null) sLogger.fatal(t); }
}
