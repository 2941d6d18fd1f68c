/*
 * Offers a SharedPreferences-style get and put API backed by MMKV stores, with one SpUtils per
 * store name. obtain normalizes the name, then returns the cached instance from the instances map
 * or creates a new one, so every caller asking for the same name shares one store object. Writes
 * go straight to the store through encode, and reads return the given default when a key is
 * missing.
 */
package app.support;

import android.annotation.SuppressLint;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("ApplySharedPref")
public final class SpUtils {

    /**
     * Keyed by the normalized name; entries are only ever added, so each instance lives as long as
     * the process.
     */
    public final static ConcurrentHashMap<String, SpUtils> instances = new ConcurrentHashMap<>();

    public MMKV kv;

    public static SpUtils getDefault() {
        return obtain("sp_default", Context.MODE_PRIVATE);
    }

    public static SpUtils getByMode(int mode) {
        // An empty name is blank, so obtain replaces it with "spUtils"; for example, getByMode(0)
        // and getByName("  ") both return the "spUtils" instance.
        return obtain("", mode);
    }

    public static SpUtils getByName(String name) {
        return obtain(name, Context.MODE_PRIVATE);
    }

    /**
     * The cache is looked up by name alone, so a second call with the same name but another mode
     * gets the first instance.
     */
    public static SpUtils obtain(String name, int mode) {
        if (isBlank(name)) {
            name = "spUtils";
        }
        SpUtils spUtils = instances.get(name);
        if (spUtils == null) {
            spUtils = new SpUtils(name, mode);
            instances.put(name, spUtils);
        }
        return spUtils;
    }

    /**
     * True for null, the empty string or a string made only of whitespace such as spaces and tabs;
     * false as soon as a non-whitespace character is found.
     */
    public static boolean isBlank(String s) {
        if (s == null) {
            return true;
        }
        int length = s.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * This constructor and the two-argument one get the same store for a given name; obtain always
     * uses the two-argument one.
     */
    public SpUtils(String name) {
        kv = KvStore.getInstance().getStore(name);
    }

    // The mode is ignored; values are kept in MMKV
    public SpUtils(String name, int mode) {
        kv = KvStore.getInstance().getStore(name);
    }

    public void putStringSet(@NonNull String key, Set<String> value) {
        putStringSet(key, value, false);
    }

    /**
     * The isCommit flag has no effect in any of the put, remove or clear overloads; each change
     * goes straight to kv.
     */
    public void putStringSet(@NonNull String key, Set<String> value, boolean isCommit) {
        kv.encode(key, value);
    }

    public void putBoolean(@NonNull String key, boolean value) {
        putBoolean(key, value, false);
    }

    public void putBoolean(@NonNull String key, boolean value, boolean isCommit) {
        kv.encode(key, value);
    }

    public boolean putString(@NonNull String key, String value) {
        return putString(key, value, false);
    }

    public boolean putString(@NonNull String key, String value, boolean isCommit) {
        // Only putString returns the encode result; the other put methods discard it.
        return kv.encode(key, value);
    }

    public void remove(@NonNull String key) {
        remove(key, false);
    }

    public void remove(@NonNull String key, boolean isCommit) {
        kv.remove(key);
    }

    public void clear() {
        clear(false);
    }

    public void clear(boolean isCommit) {
        kv.clear();
    }

    public boolean contains(@NonNull String key) {
        return kv.contains(key);
    }

    public boolean getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return kv.decodeBool(key, defaultValue);
    }

    public float getFloat(@NonNull String key) {
        // Through the one-argument getters, a missing numeric key reads as -1, so a stored -1
        // cannot be told apart from a missing key without calling contains.
        return getFloat(key, -1);
    }

    public float getFloat(@NonNull String key, float defaultValue) {
        return kv.decodeFloat(key, defaultValue);
    }

    public int getInt(@NonNull String key) {
        return getInt(key, -1);
    }

    public int getInt(@NonNull String key, int defaultValue) {
        return kv.decodeInt(key, defaultValue);
    }

    public long getLong(@NonNull String key) {
        return getLong(key, -1);
    }

    public long getLong(@NonNull String key, long defaultValue) {
        return kv.decodeLong(key, defaultValue);
    }

    public String getString(@NonNull String key) {
        // A missing string reads as "", and a missing set reads as Collections.emptySet(), which
        // cannot be modified.
        return getString(key, "");
    }

    public String getString(@NonNull String key, String defaultValue) {
        return kv.decodeString(key, defaultValue);
    }

    public Set<String> getStringSet(@NonNull String key) {
        return getStringSet(key, Collections.emptySet());
    }

    public Set<String> getStringSet(@NonNull String key, Set<String> defaultValue) {
        return kv.decodeStringSet(key, defaultValue);
    }

    public void putFloat(@NonNull String key, float value) {
        putFloat(key, value, false);
    }

    public void putFloat(@NonNull String key, float value, boolean isCommit) {
        kv.encode(key, value);
    }

    public void putInt(@NonNull String key, int value) {
        putInt(key, value, false);
    }

    public void putInt(@NonNull String key, int value, boolean isCommit) {
        kv.encode(key, value);
    }

    public void putLong(@NonNull String key, long value) {
        putLong(key, value, false);
    }

    public void putLong(@NonNull String key, long value, boolean isCommit) {
        kv.encode(key, value);
    }
}
