/*
 * Callback that receives updated bottom and top inset values through separate calls.
 */
package ui.callback;

public interface InsetListener {
    void onBottomInsetChanged(int inset);

    void onTopInsetChanged(int inset);
}
