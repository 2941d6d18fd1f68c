/*
 * Holds the integer ids that the widget code uses for attributes, views, animations, layouts,
 * colors, drawables, one integer and styles, with one nested holder for each kind. Nothing here
 * runs or changes at run time: every field is static final, and the int fields are compile-time
 * constants that Java copies into whatever code reads them, so callers see a changed value only
 * after they are recompiled. StyleableRes links AttrRes to the rest. Each of its int arrays lists
 * attribute ids from AttrRes, and each companion index constant gives one attribute's slot in that
 * array, so code that reads values by position through an array can find them by name.
 * WidgetStyleIds reaches the StyleRes constants through inheritance.
 */
package com.ixdeza.widget;

/**
 * Has no fields or methods of its own; it only scopes the nested holders, so a reference reads as
 * ResourceIds.ColorRes.dsb_track_color and so on.
 */
public final class ResourceIds {

    /**
     * Attribute ids, listed in no particular order; the order here has no effect, because the
     * StyleableRes arrays name these fields and set their own order. The pwv_, dsb_ and bl_ fields
     * are exactly the members of the PasswordInputView, DiscreteSeekBar and BubbleLayout arrays,
     * with 12, 22 and 11 entries.
     */
    public final static class AttrRes {

        /**
         * PasswordInputView slot 9: its id lies between pwv_pwdStyle and pwv_spacing, which is why
         * those two take indices 8 and 10.
         */
        public static final int pwv_radius = 2130969719;

        public static final int pwv_pwdStyle = 2130969718;

        public static final int pwv_strokeWidth = 2130969721;

        public static final int pwv_maxLength = 2130969716;

        public static final int pwv_spacing = 2130969720;

        public static final int pwv_border_bg_color = 2130969713;

        public static final int pwv_borderStyle = 2130969712;

        public static final int pwv_haveInputBorderColor = 2130969715;

        public static final int pwv_asterisk = 2130969710;

        public static final int pwv_borderColor = 2130969711;

        public static final int pwv_border_stroke_style = 2130969714;

        public static final int pwv_pwdColor = 2130969717;

        public static final int onTextColor = 2130969636;

        public static final int dsb_progressCorner = 2130969087;

        public static final int dsb_indicatorColor = 2130969077;

        /**
         * Declared before dsb_max here, yet in DiscreteSeekBar it comes after it, at index 8
         * against 7, because the arrays follow id order and not this listing.
         */
        public static final int dsb_min = 2130969084;

        public static final int offBackground = 2130969622;

        public static final int dsb_max = 2130969083;

        public static final int dsb_progressColor = 2130969086;

        public static final int offThumb = 2130969626;

        public static final int dsb_indicatorFormatter = 2130969079;

        public static final int offTextColor = 2130969624;

        public static final int bl_startColor = 2130968729;

        public static final int dsb_indicatorTextAppearance = 2130969082;

        public static final int onTextSize = 2130969637;

        public static final int dsb_trackColor = 2130969094;

        public static final int onText = 2130969635;

        /**
         * Not a dsb_ attribute and not part of DiscreteSeekBar; it is the only entry of
         * StyleableRes.Theme.
         */
        public static final int discreteSeekBarStyle = 2130969048;

        public static final int dsb_indicatorElevation = 2130969078;

        public static final int textGapOff = 2130970082;

        public static final int bl_arrowReverseDistance = 2130968724;

        public static final int onThumb = 2130969638;

        public static final int backgroundPaddingX = 2130968662;

        public static final int offTextSize = 2130969625;

        public static final int menuHighlightColor = 2130969533;

        public static final int dsb_thumbSize = 2130969090;

        public static final int bl_endColor = 2130968728;

        /**
         * One of twelve corner attributes, a Radius, X and Y for each of four corners, that
         * CornerFrameLayout holds together with cornersRadius; topLeftY takes slot 9.
         */
        public static final int topLeftY = 2130970159;

        public static final int onBackground = 2130969628;

        public static final int textGap = 2130970081;

        public static final int bl_strokeWidth = 2130968731;

        public static final int topRightY = 2130970162;

        public static final int dsb_trackBaseColor = 2130969091;

        public static final int bl_bubbleColor = 2130968726;

        public static final int dsb_trackBaseHeight = 2130969093;

