/*
 * Shows a strip of thumbnails for profile photos and videos and tracks the selected one in a
 * SparseBooleanArray keyed by adapter position. The adapter creates the array with position 0
 * selected and hands it to every holder, so select and photo taps edit the same state. Each clears
 * the old true key, marks the new one, and redraws the affected rows through applyStyle, which
 * sets the border and check mark. Photo taps change the selection themselves before calling the
 * listener, while video taps only report to the listener with isVideo true. On the variant channel
 * the check mark is dimmed instead of hidden, and no thumbnail is loaded.
 */
package com.zebra.profile.gallery;

import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.profile.databinding.ItemProfileIndicatorBinding;
import com.zebra.profile.databinding.ItemProfileVideoBinding;
import com.zebra.profile.model.ProfileMedia;

import androidx.annotation.NonNull;

import app.channel.ChannelHelper;
import app.archive.FrescoImageLoader;
import app.res.AppResources;
import app.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class IndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Videos get TYPE_VIDEO, and every other item gets TYPE_IMAGE.
     */
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 1;

    public final List<ProfileMedia> items;
    /**
     * Shared with every holder. Starting with only position 0 true, select and photo taps each
     * clear the current true key before setting a new one, so one position stays selected. refresh
     * leaves this array untouched.
     */
    public final SparseBooleanArray selected;

    public IndicatorSelectListener listener;

    public IndicatorAdapter() {
        items = new ArrayList<>();
        selected = new SparseBooleanArray();
        // Position 0 starts selected, so the first thumbnail is styled as selected before any tap.
        selected.put(0, true);
    }

    /**
     * indexOfValue finds the true entry. If its key is already the target, the method returns
     * without notifying. Otherwise the old key is stored false and both rows are redrawn. For
     * example, with 0 selected, select(3) stores 0=false and 3=true and notifies items 0 and 3.
     */
    public void select(int target) {

        int index = selected.indexOfValue(true);
        // An index of -1 means nothing is selected, so only the target is marked and redrawn.
        if (index != -1) {
            int key = selected.keyAt(index);
            if (key == target) {
                return;
            }

            selected.put(key, false);
            notifyItemChanged(key);
        }

        selected.put(target, true);
        notifyItemChanged(target);
    }

    public void setListener(IndicatorSelectListener l) {
        listener = l;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 返回头像类型
     *
     * @param position 位置
     * @return 类型
     */
    @Override
    public int getItemViewType(int position) {
        // Videos and images use different layouts and holder classes, chosen in
        // onCreateViewHolder.
        return items.get(position).isVideo ? TYPE_VIDEO : TYPE_IMAGE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder class rather than the view type. Both holders get the item and
        // its position, which they later use for styling and tap reporting.
        if (holder instanceof GalleryVH) {

            ProfileMedia profileMedia = items.get(position);
            ((GalleryVH) holder).bind(profileMedia, position);

        } else if (holder instanceof GalleryVideoVH) {

            ProfileMedia profileMedia = items.get(position);
            ((GalleryVideoVH) holder).bind(profileMedia, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_VIDEO) {

            ItemProfileVideoBinding itemBinding = ItemProfileVideoBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);

            // Each holder receives the shared selection array and the listener current at
            // creation, so a later setListener reaches only holders created afterwards.
            return new GalleryVideoVH(itemBinding, selected, listener);
        }

        ItemProfileIndicatorBinding itemBinding = ItemProfileIndicatorBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new GalleryVH(itemBinding, selected, listener);
    }

    /**
     * A null list empties the strip. The selected position is kept as it was.
     */
    public void refresh(List<ProfileMedia> data) {

        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 画廊点击监听器
     */
    public interface IndicatorSelectListener {

        /**
         * 条目选择事件
         */
        void onSelected(int position, ProfileMedia media, boolean isVideo);
    }

    /**
     * 画廊头像
     */
    public static class GalleryVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final SimpleDraweeView cover;
        public final View checkMark;

        public final SparseBooleanArray selected;

        public final IndicatorSelectListener listener;

        /**
         * Saved on bind so that onClick can restyle this row directly without going back to the
         * adapter.
         */
        public int position;
        public String content;
        public ProfileMedia media;

        /**
         * Pixel sizes computed once per holder from 8dp corners and a 2dp border.
         */
        public final int cornerRadius;
        public final int borderWidth;

        public GalleryVH(@NonNull ItemProfileIndicatorBinding itemBinding, SparseBooleanArray selected, IndicatorSelectListener l) {
            super(itemBinding.getRoot());

            this.selected = selected;

            cover = itemBinding.profileIndicatorIv;
            checkMark = itemBinding.profileIndicatorPoint;

            cornerRadius = DisplayUtil.dpToPxRounded(8);
            borderWidth = DisplayUtil.dpToPxRounded(2);

            itemView.setOnClickListener(this);
            listener = l;
        }

        public void bind(ProfileMedia data, int position) {
            media = data;

            String image = data.content;
            this.position = position;
            this.content = image;

            applyStyle(image, position);
        }

        /**
         * A selected row gets a white border of borderWidth and a fully shown check mark. Other
         * rows get no border, and their check mark is half transparent on the variant channel and
         * invisible elsewhere, which keeps its layout space.
         */
        public final void applyStyle(String image, int position) {
            RoundingParams param = new RoundingParams();
            param.setCornersRadius(cornerRadius);

            if (selected.get(position)) {
                param.setBorder(Color.WHITE, borderWidth);
                if(ChannelHelper.INSTANCE.isVariantChannel()) {
                    checkMark.setAlpha(1F);
                }else {
                    checkMark.setVisibility(View.VISIBLE);
                }
            } else {
                if (ChannelHelper.INSTANCE.isVariantChannel()) {
                    checkMark.setAlpha(0.5F);
                } else {
                    checkMark.setVisibility(View.INVISIBLE);
                }
            }
            // The cover, with its rounding and border, is loaded only off the variant channel. On
            // the variant channel the selection shows through the check mark alone.
            if (!ChannelHelper.INSTANCE.isVariantChannel()) {
                FrescoImageLoader.forView(cover)
                        .scaleType(ScalingUtils.ScaleType.CENTER)
                        .placeholder(position == 0 ? AppResources.Drawable2.default_user_cover_boder_2dp : AppResources.Drawable2.ic_default_header_80dp)
                        .roundingParams(param)
                        .loadUrl(image);
            }
        }

        /**
         * Clears the previous selection; returns true when this item is already the selected one.
         */
        public boolean ensureSingleSelection() {
            // The old row is redrawn through getBindingAdapter so that it loses its selected
            // style. If no key is true, nothing is cleared and false is returned.
            int index = selected.indexOfValue(true);
            if (index != -1) {
                int key = selected.keyAt(index);
                if (key == position) {
                    return true;
                }

                selected.put(key, false);

                // getBindingAdapter returns null when the holder is not bound, and then the old
                // row is not notified.
                RecyclerView.Adapter adapter = getBindingAdapter();
                if (adapter != null) {
                    adapter.notifyItemChanged(key);
                }
            }

            return false;
        }

        @Override
        public void onClick(View v) {

            // Tapping the photo that is already selected does nothing, and the listener is not
            // called either.
            if (ensureSingleSelection()) {
                return;
            }

            // The new key is set only after the old one is cleared. This row is restyled directly
            // rather than through a notify call, so only the old row goes through
            // notifyItemChanged.
            selected.put(position, true);

            if (listener != null) {
                listener.onSelected(position, media, false);
            }

            applyStyle(content, position);

        }
    }

    /**
     * 画廊视频封面
     */
    public static class GalleryVideoVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final SimpleDraweeView cover;
        public final View checkMark;

        public final SparseBooleanArray selected;

        public final IndicatorSelectListener listener;
        public final View badge;

        public int position;
        public ProfileMedia media;

        public final int cornerRadius;
        public final int borderWidth;

        public GalleryVideoVH(@NonNull ItemProfileVideoBinding itemBinding, SparseBooleanArray selected, IndicatorSelectListener l) {
            super(itemBinding.getRoot());

            this.selected = selected;

            cover = itemBinding.profileIndicatorIv;
            checkMark = itemBinding.profileIndicatorPoint;

            cornerRadius = DisplayUtil.dpToPxRounded(8);
            borderWidth = DisplayUtil.dpToPxRounded(2);

            itemView.setOnClickListener(this);
            listener = l;
            badge = itemBinding.ivPlay;
        }

        public void bind(ProfileMedia data, int position) {

            media = data;

            String image = data.content;
            this.position = position;

            applyStyle(image, position);
        }

        public final void applyStyle(String image, int position) {
            RoundingParams param = new RoundingParams();
            param.setCornersRadius(cornerRadius);

            // Same styling as photo thumbnails, except that off the variant channel the play badge
            // is hidden while the video is selected and shown otherwise.
            if (selected.get(position)) {
                param.setBorder(Color.WHITE, borderWidth);
                if (ChannelHelper.INSTANCE.isVariantChannel()) {
                    checkMark.setAlpha(1F);
                } else {
                    checkMark.setVisibility(View.VISIBLE);
                    badge.setVisibility(View.GONE);
                }
            } else {
                if (ChannelHelper.INSTANCE.isVariantChannel()) {
                    checkMark.setAlpha(0.5F);
                } else {
                    checkMark.setVisibility(View.INVISIBLE);
                    badge.setVisibility(View.VISIBLE);
                }
            }

            if(!ChannelHelper.INSTANCE.isVariantChannel()) {
                FrescoImageLoader.forView(cover)
                        .scaleType(ScalingUtils.ScaleType.CENTER)
                        .placeholder(position == 0 ? AppResources.Drawable2.default_user_cover_boder_2dp : AppResources.Drawable2.ic_default_header_80dp)
                        .roundingParams(param)
                        .loadUrl(image);
            }

        }

        @Override
        public void onClick(View v) {

            // Video taps leave the selection array untouched here. Only the listener hears of
            // them, with isVideo true, even when the video is already selected.
            if (listener != null) {
                listener.onSelected(position, media, true);
            }

        }
    }
}
