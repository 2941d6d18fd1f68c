package com.zebra.biz_common.network;

/**
 * Build information looked up through the router: the package channel the app was built for
 * ("lingyu" or another).
 */
public interface IInfoConfig {
    String getPackageChannel();
}
