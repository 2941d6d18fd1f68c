package dialog;

import com.zebra.common.resource.ZbConfirmDialog;

/**
 * The default handling of a confirm dialog's close and cancel buttons, for listeners that spell
 * them out: nothing beyond the dialog closing itself.
 */
public final class DialogDefaults {
    private DialogDefaults() {
    }

    public static void onClose(ZbConfirmDialog.OnConfirmDialogListener listener) {
    }

    public static void onCancel(ZbConfirmDialog.OnConfirmDialogListener listener) {
    }
}
