package app.archive;

/**
 * Whether teenager mode is on in this run of the app; the teenager tip dialogs set it.
 */
public final class TeenagerMode {

    private static volatile boolean enabled;

    private TeenagerMode() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
