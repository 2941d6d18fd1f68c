package com.solsarel.ht_effect.view;

import android.content.Context;
import android.util.AttributeSet;

/** Beauty panel view used by the panel layouts. */
public class HtSkinItem extends android.widget.LinearLayout {
    public HtSkinItem(Context context) {
        super(context);
    }

    public HtSkinItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
