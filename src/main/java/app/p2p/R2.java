/*
 * Holds fixed int constants, sorted into nested static classes by category. Each field is a public
 * static final int set from a literal, and the file has no computation, state or methods. Callers
 * read the constants by qualified name, such as R2.Drawable2.live_btn_bg, so there is no call
 * order to respect. Every field is a constant variable, so the Java compiler copies its value into
 * each class that uses it, and reading one does not initialize the holder class. All values in one
 * nested class share a hexadecimal prefix that no other nested class uses, so values from
 * different groups never overlap.
 */
package app.p2p;

/**
 * This class and all its nested classes are final and hold only static fields. The nesting serves
 * only to scope names, so one simple name could appear in two groups without a clash.
 */
public final class R2 {

    /**
     * The single member uses the prefix 0x7f06, which no other nested class uses, so its value
     * cannot equal any other constant in this file.
     */
    public static final class Color2 {

        /**
         * Users hold a copy of this literal, so changing it affects only classes compiled
         * afterwards. Every class that refers to it must be rebuilt with it.
         */
        public static final int color_3c3c3c = 0x7f06005e;
    }

    /**
     * Every value here starts with 0x7f08, and no two are equal. Source order does not follow
     * numeric order: bg_corner_26dp_ff1e76 is 0x7f08014a, while alert_btn_video further down is
     * the smaller 0x7f080083. Code that needs these values sorted must sort them itself.
     */
    public static final class Drawable2 {

        public static final int bg_corner_26dp_ff1e76  = 0x7f08014a;

        public static final int bg_dialog_white  = 0x7f080161;

        public static final int bg_oval_3fe7a6  = 0x7f08018b;

        /**
         * The three bg_oval_* values run 0x18b, 0x18c and 0x18d in their low half, the same order
         * in which they are declared.
         */
        public static final int bg_oval_a0a0a0  = 0x7f08018c;

        public static final int bg_oval_ff2f44  = 0x7f08018d;

        public static final int cmn_ic_bbbean_small = 0x7f0801e5;

        public static final int cover_color = 0x7f0801ed;

        /**
         * alert_btn_video and alert_btn_voice are adjacent values, 0x083 and 0x084. Both are
         * compile-time constants, so both may appear as case labels in one switch.
         */
        public static final int alert_btn_video  = 0x7f080083;

        public static final int alert_btn_voice  = 0x7f080084;


        /**
         * The two 40dp chat icons follow each other, 0x46f then 0x470.
         */
        public static final int ic_p2p_chat_diamond_40dp = 0x7f08046f;

        public static final int ic_p2p_chat_gift_40dp = 0x7f080470;


        /**
         * private_ic_act (0x6f9) and private_ic_information (0x6fa) sit between private_btn_hangup
         * (0x6f8) and the private_prof_ic_* trio (0x6fb to 0x6fd) at the end of the class.
         * Together they form one run of six consecutive values scattered through the source.
         */
        public static final int private_ic_act  = 0x7f0806f9;

        public static final int private_ic_information  = 0x7f0806fa;


        public static final int webp_group_chat_voice = 0x7f080781;

        /**
         * live_btn_bg starts a run of eleven consecutive values, 0x673 to 0x67d. The other ten are
         * declared later, from live_btn_mute_s to live_top_background. Moving or inserting a field
         * among them in the source renumbers nothing, because each value is its own literal.
         */
        public static final int live_btn_bg = 0x7f080673;

        public static final int private_btn_hangup  = 0x7f0806f8;

        public static final int gift_btn_layer  = 0x7f08020c;

        public static final int bg_balance_warning  = 0x7f0800f2;

        public static final int bg_chat_bottom_shadow  = 0x7f0800fa;

        public static final int answer_button_icon  = 0x7f080087;

        public static final int audio_route_selector  = 0x7f08008c;

        public static final int bg_common_oval  = 0x7f080113;

        public static final int cancel_button_icon  = 0x7f0801d3;

        public static final int ic_audio_route_handset_32dp = 0x7f08026a;

        /**
         * ic_camera_back and ic_camera_font differ by one, 0x294 and 0x295. Names are matched
         * exactly as spelled, so references to the second must spell it font.
         */
        public static final int ic_camera_back = 0x7f080294;

