/*
 * Builds one log entry through chained calls that fill an insertion-ordered map, then sends the
 * tag, name and map to Logger. Several methods are aliases: begin calls event, the put, add and
 * with setters each do a map put, and commit, submit and record call send.
 */
package tracking;

import java.util.LinkedHashMap;
import java.util.Map;

import app.log.Logger;

/**
 * One trace record: a tag, an optional event name and key/values, written to the app log when sent.
 */
public class EventRecord {
    public final String tag;
    /**
     * Empty until event or begin sets it, so a record sent without a name logs a leading space
     * before the map.
     */
    public String name = "";
    /**
     * Keys keep the order in which they were first put; putting a key again replaces its value but
     * keeps its place.
     */
    public final Map<String, Object> values = new LinkedHashMap<>();

    public EventRecord(String tag) {
        this.tag = tag;
    }

    public EventRecord event(String name) {
        this.name = name;
        return this;
    }

    public EventRecord begin(String name) {
        return event(name);
    }

    public EventRecord withString(String key, String value) {
        values.put(key, value);
        return this;
    }

    public EventRecord withLong(String key, long value) {
        values.put(key, value);
        return this;
    }

    public EventRecord putString(String key, String value) {
        return withString(key, value);
    }

    public EventRecord addTag(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public EventRecord addParam(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public EventRecord addInt(String key, int value) {
        values.put(key, value);
        return this;
    }

    public EventRecord putBoolean(String key, boolean value) {
        values.put(key, value);
        return this;
    }

    public EventRecord putInt(String key, int value) {
        values.put(key, value);
        return this;
    }

    /**
     * Stores only String.valueOf of the throwable, its class and message, or "null" when it is
     * null. putThrowable stores the full stack trace instead.
     */
    public EventRecord putException(String key, Throwable e) {
        values.put(key, String.valueOf(e));
        return this;
    }

    public EventRecord putThrowable(String key, Throwable e) {
        values.put(key, android.util.Log.getStackTraceString(e));
        return this;
    }

    public void commit() {
        send();
    }

    public void send() {
        // Example: tag pay, name click and values a=1, b=x log "click {a=1, b=x}" under pay. Each
        // call logs again.
        Logger.log(tag, name + " " + values);
    }

    public void submit() {
        send();
    }

    public void record() {
        send();
    }
}
