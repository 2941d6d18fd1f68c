/*
 * Builds one shared Fresco ImagePipelineConfig and caches it in a static field. createConfig does
 * its work only while that field is null. It wraps an OkHttp-based network fetcher, assigns a
 * fresh static list of memory trimmables, then lets configureBuilder apply downsampling, RGB_565
 * bitmaps, the memory cache limits from MemoryCacheParamsSupplier, the disk cache sizes from
 * CacheSizes, and a registry that records trimmables into that list. Later calls return the cached
 * config and ignore their arguments. getMemoryTrimmables and getMemoryTrimmableList return the
 * same list, which is null until the first createConfig call.
 */
package app.image;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;
import com.facebook.imagepipeline.cache.DefaultBitmapMemoryCacheParamsSupplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.debug.CloseableReferenceLeakTracker;
import com.facebook.imagepipeline.debug.NoOpCloseableReferenceLeakTracker;
import com.facebook.imagepipeline.producers.NetworkFetcher;

import app.http.OkHttpProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * 图片缓存策略
 */
public class ImageCacheConfig {

    /**
     * 磁盘缓存的默认文件夹名称
     */
    public static final String DISK_CACHE_DIR_NAME = "imagepipeline_cache";

    /**
     * Holds the config built by the first createConfig call; once it is non-null, later calls skip
     * building.
     */
    public static ImagePipelineConfig config;
    /**
     * The registry installed in configureBuilder adds to and removes from this list. createConfig
     * assigns a fresh list before configureBuilder runs.
     */
    public static List<MemoryTrimmable> memoryTrimmables;

    public static List<MemoryTrimmable> getMemoryTrimmables() {
        return memoryTrimmables;
    }

    /**
     * Applies the decoding, bitmap, memory cache and disk cache settings to the given builder. A
     * caller that reaches this directly, not through createConfig, must have assigned
     * memoryTrimmables first, because the registry adds to and removes from that static list.
     */
    public static void configureBuilder(ImagePipelineConfig.Builder builder,
                                        Context context) {
        final ActivityManager activityManager =
                (ActivityManager) context.getSystemService(
                        Context.ACTIVITY_SERVICE);
        // Supplies bitmap memory cache limits scaled by the device memory class; see
        // MemoryCacheParamsSupplier.get.
        final ImageCacheConfig.MemoryCacheParamsSupplier
                memoryCacheParamsSupplier =
                new ImageCacheConfig.MemoryCacheParamsSupplier(
                        activityManager);

        // RGB_565 uses two bytes per pixel instead of four for ARGB_8888, which halves decoded
        // bitmap memory. The disk cache lives in the app cache directory under
        // DISK_CACHE_DIR_NAME. It is capped at 80 MB, or 50 MB when disk space is low and 20 MB
        // when it is very low.
        builder
                // 是否缩小图片
                .setDownsampleEnabled(true)
                // 网络图片是否需要旋转
                .setResizeAndRotateEnabledForNetwork(true)
                // 设置 bitmap 格式
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setBitmapMemoryCacheParamsSupplier(memoryCacheParamsSupplier)
                // 主磁盘缓存配置
                .setMainDiskCacheConfig(
                    DiskCacheConfig.newBuilder(context)
                            .setBaseDirectoryPath(
                                context.getApplicationContext().getCacheDir())
                            .setBaseDirectoryName(DISK_CACHE_DIR_NAME)
                            .setMaxCacheSize(CacheSizes.MAX_CACHE_SIZE)
                            .setMaxCacheSizeOnLowDiskSpace(
                                CacheSizes.LOW_DISK_SPACE_CACHE_SIZE)
                            .setMaxCacheSizeOnVeryLowDiskSpace(
                                CacheSizes.VERY_LOW_DISK_SPACE_CACHE_SIZE)
                            .build()
                            )
                // 记录可回收内存的对象
                .setMemoryTrimmableRegistry(
                        new MemoryTrimmableRegistry() {

					// Each registration is appended, so an object registered twice appears twice
					// in the list.
					@Override
					public void registerMemoryTrimmable(MemoryTrimmable memoryTrimmable) {
						getMemoryTrimmables().add(memoryTrimmable);
					}

					@Override
					public void unregisterMemoryTrimmable(MemoryTrimmable memoryTrimmable) {
						// ArrayList.remove drops only the first matching entry, so a trimmable
						// registered twice needs two unregister calls.
						getMemoryTrimmables().remove(memoryTrimmable);
					}
				});
    }


    public static List<MemoryTrimmable> getMemoryTrimmableList() {
        return memoryTrimmables;
    }


    /**
     * Uses a leak tracker that records nothing; if a config already exists, that config is
     * returned unchanged.
     */
    public static ImagePipelineConfig getConfig(Context context) {
        return createConfig(context,
                new NoOpCloseableReferenceLeakTracker());
    }

