/*
 * Groups integer resource identifiers into static nested classes by resource kind: raw media,
 * layouts, view ids, drawables, strings, styles, colours and dimensions. Every value is a plain
 * int literal rather than a reference into generated resources. Each constant therefore has to
 * equal the identifier the packaged resources actually carry, and renaming or adding a resource
 * leaves these numbers unchanged.
 */
package app.verify;

public final class ResourceIds {

    /**
     * Raw resource ids named after the liveness actions (blink, mouth open, nod, head shake) plus
     * a closing one, with consecutive values in name order.
     */
    public static final class Raw {
        public static final int liveness_blink = 2131886086;
        public static final int liveness_mouth_open = 2131886087;
        public static final int liveness_nod = 2131886088;
        public static final int liveness_shakehead = 2131886089;
        public static final int liveness_well_done = 2131886090;
    }

    /**
     * Layout ids for the named verification screen, the verify centre screen and the guide
     * fragment.
     */
    public static final class Layout2 {
        public final static int activity_named_verify = 2131558470;
        public final static int activity_verify_center = 2131558490;
        public final static int fragment_verify_guide = 2131558689;
    }

    /**
     * View ids across the verification layouts. The numbered iv_wrong and tv_wrong entries run 1
     * to 4 with consecutive values, and tv_wrong_label directly follows tv_wrong_4, so adding or
     * removing one of these means checking its neighbours.
     */
    public static final class Id {
        public static final int bottomSpace = 2131362033;
        public static final int barrier_bottom = 2131361967;
        public static final int group_tip = 2131362547;
        public static final int iv_avatar = 2131362789;
        public static final int humanVerify = 2131362611;
        public static final int iv_verify_status = 2131362944;
        public static final int iv_verify_tip = 2131362945;
        public static final int iv_wrong_1 = 2131362955;
        public static final int iv_wrong_2 = 2131362956;
        public static final int iv_wrong_3 = 2131362957;
        public static final int iv_wrong_4 = 2131362958;
        public static final int tv_verify = 2131364016;
        public static final int space_bottom = 2131363580;
        public static final int namedVerify = 2131363183;
        public static final int namedVerifyTips = 2131363194;
        public static final int namedVerifyInputBg = 2131363189;
        public static final int namedVerifyIdTitle = 2131363188;
        public static final int namedVerifyNameTitle = 2131363192;
        public static final int namedVerifyIdNumberEt = 2131363187;
        public static final int namedVerifyNameEt = 2131363191;
        public static final int namedVerifyBtn = 2131363185;
        public static final int namedVerifyLogo = 2131363190;
        public static final int humanVerifyLogo = 2131362612;
        public static final int verifyClose = 2131364101;
        public static final int view_bg = 2131364141;
        public static final int verifyTips = 2131364106;
        public static final int verifyIntro = 2131364103;
        public static final int verifyBtn = 2131364099;
        public static final int tv_tip = 2131363994;
        public static final int tv_right_tip = 2131363972;
        public static final int iv_right = 2131362922;
        public static final int tv_right_label = 2131363971;
        public static final int tv_wrong_1 = 2131364044;
        public static final int tv_wrong_2 = 2131364045;
        public static final int tv_wrong_3 = 2131364046;
        public static final int tv_wrong_4 = 2131364047;
        public static final int tv_wrong_label = 2131364048;
        public static final int tv_verified_tip = 2131364015;
        public static final int tv_no_veifify_tip = 2131363933;
        public static final int verifyGuideBg = 2131364102;
    }

    /**
     * Drawable ids for the liveness screens, consecutive from the blink images to the head-shake
     * images in name order.
     */
    public static final class Drawable2 {
        public static final int liveness_blink_eye_close = 2131232382;
        public static final int liveness_blink_eye_open = 2131232383;
        public static final int liveness_exit2_icon = 2131232384;
        public static final int liveness_home_closeicon = 2131232385;
        public static final int liveness_home_loadingicon = 2131232386;
        public static final int liveness_image_center = 2131232387;
        public static final int liveness_mouth_close = 2131232388;
        public static final int liveness_mouth_open = 2131232389;
        public static final int liveness_nod_down = 2131232390;
        public static final int liveness_nod_up = 2131232391;
        public static final int liveness_shakehead_left = 2131232392;
        public static final int liveness_shakehead_right = 2131232393;
    }

