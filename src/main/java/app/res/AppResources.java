/*
 * Holds the integer resource ids that the app's Java and Kotlin code refer to, sorted by resource
 * kind into nested classes of constants. Anim copies each value from the generated R class. Every
 * other group holds literal numbers, which point at the intended resources only if the packaged
 * resource table gives those names the same ids. Styleable pairs arrays of attr ids with index
 * constants, and those arrays must agree with the Attr values. The last four classes add no fields
 * of their own and expose Color2 and Drawable2 under other names. Nothing here keeps changing
 * state, and nothing needs calls in any order.
 */
package app.res;

/**
 * AppResources is final and declares only static nested classes, so it holds no state and runs no
 * logic. Initializing Anim reads the generated R's anim fields. Initializing Styleable builds its
 * four arrays. The other groups hold only compile-time constants.
 */
public final class AppResources
{
   /**
    * Animation ids are taken from the generated R: the resource table built here keeps type 0x01
    * for attrs, so anims can't keep their 0x7F01 values.
    */
   public static final class Anim
   {
      /**
       * Each value is the field of the same name in the generated R's anim class. When R is
       * regenerated with new numbers, these entries change with it and need no edit. The literal
       * ids in the other groups stay as written here.
       */
      public static final int anim_call_gift_guide = com.zebra.hear.R.anim.anim_call_gift_guide;
      public static final int anim_matching_breathe_light = com.zebra.hear.R.anim.anim_matching_breathe_light;
      public static final int anim_matching_rotate_radar = com.zebra.hear.R.anim.anim_matching_rotate_radar;
      /**
       * anim_matching_wave and anim_matching_wave_stroke are two separate R fields, so they give
       * two separate ids even though one name extends the other.
       */
      public static final int anim_matching_wave = com.zebra.hear.R.anim.anim_matching_wave;
      public static final int anim_matching_wave_stroke = com.zebra.hear.R.anim.anim_matching_wave_stroke;
      /**
       * The two location-wave entries differ only in the size suffix. Each copies its own R field,
       * so picking one by name never yields the other's id.
       */
      public static final int anim_open_location_wave_120dp = com.zebra.hear.R.anim.anim_open_location_wave_120dp;
      public static final int anim_open_location_wave_90dp = com.zebra.hear.R.anim.anim_open_location_wave_90dp;
      public static final int anim_record_button_wave_audio = com.zebra.hear.R.anim.anim_record_button_wave_audio;
      public static final int in_center = com.zebra.hear.R.anim.in_center;
      public static final int out_center = com.zebra.hear.R.anim.out_center;
   }
   
   /**
    * Holds a single literal id. Code that reads gradient_profile_accost gets this number even when
    * a build gives that name a different id.
    */
   public static final class Gradient
   {
      /**
       * This field, like every literal static final int in this file, is a compile-time constant.
       * Java copies its value into each caller's class at compile time. After a value here
       * changes, callers keep the old number until they are recompiled.
       */
      public static final int gradient_profile_accost = 2130903041;
   }
   
   /**
    * These attr ids appear again, as raw numbers, inside the Styleable arrays. Changing a value
    * here without changing the matching array entry puts the two out of step, and the array is
    * what a styled-attribute lookup reads.
    */
   public static final class Attr
   {
      /**
       * age is the first entry of Styleable.GenderAgeView, 2130968619, and is read back at index
       * GenderAgeView_age = 0.
       */
      public static final int age = 2130968619;
      /**
       * ageTextColor, 2130968620, is the second entry of GenderAgeView and is read at index
       * GenderAgeView_ageTextColor = 1.
       */
      public static final int ageTextColor = 2130968620;
      /**
       * callMode, callName and callPrice fill Styleable.CallButton in that order, at indices 0, 1
       * and 2. Their values are consecutive, 2130968782 to 2130968784, so the array stays in
       * ascending order.
       */
      public static final int callMode = 2130968782;
      public static final int callName = 2130968783;
      /**
       * callPrice, 2130968784, is the last of the three CallButton ids. CallButton_callPrice = 2
       * points at it.
       */
      public static final int callPrice = 2130968784;
      /**
       * gender is the third GenderAgeView entry, at index 2. Its value 2130969225 is larger than
       * both age and ageTextColor, which is why it sits last in that ascending array.
       */
      public static final int gender = 2130969225;
      /**
       * heartType is the only entry of Styleable.HeartButton. Index HeartButton_heartType = 0
       * returns 2130969236.
       */
      public static final int heartType = 2130969236;
      /**
       * verify_mode is the only entry of Styleable.VerifyBadge, at index 0. It is the largest attr
       * id in this group, 2130970193.
       */
      public static final int verify_mode = 2130970193;
   }
   
