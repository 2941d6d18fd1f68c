/*
 * Fetches and applies a liveness license and its cloud configuration over HTTP, then reports the
 * outcome to the LivenessSdk singleton. startAuth and requestLicense each generate a fresh session
 * key, check the network and the native libraries, and post an encrypted JSON request that carries
 * that key. The reply's result field is Base64-decoded and decrypted with the same key, so the key
 * must stay unchanged between sending and replying. Parsed settings go into PrefsStore and
 * ConfigStore, the license is verified natively, and its expiry is stored and checked.
 * requestLicense retries once against the backup URL on a transport or server failure, using the
 * step field as the shared retry state.
 */
package liveness2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import liveness.AesDecryptor;
import liveness.AuthHelper;
import liveness.LivenessSdk;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;

import app.net.callbacks.ChunkCallback;

import network.HttpClient;
import network.NetworkUtil;

import risk.RiskConfig;
import risk.RiskDetector;

import utils.AnalyticsLogger;
import utils.ConfigStore;
import app.log.Logger;
import utils.DeviceInfo;
import utils.ErrorCode2;
import common.KeyGenerator;
import utils.LicenseChecker;
import utils.PrefsStore;

import crypto.Crypto;
import security.LicenseNative;

import logging.LogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装网络层和云端交互逻辑
 *
 */
public final class LivenessAuthManager {
    /**
     * Process-wide instance, created lazily by getInstance; the static callbacks receive the
     * manager as an argument instead of reading this field.
     */
    public static LivenessAuthManager instance;
    /**
     * Holds the application context taken in the constructor, so an Activity passed in is not
     * retained here.
     */
    public Context context;
    /**
     * Session key from KeyGenerator, regenerated on every startAuth or requestLicense call; it is
     * sent inside the encrypted request and used later to decrypt the reply, so it must not change
     * before that reply is decoded.
     */
    public String key;
    public AuthHelper authHelper;
    /**
     * Retry state for requestLicense: 1 selects the primary URL and any other value selects the
     * backup URL; handleLicenseResponse moves it from 1 to 2 before its single retry.
     */
    public int step = 1;
    /**
     * bizToken, primaryUrl, backupUrl and extraOption hold the arguments of the last
     * requestLicense call, so handleLicenseResponse can replay that request against the backup
     * URL.
     */
    public String bizToken;
    public String primaryUrl;
    public String backupUrl;
    public String extraOption;
    /**
     * Rebuilt on every request and exposed through getConfigHelper.
     */
    public AesDecryptor configHelper;
    /**
     * Set from requestLicense's argument, then overwritten by parseLicense with
     * encrypt_liveness_video_key from the liveness config, or with an empty string when that key
     * is absent.
     */
    public String videoKey = "";
    /**
     * Stays -1 until parseLicense reads log_unencrypt from the liveness config (default 0), which
     * it also persists in PrefsStore.
     */
    public int logUnencryptFlag = -1;
    /**
     * cancelTimer cancels and clears this timer, and both handleLicenseSuccess and onTimeout call
     * cancelTimer first.
     */
    public Timer timeoutTimer = null;

    /**
     * Starts with step 1, so the first requestLicense call targets the primary URL.
     */
    public LivenessAuthManager(Context context) {
        this.context = context.getApplicationContext();
        step = 1;
    }

    /**
     * Synchronized so that concurrent first calls cannot create two managers; later calls ignore
     * their context and return the existing instance.
     */
    public static synchronized LivenessAuthManager getInstance(Context context) {
        if (instance == null) {
            instance = new LivenessAuthManager(context);
        }
        return instance;
    }

    /**
     * Entry of the startAuth flow. Its outcomes go through notifyState and reportError: a reply
     * body reaches parseLicense through parseLicenseData, and failures go to handleLicenseFailure,
     * which never retries. Unlike requestLicense, it stores no request arguments and does not
     * touch step.
     */
    public final void startAuth(final String token, String licenseUrl, Map<String, String> paths, Map<String, String> reqDatas, String extraOption) {
        // 每次都先从远端获取license文件
        key = KeyGenerator.generate();
        // The helpers are rebuilt after the new key on each call, so getAuthHelper and
        // getConfigHelper return the objects of the latest request.
        authHelper = new AuthHelper();

        // config aeshelper

        configHelper = new AesDecryptor();

        // From API level 30 the network check is skipped and the request always goes out; below
        // that, an unavailable network ends the flow with NETWORK_ERROR before any native or HTTP
        // work.
        boolean isForceRequest = Build.VERSION.SDK_INT >= 30
                || NetworkUtil.isNetworkAvailable(context);
        if (!isForceRequest) {
            ErrorCode2 errorCode = ErrorCode2.NETWORK_ERROR;
            notifyState(errorCode);
            return;
        }
        // If the native library check fails, a caller that supplied either so_path key gets
        // LOAD_LIB_FAILED, and a caller that supplied neither gets MOBILE_PHONE_NOT_SUPPORT.
        boolean result = AuthHelper.checkSoPaths(paths.get("so_path1"), paths.get("so_path2"));
        if (!result) {
            if (paths.containsKey("so_path1") || paths.containsKey("so_path2")) {
                ErrorCode2 errorCode = ErrorCode2.LOAD_LIB_FAILED;
                notifyState(errorCode);
            } else {
                ErrorCode2 errorCode = ErrorCode2.MOBILE_PHONE_NOT_SUPPORT;
                notifyState(errorCode);
            }
            return;
        }

        // is_update_license is 0 while the stored license still has remaining time and 1
        // otherwise; for example, a remaining time of 0 sends 1 and asks for a new license. The
        // auth message combines a fresh random UUID, a fixed string and the app key.
        String requestData = buildRequestBody(LicenseChecker.getRemainingTime(context) > 0 ? 0 : 1,
                AuthHelper.buildAuthMsg(UUID.randomUUID().toString(), "MegLiveStill 3.0.0A",
                        DeviceInfo.getAppKey(context)), token, extraOption);
        // A null body, as when building the JSON throws, ends the flow with ILLEGAL_PARAMETER
        // instead of posting.
        if (requestData != null) {
            // reqDatas and the token go to postRequestWithHeaders; the callback sends an error
            // status and its bytes to handleLicenseFailure, and a reply body to parseLicenseData.
            HttpClient.getInstance().postRequestWithHeaders(context, licenseUrl, token, requestData,
                    reqDatas, new ChunkCallback() {
                        @Override
                        public void onChunk(int status, byte[] bytes) {
                            handleLicenseFailure(LivenessAuthManager.this, status, bytes, token);
                        }

                        @Override
                        public void onMessage(String responseBody) {
                            parseLicenseData(LivenessAuthManager.this, responseBody, token);
                        }
                    });
        } else {
            ErrorCode2 e = ErrorCode2.ILLEGAL_PARAMETER;
            reportError(e.code, String.format(e.message, "request_data_is_null"));
        }
    }

