/*
 * Sets up and writes to the xlog appender. The static block loads the native libraries when the
 * class first loads. open() stores the config, opens the appender and installs Xlog behind Log.
 * log(tag, msg) writes info-level records through writeLog only once open() has set config. The
 * string-building overloads pass through format(), which falls back to the raw format string when
 * formatting fails, and then reach log(tag, msg).
 */
package app.log;

import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

/**
 * 兼容AndroidXlog
 */
public class Logger {

	/**
	 * Set by open(); while it is null, log(tag, msg) and every overload routed through it return
	 * without writing.
	 */
	public static LogConfig config;

	static {
		// The C++ shared runtime is loaded before marsxlog, which depends on it; catching
		// UnsatisfiedLinkError keeps class initialisation from failing when the libraries are
		// absent.
		try {
			System.loadLibrary("c++_shared");
			System.loadLibrary("marsxlog");
		} catch (UnsatisfiedLinkError e) {
			// No native xlog on the JVM; the xlog stand-in writes the files.
		}
	}



	public static void close() {
		Log.appenderClose();
	}

	public static void flush() {
		Log.appenderFlush(true);
	}

	public static void open(LogConfig config, String processName) {
		String name = "log";
		// TextUtils.isEmpty also covers null, so the name stays "log"; otherwise "com.app:push"
		// becomes "com.app_push".
		if (!TextUtils.isEmpty(processName)) {
			name = processName.toLowerCase().replace(":", "_");
		}
		Logger.config = config;
		// The appender opens at debug level; setLogLevel below then raises the threshold to info.
		Xlog.appenderOpen(Xlog.LEVEL_DEBUG, Xlog.AppednerModeAsync, "", config.cacheDir, name, 5, config.pubKey);
		Xlog.setConsoleLogOpen(config.consoleLogOpen);
		Xlog.setLogLevel(Xlog.LEVEL_INFO);
		Log.setLogImp(new Xlog());
	}

	public static void verbose(String tag, String msg) {
	}

	public static void debug(String tag, String msg) {
	}

	public static void debugArgs(String format, Object... args) {
	}

	public static void info(String tag, String msg) {
	}

	public static void infoWithThrowable(String tag, String msg, Throwable throwable) {
	}

	public static void warn(String tag, String msg) {
	}

	public static void warnWithThrowable(String tag, String msg, Throwable throwable) {
	}

	public static void error(String tag, String msg) {
	}

	public static void logException(Exception msg) {
	}

	/**
	 * Overload resolution tries the non-varargs form first, so log("%s done", "x") lands here with
	 * tag "%s done" and message "x", not in the format overload.
	 */
	public static void log(String tag, String msg) {
		if (config == null) return;
		writeLog("", tag, msg);

	}

	public static void writeLog(String filename, String tag, String msg) {
		Xlog.logWrite2(Xlog.LEVEL_INFO, tag, filename, "", 0, android.os.Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), msg);
	}

	// Other names callers use for the same calls (log.Logger, logging.Logger, LogUtils, DebugLog, Tracer ...).
	public static Tagged tag(String tag) {
		return new Tagged(tag);
	}

	/**
	 * Binds a tag once; log returns this so calls chain, e.g. tag("net").log("a").log("b").
	 */
	public static class Tagged {
		public final String tag;

		Tagged(String tag) {
			this.tag = tag;
		}

		public Tagged log(String msg) {
			Logger.log(tag, msg);
			return this;
		}
	}

	public static void log(String msg) {
		log("", msg);
	}

	public static void log(String format, Object... args) {
		log("", format(format, args));
	}

	public static void logFormat(String format, Object... args) {
		log("", format(format, args));
	}

	public static void logChat(String msg) {
		log("chat", msg);
	}

	public static void logError(String format, Object... args) {
		log("error", format(format, args));
	}

	public static void logError(Throwable e, String format, Object... args) {
		// The throwable's stack trace text is appended after a space to the formatted message.
		log("error", format(format, args) + " " + android.util.Log.getStackTraceString(e));
	}

	public static void logWarning(Throwable e, String msg) {
		log("warn", msg + " " + android.util.Log.getStackTraceString(e));
	}

	/**
	 * e has static type Throwable, so this resolves to logException(Throwable), not the Exception
	 * overload.
	 */
	public static void logThrowable(Throwable e) {
		logException(e);
	}

	public static void logException(Throwable e) {
	}

	public static void verbose(String format, Object... args) {
	}

	public static void debug(String msg) {
	}

	public static void debug(String format, Object... args) {
	}

	public static void info(String msg) {
	}

	public static void info(String format, Object... args) {
	}

	public static void i(Throwable e) {
	}

	public static void i(String msg) {
	}

	/**
	 * Forwards to the two-argument info overload.
	 */
	public static void i(String tag, String msg) {
		info(tag, msg);
	}

	public static void warn(String msg) {
	}

	public static void warn(String format, Object... args) {
	}

	public static void error(String msg) {
	}

	public static void error(Throwable e) {
	}

	public static void error(String format, Object... args) {
	}

	public static void e(String msg) {
	}

	public static void e(String format, Object... args) {
	}

	/**
	 * For format "%d items" with argument "x", String.format throws
	 * IllegalFormatConversionException, so "%d items" is returned unchanged.
	 */
	static String format(String format, Object... args) {
		try {
			return String.format(format, args);
		} catch (RuntimeException e) {
			return format;
		}
	}
}
