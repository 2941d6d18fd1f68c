/*
 * Single-method callback invoked for a back press, returning a boolean.
 */
package ui.callback;

public interface BackPressListener {
    boolean onBackPress();
}
