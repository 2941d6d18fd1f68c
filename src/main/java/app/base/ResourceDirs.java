/*
 * Builds absolute directory paths under the app's internal cache, internal files and external
 * cache locations. Each root is read from BaseApplication the first time it is needed and then
 * kept, so every getter returns a path based on the value seen at that time. No method here
 * creates the directory on disk.
 */
package app.base;

import java.io.File;

public class ResourceDirs {

    public static ResourceDirs instance;
    public String cacheRoot;
    public String externalCacheRoot;
    public String filesRoot;

    public static ResourceDirs getInstance() {
        if (instance == null) {
            synchronized (ResourceDirs.class) {
                if (instance == null) {
                    instance = new ResourceDirs();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the root only while the field is null; after that, the stored path is reused even if
     * the platform would now return a different one.
     */
    public final void ensureCacheRoot() {
        if (cacheRoot == null) {
            cacheRoot = BaseApplication.getApp().getCacheDir().getAbsolutePath();
        }
    }

    public final void ensureExternalCacheRoot() {
        if (externalCacheRoot == null) {
            externalCacheRoot = BaseApplication.getApp().getExternalCacheDir().getAbsolutePath();
        }
    }

    public final void ensureFilesRoot() {
        if (filesRoot == null) {
            filesRoot = BaseApplication.getApp().getFilesDir().getAbsolutePath();
        }
    }

    /**
     * Wraps the name in File.separator on both sides; with a cache root of /c, getCacheSubDir("a")
     * gives /c/a/.
     */
    public String getCacheSubDir(String subDirName) {
        ensureCacheRoot();
        return cacheRoot + File.separator + subDirName + File.separator;
    }

    public String getFilesSubDir(String subDirName) {
        ensureFilesRoot();
        return filesRoot + File.separator + subDirName + File.separator;
    }

    /**
     * Fixed sub-directories are joined with a literal slash and, like the generic getters, always
     * end in a slash.
     */
    public String getSkinDir() {
        ensureCacheRoot();
        return cacheRoot + "/skin/";
    }

    public String getBundleDir() {
        ensureFilesRoot();
        return filesRoot + "/bundle/";
    }

    public String getPreloadWebpDir() {
        ensureCacheRoot();
        return cacheRoot + "/preload_webp/";
    }

    public String getFontDir() {
        ensureCacheRoot();
        return cacheRoot + "/font/";
    }

    public String getOperateDir() {
        ensureCacheRoot();
        return cacheRoot + "/operate/";
    }

    public String getHomeCocosWebDir() {
        ensureFilesRoot();
        return filesRoot + "/home_cocos_web/";
    }

    public String getCocosWebCacheDir() {
        ensureCacheRoot();
        return cacheRoot + "/cocos_web/";
    }

    /**
     * Resolves through the parent of the external cache dir rather than externalCacheRoot. For an
     * external cache at /x/cache, getExternalSubDir("k") gives /x/k/.
     */
    public String getExternalSubDir(String subDirName) {
        ensureExternalCacheRoot();
        String parentExternalCachePath = BaseApplication.getApp().getExternalCacheDir().getParent();
        return parentExternalCachePath + File.separator + subDirName + File.separator;
    }

    public String getCocosWebFilesDir() {
        ensureFilesRoot();
        return filesRoot + "/cocos_web/";
    }

    public interface ResourceNames {
        String POKE_RES_DIR = "poke_res";
        String NEW_COMER_RES_DIR = "new_comer_res";
        String GIFT_RES_DIR = "gift_res";
        String ME_PET_RES_DIR = "me_pet_res";
        //卡拉ok
        String KARAOKE_RES_DIR = "karaoke_res";
    }

    /**
     * This directory sits beside the external cache dir, while getGiftResDir sits under the
     * internal files root.
     */
    public String getKaraokeResDir() {
        return getExternalSubDir(ResourceNames.KARAOKE_RES_DIR);
    }

    public String getGiftResDir() {
        return getFilesSubDir(ResourceNames.GIFT_RES_DIR);
    }
}
