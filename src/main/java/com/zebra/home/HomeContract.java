/*
 * Declares the callback interfaces that home screens implement: a paged list view that also
 * receives business results, a chat-up toggle with its config, a carrier for refresh results, and
 * access to a Lifecycle. The HomeListView methods that have a body are empty defaults, so an
 * implementer overrides only the results it handles.
 */
package com.zebra.home;

import androidx.lifecycle.Lifecycle;

import com.zebra.biz_common.BaseContract;
import com.zebra.common.accost.AccostResultBean;
import com.zebra.common.model.ChatUpConfig;
import com.zebra.home.model.BannerData;
import com.zebra.home.model.HeaderData;
import com.zebra.home.model.NewOnlineData;
import com.zebra.home.suggest_list.HomeData;

import java.util.List;

public interface HomeContract {

    interface HomeListView extends BaseContract.PagedContract<HomeData> {

        /**
         * The number of items the view asks for in each page.
         */
        int getPageSize();

        /**
         * An empty default, so a view that shows no banners, header or new online list can ignore
         * this result. addedCount is passed separately from listData's size.
         */
        default void onBusinessSuccess(
                List<HomeData> listData,
                int addedCount,
                List<BannerData> bannerData,
                HeaderData headerData,
                List<NewOnlineData> newOnlineData,
                long boomTime,
                long boomMoreSecond
        ) {
        }

        default void onBusinessSuccess(AccostResultBean data) {
        }
    }

    interface ChatUpCallback {
        void setChatUpVisible(boolean visible);

        void applyChatUpConfig(ChatUpConfig config);
    }

    /**
     * Delivers a refresh result: header, new online list, boom time and exposure time.
     */
    interface HomeRefreshCallback {
        void onRefreshSuccess(
                com.zebra.home.model.HeaderData headerData,
                List<com.zebra.home.model.NewOnlineData> newOnlineList,
                long boomTime,
                long exposureTime
        );
    }

    interface HasLifecycle {
        Lifecycle getLifecycle();
    }
}
