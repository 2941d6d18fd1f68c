/*
 * Adapter for the banner that inflates one binding-based page per holder and loads its image with
 * FrescoImageLoader. The inflater is created from the first parent's context and reused after
 * that. An item whose isAccost is true loads its local image resource, and any other item loads
 * from its image URL.
 */
package com.zebra.common.accost;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.adapter.BannerAdapter;
import com.zebra.common.databinding.ItemActivityBannerBinding;

import androidx.annotation.NonNull;

import app.archive.FrescoImageLoader;

import java.util.List;

public class ActivityBannerAdapter extends BannerAdapter<ActivityBannerBean, ActivityBannerAdapter.BannerViewHolder> {

    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView image;

        /**
         * Keeps the drawee from the binding so that onBindView can load into it.
         */
        public BannerViewHolder(@NonNull ItemActivityBannerBinding binding) {
            super(binding.getRoot());
            image = binding.bannerIv;
        }
    }

    public LayoutInflater inflater;

    public ActivityBannerAdapter(List<ActivityBannerBean> list) {
        super(list);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new BannerViewHolder(ItemActivityBannerBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, ActivityBannerBean data, int position, int size) {
        if (data.isAccost()) {
            FrescoImageLoader.forView(holder.image).loadResource(data.getImgRes());
        } else {
            FrescoImageLoader.forView(holder.image).loadUrl(data.getImage());
        }
    }

    /**
     * Turning off clip-to-padding lets pages draw into the RecyclerView's padding instead of being
     * cut at its edge.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setClipToPadding(false);
    }
}
