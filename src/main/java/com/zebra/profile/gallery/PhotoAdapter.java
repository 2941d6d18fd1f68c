/*
 * Pages profile photos at full size. Each item is one SimpleDraweeView filling the RecyclerView,
 * loaded from the item's content URL to fit inside the view, and taps go to a PhotoClickListener.
 * refresh replaces the list as a whole, and item animations are turned off once the adapter is
 * attached.
 */
package com.zebra.profile.gallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.profile.model.ProfileMedia;

import androidx.annotation.NonNull;

import app.archive.FrescoImageLoader;
import app.res.AppResources;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.GalleryVH> {

    public final List<ProfileMedia> items;

    public PhotoClickListener listener;

    public PhotoAdapter() {
        items = new ArrayList<>();
    }

    public void setListener(PhotoClickListener l) {
        listener = l;
    }

    /**
     * Returns the adapter's own list, so outside edits appear only after a notify call.
     */
    public List<ProfileMedia> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryVH holder, int position) {
        ProfileMedia profileMedia = items.get(position);

        // The listener is read at bind time, so a listener set later takes effect on each cell's
        // next bind.
        holder.bind(profileMedia, listener);
    }

    @NonNull
    @Override
    public GalleryVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SimpleDraweeView view = new SimpleDraweeView(parent.getContext());
        // The cell matches the parent in both directions, so each photo takes the whole
        // RecyclerView area.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new GalleryVH(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Removing the item animator makes refreshes and item changes redraw with no animation.
        recyclerView.setItemAnimator(null);
    }

    /**
     * 画廊点击监听器
     */
    public interface PhotoClickListener {

        /**
         * 条目点击事件
         */
        void onPhotoClick(ProfileMedia data);
    }

    /**
     * A null list clears the photos. Otherwise the given elements are copied in.
     */
    public void refresh(List<ProfileMedia> data) {

        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public static class GalleryVH extends RecyclerView.ViewHolder {

        public final SimpleDraweeView image;

        public GalleryVH(@NonNull View itemView) {
            super(itemView);
            this.image = (SimpleDraweeView) itemView;
        }

        public void bind(ProfileMedia data, PhotoClickListener listener) {
            // FIT_CENTER scales the whole photo to fit inside the cell without cropping, leaving
            // empty bands when the aspect ratios differ. A zero fade shows it at once.
            FrescoImageLoader.forView(image)
                    .scaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .fadeDuration(0)
                    .defaultImage(AppResources.Drawable2.default_user_cover_squre)
                    .loadUrl(data.content);

            // Each bind sets a fresh click lambda holding this item and listener, replacing the
            // one from the view's previous use.
            image.setOnClickListener(v -> dispatchClick(listener, data, v));
        }

        public static void dispatchClick(PhotoClickListener l, ProfileMedia data, View v) {

            if (l != null) {
                l.onPhotoClick(data);
            }
        }
    }
}
