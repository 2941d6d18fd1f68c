// Stand-in for the NetEase YunXin IM UIKit (conversationkit-ui): paging of the conversation list.
package com.netease.yunxin.kit.conversationkit.ui.page.interfaces;

public interface ILoadListener {
    boolean hasMore();

    void loadMore(Object last);
}
