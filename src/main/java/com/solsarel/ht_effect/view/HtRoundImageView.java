package com.solsarel.ht_effect.view;

import android.content.Context;
import android.util.AttributeSet;

/** Beauty panel view used by the panel layouts. */
public class HtRoundImageView extends androidx.appcompat.widget.AppCompatImageView {
    public HtRoundImageView(Context context) {
        super(context);
    }

    public HtRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