   /**
    * Color2 is not final, so Colors and color can extend it. Each constant declared here can
    * therefore be reached as Color2.x, Colors.x or color.x, and all three yield the same
    * compile-time int. Renaming or removing a field here changes all three names at once.
    */
   public static class Color2
   {
      /**
       * Within Color2 the values rise in listing order, from 2131099692 at black to 2131100775 at
       * white_95. Nothing in this file depends on that order; it only shows where a new entry
       * falls among the others.
       */
      public static final int black = 2131099692;
      /**
       * black_06 through black_95 are fifteen separate ids with consecutive values, 2131099693 to
       * 2131099707. The numeric suffixes are part of the names only; no code here derives one
       * entry from another.
       */
      public static final int black_06 = 2131099693;
      public static final int black_10 = 2131099694;
      public static final int black_10_a = 2131099695;
      public static final int black_20 = 2131099696;
      public static final int black_20_a = 2131099697;
      public static final int black_30 = 2131099698;
      public static final int black_35 = 2131099699;
      public static final int black_40 = 2131099700;
      public static final int black_5 = 2131099701;
      public static final int black_50 = 2131099702;
      public static final int black_60 = 2131099703;
      public static final int black_70 = 2131099704;
      public static final int black_80 = 2131099705;
      public static final int black_90 = 2131099706;
      public static final int black_95 = 2131099707;
      public static final int color_0a0705 = 2131099728;
      public static final int color_110f0e = 2131099731;
      public static final int color_222222 = 2131099733;
      /**
       * Entries whose names end in _selector live in the same class and int space as the plain
       * color entries. The int alone does not mark them, so a caller chooses by name.
       */
      public static final int color_222222_fd4186_selector = 2131099734;
      public static final int color_222222_ff971c_selector = 2131099735;
      public static final int color_231408 = 2131099736;
      public static final int color_333333 = 2131099737;
      public static final int color_34c796 = 2131099739;
      public static final int color_34d195 = 2131099740;
      public static final int color_3acc9b = 2131099741;
      public static final int color_444444 = 2131099744;
      public static final int color_482a0f = 2131099745;
      public static final int color_4a4a4a = 2131099746;
      public static final int color_4fe99d = 2131099749;
      public static final int color_523a64 = 2131099750;
      public static final int color_555555 = 2131099753;
      public static final int color_573435 = 2131099754;
      public static final int color_666666 = 2131099757;
      /**
       * color_666666_222222_selector and color_666666_fd4186_selector are consecutive, 2131099758
       * and 2131099759. Callers must spell each name exactly as written, and every alias class
       * inherits that spelling.
       */
      public static final int color_666666_222222_selector = 2131099758;
      public static final int color_666666_fd4186_selector = 2131099759;
      public static final int color_683e4d = 2131099760;
      public static final int color_6cc56d = 2131099761;
      public static final int color_71401e = 2131099762;
      public static final int color_71ecaf = 2131099763;
      public static final int color_75b9eb = 2131099764;
      public static final int color_848484 = 2131099765;
      public static final int color_84d9a0 = 2131099766;
      public static final int color_888888 = 2131099768;
      public static final int color_89c2ff = 2131099769;
      public static final int color_89f0ff = 2131099770;
      public static final int color_89ff95 = 2131099771;
      public static final int color_958a7f = 2131099774;
      public static final int color_999999 = 2131099776;
      /**
       * color_999999_222222_check_enable_selector, 2131099777, follows color_999999, 2131099776,
       * directly. The two are distinct constants, not one color with a flag.
       */
      public static final int color_999999_222222_check_enable_selector = 2131099777;
      public static final int color_a25bf4 = 2131099780;
      public static final int color_b0b2be = 2131099781;
      public static final int color_b0b2be_ffffff_selector = 2131099782;
      public static final int color_b8b8b8 = 2131099784;
      public static final int color_bdbdbd = 2131099785;
      public static final int color_c0c0c0 = 2131099789;
      public static final int color_c557ff = 2131099791;
      public static final int color_c5ffe6 = 2131099792;
      public static final int color_c7c7c7 = 2131099793;
      public static final int color_cbcbcb_fd4186_selector = 2131099794;
      public static final int color_cd48cd = 2131099796;
      /**
       * color_chat_view_bg is one of the few Color2 names here without a hex part. It is an
       * ordinary int constant like the others, 2131099797.
       */
      public static final int color_chat_view_bg = 2131099797;
      public static final int color_d8a8ff = 2131099799;
      public static final int color_d9d9d9 = 2131099801;
      public static final int color_dadada_fd4186_selector = 2131099802;
      public static final int color_db90f6 = 2131099803;
      public static final int color_dfa4ff = 2131099807;
      public static final int color_dfdfdf = 2131099808;
      public static final int color_e0e0e0 = 2131099809;
      public static final int color_e2e2e2 = 2131099810;
      public static final int color_e6e6e6 = 2131099815;
      public static final int color_e8e8e8 = 2131099816;
      public static final int color_eaeaea = 2131099821;
      public static final int color_eb6967 = 2131099822;
      public static final int color_ededed = 2131099823;
      public static final int color_ee5859 = 2131099825;
      public static final int color_eeeeee = 2131099826;
      public static final int color_efefef = 2131099828;
      public static final int color_efefef_white_selector = 2131099829;
      public static final int color_f2aa1d = 2131099832;
      public static final int color_f2f2f2 = 2131099833;
      public static final int color_f3f3f3 = 2131099835;
      public static final int color_f4f4f4 = 2131099836;
      public static final int color_f53c3d = 2131099837;
      public static final int color_f5f5f5 = 2131099838;
      public static final int color_f65751 = 2131099840;
      public static final int color_f7f7f7 = 2131099841;
      public static final int color_f8d2ff = 2131099842;
      public static final int color_f8f8f8 = 2131099843;
      public static final int color_f9c23c = 2131099845;
      public static final int color_f9d3e1 = 2131099846;
      /**
       * color_f9d3e1_55 and color_f9d3e1 are separate constants, 2131099847 and 2131099846. A
       * caller picks one by name; no code here computes one from the other.
       */
      public static final int color_f9d3e1_55 = 2131099847;
      public static final int color_f9f9f9 = 2131099848;
      public static final int color_fb8046 = 2131099849;
      public static final int color_fbe4e5 = 2131099850;
      public static final int color_fbf4f7 = 2131099851;
      public static final int color_fc6076 = 2131099853;
      public static final int color_fd4085 = 2131099854;
      public static final int color_fd4186 = 2131099855;
      /**
       * color_fd4186 has several companions: 10alpha through 50alpha, plus two selectors. They run
       * from 2131099856 to 2131099862, and each is its own resource id.
       */
      public static final int color_fd4186_10alpha = 2131099856;
      public static final int color_fd4186_20alpha = 2131099857;
      public static final int color_fd4186_222222_selector = 2131099858;
      public static final int color_fd4186_30alpha = 2131099859;
      public static final int color_fd4186_40alpha = 2131099860;
      public static final int color_fd4186_50alpha = 2131099861;
      /**
       * color_fd4186_e0e0e0_selector, 2131099862, closes the run of entries that start with
       * color_fd4186. color_fdd3e5 follows at 2131099863.
       */
      public static final int color_fd4186_e0e0e0_selector = 2131099862;
      public static final int color_fdd3e5 = 2131099863;
      public static final int color_fdfdfd = 2131099864;
      public static final int color_fe54ce = 2131099865;
      /**
       * color_ff005e_30 carries a suffix just as the black and white entries do. Its id,
       * 2131099868, is a plain constant like its neighbours.
       */
      public static final int color_ff005e_30 = 2131099868;
      public static final int color_ff3d55 = 2131099870;
      public static final int color_ff3e28 = 2131099871;
      public static final int color_ff3e28_e0e0e0_selector = 2131099872;
      public static final int color_ff3ec9 = 2131099873;
      public static final int color_ff4f4f = 2131099874;
      public static final int color_ff6559 = 2131099875;
      public static final int color_ff7272 = 2131099876;
      public static final int color_ff72a6 = 2131099877;
      public static final int color_ff73a6 = 2131099878;
      public static final int color_ff7a00 = 2131099879;
      public static final int color_ff8383 = 2131099880;
      public static final int color_ff89a2 = 2131099881;
      public static final int color_ff90bc = 2131099882;
      public static final int color_ff971c = 2131099883;
      public static final int color_ffaac9 = 2131099884;
      public static final int color_ffb5d0 = 2131099885;
      public static final int color_ffb74b = 2131099886;
      public static final int color_ffc589 = 2131099887;
      public static final int color_ffcd64 = 2131099888;
      public static final int color_ffdcdc = 2131099890;
      public static final int color_ffe1e1 = 2131099891;
      public static final int color_ffe5ef = 2131099892;
      public static final int color_ffe7cc = 2131099893;
      public static final int color_ffe99b = 2131099894;
      public static final int color_ffe9f1 = 2131099895;
      public static final int color_ffeacb = 2131099896;
      public static final int color_ffecdb = 2131099897;
      public static final int color_ffeef4 = 2131099898;
      public static final int color_ffef88 = 2131099899;
      public static final int color_fff6fa = 2131099900;
      public static final int color_fff7ee = 2131099901;
      /**
       * color_ffffff_999999_selector, 2131099904, and color_white_666666_selector, 2131099918,
       * both belong to the selector set. Their values are far apart because the group is listed in
       * value order.
       */
      public static final int color_ffffff_999999_selector = 2131099904;
      public static final int color_nav_selector = 2131099907;
      public static final int color_phone_login_selector = 2131099908;
      public static final int color_radiobutton_fd4186_selector = 2131099909;
      public static final int color_white_666666_selector = 2131099918;
      /**
       * ic_launcher_background is a Color2 entry, while the launcher entries with the same prefix
       * sit in Mipmap. The groups are separate classes and their values differ: 2131100002 here
       * against 2131755021 to 2131755023 there.
       */
      public static final int ic_launcher_background = 2131100002;
      public static final int new_cutting_line_color = 2131100664;
      public static final int new_main_embellishment_color = 2131100666;
      public static final int new_text_main_color = 2131100667;
      /**
       * The six price_setting_* entries run from 2131100678 to 2131100683.
       * price_setting_lock_text_selector sits among them, so their order in value does not follow
       * any prefix beyond the one they share.
       */
      public static final int price_setting_call_primary_text_selector = 2131100678;
      public static final int price_setting_im_primary_level_text_selector = 2131100679;
      public static final int price_setting_im_primary_price_text_selector = 2131100680;
      public static final int price_setting_im_primary_text_selector = 2131100681;
      public static final int price_setting_lock_text_selector = 2131100682;
      public static final int price_setting_match_call_primary_text_selector = 2131100683;
      /**
       * transparent, 2131100763, comes directly before white, 2131100764, in both listing order
       * and value.
       */
      public static final int transparent = 2131100763;
      /**
       * white is reachable as Color2.white, Colors.white and color.white. All three compile to
       * 2131100764 at the call site.
       */
      public static final int white = 2131100764;
      public static final int white_10 = 2131100765;
      public static final int white_20 = 2131100766;
      public static final int white_25 = 2131100767;
      public static final int white_30 = 2131100768;
      public static final int white_40 = 2131100769;
      /**
       * white_4bfffbfb is named differently from the white_ entries with a number suffix around
       * it. It is still just the constant 2131100770, in value order between white_40 and
       * white_50.
       */
      public static final int white_4bfffbfb = 2131100770;
      public static final int white_50 = 2131100771;
      public static final int white_60 = 2131100772;
      public static final int white_70 = 2131100773;
      public static final int white_80 = 2131100774;
      public static final int white_95 = 2131100775;
   }
   
   /**
    * Holds dp38 and eight sp entries. The sp values are consecutive, 2131166085 through
    * 2131166092, so arithmetic on them only lands on another id: sp10 + 1 is 2131166086, which is
    * sp12, not a larger size.
    */
   public static final class Dimen
   {
      /**
       * dp38, 2131165423, is well below the sp run, so no id in this group falls between it and
       * sp10.
       */
      public static final int dp38 = 2131165423;
      public static final int sp10 = 2131166085;
      public static final int sp12 = 2131166086;
      public static final int sp13 = 2131166087;
      public static final int sp14 = 2131166088;
      public static final int sp16 = 2131166089;
      public static final int sp18 = 2131166090;
      public static final int sp20 = 2131166091;
      /**
       * sp28, 2131166092, is the last dimen id. It is sp10 + 7, matching the eight entries listed
       * after dp38.
       */
      public static final int sp28 = 2131166092;
   }
   
