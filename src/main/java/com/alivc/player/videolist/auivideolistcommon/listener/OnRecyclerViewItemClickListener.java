package com.alivc.player.videolist.auivideolistcommon.listener;

import com.zebra.common.model.UserInfo;

/** Clicks on a video list row. */
public interface OnRecyclerViewItemClickListener {
    void onItemClick(int position);

    void onChatClick(UserInfo userInfo);
}
