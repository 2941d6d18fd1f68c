package app.call;

/**
 * The kinds of tracked call a TrackCall text names, by its name before '(' (e.g. "tid('k','v')");
 * None for any other text.
 */
public enum CallType {
    None,
    Tid;

    public static CallType parse(String text) {
        if (text == null) {
            return None;
        }
        int end = text.indexOf('(');
        String name = (end == -1 ? text : text.substring(0, end)).trim();
        return "tid".equals(name) ? Tid : None;
    }
}
