/*
 * Turns the semicolon-separated "name" string of a JSON object into a list of calls and reads
 * their quoted arguments. parseAll splits the string with splitCalls, classifies each piece with
 * CallType.parse, and keeps only pieces whose type is not CallType.None. Each kept call gets its
 * arguments from parseArgs. applyTid then looks at one call's arguments and, for a three-argument
 * "tid" call, saves the second and third through the shared TidStore.
 */
package app.call;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import sdk.SdkContext;
import storage.TidStore;

public class TrackCall {
    public String[] args;
    public String name;
    public CallType type;

    public TrackCall(String name) {
        this.name = name;
    }

    public TrackCall(String name, CallType type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Acts only when there are exactly three arguments, the first equals "tid", and the other two
     * are both non-empty. For example, arguments {"tid", "k", "v"} save the pair ("k", "v"), while
     * {"tid", "", "v"} saves nothing.
     */
    public static void applyTid(TrackCall call) {
        String[] callArgs = call.getArgs();
        if (callArgs.length == 3) {
            if (TextUtils.equals("tid", callArgs[0])) {
                TidStore tidStore = TidStore.getInstance(SdkContext.getInstance().getContext());
                if (!TextUtils.isEmpty(callArgs[1]) && !TextUtils.isEmpty(callArgs[2])) {
                    tidStore.save(callArgs[1], callArgs[2]);
                }

            }
        }
    }

    /**
     * Returns an empty list, never null, when the JSON is null or its "name" is missing or empty.
     */
    public static List<TrackCall> parseAll(JSONObject json) {
        ArrayList list = new ArrayList();
        if (json == null) {
            return list;
        } else {
            String names = json.optString("name", "");
            String[] calls = splitCalls(names);
            if (calls == null) {
                return list;
            }
            String[] items = calls;
            int count = calls.length;

            for(int i = 0; i < count; ++i) {
                String callText = items[i];
                CallType callType = CallType.parse(callText);
                // Unrecognised pieces are dropped, so the list can be shorter than the number of
                // semicolon-separated pieces.
                if (callType != CallType.None) {
                    TrackCall trackCall = new TrackCall(callText, callType);
                    trackCall.args = parseArgs(callText);
                    list.add(trackCall);
                }
            }

            return list;
        }
    }

    public static String[] parseArgs(String text) {
        ArrayList list = new ArrayList();
        // 40 and 41 are the character codes of '(' and ')'. The argument text runs from the first
        // '(' to the last ')'.
        int start = text.indexOf(40);
        int end = text.lastIndexOf(41);
        // Returns null when either parenthesis is missing or ')' comes before '(' (for example, in
        // "a)b(").
        if (start != -1 && end != -1 && end > start) {
            start += 1;
            text = text.substring(start, end);
            // Splits on quote, optional spaces, comma, optional spaces, quote. The limit of -1
            // keeps empty trailing pieces. For example, "tid('a', 'b','c')" gives "'a", "b" and
            // "c'", which the cleanup below turns into "a", "b" and "c".
            String[] parts = text.split("' *, *'", -1);
            String[] items = parts;
            int count = parts.length;

            for(int i = 0; i < count; ++i) {
                String part = items[i];
                String arg = part.trim().replaceAll("'", "").replaceAll("\"", "");
                list.add(arg);
            }

            return (String[])list.toArray(new String[0]);
        } else {
            return null;
        }
    }

    public static String[] splitCalls(String text) {
        // Null or empty input yields null rather than an empty array, which parseAll checks for.
        return !TextUtils.isEmpty(text) ? text.split(";") : null;
    }

    public CallType getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    public String[] getArgs() {
        return this.args;
    }
}
