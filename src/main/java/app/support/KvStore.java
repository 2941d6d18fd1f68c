/*
 * Wraps MMKV as a shared-preferences-style store. getStore opens one multi-process MMKV instance
 * per id and caches it in a static map. On first use in the process, it moves the matching
 * SharedPreferences file into that store and clears the file. The one-key getters and setters act
 * on the default store, reached with a null id, while the id forms pick a named store. init must
 * run first so that MMKV is initialized and a Context exists for the migration, and setEncryption
 * must run before a store is first opened in order to affect it.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.collection.ArraySet;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class KvStore {
    public static volatile KvStore instance;

    /**
     * Held weakly, so getStore's migration step needs this Context to still be reachable when a
     * new id is first used.
     */
    public WeakReference<Context> context;

    /**
     * Static caches shared by all instances. HashMap and ArraySet both accept a null id, which the
     * default-store calls use.
     */
    public static HashMap<String, MMKV> stores = new HashMap<>();
    public static Set<String> importedIds = new ArraySet<>();

    public boolean encryptionEnabled;
    public String encryptionKey;

    public void init(Context context){
        this.context = new WeakReference<>(context);
        MMKV.initialize(context);
    }

    public static KvStore getInstance() {
        if (instance != null) return instance;

        // Double-checked creation: the volatile field lets the unsynchronized first check see a
        // fully built instance.
        synchronized (KvStore.class) {
            if (instance == null) {
                instance = new KvStore();
            }
        }
        return instance;
    }

    /**
     * Read only when a store is first opened; stores already in the cache keep the mode they were
     * opened with.
     */
    public void setEncryption(boolean enable, String key){
        encryptionEnabled = enable;
        encryptionKey = key;
    }

    public void setLogLevel(MMKVLogLevel level){
        MMKV.setLogLevel(level);
    }

    public MMKV getStore(String id){
        MMKV store;
        // A cached store is reused as it is, so null and the empty string remain separate keys
        // here even though both open the default store.
        if(stores.containsKey(id)){
            store = stores.get(id);
        }else {
            // Both null and empty ids open the default store. Its key is passed only when
            // encryption is enabled; otherwise null is passed.
            if(TextUtils.isEmpty(id)){         //默认存储
                store = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, encryptionEnabled ? encryptionKey : null);
            }else{
                if(encryptionEnabled){
                    store = MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE, encryptionKey);
                }else{
                    store = MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE);
                }
            }
            stores.put(id, store);
        }
        // Runs at most once per id per process, even for a cached store. For the default id it
        // reads the default SharedPreferences, otherwise the file named by id. After
        // importFromSharedPreferences copies the entries, the file is cleared so the same values
        // are not imported again. Calling getStore(null) and then getStore("") imports the default
        // file twice, and the second time finds it already cleared in memory.
        if(!importedIds.contains(id)){              //每次创建key value store, 需要检查一下是否在原始sharePreference中了
            importedIds.add(id);
            SharedPreferences ref;
            if(TextUtils.isEmpty(id)){
                ref = PreferenceManager.getDefaultSharedPreferences(context.get());
            }else{
                ref = context.get().getSharedPreferences(id, Context.MODE_PRIVATE);
            }
            store.importFromSharedPreferences(ref);
            ref.edit().clear().apply();
        }
        return store;
    }



    public MMKV getDefaultStore(){
        return getStore(null);
    }




    public boolean contains(String key){
        return getDefaultStore().contains(key);
    }

    /**
     * When the key is absent, the one-key getters fall back to false, 0 or an empty string, and
     * getStringSet falls back to a new empty HashSet.
     */
    public boolean getBoolean(String key){
        return getDefaultStore().getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue){
        return getDefaultStore().getBoolean(key, defaultValue);
    }

    public float getFloat(String key){
        return getDefaultStore().getFloat(key, 0);
    }

    public float getFloat(String key, float defaultValue){
        return getDefaultStore().getFloat(key, defaultValue);
    }

    public int getInt(String key){
        return getDefaultStore().getInt(key, 0);
    }

    public int getInt(String key, int defaultValue){
        return getDefaultStore().getInt(key, defaultValue);
    }

    public long getLong(String key){
        return getDefaultStore().getLong(key, 0);
    }

    public long getLong(String key, long defaultValue){
        return getDefaultStore().getLong(key, defaultValue);
    }

    public String getString(String key){
        return getDefaultStore().getString(key, "");
    }

    public String getString(String key, String defaultValue){
        return getDefaultStore().getString(key, defaultValue);
    }

    public Set<String> getStringSet(String key){
        return getDefaultStore().getStringSet(key, new HashSet<String>());
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue){
        return getDefaultStore().getStringSet(key, defaultValue);
    }

    public byte[] getBytes(String key){
        return getDefaultStore().decodeBytes(key);
    }

    public byte[] getBytes(String key, byte[] defaultValue){
        return getDefaultStore().decodeBytes(key, defaultValue);
    }

    public double getDouble(String key){
        return getDefaultStore().decodeDouble(key);
    }

    public double getDouble(String key, double defaultValue){
        return getDefaultStore().decodeDouble(key, defaultValue);
    }

    public void putBoolean(String key, boolean value){
        getDefaultStore().putBoolean(key, value);
    }

    public void putFloat(String key, float value){
        getDefaultStore().putFloat(key, value);
    }

    public void putInt(String key, int value){
        getDefaultStore().putInt(key, value);
    }

    public void putLong(String key, long value){
        getDefaultStore().putLong(key, value);
    }

    public void putString(String key, String value){
        getDefaultStore().putString(key, value);
    }

    public void putStringSet(String key, Set<String> value){
        getDefaultStore().putStringSet(key, value);
    }

    /**
     * SharedPreferences has no put method for byte arrays or doubles, so these go through MMKV's
     * encode overloads.
     */
    public void putBytes(String key, byte[] value){
        getDefaultStore().encode(key, value);
    }

    public void putDouble(String key, double value){
        getDefaultStore().encode(key, value);
    }

    public void remove(String key){
        getDefaultStore().remove(key);
    }

    public void clear(){
        getDefaultStore().clear();
    }


    /**
     * Each id-based call goes through getStore, so the first access to an id also runs its
     * SharedPreferences migration.
     */
    public boolean getBoolean(String id, String key, boolean defaultValue){
        MMKV store = getStore(id);
        return store.getBoolean(key, defaultValue);
    }

    public boolean contains(String id, String key){
        MMKV store = getStore(id);
        return store.contains(key);
    }

    public int getInt(String id, String key, int defaultValue){
        MMKV store = getStore(id);
        return store.getInt(key, defaultValue);
    }

    public long getLong(String id, String key, long defaultValue){
        MMKV store = getStore(id);
        return store.getLong(key, defaultValue);
    }

    public float getFloat(String id, String key, float defaultValue){
        MMKV store = getStore(id);
        return store.getFloat(key, defaultValue);
    }

    public double getDouble(String id, String key, double defaultValue){
        MMKV store = getStore(id);
        return store.decodeDouble(key, defaultValue);
    }

    public String getString(String id, String key, String defaultValue){
        MMKV store = getStore(id);
        return store.getString(key, defaultValue);
    }

    public byte[] getBytes(String id, String key, byte[] defaultValue){
        MMKV store = getStore(id);
        return store.decodeBytes(key, defaultValue);
    }

    public Set<String> getStringSet(String id, String key, Set<String> defaultValue){
        MMKV store = getStore(id);
        return store.getStringSet(key, defaultValue);
    }

    public void putBoolean(String id, String key, boolean value){
        MMKV store = getStore(id);
        store.putBoolean(key, value);
    }

    public void putInt(String id, String key, int value){
        MMKV store = getStore(id);
        store.putInt(key, value);
    }

    public void putLong(String id, String key, long value){
        MMKV store = getStore(id);
        store.putLong(key, value);
    }

    public void putFloat(String id, String key, float value){
        MMKV store = getStore(id);
        store.putFloat(key, value);
    }

    public void putDouble(String id, String key, double value){
        MMKV store = getStore(id);
        store.encode(key, value);
    }

    public void putString(String id, String key, String value){
        MMKV store = getStore(id);
        store.putString(key, value);
    }

    public void putStringSet(String id, String key, Set<String> value){
        MMKV store = getStore(id);
        store.putStringSet(key, value);
    }

    public void remove(String id, String key){
        MMKV store = getStore(id);
        store.remove(key);
    }

    public void clear(String id){
        MMKV store = getStore(id);
        store.clear();
    }

    /**
     * 清空缓存的存储实例及导入记录。
     */
    public void release() {
        // Both static maps are set to null here, so getStore must not be called after release.
        stores.clear();
        stores = null;

        importedIds.clear();
        importedIds = null;
    }
}
