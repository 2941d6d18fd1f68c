package com.alivc.player.videolist.auivideolistcommon.listener;

/** Player events of a video list row. */
public interface PlayerListener {
}
