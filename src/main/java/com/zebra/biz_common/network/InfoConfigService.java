package com.zebra.biz_common.network;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterService;

import app.net.AppConfig;

/**
 * The package channel is the app channel the requests carry (AppConfig.getAppChannel).
 */
@RouterService(interfaces = IInfoConfig.class, singleton = true)
public class InfoConfigService implements IInfoConfig {
    @Override
    public String getPackageChannel() {
        return Router.getService(AppConfig.class).getAppChannel();
    }
}