    /**
     * String ids; app_name stands apart, while the liveness prompt strings have consecutive values
     * in name order.
     */
    public static final class StringRes {
        public static final int app_name = 2131951720;
        public final static int livenessExit2HeadlineText = 2131952213;
        public final static int livenessExit2LeftText = 2131952214;
        public final static int livenessExit2MainText = 2131952215;
        public final static int livenessExit2RightText = 2131952216;
        public final static int livenessExitLeftPromptText = 2131952217;
        public final static int livenessExitRightPromptText = 2131952218;
        public final static int livenessExitTitlePromptText = 2131952219;
        public final static int livenessHomePromptBlinkText = 2131952220;
        public final static int livenessHomePromptBrighterText = 2131952221;
        public final static int livenessHomePromptCloserText = 2131952222;
        public final static int livenessHomePromptDarkerText = 2131952223;
        public final static int livenessHomePromptFaceEreaText = 2131952224;
        public final static int livenessHomePromptFrontalFaceInBoundingBoxText = 2131952225;
        public final static int livenessHomePromptFrontalFaceText = 2131952226;
        public final static int livenessHomePromptFurtherText = 2131952227;
        public final static int livenessHomePromptMultiplayerText = 2131952228;
        public final static int livenessHomePromptNoBacklightingText = 2131952229;
        public final static int livenessHomePromptNoEyesOcclusionText = 2131952230;
        public final static int livenessHomePromptNoMouthOcclusionText = 2131952231;
        public final static int livenessHomePromptNodText = 2131952232;
        public final static int livenessHomePromptOpenMouthText = 2131952233;
        public final static int livenessHomePromptShakeHeadText = 2131952234;
        public final static int livenessHomePromptStayStillText = 2131952235;
        public final static int livenessHomePromptTooBrightText = 2131952236;
        public final static int livenessHomePromptVerticalText = 2131952237;
        public final static int livenessHomePromptWaitText = 2131952238;
        public final static int livenessRetryLeftPromptText = 2131952239;
        public final static int livenessRetryRightPromptText = 2131952240;
    }

    /**
     * Two style ids, one for a notice title and one for its message text.
     */
    public static final class Style {
        public final static int FullVerifyNoticeMessage = 2132017488;
        public final static int FullVerifyNoticeTitle = 2132017489;
    }

    /**
     * Colour ids: three theme colours, then the liveness screen colours, whose values run
     * consecutively in name order.
     */
    public static final class Color2 {
        public final static int colorAccent = 2131099724;
        public final static int colorPrimary = 2131099725;
        public final static int colorPrimaryDark = 2131099726;
        public final static int livenessDetectButtonHighlightBGColor = 2131100009;
        public final static int livenessDetectButtonNormalBGColor = 2131100010;
        public final static int livenessDetectButtonSelectedBGColor = 2131100011;
        public final static int livenessDetectButtonTextColor = 2131100012;
        public final static int livenessExit2HeadlineTextColor = 2131100013;
        public final static int livenessExit2LeftButtonBorderColor = 2131100014;
        public final static int livenessExit2LeftButtonColor = 2131100015;
        public final static int livenessExit2LeftTextColor = 2131100016;
        public final static int livenessExit2MainTextColor = 2131100017;
        public final static int livenessExit2RightButtonColor = 2131100018;
        public final static int livenessExit2RightTextColor = 2131100019;
        public final static int livenessExitLeftPromptColor = 2131100020;
        public final static int livenessExitRightPromptColor = 2131100021;
        public final static int livenessExitTitlePromptColor = 2131100022;
        public final static int livenessGuideReadColor = 2131100023;
        public final static int livenessGuideRemindTextColor = 2131100024;
        public final static int livenessHomeBackgroundColor = 2131100025;
        public final static int livenessHomeProcessBarColor = 2131100026;
        public final static int livenessHomePromptColor = 2131100027;
        public final static int livenessHomeRingColor = 2131100028;
        public final static int livenessHomeUpperInfoTextFontColor = 2131100029;
        public final static int livenessHomeValidationFailProcessBarColor = 2131100030;
        public final static int livenessRetryLeftPromptColor = 2131100031;
        public final static int livenessRetryRightPromptColor = 2131100032;
        public final static int livenessRetryTitlePromptColor = 2131100033;
    }

    /**
     * Dimension ids for liveness text and image sizes, consecutive in name order.
     */
    public static final class Dimen {
        public final static int livenessExitLeftPromptSize = 2131165448;
        public final static int livenessExitRightPromptSize = 2131165449;
        public final static int livenessExitTitlePromptSize = 2131165450;
        public final static int livenessGuideImageSize = 2131165451;
        public final static int livenessHomePromptSize = 2131165452;
        public final static int livenessHomeUpperInfoTextFontSize = 2131165453;
        public final static int livenessRetryLeftPromptSize = 2131165454;
        public final static int livenessRetryRightPromptSize = 2131165455;
        public final static int livenessRetryTitlePromptSize = 2131165456;
    }

}
