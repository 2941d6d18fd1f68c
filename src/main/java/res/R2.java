/*
 * Holds int constants equal to the generated R ids and layouts, under the same names, in the
 * nested Id and Layout2 holders. Each field is read from R when its holder class is first loaded,
 * so it matches that build's R. A name that is missing from R stops compilation here.
 */
package res;

import com.zebra.hear.R;

/**
 * Resource ids of the home module's layouts, copied from the generated R (ids and layouts).
 */
public final class R2 {
    /**
     * View ids, one field for each R.id entry of the same name, in alphabetical order. An id used
     * through R2 needs a line here and an id of that name in R.
     */
    public static final class Id {
        /**
         * For example, R2.Id.appbar and R.id.appbar hold the same int, so findViewById with either
         * one finds the same view.
         */
        public static final int appbar = R.id.appbar;
        public static final int bannerIv = R.id.bannerIv;
        public static final int bg_quick_video = R.id.bg_quick_video;
        public static final int bg_quick_voice = R.id.bg_quick_voice;
        public static final int cl_exposure_time = R.id.cl_exposure_time;
        public static final int cl_location = R.id.cl_location;
        public static final int container = R.id.container;
        public static final int empty_tv = R.id.empty_tv;
        public static final int empty_view = R.id.empty_view;
        public static final int helloBanner = R.id.helloBanner;
        public static final int homeBanner = R.id.homeBanner;
        public static final int homeIndicator = R.id.homeIndicator;
        public static final int homeVp = R.id.homeVp;
        public static final int iv = R.id.iv;
        public static final int iv_exposure_time_tip = R.id.iv_exposure_time_tip;
        public static final int iv_head = R.id.iv_head;
        public static final int iv_map = R.id.iv_map;
        public static final int iv_quick_video_txt = R.id.iv_quick_video_txt;
        public static final int iv_quick_voice_txt = R.id.iv_quick_voice_txt;
        public static final int iv_video_discount_tip = R.id.iv_video_discount_tip;
        public static final int iv_voice_discount_tip = R.id.iv_voice_discount_tip;
        /**
         * These two names differ only in their Video and Voice suffix, and each one copies its own
         * separate R.id entry.
         */
        public static final int scrollAvatarVideo = R.id.scrollAvatarVideo;
        public static final int scrollAvatarVoice = R.id.scrollAvatarVoice;
        public static final int suggestRv = R.id.suggestRv;
        public static final int swipe_refresh_view = R.id.swipe_refresh_view;
        public static final int tv_accost = R.id.tv_accost;
        public static final int tv_desc = R.id.tv_desc;
        public static final int tv_exposure_time = R.id.tv_exposure_time;
        public static final int tv_exposure_time_tip = R.id.tv_exposure_time_tip;
        public static final int tv_open = R.id.tv_open;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_video_num = R.id.tv_video_num;
        public static final int tv_voice_num = R.id.tv_voice_num;
        public static final int view_wave_120 = R.id.view_wave_120;
        public static final int view_wave_90 = R.id.view_wave_90;
    }

    /**
     * Layout resource ids for inflating. The holder is named Layout2, so callers write
     * R2.Layout2.fragment_home and not R2.Layout.
     */
    public static final class Layout2 {
        public static final int dialog_super_exposure = R.layout.dialog_super_exposure;
        public static final int fragment_home = R.layout.fragment_home;
        public static final int fragment_nearby_list = R.layout.fragment_nearby_list;
        public static final int fragment_suggest_list = R.layout.fragment_suggest_list;
        public static final int item_banner = R.layout.item_banner;
        public static final int item_banner_container = R.layout.item_banner_container;
    }
}
