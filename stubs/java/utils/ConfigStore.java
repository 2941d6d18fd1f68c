// Stand-in for the liveness SDK's key/value store (vendored under the renamed packages "utils" and
// "common"; one class): SharedPreferences, a value read back in the type of its default.
package utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigStore {
    private ConfigStore() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("megvii_liveness", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor e = prefs(context).edit();
        if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else e.putString(key, value == null ? null : String.valueOf(value));
        e.apply();
    }

    public static void putInt(Context context, String key, int value) {
        put(context, key, value);
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static Object get(Context context, String key, Object def) {
        SharedPreferences p = prefs(context);
        if (!p.contains(key)) return def;
        try {
            if (def instanceof Integer) return p.getInt(key, (Integer) def);
            if (def instanceof Long) return p.getLong(key, (Long) def);
            if (def instanceof Boolean) return p.getBoolean(key, (Boolean) def);
            if (def instanceof Float) return p.getFloat(key, (Float) def);
            return p.getString(key, (String) def);
        } catch (ClassCastException e) {
            return def;
        }
    }
}
