/*
 * Groups app-wide constants: option codes, URI scheme prefixes, regex sources, intent extra keys
 * and a lazily resolved cache directory. All but CacheDirs are compile-time constants; CacheDirs
 * reads BaseApplication when it is first touched.
 */
package app.base;

import android.os.Environment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class Constants {

    public interface AppModule {
    }


    /**
     * SOURCE retention drops the annotation at compile time, while its int constants stay usable
     * as ordinary constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
    public @interface OptionFlag {
        int OPTION_1 = 1;

        int OPTION_2 = 2;

        int OPTION_3 = 3;

        int OPTION_4 = 4;

        int OPTION_5 = 5;

        int OPTION_6 = 6;

        int OPTION_7 = 7;
    }


    public interface UriScheme {
        String FILE_SCHEME = "file://";

        String ASSETS_SCHEME = "assets://";
        String RESOURCE_SCHEME = "android.resource://";

        String HTTP_SCHEME = "http://";
        String HTTPS_SCHEME = "https://";
    }


    /**
     * Its static block runs on first access, so BaseApplication.getApp() must be non-null by then.
     */
    public static class CacheDirs {

        public static String cacheDir;
        public static final String videoDir;

        static {
            // Tries three roots in order: the external cache dir, then a path built under external
            // storage, then the internal cache. Any exception, including one from a null
            // getExternalCacheDir result, falls through to the next root.
            try {
                cacheDir = BaseApplication.getApp().getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    cacheDir = Environment.getExternalStorageDirectory() + "/Android/data/" + BaseApplication.getApp().getPackageName() + "/cache/";
                } catch (Exception e2) {
                    e2.printStackTrace();
                    cacheDir = BaseApplication.getApp().getCacheDir().toString();
                }
            }
            // Computed once here; later assignments to cacheDir do not change videoDir.
            videoDir = cacheDir + "/videos/";
        }
    }


    public interface Durations {
        long DURATION_LONG = 30000L;
        long DURATION_SHORT = 5000L;
    }


    public interface RegexPatterns {
        /**
         * Needs http or https, up to 256 host characters, a dot and a 1 to 6 character suffix,
         * followed by an optional run of URL characters.
         */
        String URL_PATTERN = "(http|https)://[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)";

        String EMAIL_PATTERN = "\\S+?@[^(\\\\p{Punct})]([a-zA-Z0-9]+)\\.[^(\\p{Punct})&&\\S]+[[^(\\\\p{Punct})]([a-zA-Z0-9]+)\\.[^(\\p{Punct})&&\\S]+]*";

        /**
         * The dot before the extension is unescaped, so it matches any character. For example,
         * 12_34abc.jpg matches, with groups 12 and 34.
         */
        String MEDIA_FILE_PATTERN = "(\\d+)_(\\d+)[a-zA-Z_0-9]+.[a-zA-Z]+";
        String MD5_FILE_PATTERN = "[a-zA-Z0-9]{32}.[a-zA-Z]+";

        String IP_ADDRESS_PATTERN = "[0-9]{1,3}+\\.[0-9]{1,3}+\\.[0-9]{1,3}+\\.[0-9]{1,3}+";

        /**
         * Group 1 takes the label after max, such as /mdev. Groups 2 to 4 take the min, avg and
         * max numbers, and group 6 takes an optional fourth number.
         */
        String PING_STATS_PATTERN = ".*min/avg/max(/\\S+).*\\s+(\\d+\\.?\\d+)/(\\d+\\.?\\d+)/(\\d+\\.?\\d+)(/(\\d+\\.?\\d+))?";

        /**
         * Covers U+1F000 to U+1F7FF through two surrogate-pair ranges, plus U+2600 to U+27FF in
         * the basic plane.
         */
        String EMOJI_PATTERN = "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]";
    }

    /**
     * ActivityLauncher writes KEY_FRAGMENT_CLASS, KEY_FRAGMENT_DATA, KEY_FRAGMENT_TAG and
     * KEY_REQUEST into the Intents it builds.
     */
    public interface IntentKeys {
        String KEY_FRAGMENT_CLASS = "fragment_class_key";
        String KEY_FRAGMENT_DATA = "fragment_data_key";
        String KEY_FRAGMENT_TAG = "fragment_tag_key";
        String KEY_RESULT_OK = "result_ok_key";
        String KEY_REQUEST = "request_key";


        String KEY_POSITION_EXTRA = "position_extra_key";

        String KEY_LOCAL_VIDEO_PATH = "local_video_path";

        String KEY_LOCAL_IMAGE_PATH = "local_image_path";

        String KEY_VIDEO_PATH = "video_path";


        String KEY_PRICE = "price_key";
        String KEY_HAS_PAY = "has_pay";
        String KEY_POSITION = "position_key";
        String KEY_EXTRA = "extra_key";

        String KEY_WIDTH_PIXEL = "width_pixel";
        String KEY_HEIGHT_PIXEL = "height_pixel";

        String KEY_PRODUCT_MAP = "product_map";
        String KEY_DEPOSIT_ID = "deposit_id";

        String KEY_DEPOSIT = "deposit_key";

        String KEY_PACK_TYPE = "pack_type";

        String KEY_SELECT_TAB = "select_tab";

        String KEY_URL = "url";

        String KEY_AUTO_FINISH = "auto_finish";
        /**
         * video cover
         */
        String KEY_VIDEO_COVER = "video_cover";

        /**
         * video ratio
         */
        String KEY_VIDEO_RATIO = "video_ratio";

        String KEY_ACTIVITY_LANDSCAPE = "activity_landscape";

        String KEY_HANDLE_BACKPRESS = "activity_handle_backpress";

        String KEY_INTENT_FROM = "intent_from";

        String KEY_STREAM_ID = "intent_stream_id";

        String KEY_IMAGES = "IMAGES";

        String KEY_PASS_THROUGH = "passThrough";
    }

}
