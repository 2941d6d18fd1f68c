// Stand-in for the liveness SDK's error text helper (vendored under the renamed package "utils").
package utils;

public final class ErrorFormatter {
    private ErrorFormatter() {
    }

    public static String format(Throwable t) {
        return t == null ? "" : t.getClass().getSimpleName() + ": " + t.getMessage();
    }
}