        public static final int ic_camera_font = 0x7f080295;

        public static final int ic_hangup_32dp = 0x7f08038a;

        /**
         * Here each muted icon is one above its unmuted partner. ic_microphone_32dp is 0x427 and
         * ic_microphone_mute_32dp is 0x428; likewise ic_sound_32dp is 0x4b8 and ic_sound_mute_32dp
         * is 0x4b9. Nothing enforces this offset, so deriving one value from the other by adding
         * one would silently break if either literal changed.
         */
        public static final int ic_microphone_32dp = 0x7f080427;

        public static final int ic_microphone_mute_32dp = 0x7f080428;

        public static final int ic_sound_32dp = 0x7f0804b8;

        public static final int ic_sound_mute_32dp = 0x7f0804b9;

        public static final int microphone_mute_selector  = 0x7f0806ad;

        public static final int noremind_button_icon  = 0x7f0806dc;

        public static final int radio_ic_time  = 0x7f080747;

        public static final int sound_mute_selector  = 0x7f080757;

        /**
         * camera_switch_selector (0x1d2) is numerically just below cancel_button_icon (0x1d3),
         * although the two are declared far apart.
         */
        public static final int camera_switch_selector  = 0x7f0801d2;

        public static final int live_btn_mute_s  = 0x7f080674;

        public static final int live_icon_comment_old  = 0x7f080675;

        public static final int live_icon_setting_old  = 0x7f080676;

        public static final int live_private_btn_handsfree_n  = 0x7f080677;

        public static final int live_private_btn_handsfree_s  = 0x7f080678;

        public static final int live_private_btn_minimize  = 0x7f080679;

        public static final int live_private_btn_mute_n  = 0x7f08067a;

        public static final int live_private_btn_xvoice_n  = 0x7f08067b;

        public static final int live_private_btn_xvoice_s  = 0x7f08067c;

        public static final int live_top_background  = 0x7f08067d;

        public static final int personal_icon_attention  = 0x7f0806f0;

        /**
         * The three private_prof_ic_* values, 0x6fb to 0x6fd, continue directly after
         * private_ic_information at 0x6fa.
         */
        public static final int private_prof_ic_busy  = 0x7f0806fb;

        public static final int private_prof_ic_online  = 0x7f0806fc;

        public static final int private_prof_ic_outline  = 0x7f0806fd;
    }

    /**
     * All values start with 0x7f0d, and no two are equal. The activity_* entries take 0x02e, the
     * run 0x048 to 0x04b, and 0x063 to 0x064, whatever their place below.
     */
    public static final class Layout2 {

        public static final int activity_1v1_call_enter = 0x7f0d002e;

        public static final int activity_p2p_chat_dispatch = 0x7f0d0048;

        public static final int activity_p2p_dispatch = 0x7f0d0049;

        public static final int activity_p2p_receive_finished = 0x7f0d004a;

        public static final int activity_p2p_settlement = 0x7f0d004b;

        public static final int activity_zb_p2p_match_suc = 0x7f0d0063;

        public static final int activity_zb_p2p_prepare_matching = 0x7f0d0064;

        public static final int balance_insufficient_bottom_sheet = 0x7f0d006a;

        public static final int p2p_user_card  = 0x7f0d01ec;

        /**
         * fragment_p2p_audio_chat (0x118) and fragment_p2p_audio (0x117) share a name prefix but
         * hold different values. Both are plain ints, so swapping them still compiles; only the
         * name prevents a mix-up.
         */
        public static final int fragment_p2p_audio_chat = 0x7f0d0118;

        public static final int float_p2p_receive_activity = 0x7f0d00f1;

        public static final int fragment_audio_call  = 0x7f0d00f3;

        public static final int fragment_p2p_audio  = 0x7f0d0117;

        /**
         * fragment_p2p_matching and fragment_p2p_video_chat are consecutive, 0x11a and 0x11b. The
         * value 0x119 appears nowhere in this class.
         */
        public static final int fragment_p2p_matching = 0x7f0d011a;

        public static final int fragment_p2p_video_chat = 0x7f0d011b;