    /**
     * 创建图片缓存策略配置
     */
    public static ImagePipelineConfig createConfig(
            Context context, CloseableReferenceLeakTracker leakTracker) {
        // Lazy one-time setup: context and leakTracker only take effect on the first call that
        // finds config null.
        if (config == null) {
            // OkHttpClient
            OkHttpClient okHttpClient = OkHttpProvider.newBuilder().build();
            // Delegates fetching to OkHttpNetworkFetcher but passes it a wrapping callback, so
            // cancellation, failure and response are forwarded only when the caller's callback is
            // non-null.
            NetworkFetcher<?> networkFetcher =
                    new OkHttpNetworkFetcher(okHttpClient) {
                        @Override
                        public void fetch(OkHttpNetworkFetchState fetchState,
                                          final NetworkFetcher.Callback callback) {
                            super.fetch(fetchState,
                                    new NetworkFetcher.Callback() {
                                        @Override
                                        public void onCancellation() {
                                            if (callback != null) {
                                                callback.onCancellation();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable throwable) {
                                            if (callback != null) {
                                                callback.onFailure(throwable);
                                            }
                                        }

                                        @Override
                                        public void onResponse(InputStream inputStream,
                                                               int i)
                                                throws IOException {
                                            if (callback != null) {
                                                callback.onResponse(
                                                        inputStream, i);
                                            }
                                        }
                                    });
                        }
                    };

            ImagePipelineConfig.Builder builder =
                    ImagePipelineConfig.newBuilder(context)
                            // 设置加载图片的方式
                            .setNetworkFetcher(networkFetcher);

            // Must come before configureBuilder, so that the trimmable registry it installs has a
            // list to add to.
            memoryTrimmables = new ArrayList<>();
            configureBuilder(builder, context);
            builder.setCloseableReferenceLeakTracker(leakTracker);
            // Cached here; every later call returns this same instance.
            config = builder.build();
        }

        return config;
    }

    /**
     * Binary byte units: KB = 1024, MB = 1024 × 1024 = 1,048,576, and GB = 1024 × MB =
     * 1,073,741,824, which still fits in an int.
     */
    public class SizeUnits {
        // 1 KB
        public static final int KB = 1024;
        // 1 MB
        public static final int MB = KB * KB;
        // 1 GB
        public static final int GB = KB * MB;
    }

    /**
     * Byte limits for the main disk cache under normal, low and very low disk space, plus sizes
     * derived from the heap.
     */
    public static class CacheSizes {
        // 80 MB
        public static final int MAX_CACHE_SIZE = (80 * SizeUnits.MB);

        // 5 MB
        public static final int SMALL_CACHE_SIZE = 5 * SizeUnits.MB;
        // 50 MB
        public static final int LOW_DISK_SPACE_CACHE_SIZE =
                50 * SizeUnits.MB;
        // 20 MB
        public static final int VERY_LOW_DISK_SPACE_CACHE_SIZE =
                20 * SizeUnits.MB;

        /**
         * The maximum heap reported by the runtime, cast to int. MEMORY_CACHE_SIZE takes a
         * fifteenth of it; for example, a 256 MB heap gives about 17 MB.
         */
        public static final int MAX_HEAP_SIZE =
                (int) Runtime.getRuntime().maxMemory();
        public static final int MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 15;
    }

    /**
     * Replaces the default bitmap memory cache parameters with a size chosen from the device
     * memory class and fixed entry limits.
     */
    public static class MemoryCacheParamsSupplier
            extends DefaultBitmapMemoryCacheParamsSupplier {
        /**
         * Fixed limits: at most 56 cached bitmaps, an eviction queue of at most 5 MB or 5 entries,
         * and at most 10 MB for a single entry.
         */
        public static final int MAX_CACHE_ENTRIES = 56;
        public static final int MAX_EVICTION_QUEUE_SIZE =
                5 * SizeUnits.KB * SizeUnits.KB;
        public static final int MAX_EVICTION_QUEUE_ENTRIES = 5;
        public static final int MAX_CACHE_ENTRY_SIZE =
                10 * SizeUnits.KB * SizeUnits.KB;
        public final ActivityManager activityManager;

        public MemoryCacheParamsSupplier(ActivityManager activityManager) {
            super(activityManager);
            this.activityManager = activityManager;
        }

        /**
         * Maps the memory class, given in MB, to a cache size. Below 32 MB it returns 4 MB, below
         * 64 MB it returns 6 MB, and otherwise it returns a quarter. For example, class 48 gives 6
         * MB and class 256 gives 64 MB.
         */
        public final int getMaxCacheSize() {
            final int maxMemory =
                    Math.min((activityManager.getMemoryClass() * SizeUnits.MB),
                            Integer.MAX_VALUE);
            if (maxMemory < 32 * SizeUnits.MB) {
                return 4 * SizeUnits.MB;
            } else if (maxMemory < 64 * SizeUnits.MB) {
                return 6 * SizeUnits.MB;
            } else {
                // maxMemory 值的 1/4
                return maxMemory / 4;
            }
        }

        /**
         * Fresco calls this to read its limits, and the size is recomputed on each call. The
         * arguments are, in order: max cache size, max entries, eviction queue size, eviction
         * queue entries and max entry size.
         */
        @Override
        public MemoryCacheParams get() {
            return new MemoryCacheParams(
                    getMaxCacheSize(),
                    MAX_CACHE_ENTRIES,
                    MAX_EVICTION_QUEUE_SIZE,
                    MAX_EVICTION_QUEUE_ENTRIES,
                    MAX_CACHE_ENTRY_SIZE);
        }
    }
}