   /**
    * Drawable2 is not final, so Drawables and drawable can extend it. Each field here can be
    * reached through all three names as the same compile-time int, and removing or renaming one
    * affects every alias.
    */
   public static class Drawable2
   {
      /**
       * Drawable ids run from 2131230849 here up to 2131232642 at window_bg, following the listing
       * order. A new entry is placed by its value.
       */
      public static final int add_pic = 2131230849;
      public static final int add_pic_moment = 2131230850;
      public static final int bg_100dp_corner_6cc56d = 2131230863;
      public static final int bg_100dp_corner_efefef = 2131230864;
      public static final int bg_100dp_corner_ffffff = 2131230865;
      public static final int bg_10dp_br_ff5b55 = 2131230866;
      public static final int bg_10dp_corner_000000_80_transparent = 2131230867;
      public static final int bg_10dp_corner_stroke_e0e0e0 = 2131230868;
      /**
       * bg_10dp_corner_tl_fd4186 and bg_corner_6dp_ffe9f1_tl spell their shape details in
       * different orders. Callers must use each name exactly as written, because no lookup by
       * pattern exists here.
       */
      public static final int bg_10dp_corner_tl_fd4186 = 2131230869;
      public static final int bg_12dp_corner_000000_50 = 2131230870;
      public static final int bg_12dp_corner_000000_95 = 2131230871;
      public static final int bg_12dp_corner_4d000000 = 2131230872;
      public static final int bg_12dp_corner_80ffffff = 2131230873;
      public static final int bg_12dp_corner_bottom_black_70 = 2131230874;
      public static final int bg_12dp_corner_bottom_ed4e4d = 2131230875;
      public static final int bg_12dp_corner_efefef = 2131230876;
      public static final int bg_12dp_corner_f7f7f7 = 2131230877;
      public static final int bg_12dp_corner_ffeef4 = 2131230878;
      public static final int bg_12dp_corner_fff6fa = 2131230879;
      public static final int bg_12dp_corner_ffffff = 2131230880;
      public static final int bg_12dp_corner_ffffff_20 = 2131230881;
      public static final int bg_12dp_corner_top_d34444 = 2131230882;
      public static final int bg_13dp_corner_black_30 = 2131230883;
      public static final int bg_13dp_corner_fd4186 = 2131230884;
      public static final int bg_13dp_corner_fd4186_border_white_1_5dp = 2131230885;
      public static final int bg_13dp_corner_stroke_1dp_fd4186 = 2131230886;
      public static final int bg_15dp_corner_f8f8f8 = 2131230887;
      public static final int bg_16dp_corner_fe8180_ff5b59 = 2131230888;
      public static final int bg_18dp_corner_left_000000_50 = 2131230889;
      public static final int bg_20dp_corner_80ffffff = 2131230890;
      public static final int bg_20dp_corner_ff8763_ff5854 = 2131230891;
      public static final int bg_20dp_corner_ffe5ef_ffffff = 2131230892;
      public static final int bg_20dp_corner_ffffff = 2131230893;
      public static final int bg_20dp_corner_ffffff_left = 2131230894;
      public static final int bg_20dp_corner_top_black_80 = 2131230895;
      public static final int bg_20dp_corner_top_ffffff = 2131230896;
      public static final int bg_20dp_ffffff_top = 2131230897;
      public static final int bg_24dp_corner_efefef = 2131230898;
      public static final int bg_25dp_corner_fff8f8_feddd6 = 2131230899;
      public static final int bg_28dp_corner_stroke_666666 = 2131230900;
      public static final int bg_3dp_corner_right_5a9cf8 = 2131230901;
      public static final int bg_40dp_solid_f9d3e1 = 2131230902;
      /**
       * bg_40dp_solid_f9d3e1_5 and bg_40dp_solid_f9d3e1 are adjacent ids, 2131230903 and
       * 2131230902. The suffix makes them separate constants.
       */
      public static final int bg_40dp_solid_f9d3e1_5 = 2131230903;
      public static final int bg_45dp_circle_fd4186_20 = 2131230904;
      public static final int bg_4dp_corner_33ffd60a = 2131230905;
      public static final int bg_4dp_corner_b8b8b8 = 2131230906;
      public static final int bg_4dp_corner_f5f5f5 = 2131230907;
      public static final int bg_4dp_corner_ff4f4f = 2131230908;
      public static final int bg_4dp_corner_ffdae7 = 2131230909;
      public static final int bg_5dp_corner_right_f9ead9 = 2131230910;
      public static final int bg_60dp_circle_fd4186_10 = 2131230911;
      public static final int bg_6dp_corner_000000_3 = 2131230912;
      public static final int bg_6dp_corner_f8f8f8 = 2131230913;
      public static final int bg_6dp_corner_fd4186 = 2131230914;
      public static final int bg_6dp_corner_ffffff = 2131230915;
      public static final int bg_6dp_corner_stroke_ececec = 2131230916;
      public static final int bg_6dp_f9f9f9_stroke_1dp_f0f0f0 = 2131230917;
      public static final int bg_70dp_corner_ffffff_30 = 2131230918;
      public static final int bg_70dp_solid_f9d3e1 = 2131230919;
      public static final int bg_80dp_corner_stroke_ffffff_30 = 2131230920;
      public static final int bg_8dp_80000000 = 2131230921;
      public static final int bg_8dp_corner_07c160 = 2131230922;
      public static final int bg_8dp_corner_0cffffff = 2131230923;
      public static final int bg_8dp_corner_13_ffffff = 2131230924;
      public static final int bg_8dp_corner_24_d1d1d1 = 2131230925;
      public static final int bg_8dp_corner_4c000000 = 2131230926;
      public static final int bg_8dp_corner_4dffffff = 2131230927;
      public static final int bg_8dp_corner_c7e3ff = 2131230928;
      public static final int bg_8dp_corner_c8aefd = 2131230929;
      public static final int bg_8dp_corner_d1d1d1_f6f3ff = 2131230930;
      public static final int bg_8dp_corner_e15981 = 2131230931;
      public static final int bg_8dp_corner_e1ffffff = 2131230932;
      public static final int bg_8dp_corner_e6f5ff = 2131230933;
      public static final int bg_8dp_corner_efefef = 2131230934;
      public static final int bg_8dp_corner_f4efff = 2131230935;
      public static final int bg_8dp_corner_f5f5f5 = 2131230936;
      public static final int bg_8dp_corner_f8f8f8 = 2131230937;
      public static final int bg_8dp_corner_fd4186 = 2131230938;
      public static final int bg_8dp_corner_fd4186_stroke_ffffff = 2131230939;
      public static final int bg_8dp_corner_ff4f4f = 2131230940;
      public static final int bg_8dp_corner_ff7272 = 2131230941;
      public static final int bg_8dp_corner_ffc7c7 = 2131230942;
      public static final int bg_8dp_corner_ffe7cc_stroke_ff7a01 = 2131230943;
      public static final int bg_8dp_corner_fff0f0 = 2131230944;
      public static final int bg_8dp_corner_fff7ee = 2131230945;
      public static final int bg_8dp_corner_ffffff = 2131230946;
      public static final int bg_8dp_corner_stroke_666666 = 2131230947;
      public static final int bg_8dp_corner_stroke_dfdfdf = 2131230948;
      public static final int bg_8dp_corner_top_black_80 = 2131230949;
      public static final int bg_8dp_corner_top_ffffff = 2131230950;
      public static final int bg_8dp_f6f7f9 = 2131230951;
      public static final int bg_8dp_ffccbd_stroke_3dp_ffffff = 2131230952;
      public static final int bg_8dp_ffeede = 2131230953;
      public static final int bg_999999_transparent = 2131230954;
      public static final int bg_9dp_corner_f9d3e1 = 2131230955;
      public static final int bg_9dp_corner_fd4186_border_white_1_5dp = 2131230956;
      public static final int bg_9dp_corner_ff4f4f_border_white_1_5dp = 2131230957;
      public static final int bg_9dp_corner_ff7272_border_white_1_5dp = 2131230958;
      public static final int bg_accost_button = 2131230959;
      public static final int bg_accost_today = 2131230960;
      public static final int bg_black70_0000 = 2131230963;
      public static final int bg_call_gift_guide_tip = 2131230964;
      public static final int bg_calling_accept = 2131230965;
      public static final int bg_calling_hangup = 2131230966;
      public static final int bg_calling_reject = 2131230967;
      public static final int bg_card_bag_btn = 2131230968;
      public static final int bg_card_bag_item = 2131230969;
      public static final int bg_chat_bottom_shadow = 2131230970;
      /**
       * bg_circle, 2131230972, is the bare name in a long run of bg_circle_ entries. Each of those
       * entries is a distinct id with its own value.
       */
      public static final int bg_circle = 2131230972;
      public static final int bg_circle_100dp_19752200 = 2131230973;
      public static final int bg_circle_100dp_left_19752200 = 2131230974;
      public static final int bg_circle_108cff_to_4befff = 2131230975;
      public static final int bg_circle_16dp_d86534 = 2131230976;
      public static final int bg_circle_16dp_f88b69_fa6e5e = 2131230977;
      public static final int bg_circle_19ff1e76 = 2131230978;
      public static final int bg_circle_26dp_0000 = 2131230979;
      public static final int bg_circle_26dp_fd4085_c557ff = 2131230980;
      public static final int bg_circle_28_4bd17f = 2131230981;
      public static final int bg_circle_28_f25771 = 2131230982;
      public static final int bg_circle_28_fd4186 = 2131230983;
      public static final int bg_circle_32ffffff = 2131230984;
      public static final int bg_circle_4c000000 = 2131230985;
      public static final int bg_circle_4dp_black = 2131230986;
      public static final int bg_circle_4dp_ff7272 = 2131230987;
      public static final int bg_circle_71ecaf_border_ffffff = 2131230988;
      public static final int bg_circle_76e87f_to_ff7c3b = 2131230989;
      public static final int bg_circle_84d9a0_border_10_ffffff = 2131230990;
      public static final int bg_circle_84d9a0_border_ffffff = 2131230991;
      public static final int bg_circle_black50 = 2131230992;
      public static final int bg_circle_white = 2131230994;
      public static final int bg_complete_info_gender_man = 2131230996;
      /**
       * bg_complete_info_gender_man_selecor and bg_complete_info_gender_man_select are distinct
       * constants, 2131230997 and 2131230998. The names differ only near the end, so a slip in
       * spelling picks the wrong id or fails to compile.
       */
      public static final int bg_complete_info_gender_man_selecor = 2131230997;
      public static final int bg_complete_info_gender_man_select = 2131230998;
      public static final int bg_complete_info_gender_woman = 2131230999;
      /**
       * The woman entries repeat the man pattern: bg_complete_info_gender_woman at 2131230999,
       * _selecor at 2131231000 and _select at 2131231001. Each matches its man counterpart three
       * ids earlier.
       */
      public static final int bg_complete_info_gender_woman_selecor = 2131231000;
      public static final int bg_complete_info_gender_woman_select = 2131231001;
      public static final int bg_complete_info_head_tip = 2131231002;
      public static final int bg_corner_10dp_000000_50 = 2131231003;
      public static final int bg_corner_10dp_c1e6fc = 2131231004;
      public static final int bg_corner_10dp_c5f9d4 = 2131231005;
      public static final int bg_corner_10dp_cdeaff = 2131231006;
      public static final int bg_corner_10dp_e6e6e6 = 2131231007;
      public static final int bg_corner_10dp_f1f1f1 = 2131231008;
      public static final int bg_corner_10dp_f53c3d_20 = 2131231009;
      public static final int bg_corner_10dp_f8d2ff_border_1dp_db90f6 = 2131231010;
      public static final int bg_corner_10dp_ff7272 = 2131231011;
      public static final int bg_corner_10dp_ffd7e5 = 2131231012;
      public static final int bg_corner_10dp_ffe1f7 = 2131231013;
      public static final int bg_corner_10dp_ffef88_border_1dp_f9c23c = 2131231014;
      public static final int bg_corner_10dp_fff = 2131231015;
      public static final int bg_corner_10dp_fff_30alpha = 2131231016;
      public static final int bg_corner_12dp_f61c7a_c06aff = 2131231017;
      public static final int bg_corner_12dp_f8ecff_ffffff = 2131231018;
      public static final int bg_corner_12dp_fd4186 = 2131231019;
      public static final int bg_corner_12dp_fed4ae_ffffff = 2131231020;
      public static final int bg_corner_12dp_fefcfb_feddd6 = 2131231021;
      public static final int bg_corner_12dp_ffe9f1 = 2131231022;
      public static final int bg_corner_12dp_ffe9f1_border_1dp_fd4186 = 2131231023;
      public static final int bg_corner_12dp_ffffff = 2131231024;
      public static final int bg_corner_16dp_d8d2ff_ffffff = 2131231025;
      public static final int bg_corner_16dp_ffaac9_dfa4fe = 2131231026;
      public static final int bg_corner_16dp_ffeaf5 = 2131231027;
      public static final int bg_corner_16dp_fff = 2131231028;
      public static final int bg_corner_16dp_transparent_border_1dp_666666 = 2131231029;
      public static final int bg_corner_16dp_transparent_border_1dp_cbcbcb = 2131231030;
      public static final int bg_corner_16dp_transparent_border_1dp_dadada = 2131231031;
      public static final int bg_corner_20dp_efefef = 2131231032;
      public static final int bg_corner_20dp_f69ad3_border_1dp_fff = 2131231033;
      public static final int bg_corner_20dp_facf42_border_1dp_fff = 2131231034;
      public static final int bg_corner_20dp_fd4085_c557ff = 2131231035;
      public static final int bg_corner_20dp_fd4186 = 2131231036;
      public static final int bg_corner_20dp_ffe99b = 2131231037;
      public static final int bg_corner_20dp_ffe9f1_border_1dp_fd4186 = 2131231038;
      public static final int bg_corner_20dp_stroke_1dp_fd4186 = 2131231039;
      public static final int bg_corner_22dp_fd4085_c557ff = 2131231040;
      public static final int bg_corner_22dp_ffe9f1 = 2131231041;
      public static final int bg_corner_24dp_dadcfc_776cf6 = 2131231042;
      public static final int bg_corner_24dp_e0e0e0 = 2131231043;
      public static final int bg_corner_24dp_eaeaea = 2131231044;
      public static final int bg_corner_24dp_f45e54_f7a256 = 2131231045;
      public static final int bg_corner_24dp_f7f7f7 = 2131231046;
      public static final int bg_corner_24dp_fd4085_c557ff = 2131231047;
      public static final int bg_corner_24dp_fd4186 = 2131231048;
      public static final int bg_corner_24dp_fff = 2131231049;
      public static final int bg_corner_28dp_fd4186 = 2131231051;
      public static final int bg_corner_28dp_ffffff = 2131231052;
      public static final int bg_corner_6dp_fd4085_c557ff = 2131231053;
      public static final int bg_corner_6dp_ffe9f1 = 2131231054;
      public static final int bg_corner_6dp_ffe9f1_tl = 2131231055;
      public static final int bg_corner_6dp_fff = 2131231056;
      public static final int bg_corner_6dp_stroke_1dp_fd4186_fill_ffe9f1 = 2131231057;
      public static final int bg_corner_8dp_fd4085_c557ff = 2131231058;
      public static final int bg_corner_8dp_ffe9f1_border_1dp_fd4186 = 2131231059;
      /**
       * bg_corner_8dp_stroke_1dp_e0e0e0_fill_no and bg_corner_8dp_stroke_1p_e0e0e0_fill_white
       * differ in more than the fill word. Callers must copy each spelling exactly.
       */
      public static final int bg_corner_8dp_stroke_1dp_e0e0e0_fill_no = 2131231061;
      public static final int bg_corner_8dp_stroke_1dp_fd4186_fill_ffe9f1 = 2131231062;
      public static final int bg_corner_8dp_stroke_1p_e0e0e0_fill_white = 2131231063;
      public static final int bg_corner_tl_bl_14dp_20_white = 2131231067;
      public static final int bg_discount = 2131231074;
      public static final int bg_f5e3ff_ffffff = 2131231076;
      public static final int bg_f8ecff_ffffff = 2131231077;
      public static final int bg_f9efff_fff3f7 = 2131231078;
      public static final int bg_fd4186_ffffff = 2131231079;
      public static final int bg_fd4186_tr_bl_br = 2131231080;
      public static final int bg_free_time_tip = 2131231086;
      public static final int bg_heart_custom_msg = 2131231088;
      public static final int bg_im_heart_dialog = 2131231094;
      public static final int bg_im_heart_how_add_dialog = 2131231095;
      public static final int bg_im_heart_item = 2131231096;
      public static final int bg_im_msg_price_tips = 2131231097;
      public static final int bg_main_sign_in = 2131231100;
      public static final int bg_match_beauty_bottom = 2131231101;
      public static final int bg_match_beauty_top = 2131231102;
      public static final int bg_match_suc = 2131231103;
      public static final int bg_matching = 2131231104;
      public static final int bg_matching_view = 2131231105;
      public static final int bg_matching_view_shadow = 2131231106;
      public static final int bg_next_unread_tip = 2131231111;
      public static final int bg_online_dot = 2131231112;
      public static final int bg_online_dot_bg = 2131231113;
      public static final int bg_order_manage = 2131231114;
      public static final int bg_pink_dialog = 2131231118;
      public static final int bg_portrait_shadow = 2131231119;
      public static final int bg_profile_decor = 2131231120;
      public static final int bg_profile_get_red_pkg = 2131231121;
      public static final int bg_profile_wait_5s_tip = 2131231122;
      public static final int bg_push_comment_task = 2131231123;
      public static final int bg_quick_login_f8ecff_ffffff = 2131231124;
      public static final int bg_reward_center = 2131231127;
      public static final int bg_shadow_ff0000 = 2131231131;
      public static final int bg_sign_in_dialog_blur = 2131231139;
      public static final int bg_sign_in_suc = 2131231140;
      public static final int bg_task_completed_dialog = 2131231145;
      public static final int bg_transparent_999999 = 2131231146;
      public static final int bg_unread_count = 2131231147;
      public static final int bg_video_price_dialog = 2131231149;
      public static final int btn_comment_send_selector = 2131231155;
      public static final int btn_exchange_selector = 2131231156;
      /**
       * btn_fd4186_14dp_selected_selecotr and btn_fd4186_selected_selecotr are ids 2131231157 and
       * 2131231159. btn_fd4186_30 lies between them, so the two selector names are not adjacent in
       * value.
       */
      public static final int btn_fd4186_14dp_selected_selecotr = 2131231157;
      public static final int btn_fd4186_30 = 2131231158;
      public static final int btn_fd4186_selected_selecotr = 2131231159;
      public static final int btn_follow_selector = 2131231160;
      public static final int btn_forward_selector = 2131231161;
      public static final int btn_friend_selector = 2131231162;
      public static final int btn_gift_dark_selector = 2131231163;
      public static final int btn_gift_selector = 2131231164;
      public static final int btn_heart_msg_selector = 2131231169;
      public static final int btn_login_selector = 2131231170;
      public static final int btn_login_selector_fd4186 = 2131231171;
      public static final int btn_payment_selector = 2131231172;
      public static final int btn_payment_way_selector = 2131231173;
      public static final int btn_payment_way_selector_new = 2131231174;
      public static final int btn_phone_login_selector = 2131231175;
      public static final int btn_rate = 2131231180;
      public static final int btn_sign_in_get_selector = 2131231181;
      public static final int btn_verify_selector = 2131231182;
      /**
       * call_anim_call and call_anim_video are drawable ids, 2131231184 and 2131231185. The Anim
       * class has no entries with these names.
       */
      public static final int call_anim_call = 2131231184;
      public static final int call_anim_video = 2131231185;
      public static final int card_income_home = 2131231188;
      public static final int cb_agreement_selector = 2131231189;
      public static final int cb_agreement_selector_white = 2131231190;
      public static final int cb_circle_checked = 2131231191;
      public static final int cb_circle_checked_black = 2131231192;
      public static final int cb_circle_disable = 2131231193;
      public static final int cb_circle_normal = 2131231194;
      public static final int cb_heart_dialog_selector = 2131231195;
      public static final int chat_free_tip_bg = 2131231196;
      public static final int chat_free_tip_bg_star = 2131231197;
      public static final int chat_free_tip_close = 2131231198;
      public static final int chat_heart_tip_bg = 2131231199;
      /**
       * The six default_user_cover entries are consecutive, 2131231224 to 2131231229. Choosing
       * among them is left to callers, because nothing in this file maps one to another.
       */
      public static final int default_user_cover = 2131231224;
      public static final int default_user_cover_boder_2dp = 2131231225;
      public static final int default_user_cover_circle = 2131231226;
      public static final int default_user_cover_corner_12dp = 2131231227;
      public static final int default_user_cover_gray = 2131231228;
      public static final int default_user_cover_squre = 2131231229;
      public static final int diamond_selector = 2131231235;
      public static final int divider_1_half_eaeaea = 2131231236;
      public static final int divider_v_1dp_ffd6e5 = 2131231237;
      public static final int gender_ic_female_selector = 2131231239;
      public static final int gender_ic_male_selector = 2131231240;
      public static final int gender_man_selector = 2131231241;
      public static final int gender_selector = 2131231242;
      public static final int gender_woman_selector = 2131231243;
      public static final int heart_empty = 2131231246;
      public static final int heart_shadow = 2131231247;
      public static final int human_verify_logo = 2131231312;
      public static final int ic_3_heart = 2131231313;
      public static final int ic_3_heart_bottom = 2131231314;
      public static final int ic_accost_20dp = 2131231315;
      public static final int ic_accost_hello_banner = 2131231316;
      public static final int ic_accost_menu_default = 2131231317;
      public static final int ic_accost_menu_video = 2131231318;
      public static final int ic_accost_menu_voice = 2131231319;
      public static final int ic_accost_suc_profile = 2131231320;
      public static final int ic_accost_text = 2131231321;
      public static final int ic_accost_text_layer = 2131231322;
      public static final int ic_accost_white = 2131231323;
      public static final int ic_activity_banner_accost = 2131231324;
      public static final int ic_add_32dp = 2131231325;
      public static final int ic_add_32dp_gray = 2131231326;
      public static final int ic_add_gray = 2131231327;
      public static final int ic_alipay_20dp = 2131231328;
      public static final int ic_arrow_right_20dp = 2131231331;
      public static final int ic_arrow_right_black = 2131231332;
      public static final int ic_arrow_right_double_line = 2131231333;
      public static final int ic_arrow_right_pink_16dp = 2131231334;
      public static final int ic_arrow_up_16dp = 2131231335;
      public static final int ic_audio_anim = 2131231336;
      public static final int ic_audio_play = 2131231337;
      public static final int ic_audio_stop = 2131231339;
      public static final int ic_avatar_upload = 2131231340;
      public static final int ic_back_btn = 2131231342;
      public static final int ic_back_btn_white = 2131231343;
      public static final int ic_balance = 2131231345;
      public static final int ic_beauty = 2131231346;
      public static final int ic_bg_last_login = 2131231347;
      public static final int ic_blur_white_line = 2131231348;
      public static final int ic_blur_yellow_bg = 2131231349;
      public static final int ic_broom_16dp = 2131231362;
      /**
       * The call-history icons form two parallel runs of seven: video from 2131231363 to
       * 2131231369 and voice from 2131231370 to 2131231376. The same suffix in each run is seven
       * ids apart, for example _red_28dp at 2131231368 and 2131231375.
       */
      public static final int ic_call_history_video_16dp = 2131231363;
      public static final int ic_call_history_video_28dp = 2131231364;
      public static final int ic_call_history_video_gray_28dp = 2131231365;
      public static final int ic_call_history_video_green_28dp = 2131231366;
      public static final int ic_call_history_video_left_28dp = 2131231367;
      public static final int ic_call_history_video_red_28dp = 2131231368;
      public static final int ic_call_history_video_white_28dp = 2131231369;
      public static final int ic_call_history_voice_16dp = 2131231370;
      public static final int ic_call_history_voice_28dp = 2131231371;
      public static final int ic_call_history_voice_gray_28dp = 2131231372;
      public static final int ic_call_history_voice_green_28dp = 2131231373;
      public static final int ic_call_history_voice_left_28dp = 2131231374;
      public static final int ic_call_history_voice_red_28dp = 2131231375;
      public static final int ic_call_history_voice_white_28dp = 2131231376;
      public static final int ic_call_rec_bg = 2131231377;
      public static final int ic_call_rec_icon = 2131231378;
      public static final int ic_camera = 2131231379;
      public static final int ic_card_bag_xu = 2131231382;
      public static final int ic_cb_chat_setting_checked = 2131231383;
      public static final int ic_cb_chat_setting_checked_heart = 2131231384;
      public static final int ic_cb_chat_setting_no_check = 2131231385;
      public static final int ic_cb_chat_setting_no_check_heart = 2131231386;
      public static final int ic_cb_checked = 2131231387;
      public static final int ic_cb_checked_white = 2131231388;
      public static final int ic_cb_round_checked_14dp = 2131231389;
      public static final int ic_cb_round_checked_14dp_fd4186 = 2131231390;
      public static final int ic_cb_round_normal_14dp = 2131231391;
      public static final int ic_cb_round_normal_14dp_fd4186 = 2131231392;
      public static final int ic_cb_unchecked = 2131231393;
      public static final int ic_cb_unchecked_white = 2131231394;
      public static final int ic_chat_20dp = 2131231395;
      public static final int ic_chat_accost = 2131231396;
      public static final int ic_chat_custom_msg_hi = 2131231397;
      public static final int ic_chat_gift = 2131231399;
      public static final int ic_chat_image = 2131231400;
      public static final int ic_chat_text = 2131231401;
      public static final int ic_check_green_12dp = 2131231402;
      public static final int ic_check_pink_12dp = 2131231403;
      public static final int ic_circle_close_16dp = 2131231421;
      public static final int ic_close_222222_24dp = 2131231430;
      public static final int ic_close_gray_20dp = 2131231431;
      public static final int ic_close_gray_24dp = 2131231432;
      public static final int ic_close_grey_20dp = 2131231433;
      public static final int ic_close_hangup = 2131231434;
      public static final int ic_close_match = 2131231435;
      public static final int ic_close_pink_20dp = 2131231436;
      public static final int ic_close_round = 2131231437;
      public static final int ic_complete_info_head_guide_tip = 2131231438;
      public static final int ic_complete_info_head_tip = 2131231439;
      public static final int ic_complete_info_head_tip_big = 2131231440;
      public static final int ic_conversation_expand = 2131231441;
      public static final int ic_conversation_heart = 2131231442;
      public static final int ic_conversation_no_expand = 2131231443;
      public static final int ic_conversation_offline = 2131231444;
      public static final int ic_conversation_sort_mode_switch = 2131231445;
      public static final int ic_conversation_visitor = 2131231446;
      public static final int ic_copy = 2131231447;
      public static final int ic_cover_default_foreground_40dp = 2131231448;
      public static final int ic_custom_audio_pause = 2131231449;
      public static final int ic_custom_audio_play = 2131231450;
      public static final int ic_custom_audio_record_pause = 2131231451;
      public static final int ic_custom_audio_record_play = 2131231452;
      public static final int ic_custom_audio_record_start = 2131231453;
      public static final int ic_custom_img_delete = 2131231454;
      public static final int ic_custom_text_drag = 2131231455;
      public static final int ic_default_header_80dp = 2131231458;
      public static final int ic_del_gray = 2131231459;
      public static final int ic_del_red = 2131231460;
      public static final int ic_dialog_close_x = 2131231461;
      /**
       * ic_dialog_heart_1 to ic_dialog_heart_3 are consecutive, 2131231462 to 2131231464. Code
       * that needs the n-th one has to map n to a constant itself, because nothing here builds a
       * name from a number.
       */
      public static final int ic_dialog_heart_1 = 2131231462;
      public static final int ic_dialog_heart_2 = 2131231463;
      public static final int ic_dialog_heart_3 = 2131231464;
      public static final int ic_diamond_14dp = 2131231465;
      public static final int ic_diamond_16dp = 2131231466;
      public static final int ic_diamond_20dp = 2131231467;
      public static final int ic_diamond_gray_16dp = 2131231468;
      public static final int ic_discount = 2131231469;
      public static final int ic_discount_free_home = 2131231470;
      public static final int ic_discount_free_notifier = 2131231471;
      public static final int ic_discount_free_notifier_1 = 2131231472;
      public static final int ic_discount_free_video = 2131231473;
      public static final int ic_discount_free_video_txt = 2131231474;
      public static final int ic_discount_one_home = 2131231475;
      public static final int ic_discount_one_notifier = 2131231476;
      public static final int ic_discount_one_txt = 2131231477;
      public static final int ic_discount_one_txt_center = 2131231478;
      public static final int ic_download = 2131231480;
      public static final int ic_edit_20dp = 2131231481;
      public static final int ic_edit_999999_20dp = 2131231482;
      public static final int ic_empty_bag = 2131231487;
      public static final int ic_exposure_accost_bg = 2131231490;
      public static final int ic_exposure_time_bg = 2131231491;
      public static final int ic_extra_gift = 2131231492;
      public static final int ic_favorable_recharge_chance_msg = 2131231508;
      public static final int ic_favorable_recharge_chance_video = 2131231509;
      public static final int ic_female_black_20dp = 2131231510;
      public static final int ic_female_gray_20dp = 2131231511;
      public static final int ic_follow_line_24dp = 2131231590;
      public static final int ic_fraud_reminder = 2131231594;
      public static final int ic_fraud_reminder_text = 2131231595;
      /**
       * The gender icons form matching female and male runs of five, 2131231596 to 2131231600 and
       * 2131231601 to 2131231605. Each male entry is the female entry of the same suffix plus
       * five.
       */
      public static final int ic_gender_female_call = 2131231596;
      public static final int ic_gender_female_color = 2131231597;
      public static final int ic_gender_female_color_16dp = 2131231598;
      public static final int ic_gender_female_gray_999999_16dp = 2131231599;
      public static final int ic_gender_female_gray_c7c7c7_16dp = 2131231600;
      public static final int ic_gender_male_call = 2131231601;
      public static final int ic_gender_male_color = 2131231602;
      public static final int ic_gender_male_color_16dp = 2131231603;
      public static final int ic_gender_male_gray_999999_16dp = 2131231604;
      public static final int ic_gender_male_gray_c7c7c7_16dp = 2131231605;
      public static final int ic_get_coin_can_use_all_feature = 2131231606;
      public static final int ic_get_free_gift_desc = 2131231607;
      public static final int ic_get_free_gift_title = 2131231608;
      public static final int ic_gift_24dp = 2131231609;
      public static final int ic_gift_28dp = 2131231610;
      public static final int ic_gift_guide = 2131231611;
      public static final int ic_goddess_level = 2131231612;
      public static final int ic_gold_12dp = 2131231613;
      public static final int ic_gold_14dp = 2131231614;
      public static final int ic_gold_16dp = 2131231615;
      public static final int ic_gold_20dp = 2131231616;
      public static final int ic_gold_24dp = 2131231617;
      public static final int ic_gradient_white_line = 2131231618;
      public static final int ic_guide_complete_bg = 2131231620;
      public static final int ic_guide_complete_star = 2131231621;
      public static final int ic_guide_new_user_task_center = 2131231622;
      public static final int ic_guide_new_user_task_text = 2131231623;
      public static final int ic_guide_verify_center_bg = 2131231624;
      public static final int ic_guide_verify_center_star = 2131231625;
      public static final int ic_hangup_32dp = 2131231626;
      public static final int ic_heart_20dp = 2131231630;
      public static final int ic_heart_arrow = 2131231631;
      /**
       * ic_heart_chat_setting_arraw_down, _right and _up are spelled with arraw as shown. They are
       * consecutive ids, 2131231632 to 2131231634.
       */
      public static final int ic_heart_chat_setting_arraw_down = 2131231632;
      public static final int ic_heart_chat_setting_arraw_right = 2131231633;
      public static final int ic_heart_chat_setting_arraw_up = 2131231634;
      public static final int ic_heart_chat_setting_audio_tip = 2131231635;
      public static final int ic_heart_chat_setting_audio_tip_normal = 2131231636;
      public static final int ic_heart_chat_setting_audio_tip_normal_666666 = 2131231637;
      public static final int ic_heart_chat_setting_image_tip = 2131231638;
      public static final int ic_heart_chat_setting_img_selected = 2131231639;
      public static final int ic_heart_chat_setting_img_tip_normal = 2131231640;
      public static final int ic_heart_chat_setting_text_tip = 2131231641;
      public static final int ic_heart_chat_setting_text_tip_normal = 2131231642;
      public static final int ic_heart_chat_setting_text_tip_normal_666666 = 2131231643;
      public static final int ic_heart_dialog_indicator = 2131231644;
      public static final int ic_heart_dialog_refresh = 2131231645;
      public static final int ic_heart_dialog_top_left = 2131231646;
      public static final int ic_heart_dialog_top_right_man = 2131231647;
      public static final int ic_heart_dialog_top_right_woman = 2131231648;
      public static final int ic_heart_dialog_top_title_audio = 2131231649;
      public static final int ic_heart_dialog_top_title_img = 2131231650;
      public static final int ic_heart_dialog_top_title_text = 2131231651;
      public static final int ic_heart_ele_left = 2131231652;
      public static final int ic_heart_ele_right = 2131231653;
      public static final int ic_heart_large = 2131231654;
      public static final int ic_heart_level_1 = 2131231655;
      public static final int ic_heart_text = 2131231656;
      public static final int ic_hello_hello_banner = 2131231657;
      public static final int ic_help_center = 2131231658;
      public static final int ic_home_list_location = 2131231661;
      public static final int ic_home_match_go = 2131231662;
      public static final int ic_home_online = 2131231663;
      public static final int ic_human_badge = 2131231668;
      public static final int ic_human_badge_gray = 2131231669;
      public static final int ic_id_card_back_32dp = 2131231670;
      public static final int ic_id_card_front_32dp = 2131231671;
      public static final int ic_im_24dp = 2131231672;
      public static final int ic_im_chat_more = 2131231673;
      public static final int ic_im_free_tag_16dp = 2131231674;
      public static final int ic_im_heart_corner = 2131231675;
      public static final int ic_im_heart_cur_level = 2131231676;
      public static final int ic_im_heart_dialog_close = 2131231677;
      public static final int ic_im_heart_level_locked = 2131231678;
      public static final int ic_im_heart_level_unlock = 2131231679;
      public static final int ic_im_heart_level_unlock_cur = 2131231680;
      public static final int ic_im_heart_next_level = 2131231681;
      public static final int ic_im_illegal_16dp = 2131231682;
      public static final int ic_im_keyboard_gray_24dp = 2131231683;
      public static final int ic_im_sticker_gray_24dp = 2131231684;
      public static final int ic_im_voice_gray_24dp = 2131231685;
      public static final int ic_income = 2131231688;
      public static final int ic_income_add = 2131231689;
      public static final int ic_income_decor_1 = 2131231690;
      public static final int ic_income_decor_2 = 2131231691;
      public static final int ic_income_diamond = 2131231692;
      public static final int ic_input_clear = 2131231693;
      public static final int ic_insufficient_balance_coin = 2131231694;
      public static final int ic_invatation_income_24dp = 2131231695;
      public static final int ic_invitation_tag = 2131231696;
      public static final int ic_locked_16dp = 2131231707;
      public static final int ic_locked_gray_14dp = 2131231708;
      public static final int ic_logo_gray_60dp = 2131231709;
      public static final int ic_male_black_20dp = 2131231746;
      public static final int ic_male_gray_20dp = 2131231747;
      public static final int ic_match_beauty = 2131231750;
      public static final int ic_match_bg = 2131231751;
      public static final int ic_match_price = 2131231752;
      public static final int ic_match_suc_accept = 2131231753;
      public static final int ic_match_suc_cancel = 2131231754;
      public static final int ic_match_suc_close = 2131231755;
      public static final int ic_matching = 2131231756;
      public static final int ic_matching_close = 2131231757;
      public static final int ic_message_setting = 2131231775;
      public static final int ic_moment_add = 2131231785;
      public static final int ic_moment_add_bg = 2131231786;
      public static final int ic_moment_comment = 2131231787;
      public static final int ic_moment_like = 2131231788;
      public static final int ic_moment_liked = 2131231789;
      public static final int ic_moment_photo_del = 2131231790;
      public static final int ic_moment_photo_del_red = 2131231791;
      public static final int ic_moment_publish = 2131231792;
      public static final int ic_moment_viewer = 2131231793;
      public static final int ic_more_24dp = 2131231797;
      public static final int ic_more_gray = 2131231799;
      public static final int ic_more_horizontal_24dp = 2131231800;
      public static final int ic_more_media = 2131231801;
      public static final int ic_msg_line_20dp_white = 2131231810;
      public static final int ic_msg_line_24dp = 2131231811;
      /**
       * The nav icons alternate selected and unselected per tab. Home is 2131231819 and
       * 2131231820, im is 2131231821 and 2131231822, and moment is 2131231823 and 2131231824.
       */
      public static final int ic_nav_home_selected = 2131231819;
      public static final int ic_nav_home_unselected = 2131231820;
      public static final int ic_nav_im_selected = 2131231821;
      public static final int ic_nav_im_unselected = 2131231822;
      public static final int ic_nav_moment_selected = 2131231823;
      public static final int ic_nav_moment_unselected = 2131231824;
      public static final int ic_new_recharge_boy_corner = 2131231827;
      public static final int ic_new_recharge_boy_corner_call = 2131231828;
      public static final int ic_new_task_complete_coin_left = 2131231829;
      public static final int ic_new_task_complete_coin_right = 2131231830;
      public static final int ic_new_task_complete_icon = 2131231831;
      public static final int ic_new_task_completed = 2131231832;
      public static final int ic_new_task_right_top = 2131231833;
      public static final int ic_new_task_tip = 2131231834;
      public static final int ic_newcomer_corner_mark = 2131231835;
      public static final int ic_newcomer_corner_mark_bg = 2131231836;
      public static final int ic_next_unread_bg = 2131231837;
      public static final int ic_nick_edit_20dp = 2131231838;
      public static final int ic_notice_gray_20dp = 2131231849;
      public static final int ic_notification = 2131231850;
      public static final int ic_official_badge = 2131231851;
      public static final int ic_only_one_time = 2131231852;
      public static final int ic_order_manager = 2131231853;
      public static final int ic_phone_login_logo_1 = 2131231861;
      public static final int ic_phone_login_logo_2 = 2131231862;
      public static final int ic_phone_login_tag = 2131231863;
      public static final int ic_play = 2131231864;
      public static final int ic_profile_avatar_camera = 2131231866;
      public static final int ic_profile_card_bag = 2131231867;
      public static final int ic_profile_complete_info = 2131231868;
      public static final int ic_profile_completed_24dp = 2131231869;
      public static final int ic_profile_gallery = 2131231870;
      public static final int ic_profile_gallery_20 = 2131231871;
      public static final int ic_profile_header_edit_18dp = 2131231872;
      public static final int ic_profile_info = 2131231873;
      public static final int ic_profile_info_60 = 2131231874;
      public static final int ic_profile_location = 2131231875;
      public static final int ic_profile_location_20 = 2131231876;
      public static final int ic_profile_signature = 2131231877;
      public static final int ic_profile_signature_60 = 2131231878;
      public static final int ic_profile_star = 2131231879;
      public static final int ic_profile_user = 2131231880;
      public static final int ic_profile_user_60 = 2131231881;
      public static final int ic_push_permission_alert_24dp = 2131231882;
      public static final int ic_radio_button_selector = 2131231883;
      public static final int ic_radio_selected_16dp = 2131231884;
      public static final int ic_radio_unselected_16dp = 2131231885;
      /**
       * ic_rate_1, ic_rate_2 and ic_rate_3 are consecutive, 2131231887 to 2131231889. btn_rate,
       * 2131231180, is a separate drawable id.
       */
      public static final int ic_rate_1 = 2131231887;
      public static final int ic_rate_2 = 2131231888;
      public static final int ic_rate_3 = 2131231889;
      public static final int ic_recharge_24dp = 2131231890;
      public static final int ic_recharge_exchange = 2131231891;
      public static final int ic_red_pkg = 2131231895;
      public static final int ic_refund_24dp = 2131231896;
      public static final int ic_reset_white_16dp = 2131231901;
      public static final int ic_reward_center = 2131231902;
      public static final int ic_reward_exchange_24dp = 2131231903;
      public static final int ic_setting = 2131231919;
      public static final int ic_sign_in_get_suc = 2131231924;
      public static final int ic_sign_in_suc = 2131231925;
      public static final int ic_slogan = 2131231926;
      public static final int ic_slogan_small_gray = 2131231927;
      /**
       * The ic_tag_ entries mostly come in 16dp and 20dp pairs with adjacent values, such as
       * ic_tag_affective at 2131231942 and 2131231943. Some tags, like constellation and height,
       * add further variants between the pair members.
       */
      public static final int ic_tag_affective_16dp = 2131231942;
      public static final int ic_tag_affective_20dp = 2131231943;
      public static final int ic_tag_birthday_16dp = 2131231944;
      public static final int ic_tag_birthday_20dp = 2131231945;
      public static final int ic_tag_constellation_16dp = 2131231946;
      public static final int ic_tag_constellation_999999_16dp = 2131231947;
      public static final int ic_tag_constellation_light_16dp = 2131231948;
      public static final int ic_tag_education_16dp = 2131231949;
      public static final int ic_tag_education_20dp = 2131231950;
      public static final int ic_tag_height_16dp = 2131231951;
      public static final int ic_tag_height_20dp = 2131231952;
      public static final int ic_tag_height_999999_16dp = 2131231953;
      public static final int ic_tag_height_light_16dp = 2131231954;
      public static final int ic_tag_hometown_16dp = 2131231955;
      public static final int ic_tag_hometown_20dp = 2131231956;
      public static final int ic_tag_id_16dp = 2131231957;
      public static final int ic_tag_location_16dp = 2131231958;
      public static final int ic_tag_location_20dp = 2131231959;
      public static final int ic_tag_weight_16dp = 2131231960;
      public static final int ic_tag_weight_20dp = 2131231961;
      public static final int ic_tag_work_16dp = 2131231962;
      public static final int ic_tag_work_20dp = 2131231963;
      public static final int ic_task_done = 2131231964;
      public static final int ic_task_guide_right_top = 2131231965;
      public static final int ic_task_menu_bg = 2131231966;
      public static final int ic_task_menu_progress_bg = 2131231967;
      public static final int ic_team_setting = 2131231969;
      public static final int ic_trash = 2131231978;
      public static final int ic_union = 2131231979;
      public static final int ic_unlock_16dp = 2131231981;
      public static final int ic_unlock_gray_14dp = 2131231982;
      public static final int ic_unlock_pink_14dp = 2131231983;
      public static final int ic_unverify_34dp = 2131231984;
      public static final int ic_upgrade = 2131231985;
      public static final int ic_upload_file_32dp = 2131231986;
      /**
       * The verify icons run from ic_verified_12dp, 2131231990, to ic_verify_tip_wrong,
       * 2131232001. ic_verify_badge_gray and ic_verify_badge_profile sit right after
       * ic_verify_badge.
       */
      public static final int ic_verified_12dp = 2131231990;
      public static final int ic_verify_16dp = 2131231991;
      public static final int ic_verify_34dp = 2131231992;
      public static final int ic_verify_badge = 2131231993;
      public static final int ic_verify_badge_gray = 2131231994;
      public static final int ic_verify_badge_profile = 2131231995;
      public static final int ic_verify_center = 2131231996;
      public static final int ic_verify_name = 2131231997;
      public static final int ic_verify_person = 2131231998;
      public static final int ic_verify_phone = 2131231999;
      public static final int ic_verify_tip = 2131232000;
      public static final int ic_verify_tip_wrong = 2131232001;
      public static final int ic_video_16dp = 2131232002;
      public static final int ic_video_24dp = 2131232003;
      public static final int ic_video_accost = 2131232004;
      public static final int ic_video_call = 2131232005;
      public static final int ic_video_call_24dp = 2131232006;
      public static final int ic_video_call_accept_24dp = 2131232007;
      public static final int ic_video_call_line_24dp = 2131232008;
      public static final int ic_video_chat = 2131232009;
      public static final int ic_video_hangup_24dp = 2131232011;
      public static final int ic_video_like = 2131232012;
      public static final int ic_video_liked = 2131232013;
      public static final int ic_video_match_prepare = 2131232014;
      public static final int ic_video_muted = 2131232015;
      public static final int ic_video_pause = 2131232016;
      public static final int ic_video_play_white = 2131232018;
      public static final int ic_video_player = 2131232019;
      public static final int ic_video_resume = 2131232020;
      public static final int ic_video_text = 2131232021;
      public static final int ic_visitor_blur = 2131232022;
      public static final int ic_visitor_head_blur = 2131232023;
      public static final int ic_voice_16dp = 2131232024;
      public static final int ic_voice_24dp = 2131232025;
      public static final int ic_voice_call_24dp = 2131232026;
      public static final int ic_voice_call_accept_24dp = 2131232027;
      public static final int ic_voice_call_line_24dp = 2131232028;
      public static final int ic_voice_free_home = 2131232029;
      public static final int ic_voice_hangup_24dp = 2131232030;
      public static final int ic_voice_match_prepare = 2131232032;
      public static final int ic_voice_muted = 2131232033;
      public static final int ic_voice_text = 2131232034;
      public static final int ic_wave = 2131232037;
      public static final int ic_wave_gray = 2131232038;
      public static final int ic_wechat_20dp = 2131232039;
      public static final int ic_white_video_12dp = 2131232040;
      public static final int ic_white_voice_12dp = 2131232041;
      public static final int ic_withdraw_alipay_24dp = 2131232044;
      public static final int ic_withdraw_card_24dp = 2131232045;
      public static final int icon_call_audio_back = 2131232057;
      public static final int icon_call_video_back = 2131232058;
      public static final int icon_close_white = 2131232087;
      public static final int icon_empty = 2131232093;
      /**
       * icon_gift and icon_gift_40dp are drawable ids, 2131232198 and 2131232199. The ic_gift_24dp
       * and ic_gift_28dp entries above are separate constants.
       */
      public static final int icon_gift = 2131232198;
      public static final int icon_gift_40dp = 2131232199;
      public static final int icon_human_badge = 2131232243;
      public static final int icon_verify_badge = 2131232343;
      public static final int img_call_dialog_new = 2131232352;
      public static final int img_exposure_tip = 2131232353;
      public static final int img_home_hello_bg = 2131232354;
      public static final int img_home_sign_in_tip = 2131232355;
      public static final int img_location_permission_map = 2131232356;
      public static final int img_login_auto_scroll = 2131232357;
      public static final int img_match_suc_star = 2131232358;
      public static final int img_match_suc_tip = 2131232359;
      public static final int img_msk = 2131232360;
      public static final int img_reward_center_top = 2131232361;
      public static final int img_sign_in_suc_text = 2131232362;
      public static final int img_splash = 2131232363;
      public static final int img_verify_bg = 2131232364;
      public static final int img_verify_passed = 2131232365;
      public static final int img_verify_recommend = 2131232366;
      public static final int img_video_bottom_mask = 2131232367;
      public static final int iv_video_play = 2131232368;
      public static final int jverify_dialog_bg = 2131232369;
      public static final int logo_about_us = 2131232395;
      /**
       * The nav_ic_*_selector entries are four consecutive ids, 2131232469 to 2131232472.
       */
      public static final int multi_lang_en_selector = 2131232467;
      public static final int named_verify_logo = 2131232468;
      public static final int nav_ic_home_selector = 2131232469;
      public static final int nav_ic_im_selector = 2131232470;
      public static final int nav_ic_moment_selector = 2131232471;
      public static final int nav_ic_profile_selector = 2131232472;
      public static final int p2p_call_static_decor_line = 2131232489;
      public static final int p2p_header_cover = 2131232490;
      /**
       * The price_*_selector drawables run from 2131232497 to 2131232503. The price_setting_*
       * color selectors in Color2 share part of these names but are different constants with
       * different values.
       */
      public static final int price_call_setting_item_out_selector = 2131232497;
      public static final int price_im_setting_item_out_selector = 2131232498;
      public static final int price_match_setting_cb_selector = 2131232499;
      public static final int price_setting_cb_selector = 2131232500;
      public static final int price_setting_item_inner_selector = 2131232501;
      public static final int price_setting_item_out_selector = 2131232502;
      public static final int price_setting_lock_selector = 2131232503;
      public static final int progress_color = 2131232510;
      public static final int progress_color_loading = 2131232511;
      public static final int quick_video_bg = 2131232574;
      public static final int quick_video_icon = 2131232575;
      public static final int quick_video_txt = 2131232576;
      public static final int quick_voice_bg = 2131232577;
      public static final int quick_voice_icon = 2131232578;
      public static final int quick_voice_txt = 2131232579;
      /**
       * random_matching_bg_anim is a drawable id, 2131232584. It is not one of the ids copied from
       * R into Anim.
       */
      public static final int random_matching_bg_anim = 2131232584;
      public static final int rating_bar_profile_tip = 2131232585;
      public static final int selector_checkbox_chat_setting = 2131232588;
      public static final int selector_checkbox_chat_setting_heart = 2131232589;
      public static final int shape_guide_complete = 2131232597;
      public static final int splash_logo = 2131232602;
      public static final int txt_new_online_female = 2131232613;
      public static final int txt_new_online_male = 2131232614;
      public static final int video_cover_color = 2131232636;
      public static final int voice_indicator_animation = 2131232640;
      /**
       * window_bg, 2131232642, is the highest drawable id listed, so any new drawable with a
       * larger value belongs after it.
       */
      public static final int window_bg = 2131232642;
   }
   
