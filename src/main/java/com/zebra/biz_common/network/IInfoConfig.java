package com.zebra.biz_common.network;

/**
 * Facts about the installed package that requests and channel checks need.
 */
public interface IInfoConfig {
    /** The distribution channel the package was built for. */
    String getPackageChannel();
}