    /**
     * Decrypts a license reply, stores the settings it carries, verifies the license, and ends
     * with either LIVENESS_FINISH or a single error report. Each failure path reports once and
     * returns.
     */
    public final void parseLicense(String responseBody, String bizToken) {
        try {
            String license = null;
            // Defaults to 1, so a reply without the flag is treated as carrying a new license that
            // must be verified.
            int is_update_license = 1;
            JSONObject jsonObject = new JSONObject(responseBody);
            String result = jsonObject.optString("result");
            // optString returns an empty string, not null, for a missing key, so the empty check
            // is what catches an absent result.
            if (result != null && !"".equals(result)) {
                byte[] response = Base64.decode(result, Base64.DEFAULT);
                byte[] plain = Crypto.decrypt(key, response);
                String dataStr = new String(plain);
                JSONObject dataObject = new JSONObject(dataStr);
                Logger.debug("dataStr", "tokey" + bizToken);
                Logger.debug("dataStr", dataStr);
                license = dataObject.optString("license");
                is_update_license = dataObject.optInt("is_update_license", 1);
                String bundleId = dataObject.optString("bundle_id", "");
                PrefsStore.setBundleId(context, bundleId);

                // A missing option_code resets the stored value to 0 rather than keeping the value
                // from an earlier license.
                if (dataObject.has("option_code")) {
                    int optionCode = dataObject.optInt("option_code", 0);
                    PrefsStore.setOptionCode(context, optionCode);
                } else {
                    PrefsStore.setOptionCode(context, 0);
                }
                // 保存log unencrypt字段信息
                if (dataObject.has("liveness_config")) {
                    final JSONObject livenessConfig = dataObject.getJSONObject("liveness_config");
                    int log_unencrypt = livenessConfig.optInt("log_unencrypt", 0);
                    logUnencryptFlag = log_unencrypt;
                    PrefsStore.setLogUnencryptFlag(context, log_unencrypt);
                    // 在后台线程中根据设备风险配置创建检测器
                    if (livenessConfig.has("device_risk_config")) {
                        final JSONObject riskConfigJson = livenessConfig.optJSONObject("device_risk_config");
                        // The risk detector is built on a background thread, so
                        // RiskDetector.detector may still hold its old value when LIVENESS_FINISH
                        // is reported; the thread keeps its own reference to the JSON object, so
                        // removing the key below does not affect it.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                RiskConfig config = RiskDetector.parseConfig(riskConfigJson);
                                RiskDetector.detector = RiskDetector.create(context, config);
                            }
                        }).start();
                        // Removing device_risk_config, white_balance and
                        // encrypt_liveness_video_key keeps them out of the liveness config string
                        // saved at the end of this block.
                        livenessConfig.remove("device_risk_config");
                    }
                    //是否启用白平衡 以及白平衡配置
                    if (livenessConfig.has("white_balance")) {
                        // The presence of the key alone turns white balance on and its object is
                        // saved as text; when the key is absent, the saved info is cleared to an
                        // empty string.
                        PrefsStore.setWhiteBalance(context, true);
                        JSONObject whiteBalance = livenessConfig.optJSONObject("white_balance");
                        ConfigStore.put(context, "white_balance_info", whiteBalance.toString());
                        livenessConfig.remove("white_balance");
                    } else {
                        PrefsStore.setWhiteBalance(context, false);
                        ConfigStore.put(context, "white_balance_info", "");
                    }
                    // 采集异常错误
                    if (livenessConfig.has("collect_fail_events")) {
                        // The array is saved as its JSON text; a missing key clears the stored
                        // value, so events from an earlier config are not reused.
                        JSONArray failArray = livenessConfig.optJSONArray("collect_fail_events");
                        ConfigStore.put(context, "bad_image_event", failArray.toString());
                    } else {
                        ConfigStore.put(context, "bad_image_event", "");
                    }
                    // 是否自动上传日志
                    boolean isAutoUpload = livenessConfig.optBoolean("is_auto_upload_logs", false);
                    ConfigStore.put(context, "auto_upload", isAutoUpload);

                    // Overwrites the videoKey set by requestLicense; an absent key gives an empty
                    // string.
                    videoKey = livenessConfig.optString("encrypt_liveness_video_key", "");
                    livenessConfig.remove("encrypt_liveness_video_key");
                    // Saved after the removals above, so the stored config holds only the
                    // remaining settings.
                    ConfigStore.put(context, "megvii_liveness_config", livenessConfig.toString());
                    LogHelper.init("liveness-sdk");
                    String successLogCode = "success_get_license_and_config";

                    // The success analytics entry is written before the license is verified, so an
                    // AUTHENTICATION_FAIL report can still follow it.
                    String successStr = LogHelper.format(successLogCode, bizToken, PrefsStore.getAppInfo(context).appKey);
                    AnalyticsLogger.log(successStr);
                } else {
                    // liveness_config is mandatory: without it the method reports
                    // missing_liveness_config and skips the agreement, license and expiry steps.
                    ErrorCode2 e3 = ErrorCode2.ILLEGAL_PARAMETER;
                    reportError(e3.code, String.format(e3.message, "missing_liveness_config"));
                    return;
                }

