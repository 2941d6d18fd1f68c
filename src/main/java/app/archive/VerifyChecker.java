/*
 * Decides whether the current user may proceed and, if not, prompts for verification. Users whose
 * isWoman is false pass. The rest pass only when both name and human verification are done;
 * otherwise they are shown a prompt. ChannelHelper.isVerifyGuideEnabled chooses between a bottom
 * sheet hosting the router's "verifyGuide" fragment and a confirm dialog leading to
 * /verify_center. Without a UserRepository service, or without a current user, the result is false
 * and nothing is shown.
 */
package app.archive;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.chat.UserRepository;
import app.channel.ChannelHelper;

import com.lxj.xpopup.core.BasePopupView;
import com.zebra.common.model.UserInfo;
import com.zebra.common.resource.BottomSheet;
import com.zebra.common.resource.ZbConfirmDialog;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.sankuai.waimai.router.Router;

public class VerifyChecker {

    /**
     * Raised after the bottom sheet is shown and cleared in its onDismiss, so repeat checks stay
     * silent while the sheet is open. The confirm-dialog path never sets it, so that dialog
     * appears on every failing check.
     */
    public static boolean verifyDialogShown;

    public static boolean isVerified() {
        // This is not a silent query: an unverified user still gets a prompt.
        return checkVerified(null);
    }

    public static boolean checkVerified(FragmentManager fragmentManager) {
        boolean verified = false;

        UserRepository repository = Router.getService(UserRepository.class);
        if (repository != null) {
            UserInfo userInfo = repository.getCurrentUser();
            if (userInfo == null) {
                return false;
            }
            if (userInfo.isWoman()) {
                boolean doneNameVerify = userInfo.isNameVerify();
                boolean doneManualVerify = userInfo.isHumanVerify();
                verified = doneNameVerify && doneManualVerify;
                if (!verified && !verifyDialogShown) {
                    // The prompt is hosted on the current top activity. That activity must be a
                    // FragmentActivity, or this cast throws ClassCastException.
                    FragmentActivity fragmentActivity = (FragmentActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                    if (ChannelHelper.INSTANCE.isVerifyGuideEnabled()) {
                        Class<? extends Fragment> verifyGuide = Router.getServiceClass(Fragment.class, "verifyGuide");
                        // If no fragment class is registered under "verifyGuide", nothing is shown
                        // at all. The confirm dialog is not used as a fallback.
                        if (verifyGuide != null) {
                            BottomSheet bottomPopupView = new BottomSheet(((FragmentActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity()));
                            try {
                                // newInstance needs a public no-argument constructor. Failures are
                                // caught before the flag is raised, so a later check can try
                                // again.
                                Fragment guide = verifyGuide.newInstance();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("nameVerified", doneNameVerify);
                                bundle.putBoolean("humanVerified", doneManualVerify);
                                guide.setArguments(bundle);
                                bottomPopupView.setBusinessFragment(guide);
                                // Touching outside dismisses the sheet. Every dismissal clears the
                                // flag, so the next failing check prompts again.
                                new XPopup.Builder(fragmentActivity)
                                        .dismissOnTouchOutside(true)
                                        .setPopupCallback(new SimpleCallback() {
                                            @Override
                                            public void onDismiss(BasePopupView basePopupView) {
                                                super.onDismiss(basePopupView);
                                                setVerifyDialogShown(false);
                                            }
                                        })
                                        .asCustom(bottomPopupView)
                                        .show();
                                verifyDialogShown = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {

                        // 显示验证弹窗
                        ZbConfirmDialog confirmDialog = new ZbConfirmDialog();
                        confirmDialog.setOnConfirmDialogListener(new ZbConfirmDialog.ConfirmDialogListener() {

                            @Override
                            public void onConfirm() {
                                // Navigation starts from the activity captured when the check ran,
                                // not the one on top at confirm time.
                                Router.startUri(fragmentActivity, "/verify_center");
                            }
                        });
                        confirmDialog.setTitle("\u8bf7\u5148\u5b8c\u6210\u8ba4\u8bc1\uff01")
                                .setTitleVisible(true)
                                .setMessage("\u5c3d\u5feb\u5b8c\u6210\u8ba4\u8bc1\uff0c\u4e0d\u9519\u8fc7\u4efb\u4f55TA\u7684\u6d88\u606f")
                                .setMessageVisible(true)
                                .setCancelButtonText("")
                                .setCancelButtonVisible(false)
                                .setConfirmButtonText("")
                                .setConfirmButtonVisible(true);
                        // The dialog is added under the tag verify_dialog to that activity's
                        // support FragmentManager.
                        confirmDialog.show(fragmentActivity.getSupportFragmentManager(), "verify_dialog");
                    }
                }
            } else {
                // Only users whose isWoman is true go through the verification check.
                verified = true;
            }
        }
        // The result reflects state at call time. Finishing verification from a prompt does not
        // change it, so callers must check again later.
        return verified;
    }

    /**
     * Called from the bottom sheet's onDismiss so that the next failing check may prompt again.
     */
    public static void setVerifyDialogShown(boolean verifyDialogShown) {
        VerifyChecker.verifyDialogShown = verifyDialogShown;
    }

}
