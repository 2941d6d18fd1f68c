package com.alivc.player.videolist.auivideolistcommon;

/** The kinds of rows a video list shows. */
public enum AUIVideoListViewType {
    FUNCTION_LIST {
        @Override
        public int getViewType() {
            return 0;
        }
    };

    public abstract int getViewType();
}
