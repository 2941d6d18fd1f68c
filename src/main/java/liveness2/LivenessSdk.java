/*
 * Validates a liveness request map, saves the resulting detection config to app storage and
 * launches the matching detection activity. Each failure is reported through engine.finishDetect
 * with an error code and a message, and the method then returns, so only the first bad parameter
 * in check order is reported. The checks run in this order: context, map, type, timeout, level,
 * action list, brightness, flash timeout, config file and device support. State lives in the
 * static INSTANCE and engine fields, so all callers share one callback and one context.
 */
package liveness2;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.megvii.meglive_sdk.detect.action.ActionLivenessActivity;
import com.megvii.meglive_sdk.detect.color.FmpColorfulActivity;
import com.megvii.meglive_sdk.detect.fmp.FmpLivenessActivity;

import app.net.callbacks.ResultCallback;

import liveness.AesDecryptor;
import liveness.AuthHelper;

import java.util.Map;

import utils.AssetLoader;
import utils.ConfigStore;
import utils.ErrorCode2;
import utils.PrefsStore;
import common.PropertyStore;
import common.ResourceLookup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import crypto.Crypto;

/**
 * <p>
 * 活体检测SDK辅助类
 * </p>
 */

public class LivenessSdk {

    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = STATE_IDLE + 1;
    public static final int STATE_DONE = STATE_RUNNING + 1;

    public static LivenessSdk INSTANCE = new LivenessSdk();

    public static LivenessSdk getInstance() {
        return INSTANCE;
    }


    /**
     * Static and created with the class, so every LivenessSdk instance changes the callback and
     * context of this one shared engine.
     */
    public static liveness.LivenessSdk engine = liveness.LivenessSdk.getInstance();

    public String getVersion() {
        return liveness.LivenessSdk.getVersion();
    }

    public String getDeviceInfo() {
        return liveness.LivenessSdk.getSdkName();
    }

    public void setProperty(String key, String value) {
        PropertyStore.set(key, value);
    }

    public void setLogLevel(int level) {
        engine.setVerticalCheckType(level);
    }