        public static final int fragment_video_call  = 0x7f0d0122;

        public static final int fragment_zb_p2p_call_notify = 0x7f0d0124;

        /**
         * fragment_zb_p2p_calling (0x125) and the two framgnet_* entries after it (0x126 and
         * 0x127) continue the run that fragment_zb_p2p_call_notify starts at 0x124. References to
         * the framgnet names must use exactly this spelling.
         */
        public static final int fragment_zb_p2p_calling = 0x7f0d0125;

        public static final int framgnet_p2p_match_suc = 0x7f0d0126;

        public static final int framgnet_p2p_prepare_matching = 0x7f0d0127;

        public static final int dialog_video_price  = 0x7f0d00ee;

        public static final int include_gift_panel_placeholder = 0x7f0d012a;

        public static final int include_video_pause = 0x7f0d012b;

        public static final int item_settlement_bad_rate_reason = 0x7f0d0174;

        public static final int item_user_card_pic = 0x7f0d017a;

        public static final int popup_report  = 0x7f0d01f2;

        public static final int view_balance_warning  = 0x7f0d0216;

        public static final int zb_fragment_p2p_video = 0x7f0d022e;
    }

    /**
     * Every value here has the prefix 0x7f13, and no two are equal. StringRes uses 0x7f12 instead,
     * so a constant here never equals one there, even when the names look alike, as with
     * chat_call_cancel here and chat_call there.
     */
    public static final class TextRes {

        public static final int camera_permission  = 0x7f13009b;

        public static final int cancel  = 0x7f13009c;

        public static final int cast_network_state  = 0x7f13009f;

        public static final int audio_permission  = 0x7f13007a;

        /**
         * The three free_voucher_useing_* entries, including the _bb one declared further down,
         * are consecutive: 0x1c2, 0x1c3 and 0x1c4.
         */
        public static final int free_voucher_useing_anchor_msg  = 0x7f1301c2;

        public static final int free_voucher_useing_msg  = 0x7f1301c3;
        /**
         * chat_price_changed_msg_bb is 0x122, directly before the chat_prompt_* block, which spans
         * 0x123 to 0x12b with no gap.
         */
        public static final int chat_price_changed_msg_bb  = 0x7f130122;
        /**
         * The chat_call_* constants fill the whole range 0x0a7 to 0x0b5, fifteen values with no
         * gap, though chat_dynamic_* and chat_prompt_* names are mixed among them in the source.
         * For example, chat_call_answer is 0x0a7 and chat_call_cancel is 0x0a8, up to
         * chat_call_voice at 0x0b5.
         */
        public static final int chat_call_cancel  = 0x7f1300a8;

        public static final int chat_prompt_no  = 0x7f130126;

        public static final int chat_call_video  = 0x7f1300b4;

        public static final int chat_call_earnings  = 0x7f1300a9;

        public static final int chat_prompt_callcancel1  = 0x7f130124;

        public static final int chat_call_on  = 0x7f1300ac;

        public static final int chat_call_over  = 0x7f1300ad;

        public static final int chat_call_shouye  = 0x7f1300af;

        public static final int chat_call_voice  = 0x7f1300b5;

        /**
         * The chat_dynamic_* values run 0x0b8 to 0x0c0, with 0x0b6 and 0x0b7 unused in this class.
         * The numbered function names follow their digits: function is 0x0b9, function1 0x0ba,
         * function2 0x0bb and function3 0x0bc.
         */
        public static final int chat_dynamic_busy  = 0x7f1300b8;

        public static final int chat_dynamic_function  = 0x7f1300b9;

        public static final int chat_dynamic_function1  = 0x7f1300ba;

        public static final int chat_dynamic_offline  = 0x7f1300bd;

        public static final int chat_dynamic_online  = 0x7f1300bf;

        public static final int chat_prompt_no1  = 0x7f130127;

        public static final int chat_prompt_pay4  = 0x7f130128;

        public static final int chat_prompt_refused  = 0x7f130129;

        public static final int free_voucher_useing_msg2_bb  = 0x7f1301c4;

        public static final int chat_prompt_refused1  = 0x7f13012a;

        public static final int chat_prompt_timeout  = 0x7f13012b;

