/*
 * Lays out up to MAX_IMAGES upload tiles, each a square of the same size, followed by one add tile
 * whenever there are fewer than MAX_IMAGES images. The item count and view types are worked out
 * from images.size(). imageCount is cached in getItemCount and read by getItemViewType, so that is
 * the order the two must run in. Image tiles show either a remote URL or a local URI. A delete
 * icon appears only in the normal state; in other states a cover and a status label are shown
 * instead. Clicks on an image, its delete icon or the add tile go to the UploadActionListener that
 * was set when the holder was created.
 */
package com.zebra.profile.custom_msg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.archive.FrescoImageLoader;
import app.res.AppResources;
import app.util.DisplayUtil;
import app.util.DrawableUtils;

import com.facebook.drawee.drawable.ScalingUtils;
import com.zebra.common.model.UploadImage;
import com.zebra.profile.databinding.ItemCustomImgBinding;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class UploadCustomImgAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * With fewer images than this there is one extra, trailing add tile; at this count the add
     * tile is dropped.
     */
    public static final int MAX_IMAGES = 6;

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_ADD = 2;
    /**
     * Positions 0 to size-1 are images, and the add tile, when present, sits at position size.
     */
    public final ArrayList<UploadImage> images = new ArrayList<>();

    /**
     * Passed to holders in onCreateViewHolder, so it must be set before the grid is first laid
     * out.
     */
    public UploadActionListener listener;
    /**
     * Cache of images.size() refreshed by getItemCount, used by getItemViewType to tell image
     * positions from the add tile.
     */
    public int imageCount;
    public final int itemMargin;
    public final int itemSize;

    public UploadCustomImgAdapter(){
        // The tile side is a third of the shorter screen side less 24dp, minus one 8dp margin. For
        // example, on a 1080px-wide screen where 1dp is 3px: (1080 - 72) / 3 - 24 = 312px.
        int padding = DisplayUtil.dpToPxRounded(24.0F);
        int maxWidth = DisplayUtil.getScreenMinSide() - padding;
        itemMargin = DisplayUtil.dpToPxRounded(8.0F);
        itemSize = maxWidth / 3 - itemMargin;
    }
    public void addImage(UploadImage image){
        final int index = images.size();

        images.add(image);

        // Reaching six images turns the add tile at position 5 into an image, so that position is
        // changed rather than inserted. The item count stays at six.
        if(images.size() == MAX_IMAGES){
            notifyItemChanged(MAX_IMAGES - 1);
        } else{
            // Below six, the new image takes the add tile's old position and the add tile moves
            // one step on, which appears as an insertion at the new image's index.
            notifyItemInserted(index);
        }

    }

    public void setImages(List<UploadImage> images) {
        this.images.clear();
        this.images.addAll(images);
        this.notifyDataSetChanged();
    }

    public void removeImage(int index){
        // Out-of-range indexes are ignored.
        if(index >= 0 && images.size() > index){
            final boolean wasFull = images.size() == MAX_IMAGES;
            images.remove(index);

            notifyItemRemoved(index);
            // Dropping below six images brings the add tile back at the end.
            if(wasFull){
                // For example, removing one of six images leaves five images plus the add tile,
                // still six items, so the tile is inserted at position 5.
                notifyItemInserted(MAX_IMAGES - 1);
            }
        }

    }

    public int getImageCount() {
        return images == null ? 0 : images.size();
    }
    /**
     * An out-of-range index is caught and logged, and null is returned.
     */
    public UploadImage getImage(int index){
        try {
            return images.get(index);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void setListener(UploadActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        imageCount = images.size();
        if(imageCount < MAX_IMAGES){
            // For example, 3 images give 4 items, while 6 images give exactly 6.
            return imageCount + 1;
        }

        return imageCount;
    }

    @Override
    public int getItemViewType(int position) {
        if(position < imageCount){
            return TYPE_IMAGE;
        }

        return TYPE_ADD;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add tile needs no binding; its image and click handler are set when it is created.
        if(holder.getItemViewType() == TYPE_IMAGE){
            ImageVH viewHolder = (ImageVH) holder;
            UploadImage image = images.get(position);
            viewHolder.bind(image);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_IMAGE){
            ItemCustomImgBinding binding = ItemCustomImgBinding.inflate(LayoutInflater.from(parent.getContext()));
            View root = binding.getRoot();
            // Both tile types get the same square size and top and left margins, so they line up
            // in the grid.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemSize, itemSize);
            layoutParams.topMargin = itemMargin;
            layoutParams.leftMargin = itemMargin;
            root.setLayoutParams(layoutParams);
            return new ImageVH(binding, listener);
        }

        ImageView imageView = new ImageView(parent.getContext());
        imageView.setImageResource(AppResources.Drawable2.add_pic_moment);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemSize, itemSize);
        layoutParams.topMargin = itemMargin;
        layoutParams.leftMargin = itemMargin;
        imageView.setLayoutParams(layoutParams);
        return new AddVH(imageView, listener);
    }

    public static class ImageVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ItemCustomImgBinding binding;
        public final UploadActionListener listener;
        public UploadImage image;

        public ImageVH(@NonNull ItemCustomImgBinding binding, UploadActionListener listener) {
            super(binding.getRoot());
            this.listener = listener;
            // A translucent rounded overlay, shown in bind for any state other than normal.
            binding.uploadCover.setBackground(DrawableUtils.createRoundRectShape(0x99000000,
                    DisplayUtil.dpToPxRounded(8.0F))
            );

            this.binding = binding;

            itemView.setOnClickListener(this);

            binding.ivDelete.setOnClickListener(v -> {
                onDeleteClick(v);
            });

        }

        private void onDeleteClick(View v) {
            if(listener != null){
                // The absolute position is reported, and it can be NO_POSITION while the row is
                // being removed.
                listener.onClickDelete(image, getAbsoluteAdapterPosition());
            }
        }

        public void bind(UploadImage image) {
            this.image = image;
            // A remote URL takes priority over a local URI when both are set.
            if(image.url != null){
                FrescoImageLoader.forViewWithScale(binding.uploadIv, ScalingUtils.ScaleType.CENTER_CROP)
                        .placeholder(AppResources.Drawable2.default_user_cover)
                        .loadUrl(image.getUrl());
            } else if (image.uri != null) {
                FrescoImageLoader.forViewWithScale(binding.uploadIv, ScalingUtils.ScaleType.CENTER_CROP)
                        .placeholder(AppResources.Drawable2.default_user_cover)
                        .loadUri(image.uri);
            }

            // Images that are not in the normal state hide the delete icon and show the cover and
            // status label instead.
            binding.ivDelete.setVisibility(image.state == UploadImage.STATE_NORMAL ?
                    View.VISIBLE : View.GONE);

            binding.uploadCover.setVisibility(image.state == UploadImage.STATE_NORMAL ?
                    View.GONE : View.VISIBLE);
            binding.uploadState.setVisibility(image.state == UploadImage.STATE_NORMAL ?
                    View.GONE : View.VISIBLE);

            // Only the reviewing, rejected and uploading states set label text.
            if(image.state == UploadImage.STATE_REVIEWING){
                binding.uploadState.setText("审核中");
            } else if (image.state == UploadImage.STATE_REJECTED) {
                binding.uploadState.setText("未通过");
            }else if (image.state == UploadImage.STATE_UPLOADING) {
                binding.uploadState.setText("上传中");
            }
        }

        @Override
        public void onClick(View v) {
            if(listener != null){
                listener.onClickImage(image, getAbsoluteAdapterPosition());
            }
        }
    }

    public static class AddVH extends RecyclerView.ViewHolder{
        public AddVH(@NonNull View itemView, UploadActionListener listener) {
            super(itemView);
            // Every click on the add tile is forwarded, and the tile holds no state of its own.
            itemView.setOnClickListener(v -> notifyAddClick(listener, v));
        }

        public static void notifyAddClick(UploadActionListener listener, View v) {
            if(listener != null){
                listener.onClickAdd();
            }
        }
    }

    public interface UploadActionListener{
        void onClickImage(UploadImage image, int position);

        void onClickAdd();

        void onClickDelete(UploadImage image, int position);
    }
}
