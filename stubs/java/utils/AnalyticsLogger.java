// Stand-in for the liveness SDK's event log (vendored under the renamed packages "utils" and
// "common"; one class): logs is a JSON array of the events of the current run.
package utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AnalyticsLogger {
    public static String logs = "";
    public static String extraLogs = "";

    private AnalyticsLogger() {
    }

    public static void init(Context context) {
    }

    public static synchronized void reset() {
        logs = "";
        extraLogs = "";
    }

    public static synchronized void addEvent(Object event) {
        try {
            JSONArray a = logs == null || logs.isEmpty() ? new JSONArray() : new JSONArray(logs);
            a.put(event instanceof JSONObject ? event : String.valueOf(event));
            logs = a.toString();
        } catch (Exception e) {
            logs = "";
        }
    }

    public static void log(String event) {
        addEvent(event);
    }

    public static synchronized String getLogs() {
        return logs;
    }
}