        public static final int chat_prompt_callcancel  = 0x7f130123;

        public static final int chat_call_sure1  = 0x7f1300b1;

        public static final int chat_call_refused  = 0x7f1300ae;

        public static final int chat_call_the  = 0x7f1300b2;
        public static final int chat_call_sure  = 0x7f1300b0;

        public static final int go_main_page  = 0x7f1301c9;

        public static final int chat_call_minimum  = 0x7f1300aa;

        /**
         * radio_cancel, radio_close1, radio_close2 and radio_sure form the run 0x390 to 0x393, far
         * above every chat_* value in this class.
         */
        public static final int radio_cancel  = 0x7f130390;

        public static final int radio_close1  = 0x7f130391;

        public static final int radio_close2  = 0x7f130392;

        public static final int radio_sure  = 0x7f130393;

        public static final int chat_call_answer  = 0x7f1300a7;

        public static final int chat_call_no  = 0x7f1300ab;

        public static final int chat_dynamic_two  = 0x7f1300c0;

        public static final int chat_dynamic_function2  = 0x7f1300bb;

        public static final int chat_dynamic_function3  = 0x7f1300bc;

        public static final int chat_call_theone  = 0x7f1300b3;

        public static final int chat_prompt_impression  = 0x7f130125;

        /**
         * confirm (0x171) and cancel (0x09c) exist only in this class; no other nested class has
         * fields with these names.
         */
        public static final int confirm  = 0x7f130171;

        public static final int chat_dynamic_one  = 0x7f1300be;
    }

    /**
     * This class uses the prefix 0x7f14. Its two values are declared in descending order, 0x170
     * then 0x169, so their order in the source means nothing numerically.
     */
    public static final class Style {

        public static final int P2PReceiveFloat  = 0x7f140170;
        public static final int MaterialThemeDialog  = 0x7f140169;
    }

    /**
     * The four values are exactly 0x7f120000 through 0x7f120003, with no gap: answer_fail is 0,
     * answer_success 1, chat_call 2 and chat_finished 3. The source lists them in the order 2, 1,
     * 3, 0.
     */
    public static final class StringRes {

        public static final int chat_call  = 0x7f120002;

        public static final int answer_success  = 0x7f120001;

        public static final int chat_finished  = 0x7f120003;

        public static final int answer_fail  = 0x7f120000;
    }

    /**
     * Every value starts with 0x7f0a, including the three written in decimal further down. Some
     * names differ only in case or by a doubled underscore, and each such pair holds two different
     * values. A slip of case or underscore therefore still compiles and silently picks the other
     * constant.
     */
    public static final class Id {
        /**
         * The three item_1v1_call_* constants occupy 0x3c4 to 0x3c6 in reverse of their source
         * order: cancel is 0x3c4, video 0x3c5 and voice 0x3c6.
         */
        public static final int item_1v1_call_voice = 0x7f0a03c6;

        public static final int item_1v1_call_video = 0x7f0a03c5;

        public static final int item_1v1_call_cancel = 0x7f0a03c4;

        /**
         * callAccept, callAcceptBtn, callBg and callBgIv are consecutive, 0x11d to 0x120.
         * callBottomSpace (0x121) and callConstellation (0x122), declared lower down, extend the
         * run. It breaks at 0x127 and at 0x12a and 0x12b.
         */
        public static final int callAccept  = 0x7f0a011d;

        public static final int callAcceptBtn  = 0x7f0a011e;

        public static final int callBg  = 0x7f0a011f;

        public static final int callBgIv  = 0x7f0a0120;

        public static final int balance_warning_view  = 0x7f0a00a3;

        public static final int matchingTimeTv  = 0x7f0a0512;

        public static final int matchingBg  = 0x7f0a0511;

        public static final int call_hint_view  = 0x7f0a0130;

        public static final int bottomBg  = 0x7f0a00ec;

        public static final int bottomSpace  = 0x7f0a00f1;

        public static final int oppositeUserIv  = 0x7f0a05b5;

        public static final int callIv  = 0x7f0a0126;

        public static final int bgDecor  = 0x7f0a00cf;

        public static final int comment_view  = 0x7f0a0184;

