/*
 * Grid adapter for the photos attached to a moment: image tiles first, followed by a trailing add
 * tile while fewer than MAX_IMAGE_COUNT images are held. The add, remove and set methods change
 * images and send the matching RecyclerView notifications. getItemCount caches the image count,
 * and getItemViewType uses that cache to tell images from the add tile. Clicks on a tile, its
 * delete button or the add tile are forwarded to a PhotoActionListener.
 */
package com.zebra.moment.publish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.zebra.common.model.UploadImage;
import com.zebra.moment.databinding.ItemMomentUploadBinding;

import androidx.annotation.NonNull;

import app.archive.FrescoImageLoader;
import app.res.AppResources;
import app.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class UploadMomentPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_ADD = 2;
    /**
     * At this count the add tile disappears and the grid holds only images.
     */
    public final static int MAX_IMAGE_COUNT = 9;
    public final ArrayList<UploadImage> images = new ArrayList<>();
    public final int spacing;
    public final int itemSize;
    /**
     * Read when view holders are created, so set it before the list first lays out; holders
     * created earlier keep the old value.
     */
    public PhotoActionListener listener;

    /**
     * Cached by getItemCount and read by getItemViewType, so positions below it are images and the
     * position after them is the add tile.
     */
    public int imageCount;

    /**
     * When the ninth image is added, the add tile at position 8 turns into that image, so the slot
     * is changed rather than inserted; otherwise a new row is inserted before the add tile.
     */
    public void addImage(UploadImage image) {
        int count = images.size();
        images.add(image);
        if (images.size() == MAX_IMAGE_COUNT) {
            notifyItemChanged(MAX_IMAGE_COUNT - 1);
        } else {
            notifyItemInserted(count);
        }
    }

    public void setImages(List<UploadImage> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    /**
     * Ignores out-of-range positions. Going from 9 images to 8 removes one row and re-inserts the
     * add tile at position 8, keeping the count at 9.
     */
    public void removeImage(int pos) {
        if (pos < 0 || images.size() <= pos) return;
        images.remove(pos);
        notifyItemRemoved(pos);
        // Dropping below the limit brings the add tile back at the end.
        if (images.size() == MAX_IMAGE_COUNT - 1) {
            notifyItemInserted(MAX_IMAGE_COUNT - 1);
        }
    }

    public int getImageCount() {
        return images == null ? 0 : images.size();
    }

    /**
     * Returns null instead of throwing when pos is out of range.
     */
    public UploadImage getImage(int pos) {
        UploadImage image = null;
        try {
            image = images.get(pos);
        } catch (Exception e) {
            e.printStackTrace();
            // ignore
        }
        return image;
    }

    public void setListener(PhotoActionListener listener) {
        this.listener = listener;
    }

    /**
     * Sizes tiles so that three fit across: for example, if 4dp gives 12px, 48dp gives 144px and
     * the screen size is 1080px, then (1080 - 144 - 36) / 3 = 300px per tile.
     */
    public UploadMomentPhotoAdapter() {
        this.spacing = DisplayUtil.dpToPxRounded(4);
        final int screenSide = DisplayUtil.dpToPxRounded(48f);
        final int w = DisplayUtil.getScreenSize(true) - screenSide - (3 * spacing);
        itemSize = w / 3;
    }

    @Override
    public int getItemCount() {

        // Refreshing imageCount here keeps getItemViewType consistent with the current list.
        int count = images.size();
        imageCount = count;
        if (images.size() < MAX_IMAGE_COUNT) { // 最多9个
            count++;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < imageCount) {
            return TYPE_IMAGE;
        }
        return TYPE_ADD;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only image tiles need binding, because the add tile's icon is fixed when the tile is
        // created.
        int type = holder.getItemViewType();
        if (type == TYPE_IMAGE) {
            UploadImage image = images.get(position);
            ((ImageVH) holder).bind(image);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMAGE) {
            // The binding is inflated without a parent, so the layout params are set explicitly to
            // the square tile size and the spacing margins.
            ItemMomentUploadBinding binding = ItemMomentUploadBinding.inflate(LayoutInflater.from(parent.getContext()));
            View itemView = binding.getRoot();
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(itemSize, itemSize);
            lp.leftMargin = lp.topMargin = spacing;
            itemView.setLayoutParams(lp);

            return new ImageVH(binding, listener);
        } else {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setImageResource(AppResources.Drawable2.add_pic_moment);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(itemSize, itemSize);
            lp.leftMargin = lp.topMargin = spacing;
            imageView.setLayoutParams(lp);

            return new AddVH(imageView, listener);
        }
    }

    /**
     * Image tile holder; a click on the tile opens the image and a click on ivDel deletes it, and
     * both pass the image and the adapter position at the time of the click.
     */
    public static class ImageVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ItemMomentUploadBinding binding;
        public final PhotoActionListener listener;
        public UploadImage image;

        public ImageVH(@NonNull ItemMomentUploadBinding binding, PhotoActionListener listener) {
            super(binding.getRoot());
            this.listener = listener;
            this.binding = binding;
            this.itemView.setOnClickListener(this);
            binding.ivDel.setOnClickListener(this::onDeleteClick);
        }

        private void onDeleteClick(View view) {
            // Nothing happens before bind has set an image.
            if (this.listener != null && this.image != null) {
                listener.onClickDelete(image, getAbsoluteAdapterPosition());
            }
        }

        public void bind(final UploadImage image) {
            this.image = image;
            // A remote url takes priority over the local uri; with neither, the previous picture
            // stays in the recycled view.
            if (null != image.url) {
                FrescoImageLoader.forViewWithScale(binding.uploadIv, ScalingUtils.ScaleType.CENTER_CROP)
                        .load(image.url);
            } else if (null != image.uri) {
                FrescoImageLoader.forViewWithScale(binding.uploadIv, ScalingUtils.ScaleType.CENTER_CROP)
                        .loadUri(image.uri);
            }

            // The cover is hidden only in STATE_NORMAL. Failed or rejected uploads get a red
            // delete icon, and every other state gets the plain icon.
            binding.uploadCover.setVisibility(image.state == UploadImage.STATE_NORMAL ? View.GONE : View.VISIBLE);
            if (image.state == UploadImage.STATE_UPLOAD_FAILED || image.state == UploadImage.STATE_REJECTED) {
                binding.ivDel.setImageResource(AppResources.Drawable2.ic_moment_photo_del_red);
            } else {
                binding.ivDel.setImageResource(AppResources.Drawable2.ic_moment_photo_del);
            }
        }

        @Override
        public void onClick(View view) {
            if (listener != null)
                listener.onClickImage(image, getAbsoluteAdapterPosition());
        }
    }

    /**
     * Holder for the trailing add tile; a click calls onClickAdd when a listener is set.
     */
    public static class AddVH extends RecyclerView.ViewHolder {
        public AddVH(@NonNull View itemView, PhotoActionListener listener) {
            super(itemView);
            itemView.setOnClickListener(v -> notifyAddClicked(listener, v));
        }

        public static void notifyAddClicked(PhotoActionListener listener, View v) {
            if (listener != null) {
                listener.onClickAdd();
            }
        }
    }

    public interface PhotoActionListener {
        void onClickAdd();

        void onClickImage(UploadImage image, int pos);

        void onClickDelete(UploadImage image, int pos);
    }
}
