package com.zebra.moment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.adapter.BannerAdapter;
import com.zebra.moment.databinding.ItemBannerBinding;
import com.zebra.moment.model.BannerData;

import androidx.annotation.NonNull;

import app.archive.FrescoImageLoader;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<BannerData, ImageBannerAdapter.BannerViewHolder> {

    public LayoutInflater inflater;

    public ImageBannerAdapter(List<BannerData> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerData data, int position, int size) {
        FrescoImageLoader.forViewWithScale(holder.imageView, ScalingUtils.ScaleType.CENTER_CROP).load(data.imageUrl);

    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new BannerViewHolder(ItemBannerBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setClipToPadding(false);

    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView imageView;

        public BannerViewHolder(@NonNull ItemBannerBinding binding) {
            super(binding.getRoot());
            imageView = binding.bannerIv;
        }
    }
}
