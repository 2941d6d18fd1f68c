/*
 * Groups int resource identifiers into nested holder classes by kind: attributes, booleans,
 * colors, dimensions, drawables, view ids, integers, layouts and strings. Other code can then name
 * a resource by a constant field instead of a literal. No class here has methods or state beyond
 * these constants. The one link between groups is in Styleable, whose arrays list values equal to
 * Attr constants and whose index fields give each value's position in its array. Those index
 * fields stay correct only while each array keeps its current order, so arrays and index fields
 * must change together.
 */
package app.archive;

/**
 * Only nested classes are declared, and every field is static, so no instance is needed to read
 * anything. Every int field is static final with a literal initializer, which makes it a
 * compile-time constant that Java copies into each class that reads it. A changed value therefore
 * reaches those classes only after they are recompiled.
 */
public final class Resource {

  /**
   * Attribute identifiers, listed alphabetically by name; the values ascend in the same order,
   * e.g. blockColor 2130968733 then blockSpacing 2130968734. Near-duplicate names such as
   * blockColor and block_color, or pageColor and page_color, have different values and are not
   * interchangeable.
   */
  public static final class Attr {
    public static final int blockColor = 2130968733;
    public static final int blockSpacing = 2130968734;
    public static final int block_color = 2130968735;
    public static final int block_width = 2130968736;
    public static final int borderColor = 2130968737;
    public static final int borderWidth = 2130968740;
    public static final int centered = 2130968804;
    public static final int corner = 2130968963;
    public static final int cursorColor = 2130969019;
    public static final int cursorDuration = 2130969020;
    public static final int cursorWidth = 2130969021;
    public static final int errorColor = 2130969123;
    public static final int fadeDelay = 2130969161;
    public static final int fadeLength = 2130969163;
    public static final int fades = 2130969164;
    public static final int fillColor = 2130969172;
    public static final int highLightBefore = 2130969247;
    public static final int highLightEnable = 2130969248;
    public static final int highlightBorderColor = 2130969249;
    public static final int highlightColor = 2130969250;
    public static final int highlightStyle = 2130969251;
    public static final int indicator_padding = 2130969289;
    public static final int indicator_radius = 2130969290;
    public static final int maxLength = 2130969523;
    public static final int ngv_extra_strategy = 2130969607;
    public static final int ngv_four_strategy = 2130969608;
    public static final int ngv_itemGap = 2130969609;
    public static final int ngv_maxCount = 2130969610;
    public static final int ngv_single_strategy = 2130969611;
    public static final int ngv_spanCount = 2130969612;
    public static final int ngv_three_strategy = 2130969613;
    public static final int ngv_two_strategy = 2130969614;
    public static final int nv_charSpace = 2130969618;
    public static final int nv_number = 2130969619;
    public static final int nv_numberColor = 2130969620;
    public static final int nv_textSize = 2130969621;
    public static final int pageColor = 2130969652;
    public static final int page_color = 2130969653;
    public static final int password = 2130969661;
    public static final int radius = 2130969730;
    public static final int rci_radius = 2130969735;
    public static final int selectedColor = 2130969785;
    public static final int separateType = 2130969789;
    public static final int showCursor = 2130969806;
    public static final int showKeyboard = 2130969809;
    public static final int snap = 2130969877;
    public static final int strokeColor = 2130969977;
    public static final int strokeWidth = 2130969978;
    public static final int textColor = 2130970076;
    /**
     * The six vpi entries have consecutive values 2130970205 to 2130970210, and
     * Styleable.ViewPagerIndicator lists exactly these six in the same order.
     */
    public static final int vpiCirclePageIndicatorStyle = 2130970205;
    public static final int vpiIconPageIndicatorStyle = 2130970206;
    public static final int vpiLinePageIndicatorStyle = 2130970207;
    public static final int vpiTabPageIndicatorStyle = 2130970208;
    public static final int vpiTitlePageIndicatorStyle = 2130970209;
    public static final int vpiUnderlinePageIndicatorStyle = 2130970210;
  }

