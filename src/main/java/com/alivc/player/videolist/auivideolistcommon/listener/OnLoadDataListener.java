package com.alivc.player.videolist.auivideolistcommon.listener;

/**
 * Pull-to-refresh and load-more requests from the video list view.
 */
public interface OnLoadDataListener {
    void onRefresh();

    void onLoadMore();
}
