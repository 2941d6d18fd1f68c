package recycle;

import android.util.SparseArray;
import android.view.View;

/**
 * The pool of pager item views that RecyclingPagerAdapter reuses: views are put back by position and
 * view type when a page is destroyed, and handed out again for the same type (preferring the same
 * position). Written after salvage's RecycleBin, which is package-private in its library.
 */
public class RecycleBin {

    private SparseArray<View>[] scrapViews;
    private int viewTypeCount;

    public RecycleBin() {
        setViewTypeCount(1);
    }

    @SuppressWarnings("unchecked")
    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        SparseArray<View>[] views = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            views[i] = new SparseArray<>();
        }
        this.viewTypeCount = viewTypeCount;
        this.scrapViews = views;
    }

    /** A pooled view of this type (the one last used at this position if there is one), or null. */
    public View getView(int position, int viewType) {
        if (viewType < 0 || viewType >= viewTypeCount) {
            return null;
        }
        SparseArray<View> scrap = scrapViews[viewType];
        int size = scrap.size();
        if (size == 0) {
            return null;
        }
        int index = scrap.indexOfKey(position);
        if (index < 0) {
            index = size - 1;
        }
        View view = scrap.valueAt(index);
        scrap.removeAt(index);
        return view;
    }

    public void putView(View view, int position, int viewType) {
        if (viewType < 0 || viewType >= viewTypeCount) {
            return;
        }
        scrapViews[viewType].put(position, view);
    }

    public void clear() {
        for (SparseArray<View> scrap : scrapViews) {
            scrap.clear();
        }
    }
}