        public static final int bottomRightY = 2130968750;

        public static final int dsb_trackCorner = 2130969095;

        public static final int dsb_rippleColor = 2130969088;

        public static final int bl_arrowPosition = 2130968723;

        public static final int menuDefaultColor = 2130969531;

        public static final int topLeftRadius = 2130970157;

        public static final int toggleOn = 2130970147;

        public static final int dsb_trackBaseCorner = 2130969092;

        public static final int offText = 2130969623;

        public static final int bottomLeftX = 2130968745;

        public static final int textGapOn = 2130970083;

        public static final int bl_arrowDirection = 2130968721;

        public static final int toggleEnable = 2130970146;

        public static final int bl_arrowHeight = 2130968722;

        public static final int dsb_value = 2130969097;

        public static final int limit_maxHeight = 2130969416;

        public static final int topRightRadius = 2130970160;

        public static final int appbarHeight = 2130968635;

        public static final int appbarTitleColor = 2130968636;

        public static final int backgroundPaddingY = 2130968663;

        public static final int bl_arrowWidth = 2130968725;

        public static final int bl_cornersRadius = 2130968727;

        public static final int bl_strokeColor = 2130968730;

        public static final int bottomLeftRadius = 2130968744;

        public static final int bottomLeftY = 2130968746;

        public static final int bottomRightRadius = 2130968748;

        public static final int bottomRightX = 2130968749;

        public static final int cornersRadius = 2130968978;

        public static final int dsb_allowTrackClickToDrag = 2130969076;

        public static final int dsb_indicatorPopupEnabled = 2130969080;

        public static final int dsb_indicatorSeparation = 2130969081;

        public static final int dsb_mirrorForRtl = 2130969085;

        public static final int dsb_scrubberHeight = 2130969089;

        public static final int dsb_trackHeight = 2130969096;

        /**
         * Only member of StyleableRes.HighlightSeekBar.
         */
        public static final int highlightColor = 2130969250;

        public static final int limit_maxWidth = 2130969417;

        public static final int thumbGap = 2130970106;

        public static final int topLeftX = 2130970158;

        public static final int topRightX = 2130970161;
    }

    /**
     * View ids that are looked up one at a time; unlike StyleableRes, nothing depends on their
     * order or on how many there are.
     */
    public final static class IdRes {

        public static final int bottom = 2131362027;

        public static final int left = 2131362968;

        public static final int box = 2131362043;

        public static final int asterisk = 2131361930;

        public static final int top_appbar = 2131363696;

        public static final int fill = 2131362436;

        public static final int custom_thumb_iv = 2131362270;

        public static final int stroke = 2131363614;

        public static final int dialog_confirm_title = 2131362336;

        public static final int top = 2131363692;

        public static final int dialog_loading_progress = 2131362339;

        public static final int toolbar = 2131363688;

        public static final int bottom_sheet_place_holder = 2131362037;

        public static final int fill_and_stroke = 2131362437;

        public static final int line = 2131362973;

        public static final int bubble_txt = 2131362073;

        public static final int circle = 2131362153;

        public static final int custom_toggle_bg = 2131362271;

        public static final int custom_toggle_tv = 2131362272;

        public static final int dialog_confirm_cancel = 2131362332;

        public static final int dialog_confirm_content = 2131362333;

        public static final int dialog_confirm_msg = 2131362334;

        public static final int dialog_confirm_ok = 2131362335;

        public static final int dialog_loading_tv = 2131362340;

        public static final int navigation_text = 2131363217;

        public static final int plaintext = 2131363320;

        public static final int right = 2131363453;

        public static final int toolbar_right_image = 2131363689;

        public static final int toolbar_right_text = 2131363690;

        public static final int toolbar_title = 2131363691;
    }

    /**
     * Each int[] lists AttrRes ids in ascending numeric order, which also matches the attribute
     * names' order in every array here, and each Name_attr int gives that attribute's position in
     * array Name. An array and its index constants must stay in step: inserting an attribute
     * shifts every later slot, so each following index constant must go up by one, or a read by
     * index picks up the neighbouring attribute.
     */
    public final static class StyleableRes {

