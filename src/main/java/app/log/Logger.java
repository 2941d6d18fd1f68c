package app.log;

import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

/**
 * 兼容AndroidXlog
 */
public class Logger {

	public static LogConfig config;

	static {
		// c++_shared is loaded first because marsxlog links against it.
		System.loadLibrary("c++_shared");
		System.loadLibrary("marsxlog");
	}



	public static void close() {
		Log.appenderClose();
	}

	public static void flush() {
		Log.appenderFlush(true);
	}

	public static void open(LogConfig config, String processName) {
		String name = "log";
		if (!TextUtils.isEmpty(processName)) {
			// Process names are lowercased and colons replaced. For example, "com.app:push"
			// becomes "com.app_push".
			name = processName.toLowerCase().replace(":", "_");
		}
		Logger.config = config;
		// The appender is opened at debug level, then the level is raised to info right after.
		Xlog.appenderOpen(Xlog.LEVEL_DEBUG, Xlog.AppednerModeAsync, "", config.cacheDir, name, 5, config.pubKey);
		Xlog.setConsoleLogOpen(config.consoleLogOpen);
		Xlog.setLogLevel(Xlog.LEVEL_INFO);
		Log.setLogImp(new Xlog());
	}

	/**
	 * These level methods are empty. Only log() and writeLog() reach Xlog.
	 */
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

	public static void log(String tag, String msg) {
		// Calls made before open() has stored a config are dropped.
		if (config == null) return;
		writeLog("", tag, msg);

	}

	public static void writeLog(String filename, String tag, String msg) {
		// Unlike log(), this does not check config. Every entry is written at info level with the
		// main thread's id.
		Xlog.logWrite2(Xlog.LEVEL_INFO, tag, filename, "", 0, android.os.Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), msg);
	}
}