   /**
    * Holds one font id, a compile-time constant like the other literals.
    */
   public static final class Font
   {
      public static final int semi_bold = 2131296256;
   }
   
   /**
    * Holds view ids. Listing order here does not always follow value: mMatchingView, 2131363058,
    * comes after male, 2131363064.
    */
   public static final class Id
   {
      /**
       * female, genderFemale, genderMale and male are four distinct values. A name in this class
       * does not stand for any other name, even one with similar wording.
       */
      public static final int female = 2131362432;
      /**
       * Id.follow, 2131362467, shares its simple name with Strings.follow, 2131952062. Code must
       * qualify the name with the right group, since the two ids differ.
       */
      public static final int follow = 2131362467;
      public static final int genderFemale = 2131362492;
      public static final int genderMale = 2131362493;
      public static final int male = 2131363064;
      public static final int mMatchingView = 2131363058;
      public static final int msg = 2131363153;
      /**
       * namedVerify, namedVerifyIcon and namedVerifyNone are not consecutive: 2131363183,
       * 2131363186 and 2131363193.
       */
      public static final int namedVerify = 2131363183;
      public static final int namedVerifyIcon = 2131363186;
      public static final int namedVerifyNone = 2131363193;
      public static final int officialVerify = 2131363243;
      /**
       * typeChat, typeHeart and typeNone are consecutive ids, 2131364051 to 2131364053.
       */
      public static final int typeChat = 2131364051;
      public static final int typeHeart = 2131364052;
      public static final int typeNone = 2131364053;
      /**
       * videoCall, 2131364121, and voiceCall, 2131364199, are separate view ids. They do not equal
       * the Strings entries with similar names, such as im_chat_action_video_call.
       */
      public static final int videoCall = 2131364121;
      public static final int voiceCall = 2131364199;
   }
   
