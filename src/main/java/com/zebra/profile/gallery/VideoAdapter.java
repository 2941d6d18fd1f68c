/*
 * Holds profile media for a video list. It inflates one ItemProfileVideoBinding cell per item and,
 * on bind, passes the item and the adapter's current listener to the holder. refresh replaces the
 * data wholesale, getData exposes the live list, and item animations are switched off once the
 * adapter is attached.
 */
package com.zebra.profile.gallery;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zebra.profile.databinding.ItemProfileVideoBinding;
import com.zebra.profile.model.ProfileMedia;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoVH> {

    /**
     * getData hands out this same list, so edits made through it need a notify call before they
     * show.
     */
    public final List<ProfileMedia> items;

    public VideoClickListener listener;

    public VideoAdapter() {
        items = new ArrayList<>();
    }

    public void setListener(VideoClickListener l) {
        listener = l;
    }

    public List<ProfileMedia> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoVH holder, int position) {
        ProfileMedia profileMedia = items.get(position);

        // The listener is passed at bind time, so a listener set later reaches a cell on its next
        // bind.
        holder.bind(profileMedia, listener);
    }

    @NonNull
    @Override
    public VideoVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the cell layout params from the RecyclerView
        // while leaving the attaching to RecyclerView.
        ItemProfileVideoBinding itemBinding = ItemProfileVideoBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VideoVH(itemBinding);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // With no item animator, data changes redraw the list immediately with no animation.
        recyclerView.setItemAnimator(null);
    }

    /**
     * 画廊点击监听器
     */
    public interface VideoClickListener {

        /**
         * 条目点击事件
         */
        void onVideoClick(ProfileMedia data);
    }

    /**
     * A null list leaves the adapter empty. Otherwise the given elements are copied into items
     * before a full redraw.
     */
    public void refresh(List<ProfileMedia> data) {

        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public static class VideoVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ItemProfileVideoBinding binding;

        public VideoVH(@NonNull ItemProfileVideoBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        @Override
        public void onClick(View v) {

        }

        public void bind(ProfileMedia data, VideoClickListener listener) {

            TextUtils.isEmpty(data.videoUrl);

        }

    }
}
