/*
 * Keeps tracking ids as strings in a key/value store named tid_store that KvStore provides,
 * through one instance made lazily.
 */
package storage;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import app.support.KvStore;

/**
 * Tracking ids by key, kept in their own key/value store.
 */
public class TidStore {
    private static volatile TidStore instance;
    private final MMKV store;

    private TidStore() {
        store = KvStore.getInstance().getStore("tid_store");
    }

    /**
     * Double-checked locking on the volatile field builds at most one instance.
     */
    public static TidStore getInstance(Context context) {
        if (instance == null) {
            synchronized (TidStore.class) {
                if (instance == null) {
                    instance = new TidStore();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces any value stored earlier under the same key.
     */
    public void save(String key, String value) {
        store.encode(key, value);
    }
}
