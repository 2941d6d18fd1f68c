/*
 * Holds named int constants, grouped by kind into nested classes for dimensions, view ids, layouts
 * and styles, with no methods and no state beyond those fields. Callers read them statically by
 * class and field name, and nothing is computed at run time. Empty alias classes at the end extend
 * the id and layout holders, so each constant declared once in IdResources or LayoutResources can
 * also be reached under the alias names with the same value. Within the id and layout holders the
 * values rise strictly from line to line, so no two names in one holder share a value.
 */
package com.zebra.profile;

/**
 * Only nested holder classes live here, and every constant is static, so code reaches them through
 * class names such as ProfileResources.IdResources.backBtn and never needs an instance.
 */
public final class ProfileResources {
    /**
     * Final and without an alias, so its one constant is reachable only through this class; an
     * alias that extends it would first require dropping final.
     */
    public static final class DimenResources {
        /**
         * Its value, 2131166080, is below every id and layout value in this file, so it never
         * equals any of them.
         */
        public static final int price_primary_size = 2131166080;
    }

    /**
     * Not final because ProfileIds, id and the alias next to them extend it; marking it final
     * would stop those aliases from compiling. Every field is a constant variable, so callers may
     * use these names as switch case labels or annotation values. Values run from 2131361906 to
     * 2131364241 and increase on every line, which also keeps them distinct.
     */
    public static class IdResources {
        /**
         * Neighbors here are consecutive, 2131361906 then 2131361907, but many later neighbors are
         * not, so one id can never be computed from another.
         */
        public static final int addMsgBtn = 2131361906;
        public static final int addMsgGroup = 2131361907;
        public static final int affectiveEdit = 2131361908;
        public static final int affectiveTitle = 2131361909;
        public static final int audioGroup = 2131361933;
        public static final int avatarEditArrow = 2131361941;
        public static final int backBtn = 2131361946;
        public static final int baseInfoTitle = 2131361975;
        public static final int baseInfoTitleTaskTip = 2131361976;
        public static final int bg_audio = 2131362000;
        /**
         * Adding one to this value gives 2131362002, which is already bg_container on the next
         * line, so a new name must not take its value by stepping from a neighbor; keep each value
         * unique and the list ascending.
         */
        public static final int bg_call_price = 2131362001;
        public static final int bg_container = 2131362002;
        public static final int bg_last = 2131362005;
        public static final int bg_lv_intro = 2131362006;
        public static final int bg_top = 2131362012;
        public static final int bg_top_sup = 2131362013;
        public static final int birthdayTitle = 2131362022;
        public static final int birthdayTv = 2131362023;
        public static final int bottomSheetCancel = 2131362030;
        public static final int bottomSpace = 2131362033;
        public static final int callPriceRv = 2131362090;
        public static final int callPriceTag = 2131362091;
        public static final int cb_no = 2131362111;
        public static final int cb_random = 2131362114;
        public static final int cl_bottom = 2131362158;
        public static final int closeBtn = 2131362175;
        public static final int container_moment = 2131362207;
        /**
         * From 2131362256 here to 2131362259 for customMsgAddTv two numbers are skipped, and a
         * name inserted later goes where its value fits so the ascending order holds.
         */
        public static final int curTextCount = 2131362256;
        public static final int customMsgAddTv = 2131362259;
        public static final int customMsgBarrier = 2131362260;
        public static final int customMsgDelete = 2131362262;
        public static final int customMsgEt = 2131362263;
        public static final int customMsgIntro = 2131362264;
        public static final int customMsgRv = 2131362265;
        public static final int customMsgSpace = 2131362266;
        public static final int customMsgTips1 = 2131362267;
        public static final int deletePic = 2131362304;
        public static final int dialogBlock = 2131362313;
        public static final int dialogReport = 2131362324;
        public static final int dialogSplit = 2131362326;
        public static final int educationEdit = 2131362385;
        public static final int educationTitle = 2131362386;
        public static final int et_content = 2131362405;
        public static final int et_txt = 2131362408;
        public static final int galleryRv = 2131362487;
        public static final int galleryTitle = 2131362488;
        public static final int galleryTitleTip = 2131362489;
        public static final int genderAgeBadge = 2131362490;
        public static final int group_accost_suc = 2131362513;
        public static final int group_audio = 2131362514;
        public static final int group_distance = 2131362517;
        public static final int group_online = 2131362536;
        public static final int group_verify = 2131362549;
        public static final int group_video_cover = 2131362551;
        public static final int group_wait_5s_tip = 2131362552;
        public static final int guideLine = 2131362555;
        public static final int heightEdit = 2131362585;
        public static final int heightTitle = 2131362586;
        /**
         * imPriceRv, imPriceTag and imPriceTv hold 2131362643 to 2131362645 in a row, while
         * callPriceRv and callPriceTag sit earlier at 2131362090 and 2131362091 and videoPriceTv
         * and voicePriceTv come near the end.
         */
        public static final int imPriceRv = 2131362643;
        public static final int imPriceTag = 2131362644;
        public static final int imPriceTv = 2131362645;
        public static final int imgCountTv = 2131362657;
        public static final int indicator = 2131362681;
        public static final int iv = 2131362761;
        /**
         * iv_1 to iv_3 hold consecutive values 2131362778 to 2131362780, as do the iv_bg_ and
         * iv_del_ triples below. Only these lines make that true, so any arithmetic across a
         * numbered set breaks if one member is renumbered.
         */
        public static final int iv_1 = 2131362778;
        public static final int iv_2 = 2131362779;
        public static final int iv_3 = 2131362780;
        public static final int iv_accost = 2131362781;
        public static final int iv_accost_suc_tip = 2131362782;
        public static final int iv_add = 2131362784;
        public static final int iv_audio_anim = 2131362786;
        public static final int iv_audio_del = 2131362787;
        public static final int iv_audio_status = 2131362788;
        public static final int iv_avatar = 2131362789;
        public static final int iv_bg_1 = 2131362793;
        public static final int iv_bg_2 = 2131362794;
        public static final int iv_bg_3 = 2131362795;
        public static final int iv_del_1 = 2131362830;
        public static final int iv_del_2 = 2131362831;
        public static final int iv_del_3 = 2131362832;
        public static final int iv_delete = 2131362833;
        public static final int iv_edit = 2131362836;
        public static final int iv_image = 2131362859;
        public static final int iv_img = 2131362860;
        public static final int iv_img_bg = 2131362861;
        public static final int iv_img_del = 2131362862;
        public static final int iv_level = 2131362865;
        public static final int iv_like = 2131362866;
        /**
         * The four iv_moment_ values run 2131362876 to 2131362879, and iv_moment_arrow continues
         * at 2131362880. A fifth numbered member therefore has no free value inside the run
         * without shifting the arrow.
         */
        public static final int iv_moment_1 = 2131362876;
        public static final int iv_moment_2 = 2131362877;
        public static final int iv_moment_3 = 2131362878;
        public static final int iv_moment_4 = 2131362879;
        public static final int iv_moment_arrow = 2131362880;
        /**
         * iv_play is 2131362894, and iv_play_1 to iv_play_4 follow directly as 2131362895 to
         * 2131362898.
         */
        public static final int iv_play = 2131362894;
        public static final int iv_play_1 = 2131362895;
        public static final int iv_play_2 = 2131362896;
        public static final int iv_play_3 = 2131362897;
        public static final int iv_play_4 = 2131362898;
        public static final int iv_profile_info = 2131362904;
        public static final int iv_profile_location = 2131362905;
        public static final int iv_profile_signature = 2131362906;
        public static final int iv_profile_user = 2131362907;
        public static final int iv_record = 2131362916;
        public static final int iv_selected = 2131362926;
        public static final int iv_video = 2131362946;
        public static final int iv_video_bg = 2131362947;
        public static final int iv_video_del = 2131362948;
        public static final int iv_video_play = 2131362950;
        public static final int iv_wait_5s_avatar = 2131362954;
        public static final int line_intro = 2131362980;
        public static final int ll_action = 2131362998;
        public static final int lockState = 2131363044;
        public static final int lvIntroRv = 2131363056;
        public static final int maxTextLen = 2131363116;
        public static final int nickEdit = 2131363225;
        public static final int nickEditArrow = 2131363226;
        public static final int nickTitle = 2131363228;
        public static final int onlineStatus1 = 2131363252;
        public static final int portraitCoverGroup = 2131363324;
        public static final int portraitIv = 2131363326;
        public static final int portraitTipsTv = 2131363327;
        public static final int portraitTitle = 2131363328;
        public static final int portraitTitleTaskTip = 2131363329;
        public static final int portraitUploadCover = 2131363330;
        public static final int portraitUploadState = 2131363332;
        public static final int priceRb = 2131363343;
        public static final int priceSettingBottomSpace = 2131363344;
        /**
         * The profile names share a prefix but not a dense run: profileBottomSpace 2131363358 and
         * profileCallGroup 2131363359 are adjacent, while profileConstraintLayout jumps to
         * 2131363364.
         */
        public static final int profileAccost = 2131363351;
        public static final int profileBarrierSignature = 2131363352;
        public static final int profileBottomArea = 2131363357;
        public static final int profileBottomSpace = 2131363358;
        public static final int profileCallGroup = 2131363359;
        public static final int profileConstraintLayout = 2131363364;
        public static final int profileEdit = 2131363365;
        public static final int profileFollow = 2131363366;
        public static final int profileFollowButton = 2131363367;
        public static final int profileGallery = 2131363368;
        public static final int profileGalleryCenter = 2131363369;
        public static final int profileIndicator = 2131363371;
        public static final int profileIndicatorIv = 2131363372;
        public static final int profileIndicatorPoint = 2131363373;
        public static final int profileInfoFlow = 2131363374;
        public static final int profileInfoTag = 2131363375;
        public static final int profileLocationFlow = 2131363377;
        public static final int profileMsg = 2131363379;
        public static final int profileNickName = 2131363380;
        public static final int profileReport = 2131363381;
        public static final int profileScrollView = 2131363382;
        public static final int profileShadow = 2131363383;
        public static final int profileSignTag = 2131363384;
        public static final int profileSignature = 2131363385;
        public static final int profileSignatureGroup = 2131363386;
        public static final int profileSplit = 2131363387;
        public static final int profileTagFlow = 2131363388;
        /**
         * The wait_5s names are spread by prefix rather than grouped: group_wait_5s_tip is
         * 2131362552, iv_wait_5s_avatar 2131362954, this one 2131363416, and the tv_ and view_
         * ones sit near the end.
         */
        public static final int rb_wait_5s = 2131363416;
        public static final int record_button_wave = 2131363427;
        public static final int refresh = 2131363434;
        public static final int replacePic = 2131363438;
        public static final int reportCommit = 2131363440;
        public static final int reportCountTv = 2131363441;
        public static final int reportDesTv = 2131363442;
        public static final int reportImgTv = 2131363443;
        public static final int reportInputEt = 2131363444;
        public static final int reportReasonRv = 2131363445;
        public static final int reportTitle = 2131363446;
        public static final int rv = 2131363482;
        public static final int scrollContent = 2131363514;
        public static final int scrollView = 2131363517;
        public static final int signatureEdit = 2131363561;
        public static final int signatureTitle = 2131363562;
        public static final int titleBar = 2131363671;
        public static final int titleTv = 2131363675;
        public static final int topSpace = 2131363695;
        public static final int tvSave = 2131363732;
        public static final int tvTip = 2131363736;
        public static final int tvTipLabel = 2131363737;
        /**
         * The tv_ names from here to tv_words keep the strictly rising order, from 2131363746 to
         * 2131364043.
         */
        public static final int tv_accost = 2131363746;
        public static final int tv_accost_suc_go = 2131363747;
        public static final int tv_accost_suc_tip = 2131363748;
        public static final int tv_add = 2131363751;
        public static final int tv_audio_error = 2131363756;
        public static final int tv_audio_label = 2131363757;
        public static final int tv_audio_seconds = 2131363759;
        public static final int tv_audio_status = 2131363760;
        public static final int tv_call = 2131363770;
        public static final int tv_cancel = 2131363773;
        public static final int tv_chat = 2131363774;
        public static final int tv_complete = 2131363788;
        public static final int tv_content = 2131363793;
        public static final int tv_curr_lv = 2131363796;
        public static final int tv_curr_lv_label = 2131363797;
        /**
         * tv_curr_time, tv_curr_time_label and tv_curr_time_unit hold 2131363798 to 2131363800,
         * and the tv_last_time trio below holds 2131363881 to 2131363883.
         */
        public static final int tv_curr_time = 2131363798;
        public static final int tv_curr_time_label = 2131363799;
        public static final int tv_curr_time_unit = 2131363800;
        public static final int tv_delete = 2131363806;
        public static final int tv_distance = 2131363814;
        public static final int tv_distance_split = 2131363815;
        public static final int tv_example = 2131363821;
        public static final int tv_example_content = 2131363822;
        public static final int tv_explain = 2131363825;
        public static final int tv_follow = 2131363833;
        public static final int tv_img_error = 2131363868;
        public static final int tv_img_label = 2131363869;
        public static final int tv_index = 2131363873;
        public static final int tv_label = 2131363878;
        public static final int tv_last_lv = 2131363879;
        public static final int tv_last_lv_label = 2131363880;
        public static final int tv_last_time = 2131363881;
        public static final int tv_last_time_label = 2131363882;
        public static final int tv_last_time_unit = 2131363883;
        public static final int tv_level = 2131363886;
        public static final int tv_like_num = 2131363891;
        public static final int tv_long_press_tip = 2131363895;
        public static final int tv_lv_intro = 2131363897;
        public static final int tv_lv_intro_lv = 2131363898;
        public static final int tv_lv_intro_time = 2131363899;
        public static final int tv_lv_rule_content = 2131363900;
        public static final int tv_lv_rule_intro = 2131363901;
        public static final int tv_lv_time_tip = 2131363902;
        public static final int tv_modify = 2131363918;
        public static final int tv_moment = 2131363919;
        public static final int tv_nick = 2131363930;
        public static final int tv_online = 2131363938;
        public static final int tv_online_split = 2131363939;
        public static final int tv_process = 2131363949;
        public static final int tv_review = 2131363969;
        public static final int tv_seconds = 2131363977;
        public static final int tv_title = 2131364000;
        public static final int tv_txt_count = 2131364005;
        public static final int tv_txt_error = 2131364006;
        public static final int tv_txt_label = 2131364007;
        public static final int tv_verify_icon = 2131364017;
        public static final int tv_verify_name = 2131364018;
        public static final int tv_verify_name_split = 2131364019;
        public static final int tv_verify_person = 2131364020;
        public static final int tv_verify_person_split = 2131364021;
        public static final int tv_verify_phone = 2131364022;
        public static final int tv_video_cover = 2131364027;
        public static final int tv_video_error = 2131364028;
        public static final int tv_video_label = 2131364029;
        public static final int tv_video_tip = 2131364032;
        public static final int tv_wait_5s_rate_tip = 2131364040;
        public static final int tv_wait_5s_tip = 2131364041;
        public static final int tv_words = 2131364043;
        public static final int uploadCover = 2131364060;
        public static final int uploadIv = 2131364061;
        public static final int uploadState = 2131364062;
        public static final int v_video_cover = 2131364096;
        public static final int verifyBadgeNamed = 2131364097;
        public static final int verifyTag = 2131364105;
        public static final int videoGroup = 2131364122;
        public static final int videoPriceTv = 2131364123;
        public static final int videoTitleTaskTip = 2131364124;
        public static final int video_texture = 2131364131;
        public static final int viewPager = 2131364135;
        public static final int view_accost_suc_bg = 2131364136;
        public static final int view_line = 2131364159;
        public static final int view_line_1 = 2131364160;
        public static final int view_line_2 = 2131364161;
        public static final int view_record = 2131364172;
        public static final int view_shadow = 2131364174;
        public static final int view_split = 2131364175;
        public static final int view_wait_5s_bg = 2131364187;
        public static final int view_wait_5s_bg_cover = 2131364188;
        public static final int voicePriceTv = 2131364200;
        public static final int weightEdit = 2131364212;
        public static final int weightTitle = 2131364213;
        public static final int workEdit = 2131364240;
        /**
         * At 2131364241 this is the largest id, so a new name with a larger value belongs after it
         * to keep the order.
         */
        public static final int workTitle = 2131364241;
    }