        /**
         * Thirteen ids sorted ascending: bottomLeftRadius has the smallest id and sits at slot 0,
         * and topRightY has the largest and sits at slot 12.
         */
        public static final int[] CornerFrameLayout =
            new int[]
            {
                AttrRes.bottomLeftRadius,
                AttrRes.bottomLeftX,
                AttrRes.bottomLeftY,
                AttrRes.bottomRightRadius,
                AttrRes.bottomRightX,
                AttrRes.bottomRightY,
                AttrRes.cornersRadius,
                AttrRes.topLeftRadius,
                AttrRes.topLeftX,
                AttrRes.topLeftY,
                AttrRes.topRightRadius,
                AttrRes.topRightX,
                AttrRes.topRightY
            };

        /**
         * The index constants are declared out of order. Only their values matter, and each equals
         * its attribute's position in the array above; bottomLeftX comes second, right after
         * bottomLeftRadius.
         */
        public static final int CornerFrameLayout_bottomLeftX = 1;

        public static final int CornerFrameLayout_topRightX = 11;

        public static final int CornerFrameLayout_topLeftY = 9;

        public static final int CornerFrameLayout_bottomRightY = 5;

        public static final int CornerFrameLayout_topRightRadius = 10;

        public static final int CornerFrameLayout_topLeftX = 8;

        /**
         * cornersRadius falls between bottomRightY at 5 and topLeftRadius at 7 because its id lies
         * between theirs.
         */
        public static final int CornerFrameLayout_cornersRadius = 6;

        public static final int CornerFrameLayout_bottomRightX = 4;

        public static final int CornerFrameLayout_bottomLeftY = 2;

        public static final int CornerFrameLayout_bottomRightRadius = 3;

        public static final int CornerFrameLayout_bottomLeftRadius = 0;

        public static final int CornerFrameLayout_topLeftRadius = 7;

        public static final int CornerFrameLayout_topRightY = 12;


        /**
         * Eleven bl_ ids whose values run without gaps from arrowDirection to strokeWidth, so each
         * index equals its id minus the arrowDirection id. For example, strokeWidth is ten above
         * it and sits at index 10.
         */
        public static final int[] BubbleLayout =
            new int[]
            {
                AttrRes.bl_arrowDirection,
                AttrRes.bl_arrowHeight,
                AttrRes.bl_arrowPosition,
                AttrRes.bl_arrowReverseDistance,
                AttrRes.bl_arrowWidth,
                AttrRes.bl_bubbleColor,
                AttrRes.bl_cornersRadius,
                AttrRes.bl_endColor,
                AttrRes.bl_startColor,
                AttrRes.bl_strokeColor,
                AttrRes.bl_strokeWidth
            };

        public static final int BubbleLayout_bl_arrowHeight = 1;

        public static final int BubbleLayout_bl_strokeColor = 9;

        public static final int BubbleLayout_bl_arrowReverseDistance = 3;

        public static final int BubbleLayout_bl_arrowPosition = 2;

        public static final int BubbleLayout_bl_strokeWidth = 10;

        public static final int BubbleLayout_bl_arrowDirection = 0;

        public static final int BubbleLayout_bl_endColor = 7;

        public static final int BubbleLayout_bl_cornersRadius = 6;

        public static final int BubbleLayout_bl_startColor = 8;

        public static final int BubbleLayout_bl_arrowWidth = 4;

        public static final int BubbleLayout_bl_bubbleColor = 5;


        /**
         * Two entries; menuDefaultColor comes before menuHighlightColor because its id is two
         * lower.
         */
        public static final int[] WheelContainer =
            new int[]
            {
                AttrRes.menuDefaultColor,
                AttrRes.menuHighlightColor
            };

        public static final int WheelContainer_menuDefaultColor = 0;

        public static final int WheelContainer_menuHighlightColor = 1;


        /**
         * Eighteen ids in ascending order. The on and off pairs are not next to each other:
         * sorting puts every off entry in slots 2 to 6 ahead of the on entries in slots 7 to 11,
         * then the text and thumb gaps and the two toggle flags.
         */
        public static final int[] CustomToggleView =
            new int[]
            {
                AttrRes.backgroundPaddingX,
                AttrRes.backgroundPaddingY,
                AttrRes.offBackground,
                AttrRes.offText,
                AttrRes.offTextColor,
                AttrRes.offTextSize,
                AttrRes.offThumb,
                AttrRes.onBackground,
                AttrRes.onText,
                AttrRes.onTextColor,
                AttrRes.onTextSize,
                AttrRes.onThumb,
                AttrRes.textGap,
                AttrRes.textGapOff,
                AttrRes.textGapOn,
                AttrRes.thumbGap,
                AttrRes.toggleEnable,
                AttrRes.toggleOn
            };

