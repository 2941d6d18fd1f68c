// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog.Xlog): no native appender on the JVM; writes
// plain-text log files under the log directory given to appenderOpen. Only what app/log/Logger calls.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Unlike Mars xlog, which writes compressed and, given a public key, encrypted binary logs through
 * a native mmap buffer, appenderOpen here ignores mode, cacheDays and pubKey. logWrite2 appends
 * plain text lines to one file per day, named prefix_yyyyMMdd.xlog, through a FileWriter that
 * reaches disk only on flush or close. Write and open failures are dropped silently.
 */
public class Xlog {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;
    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    static File logDir;
    static String prefix = "log";
    static Writer writer;
    static String writerDay;
    static int level = LEVEL_INFO;
    static boolean console;

    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir, String nameprefix, int cacheDays, String pubKey) {
        Xlog.level = level;
        String dir = logDir != null && !logDir.isEmpty() ? logDir : cacheDir;
        Xlog.logDir = dir == null || dir.isEmpty() ? null : new File(dir);
        Xlog.prefix = nameprefix == null || nameprefix.isEmpty() ? "log" : nameprefix;
        close();
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        console = isOpen;
    }

    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }

    public static int getLogLevel() {
        return level;
    }

    public static synchronized void logWrite2(int level, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        if (level < Xlog.level) return;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        String text = "[" + "VDIWEF".charAt(Math.min(level, 5)) + "][" + time + "][" + pid + ", " + tid + (tid == maintid ? "*" : "") + "][" + tag + "][" + filename + ", " + funcname + ", " + line + "][" + log + "\n";
        if (console) System.out.print(text);
        if (logDir == null) return;
        try {
            String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
            if (writer == null || !day.equals(writerDay)) {
                close();
                logDir.mkdirs();
                writer = new FileWriter(new File(logDir, prefix + "_" + day + ".xlog"), true);
                writerDay = day;
            }
            writer.write(text);
        } catch (IOException ignored) {
        }
    }

    static synchronized void flush() {
        try {
            if (writer != null) writer.flush();
        } catch (IOException ignored) {
        }
    }

    static synchronized void close() {
        try {
            if (writer != null) writer.close();
        } catch (IOException ignored) {
        }
        writer = null;
    }
}