    public void startLiveness(Context context, Map<String, Object> livenessConfig, ResultCallback detectCallback) {
        // Stored before any check, so every early finishDetect call below runs with this callback
        // already in place.
        engine.mResultCallback = detectCallback;
        /**
         * 必要参数检查
         */

        if (context == null) {
            ErrorCode2 errorCode = ErrorCode2.ILLEGAL_PARAMETER;
            engine.finishDetect(errorCode.code, String.format(errorCode.message, "context"), null);
            return;
        }
        // Kept on the shared engine; the later reads of engine.context see this same context from
        // here on.
        engine.context = context;

        /**
         * 加载模型
         */

        PrefsStore.setFaceRectModel(context, AssetLoader.read(context, ResourceLookup.getInstance(context).getResourceId("meg_facerect")));
        PrefsStore.setFaceLandmarkModel(context, AssetLoader.read(engine.context, ResourceLookup.getInstance(context).getResourceId("meg_facelandmark")));
        PrefsStore.setActionModel(context, AssetLoader.read(engine.context, ResourceLookup.getInstance(context).getResourceId("meg_action")));


        if (livenessConfig == null) {
            ErrorCode2 errorCode = ErrorCode2.ILLEGAL_PARAMETER;
            engine.finishDetect(errorCode.code, String.format(errorCode.message, "livenessConfig"), null);
            return;
        }

        /**
         * 活体类型
         */

        int livenessType = -1;
        if (livenessConfig.containsKey("liveness_type")) {
            // Values are unboxed from Object, so a non-Integer value throws ClassCastException and
            // a null mapping throws NullPointerException; neither is caught. A missing key keeps
            // -1, which fails the 1 to 3 range. The same holds for the other int keys below.
            livenessType = (int) livenessConfig.get("liveness_type");
        }
        if (livenessType <= 0 || livenessType > 3) {
            ErrorCode2 errorCode = ErrorCode2.ILLEGAL_PARAMETER;
            engine.finishDetect(errorCode.code, String.format(errorCode.message, "liveness_type"), null);
            return;
        }

        /**
         * 活体检测超时时长
         */

        int livenessTimeout = 10;
        // Without the key, the default is 10 seconds, and only type 1 gets 60. Every value,
        // explicit or default, must lie in 5 to 60, so an explicit 3 is rejected even for type 1.
        if (livenessConfig.containsKey("liveness_timeout")) {
            livenessTimeout = (int) livenessConfig.get("liveness_timeout");
        } else {
            if (livenessType == 1) {
                livenessTimeout = 60;
            }
        }
        if (livenessTimeout < 5 || livenessTimeout > 60) {
            ErrorCode2 errorCode = ErrorCode2.ILLEGAL_PARAMETER;
            engine.finishDetect(errorCode.code, String.format(errorCode.message, "liveness_timeout"), null);
            return;
        }

        /**
         * 活体检测难度等级
         */
        int livenessLevel = 0;
        if (livenessConfig.containsKey("liveness_level")) {
            livenessLevel = (int) livenessConfig.get("liveness_level");
        }
        if (livenessLevel < 0 || livenessLevel > 2) {
            ErrorCode2 errorCode = ErrorCode2.ILLEGAL_PARAMETER;
            engine.finishDetect(errorCode.code, String.format(errorCode.message, "liveness_level"), null);
            return;
        }

        // Saved before the remaining checks, so a rejected request can still leave this level
        // stored.
        ConfigStore.putInt(engine.context, "liveness_level", livenessLevel);

        /**
         * 设置活体动作队列
         */
        JSONArray jsonArray = new JSONArray();
        // Only type 2 fills the action array; types 1 and 3 keep it empty, which gives an action
        // count of 0 below.
        if (livenessType == 2) {
            int[] actionList = null;
            if (livenessConfig.containsKey("action_sequence")) {
                // The value must be an int[]; an Integer[] or a List throws ClassCastException
                // here.
                actionList = (int[]) livenessConfig.get("action_sequence");
            }

            // Accepts 1 to 4 actions, each from 1 to 4, with duplicates allowed, so {2, 2, 4}
            // becomes [2, 2, 4]. One bad entry rejects the whole list, and the method returns
            // before a partly filled array is used.
            if (actionList == null || actionList.length <= 0
                    || actionList.length > 4) {
                ErrorCode2 errorCode = ErrorCode2.ILLEGAL_PARAMETER;
                engine.finishDetect(errorCode.code, String.format(errorCode.message, "action_sequence"),
                        null);
                return;
            } else {
                for (int action : actionList) {
                    if (action <= 0
                            || action > 4) {
                        ErrorCode2 errorCode = ErrorCode2.ILLEGAL_PARAMETER;
                        engine.finishDetect(errorCode.code, String.format(errorCode.message, "action_sequence"),
                                null);
                        return;
                    } else {
                        jsonArray.put(action);
                    }
                }
            }
        }

        /**
         * 设置最大亮度
         */
        int maximum_brightness = 0;
        if (livenessConfig.containsKey("maximum_brightness")) {
            maximum_brightness = (int) livenessConfig.get("maximum_brightness");
        }
        // Treated as a 0/1 flag; any other number, such as 2, is rejected.
        if (maximum_brightness != 0 && maximum_brightness != 1) {
            ErrorCode2 errorCode = ErrorCode2.ILLEGAL_PARAMETER;
            engine.finishDetect(errorCode.code, String.format(errorCode.message, "maximum_brightness"), null);
            return;
        }

        /**
         * 炫彩活体检测超时时长(默认120s)
         */

        int flashLivenessTimeout = 120;
        if (livenessConfig.containsKey("flash_liveness_timeout")) {
            flashLivenessTimeout = (int) livenessConfig.get("flash_liveness_timeout");
        }
        // Checked for every type, not only type 3; with no key, the default 120 passes.
        if (flashLivenessTimeout < 60
                || flashLivenessTimeout > 120) {
            ErrorCode2 errorCode = ErrorCode2.ILLEGAL_PARAMETER;
            engine.finishDetect(errorCode.code, String.format(errorCode.message, "flash_liveness_timeout"), null);
            return;
        }

        /**
         * 解析livenessConfigFile文件
         */

        byte[] livenessConfigFile = null;
        if (livenessConfig.containsKey("liveness_config_file")) {
            livenessConfigFile = (byte[]) livenessConfig.get("liveness_config_file");
        }
        // A missing key, a null value and an empty array all produce the same parameter error.
        if (livenessConfigFile == null || livenessConfigFile.length <= 0) {
            ErrorCode2 errorCode = ErrorCode2.ILLEGAL_PARAMETER;
            engine.finishDetect(errorCode.code, String.format(errorCode.message, "liveness_config_file"), null);
            return;
        } else {
            AuthHelper authHelper = new AuthHelper();
            // 检测设备是否支持
            if (!AuthHelper.isDeviceSupported("", "")) {
                // An unsupported device gets its own error code, and its message is passed as is
                // rather than formatted with a parameter name.
                ErrorCode2 errorCode = ErrorCode2.MOBILE_PHONE_NOT_SUPPORT;
                engine.finishDetect(errorCode.code, errorCode.message, null);
                return;
            } else {
                AesDecryptor aesDecryptor = new AesDecryptor();
                // 解析livenessConfigFile中相对应的参数
                try {
                    // The file is Base64 text; malformed input makes decode throw
                    // IllegalArgumentException, which the catch below reports as a config file
                    // error.
                    livenessConfigFile = Base64.decode(livenessConfigFile, Base64.DEFAULT);
                    // 解密
                    livenessConfigFile = Crypto.decrypt("", livenessConfigFile);

                    // The decrypted bytes are read as a JSON object using the platform default
                    // charset.
                    JSONObject fileConfig = new JSONObject(new String(livenessConfigFile));
                    // Selects one entry by type and level; for example, type 2 with level 1 reads
                    // liveness_config_2_1. Each type and level pair that callers use needs its own
                    // entry in the file.
                    String key = "liveness_config_" + livenessType
                            + "_" + livenessLevel;
                    if (!fileConfig.has(key)) {
                        ErrorCode2 errorCode = ErrorCode2.ILLEGAL_PARAMETER;
                        engine.finishDetect(errorCode.code, String.format(errorCode.message, "liveness_config_file"), null);
                        return;
                    }
                    JSONObject livenessConfigValue = fileConfig.getJSONObject(key);
                    // The validated request values overwrite any fields of the same name in that
                    // entry before it is saved as a single JSON string.
                    livenessConfigValue.put("maximum_brightness", maximum_brightness);
                    livenessConfigValue.put("flash_liveness_timeout",
                            flashLivenessTimeout);
                    livenessConfigValue.put("liveness_timeout", livenessTimeout);
                    livenessConfigValue.put("liveness_action_queue", jsonArray);
                    livenessConfigValue.put("liveness_action_count",
                            jsonArray.length());
                    ConfigStore.putString(engine.context, "megvii_liveness_config",
                            livenessConfigValue.toString());
                } catch (JSONException | IllegalArgumentException e) {
                    // Only JSON and Base64 failures are caught; both are reported as the config
                    // file parameter error.
                    e.printStackTrace();
                    ErrorCode2 errorCode = ErrorCode2.ILLEGAL_PARAMETER;
                    engine.finishDetect(errorCode.code, String.format(errorCode.message, "liveness_config_file"), null);
                    return;
                }
            }
        }

        // Set only after the config string has been saved, since every rejection above returns
        // before reaching this line.
        PrefsStore.setConfigReady(engine.context, true);

        // The three branches differ only in the activity class; each passes the same extras, with
        // language fixed to zh and protocol_status false.
        if (livenessType == 1) {
            Intent intent = new Intent(engine.context, FmpLivenessActivity.class);
            intent.putExtra("liveness_type", livenessType);
            intent.putExtra("protocol_status", false);
            intent.putExtra("verticalCheckType", engine.verticalCheckType);
            intent.putExtra("logoFileName", engine.logoFileName);
            intent.putExtra("language", "zh");
            // NEW_TASK lets startActivity work when engine.context is an application or service
            // context rather than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            engine.context.startActivity(intent);
        } else if (livenessType == 2) {
            Intent intent = new Intent(engine.context, ActionLivenessActivity.class);
            intent.putExtra("liveness_type", livenessType);
            intent.putExtra("protocol_status", false);
            intent.putExtra("verticalCheckType", engine.verticalCheckType);
            intent.putExtra("logoFileName", engine.logoFileName);
            intent.putExtra("language", "zh");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            engine.context.startActivity(intent);
        } else if (livenessType == 3) {
            Intent intent = new Intent(engine.context, FmpColorfulActivity.class);
            intent.putExtra("liveness_type", livenessType);
            intent.putExtra("protocol_status", false);
            intent.putExtra("verticalCheckType", engine.verticalCheckType);
            intent.putExtra("logoFileName", engine.logoFileName);
            intent.putExtra("language", "zh");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            engine.context.startActivity(intent);
        }
    }
}
