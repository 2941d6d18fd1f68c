/*
 * Wraps one lazily created, shared Gson instance in parse and serialize helpers. Each helper
 * checks its inputs and creates the Gson on first use through initGson. Each one logs any
 * Throwable from Gson and swallows it, so a failure reaches the caller as null, or as an empty
 * list from parseList.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class GsonHelper {

    public static final String TAG = "GsonHelper";

    /**
     * Null until initGson runs. Every helper calls initGson before using it, so callers need no
     * setup step.
     */
    public static Gson gson;

    public static void initGson() {
        if (gson == null)
            gson = new Gson();
    }

    public static <T> T parseJsonArray(JsonArray jsonArray, Type type) {
        T dst = null;
        if (jsonArray == null || type == null)
            return dst;
        initGson();
        try {
            dst = gson.fromJson(jsonArray, type);
        } catch (Throwable t) {
            Log.w(TAG, "fromJson: ", t);
        }
        return dst;
    }

    public static <T> T parseJsonObject(JsonObject jsonObject, Class<T> cls) {
        T dst = null;
        if (jsonObject == null || cls == null)
            return dst;
        initGson();
        try {
            dst = gson.fromJson(jsonObject, cls);
        } catch (Throwable t) {
            Log.w(TAG, "fromJson: ", t);
        }
        return dst;
    }

    public static <T> T parseReader(JsonReader reader, Type type) {
        T dst = null;
        if (reader == null || type == null)
            return dst;
        initGson();
        try {
            dst = gson.fromJson(reader, type);
        } catch (Throwable t) {
            Log.w(TAG, "fromJson: ", t);
        }
        return dst;
    }

    public static <T> T parseStream(Reader reader, Class<T> cls) {
        T dst = null;
        if (reader == null || cls == null)
            return dst;
        initGson();
        try {
            dst = gson.fromJson(reader, cls);
        } catch (Throwable t) {
            Log.w(TAG, "fromJson: ", t);
        }
        return dst;
    }

    /**
     * A null or empty string returns null without calling Gson, and malformed JSON also ends as
     * null.
     */
    public static <T> T parseString(String str, Class<T> cls) {
        T dst = null;
        initGson();
        if (TextUtils.isEmpty(str))
            return dst;

        try {
            dst = gson.fromJson(str, cls);
        } catch (Throwable t) {
            Log.w(TAG, "fromJson: ", t);
        }
        return dst;
    }

    /**
     * Only null is rejected here, so unlike parseString an empty string is passed on to Gson.
     */
    public static <T> T parseStringType(String str, Type type) {
        T dst = null;
        if (str == null || type == null) {
            return dst;
        }
        initGson();
        try {
            dst = gson.fromJson(str, type);
        } catch (Throwable t) {
            Log.w(TAG, "fromJson: ", t);
        }
        return dst;
    }

    /**
     * Same as parseStringType; the generic result type is inferred at the call site.
     */
    public static <T> T parse(String str, Type type) {
        return parseStringType(str, type);
    }

    public static <T> ArrayList<T> parseList(String str, Type type) {
        // Starts as an empty list, so a null input or a parse failure returns an empty list. The
        // type should resolve to an ArrayList; otherwise the cast fails inside the try and the
        // empty list is kept.
        ArrayList<T> dst = new ArrayList<>();
        initGson();
        if (str == null)
            return dst;

        try {
            dst = gson.fromJson(str, type);
        } catch (Throwable t) {
            Log.w(TAG, "fromJsonArray: ", t);
        }
        return dst;
    }


    public static Gson getGson() {
        initGson();
        return gson;
    }

    /**
     * A null object returns null rather than the JSON text "null".
     */
    public static <T> String toJson(T d) {
        initGson();
        String dst = null;
        if (d == null)
            return dst;

        try {
            dst = gson.toJson(d);
        } catch (Throwable t) {
            Log.w(TAG, "toJson: ", t);
        }
        return dst;
    }


}
