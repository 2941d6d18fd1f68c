package com.zebra.biz_common.network;

import com.sankuai.waimai.router.annotation.RouterService;

import app.base.BaseApplication;
import channel.ChannelUtils;

/**
 * IInfoConfig from the package: the channel named in the manifest's "CHANNEL" meta-data, else
 * "official".
 */
@RouterService(interfaces = IInfoConfig.class, singleton = true)
public class PackageInfoConfig implements IInfoConfig {
    public static final String DEFAULT_CHANNEL = "official";

    @Override
    public String getPackageChannel() {
        try {
            String channel = ChannelUtils.readChannel(BaseApplication.getInstance());
            return channel == null ? DEFAULT_CHANNEL : channel;
        } catch (Exception e) {
            return DEFAULT_CHANNEL;
        }
    }
}
