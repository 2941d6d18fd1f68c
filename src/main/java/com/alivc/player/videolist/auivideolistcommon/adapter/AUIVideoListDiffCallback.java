package com.alivc.player.videolist.auivideolistcommon.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo;

import d.o0_2;

/**
 * @brief RecyclerView list data comparison callback for tracking data changes.
 * 用于跟踪数据变化的回调
 */
public class AUIVideoListDiffCallback extends DiffUtil.ItemCallback<VideoInfo> {

    @Override
    public boolean areItemsTheSame(@o0_2 VideoInfo oldItem, @o0_2 VideoInfo newItem) {
        // Two entries are the same item when their ids match; only then does DiffUtil compare
        // contents to decide whether to rebind.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(@o0_2 VideoInfo oldItem, @o0_2 VideoInfo newItem) {
        return oldItem.equals(newItem);
    }
}