        public static final int CustomToggleView_textGap = 12;

        public static final int CustomToggleView_onTextColor = 9;

        public static final int CustomToggleView_backgroundPaddingX = 0;

        public static final int CustomToggleView_offThumb = 6;

        public static final int CustomToggleView_onBackground = 7;

        public static final int CustomToggleView_offBackground = 2;

        public static final int CustomToggleView_offTextColor = 4;

        public static final int CustomToggleView_offTextSize = 5;

        public static final int CustomToggleView_onTextSize = 10;

        public static final int CustomToggleView_onText = 8;

        public static final int CustomToggleView_offText = 3;

        public static final int CustomToggleView_onThumb = 11;

        /**
         * The last slot, 17, so CustomToggleView has length 18 and any index of 18 or more falls
         * outside it.
         */
        public static final int CustomToggleView_toggleOn = 17;

        public static final int CustomToggleView_textGapOn = 14;

        public static final int CustomToggleView_toggleEnable = 16;

        public static final int CustomToggleView_thumbGap = 15;

        public static final int CustomToggleView_textGapOff = 13;

        public static final int CustomToggleView_backgroundPaddingY = 1;


        /**
         * Twenty-two dsb_ ids that run without gaps from allowTrackClickToDrag to value, so each
         * index is the distance from the first id; dsb_value is 21 above allowTrackClickToDrag and
         * fills the last slot, 21.
         */
        public static final int[] DiscreteSeekBar =
            new int[]
            {
                AttrRes.dsb_allowTrackClickToDrag,
                AttrRes.dsb_indicatorColor,
                AttrRes.dsb_indicatorElevation,
                AttrRes.dsb_indicatorFormatter,
                AttrRes.dsb_indicatorPopupEnabled,
                AttrRes.dsb_indicatorSeparation,
                AttrRes.dsb_indicatorTextAppearance,
                AttrRes.dsb_max,
                AttrRes.dsb_min,
                AttrRes.dsb_mirrorForRtl,
                AttrRes.dsb_progressColor,
                AttrRes.dsb_progressCorner,
                AttrRes.dsb_rippleColor,
                AttrRes.dsb_scrubberHeight,
                AttrRes.dsb_thumbSize,
                AttrRes.dsb_trackBaseColor,
                AttrRes.dsb_trackBaseCorner,
                AttrRes.dsb_trackBaseHeight,
                AttrRes.dsb_trackColor,
                AttrRes.dsb_trackCorner,
                AttrRes.dsb_trackHeight,
                AttrRes.dsb_value
            };

        /**
         * The index constants are listed in no order; dsb_min = 8 only has to equal dsb_min's slot
         * in DiscreteSeekBar.
         */
        public static final int DiscreteSeekBar_dsb_min = 8;

        public static final int DiscreteSeekBar_dsb_trackCorner = 19;

        public static final int DiscreteSeekBar_dsb_trackBaseColor = 15;

        public static final int DiscreteSeekBar_dsb_progressColor = 10;

        public static final int DiscreteSeekBar_dsb_trackHeight = 20;

        public static final int DiscreteSeekBar_dsb_trackBaseCorner = 16;

        public static final int DiscreteSeekBar_dsb_rippleColor = 12;

        public static final int DiscreteSeekBar_dsb_trackColor = 18;

        public static final int DiscreteSeekBar_dsb_indicatorPopupEnabled = 4;

        public static final int DiscreteSeekBar_dsb_indicatorTextAppearance = 6;

        public static final int DiscreteSeekBar_dsb_value = 21;

        public static final int DiscreteSeekBar_dsb_max = 7;

        public static final int DiscreteSeekBar_dsb_indicatorElevation = 2;

        public static final int DiscreteSeekBar_dsb_progressCorner = 11;

        public static final int DiscreteSeekBar_dsb_scrubberHeight = 13;

        public static final int DiscreteSeekBar_dsb_mirrorForRtl = 9;