        public static final int callBottomSpace  = 0x7f0a0121;

        public static final int full_screen_video_container  = 0x7f0a02b5;

        public static final int tv_upgrade  = 0x7f0a08aa;

        public static final int callerName  = 0x7f0a0131;

        public static final int callHeight  = 0x7f0a0125;

        public static final int callHangup  = 0x7f0a0123;

        public static final int callHangupBtn  = 0x7f0a0124;

        public static final int callType  = 0x7f0a012e;

        public static final int callConstellation  = 0x7f0a0122;

        public static final int callTipsTv  = 0x7f0a012d;

        public static final int callPrice  = 0x7f0a0129;

        public static final int callOppositeName  = 0x7f0a0128;

        public static final int cancel_call_hint_view  = 0x7f0a0136;

        public static final int cancel_call_view  = 0x7f0a0137;

        public static final int call_age  = 0x7f0a012f;


        /**
         * accept_call__hint_view, with a doubled underscore, is 0x029. accept_call_hint_view
         * further down is 0x02a, and accept_call_view is 0x02b. The two hint names are separate
         * constants and cannot stand in for each other.
         */
        public static final int accept_call_view  = 0x7f0a002b;

        public static final int accept_call__hint_view  = 0x7f0a0029;

        public static final int container_gift_panel_preview  = 0x7f0a019e;

        public static final int container_gift_panel  = 0x7f0a019d;
        public static final int callPriceTv  = 0x7f0a012c;

        public static final int content_container  = 0x7f0a01a2;

        public static final int gesture_container  = 0x7f0a02be;

        public static final int exit_view  = 0x7f0a0272;

        public static final int fragmentContainer  = 0x7f0a02aa;

        public static final int free_tip  = 0x7f0a02ae;

        public static final int guideline_vertical_50  = 0x7f0a02ff;

        public static final int hint_text  = 0x7f0a031f;

        /**
         * income_view (0x377) and income_View (0x375) differ only in the case of one letter. Java
         * names are case-sensitive, so each holds its own value, and income_hint_title (0x376)
         * lies between them.
         */
        public static final int income_view  = 0x7f0a0377;

        public static final int income_hint_title  = 0x7f0a0376;

        public static final int income_View  = 0x7f0a0375;

        public static final int logo  = 0x7f0a04ed;

        public static final int mask_foreground  = 0x7f0a050d;

        /**
         * The matchingUser constants are declared 1, 3, 2, 4, but their values follow the digit:
         * matchingUser1 is 0x513, matchingUser2 0x514, matchingUser3 0x515 and matchingUser4
         * 0x516. Adding an index to matchingUser1 lands on the right neighbour only because of
         * these exact literals.
         */
        public static final int matchingUser1  = 0x7f0a0513;

        public static final int matchingUser3  = 0x7f0a0515;

        public static final int matchingUser2  = 0x7f0a0514;

        public static final int matchingUser4  = 0x7f0a0516;

        public static final int minimize_view  = 0x7f0a0545;

        public static final int more_view  = 0x7f0a054f;

        public static final int muteMicrophone  = 0x7f0a056b;

        public static final int muteSound  = 0x7f0a056c;

        public static final int mute_view  = 0x7f0a056d;

        public static final int name_view  = 0x7f0a056e;

        public static final int not_disturb_hint_view  = 0x7f0a05a3;

        public static final int not_disturb_view  = 0x7f0a05a4;

        /**
         * The p2p* ids run from p2pCallBlurBg at 0x5bb to p2pVoiceMuted at 0x5c8, with only 0x5c1
         * absent. p2p_chat_room_coupon_notice follows at 0x5c9. p2pGiftIncomeLogo (0x5be) and
         * p2pIncomeLogo (0x5c3) are declared later but fall inside this run.
         */
        public static final int p2pCallBlurBg  = 0x7f0a05bb;

        public static final int p2pCallIv  = 0x7f0a05bc;

        public static final int p2pGiftIncomeBg  = 0x7f0a05bd;

        public static final int p2pGiftIncomeTag  = 0x7f0a05bf;

        public static final int p2pGiftIncomeValue  = 0x7f0a05c0;

