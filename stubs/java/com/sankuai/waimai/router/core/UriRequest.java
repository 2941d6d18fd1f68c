// Stand-in for WMRouter's UriRequest (library not served): a context, a uri and typed fields.
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.Router;

import java.util.HashMap;
import java.util.Map;

public class UriRequest {
    public static final String FIELD_RESULT_CODE = "com.sankuai.waimai.router.core.result";
    public static final String FIELD_ERROR_MSG = "com.sankuai.waimai.router.core.error.msg";

    @NonNull
    private final Context mContext;
    @NonNull
    private Uri mUri;
    @NonNull
    protected final Map<String, Object> mFields = new HashMap<>();
    private OnCompleteListener mOnCompleteListener;
    private boolean mSkipInterceptors;

    public UriRequest(@NonNull Context context, String uri) {
        this(context, Uri.parse(uri == null ? "" : uri));
    }

    public UriRequest(@NonNull Context context, @NonNull Uri uri) {
        mContext = context;
        mUri = uri;
    }

    @NonNull
    public Context getContext() { return mContext; }

    @NonNull
    public Uri getUri() { return mUri; }

    public void setUri(@NonNull Uri uri) { mUri = uri; }

    @NonNull
    public Map<String, Object> getFields() { return mFields; }

    public <T> UriRequest putField(@NonNull String key, T val) {
        if (val != null) mFields.put(key, val);
        return this;
    }

    public UriRequest putFields(Map<String, Object> fields) {
        if (fields != null) mFields.putAll(fields);
        return this;
    }

    public boolean hasField(@NonNull String key) { return mFields.containsKey(key); }

    public <T> T getField(@NonNull Class<T> clazz, @NonNull String key) {
        return getField(clazz, key, null);
    }

    public <T> T getField(@NonNull Class<T> clazz, @NonNull String key, T defaultValue) {
        Object field = mFields.get(key);
        if (field != null) {
            try {
                return clazz.cast(field);
            } catch (ClassCastException e) {
                Debugger.fatal(e);
            }
        }
        return defaultValue;
    }

    public int getIntField(@NonNull String key, int defaultValue) {
        return getField(Integer.class, key, defaultValue);
    }

    public long getLongField(@NonNull String key, long defaultValue) {
        return getField(Long.class, key, defaultValue);
    }

    public boolean getBooleanField(@NonNull String key, boolean defaultValue) {
        return getField(Boolean.class, key, defaultValue);
    }

    public String getStringField(@NonNull String key) { return getField(String.class, key, null); }

    public String getStringField(@NonNull String key, String defaultValue) {
        return getField(String.class, key, defaultValue);
    }

    public UriRequest setErrorMessage(String message) { return putField(FIELD_ERROR_MSG, message); }

    public UriRequest setResultCode(int code) { return putField(FIELD_RESULT_CODE, code); }

    public int getResultCode() { return getIntField(FIELD_RESULT_CODE, UriResult.CODE_ERROR); }

    public UriRequest skipInterceptors() {
        mSkipInterceptors = true;
        return this;
    }

    public boolean isSkipInterceptors() { return mSkipInterceptors; }

    public UriRequest onComplete(OnCompleteListener listener) {
        mOnCompleteListener = listener;
        return this;
    }

    public OnCompleteListener getOnCompleteListener() { return mOnCompleteListener; }

    public boolean isUriEmpty() { return Uri.EMPTY.equals(mUri) || mUri.toString().isEmpty(); }

    public void start() { Router.startUri(this); }

    @Override
    public String toString() { return mUri.toString(); }
}
