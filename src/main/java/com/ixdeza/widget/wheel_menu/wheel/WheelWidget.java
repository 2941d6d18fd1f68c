/*
 * Shows a vertical, snapping list of menu items in which the item under the widget's centre point
 * counts as selected. Construction wires a linear layout manager with a slower smooth scroller, a
 * snap helper and a scroll listener. When a drag starts, the centre item loses its highlight; when
 * scrolling settles, the new centre item is coloured and passed to the listener. setMenuList loads
 * the adapter, waits for a layout with non-zero height, gives that height to the adapter as the
 * item height, then posts the first highlight, listener call and scroll to the requested item.
 */
package com.ixdeza.widget.wheel_menu.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class WheelWidget extends RecyclerView {

    private static final String TAG = WheelWidget.class.getSimpleName();

    private static final int NO_FORCE_INDEX = -1;

    /**
     * Centre of the widget in its own coordinates, recomputed on each layout. findCenterView
     * hit-tests at this point, so before the first layout it is 0,0.
     */
    private float mCenterX;

    private float mCenterY;

    /**
     * List last given to setMenuList. It is compared by equals to skip reloading and used to find
     * the last menu index; clear sets it to null.
     */
    private List<MenuItem<?>> mMenuItemList;

    private MenuAdapter mMenuAdapter;

    private LinearLayoutManager mWheelLayoutMgr;

    /**
     * ARGB colour for items away from the centre. setDefaultColor only replaces the value and does
     * not repaint views that are already coloured.
     */
    private int mDefaultColor = 0xff999999;

    private int mHighLightColor = 0xff000000;

    private OnMenuSelectedListener mOnMenuSelectedListener;

    /**
     * View that currently carries the highlight colour, so the next highlight can first reset it
     * to the default colour.
     */
    private View mPreviousChildViewUnder;

    /**
     * Item to scroll to once the first post-layout setup runs. That setup consumes it and sets it
     * to null, and clear also resets it.
     */
    private MenuItem<?> mCurrentItem = null;

    public WheelWidget(@NonNull Context context) {
        this(context, null);
    }

    public WheelWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Only TextView children are recoloured; any other view type, or null, is left unchanged.
     */
    private void changeCenterViewColor(View view, int color) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(color);
        }
    }

    private void changeFocusLrcLines(@NonNull TextView centerTextView, int focusLrcPosition) {
        int firstVisibileItemPos = mWheelLayoutMgr.findFirstVisibleItemPosition();
        int lastVisibileItemPos = mWheelLayoutMgr.findLastVisibleItemPosition();
        int deltaCount = lastVisibileItemPos - firstVisibileItemPos;
        if (0 == deltaCount) {
            centerTextView.setTextColor(mHighLightColor);
        } else {
            int centerOffset = deltaCount / 2;
            for (int offsetIndex = 0; offsetIndex < deltaCount; ++offsetIndex) {
                int currentPos = firstVisibileItemPos + offsetIndex;
                View itemView = mWheelLayoutMgr.findViewByPosition(currentPos);
                if (null != itemView) {
                    if (-1 == focusLrcPosition) {
                        if (offsetIndex == centerOffset) {
                            ((TextView) itemView).setTextColor(mHighLightColor);
                        } else {
                            ((TextView) itemView).setTextColor(mDefaultColor);
                        }
                    } else if (currentPos == focusLrcPosition) {
                        ((TextView) itemView).setTextColor(mHighLightColor);
                    } else {
                        ((TextView) itemView).setTextColor(mDefaultColor);
                    }
                }
            }
        }
    }

    private void clearHighlightColor(View view) {
        changeCenterViewColor(view, mDefaultColor);
    }

    /**
     * Hit-tests at the stored centre and returns null when no child covers that point, for example
     * before any layout.
     */
    private View findCenterView() {
        return findChildViewUnder(mCenterX, mCenterY);
    }

    private void init() {
        // Anonymous layout manager whose smooth scrolls use a custom scroller; scrollToPosition
        // only defers to the parent.
        mWheelLayoutMgr = new LinearLayoutManager(getContext()) {
            @Override
            public void scrollToPosition(int position) {
                super.scrollToPosition(position);
            }

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    // Returns milliseconds per pixel, here 30 ms per inch of screen. The library
                    // default is 25. At 480 dpi this is 0.0625 ms per pixel, so covering 1000 px
                    // takes about 63 ms.
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics metrics) {
                        // 控制慢速滑动
                        return 30f / (float) metrics.densityDpi;
                    }

                    @Override
                    public int calculateTimeForScrolling(int dx) {
                        return super.calculateTimeForScrolling(dx);
                    }

                    // Aligns the target item's top edge with the list's top edge when the smooth
                    // scroll ends.
                    @Override
                    public int getVerticalSnapPreference() {
                        return SNAP_TO_START;
                    }
                };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        setLayoutManager(mWheelLayoutMgr);
        // Paging touch slop needs a longer finger movement than the default slop before a drag
        // begins.
        setScrollingTouchSlop(TOUCH_SLOP_PAGING);
        // With no item animator, the range-change notifications from updateRange rebind items in
        // place without change animations.
        setItemAnimator(null);
        mMenuAdapter = new MenuAdapter();
        setAdapter(mMenuAdapter);
        // The snap helper settles each drag or fling with a child centred, which lets the centre
        // hit-test in the scroll listener find the selected item.
        new LinearSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only drag start and idle are handled; settling is ignored, so colour and
                // selection change only when a drag begins and when scrolling is at rest.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    // 滚动中清空变色
                    clearHighlightColor(findCenterView());
                } else if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    // 滚动结束高亮
                    View centerView = findCenterView();
                    // The listener is told on every return to idle, even if the same item stays
                    // centred, and receives null when no menu view sits at the centre.
                    setupHighlightColor(centerView);
                    if (null != mOnMenuSelectedListener) {
                        mOnMenuSelectedListener.onMenuSelected(WheelWidget.this, getCurrentMenuItem(centerView));
                    }
                }
            }
        });
    }

    /**
     * Posted so it runs after the pending layout pass has placed children; otherwise
     * findCenterView could find no child.
     */
    private void onSetupMenu() {
        post(new Runnable() {
            @Override
            public void run() {
                View view = findCenterView();
                setupHighlightColor(view);
                if (null != mOnMenuSelectedListener) {
                    mOnMenuSelectedListener.onMenuSelected(WheelWidget.this, getCurrentMenuItem(view));
                }
                if (null != mCurrentItem) {
                    // The requested item is applied after the first selection callback. The
                    // listener first hears the item that happened to be centred, then the
                    // requested one once the smooth scroll settles.
                    scrollToMenuByItem(mCurrentItem, true);
                    mCurrentItem = null;
                }
            }
        });
    }

    /**
     * Clears the previous highlight before colouring the new view, so at most one view tracked
     * here holds the highlight colour.
     */
    private void setupHighlightColor(View childViewUnder) {
        if (null != mPreviousChildViewUnder) {
            clearHighlightColor(mPreviousChildViewUnder);
        }
        changeCenterViewColor(childViewUnder, mHighLightColor);
        mPreviousChildViewUnder = childViewUnder;
    }

    /**
     * Rebinds the visible rows plus one extra on each side. Example: visible 3..7 of 20 items
     * gives firstPos 2 and count 7, i.e. rows 2..8. If the widened count reaches the adapter size,
     * only the visible rows are rebound: visible 3..7 of 7 items gives rows 3..7. Nothing happens
     * when either position is -1.
     */
    private void updateRange() {
        if (null != mMenuAdapter && null != mWheelLayoutMgr) {
            int firstPos = mWheelLayoutMgr.findFirstVisibleItemPosition();
            int lastPos = mWheelLayoutMgr.findLastVisibleItemPosition();
            if (-1 != firstPos && -1 != lastPos) {
                int itemCount = lastPos - firstPos + 1;
                firstPos -= 1;
                if (firstPos < 0) {
                    firstPos += 1;
                }
                itemCount += 2;
                if (itemCount >= mMenuAdapter.getItemCount()) {
                    itemCount -= 2;
                    firstPos = lastPos - itemCount + 1;
                }
                mMenuAdapter.notifyItemRangeChanged(firstPos, itemCount);// 更新可见区域上下各1
            }
        }
    }

    /**
     * Resets to an empty wheel. Nulling the list also means the next setMenuList is never skipped
     * as a duplicate.
     */
    public void clear() {
        mCurrentItem = null;
        mMenuItemList = null;
        scrollToPosition(0);
        mMenuAdapter.clear();
    }

    public MenuItem<?> getCurrentMenuItem() {
        return getCurrentMenuItem(findCenterView());
    }

    /**
     * Maps a child view to its menu item through its view holder. Returns null for a null view or
     * for a holder of another type.
     */
    public MenuItem<?> getCurrentMenuItem(View centerView) {
        if (null == centerView) {
            return null;
        } else {
            ViewHolder viewHolder = findContainingViewHolder(centerView);
            if (viewHolder instanceof MenuAdapter.MenuVH) {
                MenuAdapter.MenuVH menuViewHolder = (MenuAdapter.MenuVH) viewHolder;
                return menuViewHolder.menuItem;
            } else {
                return null;
            }
        }
    }

    /**
     * Beyond normal layout, this recomputes the centre point from the measured size on every pass,
     * so the point follows size changes.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        final int height = getMeasuredHeight();
        mCenterX = getMeasuredWidth() / 2.0f;
        mCenterY = height / 2.0f;
    }

    /**
     * Waits for the first global layout with a positive height, then removes itself so it runs
     * only once. It passes that height to the adapter and starts the menu setup. A zero height
     * keeps the listener attached for the next pass.
     */
    public void resetItemHeight() {
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int itemHeight = getHeight();
                if (0 < itemHeight) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (null != mMenuAdapter) {
                        mMenuAdapter.setItemHeight(itemHeight);
                    }
                    onSetupMenu();
                }
            }
        };
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Synchronous variant for a widget that is already laid out. It does nothing at zero height
     * and, unlike resetItemHeight, does not rerun the highlight setup.
     */
    public void resetItemHeightImmediately() {
        final int height = getHeight();
        if (null != mMenuAdapter && 0 < height) {
            mMenuAdapter.setItemHeight(height);
        }
    }

    /**
     * After the adapter takes the new scale, the item height is measured again on the next layout,
     * which also reruns the highlight and listener callback.
     */
    public void scaleFontSize(float scaleFactor) {
        if (null != mMenuAdapter) {
            mMenuAdapter.setScaleFactor(scaleFactor);
        }
        resetItemHeight();
    }

    /**
     * updateRange runs immediately, even for a smooth scroll that has not moved yet.
     */
    public void scrollToFirstMenuItem(boolean smooth) {
        if (null == mMenuAdapter) {
            return;
        }
        if (0 < mMenuAdapter.getItemCount()) {
            if (smooth) {
                smoothScrollToPosition(0);
            } else {
                scrollToPosition(0);
            }
        }
        updateRange();
    }

    /**
     * Items not in the adapter (indexOf returns -1) are ignored. Example: 5 menu items with an
     * adapter count of 7 map index 4 to position 6, and other indexes pass unchanged. ensured
     * chooses a smooth scroll over an instant one.
     */
    public void scrollToMenuByItem(MenuItem<?> item, boolean ensured) {
        if (null == mMenuAdapter) {
            return;
        }
        final int index = mMenuAdapter.indexOf(item);
        if (-1 == index) {
            return;
        }
        // 菜单最后一项对应适配器的最后位置
        final int adjustIndex = index == (mMenuItemList.size() - 1) ? mMenuAdapter.getItemCount() - 1 : index;
        scrollToMenuItemByIndex(adjustIndex, ensured);
    }

    /**
     * Posted variant: the range check runs when the runnable executes, so an index outside the
     * adapter at that moment is dropped without notice.
     */
    public void scrollToMenuItemByIndex(final int index) {
        if (null == mMenuAdapter) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (0 <= index && index < mMenuAdapter.getItemCount()) {
                    smoothScrollToPosition(index);
                }
            }
        });
    }

    /**
     * Negative indexes are ignored, and too-large ones are clamped to the last position; for
     * example, 9 with 5 items scrolls to 4.
     */
    public void scrollToMenuItemByIndex(int index, boolean ensured) {
        if (null == mMenuAdapter) {
            return;
        }
        if (0 <= index) {
            final int itemCount = mMenuAdapter.getItemCount();
            boolean overflow = index >= itemCount;
            if (overflow) {
                index = itemCount - 1;
            }
            if (ensured) {
                smoothScrollToPosition(index);
            } else {
                scrollToPosition(index);
            }
        }
    }

    public void setDefaultColor(@ColorInt int defaultColor) {
        mDefaultColor = defaultColor;
    }

    public void setHighLightColor(@ColorInt int highLightColor) {
        mHighLightColor = highLightColor;
    }

    /**
     * An equal list returns early and also keeps the old listener and pending item.
     */
    public void setMenuList(List<MenuItem<?>> menuItemList, OnMenuSelectedListener menuSelectedListener, MenuItem<?> currentItem) {
        if (null != mMenuItemList && mMenuItemList.equals(menuItemList)) {
            return;
        }
        mMenuItemList = menuItemList;
        mOnMenuSelectedListener = menuSelectedListener;
        mCurrentItem = currentItem;
        mMenuAdapter.setItems(menuItemList);
        resetItemHeight();
    }

    public interface OnMenuSelectedListener {

        void onMenuSelected(WheelWidget wheelWidget, MenuItem menuItem);
    }
}
