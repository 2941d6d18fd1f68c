/*
 * Holds fixed integer resource identifiers arranged like the nested classes of a generated R file:
 * attributes, one view id, dimensions and a styleable table for RecyclerView. The values are
 * constants written into the source, so they only work while they match the identifiers of the
 * app's compiled resources. The Styleable index constants are positions in the RecyclerView array,
 * and a TypedArray obtained with that array is read at those positions.
 */
package app.ui.res;

/**
 * fake R class
 */
public final class Res {

    /**
     * Attribute ids referenced by the Styleable RecyclerView array below.
     */
    public static final class Attr {
        public static final int fastScrollEnabled = 2130969167;
        public static final int fastScrollHorizontalThumbDrawable = 2130969168;
        public static final int fastScrollHorizontalTrackDrawable = 2130969169;
        public static final int fastScrollVerticalThumbDrawable = 2130969170;
        public static final int fastScrollVerticalTrackDrawable = 2130969171;
        public static final int layoutManager = 2130969339;
        public static final int recyclerViewStyle = 2130969741;
        public static final int reverseLayout = 2130969749;
        public static final int spanCount = 2130969878;
        public static final int stackFromEnd = 2130969955;
    }

    public static final class Id {
        public static final int item_touch_helper_previous_elevation = 2131362760;
    }

    public static final class Dimen {
        public static final int fastscroll_default_thickness = 2131165427;
        public static final int fastscroll_margin = 2131165428;
        public static final int fastscroll_minimum_range = 2131165429;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165445;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165446;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165447;
    }

    public static final class Styleable {
        /**
         * Each index equals the position of its attribute in the RecyclerView array, e.g.
         * RecyclerView_spanCount = 10 reads Attr.spanCount, the eleventh entry; inserting or
         * reordering entries requires renumbering these.
         */
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;
        /**
         * Three platform attributes come first, then the app attributes in ascending order of
         * their values; keep that order when adding entries.
         */
        public static final int[] RecyclerView = new int[]{android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, Attr.fastScrollEnabled, Attr.fastScrollHorizontalThumbDrawable
                , Attr.fastScrollHorizontalTrackDrawable, Attr.fastScrollVerticalThumbDrawable, Attr.fastScrollVerticalTrackDrawable, Attr.layoutManager, Attr.reverseLayout
                , Attr.spanCount, Attr.stackFromEnd};
    }
}
