/*
 * Tells DiffUtil how to compare VideoInfo lists: rows are matched by id first, and only matched
 * pairs get a contents check that decides whether the row is rebound.
 */
package com.alivc.player.videolist.auivideolistcommon.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo;

import androidx.annotation.NonNull;

/**
 * @brief RecyclerView list data comparison callback for tracking data changes.
 * 用于跟踪数据变化的回调
 */
public class AUIVideoListDiffCallback extends DiffUtil.ItemCallback<VideoInfo> {

    @Override
    public boolean areItemsTheSame(@NonNull VideoInfo oldItem, @NonNull VideoInfo newItem) {
        // Matching ids mark the same row even when other fields differ.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(@NonNull VideoInfo oldItem, @NonNull VideoInfo newItem) {
        // A false result reports a change, so the row is rebound.
        return oldItem.equals(newItem);
    }
}
