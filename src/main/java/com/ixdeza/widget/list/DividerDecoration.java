/*
 * Draws divider strips between the children of a RecyclerView and reserves room for them through
 * item offsets, driven by a Builder that the decoration keeps and reads again on every layout and
 * draw pass. In normal mode, onDraw paints the background and the dividers beneath the items. In
 * overlay mode, onDraw only fills the background and onDrawOver paints dividers on top of the
 * items, with no space reserved. An optional SpacingProvider can give single adapter positions
 * their own offsets and divider bounds, and an optional ItemFilter can stop a divider from being
 * drawn. A single ColorDrawable is reused for every divider, so its bounds and color are set again
 * before each draw.
 */
package com.ixdeza.widget.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * Kept by reference, so sizes, insets, flags, filter and provider changed on the builder after
     * build() take effect on the next layout or draw. Orientation is copied once in the
     * constructor.
     */
    public Builder builder;
    /**
     * One drawable is shared by all children. Its color persists between draws, so any branch that
     * changes it affects later children unless that branch sets it again.
     */
    public ColorDrawable divider;
    /**
     * Holds a LinearLayoutManager constant, not the Builder enum, and is compared against
     * LinearLayoutManager.VERTICAL in getItemOffsets, onDraw and onDrawOver.
     */
    public int orientation;

    public DividerDecoration(Builder builder) {
        this.builder = builder;
        this.divider = new ColorDrawable(Color.GRAY);
        // Orientation is read from the builder only here. Later calls to builder.setOrientation do
        // not reach this decoration; calling its own setOrientation does.
        setOrientation(Builder.getOrientation(builder));
        // In DEFAULT mode the drawable keeps the gray it was created with, which is the color
        // drawVertical and drawHorizontal use.
        if (Builder.getColorMode(builder) == Builder.ColorMode.CUSTOM) {
            divider.setColor(Builder.getDividerColor(builder));
        }
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public final void drawOverlay(Canvas canvas, RecyclerView parent) {
        canvas.save();

        // The horizontal extent comes from the parent padding plus the builder insets, e.g. a
        // width of 1080, padding of 16 on each side and a leftInset of 72 give left 88 and right
        // 1064.
        int left = parent.getPaddingLeft() + Builder.getLeftInset(builder);
        int right = parent.getWidth() - parent.getPaddingRight() - Builder.getRightInset(builder);

        final int childCount = parent.getChildCount();
        final int lastChild;
        // The last attached child by index is dropped, not the last adapter item. With no children
        // and showLastDivider false, lastChild is -1 and the loop does not run.
        if (Builder.isShowLastDivider(builder)) {
            lastChild = childCount;
        } else {
            lastChild = childCount - 1;
        }
        for (int i = 0; i < lastChild; i++) {
            final View child = parent.getChildAt(i);
            // A skipped child still gets its offset from getItemOffsets, although in overlay mode
            // no space is reserved anyway.
            if (Builder.getFilter(builder) != null
                    && Builder.getFilter(builder).shouldSkip(parent.getChildAdapterPosition(child), child)) {
                continue;
            }
            // With no space reserved in overlay mode, the strip is drawn inside the child's bottom
            // edge, e.g. a bottom of 200 and a size of 3 give a strip from 197 to 200. Margins are
            // not added here.
            final int top = child.getBottom() - Builder.getDividerSize(builder);
            final int bottom = top + Builder.getDividerSize(builder);
            final int paddingLeft;
            final int paddingRight;
            final int paddingBottom;

            // Spacing bounds replace the builder insets entirely, and the strip's height comes
            // from the spacing inset, not dividerSize.
            if (Builder.getSpacingProvider(builder) != null && Builder.getSpacingProvider(builder).hasSpacing(parent.getChildAdapterPosition(child))) {
                ItemSpacing spacing = Builder.getSpacingProvider(builder).getSpacing(parent.getChildAdapterPosition(child));
                paddingLeft = parent.getPaddingLeft() + ItemSpacing.getLeft(spacing);
                paddingRight = parent.getWidth() - parent.getPaddingRight() - ItemSpacing.getRight(spacing);
                paddingBottom = top + ItemSpacing.getInset(spacing);
                divider.setBounds(paddingLeft, top, paddingRight, paddingBottom);
                // A color of -1 leaves the drawable's current color, which may be a color set for
                // an earlier child. -1 is also the int value of opaque white, so that color cannot
                // be given here.
                if (ItemSpacing.getColor(spacing) != -1) {
                    divider.setColor(ItemSpacing.getColor(spacing));
                }
            } else {
                // Resetting the color in this branch undoes any color that a spacing item applied
                // to the shared drawable.
                divider.setColor(Builder.getColorMode(builder) == Builder.ColorMode.CUSTOM
                        ? Builder.getDividerColor(builder) : Color.GRAY);
                divider.setBounds(left, top, right, bottom);
            }
            divider.draw(canvas);
        }
        canvas.restore();
    }

    public final void setOrientation(Builder.Orientation orientation) {
        // Any value other than VERTICAL, including null, maps to HORIZONTAL.
        this.orientation = orientation == Builder.Orientation.VERTICAL ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL;
    }

    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        // In overlay mode this runs over the items, and onDraw has filled the background.
        if (!Builder.isOverlay(builder))
            canvas.drawColor(Builder.getBackgroundColor(builder));

        // Insets apply to the top and bottom here, because the divider runs the full height
        // between the padded edges.
        final int top = parent.getPaddingTop() + Builder.getTopInset(builder);
        final int bottom = parent.getHeight() - parent.getPaddingBottom() - Builder.getBottomInset(builder);

        final int childCount = parent.getChildCount();
        final int lastChild;
        if (Builder.isShowLastDivider(builder)) {
            lastChild = childCount;
        } else {
            lastChild = childCount - 1;
        }
        for (int i = 0; i < lastChild; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts after the child's right margin, inside the gap that getItemOffsets
            // reserves on the right side.
            final int left = child.getRight() + params.rightMargin;
            // ColorDrawable reports -1 as its intrinsic height, so the clamp makes this base width
            // 0. With spacing, only the spacing inset and right value widen it. Without spacing,
            // the divider takes the dividerSize that getItemOffsets reserves.
            final int right = left + Math.max(divider.getIntrinsicHeight(), 0);

            if (Builder.getSpacingProvider(builder) != null && Builder.getSpacingProvider(builder).hasSpacing(parent.getChildAdapterPosition(child))) {
                ItemSpacing spacing = Builder.getSpacingProvider(builder).getSpacing(parent.getChildAdapterPosition(child));
                // Unlike the vertical case, the spacing values are added on top of the
                // inset-adjusted edges, so spacing bottom extends the strip downward past bottom.
                final int paddingTop = top + ItemSpacing.getTop(spacing);
                final int paddingBottom = bottom + ItemSpacing.getBottom(spacing);
                final int paddingLeft = left + ItemSpacing.getLeft(spacing);
                final int paddingRight = right + ItemSpacing.getInset(spacing) + ItemSpacing.getRight(spacing);
                divider.setBounds(paddingLeft, paddingTop, paddingRight, paddingBottom);
            } else {
                // The filter is not consulted in the horizontal path, so every child in the loop
                // range gets a divider.
                divider.setBounds(left, top, left + Builder.getDividerSize(builder), bottom);
            }

            divider.draw(canvas);
        }
        canvas.restore();
    }

    public final void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        // drawColor fills the whole canvas clip, not just the gaps, before the dividers are
        // painted over it.
        canvas.drawColor(Builder.getBackgroundColor(builder));

        int left = parent.getPaddingLeft() + Builder.getLeftInset(builder);
        int right = parent.getWidth() - parent.getPaddingRight() - Builder.getRightInset(builder);

        final int childCount = parent.getChildCount();
        final int lastChild;
        if (Builder.isShowLastDivider(builder)) {
            lastChild = childCount;
        } else {
            lastChild = childCount - 1;
        }
        for (int i = 0; i < lastChild; i++) {
            final View child = parent.getChildAt(i);

            if (Builder.getFilter(builder) != null
                    && Builder.getFilter(builder).shouldSkip(parent.getChildAdapterPosition(child), child)) {
                continue;
            }

            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip begins below the child's bottom margin, filling the dividerSize gap
            // reserved in getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + Builder.getDividerSize(builder);
            final int paddingLeft;
            final int paddingRight;
            final int paddingBottom;

            if (Builder.getSpacingProvider(builder) != null && Builder.getSpacingProvider(builder).hasSpacing(parent.getChildAdapterPosition(child))) {
                ItemSpacing spacing = Builder.getSpacingProvider(builder).getSpacing(parent.getChildAdapterPosition(child));
                paddingLeft = parent.getPaddingLeft() + ItemSpacing.getLeft(spacing);
                paddingRight = parent.getWidth() - parent.getPaddingRight() - ItemSpacing.getRight(spacing);
                // The strip spans from top to top plus the spacing inset, so an inset of 0 draws
                // nothing visible.
                paddingBottom = top + ItemSpacing.getInset(spacing);
                divider.setBounds(paddingLeft, top, paddingRight, paddingBottom);
            } else {
                divider.setBounds(left, top, right, bottom);
            }
            divider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Spacing takes precedence over both the overlay flag and the last-divider rule, and it
        // sets all four sides, not just the divider side.
        if (Builder.getSpacingProvider(builder) != null && Builder.getSpacingProvider(builder).hasSpacing(parent.getChildAdapterPosition(view))) {
            ItemSpacing spacing = Builder.getSpacingProvider(builder).getSpacing(parent.getChildAdapterPosition(view));
            outRect.set(ItemSpacing.getLeft(spacing), ItemSpacing.getTop(spacing), ItemSpacing.getRight(spacing), ItemSpacing.getBottom(spacing));
            return;
        }

        // In overlay mode outRect is left as RecyclerView passed it, so items keep their normal
        // positions and the dividers overlap them.
        if (Builder.isOverlay(builder)) {
            return;
        }

        // With no adapter, the target is -1, which matches a view whose adapter position is
        // RecyclerView.NO_POSITION. This check uses the adapter count, while the draw loops drop
        // the last attached child by index.
        if (parent.getChildAdapterPosition(view) == (parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0) - 1
                && !Builder.isShowLastDivider(builder)) {
            return;
        }

        // Only one side is reserved: the bottom for vertical lists and the right for horizontal
        // ones, matching where the draw methods place the strip.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, Builder.getDividerSize(builder));
        } else {
            outRect.set(0, 0, Builder.getDividerSize(builder), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Overlay dividers are drawn in onDrawOver instead, so they are not drawn twice. The
        // background is filled here, beneath the items; drawColor fills the whole canvas, and with
        // the default TRANSPARENT it draws nothing.
        if (Builder.isOverlay(builder)) {
            c.drawColor(Builder.getBackgroundColor(builder));
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (!Builder.isOverlay(builder)) {
            return;
        }
        // A horizontal overlay reuses drawHorizontal, which skips its background fill when overlay
        // is set because onDraw already painted it.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawOverlay(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private DividerDecoration() {
    }

    /**
     * Collects the configuration that the decoration reads through the static getters. Most
     * setters return this for chaining, but setColorMode returns void.
     */
    public static class Builder {
        public Context context;
        public int dividerColor = Color.BLACK;
        public int dividerSize;
        public int leftInset;
        public int rightInset;
        public int topInset;
        public int bottomInset;
        public ColorMode colorMode = ColorMode.DEFAULT;
        public Orientation orientation = Orientation.VERTICAL;
        public boolean overlay;
        /**
         * When true, the last child also gets a divider and, in getItemOffsets, space is reserved
         * for it.
         */
        public boolean showLastDivider = true;
        public int backgroundColor = Color.TRANSPARENT;
        public ItemFilter filter;
        public SpacingProvider spacingProvider;

        public Builder(@NonNull Context context) {
            this.context = context;
            // The default size is one dp, e.g. 2 px at a density of 2.0 and also 2 px at a density
            // of 1.5, where 1.5 plus 0.5 truncates to 2.
            dividerSize = dpToPx(context, 1f);
            overlay = false;
        }

        public Builder setFilter(ItemFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setLeftInsetResource(@DimenRes int inset) {
            this.leftInset = resourceToPx(inset);
            return this;
        }

        public Builder setLeftInsetDp(int insetInDp) {
            this.leftInset = dpToPx(context, insetInDp);
            return this;
        }

        public Builder setLeftInset(int leftInset) {
            this.leftInset = leftInset;
            return this;
        }

        /**
         * Called by setDividerColor and setDividerAlpha. CUSTOM makes the constructor and
         * drawOverlay use dividerColor instead of gray.
         */
        public final void setColorMode(ColorMode colorMode) {
            this.colorMode = colorMode;
        }

        public Builder setOrientation(Orientation orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setRightInsetResource(@DimenRes int inset) {
            this.rightInset = resourceToPx(inset);
            return this;
        }

        public Builder setRightInsetDp(int insetInDp) {
            this.rightInset = dpToPx(context, insetInDp);
            return this;
        }

        public Builder setRightInset(int rightInset) {
            this.rightInset = rightInset;
            return this;
        }

        public Builder setShowLastDivider(boolean showLastDivider) {
            this.showLastDivider = showLastDivider;
            return this;
        }

        public Builder setSpacingProvider(SpacingProvider spacingProvider) {
            this.spacingProvider = spacingProvider;
            return this;
        }

        public Builder setTopInsetResource(@DimenRes int inset) {
            this.topInset = resourceToPx(inset);
            return this;
        }

        public Builder setBottomInsetResource(@DimenRes int inset) {
            this.bottomInset = resourceToPx(inset);
            return this;
        }

        public Builder setBottomInsetDp(int insetInDp) {
            this.bottomInset = dpToPx(context, insetInDp);
            return this;
        }

        public Builder setTopInsetDp(int insetInDp) {
            this.topInset = dpToPx(context, insetInDp);
            return this;
        }

        public Builder setTopInset(int topInset) {
            this.topInset = topInset;
            return this;
        }

        public Builder setBottomInset(int bottomInset) {
            this.bottomInset = bottomInset;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(this);
        }

        /**
         * Resolves the resource through the builder's context into whole pixels, using the display
         * metrics in effect when the setter is called.
         */
        public final int resourceToPx(@DimenRes int size) {
            return context.getResources().getDimensionPixelSize(size);
        }

        public final int dpToPx(Context context, float dp) {
            // Zero and negative dp both give 0, so a negative size or inset cannot be set through
            // the Dp setters.
            if (dp <= 0) {
                return 0;
            }
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 3 dp at a density
            // of 2.625 is 7.875, which becomes 8.
            return (int) ((dp * scale) + 0.5f);
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            setColorMode(ColorMode.CUSTOM);
            return this;
        }

        /**
         * The alpha of the color passed in is discarded and replaced by the given rate. The rate
         * must lie between 0 and 1 inclusive, or the call throws before any field changes.
         */
        public Builder setDividerAlpha(int dividerColor, float alpha) {
            if (alpha < 0.0f || alpha > 1.0f) {
                throw new IllegalArgumentException("alpha rate must be between 0 and 1.");
            }
            setColorMode(ColorMode.CUSTOM);
            // The rate is scaled to 0 through 255 and truncated, e.g. 0.5 gives 127, so the top
            // byte becomes 0x7F above the color's RGB bits.
            this.dividerColor = ((int) (alpha * 255) << 24) | (dividerColor & 0x00FFFFFF);
            return this;
        }


        public Builder setDividerSizeResource(@DimenRes int size) {
            this.dividerSize = resourceToPx(size);
            return this;
        }

        public Builder setDividerSizeDp(int sizeInDp) {
            this.dividerSize = dpToPx(context, sizeInDp);
            return this;
        }

        public Builder setDividerSize(int size) {
            this.dividerSize = size;
            return this;
        }

        /**
         * Switches drawing from onDraw to onDrawOver and stops getItemOffsets from reserving
         * divider space.
         */
        public Builder setOverlay(boolean enable) {
            this.overlay = enable;
            return this;
        }

        /**
         * These static accessors take the builder as an argument and return its fields unchanged.
         */
        public static int getDividerColor(Builder builder) {
            return builder.dividerColor;
        }

        public static int getDividerSize(Builder builder) {
            return builder.dividerSize;
        }

        public static int getLeftInset(Builder builder) {
            return builder.leftInset;
        }

        public static int getRightInset(Builder builder) {
            return builder.rightInset;
        }

        public static int getBottomInset(Builder builder) {
            return builder.bottomInset;
        }

        public static int getTopInset(Builder builder) {
            return builder.topInset;
        }

        public static ColorMode getColorMode(Builder builder) {
            return builder.colorMode;
        }

        public static Orientation getOrientation(Builder builder) {
            return builder.orientation;
        }

        public static boolean isOverlay(Builder builder) {
            return builder.overlay;
        }

        public static boolean isShowLastDivider(Builder builder) {
            return builder.showLastDivider;
        }

        public static int getBackgroundColor(Builder builder) {
            return builder.backgroundColor;
        }

        public static ItemFilter getFilter(Builder builder) {
            return builder.filter;
        }

        public static SpacingProvider getSpacingProvider(Builder builder) {
            return builder.spacingProvider;
        }

        public enum ColorMode {DEFAULT, CUSTOM}

        public enum Orientation {VERTICAL, HORIZONTAL}
    }

    /**
     * Consulted by drawVertical and drawOverlay with the child's adapter position and view.
     * Returning true omits that child's divider only.
     */
    public static abstract class ItemFilter {

        public abstract boolean shouldSkip(int position, View view);

    }

    /**
     * Per-position geometry for a divider. left, right, top and bottom become the item offsets,
     * and inset sets the strip's thickness in the draw paths.
     */
    public static final class ItemSpacing {
        public int left;
        public int right;
        public int top;
        public int bottom;
        public int inset;
        /**
         * -1 marks that no color is set. Only drawOverlay reads this field.
         */
        public int color = -1;

        public static ItemSpacing create() {
            return new ItemSpacing();
        }

        public ItemSpacing setBottom(int bottom) {
            this.bottom = bottom;
            return this;
        }

        public ItemSpacing setColor(int color) {
            this.color = color;
            return this;
        }

        public ItemSpacing setInset(int inset) {
            this.inset = inset;
            return this;
        }

        public ItemSpacing setLeft(int left) {
            this.left = left;
            return this;
        }

        public ItemSpacing setRight(int right) {
            this.right = right;
            return this;
        }

        public ItemSpacing setTop(int top) {
            this.top = top;
            return this;
        }

        public static int getBottom(ItemSpacing spacing) {
            return spacing.bottom;
        }

        public static int getColor(ItemSpacing spacing) {
            return spacing.color;
        }

        public static int getInset(ItemSpacing spacing) {
            return spacing.inset;
        }

        public static int getLeft(ItemSpacing spacing) {
            return spacing.left;
        }

        public static int getRight(ItemSpacing spacing) {
            return spacing.right;
        }

        public static int getTop(ItemSpacing spacing) {
            return spacing.top;
        }
    }

    /**
     * hasSpacing is checked first, and getSpacing is called only for positions that return true.
     * The spacing object it returns must not be null, because its fields are read directly.
     */
    public static abstract class SpacingProvider {

        public abstract boolean hasSpacing(int childAdapterPosition);

        public abstract ItemSpacing getSpacing(int position);
    }
}
