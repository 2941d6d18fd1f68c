/*
 * Static helpers: show or hide the soft keyboard for an EditText or for an Activity's focused
 * view, copy plain text to the clipboard through the application instance, tell whether the
 * running process is the app's main one, and format numbers as text. None of them keeps state, so
 * they can be called in any order.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Process;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.base.BaseApplication;

/**
 * Keyboard, clipboard and process helpers.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void showSoftInputForEditText(EditText editText) {
        if (editText == null) return;
        // Focus comes first so the input method has this view as its target.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInputForEditText(EditText editText) {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void hideSoftInputForActivity(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token, so nothing is hidden.
        if (imm != null && focus != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void copyToClipboard(CharSequence text) {
        // The application instance is used, so no Activity is needed; the clip is labelled text.
        ClipboardManager cm = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Whether this is the app's main process (its name is the package name). */
    public static boolean isMainProcess(Context context) {
        if (context == null) return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // If the process list can't be read, the answer falls back to true.
        if (am == null || am.getRunningAppProcesses() == null) return true;
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            // Only the entry with this pid decides; if none matches, the result is also true.
            if (info.pid == pid) return context.getPackageName().equals(info.processName);
        }
        return true;
    }

    /** A money amount with at most two decimals and no trailing zeros: 12.5, 3, 0.05. */
    public static String formatMoney(double amount) {
        // Half-even rounding and the default locale's symbols apply, so 0.999 prints as 1.
        return new java.text.DecimalFormat("0.##").format(amount);
    }

    /** A whole number with thousands grouping: 1,234. */
    public static String formatLongGrouped(long number) {
        // -1234567 prints as -1,234,567, with the default locale's grouping separator.
        return new java.text.DecimalFormat("#,###").format(number);
    }
}
