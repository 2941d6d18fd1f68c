/*
 * Shows a warning dialog that cannot be cancelled while the device looks like an emulator or has
 * ADB or developer settings on, and rechecks whenever its confirm button is pressed. Static fields
 * hold state shared across calls: the dialog's press counter and time, a cached Android ID and a
 * cached account string. System properties are read by reflection to tell MagicUI builds apart on
 * HONOR devices. Navigation bar presence and height come from framework resources looked up by
 * name.
 */
package app.archive;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.zebra.common.resource.ZbConfirmDialog;
import com.zebra.common.system.ConfigManager;

import java.lang.reflect.Method;

import app.log.Logger;

/**
 * 设备相关工具：开发者模式检测、设备标识、导航栏等
 */
public class DeviceSecurityUtils {

    // 开发者模式警告
    public static void showDeveloperModeWarning(Activity activity) {
        // The dialog is shown through the support FragmentManager, so other activities are
        // skipped; the config flag can turn the check off entirely.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }

        if (ConfigManager.skipSecurityCheck) {
            return;
        }

        // 页面已关闭时不弹窗
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        try {
            if (isDeveloperModeEnabled()) {
                ZbConfirmDialog dialog = new ZbConfirmDialog();

                // With no close or cancel button and cancelling disabled, the confirm handler is
                // the way out, and it dismisses the dialog itself only when the recheck finds
                // developer mode off.
                dialog.setCloseButtonVisible(false)
                        .setCancelButtonVisible(false)
                        .setTitle("系统提示")
                        .setMessage("您的账号当前正在使用虚拟机或开发者模式登陆，使用app期间请关闭开发者模式和USB调试等相关功能！绿色交友，从我做起！")
                        .setMessageGravity(Gravity.CENTER)
                        .setMessageSize(14)
                        .setConfirmButtonText("我已关闭")
                        .setDismissAfterClick(false)
                        .setOnConfirmDialogListener(new ZbConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                // 在再次检测前增加防抖机制
                                try {
                                    if (isDeveloperModeEnabled()) {
                                        // Increment first, then reset when over a second has
                                        // passed since the last press. lastClickTime starts at 0,
                                        // so the first press resets to 0; presses each within a
                                        // second then count 1, 2, 3, and the fourth press shows
                                        // the toast and starts over.
                                        clickCount++;
                                        if (System.currentTimeMillis() - lastClickTime > 1000) {
                                            clickCount = 0;  // 超过1秒未点击重置计数器
                                        }
                                        lastClickTime = System.currentTimeMillis();

                                        if (clickCount >= 3) {  // 限制快速点击
                                            ToastUtils.showShort("操作频繁，请关闭相关功能后重试");
                                            clickCount = 0;
                                        }

                                    } else {
                                        dialog.dismissAllowingStateLoss();
                                    }
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            }
                        })
                        .setCancelable(false);

                // Shown under a fixed tag; any exception from the check or the show is logged, not
                // thrown.
                dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "security_dialog");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * 记录上次点击时间，用于限制快速点击
     */
    public static long lastClickTime;
    public static int clickCount;  // 点击计数器

    public static String cachedDeviceId;
    public static String cachedAccount;  // 账号缓存

    /**
     * 获取设备唯一标识
     */
    public static String getDeviceId() {
        // Once a value is stored it is returned without another lookup; a failed lookup leaves
        // null, so the next call tries again.
        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }

        try {
            cachedDeviceId = DeviceUtils.getAndroidID();
        } catch (Exception e) {
        }
        return cachedDeviceId;
    }

    /**
     * 通过反射获取系统属性
     */
    public static String getSystemProperty(String key) {
        String value = "";
        try {
            // SystemProperties is a hidden platform class reached by reflection; get is static, so
            // the receiver passed to invoke is ignored. Any failure returns an empty string.
            Class<?> sysProp = Class.forName("android.os.SystemProperties");
            Method getMethod = sysProp.getDeclaredMethod("get", String.class);
            value = (String) getMethod.invoke(sysProp, key);
        } catch (Exception e) {
        }
        return value;
    }

    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        try {
            // Height stays 0 when the framework reports no navigation bar or the dimension
            // resource is missing.
            if (hasNavigationBar(context)) {
                Resources resources = context.getResources();
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    navigationBarHeight = resources.getDimensionPixelSize(resourceId);
                }
            }
        } catch (Exception ignored) {
        }
        return navigationBarHeight;
    }

    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        try {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            // getIdentifier returns 0 when the resource does not exist, leaving false.
            if (resourceId != 0) {
                hasNavigationBar = resources.getBoolean(resourceId);
            }
        } catch (Exception ignored) {
        }
        return hasNavigationBar;
    }

    public static boolean isHonorDevice() {
        return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }

    public static boolean isHonorWithoutMagicUi() {
        return isHonorDevice() && !isMagicUi();
    }

    public static boolean isMagicUi() {
        // Reads the EMUI version property; MagicUI or MagicOS text in it marks the build.
        String emuiVersion = getSystemProperty("ro.build.version.emui");
        return !TextUtils.isEmpty(emuiVersion) && (emuiVersion.contains("MagicUI") || emuiVersion.contains("MagicOS"));
    }

    /**
     * 检测开发者模式开关状态
     */
    public static boolean isDeveloperModeEnabled() {
        boolean isMultiWin = false;
        isMultiWin = DeviceUtils.isEmulator();

        boolean devAdb = false;
        devAdb = DeviceUtils.isAdbEnabled();

        boolean devMainSwitch = false;
        devMainSwitch = DeviceUtils.isDevelopmentSettingsEnabled();

        // true = 开启，false = 关闭
        boolean isDevModeOn = isMultiWin || devAdb || devMainSwitch;

        // Any one of emulator detection, ADB enabled or the developer settings switch counts; only
        // a positive result is logged.
        if (isDevModeOn) {
            Logger.log("DeviceUtil", "检测到开发者模式");
        }

        return isDevModeOn;
    }


    // 账号缓存
    public static void setCachedAccount(String account) {
        cachedAccount = account;
    }

    public static String getCachedAccount() {
        // Never returns null; an unset account reads as an empty string.
        return cachedAccount != null ? cachedAccount : "";
    }

}
