package com.zebra.home.suggest_list;

import androidx.annotation.Keep;

import com.zebra.common.model.UserInfo;
import com.zebra.home.model.BannerData;

import java.util.List;

/**
 * 首页请求接口的数据
 */
@Keep
public class HomeData extends UserInfo {

    /**
     * Banner数据
     */
    public List<BannerData> bannerData;

}
