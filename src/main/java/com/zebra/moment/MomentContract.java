package com.zebra.moment;

import androidx.lifecycle.Lifecycle;

import com.zebra.biz_common.BaseContract;
import com.zebra.common.accost.AccostResultBean;
import com.zebra.common.model.ChatUpConfig;
import com.zebra.common.model.UserInfo;
import com.zebra.moment.model.BannerData;
import com.zebra.moment.model.MomentInfo;

import java.util.List;

public interface MomentContract {
    interface MomentListContract extends BaseContract.PagedContract<MomentInfo> {
        default void onBusinessSuccess(List<MomentInfo> data, List<BannerData> bannerList, List<UserInfo> momentRecommends) {

        }

        default void onBusinessSuccess(AccostResultBean result, long uid) {

        }

        int getPageSize();
    }

    interface LifecycleProvider {
        Lifecycle getLifecycle();
    }

    interface ChatUpConfigListener {
        void onConfigReceived(ChatUpConfig chatUpConfig);

        void onChatUpToggled(boolean accosted);
    }
}
