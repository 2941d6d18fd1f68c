package app.chat;

import android.app.Activity;

import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.util.ApkUtil;
import com.lxj.xpopup.XPopup;
import com.sankuai.waimai.router.annotation.RouterService;
import com.zebra.common.resource.ZbConfirmDialogKt;
import com.zebra.common.system.SystemConfig;

import app.support.SpUtils;

/**
 * The upgrade check of the main screen and About: when the config's upgradeInfo names a newer
 * version than the installed one (dots stripped, as About compares them), it shows the upgrade
 * dialog. Upgrading downloads the package through AppUpdate; a later time marks that version as
 * skipped (version_upgrade_CODE, which About clears) and runs onSkip. A forced upgrade has no
 * later.
 */
@RouterService(interfaces = ConfigChecker.class, singleton = true)
public class UpgradeChecker implements ConfigChecker {

    @Override
    public boolean checkUpgrade(Activity activity, SystemConfig config, Runnable onSkip) {
        final SystemConfig.UpgradeInfo info = config == null ? null : config.upgradeInfo;
        final int code;
        try {
            code = Integer.parseInt(info.lastVersion.replaceAll("\\.", ""));
        } catch (Exception e) {
            return false;
        }
        final String skippedKey = "version_upgrade_" + code;
        if (code <= ApkUtil.Companion.getVersionCode(activity) || (!info.isForce && SpUtils.getDefault().getBoolean(skippedKey))) {
            return false;
        }
        ZbConfirmDialogKt dialog = new ZbConfirmDialogKt(activity);
        dialog.setTitle(info.title).setMessage(info.content).setConfirmButtonText("立即更新").setCancelButtonText("以后再说")
                .setCancelButtonVisible(!info.isForce).setCloseButtonVisible(false).setDismissAfterClick(!info.isForce);
        dialog.setOnConfirmDialogListener(new ZbConfirmDialogKt.OnConfirmDialogListener() {
            @Override
            public void onConfirm() {
                new DownloadManager.Builder(activity).apkUrl(info.packageUrl).apkName("hear_" + info.lastVersion + ".apk")
                        .build().download();
            }

            @Override
            public void onCancel() {
                SpUtils.getDefault().putBoolean(skippedKey, true);
                if (onSkip != null) {
                    onSkip.run();
                }
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onNoMoreCheck(boolean checked) {
            }
        });
        new XPopup.Builder(activity).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(dialog).show();
        return true;
    }
}