        public static final int p2pIncomeBg  = 0x7f0a05c2;

        public static final int p2pIncomeTag  = 0x7f0a05c4;

        public static final int p2pIncomeValue  = 0x7f0a05c5;

        public static final int p2pGiftIncomeLogo  = 0x7f0a05be;

        public static final int p2pIncomeLogo  = 0x7f0a05c3;

        public static final int p2pUserName  = 0x7f0a05c6;

        public static final int p2pVoiceIndicator  = 0x7f0a05c7;
        public static final int p2p_chat_room_coupon_notice = 0x7f0a05c9;

        public static final int p2pVoiceMuted  = 0x7f0a05c8;

        public static final int picMoreCover  = 0x7f0a05ee;

        public static final int picIv  = 0x7f0a05ed;

        public static final int reportBtn  = 0x7f0a066f;

        public static final int return_view  = 0x7f0a0679;

        public static final int root_view  = 0x7f0a0696;

        public static final int root_layout = 0x7f0a0695;

        public static final int speaker_view  = 0x7f0a06ff;

        public static final int small_screen_video_mask  = 0x7f0a06ef;

        public static final int switchAudioRoute  = 0x7f0a0728;

        public static final int switchCameraBtn  = 0x7f0a0729;

        public static final int text  = 0x7f0a073d;

        public static final int timerTv  = 0x7f0a0753;

        public static final int timer_view  = 0x7f0a0754;

        public static final int tips  = 0x7f0a0755;

        public static final int tv_voice_coin  = 0x7f0a08c6;

        public static final int tv_video_coin  = 0x7f0a08ba;

        public static final int userCardBg = 0x7f0a08e7;

        public static final int userCardConstellation = 0x7f0a08e8;

        /**
         * tv_upgrade (0x8aa), tv_upgrade_1 (0x8ab) and tv_upgrade_2 (0x8ac) are consecutive; the
         * two suffixed entries are declared in reverse order.
         */
        public static final int tv_upgrade_2  = 0x7f0a08ac;

        public static final int tv_upgrade_1  = 0x7f0a08ab;

        public static final int line_right  = 0x7f0a04a6;

        public static final int line_left  = 0x7f0a04a5;

        public static final int userCardHeight = 0x7f0a08ea;

        public static final int userCardLine2 = 0x7f0a08ec;

        public static final int userCardLine1 = 0x7f0a08eb;

        public static final int tv_time  = 0x7f0a0898;

        public static final int tv_reason  = 0x7f0a0876;

        public static final int tv_goddess_desc  = 0x7f0a0808;

        public static final int bg_goddess  = 0x7f0a00d4;

        public static final int group_rate  = 0x7f0a02ea;

        public static final int tv_rate_title  = 0x7f0a0875;

        public static final int tv_rate_desc  = 0x7f0a0874;

        public static final int big_animation_container  = 0x7f0a00de;

        public static final int cv_head_left  = 0x7f0a01e3;

        public static final int tv_name_title  = 0x7f0a0857;

        public static final int line_upgrade  = 0x7f0a04a8;

        public static final int iv_rec_right  = 0x7f0a0462;

        public static final int iv_rec_left  = 0x7f0a0461;

        public static final int tv_rec_age  = 0x7f0a0877;

        public static final int iv_rec_tip  = 0x7f0a0463;

        public static final int giftBtn  = 0x7f0a02c1;

        public static final int tv_rec_name  = 0x7f0a087a;

        public static final int tv_gift  = 0x7f0a0802;

        public static final int tv_income_label  = 0x7f0a081f;

        public static final int tv_income_unit  = 0x7f0a0820;

        public static final int tv_gift_unit  = 0x7f0a0805;

        public static final int tv_income  = 0x7f0a081e;

        public static final int tv_duration  = 0x7f0a07e9;

        public static final int tv_accept  = 0x7f0a07a1;

        public static final int guideLineBottom  = 0x7f0a02fc;

        public static final int guideLine  = 0x7f0a02fb;

        public static final int iv_new_recharge_boy_corner_rec  = 0x7f0a0446;

        public static final int tv_recharge  = 0x7f0a087b;

        public static final int tv_rec_call_price  = 0x7f0a0878;