  /**
   * These fields are declared int, not boolean, so each is a lookup key; the boolean it names is
   * not stored in this file.
   */
  public static final class Bool {
    public static final int default_circle_indicator_centered = 2131034114;
    public static final int default_circle_indicator_snap = 2131034115;
    public static final int default_underline_indicator_fades = 2131034116;
  }

  /**
   * Likewise these int fields are keys that identify colors rather than holding color values.
   */
  public static final class Color2 {
    public static final int colorAccent = 2131099724;
    public static final int colorPrimary = 2131099725;
    public static final int colorPrimaryDark = 2131099726;
    public static final int default_circle_indicator_fill_color = 2131099921;
    public static final int default_circle_indicator_page_color = 2131099922;
    public static final int default_circle_indicator_stroke_color = 2131099923;
    public static final int default_underline_indicator_selected_color = 2131099924;
    /**
     * Color2.errorColor (2131099982) differs from Attr.errorColor (2130969123); they share a name
     * but sit in different groups, so a caller must pick the one of the kind it needs.
     */
    public static final int errorColor = 2131099982;
    public static final int lightGrey = 2131100005;
  }

  /**
   * Keys for dimension values; the sizes themselves are not stored here.
   */
  public static final class Dimen {
    public static final int default_circle_indicator_radius = 2131165294;
    public static final int default_circle_indicator_stroke_width = 2131165295;
  }

  /**
   * ngv_sp_extra (2131232475) and sp_extra (2131232600) are separate keys with distinct values.
   */
  public static final class Drawable2 {
    public static final int ngv_sp_extra = 2131232475;
    public static final int shadow = 2131232595;
    public static final int sp_extra = 2131232600;
    public static final int sp_loading = 2131232601;
  }

