package errors;

import app.log.Logger;

/**
 * Reports a caught error to the app's log.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable t) {
        Logger.error("ErrorReporter", android.util.Log.getStackTraceString(t));
    }
}
