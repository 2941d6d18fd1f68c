/*
 * Declares the view side of the call history screen: a paged view that can also receive loaded
 * records with recommended users, ignored by default.
 */
package com.valvatec.social.history;

import com.valvatec.social.history.model.CallHistory;
import com.zebra.biz_common.BaseContract;
import com.zebra.common.model.UserInfo;
import com.zebra.home.suggest_list.HomeData;

import java.util.List;

public interface HistoryContract {

    interface HistoryView extends BaseContract.PagedContract<HomeData> {
        default void onBusinessSuccess(List<CallHistory> records, List<UserInfo> userRecommend) {

        }
    }
}
