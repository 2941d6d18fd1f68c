/*
 * Gathers the moment screens' resource ids under short holder classes, so that code outside the
 * app module can reach them without importing R. Each field copies the R field of the same name
 * from com.zebra.hear.R, so all these ids come from one shared resource table. Renaming or
 * deleting a resource in XML breaks the build here, and the matching field has to be renamed too.
 */
package app.moment;

import com.zebra.hear.R;

/**
 * Resource ids of the moment screens, one nested holder per kind: the ids and layouts that the
 * moment bindings and screens look up, each the value aapt gave the resource of that name.
 */
public final class MomentResources {

    /**
     * A general-purpose holder with the one id that is also exposed in MomentId.
     */
    public static final class Id {
        /**
         * The same value as MomentId.fragmentContainer, so code may look it up through either
         * holder.
         */
        public static final int fragmentContainer = R.id.fragmentContainer;
    }

    /**
     * View ids used by the moment bindings: list rows, detail, publish, comment, report and upload
     * views. Field names are kept exactly as in R, including mixed snake and camel case, so a
     * lookup by resource name matches the field name.
     */
    public static final class MomentId {
        public static final int backBtn = R.id.backBtn;
        public static final int barrier_bottom = R.id.barrier_bottom;
        public static final int closeBtn = R.id.closeBtn;
        public static final int container_bottom = R.id.container_bottom;
        public static final int empty_tv = R.id.empty_tv;
        public static final int empty_view = R.id.empty_view;
        public static final int et_comment = R.id.et_comment;
        public static final int et_content = R.id.et_content;
        /**
         * Also exposed as Id.fragmentContainer; both fields read the same R entry.
         */
        public static final int fragmentContainer = R.id.fragmentContainer;
        public static final int genderAgeBadge = R.id.genderAgeBadge;
        public static final int group_location = R.id.group_location;
        public static final int group_video = R.id.group_video;
        public static final int itemCover = R.id.itemCover;
        public static final int itemHeartButton = R.id.itemHeartButton;
        public static final int itemOnline = R.id.itemOnline;
        public static final int itemTime = R.id.itemTime;
        public static final int itemUserName = R.id.itemUserName;
        public static final int iv_avatar = R.id.iv_avatar;
        public static final int iv_comment = R.id.iv_comment;
        public static final int iv_del = R.id.iv_del;
        public static final int iv_like = R.id.iv_like;
        public static final int iv_more = R.id.iv_more;
        public static final int iv_video = R.id.iv_video;
        public static final int iv_video_bg = R.id.iv_video_bg;
        public static final int iv_video_del = R.id.iv_video_del;
        public static final int iv_video_play = R.id.iv_video_play;
        public static final int iv_viewer = R.id.iv_viewer;
        public static final int line_bottom = R.id.line_bottom;
        public static final int recyclerView = R.id.recyclerView;
        public static final int reportCommit = R.id.reportCommit;
        public static final int reportReasonRv = R.id.reportReasonRv;
        public static final int reportTitle = R.id.reportTitle;
        public static final int rl_top = R.id.rl_top;
        public static final int rv_photo = R.id.rv_photo;
        public static final int scrollView = R.id.scrollView;
        /**
         * Names the swipe-to-refresh container of the list screens.
         */
        public static final int swipe_refresh_view = R.id.swipe_refresh_view;
        public static final int titleTv = R.id.titleTv;
        public static final int topSpace = R.id.topSpace;
        public static final int tv_alert = R.id.tv_alert;
        public static final int tv_comment = R.id.tv_comment;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_count = R.id.tv_count;
        public static final int tv_fold = R.id.tv_fold;
        public static final int tv_hello = R.id.tv_hello;
        public static final int tv_label = R.id.tv_label;
        public static final int tv_like = R.id.tv_like;
        public static final int tv_location = R.id.tv_location;
        public static final int tv_location_split = R.id.tv_location_split;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_publish = R.id.tv_publish;
        public static final int tv_send = R.id.tv_send;
        public static final int tv_tip = R.id.tv_tip;
        public static final int tv_viewer = R.id.tv_viewer;
        public static final int tv_viewer_split = R.id.tv_viewer_split;
        /**
         * The upload ids cover, image and state belong together; they follow the upload item
         * layout listed below.
         */
        public static final int uploadCover = R.id.uploadCover;
        public static final int uploadIv = R.id.uploadIv;
        public static final int uploadState = R.id.uploadState;
        public static final int verifyBadgeNamed = R.id.verifyBadgeNamed;
        public static final int view_images = R.id.view_images;
    }

    /**
     * Layout ids. The activity_ names are the content views of the screens, and the item_ names
     * are the layouts of individual rows.
     */
    public static final class MomentLayout {
        public static final int activity_moment_detail = R.layout.activity_moment_detail;
        public static final int activity_moment_list = R.layout.activity_moment_list;
        public static final int activity_moment_msg = R.layout.activity_moment_msg;
        public static final int activity_moment_publish = R.layout.activity_moment_publish;
        public static final int activity_report_moment = R.layout.activity_report_moment;
        /**
         * The greeting banner row is listed with the moment layouts, so that moment code can
         * inflate it through this holder.
         */
        public static final int item_hello_banner = R.layout.item_hello_banner;
        public static final int item_moment_list = R.layout.item_moment_list;
        public static final int item_moment_upload = R.layout.item_moment_upload;
    }
}
