/*
 * A plain value holder for one liveness session, made of public fields with matching getters and
 * setters. Each accessor only reads or writes its single field; none validates, converts or copies
 * a value, so any range checks belong to the caller. Implementing Serializable lets it go through
 * Java serialization, and every field is a primitive, a String or a HashMap of Strings, so the
 * whole object graph can be written.
 */
package liveness2;

import java.io.Serializable;
import java.util.HashMap;

public class LivenessConfig implements Serializable {
    public String licenseKey;
    public String bizToken;
    //请求id
    public String requestId;
    //是否成功
    public boolean success;
    /**
     * A fresh instance starts with debugMode and autoClose false, retryTimes 0 and orientation 2;
     * every other int field is 0 and every reference field is null.
     */
    public boolean debugMode = false;
    public boolean autoClose = false;
    public int retryTimes = 0;
    public int sessionTimeout;
    public int orientation = 2;
    public String serverUrl;
    public String logoUrl;
    public String resultUrl;
    //标题文字
    public String title;
    public String orderNo;
    //用户名
    public String userName;
    /**
     * errorCode and errorMessage are set independently of success; nothing here keeps the three
     * consistent, so a caller can read success true alongside a non-zero code.
     */
    public int errorCode;
    public String token;
    /**
     * setExtras keeps the caller's map itself, so later edits to that map show through getExtras,
     * and a null map is kept as null.
     */
    public HashMap<String, String> extras;
    public String errorMessage;
    public String sceneId;
    //语言
    public String language;


    /**
     * Because every field is public, code can also assign fields directly, bypassing these setters
     * with the same effect, since each setter does nothing beyond the assignment.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public void setBizToken(String bizToken) {
        this.bizToken = bizToken;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSessionTimeout(int sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExtras(HashMap<String, String> extras) {
        this.extras = extras;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getTitle() {
        return title;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public String getBizToken() {
        return bizToken;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public String getLanguage() {
        return language;
    }

    public int getSessionTimeout() {
        return sessionTimeout;
    }

    public String getUserName() {
        return userName;
    }


    public int getErrorCode() {
        return errorCode;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getToken() {
        return token;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSceneId() {
        return sceneId;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Any value is accepted here, including negatives; the starting value of 0 holds until this
     * setter or a direct field write changes it.
     */
    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }
}