        /**
         * Slot 0 because its id is the lowest dsb_ id. A new dsb_ attribute with a lower id would
         * push this index and every other DiscreteSeekBar index up by one.
         */
        public static final int DiscreteSeekBar_dsb_allowTrackClickToDrag = 0;

        public static final int DiscreteSeekBar_dsb_thumbSize = 14;

        public static final int DiscreteSeekBar_dsb_trackBaseHeight = 17;

        public static final int DiscreteSeekBar_dsb_indicatorColor = 1;

        public static final int DiscreteSeekBar_dsb_indicatorSeparation = 5;

        public static final int DiscreteSeekBar_dsb_indicatorFormatter = 3;


        /**
         * Twelve pwv_ ids running without gaps from asterisk to strokeWidth, and they follow the
         * character-code order of the names, where uppercase letters come before the underscore.
         * So borderColor and borderStyle at 1 and 2 come before border_bg_color and
         * border_stroke_style at 3 and 4.
         */
        public static final int[] PasswordInputView =
            new int[]
            {
                AttrRes.pwv_asterisk,
                AttrRes.pwv_borderColor,
                AttrRes.pwv_borderStyle,
                AttrRes.pwv_border_bg_color,
                AttrRes.pwv_border_stroke_style,
                AttrRes.pwv_haveInputBorderColor,
                AttrRes.pwv_maxLength,
                AttrRes.pwv_pwdColor,
                AttrRes.pwv_pwdStyle,
                AttrRes.pwv_radius,
                AttrRes.pwv_spacing,
                AttrRes.pwv_strokeWidth
            };

        public static final int PasswordInputView_pwv_spacing = 10;

        public static final int PasswordInputView_pwv_pwdStyle = 8;

        public static final int PasswordInputView_pwv_haveInputBorderColor = 5;

        public static final int PasswordInputView_pwv_border_stroke_style = 4;

        public static final int PasswordInputView_pwv_maxLength = 6;

        public static final int PasswordInputView_pwv_strokeWidth = 11;

        public static final int PasswordInputView_pwv_border_bg_color = 3;

        public static final int PasswordInputView_pwv_pwdColor = 7;

        public static final int PasswordInputView_pwv_borderStyle = 2;

        public static final int PasswordInputView_pwv_borderColor = 1;

        public static final int PasswordInputView_pwv_radius = 9;

        public static final int PasswordInputView_pwv_asterisk = 0;


        /**
         * A one-element array, so HighlightSeekBar_highlightColor is 0, the only valid index.
         */
        public static final int[] HighlightSeekBar =
            new int[]
            {
                AttrRes.highlightColor
            };

        public static final int HighlightSeekBar_highlightColor = 0;


        /**
         * Also one element, discreteSeekBarStyle, so Theme_discreteSeekBarStyle is 0.
         */
        public static final int[] Theme =
            new int[]
            {
                AttrRes.discreteSeekBarStyle
            };

        public static final int Theme_discreteSeekBarStyle = 0;


        /**
         * Height comes before width: the limit_maxHeight id is one below the limit_maxWidth id, so
         * they take slots 0 and 1.
         */
        public static final int[] MaxLimitRecyclerView =
            new int[]
            {
                AttrRes.limit_maxHeight,
                AttrRes.limit_maxWidth
            };

        public static final int MaxLimitRecyclerView_limit_maxHeight = 0;

        public static final int MaxLimitRecyclerView_limit_maxWidth = 1;

    }

    /**
     * Plain ids with no index arrays, so their order and grouping carry no meaning; entering and
     * leaving animations are separate fields, such as slide_in_from_bottom and slide_out_bottom.
     */
    public final static class AnimRes {
        public static final int fade_out_center = 2130772010;

        public static final int actionsheet_dialog_out = 2130771981;

        public static final int sign_in_dialog_fade_out = 2130772055;

        public static final int sign_in_dialog_fade_in = 2130772054;

        public static final int slide_in_from_right = 2130772057;

        public static final int slide_out_bottom = 2130772058;

        public static final int slide_out_to_right = 2130772059;

        public static final int fade_in_center = 2130772009;

        public static final int slide_in_from_bottom = 2130772056;

        public static final int actionsheet_dialog_in = 2130771980;
    }