   /**
    * The three launcher ids are consecutive, 2131755021 to 2131755023.
    */
   public static final class Mipmap
   {
      public static final int ic_launcher = 2131755021;
      public static final int ic_launcher_foreground = 2131755022;
      public static final int ic_launcher_round = 2131755023;
   }
   
   /**
    * ring and ring_match_suc are consecutive raw ids, 2131886093 and 2131886094.
    */
   public static final class Raw
   {
      public static final int ring = 2131886093;
      public static final int ring_match_suc = 2131886094;
   }
   
   /**
    * Holds string ids. Some names also appear in other groups, such as follow in Id and age versus
    * age_fmt in Attr. Each group's constant is its own value, so the group name decides which id a
    * caller gets.
    */
   public static final class Strings
   {
      public static final int about_app = 2131951644;
      public static final int accost_menu_collapse = 2131951646;
      public static final int accost_menu_expand = 2131951647;
      /**
       * age_fmt, 2131951708, is a string id and not related in value to Attr.age, 2130968619.
       */
      public static final int age_fmt = 2131951708;
      public static final int app_record_number = 2131951721;
      public static final int audio_permission = 2131951738;
      public static final int beauty_setting = 2131951750;
      public static final int birthday_tag_fmt = 2131951756;
      public static final int block = 2131951757;
      public static final int calling_end = 2131951770;
      public static final int camera_permission = 2131951771;
      public static final int cancel = 2131951772;
      public static final int chat_dynamic_function = 2131951801;
      /**
       * chat_dynamic_function, chat_dynamic_function1 and chat_dynamic_function2 are consecutive,
       * 2131951801 to 2131951803.
       */
      public static final int chat_dynamic_function1 = 2131951802;
      public static final int chat_dynamic_function2 = 2131951803;
      public static final int consume_diamond_fmt = 2131951986;
      public static final int delete_account_id = 2131952006;
      public static final int delete_account_phone = 2131952007;
      public static final int delete_account_read_protocol = 2131952008;
      public static final int delete_account_user_agreement = 2131952009;
      public static final int delete_account_user_agreement_title = 2131952010;
      /**
       * delete_dialog_tip1_1, delete_dialog_tip1_2 and delete_dialog_tip2 are consecutive,
       * 2131952011 to 2131952013.
       */
      public static final int delete_dialog_tip1_1 = 2131952011;
      public static final int delete_dialog_tip1_2 = 2131952012;
      public static final int delete_dialog_tip2 = 2131952013;
      public static final int delete_failed = 2131952014;
      public static final int edit_address = 2131952021;
      public static final int edit_affective = 2131952022;
      public static final int edit_age = 2131952023;
      public static final int edit_education = 2131952024;
      public static final int edit_failed = 2131952025;
      public static final int edit_height = 2131952026;
      public static final int edit_hometown = 2131952027;
      public static final int edit_success = 2131952028;
      public static final int edit_weight = 2131952029;
      public static final int edit_work = 2131952030;
      public static final int exchange_intro = 2131952037;
      public static final int follow = 2131952062;
      public static final int followed = 2131952063;
      public static final int friend = 2131952069;
      public static final int human_verify = 2131952114;
      public static final int im_chat_action_gift = 2131952117;
      public static final int im_chat_action_img = 2131952118;
      public static final int im_chat_action_video_call = 2131952119;
      public static final int im_chat_action_voice_call = 2131952120;
      public static final int keep_secret = 2131952127;
      public static final int last_login = 2131952211;
      public static final int named_verify = 2131952382;
      public static final int nav_comment = 2131952384;
      public static final int nav_home = 2131952385;
      public static final int nav_im = 2131952386;
      public static final int nav_profile = 2131952387;
      public static final int not_verified = 2131952395;
      public static final int official_verify = 2131952396;
      /**
       * The twelve permission_alert_ entries are consecutive, 2131952408 to 2131952419.
       * permission_function_name, 2131952424, is a separate id further on.
       */
      public static final int permission_alert_avatar_camera = 2131952408;
      public static final int permission_alert_avatar_gallery = 2131952409;
      public static final int permission_alert_beauty_setting = 2131952410;
      public static final int permission_alert_call_audio = 2131952411;
      public static final int permission_alert_call_video = 2131952412;
      public static final int permission_alert_chat_image = 2131952413;
      public static final int permission_alert_imei = 2131952414;
      public static final int permission_alert_moment_gallery = 2131952415;
      public static final int permission_alert_profile_video = 2131952416;
      public static final int permission_alert_verify_avatar = 2131952417;
      public static final int permission_alert_verify_name = 2131952418;
      public static final int permission_alert_voice_msg = 2131952419;
      public static final int permission_function_name = 2131952424;
      public static final int phone_login = 2131952435;
      public static final int photo_edit_notice = 2131952436;
      /**
       * price_fmt, price_free, price_setting_intro_des and price_unit are consecutive, 2131952443
       * to 2131952446.
       */
      public static final int price_fmt = 2131952443;
      public static final int price_free = 2131952444;
      public static final int price_setting_intro_des = 2131952445;
      public static final int price_unit = 2131952446;
      public static final int report = 2131952539;
      public static final int resend_sms = 2131952540;
      public static final int single = 2131952557;
      public static final int teenager_mode_desc = 2131952595;
      public static final int tip_empty = 2131952602;
      public static final int unfollowed = 2131952609;
      public static final int upload_failed = 2131952610;
      public static final int verified = 2131952615;
      /**
       * video_calling_connecting_fmt is 2131952616 and voice_calling_connecting_fmt is 2131952618,
       * so the two are not adjacent.
       */
      public static final int video_calling_connecting_fmt = 2131952616;
      public static final int voice_calling_connecting_fmt = 2131952618;
      public static final int welcome_to_app = 2131952623;
      /**
       * x_cny_fmt, x_diamond_fmt and x_gold_fmt are consecutive, 2131952626 to 2131952628.
       */
      public static final int x_cny_fmt = 2131952626;
      public static final int x_diamond_fmt = 2131952627;
      public static final int x_gold_fmt = 2131952628;
   }
   
