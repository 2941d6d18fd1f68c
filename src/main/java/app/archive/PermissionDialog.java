/*
 * Shows a two-button dialog that explains a permission request and passes the user's choice to a
 * ConfirmListener. A separate check reports whether permissions still need granting, and
 * PicturePicker uses it to decide whether to show the dialog first. The caller's real permission
 * request then continues from onConfirm.
 */
package app.archive;

import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.zebra.common.resource.ZbConfirmDialog;

import app.util.DisplayUtil;

/**
 * 权限申请弹窗
 */
public class PermissionDialog {
    public static boolean isNonEmpty(String[] permissions) {
        // Negates PermissionUtils.isGranted, so it is true when the given permissions are not all
        // granted and the explanation should come first.
        return !PermissionUtils.isGranted(permissions);
    }

    /**
     * 申请权限
     *
     * @param activity 页面
     * @param message  消息
     * @param listener 监听器
     */
    public static void showConfirmDialog(FragmentActivity activity, String message, ConfirmListener listener) {
        // A destroyed or finishing activity gets no dialog, and the listener receives no call at
        // all.
        if (activity == null || activity.isDestroyed() || activity.isFinishing())
            return;

        try {
            ZbConfirmDialog dialog = new ZbConfirmDialog();
            // Line spacing is 9dp converted to rounded pixels; the message is centred horizontally
            // at size 14.
            dialog.setTitleVisible(true)
                    .setTitle("温馨提示")
                    .setMessageVisible(true)
                    .setMessage(message)
                    .setMessageSize(14)
                    .setMessageLineSpaceExtra(DisplayUtil.dpToPxRounded(9.0F))
                    .setMessageGravity(Gravity.CENTER_HORIZONTAL)
                    .setCancelButtonVisible(true)
                    .setCancelButtonText("取消")
                    .setConfirmButtonVisible(true)
                    .setConfirmButtonText("立即授权")
            ;
            dialog.setOnConfirmDialogListener(new ZbConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onCancel() {
                    if (listener != null)
                        listener.onCancel();
                }

                @Override
                public void onConfirm() {
                    if (listener != null)
                        listener.onConfirm();
                }
            });
            // The dialog is added through the activity's support FragmentManager under the tag
            // "permission_alert_dialog".
            dialog.show(activity.getSupportFragmentManager(), "permission_alert_dialog");
        } catch (Exception e) {
            // If building or showing the dialog throws, the listener gets onConfirm, so the caller
            // goes on to the system request without the explanation.
            if (listener != null)
                listener.onConfirm();
        }
    }

    /**
     * Only onConfirm must be implemented; onCancel does nothing by default.
     */
    public interface ConfirmListener {
        void onConfirm();

        default void onCancel() {

        }
    }
}