  /**
   * View identifiers, all distinct and ascending with the alphabetical order of names. Pairs that
   * differ only in spelling style are separate identifiers: emptyTv (2131362391) and empty_tv
   * (2131362394), tvAge and tv_age, tvGender and tv_gender.
   */
  public static final class Id {
    public static final int accostArrow = 2131361869;
    public static final int accostArrowText = 2131361870;
    public static final int accostVideoText = 2131361872;
    public static final int accostVoiceText = 2131361873;
    public static final int activityBanner = 2131361901;
    public static final int activityBannerIndicator = 2131361902;
    public static final int backBtn = 2131361946;
    public static final int bannerIv = 2131361961;
    public static final int bgAccostDefault = 2131361996;
    public static final int bgAccostVideo = 2131361997;
    public static final int bgAccostVoice = 2131361998;
    public static final int bili = 2131362015;
    public static final int bottomSheetCancel = 2131362030;
    public static final int bottomSheetItem = 2131362031;
    public static final int bottomSheetOptionRv = 2131362032;
    public static final int callIv = 2131362086;
    public static final int cancelEdit = 2131362099;
    public static final int cl_content = 2131362162;
    public static final int common_recyclerview = 2131362185;
    public static final int common_refresh_layout = 2131362186;
    public static final int completeEdit = 2131362187;
    public static final int custom = 2131362258;
    public static final int dialogBottomBarrier = 2131362314;
    public static final int dialogBtnTopBarrier = 2131362316;
    public static final int dialogCancel = 2131362317;
    public static final int dialogCloseBtn = 2131362318;
    public static final int dialogConfirm = 2131362319;
    public static final int dialogContentBarrier = 2131362320;
    public static final int dialogCustomView = 2131362321;
    public static final int dialogMessage = 2131362322;
    public static final int dialogNoMore = 2131362323;
    public static final int dialogSingleConfirm = 2131362325;
    public static final int dialogTip = 2131362327;
    public static final int dialogTipBottomBarrier = 2131362328;
    public static final int dialogTitle = 2131362329;
    public static final int editTitle = 2131362382;
    public static final int emptyTv = 2131362391;
    public static final int empty_tv = 2131362394;
    public static final int fill = 2131362436;
    public static final int fl_content = 2131362457;
    public static final int groupAccostVideo = 2131362509;
    public static final int groupAccostVoice = 2131362510;
    public static final int groupActivityBanner = 2131362511;
    public static final int groupQuickAccost = 2131362512;
    public static final int heartIcon = 2131362569;
    public static final int heartTextImg = 2131362576;
    public static final int hide = 2131362589;
    public static final int imPriceTv = 2131362645;
    public static final int imageView = 2131362655;
    public static final int itemGenderAgeSplit = 2131362747;
    public static final int iv = 2131362761;
    public static final int ivGender = 2131362769;
    public static final int iv_bg = 2131362792;
    public static final int iv_close = 2131362822;
    public static final int iv_head = 2131362851;
    public static final int iv_map = 2131362872;
    public static final int iv_play = 2131362894;
    public static final int iv_status = 2131362936;
    public static final int keyImageView = 2131362961;
    public static final int lockState = 2131363044;
    public static final int lockTv = 2131363045;
    public static final int priceCheckBg = 2131363341;
    public static final int priceLevelTv = 2131363342;
    public static final int priceTv = 2131363345;
    public static final int priceUnit = 2131363346;
    public static final int priceUnitTv = 2131363347;
    public static final int show = 2131363556;
    public static final int text = 2131363645;
    public static final int titleBg = 2131363672;
    public static final int titleTv = 2131363675;
    public static final int tv = 2131363718;
    public static final int tvAge = 2131363719;
    public static final int tvExtra = 2131363725;
    public static final int tvGender = 2131363726;
    public static final int tvItem = 2131363729;
    public static final int tv_action = 2131363749;
    public static final int tv_age = 2131363752;
    public static final int tv_btn = 2131363769;
    public static final int tv_desc = 2131363807;
    public static final int tv_gender = 2131363837;
    public static final int tv_gender_split = 2131363839;
    public static final int tv_location = 2131363893;
    public static final int tv_location_split = 2131363894;
    public static final int tv_lv = 2131363896;
    public static final int tv_name = 2131363926;
    public static final int tv_open = 2131363941;
    public static final int tv_tip = 2131363994;
    public static final int tv_title = 2131364000;
    public static final int usual = 2131364091;
    public static final int verify_badge_bg = 2131364107;
    public static final int verify_badge_bottom_barrier = 2131364108;
    public static final int verify_badge_iv = 2131364109;
    public static final int verify_badge_left = 2131364110;
    public static final int verify_badge_right = 2131364111;
    public static final int verify_badge_top_barrier = 2131364112;
    public static final int verify_badge_tv = 2131364113;
    public static final int video_texture = 2131364131;
    public static final int view_avatar = 2131364137;
    public static final int view_bg = 2131364141;
    public static final int view_online = 2131364169;
    public static final int view_wave_120 = 2131364190;
    public static final int view_wave_90 = 2131364191;
    public static final int web_root_container_view = 2131364208;
    public static final int web_view_promotion = 2131364209;
    public static final int wheelContainer = 2131364215;
  }

  /**
   * Inside Resource the simple name Integer refers to this nested class, so code in this file that
   * needs java.lang.Integer must use the fully qualified name. Like the other groups, its fields
   * are int keys, not the integer values they name.
   */
  public static final class Integer {
    public static final int default_circle_indicator_orientation = 2131427335;
    public static final int default_underline_indicator_fade_delay = 2131427337;
    public static final int default_underline_indicator_fade_length = 2131427338;
    public static final int style_border = 2131427400;
    public static final int style_solid = 2131427401;
    public static final int type_hollow = 2131427402;
    public static final int type_solid = 2131427403;
    public static final int type_underline = 2131427404;
  }

