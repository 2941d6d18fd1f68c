/*
 * Builds drawables through DrawableUtils and runs a spring from SpringAnimUtils under Robolectric,
 * then checks the framework objects themselves: the colours of the progress layer's gradient, the
 * builder's shape and gradient type, and the scale a view ends at once the main looper has been
 * advanced past the animation.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The drawables and spring animations the view helpers build. */
@RunWith(RobolectricTestRunner.class)
public class ViewEffectsTest {

    @Test
    public void theProgressLayerRunsFromTheFillToTheStrokeColour() {
        LayerDrawable bar = DrawableUtils.createProgressDrawable(Color.GRAY, Color.RED, Color.BLUE, 8);
        // The progress layer is looked up by the platform id android.R.id.progress, and the test
        // expects it to be a ScaleDrawable wrapping a gradient.
        ScaleDrawable progress = (ScaleDrawable) bar.findDrawableByLayerId(android.R.id.progress);
        assertArrayEquals(new int[]{Color.RED, Color.BLUE}, ((GradientDrawable) progress.getDrawable()).getColors());
    }

    @Test
    public void aShapeSetOnTheBuilderIsTheDrawablesShape() {
        // The builder starts as a rectangle and setShape replaces it; with only a solid colour
        // set, the drawable still reports GradientDrawable's default linear type.
        GradientDrawable oval = (GradientDrawable) new DrawableUtils.ShapeBuilder(DrawableUtils.ShapeBuilder.RECTANGLE)
                .setShape(DrawableUtils.ShapeBuilder.OVAL).setSolidColor(Color.RED).build();
        assertEquals(GradientDrawable.OVAL, oval.getShape());
        assertEquals(GradientDrawable.LINEAR_GRADIENT, oval.getGradientType());
    }

    @Test
    public void springScaleYStretchesTheViewVertically() {
        View view = new View(RuntimeEnvironment.getApplication());
        SpringAnimUtils.springScaleY(view, 1F, 1500F, 0.5F, 2F).start();
        // Three simulated seconds of main-looper time let the spring settle at 2; only Y is
        // animated, so X stays exactly 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2F, view.getScaleY(), 0.01F);
        assertEquals(1F, view.getScaleX(), 0F);
    }
}
