/*
 * Holds process-wide, mutable static settings for seeking and for caching list videos. Any code
 * can read or overwrite them, so a change is seen by every later reader.
 */
package com.alivc.player.videolist.auivideofunctionlist.utils;

public class GlobalSettings {
    /**
     * seek总时长
     */
    public static int DURATION = 5000;


    /**
     * 用于列表视频的缓存
     */

    public static String CACHE_DIR = "";

    /**
     * Switch for the list-video cache. It is on by default.
     */
    public static boolean CACHE_IS_ENABLE = true;

    /**
     * 最大缓存
     */
    public static int CACHE_SIZE = 20480;

    /**
     * 缓存单个文件的最大内存
     */
    public static int CACHE_MEMORY_SIZE = 10;

    /**
     * 缓存在硬盘上的过期时间
     */
    public static int CACHE_EXPIRED_TIME = 30;

    /**
     * 最小剩余的存储空间
     */
    public static int CACHE_FREE_STORAGE_SIZE = 0;
}
