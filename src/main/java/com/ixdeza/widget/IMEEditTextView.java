/*
 * Reports back-key releases to an optional listener from dispatchKeyEventPreIme, the stage before
 * the input method sees the key, then passes the event on unchanged.
 */
package com.ixdeza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * <pre>
 *      desc   : this is a example, a EditTextView with onKeyboardBack listener
 * </pre>
 */

public class IMEEditTextView extends EditText {

    private static final String TAG = IMEEditTextView.class.getSimpleName();

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only the release counts, so one press gives one callback; the listener cannot consume
        // the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (null != mOnKeyboardBackListener) {
                mOnKeyboardBackListener.onKeyboardBack();
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public interface OnKeyboardBackListener {
        void onKeyboardBack();
    }

    private OnKeyboardBackListener mOnKeyboardBackListener;

    public IMEEditTextView(Context context) {
        super(context);
    }

    public IMEEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMEEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Holds a single listener: a new call replaces it and null turns the callback off.
     */
    public void setOnKeyboardBackListener(OnKeyboardBackListener onKeyboardBackListener) {
        mOnKeyboardBackListener = onKeyboardBackListener;
    }
}
