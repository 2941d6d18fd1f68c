// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV): a file-backed key/value store (one file per id under
// <filesDir>/mmkv, rewritten on each change) instead of the native mmap store. Only what app/support calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Unlike MMKV, where cryptKey turns on AES encryption and MULTI_PROCESS_MODE shares changes across
 * processes, this class ignores mode and cryptKey. It keeps one in-memory map per id, loaded once
 * by Java deserialization, and rewrites the whole file on every put, remove or clearAll. An
 * unreadable file gives an empty store. Reads only match the exact stored boxed type, so an int
 * read with decodeLong gives the default. commit and apply do nothing because each change is
 * already saved. importFromSharedPreferences skips values that are not Serializable. Listener
 * registration and setLogLevel are ignored.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    static File rootDir;
    static final Map<String, MMKV> opened = new HashMap<>();

    final File file;
    final HashMap<String, Object> values = new HashMap<>();

    MMKV(File file) {
        this.file = file;
        if (file != null && file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                Object o = in.readObject();
                if (o instanceof HashMap) values.putAll((HashMap<String, Object>) o);
            } catch (IOException | ClassNotFoundException ignored) {
            }
        }
    }

    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    public static void setLogLevel(MMKVLogLevel level) {
    }

    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return mmkvWithID("mmkv.default", mode, cryptKey);
    }

    public static MMKV mmkvWithID(String id, int mode) {
        return mmkvWithID(id, mode, null);
    }

    public static synchronized MMKV mmkvWithID(String id, int mode, String cryptKey) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV kv = opened.get(id);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, id.replace('/', '_')));
            opened.put(id, kv);
        }
        return kv;
    }

    synchronized void save() {
        if (file == null) return;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new HashMap<>(values));
        } catch (IOException ignored) {
        }
    }

    synchronized boolean put(String key, Object value) {
        if (value == null) values.remove(key);
        else values.put(key, value);
        save();
        return true;
    }

    synchronized <T> T get(String key, Class<T> type, T def) {
        Object v = values.get(key);
        return type.isInstance(v) ? type.cast(v) : def;
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, String value) { return put(key, value); }
    public boolean encode(String key, byte[] value) { return put(key, value); }
    public boolean encode(String key, Set<String> value) { return put(key, value == null ? null : new HashSet<>(value)); }

    public boolean decodeBool(String key, boolean def) { return get(key, Boolean.class, def); }
    public int decodeInt(String key, int def) { return get(key, Integer.class, def); }
    public long decodeLong(String key, long def) { return get(key, Long.class, def); }
    public float decodeFloat(String key, float def) { return get(key, Float.class, def); }
    public double decodeDouble(String key, double def) { return get(key, Double.class, def); }
    public String decodeString(String key, String def) { return get(key, String.class, def); }
    public byte[] decodeBytes(String key) { return get(key, byte[].class, null); }
    public byte[] decodeBytes(String key, byte[] def) { return get(key, byte[].class, def); }
    public double decodeDouble(String key) { return decodeDouble(key, 0); }
    public Set<String> decodeStringSet(String key, Set<String> def) {
        HashSet set = get(key, HashSet.class, null);
        return set == null ? def : new HashSet<String>(set);
    }

    public synchronized boolean containsKey(String key) { return values.containsKey(key); }

    public synchronized void removeValueForKey(String key) { put(key, null); }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        if (all == null) return 0;
        synchronized (this) {
            for (Map.Entry<String, ?> e : all.entrySet()) {
                Object v = e.getValue();
                if (v instanceof Set) v = new HashSet<>((Set<?>) v);
                if (v instanceof Serializable) values.put(e.getKey(), v);
            }
            save();
        }
        return all.size();
    }

    // SharedPreferences
    @Override public synchronized Map<String, ?> getAll() { return new HashMap<>(values); }
    @Override public String getString(String key, String defValue) { return decodeString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return decodeStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return decodeInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return decodeLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return decodeFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return decodeBool(key, defValue); }
    @Override public boolean contains(String key) { return containsKey(key); }
    @Override public Editor edit() { return this; }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { }

    // SharedPreferences.Editor
    @Override public Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { encode(key, values); return this; }
    @Override public Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { encode(key, value); return this; }
    @Override public Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public Editor remove(String key) { removeValueForKey(key); return this; }
    @Override public Editor clear() { clearAll(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
