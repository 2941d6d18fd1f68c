/*
 * Gathers resource identifiers for the IM module into one holder of nested groups: view ids,
 * dimensions, drawables, layouts and a second drawable group. Each field in the first four groups
 * copies its generated R constant once, when that nested class is first initialized, so callers
 * can name resources through these groups instead of through R. The last group holds plain integer
 * literals instead. There are no methods and no mutable state; every member is a static final int.
 */
package com.solrodex.im;

/**
 * Serves only as a namespace for the nested groups below; it declares no instance fields or
 * methods, and all lookups go through the static nested classes.
 */
public final class AppResources {
    /**
     * View ids copied from R.id, for view lookups and view-binding fields in this module's
     * layouts. Each field names its R.id entry directly, so renaming an id in XML means changing
     * the matching line here as well, or the build fails on the missing R field.
     */
    public static final class Id {
        /**
         * Field names keep the XML spelling exactly, camel case or snake case as the layout uses
         * it, so one search finds a name both here and in the layout files.
         */
        public static final int changeBtn                   = R.id.changeBtn;
        public static final int iv_corner                   = R.id.iv_corner;
        public static final int filterAll                   = R.id.filterAll;
        public static final int filterClean                 = R.id.filterClean;
        public static final int filterFriend                = R.id.filterFriend;
        public static final int filterSpace                 = R.id.filterSpace;
        public static final int filterGroup                 = R.id.filterGroup;
        public static final int filterFollowed              = R.id.filterFollowed;
        public static final int imIndicator                 = R.id.imIndicator;
        public static final int imVp                        = R.id.imVp;
        public static final int imPushPermissionAlertIv     = R.id.imPushPermissionAlertIv;
        public static final int imPushPermissionAlertClose  = R.id.imPushPermissionAlertClose;
        public static final int imPushPermissionAlertBg     = R.id.imPushPermissionAlertBg;
        public static final int imPushPermissionAlertTv     = R.id.imPushPermissionAlertTv;
        public static final int imPushPermissionAlertBtn    = R.id.imPushPermissionAlertBtn;
        public static final int imPushPermissionGroup       = R.id.imPushPermissionGroup;
        public static final int messageText                 = R.id.messageText;
        public static final int rv                          = R.id.rv;
        public static final int profileLocation             = R.id.profileLocation;
        public static final int userCardSignature           = R.id.userCardSignature;
        public static final int userCardTagFlow             = R.id.userCardTagFlow;
        public static final int userCardPicRv               = R.id.userCardPicRv;
        public static final int userCardPortrait            = R.id.userCardPortrait;
        public static final int picIv                       = R.id.picIv;
        public static final int picMoreCover                = R.id.picMoreCover;
        public static final int iv_cur                      = R.id.iv_cur;
        public static final int iv_left                     = R.id.iv_left;
        public static final int iv_top                      = R.id.iv_top;
        public static final int iv_right                    = R.id.iv_right;
        public static final int userCardSpace               = R.id.userCardSpace;
        public static final int ll_action                   = R.id.ll_action;
        public static final int barrier_end                 = R.id.barrier_end;
        public static final int tv_name                     = R.id.tv_name;
        public static final int tv_gender_age               = R.id.tv_gender_age;
        public static final int view_top_bg                 = R.id.view_top_bg;
        public static final int iv_lock                     = R.id.iv_lock;
        public static final int tv_height_weight            = R.id.tv_height_weight;
        public static final int view_height_weight_dot      = R.id.view_height_weight_dot;
        public static final int tv_job                      = R.id.tv_job;
        public static final int view_job_dot                = R.id.view_job_dot;
        public static final int userCardBarrier             = R.id.userCardBarrier;
        public static final int iv_profile_location         = R.id.iv_profile_location;
        public static final int view_position               = R.id.view_position;
        public static final int iv_profile_gallery          = R.id.iv_profile_gallery;
        public static final int iv_profile_user             = R.id.iv_profile_user;
        public static final int tv_online_status            = R.id.tv_online_status;
        public static final int cl_avatar                   = R.id.cl_avatar;
        public static final int iv_avatar                   = R.id.iv_avatar;
        public static final int ll_location_no_permission_tip   = R.id.ll_location_no_permission_tip;
        public static final int tv_interaction_day          = R.id.tv_interaction_day;
        public static final int tv_rule                     = R.id.tv_rule;
        public static final int tv_open_location_permission_tip = R.id.tv_open_location_permission_tip;
        public static final int view_bg                     = R.id.view_bg;
        public static final int view_bg_1                   = R.id.view_bg_1;
        public static final int view_bg_2                   = R.id.view_bg_2;
        public static final int iv_sort_mode_switch         = R.id.iv_sort_mode_switch;
        public static final int container                   = R.id.container;
        public static final int cl_content                  = R.id.cl_content;
        public static final int tv_heart                    = R.id.tv_heart;
        public static final int tv_heart_level              = R.id.tv_heart_level;
        public static final int tv_level                    = R.id.tv_level;
        public static final int tv_level_desc               = R.id.tv_level_desc;
        public static final int iv_text                     = R.id.iv_text;
        public static final int tv_content                  = R.id.tv_content;
        public static final int tv_how_add_heart_level      = R.id.tv_how_add_heart_level;
        public static final int tv_how_add_tip              = R.id.tv_how_add_tip;
        public static final int tv_get                      = R.id.tv_get;
        public static final int iv_my_head                  = R.id.iv_my_head;
        public static final int iv_other_head               = R.id.iv_other_head;
        public static final int tv_send_1                   = R.id.tv_send_1;
        public static final int tv_message_1                = R.id.tv_message_1;
        public static final int group_message_1             = R.id.group_message_1;
        public static final int tv_send_2                   = R.id.tv_send_2;
        public static final int tv_message_2                = R.id.tv_message_2;
        public static final int group_message_2             = R.id.group_message_2;
        public static final int tv_tip                      = R.id.tv_tip;
        public static final int tv_du                       = R.id.tv_du;
        public static final int tv_default                  = R.id.tv_default;
        public static final int tv_black                    = R.id.tv_black;
        public static final int tv_report                   = R.id.tv_report;
        public static final int group_left                  = R.id.group_left;
        public static final int group_right                 = R.id.group_right;
        public static final int iv_bg                       = R.id.iv_bg;
        public static final int ic_play_left                = R.id.ic_play_left;
        public static final int ic_play_right               = R.id.ic_play_right;
        public static final int iv_gift_icon_left           = R.id.iv_gift_icon_left;
        public static final int iv_gift_icon_right          = R.id.iv_gift_icon_right;
        public static final int iv_gift_num                 = R.id.iv_gift_num;
        public static final int tv_gift_name               = R.id.tv_gift_name;
        public static final int iv_close                    = R.id.iv_close;
        public static final int tv_title                   = R.id.tv_title;
        public static final int tv_warning_tip              = R.id.tv_warning_tip;

