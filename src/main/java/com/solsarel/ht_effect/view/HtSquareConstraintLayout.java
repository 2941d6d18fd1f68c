package com.solsarel.ht_effect.view;

import android.content.Context;
import android.util.AttributeSet;

/** Beauty panel view used by the panel layouts. */
public class HtSquareConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    public HtSquareConstraintLayout(Context context) {
        super(context);
    }

    public HtSquareConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