                // Agreement state is 1 when neither key is present or both URLs are empty, and 2
                // when at least one URL is non-empty; a missing URL is stored as an empty string
                // when the other key exists.
                if (dataObject.has("sdk_agreement_url") || dataObject.has("credit_url")) {
                    String agreeUrl = dataObject.optString("sdk_agreement_url", "");
                    ConfigStore.put(context, "megvii_liveness_agreeUrl", agreeUrl);
                    String creditUrl = dataObject.optString("credit_url", "");
                    ConfigStore.put(context, "megvii_liveness_creditUrl", creditUrl);

                    if (TextUtils.isEmpty(agreeUrl) && TextUtils.isEmpty(creditUrl)) {
                        PrefsStore.setAgreementState(context, 1);
                    } else {
                        PrefsStore.setAgreementState(context, 2);
                    }
                } else {
                    PrefsStore.setAgreementState(context, 1);
                }

                // Native verification runs only when the reply marks the license as updated; with
                // is_update_license 0 only the expiry check below applies.
                if (is_update_license == 1) {
                    LicenseNative.init();
                    int ret = LicenseNative.verify(license);
                    if (ret != 0) {
                        ErrorCode2 e1 = ErrorCode2.AUTHENTICATION_FAIL;
                        // errorName turns the native return code into a short reason, for example
                        // 101 into expire; an unlisted code gives an empty reason.
                        reportError(e1.code, String.format(e1.message, errorName(ret)));
                        return;
                    }
                }

