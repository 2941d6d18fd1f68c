/*
 * Case-insensitive map that lowercases every key through UrlUtils.toLowerCaseSafe before it
 * reaches the backing HashMap. For example, put("Foo", 1) followed by get("FOO") returns 1.
 */
package app.util2;

import android.text.TextUtils;

import java.util.HashMap;

public class LowerCaseMap<T> {

    public final HashMap<String, T> map = new HashMap<>();

    public boolean containsKey(String key) {
        return map.containsKey(UrlUtils.toLowerCaseSafe(key));
    }

    public T get(String key) {
        return map.get(UrlUtils.toLowerCaseSafe(key));
    }

    public T put(String key, T value) {
        // Empty keys and null values are ignored and null is returned, the same result as a new
        // key with no previous value.
        if (TextUtils.isEmpty(key) || value == null) {
            return null;
        }
        return map.put(UrlUtils.toLowerCaseSafe(key), value);
    }

    public T remove(String s) {
        return map.remove(UrlUtils.toLowerCaseSafe(s));
    }

}