        public static final int tv_gender  = 0x7f0a07fd;

        public static final int tvGenderAge  = 0x7f0a078f;

        public static final int tv_zero  = 0x7f0a08d2;

        public static final int tv_cancel  = 0x7f0a07bd;

        public static final int tv_call_gift_guide  = 0x7f0a07bc;

        public static final int tv_duration_label  = 0x7f0a07ea;

        public static final int iv_breathe_light  = 0x7f0a03f2;

        public static final int img_risk_warn  = 0x7f0a0363;

        public static final int cv_rec_left  = 0x7f0a01e5;
        public static final int container_gift_display  = 0x7f0a019c;

        public static final int giftIncomeEndSpace  = 0x7f0a02c3;

        public static final int rv_reason = 0x7f0a06a8;

        public static final int view_wave = 0x7f0a095d;
        /**
         * line_tip (0x4a7) lies between line_right (0x4a6) and line_upgrade (0x4a8), and line_left
         * (0x4a5) comes just before them.
         */
        public static final int line_tip = 0x7f0a04a7;

        public static final int gift_view = 0x7f0a02c6;
        public static final int avatar_draweeview = 0x7f0a0098;

        public static final int interactive_container = 0x7f0a03a1;
        /**
         * leaveCover and the two after it are written in decimal rather than hex. 2131362965
         * equals 0x7f0a0495, and the next two are 0x7f0a0496 and 0x7f0a0497. They share this
         * class's prefix, and no hex entry here uses those three values.
         */
        public static final int leaveCover = 2131362965;
        public static final int avatar_anim_draweeview = 0x7f0a0097;
        public static final int leaveCoverLarge = 2131362966;
        public static final int leaveCoverSmall = 2131362967;
        public static final int barrier_bottom = 0x7f0a00af;

        public static final int barrier_rate_3_bottom = 0x7f0a00b5;

        public static final int barrier_call_data_bottom = 0x7f0a00b0;

        public static final int iv_new_recharge_boy_corner  = 0x7f0a0445;

        public static final int view_call_data_line = 0x7f0a0932;

        public static final int tv_call_data_title  = 0x7f0a07bb;

        public static final int group_more_user  = 0x7f0a02e3;

        public static final int iv_my_head = 0x7f0a0444;

        public static final int rv_more_user  = 0x7f0a06a6;

        public static final int tv_more_user  = 0x7f0a0850;

        public static final int group_income  = 0x7f0a02dc;

        public static final int view_goddess_line = 0x7f0a0939;

        public static final int tv_goddess_label  = 0x7f0a0809;

        public static final int group_man_time  = 0x7f0a02df;

        public static final int tv_goddess  = 0x7f0a0807;

        public static final int group_recommend  = 0x7f0a02ec;

        public static final int group_goddess  = 0x7f0a02db;

        public static final int view_line  = 0x7f0a093f;

        public static final int iv_rec_bg  = 0x7f0a0460;

        public static final int tv_title  = 0x7f0a08a0;

        public static final int follow_view = 0x7f0a02a6;

        public static final int accept_call_hint_view  = 0x7f0a002a;

        public static final int backBtn  = 0x7f0a009a;

        public static final int bg_container  = 0x7f0a00d2;

        public static final int bg_draweeview  = 0x7f0a00d3;

        public static final int bg_rate  = 0x7f0a00da;

        public static final int bg_rate_reason  = 0x7f0a00db;

        public static final int blockBtn  = 0x7f0a00e8;

        public static final int constraint_root  = 0x7f0a0190;

        public static final int container_gift  = 0x7f0a019b;

        public static final int divide_line  = 0x7f0a0230;

        public static final int fl_content  = 0x7f0a0299;

        public static final int gift_panel_placeholder  = 0x7f0a02c5;

        public static final int group_gift_income  = 0x7f0a02d8;

        public static final int group_girl_top  = 0x7f0a02d9;

        public static final int group_go_recharge  = 0x7f0a02da;

        public static final int group_normal  = 0x7f0a02e7;

        public static final int group_reason  = 0x7f0a02eb;

        public static final int group_title_info  = 0x7f0a02f4;

        public static final int guideLineTop  = 0x7f0a02fd;

