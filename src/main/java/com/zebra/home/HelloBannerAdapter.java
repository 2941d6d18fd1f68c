/*
 * Binds a list of NewOnlineData to banner pages, each showing an avatar, name and tip plus either
 * a say-hello button or an already-said icon. Tapping the button passes the bound item to the
 * listener set through setSayHelloListener. That setter must have been called before a button can
 * be tapped, since the click handler calls the listener directly. getDataList returns the
 * adapter's own list, so callers can edit items in place and then notify.
 */
package com.zebra.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.adapter.BannerAdapter;
import com.zebra.home.databinding.ItemHelloBannerBinding;
import com.zebra.home.model.NewOnlineData;

import app.archive.FrescoImageLoader;

import java.util.List;

public class HelloBannerAdapter extends BannerAdapter<NewOnlineData, HelloBannerAdapter.BannerViewHolder> {

    public interface OnSayHelloListener {
        void onSayHello(NewOnlineData data);
    }

    public OnSayHelloListener sayHelloListener;
    public LayoutInflater inflater;

    public HelloBannerAdapter(List<NewOnlineData> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewOnlineData data, int position, int size) {
        // Fresco loads data.avatar into the holder's drawee view.
        FrescoImageLoader.forView(holder.avatar).load(data.avatar);
        holder.nameView.setText(data.name);
        holder.tipView.setText(data.tip);

        // Both branches set both views because holders are recycled, and a page would otherwise
        // keep the previous item's button or icon.
        if (data.isFirstSayHello()) {
            holder.sayHelloButton.setVisibility(View.VISIBLE);
            holder.alreadySaidIcon.setVisibility(View.GONE);
        } else {
            holder.sayHelloButton.setVisibility(View.GONE);
            holder.alreadySaidIcon.setVisibility(View.VISIBLE);
        }

        // A fresh listener on every bind makes the click refer to the item currently bound to this
        // recycled holder.
        holder.sayHelloButton.setOnClickListener(v -> onSayHelloClicked(data, v));

    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for every later
        // page.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ItemHelloBannerBinding binding = ItemHelloBannerBinding.inflate(inflater, parent, false);
        return new BannerViewHolder(binding);
    }

    public void setSayHelloListener(OnSayHelloListener sayHelloListener) {
        this.sayHelloListener = sayHelloListener;
    }

    public List<NewOnlineData> getDataList() {
        // Returns the mDatas reference itself, not a copy, so edits to its items show on the next
        // bind.
        return mDatas;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // With clip-to-padding off, neighbouring pages can draw into the RecyclerView's padding.
        recyclerView.setClipToPadding(false);

    }

    private void onSayHelloClicked(NewOnlineData data, View view) {
        sayHelloListener.onSayHello(data);
    }

    /**
     * Caches the binding's views under role names: ivHello is the already-said icon and ivAccost
     * is the say-hello button.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView avatar;
        public TextView nameView;
        public TextView tipView;
        public ImageView alreadySaidIcon;
        public ImageView sayHelloButton;

        public BannerViewHolder(@NonNull ItemHelloBannerBinding binding) {
            super(binding.getRoot());

            avatar = binding.ivAvatar;
            nameView = binding.tvName;
            tipView = binding.tvTip;
            alreadySaidIcon = binding.ivHello;
            sayHelloButton = binding.ivAccost;
        }
    }
}
