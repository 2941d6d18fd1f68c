package tg;

import app.log.Logger;

/**
 * Records how a confirmation dialog was left (closed or cancelled) in the app log.
 */
public class ConfirmDialogTracker {

    public static void trackClose(Object dialog) {
        Logger.i("ConfirmDialog", "close " + dialog.getClass().getName());
    }

    public static void trackCancel(Object dialog) {
        Logger.i("ConfirmDialog", "cancel " + dialog.getClass().getName());
    }
}