        public static final int hangupBtn  = 0x7f0a0300;

        public static final int incomeEndSpace  = 0x7f0a036d;

        public static final int insufficientClose  = 0x7f0a039b;

        public static final int insufficientCountdown  = 0x7f0a039c;

        public static final int insufficientRecharge  = 0x7f0a039d;

        public static final int insufficientTips1  = 0x7f0a039e;

        public static final int insufficientTips2  = 0x7f0a039f;

        public static final int ivGiftGuide  = 0x7f0a03d2;

        public static final int iv_avatar  = 0x7f0a03e5;

        public static final int iv_avatar_title  = 0x7f0a03e6;

        public static final int iv_close  = 0x7f0a0406;

        public static final int iv_head  = 0x7f0a0423;

        public static final int iv_head_left  = 0x7f0a0424;

        public static final int iv_head_right  = 0x7f0a0425;

        public static final int iv_scan  = 0x7f0a046d;

        public static final int iv_star  = 0x7f0a0477;

        public static final int iv_suc_tip  = 0x7f0a0479;

        public static final int iv_voice_muted  = 0x7f0a0489;

        public static final int left_icon  = 0x7f0a049b;

        public static final int ll_title  = 0x7f0a04cc;

        public static final int message_recyclerView  = 0x7f0a0541;

        public static final int root  = 0x7f0a0692;

        public static final int rv  = 0x7f0a069a;

        /**
         * tag_key_of_animation_in and tag_key_of_animation_out are consecutive distinct values,
         * 0x730 and 0x731.
         */
        public static final int tag_key_of_animation_in  = 0x7f0a0730;

        public static final int tag_key_of_animation_out  = 0x7f0a0731;

        public static final int top_layout  = 0x7f0a0772;

        public static final int tv_choose_reason  = 0x7f0a07c5;

        public static final int tv_discount  = 0x7f0a07e5;

        public static final int tv_follow  = 0x7f0a07f9;

        public static final int tv_gift_label  = 0x7f0a0803;

        public static final int tv_goddess_tip  = 0x7f0a080b;

        public static final int tv_level  = 0x7f0a082e;

        public static final int tv_level_title  = 0x7f0a0830;

        public static final int tv_name  = 0x7f0a0856;

        /**
         * tv_rate_1 to tv_rate_3 run 0x871 to 0x873 in the order of their digits. tv_rate_desc
         * (0x874) and tv_rate_title (0x875) follow directly, although those two are declared much
         * earlier.
         */
        public static final int tv_rate_1  = 0x7f0a0871;

        public static final int tv_rate_2  = 0x7f0a0872;

        public static final int tv_rate_3  = 0x7f0a0873;

        public static final int tv_rec_call_type  = 0x7f0a0879;

        public static final int tv_time_tip_1  = 0x7f0a0899;

        public static final int tv_too_short  = 0x7f0a08a1;

        /**
         * The userCard* ids span 0x8e5 to 0x8f2, with only 0x8e6 absent. userCardAge opens the
         * range and userCardSpace closes it. userCardBg, userCardConstellation, userCardHeight and
         * the two line entries, which fall inside it, are declared earlier in the class.
         */
        public static final int userCardAge  = 0x7f0a08e5;

        public static final int userCardFollow  = 0x7f0a08e9;

        public static final int userCardMore  = 0x7f0a08ed;

        public static final int userCardPicRv  = 0x7f0a08ee;

        public static final int userCardPortrait  = 0x7f0a08ef;

        public static final int userCardSignature  = 0x7f0a08f0;

        public static final int userCardSignatureIv  = 0x7f0a08f1;

        public static final int userCardSpace  = 0x7f0a08f2;

        public static final int userName  = 0x7f0a08f5;

        public static final int video_texture  = 0x7f0a0923;

        public static final int view_girl_top_bg  = 0x7f0a0938;

        public static final int view_wave_stroke  = 0x7f0a0960;

        /**
         * waitTipTv, at 0x96b, is the largest value in this class. The next two below it are
         * view_wave_stroke (0x960) and view_wave (0x95d).
         */
        public static final int waitTipTv  = 0x7f0a096b;
    }
}
