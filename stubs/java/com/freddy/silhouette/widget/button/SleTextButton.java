// Stand-in for Silhouette (com.freddy.silhouette): a text button drawn on a solid rounded background;
// setColor sets the fill, setCornersRadius the corner radius in pixels. Layout attributes are not read.
package com.freddy.silhouette.widget.button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class SleTextButton extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();

    public SleTextButton(Context context) {
        this(context, null);
    }

    public SleTextButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SleTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        setClickable(true);
        if (getBackground() == null) {
            background.setColor(0);
            setBackground(background);
        }
    }

    public void setColor(int color) {
        background.setColor(color);
        setBackground(background);
    }

    public void setCornersRadius(float radius) {
        background.setCornerRadius(radius);
        setBackground(background);
    }

    public void setCornersRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        background.setCornerRadii(new float[] {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        setBackground(background);
    }
}
