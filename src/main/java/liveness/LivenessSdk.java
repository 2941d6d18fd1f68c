/*
 * Drives one face-liveness session from setup to result. initWithOptions copies caller options
 * into fields and stored settings, then calls startInit. startInit checks the context, token,
 * model, device and hosts, then either hands off to the auth manager's online license-and-config
 * request or decrypts a caller-supplied config and asks for the license itself.
 * startLivenessActivity opens the detection screen, finishInit reports the init outcome, and
 * finishDetect reports the detection result, fires one-shot callbacks, uploads or saves the
 * analytics logs and resets session state. The static flags initializing and detecting are checked
 * and set under the class lock, so a second init or detection started while one is running is
 * rejected with REQUEST_FREQUENTLY.
 */
package liveness;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import auth.AuthHandler;
import liveness2.LivenessAuthManager;

import app.net.callbacks.CompleteCallback;
import app.net.callbacks.ErrorCallback;
import app.net.callbacks.LineCallback;
import app.net.callbacks.Record;
import app.net.callbacks.ResultCallback;
import app.net.callbacks.StatusCallback;

import com.megvii.meglive_sdk.detect.action.ActionLivenessActivity;
import com.megvii.meglive_sdk.detect.color.FmpColorfulActivity;
import com.megvii.meglive_sdk.detect.fmp.FmpLivenessActivity;
import com.megvii.meglive_sdk.detect.guide.GrantActivity;

import common.LivenessType;
import logging.LogHelper;
import common.UrlConfig;

import crypto.Crypto;

import java.util.HashMap;
import java.util.Map;

import network.HttpClient;