  /**
   * Layout identifiers. merge_call_button, merge_call_button_v2 and merge_call_button_v3 are three
   * independent keys with consecutive values, as are merge_common_title and
   * merge_common_title_white.
   */
  public static final class Layout2 {
    public static final int activity_simple_video = 2131558486;
    public static final int activity_webview1 = 2131558496;
    public static final int common_refresh_list = 2131558562;
    public static final int dialo_bottom_sheet = 2131558592;
    public static final int dialog_for_confirm = 2131558605;
    public static final int dialog_for_confirm_v2 = 2131558606;
    public static final int dialog_open_location_permission_tip = 2131558625;
    public static final int dialog_paste = 2131558626;
    public static final int dialog_pay_failed_guide = 2131558627;
    public static final int fragment_bottom_sheet_confirm = 2131558650;
    public static final int fragment_edit_menu = 2131558663;
    public static final int item_activity_banner = 2131558701;
    public static final int item_bottom_sheet_confirm = 2131558705;
    public static final int item_order_call_price_setting = 2131558754;
    public static final int item_order_im_price_setting = 2131558755;
    public static final int item_order_match_call_price_setting = 2131558757;
    public static final int item_recomment_user_card = 2131558769;
    public static final int layout_empty = 2131558783;
    public static final int layout_matching_view = 2131558790;
    public static final int merge_accost = 2131558828;
    public static final int merge_call_button = 2131558829;
    public static final int merge_call_button_v2 = 2131558830;
    public static final int merge_call_button_v3 = 2131558831;
    public static final int merge_common_title = 2131558832;
    public static final int merge_common_title_white = 2131558833;
    public static final int merge_gender_and_age = 2131558835;
    public static final int merge_heart_button = 2131558836;
    public static final int merge_verify_badge = 2131558837;
    public static final int ngv_item_extra = 2131558872;
    public static final int ngv_item_image = 2131558873;
    public static final int ngv_item_in_edit_mode = 2131558874;
    public static final int ngv_item_single = 2131558875;
  }

  /**
   * Keys for string values; the text itself is not stored here.
   */
  public static final class Strings {
    public static final int app_name = 2131951720;
    public static final int paste = 2131952403;
  }

