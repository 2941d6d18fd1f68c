package com.zebra.common.salvage;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import recycle.RecycleBin;

/**
 * A {@link PagerAdapter} which reuses item views through a {@link RecycleBin}.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    public static final int NO_POSITION = -1;

    public final RecycleBin recycleBin;
    public OnDataChangedListener dataListener;

    public RecyclingPagerAdapter() {
        this(new RecycleBin());
    }

    public RecyclingPagerAdapter(RecycleBin recycleBin) {
        this.recycleBin = recycleBin;
        // getViewTypeCount() runs here, inside the base constructor and before any subclass fields
        // are set, so an override must not read subclass instance state.
        this.recycleBin.setViewTypeCount(getViewTypeCount());
    }

    public OnDataChangedListener getDataListener() {
        return dataListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object item) {
        // instantiateItem returns the view itself as the page key, so the key can be cast straight
        // back to a View.
        View child = (View) item;
        container.removeView(child);
        int viewType = getItemViewType(position);
        // A NO_POSITION view type drops the view instead of pooling it.
        if (viewType != NO_POSITION) {
            recycleBin.putView(child, position, viewType);
        }
    }

    public void setDataListener(OnDataChangedListener listener) {
        this.dataListener = listener;
    }

    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        // try to reuse a view in recycle bin
        View recycledView = viewType != NO_POSITION ? recycleBin.getView(position, viewType) : null;
        // recycledView is null when the bin has nothing for this type, or when the type is
        // NO_POSITION, so createItemView must handle both cases.
        View view = createItemView(position, recycledView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // The bin is cleared before anyone is notified, so pages rebuilt for the new data never
        // get views pooled for the old data.
        recycleBin.clear();
        OnDataChangedListener listener = this.dataListener;
        if (listener != null) {
            listener.onDataChanged();
        }
        super.notifyDataSetChanged();
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check: the page key and the page view are the same object.
        if (view != object) {
            return false;
        }
        return true;
    }

    /**
     * @return the view type of the item at the given position; {@link #NO_POSITION} disables recycling for it.
     */
    public int getItemViewType(int position) {
        // By default every item shares view type 0, so any pooled view may be reused at any
        // position.
        return 0;
    }

    /**
     * @return the number of view types handed out by {@link #getItemViewType(int)}.
     */
    public int getViewTypeCount() {
        // Must cover every non-NO_POSITION value from getItemViewType; it is read only once, in
        // the constructor.
        return 1;
    }

    /**
     * @return the number of items in this pager adapter.
     */
    public abstract int getItemCount();

    /**
     * Returns a view representing the data at the specified position.
     * <p>
     * If {@code convertView} is non-null, it is a recycled view of the same
     * view type and should be reused where possible.
     *
     * @param position    The position of the item within the pager data set
     *                    of the item whose view we want.
     * @param convertView The recycled view to reuse if possible, or {@code null}.
     * @param parent      The parent that this view is created for.
     * @return A view corresponding to the data at the specified position.
     * @see PagerAdapter#instantiateItem(ViewGroup, int)
     */
    public abstract View createItemView(int position, View convertView, ViewGroup parent);

    /**
     * Notified when {@link #notifyDataSetChanged()} is called.
     */
    public interface OnDataChangedListener {
        void onDataChanged();
    }
}