    /**
     * Layout ids. LayoutRes.toolbar shares its name with IdRes.toolbar but holds a different
     * value, so the holder prefix, not the field name, decides which id a reference gets.
     */
    public final static class LayoutRes {

        public static final int item_bubble = 2131558706;

        public static final int base_bottom_sheet = 2131558507;

        public static final int dialog_loading = 2131558622;

        public static final int dialog_common_confirm = 2131558595;

        public static final int toolbar = 2131558932;

        public static final int navigator_count_badge_view = 2131558870;

        public static final int view_custom_toggle = 2131558936;
    }

    /**
     * Color ids. Several share a stem, such as dsb_track_color and dsb_track_color_list, yet hold
     * different ids, and because all are plain ints a mix-up between them still compiles.
     */
    public final static class ColorRes {

        public static final int color_ff1e76 = 2131099869;

        public static final int dsb_progress_color = 2131099972;

        public static final int dsb_track_color = 2131099977;

        public static final int switch_compat_tack_tint_selector = 2131100748;

        public static final int dsb_track_color_list = 2131099978;

        public static final int color_3c3c3c = 2131099742;

        public static final int switch_compat_thumb_tint_selector = 2131100749;

        public static final int dsb_ripple_color_list = 2131099975;

        public static final int dsb_ripple_color_pressed = 2131099976;

        public static final int dsb_disabled_color = 2131099971;

        public static final int bg_switch_button = 2131099691;

        public static final int dsb_progress_color_list = 2131099973;

        public static final int dsb_ripple_color_focused = 2131099974;
    }

    /**
     * Two drawable ids. As plain ints they carry no type check, so passing one where a ColorRes or
     * LayoutRes id is expected still compiles.
     */
    public final static class DrawableRes {

        public static final int bg_corner_8dp_fff = 2131231060;

        public static final int bubble_popup_background = 2131231183;
    }

    /**
     * One entry, and its value is an id like its neighbours, not the duration its name mentions.
     */
    public final static class IntegerRes {

        public static final int animation_default_duration = 2131427330;
    }

    /**
     * Unlike the other holders this class is not final, because WidgetStyleIds extends it; making
     * it final would stop that subclass from compiling.
     */
    public static class StyleRes {

        public static final int Theme_Dialog_FullWidth = 2132017988;

        public static final int Translucent_BottomSlideDialog_NoPaddingBottom = 2132017996;

        public static final int TranslucentNoTitle = 2132018001;

        public static final int Translucent_BottomSlideDialog = 2132017994;

        public static final int Activity_Dialog_NoAnim = 2132017153;

        public static final int ActionSheetDialogAnimation = 2132017152;

        public static final int Theme_Dialog = 2132017987;

        public static final int Theme_Not_Floating_Dialog = 2132017989;

        public static final int DialogTheme = 2132017481;

        public static final int Translucent_BottomSlideDialog_FullWidth = 2132017995;

        public static final int BottomSheetOpaque_TranslucentStatusBar = 2132017471;

        public static final int DialogThemeWithBackground = 2132017482;

        public static final int ForceLocalDirection = 2132017485;

        public static final int PopupDialog = 2132017543;

        public static final int BaseDialog = 2132017458;

        public static final int FakeInputDialogStyle = 2132017484;

        public static final int BaseDialogAnimation = 2132017459;

        public static final int Widget_DiscreteIndicatorTextAppearance = 2132018091;

        public static final int FullActivityDialog = 2132017486;

        public static final int BottomSheetOpaque = 2132017470;

        public static final int BottomDialogStyle = 2132017467;

        public static final int FullScreen_Dialog = 2132017487;

        public static final int NormalTextAppearance = 2132017518;

        public static final int NoWindowAnim = 2132017517;

        public static final int ScaleFadeInAnim = 2132017561;

        public static final int BaseTranslucentDialog = 2132017463;

        public static final int Widget_DiscreteSeekBar = 2132018092;

        /**
         * The last constant. WidgetStyleIds inherits these static fields rather than copying them,
         * so any field added here can also be reached as WidgetStyleIds with the same value.
         */
        public static final int I18nTextMediumAppearance = 2132017490;


    }

    /** StyleRes under the name some callers use. */
    public final static class WidgetStyleIds extends StyleRes {
    }
}
