/*
 * Copies R.layout and R.id values into public static final fields grouped by kind, so code can
 * reach these resources through the names below.
 */
package gift;

/** Resource ids of the gift views' layouts. */
public final class ResourceIds {

    public static final class LayoutIds {
        public static final int view_gift_grid = R.layout.view_gift_grid;
        public static final int view_item_gift_preview = R.layout.view_item_gift_preview;
    }

    public static final class ViewIds {
        public static final int cl_content = R.id.cl_content;
        public static final int recyclerview = R.id.recyclerview;
    }
}
