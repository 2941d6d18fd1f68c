/*
 * Exercises two custom widgets under Robolectric: a RecyclerView DividerDecoration built in
 * overlay mode with a background colour, and the DragScaleView container. The first test logs the
 * order of canvas calls while the list draws, and it needs the divider's background to be painted
 * exactly once, before the three rows draw themselves. The second test feeds a hand-built down,
 * move and up sequence to the container and expects its move listener to report the plain child
 * once.
 */
package com.ixdeza.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdeza.widget.drag.DragScaleView;
import com.ixdeza.widget.list.DividerDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The list divider's painting and the drag container's touch handling. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void anOverlayDividerPaintsItsBackgroundBeneathTheItems() {
        List<String> painted = new ArrayList<>();
        // A real activity is set up so the list is attached to a window and gets laid out.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.addItemDecoration(new DividerDecoration.Builder(activity).setOverlay(true).setBackgroundColor(Color.WHITE).build());
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row is 100 px tall and logs "item" from onDraw whenever it is drawn.
                View row = new View(parent.getContext()) {
                    @Override
                    protected void onDraw(Canvas canvas) {
                        painted.add("item");
                    }
                };
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(list);
        // Idling the main looper runs the pending layout, so the three rows exist before the list
        // is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        // The canvas subclass logs each drawColor call as "background" and draws nothing for it.
        // RecyclerView runs its decorations' onDraw before it draws its children and runs
        // onDrawOver after them, so the expected order shows where the overlay background is
        // drawn.
        list.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawColor(int color) {
                painted.add("background");
            }
        });
        // The exact list also shows that the background is drawn once for the whole list, not once
        // per row.
        assertEquals(Arrays.asList("background", "item", "item", "item"), painted);
    }

    @Test
    public void aPressOnAChildThatTakesNoTouchDragsIt() {
        Context context = RuntimeEnvironment.getApplication();
        // The container is measured and laid out at 400 by 400 by hand, which puts the 100 by 100
        // child at the top-left corner, where the press at (50, 50) lands.
        DragScaleView container = new DragScaleView(context);
        View child = new View(context);
        container.addView(child, new FrameLayout.LayoutParams(100, 100));
        container.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 400, 400);
        List<View> moved = new ArrayList<>();
        container.registerOnMoveListener(new DragScaleView.OnMoveListener() {
            @Override
            public void onMove(View view, float x, float y, float deltaOffsetX, float deltaOffsetY) {
                moved.add(view);
            }
        });

        long t = SystemClock.uptimeMillis();
        // As the framework does: the rest of the gesture comes only when the press is taken.
        assertTrue(container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0)));
        // The move goes 100 px down and the up ends the gesture; the child takes no touch itself,
        // yet it is the view that must be reported as moved.
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 150, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 150, 0));
        // One move event gives exactly one onMove call, and that call names the child, not the
        // container.
        assertEquals(1, moved.size());
        assertSame(child, moved.get(0));
    }
}