   /**
    * Holds style ids as compile-time constants. Nothing here links a style to the color or dimen
    * entries that its name mentions.
    */
   public static final class Style
   {
      public static final int ActivityDialogStyle = 2132017154;
      /**
       * CenterScaleInAndOutStyle, 2132017475, is a style id. The in_center and out_center entries
       * in Anim are separate ids copied from R.
       */
      public static final int CenterScaleInAndOutStyle = 2132017475;
      public static final int CompoundButtonStyle = 2132017477;
      public static final int DialogWithStatusBarStyle = 2132017483;
      public static final int ImFilter = 2132017491;
      /**
       * The twenty Text_ styles are consecutive, 2132017748 to 2132017767. Their values follow the
       * listed order, and the name parts carry no meaning in code.
       */
      public static final int Text_12sp_999999 = 2132017748;
      public static final int Text_14sp_222222 = 2132017749;
      public static final int Text_14sp_222222_Bold = 2132017750;
      public static final int Text_14sp_666666 = 2132017751;
      public static final int Text_14sp_666666_Bold = 2132017752;
      public static final int Text_14sp_999999 = 2132017753;
      public static final int Text_14sp_fff = 2132017754;
      public static final int Text_16sp_222222 = 2132017755;
      public static final int Text_16sp_222222_Bold = 2132017756;
      public static final int Text_16sp_666666 = 2132017757;
      public static final int Text_16sp_999999 = 2132017758;
      public static final int Text_16sp_fd4186 = 2132017759;
      public static final int Text_16sp_fd4186_Bold = 2132017760;
      public static final int Text_16sp_fff = 2132017761;
      public static final int Text_16sp_fff_Bold = 2132017762;
      public static final int Text_18sp_222222 = 2132017763;
      public static final int Text_18sp_222222_Bold = 2132017764;
      public static final int Text_18sp_fff = 2132017765;
      public static final int Text_18sp_fff_Bold = 2132017766;
      public static final int Text_24sp_fff_Bold = 2132017767;
      /**
       * ZbDatePickerDialog, 2132018381, and myRatingBar, 2132018387, are the two highest style ids
       * here.
       */
      public static final int ZbDatePickerDialog = 2132018381;
      public static final int myRatingBar = 2132018387;
   }
   
