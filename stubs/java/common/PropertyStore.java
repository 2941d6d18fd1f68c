// Stand-in for the liveness SDK's property setter (vendored under the renamed package "common").
package common;

import java.util.concurrent.ConcurrentHashMap;

public final class PropertyStore {
    private static final ConcurrentHashMap<String, String> VALUES = new ConcurrentHashMap<>();

    private PropertyStore() {
    }

    public static void set(String key, String value) {
        if (key == null) return;
        if (value == null) VALUES.remove(key);
        else VALUES.put(key, value);
    }
}