        /**
         * These two are still R.id values, so they share the app's id space and stay distinct from
         * every view id above, even though they are listed apart from them.
         */
        public static final int tag_key_of_animation_in     = R.id.tag_key_of_animation_in;
        public static final int tag_key_of_animation_out    = R.id.tag_key_of_animation_out;

    }

    /**
     * Dimension resource ids, not sizes in pixels; a caller has to resolve one through Resources,
     * for example getDimensionPixelSize, to get an actual length for the current screen density.
     */
    public static final class Dimen {
        public static final int filter_bar_gap              = R.dimen.filter_bar_gap;

        public static final int radiobutton_padding_start              = R.dimen.radiobutton_padding_start;
    }

    /**
     * Drawable resource ids from R.drawable; each is an id to hand to calls such as
     * setImageResource or setBackgroundResource, which load the drawable itself.
     */
    public static final class Image {
        public static final int bg_gift_left              = R.drawable.bg_gift_left;
        public static final int gift_num_1              = R.drawable.gift_num_1;
    }

    /**
     * Layout ids for inflation. Views read from an inflated layout must use ids that exist in that
     * same layout; reading an id that belongs to another layout finds no view.
     */
    public static final class Layout2 {
        public static final int dialog_fraud_reminder =  R.layout.dialog_fraud_reminder;
        public static final int dialog_im_heart_how_add =  R.layout.dialog_im_heart_how_add;
        public static final int item_im_heart_level =  R.layout.item_im_heart_level;
        public static final int dialog_im_heart =  R.layout.dialog_im_heart;
        public static final int view_heart_score =  R.layout.view_heart_score;
        public static final int dialog_im_chat_more =  R.layout.dialog_im_chat_more;
        public static final int view_gift_tip =  R.layout.view_gift_tip;
        public static final int view_like_moment_tip =  R.layout.view_like_moment_tip;
        public static final int view_like_video_tip =  R.layout.view_like_video_tip;
        public static final int view_call_tip =  R.layout.view_call_tip;
        public static final int view_msg_no_reply =  R.layout.view_msg_no_reply;
        public static final int view_msg_no_accept =  R.layout.view_msg_no_accept;

        public static final int view_im_unread_badge = R.layout.view_im_unread_badge;

        public static final int view_im_unread_red_point_badge = R.layout.view_im_unread_red_point_badge;

        public static final int view_im_quick_reply_msg = R.layout.view_im_quick_reply_msg;

        public static final int float_im_receive = R.layout.float_im_receive;
        public static final int im_filter_bar = R.layout.im_filter_bar;

        public static final int fragment_im_home = R.layout.fragment_im_home;
        public static final int item_user_card_pic = R.layout.item_user_card_pic;
        public static final int item_profile_tag_14 = R.layout.item_profile_tag_14;
        public static final int item_im_user_card_1 = R.layout.item_im_user_card_1;
        public static final int item_im_user_card = R.layout.item_im_user_card;

        public static final int dialog_conversation_sort_mode = R.layout.dialog_conversation_sort_mode;
    }

    /**
     * Unlike the groups above, these values are written as integer literals rather than read from
     * R. Nothing ties them to a resource entry, so when the resources change these numbers must be
     * kept in step by hand.
     */
    public static final class Drawable2 {
        public static final int ic_mine_tab_checked = 2131755025;
        public static final int ic_mine_tab_unchecked = 2131755026;

        public static final int ic_conversation_tab_checked = 2131755018;
        public static final int ic_conversation_tab_unchecked = 2131755019;

        public static final int ic_notification_avatar_group = 2131755029;
        public static final int ic_notification_avatar_default = 2131755028;

        public static final int ic_copy = 2131755020;

    }
}
