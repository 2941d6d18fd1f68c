package router;

import android.util.Log;

import com.sankuai.waimai.router.core.Debugger;

/**
 * 利用android.util.Log来输出日志 输出的tag都是WMRouter
 * All logs are printed via android.util.Log, tag: WMRouter.
 */
public class RouterLogger implements Debugger.Logger {
    /**
     * Shared instance with no state.
     */
    public static final RouterLogger INSTANCE = new RouterLogger();

    @Override
    public void fail(String msg, Object... arg) {
        if (Debugger.isEnableLog()) {
            Log.e("WMRouter", format(msg, arg));
        }
        // In strict mode this throws even when logging is disabled.
        throwIfStrict(new RuntimeException(format(msg, arg)));
    }

    @Override
    public void fail(Throwable exception) {
        if (Debugger.isEnableLog()) {
            Log.e("WMRouter", "", exception);
        }
        throwIfStrict(exception);
    }

    @Override
    public void error(Throwable exception) {
        if (Debugger.isEnableLog()) {
            Log.e("WMRouter", "", exception);
        }
    }

    @Override
    public void info(String msg, Object... arg) {
        if (Debugger.isEnableLog()) {
            Log.i("WMRouter", format(msg, arg));
        }
    }

    @Override
    public void warn(Throwable exception) {
        if (Debugger.isEnableLog()) {
            Log.w("WMRouter", exception);
        }
    }

    @Override
    public void debug(String msg, Object... arg) {
        if (Debugger.isEnableLog()) {
            Log.d("WMRouter", format(msg, arg));
        }
    }

    @Override
    public void error(String msg, Object... arg) {
        if (Debugger.isEnableLog()) {
            Log.e("WMRouter", format(msg, arg));
        }
    }

    @Override
    public void warn(String msg, Object... arg) {
        if (Debugger.isEnableLog()) {
            Log.w("WMRouter", format(msg, arg));
        }
    }

    public String format(String message, Object... arg) {
        // With no args the message is returned untouched, so a literal '%' in it is not treated as
        // a format specifier.
        if (arg == null || arg.length <= 0) {
            return message;
        }
        try {
            return String.format(message, arg);
        } catch (Throwable exception) {
            error(exception);
            return message;
        }
    }

    /**
     * RuntimeExceptions are rethrown as they are. Other throwables are wrapped, since this method
     * declares no checked exceptions.
     */
    public void throwIfStrict(Throwable exception) {
        if (Debugger.isEnableDebug()) {
            if (exception instanceof RuntimeException) {
                throw (RuntimeException) exception;
            }
            throw new RuntimeException(exception);
        }
    }
}
