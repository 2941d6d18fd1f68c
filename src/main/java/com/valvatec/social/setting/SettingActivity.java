/*
 * Runs the settings screen: a do-not-disturb switch stored under "zb_dnd", rows that open the
 * security and About screens, a log upload with on-screen status, a logout confirmation and an
 * upgrade red dot. onCreate wires the rows to this activity's onClick, which dispatches on view
 * id. checkUpgradeRedDot stores the red-dot key in settingRedKey only when the server version is
 * newer, and onClick marks that key as seen when the About row is tapped. The switch is read from
 * and written to the same preference, so the screen reopens with the last choice.
 */
package com.valvatec.social.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.Nullable;

import app.account.AccountState;
import app.archive.LogUploader;
import app.archive.Resource;
import app.config3.AppResources;
import app.log.Logger;
import app.match.MatchManager;
import app.p2p.CallOverlayManager;
import app.support.AesUtils;
import app.support.SpUtils;

import com.azhon.appupdate.util.ApkUtil;
import com.blankj.utilcode.util.ThreadUtils;
import com.zebra.common.resource.ZbConfirmDialog;
import com.zebra.common.system.ConfigManager;
import com.zebra.common.system.SystemConfig;
import com.zebra.login.UserSession;
import com.zebra.social.main.databinding.ActivitySettingBinding;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import com.sankuai.waimai.router.annotation.RouterUri;

import com.sankuai.waimai.router.Router;

@RouterUri(path = "/setting")
public class SettingActivity extends AppCompatActivity implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    public ActivitySettingBinding binding;
    public SwitchCompat dndSwitch;
    /**
     * Null unless checkUpgradeRedDot found a newer server version; onClick checks it before
     * storing.
     */
    public String settingRedKey;

    /**
     * Called from onCheckedChanged, so every switch change is saved at once, including one made by
     * tapping the text row.
     */
    public final void setDndEnabled(boolean enabled){
        SpUtils.getDefault().putBoolean("zb_dnd",enabled);
    }

    /**
     * Matching and the call overlay are stopped first. The session is cleared and the screen
     * finished in a runnable handed to ThreadUtils.runOnUiThreadDelayed with 500 ms.
     */
    public final void showLogoutDialog(){
        ZbConfirmDialog confirmDialog = new ZbConfirmDialog();
        confirmDialog.setOnConfirmDialogListener(new ZbConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                MatchManager.INSTANCE.cancelMatching();
                CallOverlayManager.getInstance().onCallTimeout();
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UserSession.logout();
                        AccountState.INSTANCE.reset();

                        SettingActivity.this.finish();
                    }
                }, 500L);
            }
        });
        confirmDialog.setTitle("退出登录")
                .setTitleVisible(true)
                .setMessage("退出后你将无法收到别人的私信、视频及语音邀请，是否继续？")
                .setMessageVisible(true)
                .setCancelButtonText("取消")
                .setCancelButtonVisible(true)
                .setConfirmButtonText("确定")
                .setConfirmButtonVisible(true);

        confirmDialog.show(getSupportFragmentManager(),"logout_dialog");
    }

    public final void checkUpgradeRedDot(SystemConfig systemConfig){
        if(systemConfig.upgradeInfo != null) {
            try {
                // Uses the same version derivation as the About screen, so "2.0.1" becomes 201,
                // but with its own key prefix, so the two dots are dismissed separately. A
                // non-numeric version is logged and leaves settingRedKey unset.
                String sNetVersion = systemConfig.upgradeInfo.lastVersion.replaceAll("\\.","");
                int networkVersionCode = Integer.parseInt(sNetVersion);
                final int localVersionCode = ApkUtil.Companion.getVersionCode(this);
                if(networkVersionCode > localVersionCode){
                    settingRedKey = "version_setting_red_" + sNetVersion;

                    if(!SpUtils.getDefault().getBoolean(settingRedKey)) {
                        binding.versionRedDot.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        findViewById(Resource.Id.backBtn).setOnClickListener(v -> finish());
        ((TextView)findViewById(Resource.Id.titleTv)).setText("设置");

        binding.doNotDisturbTv.setOnClickListener(this);
        dndSwitch = binding.doNotDisturbSwitch;
        // The saved state is applied before the listener is attached, so loading it does not call
        // onCheckedChanged and rewrite the preference.
        dndSwitch.setChecked(SpUtils.getDefault().getBoolean("zb_dnd"));
        dndSwitch.setOnCheckedChangeListener(this);


        binding.blockTv.setOnClickListener(this);

        binding.accountTv.setOnClickListener(this);
        binding.aboutTv.setOnClickListener(this);
        binding.tvUploadLog.setOnClickListener(this);
        binding.logoutBtn.setOnClickListener(this);

        SystemConfig systemConfig = ConfigManager.getInstance().getConfig();
        if(systemConfig != null) {
            // The upload row is only made visible here, when the config enables it; with no config
            // it keeps its layout visibility.
            if(systemConfig.showUploadLog){
                binding.tvUploadLog.setVisibility(View.VISIBLE);
            }

            checkUpgradeRedDot(systemConfig);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setDndEnabled(isChecked);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == AppResources.IdRes.doNotDisturbTv) {
            // Flipping the switch fires onCheckedChanged, which saves the new value.
            dndSwitch.setChecked(!dndSwitch.isChecked());
        }else if(id == AppResources.IdRes.blockTv) {

        }else if(id == AppResources.IdRes.accountTv) {
            new DefaultUriRequest(this, "/security_activity").start();
        }else if(id == AppResources.IdRes.aboutTv) {
            // The red-dot key is stored as seen only if a newer version was found, but the dot is
            // hidden either way before About opens.
            if(!TextUtils.isEmpty(settingRedKey)) {
                SpUtils.getDefault().putBoolean(settingRedKey,true);
            }
            binding.versionRedDot.setVisibility(View.GONE);
            Router.startUri(this,"/about_activity");
        }else if(id == AppResources.IdRes.logoutBtn){
            showLogoutDialog();
        }else if(id == AppResources.IdRes.tvUploadLog){
            // Uses the uid as the key name, as the About screen does. Progress, success and
            // failure are written to tvUploadStatus, and any exception from updating views is
            // swallowed.
            try {
                String keyName = "" + AesUtils.getCurrentUid();
                LogUploader.getInstance().uploadLog(keyName, new LogUploader.LogUploadListener() {
                    @Override
                    public void onSuccess(String objectKey, String absoluteURI) {
                        try {
                            binding.tvUploadStatus.setText("上传成功");
                            // After a success the row is disabled, so the upload cannot be started
                            // again from this screen instance.
                            binding.tvUploadLog.setEnabled(false);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        try {
                            binding.tvUploadStatus.setText("上传失败");
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onProgress(Long done, Long total) {
                        try {

                            // For example, done 512 of total 2048 gives 25.0, shown as "25%"; the
                            // int cast drops any fraction.
                            float percent = (float) done / total * 100;
                            binding.tvUploadStatus.setText((int) percent + "%");
                        } catch (Exception e) {
                        }
                    }
                },true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
