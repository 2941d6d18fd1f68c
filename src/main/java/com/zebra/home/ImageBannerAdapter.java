/*
 * Binds banner items to image pages for a Banner carousel. onCreateHolder inflates an item layout
 * into a holder that keeps its image view, and onBindView loads the item's image URL into that
 * view. One LayoutInflater is created from the first parent's context and reused for later
 * holders.
 */
package com.zebra.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.adapter.BannerAdapter;
import com.zebra.home.databinding.ItemBannerBinding;
import com.zebra.home.model.BannerData;

import app.archive.FrescoImageLoader;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<BannerData, ImageBannerAdapter.BannerViewHolder> {

    public LayoutInflater inflater;

    public ImageBannerAdapter(List<BannerData> data) {
        super(data);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerData data, int position, int size) {
        // Center-crop fills the view and trims whatever overflows it. The URL is passed unchanged,
        // so an empty or null imageUrl is left to FrescoImageLoader.
        FrescoImageLoader.forViewWithScale(holder.bannerImage, ScalingUtils.ScaleType.CENTER_CROP).load(data.imageUrl);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // attachToParent is false because the RecyclerView attaches item views itself. Passing
        // parent still lets the root's layout params be resolved against it.
        ItemBannerBinding binding = ItemBannerBinding.inflate(inflater, parent, false);
        return new BannerViewHolder(binding);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Lets children draw into the RecyclerView's padding instead of being clipped at its edge.
        recyclerView.setClipToPadding(false);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView bannerImage;

        public BannerViewHolder(@NonNull ItemBannerBinding binding) {
            super(binding.getRoot());
            bannerImage = binding.bannerImage;
        }
    }
}