  /**
   * Each int[] lists the attribute identifiers for one group, and each Name_attr field next to it
   * is that attribute's index within the array. For example, UnderlinePageIndicator_fades is 3,
   * and UnderlinePageIndicator[3] is 2130969164, which equals Attr.fades. Every array is in
   * ascending numeric order, and its indices run from 0 to length minus 1 without gaps. Adding,
   * removing or reordering an entry therefore means renumbering every index field of that group.
   */
  public static final class Styleable {
    /**
     * The first two values, 16842948 and 16842964, are not Attr constants of this file. The other
     * seven match Attr.centered, fillColor, pageColor, radius, snap, strokeColor and strokeWidth,
     * in that order.
     */
    public static final int[] CirclePageIndicator = { 16842948, 16842964, 2130968804, 2130969172, 2130969652, 2130969730, 2130969877, 2130969977, 2130969978 };
    /**
     * The index fields are listed alphabetically, not in array order: android_background is 1 and
     * android_orientation is 0. So CirclePageIndicator[0] is 16842948 and CirclePageIndicator[1]
     * is 16842964.
     */
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_android_orientation = 0;
    public static final int CirclePageIndicator_centered = 2;
    public static final int CirclePageIndicator_fillColor = 3;
    public static final int CirclePageIndicator_pageColor = 4;
    public static final int CirclePageIndicator_radius = 5;
    public static final int CirclePageIndicator_snap = 6;
    public static final int CirclePageIndicator_strokeColor = 7;
    public static final int CirclePageIndicator_strokeWidth = 8;
    /**
     * Holds the eight ngv_ attributes, Attr values 2130969607 to 2130969614 in order, so index n
     * here equals the attribute's value minus 2130969607.
     */
    public static final int[] NineGridView = { 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614 };
    public static final int NineGridView_ngv_extra_strategy = 0;
    public static final int NineGridView_ngv_four_strategy = 1;
    public static final int NineGridView_ngv_itemGap = 2;
    public static final int NineGridView_ngv_maxCount = 3;
    public static final int NineGridView_ngv_single_strategy = 4;
    public static final int NineGridView_ngv_spanCount = 5;
    public static final int NineGridView_ngv_three_strategy = 6;
    public static final int NineGridView_ngv_two_strategy = 7;
    /**
     * Holds Attr.nv_charSpace, nv_number, nv_numberColor and nv_textSize (2130969618 to
     * 2130969621) at indices 0 to 3.
     */
    public static final int[] NumberView = { 2130969618, 2130969619, 2130969620, 2130969621 };
    public static final int NumberView_nv_charSpace = 0;
    public static final int NumberView_nv_number = 1;
    public static final int NumberView_nv_numberColor = 2;
    public static final int NumberView_nv_textSize = 3;
    /**
     * Uses the snake_case attributes block_color, block_width and page_color, not blockColor or
     * pageColor; index 2 is indicator_padding (2130969289) and index 3 is indicator_radius
     * (2130969290).
     */
    public static final int[] RecycleBlockIndicator = { 2130968735, 2130968736, 2130969289, 2130969290, 2130969653 };
    public static final int RecycleBlockIndicator_block_color = 0;
    public static final int RecycleBlockIndicator_block_width = 1;
    public static final int RecycleBlockIndicator_indicator_padding = 2;
    public static final int RecycleBlockIndicator_indicator_radius = 3;
    public static final int RecycleBlockIndicator_page_color = 4;
    /**
     * A single-entry array: RoundCornerImageView_rci_radius is 0, and the only element equals
     * Attr.rci_radius (2130969735).
     */
    public static final int[] RoundCornerImageView = { 2130969735 };
    public static final int RoundCornerImageView_rci_radius = 0;
    /**
     * Twenty entries. Index 14 (SeparatedEditText_maxLength) holds 2130969523, which equals
     * Attr.maxLength, and index 19 holds Attr.textColor (2130970076). This group uses the
     * camelCase blockColor (2130968733), not block_color.
     */
    public static final int[] SeparatedEditText = { 2130968733, 2130968734, 2130968737, 2130968740, 2130968963, 2130969019, 2130969020, 2130969021, 2130969123, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969523, 2130969661, 2130969789, 2130969806, 2130969809, 2130970076 };
    public static final int SeparatedEditText_blockColor = 0;
    public static final int SeparatedEditText_blockSpacing = 1;
    public static final int SeparatedEditText_borderColor = 2;
    public static final int SeparatedEditText_borderWidth = 3;
    public static final int SeparatedEditText_corner = 4;
    public static final int SeparatedEditText_cursorColor = 5;
    public static final int SeparatedEditText_cursorDuration = 6;
    public static final int SeparatedEditText_cursorWidth = 7;
    public static final int SeparatedEditText_errorColor = 8;
    public static final int SeparatedEditText_highLightBefore = 9;
    public static final int SeparatedEditText_highLightEnable = 10;
    public static final int SeparatedEditText_highlightBorderColor = 11;
    public static final int SeparatedEditText_highlightColor = 12;
    public static final int SeparatedEditText_highlightStyle = 13;
    public static final int SeparatedEditText_maxLength = 14;
    public static final int SeparatedEditText_password = 15;
    public static final int SeparatedEditText_separateType = 16;
    public static final int SeparatedEditText_showCursor = 17;
    public static final int SeparatedEditText_showKeyboard = 18;
    public static final int SeparatedEditText_textColor = 19;
    /**
     * Index 0 holds 16842964, the same value CirclePageIndicator stores at index 1, so the two
     * groups share that attribute at different positions. The other four entries match
     * Attr.fadeDelay, fadeLength, fades and selectedColor.
     */
    public static final int[] UnderlinePageIndicator = { 16842964, 2130969161, 2130969163, 2130969164, 2130969785 };
    /**
     * This is 0 while CirclePageIndicator_android_background is 1, so one group's index cannot be
     * used with the other group's array.
     */
    public static final int UnderlinePageIndicator_android_background = 0;
    public static final int UnderlinePageIndicator_fadeDelay = 1;
    public static final int UnderlinePageIndicator_fadeLength = 2;
    public static final int UnderlinePageIndicator_fades = 3;
    public static final int UnderlinePageIndicator_selectedColor = 4;
    /**
     * Element n is the nth vpi attribute: ViewPagerIndicator_vpiTabPageIndicatorStyle is 3, and
     * element 3 is 2130970208, which equals Attr.vpiTabPageIndicatorStyle.
     */
    public static final int[] ViewPagerIndicator = { 2130970205, 2130970206, 2130970207, 2130970208, 2130970209, 2130970210 };
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;
    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;
    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
  }
}