                // The expiry is saved before the remaining-time check, so LicenseChecker sees the
                // new value; a remaining time of zero or less fails as expire.
                LicenseNative.init();
                long expire = LicenseNative.getExpireTime("MegLiveStill 3.0.0A");
                PrefsStore.setExpireTime(context, expire);
                if (LicenseChecker.getRemainingTime(context) <= 0) {
                    ErrorCode2 e1 = ErrorCode2.AUTHENTICATION_FAIL;
                    reportError(e1.code, String.format(e1.message, "expire"));
                    return;
                }
                // bizToken is stored only on full success, just before LIVENESS_FINISH is
                // reported.
                ConfigStore.put(context, "megvii_liveness_bizToken", bizToken);
                ErrorCode2 e = ErrorCode2.LIVENESS_FINISH;
                notifyState(e);
            } else {
                // Reached when result is missing or empty.
                ErrorCode2 e2 = ErrorCode2.ILLEGAL_PARAMETER;
                reportError(e2.code, String.format(e2.message, "response_result_is_null"));
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
            ErrorCode2 e2 = ErrorCode2.ILLEGAL_PARAMETER;
            reportError(e2.code, String.format(e2.message, "jsonexception_200"));
        }
    }

    /**
     * Second request path, with primary and backup URLs. It saves its arguments, picks the URL
     * from step, and posts an encrypted body without os, device_id, model, language, country or
     * advanced_option. Failures go to handleLicenseResponse, which may call this method again; a
     * reply body is decoded inline and verified, then the risk detector is set up and
     * LIVENESS_FINISH is reported.
     */
    public final void requestLicense(final String bizToken, final String primaryUrl, final String backupUrl,
                        final Map<String, String> soPath,
                        String optionJson, String videoKey) {
        // The arguments are saved first, so handleLicenseResponse can replay this call against the
        // backup URL.
        this.videoKey = videoKey;
        this.primaryUrl = primaryUrl;
        this.backupUrl = backupUrl;
        this.bizToken = bizToken;
        this.extraOption = optionJson;
        // step 1 selects the primary URL; after handleLicenseResponse sets step to 2, the retry
        // uses backupUrl.
        String licenseUrl = this.primaryUrl;
        if (step != 1) {
            licenseUrl = backupUrl;
        }

        // 每次都先从远端获取license文件
        key = KeyGenerator.generate();
        authHelper = new AuthHelper();

        // config aeshelper

        configHelper = new AesDecryptor();
        int is_update_license = 1;
        boolean isForceRequest = Build.VERSION.SDK_INT >= 30
                || NetworkUtil.isNetworkAvailable(context);

        // Same checks as startAuth, but the outcomes go through notifyResult; both paths end in
        // LivenessSdk.failWith.
        if (!isForceRequest) {
            ErrorCode2 errorCode = ErrorCode2.NETWORK_ERROR;
            notifyResult(errorCode);
            return;
        }

        boolean result = AuthHelper.checkSoPaths(soPath.get("so_path1"),
                soPath.get("so_path2"));
        if (!result) {
            if (soPath.containsKey("so_path1") || soPath.containsKey("so_path2")) {
                ErrorCode2 errorCode = ErrorCode2.LOAD_LIB_FAILED;
                notifyResult(errorCode);
            } else {
                ErrorCode2 errorCode = ErrorCode2.MOBILE_PHONE_NOT_SUPPORT;
                notifyResult(errorCode);
            }
            return;
        }

        // This value also reaches reportStatus on a final failure, where 0 turns a network error
        // into LIVENESS_FINISH because the stored license still had time left.
        is_update_license = LicenseChecker.getRemainingTime(context) > 0 ? 0 : 1;

        String authMsg = AuthHelper.buildAuthMsg(UUID.randomUUID().toString(), "MegLiveStill 3.0.0A",
                DeviceInfo.getAppKey(context));

        JSONObject deltaVale = new JSONObject();
        try {
            deltaVale.put("biz_token", bizToken);
            deltaVale.put("auth_msg", authMsg);
            deltaVale.put("version", "MegLiveStill 3.6.7A");
            deltaVale.put("bundle_id", context.getPackageName());
            deltaVale.put("key", key);
            deltaVale.put("is_update_license", is_update_license);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty encrypted body is reported as request_data_is_null.
        final String requestData = Crypto.encrypt(deltaVale);
        if (TextUtils.isEmpty(requestData)) {
            ErrorCode2 e = ErrorCode2.ILLEGAL_PARAMETER;
            reportError(e.code, String.format(e.message, "request_data_is_null"));
        }
        // Copied into a final local so the anonymous callback can pass it to
        // handleLicenseResponse.
        final int updateFlag = is_update_license;
        HttpClient.getInstance().postRequest(context, licenseUrl, bizToken, requestData,
                new ChunkCallback() {
                    @Override
                    public void onChunk(int status, byte[] bytes) {
                        // The failure analytics entry is logged inside a try, so a body that is
                        // not JSON cannot stop handleLicenseResponse from running.
                        try {
                            LogHelper.init("liveness-sdk");
                            String errorCode = "failed_get_license_and_config";
                            String logStr = LogHelper.format(errorCode, bizToken, 4);
                            AnalyticsLogger.log(logStr);
                            JSONObject jsonObject = new JSONObject(new String(bytes));
                            String err = jsonObject.optString("error");

                        } catch (Throwable tr) {
                            tr.printStackTrace();
                        }
                        handleLicenseResponse(LivenessAuthManager.this, status, bytes, updateFlag, soPath);
                    }

                    @Override
                    public void onMessage(String responseBody) {
                        // Success is logged as soon as a body arrives, before it is decrypted or
                        // verified.
                        LogHelper.init("liveness-sdk");
                        String errorCode = "success_get_license_and_config";
                        String logStr = LogHelper.format(errorCode, bizToken, 4);
                        AnalyticsLogger.log(logStr);
                        Logger.info("access success", "responseBody = " + responseBody);
                        String license = null;
                        // This local flag is separate from updateFlag: it starts at 1 and takes
                        // its value from the decrypted reply.
                        int is_update_license = 1;
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            String result = jsonObject.optString("result");
                            if (result != null) {
                                // Decryption uses the manager's current key through getKey, the
                                // same key placed in the request body.
                                byte[] response = Base64.decode(result, Base64.DEFAULT);
                                LivenessAuthManager.getConfigHelper(LivenessAuthManager.this);
                                byte[] plain = Crypto.decrypt(
                                        LivenessAuthManager.this.getKey(LivenessAuthManager.this), response);
                                String dataStr = new String(plain);
                                JSONObject dataObject = new JSONObject(dataStr);
                                Logger.debug("dataStr", dataStr);
                                license = dataObject.optString("license");
                                is_update_license = dataObject.optInt("is_update_license", 1);
                                String bundleId = dataObject.optString("bundle_id", "");
                                PrefsStore.setBundleId(LivenessAuthManager.this.getContext(LivenessAuthManager.this), bundleId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (is_update_license == 0) {
                                notifyResult(ErrorCode2.LIVENESS_FINISH);
                            } else {
                                ErrorCode2 errorCode2 = ErrorCode2.ILLEGAL_PARAMETER;
                                reportErrorMessage(errorCode2.code, String.format(errorCode2.message, "jsonexception_200"));
                            }
                            return;
                        }

                        // Same rule as in parseLicense: the native check runs only for an updated
                        // license, and getErrorName maps a non-zero code to a reason.
                        if (is_update_license == 1) {
                            AuthHelper authHelper = LivenessAuthManager.this.getAuthHelper(LivenessAuthManager.this);
                            LicenseNative.init();
                            int ret = LicenseNative.verify(license);
                            if (ret != 0) {
                                ErrorCode2 errorCode2 = ErrorCode2.AUTHENTICATION_FAIL;
                                reportErrorMessage(errorCode2.code, String.format(errorCode2.message, getErrorName(ret)));
                                return;
                            }
                        }
                        // The expiry is read and stored even when verification was skipped, and
                        // the remaining time must still be positive.
                        AuthHelper authHelper = LivenessAuthManager.this.getAuthHelper(LivenessAuthManager.this);
                        LicenseNative.init();
                        long expire = LicenseNative.getExpireTime("MegLiveStill 3.0.0A");
                        PrefsStore.setExpireTime(LivenessAuthManager.this.getContext(LivenessAuthManager.this), expire);
                        if (LicenseChecker.getRemainingTime(LivenessAuthManager.this.getContext(LivenessAuthManager.this)) <= 0) {
                            ErrorCode2 errorCode2 = ErrorCode2.AUTHENTICATION_FAIL;
                            reportErrorMessage(errorCode2.code, String.format(errorCode2.message, "expire"));
                            return;
                        }

                        // Risk setup runs on its own thread and does not delay LIVENESS_FINISH;
                        // any failure inside it is caught and printed, so it cannot change the
                        // reported result.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    AesDecryptor configHelper = new AesDecryptor();
                                    // This built-in blob is Base64-decoded and decrypted below,
                                    // and its device_risk_config object is the base risk
                                    // configuration.
                                    String config = "3hUZpHuCS+okcFs3EI6XrrxRbJOkcUZ8e1+TrjqNbYAxgsZVTA1n5cEyO6hzaaHx1JAQ3PbHfo2AS23QVnyfNtbOMcfnS+eSaiPLIxmRIgYfb75c55T0sC3rwlURlHtDbebKbt6ZSLx9UcmvGqemtQmwCdc3EtQeglmCJa3iaC88viF0wAXxOO5yP9sXxgkjxa8kPIhRYUms8Zz2Mpf/kx9vvlznlPSwLevCVRGUe0O3PJ91Vvhu/et5ekx6rb/2PSSNh58TiciKoCLFPM3jnIHvLsAn/d18+liwUVG6dP1FS3J6ZfsurDfG1rWRZ4H/sqfyTO3j6m5LxmVB44m0l1BPzGe89GLV6aI7HiGkF3ytFVC54mk5FhC91Kfh2CP9btpifb477n6Z4EryZgvRd7c8n3VW+G7963l6THqtv/YGkYh5rRUlw+d4EDUt7iSQKXOScnvG2TUEsnlwCy6Oy1cbCNeHU5E6CnRa8/cl12zEqaQN7ZgDTkyJR1XvzNZEx/cJA33vKSpxviAAYnwlBJKT/+b0Xw5VxPN6oBXhwP74T/pySBXerZQsSBXwMj2iRaEEdHxKoWu7cqDlibnULJ5aQIXA574RNYJCNOpDnC0qq4oMK0SiXL+5/O4tkNnHetywl0UzuYNePKzEEf8ZvwPfbynJT1mio3DPdchvc0bUf0Xb9+G6hajM8jp6a8KnEBXkfRsZkeXbfn5XEZ6fOhf/+ooJn2t5Xf6GkTw51O53laEU4w28pDyumfIokZ+cGRzlT5Zt5sY6h4Ekur6KEB0EqLwKKCYiF/YYdixUDefWEUrrECG4dObvmMqTEv2LUut8CGx7dmSM1P0SyXP6Vh6rhsTysUnO6W6ItmNgOr/fTc6slHlS+s8jZlkY7bKW5MvSBM6+BVqm+enGA9XNKyYE+wiABjOCk5vUKSf2DZ1YYuCHz3WwAqaR71U0sePvyKuQeW2OV5918gEj6mDZ5IMOu3puIZCXmGqri7SjkqanhTOeI+Q6BPtQYk6BNCTeAoL3Ir6GevvzBDCjwtk7KFEnz73BAuanuMCbPkkuyTra6Q9yLPj8cGTYg/e27zjRNW512W633ABLdy3Givv3V4+L6F3RE1dxmVU6PosTuMZkR+LF3xY9UpSRuljywP0lFxdpjONVdlsRWCdgag/o6D5z0aG/yQcSJ92ukeiMo2djvHUhEtqmXwy3BvS2Ny6DNB3yAzRp9CrY9rZn0Xq9ubwvqiJTAZ84ZmW4WOiL5PJsIP76Zjpd94297UDWKcYeGGbuPLZM98SRABcyzSmy1HYG7Zz6RSZCARcjw0YYkqFCEOjID6J2BGeezTyuZL7v7X30LAdmNJfLgZ2oT2Oh6KfLHM7Fais8zLw+xh3vDQQNbSHQI/SPlxrZoEWhKSW7UQDI2KmUkiYAQUyi/S+JArZZ82DHQprpemXbBqhr+GsuJZopl0ugVt1G3g7tccWyGrwcncFH75XOFTo9SCI6eCg7oGYW6cKz7GXYw/wOBHX7XJrP7HhlrbuPeGqljBNN8tORtawuDExtHuw2bDDq9Zr0j8pSW9xhN6VglyFREPuid9lt1PVAXdvw7utH/6Qh2PdNlESdyWrQVitt4rDGlOwZaWSn/3LRRjBe+vgBbqxJIPygIcU2xPh9e1Y/2E7Ldpwgm94Fm0XiRJN7gZJ8UgnyhQJi8t0b2HONSo+HWbY8zFGAWwt3ZfJXeYylRYpzGrwcncFH75XOFTo9SCI6eCg7oGYW6cKz7GXYw/wOBHWEZ6mcTfIl8+RrXeIHZQIF2PdNlESdyWrQVitt4rDGlH8oFPjoahbl+g9xQ8+wpL4Mj6RZOZFPpzYVepDl6n97hdkMygRc9ZKA7uYKLWejFHG27UzO6tWb1iU3v3VsKzNdYVJLMqVz6JGbwJ4memQOt0g0JDig4qXBC7kO0OJMVDYQ5+nTYUlw5JMFZIhtbfmICWuz3aUzRTbIMCIJL94MC+bnqOAl6d7cL6JxMZQvMV3z0O53Cf0MgnEq7WUiq90YDi/COn7q2q37gnijdj728UaOzrsnYBufZCEX0a6XkFUwzRK+0uRSmRSDTWJuBQCD/J6uTvKFkiEh1vO1Ig1CTQDgga2ICOO7R3blZgSyFMb5pTjetKSOuNMq+TfQ7SCSLYX03EMuhk5p0bmULqncVj9F3yiIcZKVsQtpSNel7nT1IV8EOCDkSZq4Cp1A3QV7y3FoFTtlhWWu7vf17eudzEQ5Kwe2dLOqRRhEU++VtcSppA3tmANOTIlHVe/M1kTH9wkDfe8pKnG+IABifCUEkpP/5vRfDlXE83qgFeHA/vhP+nJIFd6tlCxIFfAyPaJFoQR0fEqha7tyoOWJudQsnlpAhcDnvhE1gkI06kOcLYVj6NxOEXISb/cxdETaMwwqwlOlJOM/XQaayyJg6fN5Ds25aKoMKAjtUYrDRiV6NH5knzVipQf3Wx/5Mz+uAoBh3Y9Pvf+M/MU+h2BeNkrzj+4JDccxm0UGgt4DMzHVp6tsd6zIPf6OlesthRc7slXdYty4js8seES72d5OvvGo";
                                    byte[] response = Base64.decode(config, Base64.DEFAULT);

                                    byte[] plain = Crypto.decrypt("", response);
                                    String configResult = new String(plain);
                                    JSONObject configObject = new JSONObject(configResult);
                                    JSONObject riskConfigJson = configObject.optJSONObject("device_risk_config");
                                    // A non-empty saved risk config string is merged with the
                                    // built-in one through mergeConfig; otherwise the built-in one
                                    // is parsed on its own.
                                    String configStr = (String) ConfigStore.get(LivenessAuthManager.this.getContext(LivenessAuthManager.this), "megvii_risk_config", "");
                                    RiskConfig riskConfig;
                                    if (!TextUtils.isEmpty(configStr)) {
                                        JSONObject temp = new JSONObject(configStr);
                                        riskConfig = RiskDetector.mergeConfig(riskConfigJson, temp);
                                    } else {
                                        riskConfig = RiskDetector.parseConfig(riskConfigJson);
                                    }
                                    // Replaces the shared static detector, which parseLicense also
                                    // assigns.
                                    RiskDetector.detector = RiskDetector.create(
                                            LivenessAuthManager.this.getContext(LivenessAuthManager.this), riskConfig
                                    );
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                            }
                        }).start();
                        ErrorCode2 finishState = ErrorCode2.LIVENESS_FINISH;
                        notifyResult(finishState);
                    }
                });
    }

    /**
     * Builds the startAuth request JSON and returns it encrypted by Crypto.encrypt, or returns
     * null when a JSON put throws. It reads the key field, so key must be generated before this
     * call.
     */
    public final String buildRequestBody(int isUpdateLicense, String authMsg, String token, String optionJson) {
        JSONObject deltaVale = new JSONObject();
        try {
            deltaVale.put("biz_token", token);
            deltaVale.put("auth_msg", authMsg);
            deltaVale.put("version", "MegLiveStill 3.6.7A");
            deltaVale.put("bundle_id", context.getPackageName());
            deltaVale.put("key", key);
            deltaVale.put("is_update_license", isUpdateLicense);
            deltaVale.put("os", "android");
            // When DeviceInfo has no id, a random UUID is used and written to the iiid file in the
            // .mg3 folder under the app's files directory; write errors are only printed, and the
            // request still carries the new id.
            String deviceId = DeviceInfo.getDeviceId(context);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                if (context != null) {
                    File dirFile = context.getFilesDir();
                    File idFileFolder = new File(dirFile, ".mg3");
                    // The file is written only when the folder already exists or mkdirs manages to
                    // create it.
                    if (idFileFolder.exists() || idFileFolder.mkdirs()) {
                        OutputStream ous = null;
                        try {
                            ous = new BufferedOutputStream(new FileOutputStream(idFileFolder + File.separator + "iiid"));
                            ous.write(deviceId.getBytes());
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (ous != null) {
                                try {
                                    ous.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
            deltaVale.put("device_id", deviceId);
            JSONObject modelObj = new JSONObject();
            // The device model and the OS release are nested together in one object under model.
            modelObj.put("model", Build.MODEL);
            modelObj.put("version", Build.VERSION.RELEASE);
            deltaVale.put("model", modelObj);
            String language = PrefsStore.getLanguage(context);
            // An empty language or country is left out of the request instead of being sent as an
            // empty string.
            if (!"".equals(language)) {
                deltaVale.put("language", language);
            }
            String country = PrefsStore.getCountry(context);
            if (!"".equals(country)) {
                deltaVale.put("country", country);
            }
            // advanced_option carries the caller's option JSON as a string value, not as a nested
            // object.
            if (!TextUtils.isEmpty(optionJson)) {
                deltaVale.put("advanced_option", optionJson);
            }
            return Crypto.encrypt(deltaVale);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Alias of errorName, used by requestLicense's callback.
     */
    public static String getErrorName(int type) {
        return errorName(type);
    }

    /**
     * Maps a native license return code to a reason string for error messages; only the listed
     * codes have names, and any other code, including 0, gives an empty string.
     */
    public static String errorName(int type) {
        String msg = "";

        switch (type) {
            case 1:
                msg = "illegal_param";
                break;
            case 2:
                msg = "illegal_handle";
                break;
            case 3:
                msg = "illegal_index";
                break;
            case 101:
                msg = "expire";
                break;
            case 102:
                msg = "bundleid_error";
                break;
            case 103:
                msg = "license_error";
                break;
            case 104:
                msg = "model_error";
                break;
            case -1:
                msg = "algo_error";
                break;
            case 201:
                msg = "opengl_context_error";
                break;
            default:
                break;
        }

        return msg;
    }

    /**
     * Every error report ends in LivenessSdk.finishInit with the code and the formatted message.
     */
    public static void reportError(int code, String message) {
        LivenessSdk.getInstance().finishInit(code, message);
    }

    /**
     * Plain alias of reportError.
     */
    public static void reportErrorMessage(int code, String message) {
        reportError(code, message);
    }

    /**
     * Final-failure reporter for requestLicense. With updateFlag 0 the license had time left when
     * the request was sent, so the failure is replaced by LIVENESS_FINISH; with any other value,
     * the error's code and message go to reportError. For example, a backup timeout with time
     * remaining gives LIVENESS_FINISH.
     */
    public static void reportStatus(int updateFlag, ErrorCode2 error) {
        if (updateFlag == 0) { //不需要更新
            ErrorCode2 status = ErrorCode2.LIVENESS_FINISH;
            notifyState(status);
        } else {
            reportError(error.code, error.message);
        }
    }

    /**
     * notifyState and notifyResult both forward the state to LivenessSdk.failWith, including the
     * success state LIVENESS_FINISH.
     */
    public static void notifyState(ErrorCode2 state) {
        LivenessSdk.getInstance().failWith(state);
    }

    /**
     * Same as notifyState; used on the requestLicense path.
     */
    public static void notifyResult(ErrorCode2 state) {
        LivenessSdk.getInstance().failWith(state);
    }

    /**
     * Maps a failed startAuth response to a report, with no retry. Status 400 is split by the
     * body's error text, -1001 means timeout, and any other status is INTERNAL_ERROR. A 400 body
     * that is not JSON is reported with the raw body as the message detail.
     */
    public static void handleResponse(int status, byte[] bytes) {
        if (status == 400) {
            // bad request路由
            try {
                String err = new JSONObject(new String(bytes)).optString("error", "");
                // Exact string match; an auth_msg error is reported as INVALID_BUNDLE_ID, the same
                // as a bundle_id error.
                if ("BAD_ARGUMENTS: biz_token".equals(err)) {
                    // biz_token不合法
                    notifyState(ErrorCode2.BIZ_TOKEN_DENIED);
                } else if ("BAD_ARGUMENTS: bundle_id".equals(err) || "BAD_ARGUMENTS: auth_msg".equals(err)) {
                    // bundle_id不合法
                    notifyState(ErrorCode2.INVALID_BUNDLE_ID);
                } else {
                    ErrorCode2 e = ErrorCode2.ILLEGAL_PARAMETER;
                    reportError(e.code, String.format(e.message, "request_data_error"));
                }
            } catch (Throwable tr) {
                tr.printStackTrace();
                ErrorCode2 e = ErrorCode2.ILLEGAL_PARAMETER;
                reportError(e.code, String.format(e.message, new String(bytes)));
            }
        } else if (status < 0) {
            // Among negative statuses, only -1001 is reported as NETWORK_TIME_OUT.
            if (status == -1001) {
                notifyState(ErrorCode2.NETWORK_TIME_OUT);
            } else {
                // 网络状态异常
                reportError(ErrorCode2.INTERNAL_ERROR.code, ErrorCode2.INTERNAL_ERROR.message);
            }
        } else {
            // 服务异常
            reportError(ErrorCode2.INTERNAL_ERROR.code, ErrorCode2.INTERNAL_ERROR.message);
        }
    }

    /**
     * Static bridge used by the startAuth callback.
     */
    public static void parseLicenseData(LivenessAuthManager manager, String responseBody, String bizToken) {
        manager.parseLicense(responseBody, bizToken);
    }

    /**
     * Handles a response wrapped as data.result and cancels any pending timeout first. A missing,
     * empty or literal null result is treated as a 400, with the data object as the body: for
     * example, data {"error":"BAD_ARGUMENTS: biz_token"} gives BIZ_TOKEN_DENIED. A usable result
     * goes to parseLicense.
     */
    public static void handleLicenseSuccess(LivenessAuthManager manager, String responseBody, String bizToken) {
        try {
            JSONObject jsonObject;
            manager.cancelTimer();
            jsonObject = new JSONObject(responseBody);
            JSONObject dataObject = jsonObject.optJSONObject("data");
            String result = null;
            if (dataObject != null) {
                // optString with a null fallback returns null for an absent key, while a JSON null
                // comes back as the text null, so both checks are needed.
                result = dataObject.optString("result", null);
                if ("null".equals(result) || TextUtils.isEmpty(result)) {
                    handleResponse(400, dataObject.toString().getBytes());
                } else {
                    parseLicenseData(manager, dataObject.toString(), bizToken);
                }
            } else {
                ErrorCode2 e = ErrorCode2.ILLEGAL_PARAMETER;
                reportError(e.code, String.format(e.message, "data_is_null"));
            }
        } catch (Throwable tr) {
            // Any exception, including a body that is not JSON, is reported with the raw response
            // appended.
            tr.printStackTrace();
            ErrorCode2 e = ErrorCode2.ILLEGAL_PARAMETER;
            reportError(e.code, String.format(e.message, "response_exception:" + responseBody));
        }
    }

    /**
     * Logs the failed-license analytics entry with the app key and then delegates to
     * handleResponse; the try keeps a logging or parsing error from blocking that call.
     */
    public static void handleLicenseFailure(LivenessAuthManager manager, int status, byte[] bytes, String bizToken) {
        try {
            LogHelper.init("liveness-sdk");

            String errorCode = "failed_get_license_and_config";
            String logStr = LogHelper.format(errorCode, bizToken, PrefsStore.getAppInfo(manager.context).appKey);
            AnalyticsLogger.log(logStr);
            new JSONObject(new String(bytes));
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        handleResponse(status, bytes);
    }

    /**
     * Failure handler for requestLicense, with one retry. While step is 1, a negative status or
     * any status other than 400 sets step to 2 and calls requestLicense again, which then uses the
     * backup URL. At step 2 the failure is final and goes through reportStatus. A 400 never
     * retries; a body that is not JSON gives jsonexception_400.
     */
    public static void handleLicenseResponse(LivenessAuthManager manager, int status, byte[] bytes,
                                              int updateFlag, Map<String, String> soPath) {
        if (status == 400) {
            try {
                String err = new JSONObject(new String(bytes)).optString("error", "");
                if ("BAD_ARGUMENTS: biz_token".equals(err)) {
                    // biz_token不合法
                    notifyState(ErrorCode2.BIZ_TOKEN_DENIED);
                } else if ("BAD_ARGUMENTS: bundle_id".equals(err) || "BAD_ARGUMENTS: auth_msg".equals(err)) {
                    // bundle_id不合法
                    notifyState(ErrorCode2.INVALID_BUNDLE_ID);
                } else {
                    ErrorCode2 e = ErrorCode2.ILLEGAL_PARAMETER;
                    reportError(e.code, String.format(e.message, "request_data_error"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ErrorCode2 errorCode2 = ErrorCode2.ILLEGAL_PARAMETER;
                reportError(errorCode2.code, String.format(errorCode2.message, "jsonexception_400"));
            }
        } else if (status < 0) {
            // For example, if the primary URL times out with -1001 at step 1, the request repeats
            // on the backup; a second -1001 reports NETWORK_TIME_OUT, or LIVENESS_FINISH when
            // updateFlag is 0.
            if (manager.step == 1) {
                manager.step = 2;
                manager.requestLicense(manager.bizToken, manager.primaryUrl, manager.backupUrl, soPath,
                        manager.extraOption, manager.videoKey);
            } else {
                if (status == -1001) {
                    reportStatus(updateFlag, ErrorCode2.NETWORK_TIME_OUT);
                } else {
                    reportStatus(updateFlag, ErrorCode2.INTERNAL_ERROR);
                }
            }
        } else {
            if (manager.step == 1) {
                manager.step = 2;
                //尝试使用备份域名
                manager.requestLicense(manager.bizToken, manager.primaryUrl, manager.backupUrl, soPath,
                        manager.extraOption, manager.videoKey);
            } else {
                reportStatus(updateFlag, ErrorCode2.INTERNAL_ERROR);
            }
        }
    }

    /**
     * Called from TimeoutTask: stops the timer and reports NETWORK_TIME_OUT; the getInstance call
     * only creates the singleton if none exists yet.
     */
    public static void onTimeout(LivenessAuthManager manager) {
        manager.cancelTimer();
        LivenessAuthManager.getInstance(manager.context);
        ErrorCode2 state = ErrorCode2.NETWORK_TIME_OUT;
        notifyState(state);
    }

    /**
     * Clearing the field after cancel makes any repeated call a no-op.
     */
    public final void cancelTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * These static accessors are used from the anonymous callbacks and the background thread in
     * requestLicense.
     */
    public static String getKey(LivenessAuthManager manager) {
        return manager.key;
    }

    public static Context getContext(LivenessAuthManager manager) {
        return manager.context;
    }

    public static AesDecryptor getConfigHelper(LivenessAuthManager manager) {
        return manager.configHelper;
    }

    public static AuthHelper getAuthHelper(LivenessAuthManager manager) {
        return manager.authHelper;
    }
}
