/*
 * Holds arbitrary objects in a process-wide in-memory map keyed by a long id, so that only the id
 * travels in an Intent or Bundle extra under one fixed key. The put methods store the value under
 * the current elapsed-realtime nanosecond count and write that id into the extra. The get and
 * fetch methods read the id back, getting -1 when the extra is absent, and look the value up,
 * optionally removing it. Entries stay in the map until they are removed or the map is cleared.
 */
package com.zebra.biz_common;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.ArrayMap;

/**
 * Keeps objects in memory under a numeric id so they can be referenced from {@code Bundle} or
 * {@code Intent} instances without being serialized.
 */
public class LargeTransactionCache {
    public static final String TRANSACTION_ID_EXTRA = "LargeTransactionId";
    public final ArrayMap<Long, Object> entries = new ArrayMap<>();

    private LargeTransactionCache() { }

    /**
     * Delegates to the holder class, whose static field is created the first time that class is
     * initialized.
     */
    public static LargeTransactionCache getInstance() {
        return SingletonHolder.getInstance();
    }

    public void clear() {
        entries.clear();
    }

    public long elapsedNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }

    @SuppressWarnings("unchecked")
    public <T> T fetchById(long id, boolean remove) {
        try {
            // The cast is unchecked, so a wrong type surfaces as a ClassCastException at the
            // caller's assignment, not here. A missing id, including -1 from an absent extra,
            // normally yields null.
            return remove ? (T) entries.remove(id) : (T) entries.get(id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public <T> T getFromIntent(Intent intent) {
        return fetchById(getIdFromIntent(intent), false);
    }

    public <T> T fetchFromIntent(Intent intent, boolean remove) {
        return fetchById(getIdFromIntent(intent), remove);
    }

    public <T> T getFromBundle(Bundle bundle) {
        return fetchById(getIdFromBundle(bundle), false);
    }

    public <T> T fetchFromBundle(Bundle bundle, boolean remove) {
        return fetchById(getIdFromBundle(bundle), remove);
    }

    public long getIdFromIntent(Intent intent) {
        return readIntentLong(TRANSACTION_ID_EXTRA, intent);
    }

    public long getIdFromBundle(Bundle bundle) {
        return readBundleLong(TRANSACTION_ID_EXTRA, bundle);
    }

    public long readIntentLong(String key, Intent intent) {
        return intent.getLongExtra(key, -1);
    }

    public long readBundleLong(String key, Bundle bundle) {
        return bundle.getLong(key, -1);
    }

    /**
     * An existing entry under the same id is replaced by the new value.
     */
    public long storeWithId(long id, Object value) {
        entries.put(id, value);
        return id;
    }

    public long store(Object value) {
        // Ids come from SystemClock.elapsedRealtimeNanos, so two stores that read the same value
        // share one slot and the later value wins.
        return storeWithId(elapsedNanos(), value);
    }

    public void removeFromIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        removeById(getIdFromIntent(intent));
    }

    public void removeFromBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        removeById(getIdFromBundle(bundle));
    }

    public void removeById(long id) {
        try {
            entries.remove(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void putInIntent(Object value, Intent intent) {
        if (intent == null) {
            return;
        }
        intent.putExtra(TRANSACTION_ID_EXTRA, store(value));
    }

    public void putInBundle(Object value, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        bundle.putLong(TRANSACTION_ID_EXTRA, store(value));
    }

    public static class SingletonHolder {
        public static final LargeTransactionCache INSTANCE = new LargeTransactionCache();
        public static LargeTransactionCache getInstance() {
            return INSTANCE;
        }
    }
}
