// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog): instead of the native appender, writes each
// line at or above the set level as plain text to <logDir>/<prefix>_<yyyyMMdd>.xlog (appended;
// files older than cacheDays are deleted on open). Each line is written at once, in either appender
// mode, so flush has nothing left to do. With the console open, lines also go to android.util.Log.
// The public key is accepted and not used: lines are not encrypted.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    public static final int LEVEL_ALL = 0;
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E", "F", "N"};

    private static final Object lock = new Object();
    private static int level = LEVEL_NONE;
    private static boolean consoleLogOpen = false;
    private static File logDir;
    private static String namePrefix;
    private static boolean open = false;
    private static final StringBuilder buffer = new StringBuilder();

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String nameprefix,
                                    int cacheDays, String pubkey) {
        synchronized (lock) {
            Xlog.level = level;
            Xlog.logDir = new File(logDir);
            Xlog.namePrefix = nameprefix;
            Xlog.logDir.mkdirs();
            if (cacheDays > 0) {
                long oldest = System.currentTimeMillis() - cacheDays * 24L * 3600 * 1000;
                File[] files = Xlog.logDir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (f.getName().startsWith(nameprefix + "_") && f.getName().endsWith(".xlog")
                                && f.lastModified() < oldest) {
                            f.delete();
                        }
                    }
                }
            }
            open = true;
        }
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleLogOpen = isOpen;
    }

    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }

    private static File currentLogFile() {
        if (logDir == null) {
            return null;
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return new File(logDir, namePrefix + "_" + day + ".xlog");
    }

    public static void logWrite2(int level, String tag, String filename, String funcname, int line, int pid,
                                 long tid, long maintid, String log) {
        if (level < Xlog.level || level >= LEVEL_NONE) {
            return;
        }
        String name = LEVEL_NAMES[Math.max(0, Math.min(level, LEVEL_NAMES.length - 1))];
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        StringBuilder sb = new StringBuilder();
        sb.append('[').append(name).append("][").append(time).append("][").append(pid).append(", ").append(tid);
        if (tid == maintid) {
            sb.append('*');
        }
        sb.append("][").append(tag == null ? "" : tag).append("][").append(filename == null ? "" : filename)
                .append(", ").append(funcname == null ? "" : funcname).append(", ").append(line).append("][")
                .append(log == null ? "" : log).append('\n');
        if (consoleLogOpen) {
            android.util.Log.println(Math.min(android.util.Log.ASSERT, level + 2), tag == null ? "" : tag,
                    log == null ? "" : log);
        }
        synchronized (lock) {
            if (!open) {
                return;
            }
            buffer.append(sb);
            flushLocked();
        }
    }

    private static void flushLocked() {
        if (buffer.length() == 0 || logDir == null) {
            return;
        }
        logDir.mkdirs();
        try (OutputStream out = new FileOutputStream(currentLogFile(), true)) {
            out.write(buffer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            android.util.Log.e("Xlog", "write failed", e);
            return;
        }
        buffer.setLength(0);
    }

    @Override
    public void appenderClose() {
        synchronized (lock) {
            flushLocked();
            open = false;
        }
    }

    @Override
    public void appenderFlush(boolean isSync) {
        synchronized (lock) {
            flushLocked();
        }
    }
}