    /**
     * Not final for the same reason as IdResources, since layout and ProfileLayouts extend it.
     * Values run from 2131558453 to 2131558921, rising line by line, and all sit above every id
     * value, so a layout constant never equals an id constant.
     */
    public static class LayoutResources {
        public static final int activity_chat_setting = 2131558453;
        public static final int activity_custom_msg_edit = 2131558456;
        public static final int activity_edit_profile = 2131558458;
        public static final int activity_order_manager = 2131558471;
        public static final int activity_profile = 2131558478;
        public static final int activity_profile_gallery = 2131558479;
        public static final int activity_report = 2131558481;
        public static final int activity_video = 2131558491;
        /**
         * The step from activity_video at 2131558491 to this value, 2131558564, skips 72 numbers.
         */
        public static final int confirm_bottom_sheet = 2131558564;
        public static final int dialog_custom_audio_add_remark = 2131558597;
        public static final int dialog_custom_text_add = 2131558599;
        /**
         * The fragment_ names run without gaps from 2131558652 to 2131558662, eleven values for
         * eleven names.
         */
        public static final int fragment_chat_setting_dialog = 2131558652;
        public static final int fragment_custom_audio = 2131558653;
        public static final int fragment_custom_audio_heart = 2131558654;
        public static final int fragment_custom_img = 2131558655;
        public static final int fragment_custom_img_dialog = 2131558656;
        public static final int fragment_custom_img_heart = 2131558657;
        public static final int fragment_custom_model = 2131558658;
        public static final int fragment_custom_msg_setting = 2131558659;
        public static final int fragment_custom_text = 2131558660;
        public static final int fragment_custom_text_dialog = 2131558661;
        public static final int fragment_custom_text_heart = 2131558662;
        /**
         * The item_custom_ values are mostly consecutive but skip 2131558716, after
         * item_custom_audio_heart, and 2131558721, after item_custom_img_heart.
         */
        public static final int item_custom_audio = 2131558713;
        public static final int item_custom_audio_dialog = 2131558714;
        public static final int item_custom_audio_heart = 2131558715;
        public static final int item_custom_img = 2131558717;
        public static final int item_custom_img_add = 2131558718;
        public static final int item_custom_img_dialog = 2131558719;
        public static final int item_custom_img_heart = 2131558720;
        public static final int item_custom_message_et = 2131558722;
        public static final int item_custom_model = 2131558723;
        public static final int item_custom_text = 2131558724;
        public static final int item_custom_text_dialog = 2131558725;
        public static final int item_custom_text_heart = 2131558726;
        public static final int item_gallery_upload = 2131558732;
        public static final int item_order_lv_explain = 2131558756;
        public static final int item_order_price_setting = 2131558758;
        public static final int item_profile_indicator = 2131558761;
        public static final int item_profile_tag = 2131558763;
        public static final int item_profile_video = 2131558765;
        /**
         * At 2131558921 this is the largest layout value, and it sits last.
         */
        public static final int replace_gallery_confirm = 2131558921;
    }

    /**
     * Final with no alias, like DimenResources, and its one value, 2132017476, is larger than any
     * other constant here.
     */
    public static final class StyleResources {
        public static final int ChatSettingActivityStyle = 2132017476;
    }

    /** The same holders under the other names callers use. */
    public static final class Id extends IdResources { }
    /**
     * Declares nothing, so each static field of IdResources is reachable through it by
     * inheritance: ProfileIds.backBtn is the same field as IdResources.backBtn, value 2131361946.
     * A field declared here under an inherited name would hide the base one and let the two names
     * diverge.
     */
    public static final class ProfileIds extends IdResources { }
    /**
     * Like ProfileIds, this class resolves every name to the field in IdResources, so changing a
     * value once there changes it under every id alias at the same time.
     */
    public static final class id extends IdResources { }
    /**
     * Aliases LayoutResources, so layout.activity_profile and LayoutResources.activity_profile are
     * one field with the value 2131558478.
     */
    public static final class layout extends LayoutResources { }
    /**
     * Adds nothing either, and like every alias here it is final, so no class can extend an alias
     * and each name sits only one level from its base.
     */
    public static final class ProfileLayouts extends LayoutResources { }
}
