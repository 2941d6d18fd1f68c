package app.util;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawables and spring animations the view helpers build. */
@RunWith(RobolectricTestRunner.class)
public class ViewEffectsTest {

    @Test
    public void theProgressLayerRunsFromTheFillToTheStrokeColour() {
        LayerDrawable bar = DrawableUtils.createProgressDrawable(Color.GRAY, Color.RED, Color.BLUE, 8);
        ScaleDrawable progress = (ScaleDrawable) bar.findDrawableByLayerId(android.R.id.progress);
        assertArrayEquals(new int[]{Color.RED, Color.BLUE}, ((GradientDrawable) progress.getDrawable()).getColors());
    }
}
