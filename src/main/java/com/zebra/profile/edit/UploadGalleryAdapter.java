/*
 * Shows a grid of upload images followed by one add cell, built around a limit of eight images.
 * The images list is the only data source. getItemCount adds the add cell only while the list
 * holds fewer than MAX_IMAGES, and it caches the image count that getItemViewType uses to tell
 * image positions from the add position. Image cells bind an UploadImage and show a cover and a
 * status label for any state other than normal. Both cell kinds report taps to the shared
 * UploadActionListener. Cell size and margin are computed once in the constructor from the
 * screen's shorter side.
 */
package com.zebra.profile.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.zebra.common.model.UploadImage;
import com.zebra.profile.databinding.ItemGalleryUploadBinding;

import androidx.annotation.NonNull;

import app.channel.ChannelHelper;
import app.archive.FrescoImageLoader;
import app.res.AppResources;
import app.util.DisplayUtil;
import app.util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder treats any type other than TYPE_IMAGE as the add cell.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_ADD = 2;

    /**
     * At this count the add cell disappears, so eight images give an item count of 8 rather than
     * 9.
     */
    public final static int MAX_IMAGES = 8;
    public final ArrayList<UploadImage> images;
    /**
     * Each holder receives this listener when it is created, so a listener set after cells exist
     * reaches only cells created later.
     */
    public UploadActionListener listener;

    public final int margin;
    public final int itemSize;

    /**
     * Written by getItemCount and read by getItemViewType, so view types follow the count
     * RecyclerView last read, not the live list size.
     */
    public int imageCount;

    public UploadGalleryAdapter() {

        images = new ArrayList<>();
        int rightPeddingDp = 28;

        int pane = DisplayUtil.dpToPxRounded(rightPeddingDp);
        int minSide = DisplayUtil.getScreenMinSide() - pane;

        int perColumn = ChannelHelper.INSTANCE.isVariantChannel() ? 4 : 5;

        // The margin in dp equals the column count, so five columns get a 5dp gap and four columns
        // get a 4dp gap, applied as the top and left margin of each cell.
        margin = DisplayUtil.dpToPxRounded(perColumn);
        // Each column's share of the width minus one left margin. For example, at 3 px per dp on a
        // 1080 px side, minSide = 1080 - 84 = 996, so five columns give 996 / 5 - 15 = 184 px and
        // four give 996 / 4 - 12 = 237 px. Integer division drops the remainder.
        itemSize = minSide / perColumn - margin;
    }

    /**
     * Appends without checking the limit and picks the notification that matches how the add cell
     * moves.
     */
    public void addImage(UploadImage image) {

        int startAt = images.size();
        images.add(image);

        // the last image takes the place of the add button
        if (images.size() == MAX_IMAGES) {
            // With seven images the adapter shows seven images plus the add cell at position 7.
            // After the eighth is added the count stays 8 and position 7 turns from add cell into
            // image, so a change, not an insert, keeps RecyclerView's count consistent.
            notifyItemChanged(MAX_IMAGES - 1);
        } else {
            // Below the limit the new image takes the add cell's old position and the add cell
            // shifts down. For example, the third image goes in at position 2 and the add cell
            // moves to 3.
            notifyItemInserted(startAt);
        }
    }

    /**
     * The given elements are copied into images, so later edits to imageList do not reach the
     * adapter. Every cell is redrawn.
     */
    public void replaceImages(List<UploadImage> imageList) {

        images.clear();
        images.addAll(imageList);
        notifyDataSetChanged();
    }

    /**
     * Indexes outside the list are ignored without any notification.
     */
    public void removeImage(int i) {

        if (i >= 0 && images.size() > i) {
            // Must be read before removal, because afterwards the size is already below the limit
            // and the reappearing add cell could no longer be detected.
            boolean wasFull = images.size() == MAX_IMAGES;
            images.remove(i);
            notifyItemRemoved(i);
            // the add button comes back after the last image
            if (wasFull) {
                // For example, removing one of eight images leaves seven, and the add cell is
                // inserted at position 7.
                notifyItemInserted(images.size());
            }
        }
    }

    public int getImageCount() {
        return images == null ? 0 : images.size() ;
    }

    /**
     * Returns null instead of throwing for a position outside the list, such as the add cell's
     * position, and prints the exception.
     */
    public UploadImage getImage(int position) {

        try {
            return images.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void setListener(UploadActionListener l) {
        listener = l;
    }

    @Override
    public int getItemCount() {

        // Refreshes the cached count every time RecyclerView asks for the item count.
        imageCount = images.size();

        // one extra cell for the add button while below the limit
        int add = imageCount < MAX_IMAGES ? 1 : 0;
        return imageCount + add;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the cached count are images, and the single position after them is the
        // add cell.
        if (position < imageCount) {
            return TYPE_IMAGE;
        }
        return TYPE_ADD;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Add cells have nothing to bind, since their icon and click handler are set when they are
        // created.
        if (holder.getItemViewType() == TYPE_IMAGE) {
            UploadImage image = images.get(position);
            ((ImageVH) holder).bind(image);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_IMAGE) {
            ItemGalleryUploadBinding itemBinding = ItemGalleryUploadBinding
                    .inflate(LayoutInflater.from(parent.getContext()));

            View itemView = itemBinding.getRoot();
            // Square cells of itemSize with margin only on top and left, matching the column math
            // in the constructor.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemSize, itemSize);
            layoutParams.topMargin = layoutParams.leftMargin = margin;
            itemView.setLayoutParams(layoutParams);
            return new ImageVH(itemBinding, listener);
        }

        // The add cell is a plain ImageView with the same size and margins, so both cell kinds
        // line up in the grid.
        ImageView icon = new ImageView(parent.getContext());
        icon.setImageResource(AppResources.Drawable2.add_pic);

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemSize, itemSize);
        layoutParams.topMargin = layoutParams.leftMargin = margin;
        icon.setLayoutParams(layoutParams);
        return new AddVH(icon, listener);

    }

    /**
     * Keeps the last bound image so that a tap reports it along with the cell's current position.
     */
    public static class ImageVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final UploadActionListener listener;
        public final ItemGalleryUploadBinding binding;

        public UploadImage image;

        public ImageVH(@NonNull ItemGalleryUploadBinding b, UploadActionListener l) {
            super(b.getRoot());

            listener = l;
            binding = b;

            b.uploadCover.setBackground(DrawableUtils.createRoundRectShape(0x4D000000, DisplayUtil.dpToPxRounded(8)));

            itemView.setOnClickListener(this);
        }

        public void bind(UploadImage bean) {

            image = bean;

            // A remote url takes priority over a local uri. If both are null, the image view is
            // left as it was.
            if (bean.url != null) {

                FrescoImageLoader.forViewWithScale(binding.uploadIv, ScalingUtils.ScaleType.CENTER_CROP)
                        .placeholder(AppResources.Drawable2.default_user_cover)
                        .loadUrl(bean.getUrl());

            } else if (bean.uri != null) {

                FrescoImageLoader.forViewWithScale(binding.uploadIv, ScalingUtils.ScaleType.CENTER_CROP)
                        .placeholder(AppResources.Drawable2.default_user_cover)
                        .loadUri(bean.uri);
            }

            // The cover and the label show together for every state except STATE_NORMAL.
            binding.uploadCover.setVisibility(bean.state == UploadImage.STATE_NORMAL ? View.GONE : View.VISIBLE);

            binding.uploadState.setVisibility(bean.state == UploadImage.STATE_NORMAL ? View.GONE : View.VISIBLE);

            // A non-normal state that matches none of the three below leaves the label visible
            // with its previous text.
            if (bean.state == UploadImage.STATE_REVIEWING) {         // 审核中

                binding.uploadState.setText("审核中");

            } else if (bean.state == UploadImage.STATE_REJECTED) {  // 未通过

                binding.uploadState.setText("未通过");

            } else if (bean.state == UploadImage.STATE_UPLOADING) {  // 上传中

                binding.uploadState.setText("上传中");
            }

        }

        @Override
        public void onClick(View v) {

            if (listener != null) {
                // The absolute adapter position is read at tap time, so it reflects removals made
                // since bind. It can be NO_POSITION (-1) while an update is pending.
                listener.onClickImage(image, getAbsoluteAdapterPosition());
            }
        }
    }

    public static class AddVH extends RecyclerView.ViewHolder {

        public AddVH(@NonNull View itemView, UploadActionListener l) {
            super(itemView);

            itemView.setOnClickListener(v -> handleAddClick(l, v));
        }

        /**
         * Does nothing when no listener was passed at creation. The view argument is not used.
         */
        public static void handleAddClick(UploadActionListener listener, View v) {
            if (listener != null) {
                listener.onClickAdd();
            }
        }
    }

    /**
     * Callback for the two cell kinds: a tap on the add cell, or a tap on an image with its
     * position.
     */
    public interface UploadActionListener {

        void onClickAdd();

        void onClickImage(UploadImage bean, int position);
    }
}
