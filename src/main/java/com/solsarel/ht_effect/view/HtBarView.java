package com.solsarel.ht_effect.view;

import android.content.Context;
import android.util.AttributeSet;

/** Beauty panel view used by the panel layouts. */
public class HtBarView extends android.widget.LinearLayout {
    public HtBarView(Context context) {
        super(context);
    }

    public HtBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