import utils.AnalyticsLogger;
import utils.AssetLoader;
import utils.ConfigStore;
import utils.ParamBuilder;
import common.ResourceLookup;
import utils.ErrorFormatter;
import utils.LicenseChecker;
import utils.PrefsStore;
import utils.MessageBuilder2;
import utils.ErrorCode2;
import utils.DeviceInfo;
import app.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LivenessSdk {
    /**
     * Set by checkAndMarkRunning under the class lock and cleared by finishDetect (and at the
     * start of each init). It is volatile so a write on one thread is seen on others.
     */
    public static volatile boolean detecting = false;
    /**
     * Raised by startInit once the token is accepted. finishInit clears it on any non-success code
     * other than REQUEST_FREQUENTLY. A successful init leaves it set until finishDetect ends the
     * session.
     */
    public static volatile boolean initializing = false;
    /**
     * Raw advanced_option text, also persisted, and forwarded to both license request paths. It is
     * emptied at the end of every detection.
     */
    public String advancedOption;
    public String bizToken;
    public Context context;
    public String country;
    public String language;
    public CompleteCallback mFinishCallback;
    public ResultCallback mResultCallback;
    public String primaryHost;
    public String secondaryHost;
    /**
     * Holds at most the so_path1 and so_path2 entries and is passed to the license request.
     * finishDetect does not clear it, so entries carry over into later sessions.
     */
    public Map<String, String> soPaths;
    public Map<String, String> urlHeader;
    public long startTime;
    public StatusCallback statusCallback;
    /**
     * Only 0, 1 or 2, enforced by setVerticalCheckType, and sent to every detection screen as an
     * intent extra.
     */
    public int verticalCheckType;
    public String logoFileName = "";
    public String urlSource = "";
    /**
     * A value of 1 selects the offline path in startInit, which needs both hosts and configData.
     * startInit resets it to 0 before decrypting, so each offline init needs it set again.
     */
    public int configMode = 0;
    /**
     * Base64 text of the encrypted config, read only when configMode is 1.
     */
    public String configData = "";
    public LineCallback lineCallback = null;
    public ErrorCallback errorCallback = null;
    public AuthHandler authHandler = null;

    /**
     * Holder idiom: the instance is created when this nested class is first loaded, which the JVM
     * does lazily and with thread-safe class initialisation.
     */
    public static final class SingletonHolder {
        public static final LivenessSdk instance = new LivenessSdk();

        public static LivenessSdk getInstance() {
            return instance;
        }
    }

    public static LivenessSdk getInstance() {
        return SingletonHolder.getInstance();
    }

    public LivenessSdk() {
        this.verticalCheckType = 0;
        this.soPaths = new HashMap();
        this.mFinishCallback = null;
        this.mResultCallback = null;
        this.bizToken = null;
        this.context = null;
        this.advancedOption = "";
        this.primaryHost = "";
        this.secondaryHost = "";
    }

    /**
     * Any value outside 0..2 falls back to 0, e.g. 5 gives 0 while 2 is kept.
     */
    public final void setVerticalCheckType(int verticalCheckType) {
        if (verticalCheckType == 0 || verticalCheckType == 1 || verticalCheckType == 2) {
            this.verticalCheckType = verticalCheckType;
        } else {
            this.verticalCheckType = 0;
        }
    }

    public final void initWithOptions(Context context, String token, String language, String host, String softName, HashMap<String, Object> options, StatusCallback callback) {
        try {
            // With null options every key is skipped, including the silent_mode reset, and init
            // goes straight to startInit.
            if (options != null) {
                if (options.containsKey("advanced_option")) {
                    String optionsStr = String.valueOf(options.get("advanced_option"));
                    this.advancedOption = optionsStr;
                    ConfigStore.put(context, "advanced_option", optionsStr);
                }
                if (options.containsKey("logo_file_name")) {
                    this.logoFileName = String.valueOf(options.get("logo_file_name"));
                }
                if (options.containsKey("alert_style")) {
                    // The casts assume exact types (Integer, Boolean, String, HashMap). A
                    // mismatched type throws, and the outer catch turns that into an unknown-error
                    // finishInit before startInit ever runs.
                    int style = ((Integer) options.get("alert_style")).intValue();
                    PrefsStore.setAlertStyle(context, style);
                }
                if (options.containsKey("auto_adjust_volume")) {
                    boolean autoAdjustVolume = ((Boolean) options.get("auto_adjust_volume")).booleanValue();
                    PrefsStore.setAutoAdjustVolume(context, autoAdjustVolume);
                }
                if (options.containsKey("suggest_min_volume")) {
                    int minVolume = ((Integer) options.get("suggest_min_volume")).intValue();
                    PrefsStore.setSuggestMinVolume(context, minVolume);
                }
                if (options.containsKey("silent_mode")) {
                    boolean silentMode = ((Boolean) options.get("silent_mode")).booleanValue();
                    PrefsStore.setSilentMode(context, silentMode);
                } else {
                    // silent_mode is forced to false when absent, so a true value stored in an
                    // earlier session does not carry over.
                    PrefsStore.setSilentMode(context, false);
                }
                if (options.containsKey("country")) {
                    String country = String.valueOf(options.get("country"));
                    this.country = country;
                    ConfigStore.put(context, "megvii_liveness_country", country);
                }
                if (options.containsKey("url_path")) {
                    // Writes a static field, so the path applies to every later request and not
                    // only to this instance.
                    UrlConfig.urlPath = (String) options.get("url_path");
                }
                if (options.containsKey("so_path1")) {
                    this.soPaths.put("so_path1", String.valueOf(options.get("so_path1")));
                }
                if (options.containsKey("so_path2")) {
                    this.soPaths.put("so_path2", String.valueOf(options.get("so_path2")));
                }
                if (options.containsKey("url_header")) {
                    this.urlHeader = (HashMap) options.get("url_header");
                }
                if (options.containsKey("url_source")) {
                    this.urlSource = (String) options.get("url_source");
                }
                // The option is in seconds: 10 becomes 10000 ms. A non-Integer value keeps the
                // default of 2, giving 2000 ms.
                if (options.containsKey("network_timeout")) {
                    int timeout = 2;
                    try {
                        timeout = ((Integer) options.get("network_timeout")).intValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HttpClient.timeoutMillis = timeout * 1000;
                }
            }
            startInit(context, token, language, host, softName, callback);
        } catch (Throwable e) {
            finishInit(ErrorCode2.LIVENESS_UNKNOWN_ERROR.code, ErrorFormatter.format(e));
        }
    }

    /**
     * Checks run in this order: context, token, concurrent init, model, device support, hosts.
     * Each failure reports through finishInit, which also clears initializing once it has been
     * set.
     */
    public final void startInit(Context context, String token, String language, String host, String softName, StatusCallback callback) {
        // Kept so a rejected concurrent init can restore the callback of the init already in
        // progress after reporting to the new caller.
        StatusCallback previousCallback = this.statusCallback;
        this.statusCallback = callback;
        try {
            StatusCallback statusCallback = this.statusCallback;
            if (statusCallback != null) {
                statusCallback.onStart();
            }
            if (context == null) {
                ErrorCode2 error = ErrorCode2.ILLEGAL_PARAMETER;
                finishInit(error.code, String.format(error.message, "context"));
                return;
            }
            // Only the application context is kept, which is why every activity start later has to
            // add the new-task flag.
            this.context = context.getApplicationContext();
            if (token != null && !"".equals(token)) {
                // Check-and-set under the class lock means two threads cannot both pass. The loser
                // gets REQUEST_FREQUENTLY, which finishInit reports to the new callback without
                // touching initializing, and the running init's callback is then put back.
                synchronized (LivenessSdk.class) {
                    if (initializing) {
                        failWith(ErrorCode2.REQUEST_FREQUENTLY);
                        this.statusCallback = previousCallback;
                        return;
                    }
                    initializing = true;
                }
                // A fresh init also clears any leftover detecting flag from an earlier session.
                detecting = false;
                this.bizToken = token;
                this.language = language;
                // Empties the analytics buffers so events from an earlier session do not end up in
                // this session's logs.
                AnalyticsLogger.reset();
                AnalyticsLogger.logs = "";
                AnalyticsLogger.extraLogs = "";
                AnalyticsLogger.init(this.context);
                LogHelper.setModule("liveness-sdk");
                // The event index restarts at 0 each session; the params event below takes index
                // 1.
                LogHelper.setIndex(0);
                LogHelper.setModule("liveness-sdk");
                AnalyticsLogger.addEvent(LogHelper.createEvent("start_init", token, 4));
                // A non-empty softName is passed to checkModel as a path and stored. Otherwise the
                // bundled faceidmodel raw resource is loaded and checked, and an empty stored path
                // records that the bundled model is in use.
                if (!TextUtils.isEmpty(softName)) {
                    if (!LicenseChecker.checkModel(this.context, softName, null)) {
                        ErrorCode2 error = ErrorCode2.ILLEGAL_PARAMETER;
                        finishInit(error.code, String.format(error.message, "modelPath"));
                        return;
                    } else {
                        ConfigStore.put(this.context, "modelPath", softName);
                    }
                } else {
                    byte[] model = AssetLoader.loadRaw(this.context, ResourceLookup.getInstance(context).getResourceId("faceidmodel"));
                    if (!LicenseChecker.checkModel(this.context, null, model)) {
                        ErrorCode2 error = ErrorCode2.ILLEGAL_PARAMETER;
                        finishInit(error.code, String.format(error.message, "faceidmodel"));
                        return;
                    } else {
                        ConfigStore.put(this.context, "modelPath", "");
                    }
                }
                if (!LicenseChecker.isDeviceSupported(this.context)) {
                    failWith(ErrorCode2.MOBILE_PHONE_NOT_SUPPORT);
                    return;
                }
                String currentLanguage = this.language;
                if (currentLanguage != null) {
                    ConfigStore.put(this.context, "megvii_liveness_language", currentLanguage);
                }
                // Offline mode needs primaryHost, secondaryHost and configData but does not check
                // the host argument. Online mode needs only host.
                if (this.configMode == 1) {
                    if (TextUtils.isEmpty(this.primaryHost)) {
                        ErrorCode2 error = ErrorCode2.ILLEGAL_PARAMETER;
                        finishInit(error.code, String.format(error.message, "host1"));
                        return;
                    }
                    if (TextUtils.isEmpty(this.secondaryHost)) {
                        ErrorCode2 error = ErrorCode2.ILLEGAL_PARAMETER;
                        finishInit(error.code, String.format(error.message, "host2"));
                        return;
                    } else if (TextUtils.isEmpty(this.configData)) {
                        ErrorCode2 error = ErrorCode2.ILLEGAL_PARAMETER;
                        finishInit(error.code, String.format(error.message, "configData"));
                        return;
                    }
                } else if (TextUtils.isEmpty(host)) {
                    ErrorCode2 error = ErrorCode2.ILLEGAL_PARAMETER;
                    finishInit(error.code, String.format(error.message, "host"));
                    return;
                }
                // host is stored in both modes, although the offline request below uses
                // primaryHost and secondaryHost.
                ConfigStore.put(this.context, "megvii_liveness_host", host);
                Map<String, Object> params = new ParamBuilder(this.context).build(this.bizToken);
                LogHelper.setModule("liveness-sdk");
                // Increments the stored index from 0 to 1 and tags the params event with it.
                int count = LogHelper.getIndex() + 1;
                params.put("index", Integer.valueOf(count));
                LogHelper.setModule("liveness-sdk");
                LogHelper.setIndex(count);
                LogHelper.setModule("liveness-sdk");
                AnalyticsLogger.addEvent(LogHelper.createParamsEvent(params));
                String videoKey = "";
                // Online mode ends here: the auth manager takes over the license and config
                // request, no finishInit is called, and initializing stays set.
                if (this.configMode != 1) {
                    LogHelper.setModule("liveness-sdk");
                    AnalyticsLogger.addEvent(LogHelper.createEvent("start_get_license_and_config", this.bizToken, 4));
                    LivenessAuthManager.getInstance(this.context).startAuth(token, host, this.soPaths, this.urlHeader, this.advancedOption);
                    return;
                }
                // Reset before decrypting, so configMode is 0 again whether the offline path
                // succeeds or fails.
                this.configMode = 0;
                try {
                    // The key comes from encodeToken(bizToken), so configData must be encrypted
                    // for this exact token. Any failure in decoding, decrypting or parsing,
                    // including a token shorter than 32 characters, lands in the catch below as a
                    // configData error.
                    byte[] encryptedDecodeData = Base64.decode(this.configData, 0);
                    AesDecryptor aesDecryptor = new AesDecryptor();
                    String decryptToken = encodeToken(this.bizToken);
                    byte[] decryptedData = aesDecryptor.decrypt(decryptToken, encryptedDecodeData);
                    String dataStr = new String(decryptedData);
                    JSONObject rootObject = new JSONObject(dataStr);
                    // A missing option_code stores 0, so a value from an earlier session is not
                    // reused.
                    if (rootObject.has("option_code")) {
                        int optionCode = rootObject.optInt("option_code", 0);
                        PrefsStore.setOptionCode(this.context, optionCode);
                    } else {
                        PrefsStore.setOptionCode(this.context, 0);
                    }
                    if (rootObject.has("liveness_config")) {
                        JSONObject livenessConfig = rootObject.getJSONObject("liveness_config");
                        // The device risk block is stored under its own key, then removed so it is
                        // not duplicated inside the stored liveness config.
                        if (livenessConfig.has("device_risk_config")) {
                            JSONObject deviceRiskConfig = livenessConfig.optJSONObject("device_risk_config");
                            ConfigStore.put(this.context, "megvii_risk_config", deviceRiskConfig.toString());
                            livenessConfig.remove("device_risk_config");
                        }
                        int logUnencrypt = livenessConfig.optInt("log_unencrypt", 0);
                        PrefsStore.setLogUnencrypt(this.context, logUnencrypt);
                        // The video key is taken out before the config is stored and is passed
                        // only to requestLicense; if it is absent it becomes an empty string.
                        videoKey = livenessConfig.optString("encrypt_liveness_video_key", "");
                        livenessConfig.remove("encrypt_liveness_video_key");
                        ConfigStore.put(this.context, "megvii_liveness_config", livenessConfig.toString());
                        // If sdk_agreement_url is present, the agreement type becomes 2, which
                        // makes startLivenessActivity open GrantActivity first, and sls_config
                        // becomes required. If it is absent, the type is 1.
                        if (rootObject.has("sdk_agreement_url")) {
                            String agreeUrl = rootObject.optString("sdk_agreement_url", "");
                            ConfigStore.put(this.context, "megvii_liveness_agreeUrl", agreeUrl);
                            PrefsStore.setAgreementType(this.context, 2);
                            if (rootObject.has("sls_config")) {
                                JSONObject slsConfig = rootObject.getJSONObject("sls_config");
                                Logger.log("slsConfig", slsConfig.toString());
                                ConfigStore.put(this.context, "megvii_sls_config", slsConfig.toString());
                            } else {
                                ErrorCode2 error = ErrorCode2.ILLEGAL_PARAMETER;
                                finishInit(error.code, String.format(error.message, "missing_sls_config"));
                                return;
                            }
                        } else {
                            PrefsStore.setAgreementType(this.context, 1);
                        }
                        ConfigStore.put(this.context, "megvii_liveness_bizToken", token);
                    } else {
                        ErrorCode2 error = ErrorCode2.ILLEGAL_PARAMETER;
                        finishInit(error.code, String.format(error.message, "missing_liveness_config"));
                        return;
                    }
                } catch (Throwable e) {
                    ErrorCode2 error = ErrorCode2.ILLEGAL_PARAMETER;
                    finishInit(error.code, String.format(error.message, "configData"));
                    e.printStackTrace();
                    return;
                }
                LogHelper.setModule("liveness-sdk");
                AnalyticsLogger.addEvent(LogHelper.createEvent("start_get_license_and_config", this.bizToken, 4));
                // The offline path still requests a license, using the two hosts and the video key
                // taken from configData.
                LivenessAuthManager.getInstance(this.context).requestLicense(token, this.primaryHost, this.secondaryHost, this.soPaths, this.advancedOption, videoKey);
            } else {
                ErrorCode2 error = ErrorCode2.ILLEGAL_PARAMETER;
                finishInit(error.code, String.format(error.message, "token"));
            }
        } catch (Throwable e) {
            finishInit(ErrorCode2.LIVENESS_UNKNOWN_ERROR.code, ErrorFormatter.format(e));
        }
    }

    public final void failWith(ErrorCode2 error) {
        finishInit(error.code, error.message);
    }

    /**
     * Only a LIVENESS_FINISH result passes the Record to the completion callback. Clearing that
     * callback afterwards stops finishDetect from calling it a second time with an empty Record.
     * For other codes, finishDetect fires the completion callback itself with a new Record.
     */
    public final void finishWithCallback(ErrorCode2 error, String deltaData, Record record) {
        CompleteCallback completeCallback = this.mFinishCallback;
        if (completeCallback != null && error == ErrorCode2.LIVENESS_FINISH) {
            if ("".equals(deltaData)) {
                deltaData = null;
            }
            completeCallback.onComplete(this.bizToken, error.code, error.message, deltaData, record);
            this.mFinishCallback = null;
        }
        finishDetect(error.code, error.message, deltaData);
    }

    public final void finishInit(int code, String failedType) {
        // REQUEST_FREQUENTLY only notifies the status callback and returns, so the flags, logs and
        // callback of the init already running stay untouched.
        if (code == ErrorCode2.REQUEST_FREQUENTLY.code) {
            StatusCallback statusCallback = this.statusCallback;
            if (statusCallback != null) {
                statusCallback.onFinish(this.bizToken, code, failedType);
                return;
            }
            return;
        }
        if (code == ErrorCode2.LIVENESS_FINISH.code) {
            LogHelper.setModule("liveness-sdk");
            AnalyticsLogger.addEvent(LogHelper.createEvent("pass_init", this.bizToken, 4));
        } else {
            LogHelper.setModule("liveness-sdk");
            AnalyticsLogger.addEvent(LogHelper.createEvent("failed_init:" + String.valueOf(failedType), this.bizToken, 4));
        }
        String deltaLogs = AnalyticsLogger.getLogs();
        // With upload enabled, logs are uploaded unless the code is LOAD_LIB_FAILED, in which case
        // they are saved on the device instead. With upload disabled, only failures are saved, and
        // a successful init saves nothing.
        if (PrefsStore.isUploadEnabled(this.context)) {
            if (code != ErrorCode2.LOAD_LIB_FAILED.code) {
                uploadData(deltaLogs);
            } else {
                DeviceInfo.saveLogs(this.context, deltaLogs);
            }
        } else if (code != ErrorCode2.LIVENESS_FINISH.code) {
            DeviceInfo.saveLogs(this.context, deltaLogs);
        }
        // The status callback is one-shot: it is cleared after onFinish, so a later report reaches
        // no one until startInit sets a new one.
        StatusCallback statusCallback2 = this.statusCallback;
        if (statusCallback2 != null) {
            statusCallback2.onFinish(this.bizToken, code, failedType);
            this.statusCallback = null;
        }
        // Success keeps initializing set, so any further init is rejected until finishDetect
        // clears it.
        if (code != ErrorCode2.LIVENESS_FINISH.code) {
            initializing = false;
        }
    }

    public static String getSdkName() {
        return "MegLiveStill 3.6.7A";
    }

    public static String getVersion() {
        return "7ab3de033dcf6b4b420cdf69491f9e0b49f37d1c,230,20230111145649";
    }

    public final void finishDetect(int code, String failedType, String deltaData) {
        String videoKey;
        // REQUEST_FREQUENTLY notifies only the result callback and returns without resetting
        // anything, so the session already running keeps its callbacks and state.
        if (code == ErrorCode2.REQUEST_FREQUENTLY.code) {
            ResultCallback resultCallback = this.mResultCallback;
            if (resultCallback != null) {
                resultCallback.onResult(this.bizToken, code, failedType, null);
                return;
            }
            return;
        }
        // Both callbacks are one-shot and are cleared after firing; each receives an empty
        // deltaData as null.
        ResultCallback resultCallback2 = this.mResultCallback;
        if (resultCallback2 != null) {
            if ("".equals(deltaData)) {
                videoKey = null;
            } else {
                videoKey = deltaData;
            }
            resultCallback2.onResult(this.bizToken, code, failedType, videoKey);
            this.mResultCallback = null;
        }
        CompleteCallback completeCallback = this.mFinishCallback;
        if (completeCallback != null) {
            if ("".equals(deltaData)) {
                videoKey = null;
            } else {
                videoKey = deltaData;
            }
            completeCallback.onComplete(this.bizToken, code, failedType, videoKey, new Record());
            this.mFinishCallback = null;
        }
        String logs = AnalyticsLogger.logs;
        // When there is no delta, a pass or failed event is appended to the JSON log array.
        // Agreement type 1 selects one module name and every other type selects the other. If the
        // stored logs are not valid JSON, the exception is printed and logs stay as they were.
        if (TextUtils.isEmpty(deltaData)) {
            try {
                JSONArray jsonArray = !TextUtils.isEmpty(logs) ? new JSONArray(logs) : new JSONArray();
                if (PrefsStore.getAgreementType(this.context) == 1) {
                    LogHelper.setModule("liveness-sdk");
                } else {
                    LogHelper.setModule("FaceIDZFAC");
                }
                if (code == ErrorCode2.LIVENESS_FINISH.code) {
                    JSONObject jsonObject = LogHelper.createEvent("pass_detect", this.bizToken, PrefsStore.getLogMode(this.context));
                    jsonArray.put(jsonObject);
                } else if (code != ErrorCode2.REQUEST_FREQUENTLY.code) {
                    JSONObject jsonObject2 = LogHelper.createEvent("failed_detect:" + String.valueOf(failedType), this.bizToken, PrefsStore.getLogMode(this.context));
                    jsonArray.put(jsonObject2);
                }
                logs = jsonArray.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Success uploads nothing here. On failure with upload disabled, the logs are saved on the
        // device. With upload enabled, a non-empty delta is posted as-is through uploadDelta;
        // otherwise the logs are wrapped and posted through uploadData.
        if (code != ErrorCode2.LIVENESS_FINISH.code) {
            if (!PrefsStore.isUploadEnabled(this.context)) {
                DeviceInfo.saveLogs(this.context, logs);
            } else if (!TextUtils.isEmpty(deltaData)) {
                uploadDelta(deltaData);
            } else {
                uploadData(logs);
            }
        }
        // Clears both flags so a new init or detection may start, empties the per-session strings
        // and blanks the stored token. verticalCheckType and soPaths keep their values.
        detecting = false;
        initializing = false;
        this.language = "";
        this.country = "";
        this.advancedOption = "";
        this.logoFileName = "";
        Logger.log("onDetectFinish", "failedType=" + failedType + ",delta is " + (deltaData == null || "".equals(deltaData) ? "null" : "not null"));
        this.bizToken = "";
        AnalyticsLogger.reset();
        AnalyticsLogger.logs = "";
        AnalyticsLogger.extraLogs = "";
        ConfigStore.put(this.context, "megvii_liveness_bizToken", "");
    }

    /**
     * Forwards the line only when lineCallback is set; otherwise the result is dropped.
     */
    public final void dispatchResult(String result) {
        LineCallback lineCallback = this.lineCallback;
        if (lineCallback != null) {
            lineCallback.onLine(result);
        }
    }

    public final void dispatchErrorResult(String errorResult) {
        ErrorCallback errorCallback = this.errorCallback;
        if (errorCallback != null) {
            // The same string is passed as both the first and third argument, with code 0 and two
            // null extras.
            errorCallback.onError(errorResult, 0, errorResult, null, null);
        }
    }

    /**
     * Agreement type 2 opens GrantActivity. Otherwise liveness type 1 opens FmpLivenessActivity, 2
     * opens ActionLivenessActivity, 3 opens FmpColorfulActivity, and any other type ends detection
     * through finishDetect with an illegal livenesstype error. Every screen gets the same extras,
     * including the video key held by the auth manager.
     */
    public final void startLivenessActivity() {
        int completeOptions = PrefsStore.getAgreementType(this.context);
        LivenessType livenessType = PrefsStore.getLivenessType(this.context);
        // Protocol status is reset to false on every start, but the grant-shown flag is reset only
        // on the non-grant path.
        PrefsStore.setProtocolStatus(this.context, false);
        if (completeOptions != 2) {
            PrefsStore.setGrantShown(this.context, false);
            if (livenessType.type != 1) {
                if (livenessType.type == 2) {
                    Intent intent = new Intent(this.context, ActionLivenessActivity.class);
                    intent.putExtra("liveness_type", livenessType.type);
                    intent.putExtra("protocol_status", false);
                    intent.putExtra("verticalCheckType", this.verticalCheckType);
                    intent.putExtra("logoFileName", this.logoFileName);
                    intent.putExtra("language", this.language);
                    intent.putExtra("country", this.country);
                    String videoKey = LivenessAuthManager.getInstance(this.context).videoKey;
                    intent.putExtra("videoKey", videoKey);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It is needed because the stored
                    // context is the application context rather than an Activity.
                    intent.addFlags(268435456);
                    this.context.startActivity(intent);
                    return;
                } else if (livenessType.type == 3) {
                    Intent intent2 = new Intent(this.context, FmpColorfulActivity.class);
                    intent2.putExtra("liveness_type", livenessType.type);
                    intent2.putExtra("protocol_status", false);
                    intent2.putExtra("verticalCheckType", this.verticalCheckType);
                    intent2.putExtra("logoFileName", this.logoFileName);
                    intent2.putExtra("language", this.language);
                    intent2.putExtra("country", this.country);
                    String videoKey2 = LivenessAuthManager.getInstance(this.context).videoKey;
                    intent2.putExtra("videoKey", videoKey2);
                    intent2.addFlags(268435456);
                    this.context.startActivity(intent2);
                    return;
                } else {
                    ErrorCode2 error = ErrorCode2.ILLEGAL_PARAMETER;
                    finishDetect(error.code, String.format(error.message, "livenesstype"), null);
                    return;
                }
            }
            Intent intent3 = new Intent(this.context, FmpLivenessActivity.class);
            intent3.putExtra("liveness_type", livenessType.type);
            intent3.putExtra("protocol_status", false);
            intent3.putExtra("verticalCheckType", this.verticalCheckType);
            intent3.putExtra("logoFileName", this.logoFileName);
            intent3.putExtra("language", this.language);
            intent3.putExtra("country", this.country);
            String videoKey3 = LivenessAuthManager.getInstance(this.context).videoKey;
            intent3.putExtra("videoKey", videoKey3);
            intent3.addFlags(268435456);
            this.context.startActivity(intent3);
            return;
        }
        Intent intent4 = new Intent(this.context, GrantActivity.class);
        intent4.putExtra("liveness_type", livenessType.type);
        intent4.putExtra("protocol_status", false);
        intent4.putExtra("verticalCheckType", this.verticalCheckType);
        intent4.putExtra("logoFileName", this.logoFileName);
        intent4.putExtra("language", this.language);
        intent4.putExtra("country", this.country);
        String videoKey4 = LivenessAuthManager.getInstance(this.context).videoKey;
        intent4.putExtra("videoKey", videoKey4);
        intent4.addFlags(268435456);
        this.context.startActivity(intent4);
    }

    public final void uploadData(String logs) {
        // The logs are wrapped with a header from MessageBuilder2: the extended form when log mode
        // is 3, the plain form with code 3001 otherwise.
        String reportData = Crypto.wrap(logs, PrefsStore.getLogMode(this.context) == 3 ? MessageBuilder2.buildExtendedMessage(0, 0, 0.0f, 0.0f, 0.0f, "", 0) : MessageBuilder2.buildMessage(0, 3001, null, 0));
        String url = PrefsStore.getUploadHost(this.context);
        // An empty stored upload host falls back to the built-in default URL.
        if (TextUtils.isEmpty(url)) {
            url = "https://api.sdk-vendor.example";
        }
        HttpClient.getInstance().post(this.context, url, reportData.getBytes());
    }

    public final String readLogs() {
        // Returns an empty string when there is no context yet or nothing has been logged.
        if (this.context == null) {
            return "";
        }
        String logs = AnalyticsLogger.logs;
        if (!TextUtils.isEmpty(logs)) {
            // The stored flag decides first; otherwise only the known url source skips encryption
            boolean isEncrypt = true;
            int logEncrypt = ((Integer) ConfigStore.get(this.context, "megvii_log_encrypt", -1)).intValue();
            if (logEncrypt == 1) {
                isEncrypt = false;
            } else if (logEncrypt == 0) {
                isEncrypt = true;
            } else if (!TextUtils.isEmpty(this.urlSource) && "66F3C8D0E65072BAED118388982ED0D5".equals(this.urlSource)) {
                isEncrypt = false;
            }
            // Encrypted logs are handed out only once, because the buffer is cleared after
            // encrypting. An encryption failure returns an empty string. Plain logs leave the
            // buffer untouched.
            if (isEncrypt) {
                try {
                    logs = Crypto.encrypt(logs);
                } catch (Throwable e) {
                    logs = "";
                }
                AnalyticsLogger.logs = "";
            }
            return logs;
        }
        return "";
    }

    /**
     * Posts the delta bytes exactly as given, without the wrapping that uploadData applies, and
     * uses the same host fallback.
     */
    public final void uploadDelta(String deltas) {
        String url = PrefsStore.getUploadHost(this.context);
        if (TextUtils.isEmpty(url)) {
            url = "https://api.sdk-vendor.example";
        }
        HttpClient.getInstance().post(this.context, url, deltas.getBytes());
    }

    public final boolean checkAndMarkRunning() {
        // Returns true if a detection is already running, after reporting REQUEST_FREQUENTLY
        // through finishWithCallback to finishDetect, which notifies only the result callback.
        // Otherwise it marks detection as running and returns false, all under the class lock.
        synchronized (LivenessSdk.class) {
            if (detecting) {
                finishWithCallback(ErrorCode2.REQUEST_FREQUENTLY, null, null);
                return true;
            }
            detecting = true;
            return false;
        }
    }

    public static void saveManifestPackage(Context context, String packageName) {
        // A null or empty name is ignored, so any previously stored package stays.
        if (!TextUtils.isEmpty(packageName)) {
            ConfigStore.put(context, "megvii_liveness_manifest_package", packageName);
        }
    }

    // Derives the config decryption key from the first 32 characters of the token
    public static String encodeToken(String token) {
        // Needs a token of at least 32 characters, since substring throws otherwise. Each
        // character is XORed with 1 and mapped into the 62-character alphabet by modulo: '0' (48)
        // becomes 49, which is index 49, 'N'; 'a' (97) becomes 96, and 96 % 62 = 34, giving 'y'.
        String enToken = token.substring(0, 32);
        StringBuilder enBuilder = new StringBuilder(enToken);
        for (int i = 0; i < 32; i++) {
            int c = enBuilder.charAt(i) ^ 1;
            int d = c % "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNWPQRSTUVWXYZ".length();
            enBuilder.setCharAt(i, "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNWPQRSTUVWXYZ".charAt(d));
        }
        return enBuilder.toString();
    }
}
