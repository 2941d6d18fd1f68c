package com.zebra.home.model;

import androidx.annotation.Keep;

import com.zebra.common.model.ChatUpConfig;
import com.zebra.home.suggest_list.HomeData;

import java.util.List;

/**
 * 首页返回实体
 */
@Keep
public class HomeResp{
    /**
     * 轰炸时长
     */
    public long boomTime=-1;

    /**
     * 轰炸额外时间
     */
    public long boomMoreSecond=-1;
    /**
     * 搭讪配置
     */
    public ChatUpConfig chatUpConf;

    /**
     * 首页推荐数据
     */
    public List<HomeData> recommend;

    /**
     * 首页BannerList
     */
    public List<BannerData> bannerList;
    /**
     * 搭讪状态
     */
    public int isChatUp;

    /**
     * 上新
     */
    public List<NewOnlineData> newOnlineList;

    /**
     * header
     */
    public HeaderData headerData;
}
