// Stand-in for the liveness SDK's settings (vendored under the renamed packages "utils" and
// "common"; one class), kept in the SDK's store (ConfigStore).
package utils;

import android.content.Context;
import android.util.Base64;

import common.LivenessType;

import org.json.JSONObject;

public final class PrefsStore {
    private PrefsStore() {
    }

    /** The app's identity towards the SDK. */
    public static final class AppInfo {
        public String appKey;
    }

    public static AppInfo getAppInfo(Context context) {
        AppInfo info = new AppInfo();
        info.appKey = context.getPackageName();
        return info;
    }

    private static void set(Context c, String key, Object value) {
        ConfigStore.put(c, key, value);
    }


    public static void setFaceRectModel(Context c, byte[] model) {
        set(c, "meg_facerect", model == null ? "" : Base64.encodeToString(model, Base64.NO_WRAP));
    }

    public static void setFaceLandmarkModel(Context c, byte[] model) {
        set(c, "meg_facelandmark", model == null ? "" : Base64.encodeToString(model, Base64.NO_WRAP));
    }

    public static void setActionModel(Context c, byte[] model) {
        set(c, "meg_action", model == null ? "" : Base64.encodeToString(model, Base64.NO_WRAP));
    }

    public static void setConfigReady(Context c, boolean ready) { set(c, "config_ready", ready); }

    public static void setBundleId(Context c, String bundleId) { set(c, "bundle_id", bundleId); }

    public static void setOptionCode(Context c, int code) { set(c, "option_code", code); }

    public static void setWhiteBalance(Context c, boolean on) { set(c, "white_balance", on); }

    public static void setExpireTime(Context c, long expire) { set(c, "expire_time", expire); }

    public static long getExpireTime(Context c) { return (Long) ConfigStore.get(c, "expire_time", 0L); }

    public static void setAgreementState(Context c, int state) { set(c, "agreement_state", state); }

    public static void setAgreementType(Context c, int type) { set(c, "agreement_type", type); }

    public static int getAgreementType(Context c) { return (Integer) ConfigStore.get(c, "agreement_type", 1); }

    public static void setLogUnencryptFlag(Context c, int flag) { set(c, "log_unencrypt", flag); }

    public static void setLogUnencrypt(Context c, int flag) { setLogUnencryptFlag(c, flag); }

    public static int getLogMode(Context c) { return (Integer) ConfigStore.get(c, "log_mode", 4); }

    public static String getUploadHost(Context c) { return (String) ConfigStore.get(c, "upload_host", ""); }

    public static boolean isUploadEnabled(Context c) { return (Boolean) ConfigStore.get(c, "auto_upload", false); }

    public static void setSilentMode(Context c, boolean on) { set(c, "silent_mode", on); }

    public static void setAlertStyle(Context c, int style) { set(c, "alert_style", style); }

    public static void setAutoAdjustVolume(Context c, boolean on) { set(c, "auto_adjust_volume", on); }

    public static void setSuggestMinVolume(Context c, int volume) { set(c, "suggest_min_volume", volume); }

    public static void setGrantShown(Context c, boolean shown) { set(c, "grant_shown", shown); }

    public static void setProtocolStatus(Context c, boolean status) { set(c, "protocol_status", status); }

    public static String getLanguage(Context c) { return (String) ConfigStore.get(c, "megvii_liveness_language", ""); }

    public static String getCountry(Context c) { return (String) ConfigStore.get(c, "megvii_liveness_country", ""); }

    /** The liveness type of the delivered config (1 when none is stored). */
    public static LivenessType getLivenessType(Context c) {
        LivenessType t = new LivenessType();
        t.type = 1;
        try {
            String config = (String) ConfigStore.get(c, "megvii_liveness_config", "");
            if (config != null && !config.isEmpty()) t.type = new JSONObject(config).optInt("liveness_type", 1);
        } catch (Exception ignored) {
        }
        return t;
    }
}
