// Stand-in for WMRouter's DefaultUriRequest (library not served): a request with intent extras,
// flags and a request code for the activity it opens.
package com.sankuai.waimai.router.common;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

import java.io.Serializable;
import java.util.ArrayList;

import router.ActivityLauncher;

public class DefaultUriRequest extends UriRequest {

    public DefaultUriRequest(@NonNull Context context, String uri) {
        super(context, uri);
    }

    public DefaultUriRequest(@NonNull Context context, @NonNull Uri uri) {
        super(context, uri);
    }

    @NonNull
    public Bundle extras() {
        Bundle extras = getField(Bundle.class, ActivityLauncher.EXTRA_INTENT_EXTRAS, null);
        if (extras == null) {
            extras = new Bundle();
            putField(ActivityLauncher.EXTRA_INTENT_EXTRAS, extras);
        }
        return extras;
    }

    public DefaultUriRequest putExtras(Bundle extras) {
        if (extras != null) extras().putAll(extras);
        return this;
    }

    public DefaultUriRequest putExtra(String name, boolean value) { extras().putBoolean(name, value); return this; }

    public DefaultUriRequest putExtra(String name, int value) { extras().putInt(name, value); return this; }

    public DefaultUriRequest putExtra(String name, long value) { extras().putLong(name, value); return this; }

    public DefaultUriRequest putExtra(String name, float value) { extras().putFloat(name, value); return this; }

    public DefaultUriRequest putExtra(String name, double value) { extras().putDouble(name, value); return this; }

    public DefaultUriRequest putExtra(String name, String value) { extras().putString(name, value); return this; }

    public DefaultUriRequest putExtra(String name, Parcelable value) { extras().putParcelable(name, value); return this; }

    public DefaultUriRequest putExtra(String name, Serializable value) { extras().putSerializable(name, value); return this; }

    public DefaultUriRequest putExtra(String name, Bundle value) { extras().putBundle(name, value); return this; }

    public DefaultUriRequest putExtra(String name, ArrayList<String> value) { extras().putStringArrayList(name, value); return this; }

    public DefaultUriRequest setIntentFlags(int flags) {
        putField(ActivityLauncher.EXTRA_FLAGS, flags);
        return this;
    }

    public DefaultUriRequest activityRequestCode(int requestCode) {
        putField(ActivityLauncher.EXTRA_REQUEST_CODE, requestCode);
        return this;
    }

    public DefaultUriRequest overridePendingTransition(int enterAnim, int exitAnim) {
        putField(ActivityLauncher.EXTRA_ANIMATION, new int[]{enterAnim, exitAnim});
        return this;
    }

    @Override
    public DefaultUriRequest onComplete(OnCompleteListener listener) {
        super.onComplete(listener);
        return this;
    }
}
