// Stand-in for SeparatedEditText (com.kenny.separatededittext): the code-entry field, here a plain
// single-line EditText (text, watchers and input work as on any EditText; the boxes are not drawn).
package com.kenny.separatededittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SeparatedEditText extends AppCompatEditText {
    public SeparatedEditText(Context context) {
        super(context);
        setSingleLine();
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    public SeparatedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
    }

    /** Empties the field. */
    public void clearText() {
        setText("");
    }
}
