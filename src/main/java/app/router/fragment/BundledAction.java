/*
 * A router UriRequest that collects intent extras into one Bundle stored as a request field. When
 * started, it also stores the subclass's FragmentStarter under FragmentStarter.START_ACTION_NAME.
 * Callers chain the put* methods to fill the Bundle and then call start(). Each start() asks
 * getFragmentHandler() for the handler again, so a subclass may return a new one each time.
 */
package app.router.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.io.Serializable;

import com.sankuai.waimai.router.core.UriRequest;

public abstract class BundledAction extends UriRequest {
    public BundledAction(@NonNull Context context, String uri) {
        super(context, uri);
    }

    @Override
    public void start() {
        // The handler field is stored before super.start() runs, so it is already on the request
        // when the router begins processing it.
        putField(FragmentStarter.START_ACTION_NAME, getFragmentHandler());
        super.start();
    }

    public abstract FragmentStarter getFragmentHandler();

    /**
     * Synchronized on the instance, so two threads making the first call cannot each create a
     * Bundle and overwrite the other's stored one.
     */
    @NonNull
    public final synchronized Bundle getIntentExtras() {
        // Later calls find the stored Bundle and return the same instance, so all put* calls
        // write into it.
        Bundle bundle = getField(Bundle.class, "com.sankuai.waimai.router.activity.intent_extra", null);
        if (bundle == null) {
            bundle = new Bundle();
            putField("com.sankuai.waimai.router.activity.intent_extra", bundle);
        }
        return bundle;
    }

    /**
     * Each put* method returns this for chaining. Reusing a name overwrites the earlier value
     * under that key.
     */
    public BundledAction putBundle(String name, Bundle value) {
        getIntentExtras().putBundle(name, value);
        return this;
    }

    public BundledAction putSerializable(String name, Serializable value) {
        getIntentExtras().putSerializable(name, value);
        return this;
    }

    public BundledAction putByteArray(String name, byte[] value) {
        getIntentExtras().putByteArray(name, value);
        return this;
    }

    public BundledAction putCharArray(String name, char[] value) {
        getIntentExtras().putCharArray(name, value);
        return this;
    }

    public BundledAction putDoubleArray(String name, double[] value) {
        getIntentExtras().putDoubleArray(name, value);
        return this;
    }

    public BundledAction putFloatArray(String name, float[] value) {
        getIntentExtras().putFloatArray(name, value);
        return this;
    }

    public BundledAction putIntArray(String name, int[] value) {
        getIntentExtras().putIntArray(name, value);
        return this;
    }

    public BundledAction putLongArray(String name, long[] value) {
        getIntentExtras().putLongArray(name, value);
        return this;
    }

    public BundledAction putCharSequenceArray(String name, CharSequence[] value) {
        getIntentExtras().putCharSequenceArray(name, value);
        return this;
    }

    public BundledAction putStringArray(String name, String[] value) {
        getIntentExtras().putStringArray(name, value);
        return this;
    }

    public BundledAction putShortArray(String name, short[] value) {
        getIntentExtras().putShortArray(name, value);
        return this;
    }

    public BundledAction putBooleanArray(String name, boolean[] value) {
        getIntentExtras().putBooleanArray(name, value);
        return this;
    }

    /**
     * A null argument is ignored and the chain continues. A non-null Bundle is copied key by key,
     * and any key already present is replaced by the value from extras.
     */
    public BundledAction putAll(Bundle extras) {
        if (extras != null) {
            getIntentExtras().putAll(extras);
        }
        return this;
    }
}
