/*
 * Builds the About screen. It shows the app version, opens the privacy and agreement pages through
 * the router's "web" target, and decides what tapping the version row does. onCreate reads the
 * SystemConfig and, when there is one, hands it to checkUpgrade, which compares the server's
 * version with the installed one. A newer version shows a red dot and sends the tap through
 * onUpgradeConfirmed to startUpgrade; otherwise the tap only shows a toast. A long press on the
 * logo uploads logs and reports the result in a toast.
 */
package com.valvatec.social.setting;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;

import app.archive.LogUploader;
import app.archive.WebUrls;
import app.base.BaseApplication;
import app.chat.ConfigChecker;
import app.log.Logger;
import app.res.AppResources;
import router.handler.RouteHandler;
import app.support.AesUtils;
import app.support.SpUtils;
import app.toast.CustomToast;

import com.azhon.appupdate.util.ApkUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.zebra.common.databinding.MergeCommonTitleBinding;
import com.zebra.common.system.ConfigManager;
import com.zebra.common.system.SystemConfig;
import com.zebra.social.main.databinding.ActivityAboutUsBinding;

import org.json.JSONException;
import org.json.JSONObject;

import com.sankuai.waimai.router.annotation.RouterUri;

import com.sankuai.waimai.router.Router;

@RouterUri(path = "/about_activity")
public class AboutActivity extends AppCompatActivity {
    public ActivityAboutUsBinding binding;


    /**
     * Long-click handler for the logo that starts a log upload. It always returns false, so the
     * long click is reported as not consumed, and a failure to start the upload is only printed.
     */
    private boolean uploadLog(View v) {

        try {
            // The upload key name is the current uid written as a decimal string.
            String keyName = "" + AesUtils.getCurrentUid();
            LogUploader.getInstance().uploadLog(keyName, new LogUploader.LogUploadListener() {
                @Override
                public void onSuccess(String objectKey, String absoluteURI) {
                    // Toasts go to whatever activity is on top when the callback arrives, and any
                    // exception from showing them is swallowed.
                    try {
                        CustomToast.showToastFromText(ActivityUtils.getTopActivity(),"上传成功");
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Exception exception) {
                    try {
                        CustomToast.showToastFromText(ActivityUtils.getTopActivity(),"上传失败");
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onProgress(Long done, Long total) {
                    try {
                        done.longValue();
                        total.longValue();
                    } catch (Exception e) {
                    }
                }
            },true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Routes to the "web" target with a JSON object whose "link" is the agreement URL; onCreate
     * wires it to the user-agreement row.
     */
    public static void openWebPage(View view) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("link", WebUrls.getAgreementUrl());
            RouteHandler.INSTANCE.routeByUri(ActivityUtils.getTopActivity(), "web", jsonObject, 0L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same route as openWebPage but with the policy URL; onCreate wires it to the privacy row.
     */
    public static void openMainPage(View view) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("link", WebUrls.getPolicyUrl());
            RouteHandler.INSTANCE.routeByUri(ActivityUtils.getTopActivity(), "web", jsonObject, 0L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void showLatestVersionToast(View view) {
        CustomToast.showToastFromText(BaseApplication.getInstance(), "已经是最新版本");
    }

    /**
     * Storing true under the red-dot key keeps the dot hidden on later visits for this server
     * version, and this happens before the upgrade starts.
     */
    private void onUpgradeConfirmed(String aboutRedKey, SystemConfig systemConfig, int code, View view){
        SpUtils.getDefault().putBoolean(aboutRedKey,true);
        binding.versionRedDot.setVisibility(View.GONE);
        startUpgrade(systemConfig, code);
    }

    public final void checkUpgrade(final SystemConfig systemConfig){
        boolean hasNewVersion = false;
        final int networkVersionCode;
        if(systemConfig.upgradeInfo != null) {
            try {
                // Dots are stripped and the rest is read as an int, so "1.2.3" becomes 123 and is
                // compared with the installed version code. A non-numeric version throws and is
                // logged, which leaves hasNewVersion false.
                String sNetVersion = systemConfig.upgradeInfo.lastVersion.replaceAll("\\.","");
                networkVersionCode = Integer.parseInt(sNetVersion);
                final int localVersionCode = ApkUtil.Companion.getVersionCode(AboutActivity.this);
                if(networkVersionCode > localVersionCode){
                    hasNewVersion = true;
                    final String aboutRedKey = "version_about_red_" + sNetVersion;
                    // The dot appears only if this version's key has not yet been stored as true.
                    if(!SpUtils.getDefault().getBoolean(aboutRedKey)){
                        binding.versionRedDot.setVisibility(View.VISIBLE);
                    }

                    binding.versionCheck.setOnClickListener(v->onUpgradeConfirmed(aboutRedKey,systemConfig,networkVersionCode,v));
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        // Covers missing upgrade info, a parse failure and a version that is not newer.
        if(!hasNewVersion){
            binding.versionCheck.setOnClickListener(AboutActivity::showLatestVersionToast);
        }
    }

    /**
     * Removes the "version_upgrade_<code>" preference, then asks the ConfigChecker service to
     * check with this activity and the config. With no service registered, the tap does nothing.
     */
    public final void startUpgrade(SystemConfig systemConfig,int networkVersionCode) {
        ConfigChecker configChecker = Router.getService(ConfigChecker.class);
        if(configChecker != null) {
            SpUtils.getDefault().remove("version_upgrade_" + networkVersionCode);
            configChecker.checkUpgrade(this, systemConfig, null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        ConstraintLayout root = binding.getRoot();
        setContentView(root);

        MergeCommonTitleBinding titleBinding = MergeCommonTitleBinding.bind(root);
        titleBinding.backButton.setOnClickListener(v -> finish());
        titleBinding.titleText.setText(getString(AppResources.Strings.about_app));

        binding.appVersionTv.setText(AppUtils.getAppVersionName());
        binding.privacyTv.setOnClickListener(AboutActivity::openMainPage);
        binding.userAgreementTv.setOnClickListener(AboutActivity::openWebPage);

        // With no config, checkUpgrade is skipped and the version row gets no click listener.
        SystemConfig systemConfig = ConfigManager.getInstance().getConfig();
        if(systemConfig != null) {
            checkUpgrade(systemConfig);
        }

        binding.aboutUsLogo.setOnLongClickListener(this::uploadLog);
    }
}