   /**
    * Each int[] lists attr ids in ascending order, and each int constant is the position of one
    * attr in its array. A TypedArray obtained with one of these arrays is indexed by these
    * positions, not by the attr ids. For example, GenderAgeView_gender = 2 selects 2130969225,
    * which equals Attr.gender.
    */
   public static final class Styleable
   {
      /**
       * CallButton_callMode = 0 selects 2130968782, the value of Attr.callMode.
       */
      public static final int CallButton_callMode = 0;
      /**
       * CallButton_callName = 1 selects 2130968783, the value of Attr.callName.
       */
      public static final int CallButton_callName = 1;
      /**
       * CallButton_callPrice = 2 selects 2130968784, the value of Attr.callPrice.
       */
      public static final int CallButton_callPrice = 2;
      /**
       * These three numbers must equal Attr.callMode, callName and callPrice in that order.
       * Reordering the array without changing the three index constants makes each index read the
       * wrong attr.
       */
      public static final int[] CallButton = { 2130968782, 2130968783, 2130968784 };
      /**
       * GenderAgeView_age = 0 selects 2130968619, the value of Attr.age.
       */
      public static final int GenderAgeView_age = 0;
      /**
       * GenderAgeView_ageTextColor = 1 selects 2130968620, the value of Attr.ageTextColor.
       */
      public static final int GenderAgeView_ageTextColor = 1;
      public static final int GenderAgeView_gender = 2;
      /**
       * The array holds Attr.age, Attr.ageTextColor and Attr.gender as literals in ascending
       * order, matching indices 0, 1 and 2.
       */
      public static final int[] GenderAgeView = { 2130968619, 2130968620, 2130969225 };
      /**
       * HeartButton is declared before its index constant. Order does not matter here, because the
       * index is a compile-time constant and the array is built when Styleable is initialized.
       */
      public static final int[] HeartButton = { 2130969236 };
      /**
       * HeartButton_heartType = 0 selects 2130969236, the value of Attr.heartType.
       */
      public static final int HeartButton_heartType = 0;
      /**
       * VerifyBadge_verify_mode = 0 selects the only entry of VerifyBadge below.
       */
      public static final int VerifyBadge_verify_mode = 0;
      /**
       * The single entry 2130970193 must equal Attr.verify_mode for index 0 to read that attr.
       */
      public static final int[] VerifyBadge = { 2130970193 };
   }

   /** Color2 under the name some callers use. */
   public static final class Colors extends Color2
   {
   }

   /** Drawable2 under the name some callers use. */
   public static final class Drawables extends Drawable2
   {
   }

   /** Color2 under the name Kotlin callers use. */
   public static final class color extends Color2
   {
   }

   /** Drawable2 under the name Kotlin callers use. */
   public static final class drawable extends Drawable2
   {
   }
}
