/*
 * Holds 471 named int constants split across five static nested holder classes, with no methods,
 * no mutable state and no call order to respect. Each constant is static final with a literal
 * initializer, so it is a compile-time constant that javac copies into every class that reads it,
 * and editing a value here changes nothing in already-compiled callers until they are rebuilt too.
 * Callers reach a value by its qualified path, such as AppResources.IdRes.backBtn, and nothing
 * here maps a value back to its name. Within each group the values rise strictly in the order
 * listed, and the five groups occupy disjoint numeric ranges, so no two constants share a value.
 */
package com.zebra.account;

/**
 * Declared final so it cannot be subclassed; with no constructor written, the compiler supplies a
 * public no-argument one, but an instance would carry no fields, since every member lives in a
 * static nested class. Qualifying each name by its holder means a simple name could repeat across
 * groups without clashing, though no name in the shown groups does.
 */
public final class AppResources {
		/**
		 * Static nested, so no AppResources instance is needed:
		 * AppResources.DimenRes.profile_edge_margin is read directly, and the class itself only
		 * scopes the single name.
		 */
		public final static class DimenRes {
				/**
				 * As a constant variable, a use such as int m =
				 * AppResources.DimenRes.profile_edge_margin compiles to int m = 2131166081, so the
				 * caller's bytecode keeps no reference to this class. This is the smallest value
				 * in the file, below DrawableRes's 2131231099.
				 */
				public static final int profile_edge_margin = 2131166081;
		}

		/**
		 * Holds one constant whose value falls between the DimenRes value and the lowest IdRes
		 * value, keeping the three ranges apart.
		 */
		public final static class DrawableRes {
				/**
				 * 2131231099 sits above 2131166081 (DimenRes) and below 2131361875 (first IdRes
				 * entry), so it cannot collide with either neighbouring group.
				 */
				public static final int bg_invitation_input = 2131231099;
		}

		/**
		 * Holds 413 entries ordered by strictly rising value rather than by spelling, so each is
		 * distinct. Because all are constant expressions and distinct, any set of them can serve
		 * as case labels in one int switch without a duplicate-label compile error; mixing in
		 * other groups' constants is also free of clashes, since the group ranges do not overlap.
		 * A new entry keeps the ordering only if its value is placed between its neighbours'
		 * values.
		 */
		public final static class IdRes {
				/**
				 * The lowest IdRes value. The group spans 2131361875 to withdrawWay's 2131364238,
				 * a width of 2363 for 413 entries, so values are not contiguous and a position
				 * cannot be derived by subtraction: backBtn minus accountNumEt is 2131361946 -
				 * 2131361875 = 71, yet backBtn is only the fifth entry.
				 */
				public static final int accountNumEt = 2131361875;
				public static final int alipayTv = 2131361912;
				public static final int alipayView = 2131361913;
				public static final int alipayWithdrawGroup = 2131361914;
				public static final int backBtn = 2131361946;
				public static final int badgeVisitor = 2131361948;
				public static final int balanceCountTv = 2131361949;
				public static final int balanceItem = 2131361950;
				public static final int balanceTag = 2131361951;
				public static final int balanceTitle = 2131361952;
				public static final int balanceTv = 2131361953;
				public static final int balanceValueTv = 2131361954;
				public static final int bankAccountNameTag = 2131361956;
				public static final int bankAccountNameTv = 2131361957;
				public static final int bankNumberTag = 2131361958;
				public static final int bankPhoneNumberTag = 2131361959;
				public static final int bankWithdrawGroup = 2131361960;
				public static final int barrierPayment = 2131361965;
				public static final int barrier_action = 2131361966;
				public static final int barrier_bottom = 2131361967;
				public static final int barrier_content_bottom = 2131361969;
				public static final int barrier_label = 2131361971;
				public static final int barrier_money_bottom = 2131361972;
				public static final int barrier_reward_and_card_bag = 2131361974;
				public static final int beautyItem = 2131361979;
				public static final int beautySettingState = 2131361991;
				public static final int bindBankBg = 2131362016;
				public static final int bindConfirmBtn = 2131362017;
				public static final int bindIdCardGroup = 2131362018;
				public static final int bindSpace = 2131362019;
				public static final int bindTips1 = 2131362020;
				public static final int bindTips2 = 2131362021;
				/**
				 * bottomSpace (2131362033) and bottom_Space (2131362034) differ only in an
				 * underscore and letter case and sit one apart in value. Writing one where the
				 * other was meant still compiles, so the mistake surfaces only at run time.
				 */
				public static final int bottomSpace = 2131362033;
				public static final int bottom_Space = 2131362034;
				public static final int btn_get = 2131362060;
				public static final int btn_notice_me = 2131362062;
				/**
				 * Placed by value, not by spelling: 2131362105 falls between btn_notice_me at
				 * 2131362062 and clFans at 2131362155, which preserves the ascending order the
				 * group follows.
				 */
				public static final int melmeRaItem = 2131362105;
				public static final int clFans = 2131362155;
				public static final int clVisitor = 2131362156;
				public static final int cl_complete = 2131362161;
				public static final int cl_content = 2131362162;
				public static final int cl_img = 2131362164;
				public static final int cl_info = 2131362165;
				public static final int cl_msg = 2131362167;
				public static final int cl_root = 2131362169;
				public static final int closeBtn = 2131362175;
				public static final int coinCount = 2131362177;
				public static final int coinDesc = 2131362178;
				public static final int common_recyclerview = 2131362185;
				public static final int common_refresh_layout = 2131362186;
				public static final int confirmBtn = 2131362189;
				public static final int consumerServiceBtn = 2131362193;
				public static final int contactsIndicator = 2131362198;
				public static final int contactsVp = 2131362199;
				public static final int curBalance = 2131362254;
				public static final int curBalanceTip = 2131362255;
				public static final int dailyBg = 2131362278;
				public static final int dailyTasks = 2131362279;
				public static final int deleteAccountDiamond = 2131362286;
				public static final int deleteAccountDiamondValue = 2131362287;
				public static final int deleteAccountGold = 2131362288;
				public static final int deleteAccountGoldValue = 2131362289;
				public static final int deleteAccountNick = 2131362290;
				public static final int deleteAccountPortrait = 2131362291;
				public static final int deleteAccountTips = 2131362292;
				public static final int deleteConfirmBtn = 2131362293;
				public static final int deleteDialogPoint1 = 2131362294;
				public static final int deleteDialogPoint2 = 2131362295;
				public static final int deleteDialogTips1 = 2131362296;
				public static final int deleteDialogTips2 = 2131362297;
				public static final int deleteDialogTitle = 2131362298;
				public static final int deleteIdTv = 2131362299;
				public static final int deleteInfoBg = 2131362300;
				public static final int deleteItem = 2131362301;
				public static final int deletePhoneNumTv = 2131362303;
				public static final int deleteSpaceBottom = 2131362305;
				public static final int dialogBottomSpace = 2131362315;
				public static final int dialogCancel = 2131362317;
				public static final int dialogConfirm = 2131362319;
				public static final int doneDate = 2131362357;
				public static final int doneDateLabel = 2131362358;
				public static final int empty_tv = 2131362394;
				public static final int empty_view = 2131362395;
				public static final int errorTips = 2131362402;
				public static final int et_pwd = 2131362407;
				public static final int exchangeBtn = 2131362409;
				public static final int exchangeCb = 2131362410;
				public static final int exchangeDetailBtn = 2131362411;
				public static final int exchangeIntroGroup = 2131362412;
				public static final int exchangeIntroTag = 2131362413;
				public static final int exchangeIntroTv = 2131362414;
				public static final int exchangeName = 2131362415;
				public static final int exchangeValue = 2131362416;
				public static final int extraInfo = 2131362421;
				public static final int fansCountTv = 2131362424;
				public static final int fansTag = 2131362425;
				public static final int feedbackCommitBtn = 2131362426;
				public static final int feedbackContact = 2131362427;
				public static final int feedbackContactBg = 2131362428;
				public static final int feedbackContentEt = 2131362429;
				public static final int feedbackContentNum = 2131362430;
				public static final int feedbackPhoneEt = 2131362431;
				public static final int fl_new_task = 2131362459;
				public static final int fl_task_guide = 2131362460;
				public static final int followCountTv = 2131362468;
				public static final int followTag = 2131362469;
				public static final int forward = 2131362473;
				public static final int friendBtn = 2131362479;
				public static final int friendCountTv = 2131362480;
				public static final int friendTag = 2131362481;
				public static final int genderAgeBadge = 2131362490;
				public static final int genderAgeView = 2131362491;
				public static final int goddessLevelItem = 2131362505;
				public static final int group_coin = 2131362515;
				public static final int group_complete_task = 2131362516;
				public static final int group_goddess = 2131362523;
				public static final int group_msg = 2131362532;
				public static final int group_newcomer = 2131362533;
				public static final int group_result = 2131362541;
				public static final int group_sign_in = 2131362543;
				public static final int group_sign_new_task = 2131362544;
				public static final int group_sign_suc = 2131362545;
				public static final int group_video = 2131362550;
				public static final int guideline = 2131362558;
				public static final int helpItem = 2131362588;
				/**
				 * The fourteen idCard entries through idCardTips run in consecutive values,
				 * 2131362617 to 2131362630. That run holds only because each literal is written
				 * that way; nothing in the code links one value to the next.
				 */
				public static final int idCardBackBg = 2131362617;
				public static final int idCardBackIcon = 2131362618;
				public static final int idCardBackIv = 2131362619;
				public static final int idCardBackTips = 2131362620;
				public static final int idCardBackUploadBg = 2131362621;
				public static final int idCardBackUploadingTv = 2131362622;
				public static final int idCardPortraitBg = 2131362623;
				public static final int idCardPortraitIcon = 2131362624;
				public static final int idCardPortraitIv = 2131362625;
				public static final int idCardPortraitTips = 2131362626;
				public static final int idCardPortraitUploadBg = 2131362627;
				public static final int idCardPortraitUploadingTv = 2131362628;
				public static final int idCardTag = 2131362629;
				public static final int idCardTips = 2131362630;
				public static final int incomeBalanceTag = 2131362665;
				public static final int incomeBottomSpace = 2131362666;
				public static final int incomeDecor1 = 2131362667;
				public static final int incomeDetailBtn = 2131362668;
				public static final int incomeHomeCardBg = 2131362670;
				public static final int incomeHomeCardSpace = 2131362671;
				public static final int incomeHomeValue = 2131362672;
				public static final int incomeIndicator = 2131362673;
				public static final int incomeItem = 2131362674;
				public static final int incomeValue = 2131362675;
				public static final int incomeVp = 2131362676;
				public static final int indicator = 2131362681;
				public static final int inputBottomBarrier = 2131362713;
				public static final int invitationGroup = 2131362726;
				public static final int invitationIdTv = 2131362727;
				public static final int invitationInputEt = 2131362728;
				public static final int invitationItem = 2131362729;
				public static final int invitationItemBarrier = 2131362730;
				public static final int invitationItemBg = 2131362731;
				public static final int invitationItemBottomSpace = 2131362732;
				public static final int invitationItemSplit = 2131362733;
				public static final int invitationItemSplitSpace = 2131362734;
				public static final int invitationItemState = 2131362735;
				public static final int invitationItemTitle = 2131362736;
				public static final int invitationIv = 2131362737;
				public static final int invitationNickName = 2131362738;
				public static final int invitationTag = 2131362739;
				public static final int invitationTitleTv = 2131362740;
				public static final int itemBottomSpace = 2131362744;
				public static final int itemCover = 2131362745;
				public static final int itemEndSpace = 2131362746;
				public static final int itemOnline = 2131362750;
				public static final int itemSignature = 2131362752;
				public static final int itemSplit = 2131362753;
				public static final int itemUserName = 2131362755;
				public static final int iv = 2131362761;
				public static final int iv_3 = 2131362780;
				public static final int iv_bg = 2131362792;
				public static final int iv_blur = 2131362801;
				public static final int iv_btn_bg = 2131362803;
				public static final int iv_center = 2131362807;
				public static final int iv_close = 2131362822;
				public static final int iv_coin = 2131362823;
				public static final int iv_complete = 2131362825;
				public static final int iv_get_suc = 2131362841;
				public static final int iv_head = 2131362851;
				public static final int iv_icon = 2131362856;
				public static final int iv_icon_big = 2131362857;
				public static final int iv_icon_red = 2131362858;
				public static final int iv_img = 2131362860;
				public static final int iv_level = 2131362865;
				public static final int iv_line_blur_bg = 2131362867;
				public static final int iv_line_vertical = 2131362868;
				public static final int iv_msg = 2131362883;
				public static final int iv_new_task_complete_coin_left = 2131362887;
				public static final int iv_new_task_complete_coin_right = 2131362888;
				public static final int iv_new_task_complete_icon = 2131362889;
				public static final int iv_radio = 2131362911;
				public static final int iv_result_tip = 2131362920;
				public static final int iv_right = 2131362922;
				public static final int iv_sale_activity = 2131362923;
				public static final int iv_say_hi_tip = 2131362924;
				public static final int iv_sign_in = 2131362931;
				public static final int iv_split = 2131362934;
				public static final int iv_star = 2131362935;
				public static final int iv_text = 2131362938;
				public static final int iv_tip = 2131362939;
				public static final int iv_title = 2131362940;
				public static final int iv_top = 2131362941;
				public static final int iv_upload_avatar_camera = 2131362943;
				public static final int iv_verify_tip = 2131362945;
				public static final int iv_video = 2131362946;
				/**
				 * The four iv_wrong values run 2131362955 to 2131362958 in step with their
				 * suffixes, so here suffix n maps to 2131362954 + n. That pattern comes from the
				 * individual literals, and editing any one of them breaks it silently.
				 */
				public static final int iv_wrong_1 = 2131362955;
				public static final int iv_wrong_2 = 2131362956;
				public static final int iv_wrong_3 = 2131362957;
				public static final int iv_wrong_4 = 2131362958;
				/**
				 * ll_2 is 2131362996 and ll_5 is 2131362997. The suffix jumps by three while the
				 * value moves by one, so the digits in these names carry no arithmetic relation to
				 * the values.
				 */
				public static final int ll_2 = 2131362996;
				public static final int ll_5 = 2131362997;
				public static final int ll_content = 2131363005;
				public static final int ll_edit_profile = 2131363007;
				public static final int ll_money = 2131363017;
				public static final int mccSplitLine = 2131363117;
				public static final int mccTv = 2131363118;
				public static final int namedVerifyBadge = 2131363184;
				public static final int newcomerBg = 2131363223;
				public static final int newcomerTasks = 2131363224;
				public static final int onlineSplit = 2131363250;
				public static final int orderManagerItem = 2131363254;
				public static final int page_refresh = 2131363275;
				public static final int payWay = 2131363286;
				public static final int paymentUserAgreement = 2131363287;
				public static final int phoneInputClear = 2131363296;
				public static final int phoneNumBottomLine = 2131363297;
				/**
				 * phoneNumEt (2131363298) and phone_num_et (2131363307) spell the same words in
				 * two styles but hold values nine apart. Each refers to its own value, and
				 * swapping them compiles without complaint.
				 */
				public static final int phoneNumEt = 2131363298;
				public static final int phone_num_et = 2131363307;
				public static final int portraitCoverGroup = 2131363324;
				public static final int portraitCoverUploadGroup = 2131363325;
				public static final int portraitUploadCover = 2131363330;
				public static final int portraitUploadCoverMan = 2131363331;
				public static final int portraitUploadState = 2131363332;
				public static final int portraitUploadStateMan = 2131363333;
				public static final int priceTv = 2131363345;
				public static final int productCb = 2131363350;
				/**
				 * profileBgArea2 through profileBgArea5 take the consecutive values 2131363353 to
				 * 2131363356, so the suffix minus 2 equals the offset from profileBgArea2 in this
				 * run.
				 */
				public static final int profileBgArea2 = 2131363353;
				public static final int profileBgArea3 = 2131363354;
				public static final int profileBgArea4 = 2131363355;
				public static final int profileBgArea5 = 2131363356;
				public static final int profileBottomSpace = 2131363358;
				public static final int profileCompleteGroup = 2131363360;
				public static final int profileCompleteInfoBg = 2131363361;
				public static final int profileCompleteInfoGO = 2131363362;
				public static final int profileCompleteInfoTv = 2131363363;
				public static final int profileEdit = 2131363365;
				public static final int profileHeader = 2131363370;
				public static final int profileLogo = 2131363378;
				public static final int profileTopSpace = 2131363389;
				public static final int rechargeBg = 2131363418;
				public static final int rechargeBtn = 2131363419;
				public static final int rechargeContent = 2131363420;
				public static final int rechargeRatioTips = 2131363421;
				public static final int rechargeRecordBtn = 2131363422;
				public static final int rechargeRv = 2131363423;
				public static final int rechargeTitle = 2131363424;
				public static final int refresh = 2131363434;
				public static final int rewardItem = 2131363452;
				public static final int rl_camera = 2131363460;
				public static final int rl_cancel = 2131363461;
				public static final int rl_gallery = 2131363462;
				public static final int rv = 2131363482;
				public static final int rvDaily = 2131363483;
				public static final int rvNewcomer = 2131363484;
				public static final int rv_action = 2131363486;
				public static final int rv_bottom = 2131363488;
				public static final int rv_last = 2131363491;
				public static final int rv_list = 2131363492;
				public static final int rv_tabs = 2131363498;
				public static final int rv_top = 2131363499;
				public static final int sayHiItem = 2131363503;
				public static final int sayHiState = 2131363504;
				public static final int scrollView = 2131363517;
				public static final int settingItem = 2131363552;
				public static final int smsBottomLine = 2131363568;
				public static final int smsGroup = 2131363569;
				public static final int smsNumEt = 2131363570;
				public static final int smsSendBtn = 2131363571;
				public static final int space_bottom = 2131363580;
				public static final int space_top = 2131363581;
				public static final int teamItem = 2131363643;
				public static final int teenagerModeItem = 2131363644;
				public static final int textView2 = 2131363653;
				public static final int titleBg = 2131363672;
				public static final int titleTv = 2131363675;
				public static final int topBarrier = 2131363693;
				public static final int topSpace = 2131363695;
				/**
				 * The seven trans entries through transactionTitle hold consecutive values
				 * 2131363703 to 2131363709, placed in spelling and value order at once.
				 */
				public static final int transDate = 2131363703;
				public static final int transDateLabel = 2131363704;
				public static final int transIcon = 2131363705;
				public static final int transStatus = 2131363706;
				public static final int transUnitTv = 2131363707;
				public static final int transValue = 2131363708;
				public static final int transactionTitle = 2131363709;
				public static final int tv = 2131363718;
				/**
				 * tv_1, tv_2, tv_4 and tv_5 hold the consecutive values 2131363741 to 2131363744.
				 * The suffix skips 3 while the value does not, so tv_4 is tv_1 + 2, not tv_1 + 3.
				 */
				public static final int tv_1 = 2131363741;
				public static final int tv_2 = 2131363742;
				public static final int tv_4 = 2131363743;
				public static final int tv_5 = 2131363744;
				public static final int tv_action = 2131363749;
				public static final int tv_action_1 = 2131363750;
				public static final int tv_arrow_edit_profile = 2131363755;
				public static final int tv_btn = 2131363769;
				public static final int tv_ci = 2131363782;
				public static final int tv_coin = 2131363784;
				public static final int tv_coin_name = 2131363785;
				public static final int tv_complete_task = 2131363789;
				public static final int tv_complete_task_reward_desc = 2131363790;
				public static final int tv_content = 2131363793;
				public static final int tv_count_down = 2131363795;
				public static final int tv_day = 2131363804;
				public static final int tv_desc = 2131363807;
				public static final int tv_edit_profile = 2131363819;
				public static final int tv_error_tip = 2131363820;
				public static final int tv_exchange_amount_tip = 2131363823;
				public static final int tv_extra_gift = 2131363828;
				public static final int tv_get = 2131363841;
				public static final int tv_go = 2131363846;
				public static final int tv_goddess_name = 2131363850;
				public static final int tv_know = 2131363877;
				public static final int tv_msg = 2131363921;
				public static final int tv_msg_content = 2131363922;
				public static final int tv_msg_number = 2131363924;
				public static final int tv_msg_unit = 2131363925;
				public static final int tv_name = 2131363926;
				public static final int tv_number = 2131363936;
				public static final int tv_number_goddess = 2131363937;
				public static final int tv_online = 2131363938;
				public static final int tv_open = 2131363941;
				public static final int tv_recharge_can_get = 2131363964;
				public static final int tv_result_tip = 2131363968;
				public static final int tv_reward_task_tip = 2131363970;
				public static final int tv_right_label = 2131363971;
				public static final int tv_right_tip = 2131363972;
				public static final int tv_sale_activity = 2131363974;
				public static final int tv_say_hi_tip = 2131363976;
				public static final int tv_sign_in_tip = 2131363982;
				public static final int tv_task_complete_status = 2131363985;
				public static final int tv_task_desc = 2131363986;
				public static final int tv_task_name = 2131363987;
				public static final int tv_teenager_open = 2131363989;
				public static final int tv_time = 2131363992;
				public static final int tv_tip = 2131363994;
				public static final int tv_tip_alipay = 2131363997;
				public static final int tv_tip_bank = 2131363998;
				public static final int tv_title = 2131364000;
				public static final int tv_top_left = 2131364002;
				public static final int tv_top_right = 2131364003;
				public static final int tv_video = 2131364025;
				public static final int tv_video_number = 2131364031;
				public static final int tv_video_unit = 2131364034;
				public static final int tv_visit_count = 2131364037;
				/**
				 * tv_wrong_1 to tv_wrong_4 hold 2131364044 to 2131364047. The run continues
				 * straight into tv_wrong_label at 2131364048 and tv_x at 2131364049, so stepping
				 * past tv_wrong_4 by one lands on tv_wrong_label rather than a fifth numbered
				 * entry.
				 */
				public static final int tv_wrong_1 = 2131364044;
				public static final int tv_wrong_2 = 2131364045;
				public static final int tv_wrong_3 = 2131364046;
				public static final int tv_wrong_4 = 2131364047;
				public static final int tv_wrong_label = 2131364048;
				public static final int tv_x = 2131364049;
				public static final int unreadFansPop = 2131364058;
				public static final int userAgreementCb = 2131364065;
				public static final int userAgreementTv = 2131364067;
				public static final int userIdTv = 2131364084;
				public static final int userNameTv = 2131364086;
				public static final int verifyBarrier = 2131364098;
				public static final int verifyCenterItem = 2131364100;
				public static final int verifyState = 2131364104;
				public static final int view_bar_left = 2131364139;
				public static final int view_bar_right = 2131364140;
				public static final int view_bg = 2131364141;
				public static final int view_blur = 2131364145;
				public static final int view_card_bag_dot = 2131364147;
				public static final int view_click = 2131364148;
				public static final int view_guide_complete_info = 2131364154;
				public static final int view_guide_verify_center = 2131364155;
				public static final int view_line = 2131364159;
				public static final int view_money_area = 2131364165;
				public static final int view_msg_bg = 2131364166;
				public static final int view_position = 2131364170;
				public static final int view_recharge = 2131364171;
				public static final int view_red_dot = 2131364173;
				public static final int view_video_bg = 2131364186;
				public static final int view_white_bg = 2131364193;
				public static final int visitorCountTv = 2131364196;
				public static final int visitorTag = 2131364197;
				public static final int vp = 2131364201;
				public static final int wechatTv = 2131364210;
				public static final int wechatView = 2131364211;
				/**
				 * The twenty withdraw entries through withdrawWay form the longest unbroken run in
				 * the group, 2131364219 to 2131364238, and close out the IdRes range.
				 */
				public static final int withdrawAlipayCb = 2131364219;
				public static final int withdrawAlipayIcon = 2131364220;
				public static final int withdrawAlipayTv = 2131364221;
				public static final int withdrawBankCb = 2131364222;
				public static final int withdrawBankIcon = 2131364223;
				public static final int withdrawBankTv = 2131364224;
				public static final int withdrawBindAlipay = 2131364225;
				public static final int withdrawBindBank = 2131364226;
				public static final int withdrawBtn = 2131364227;
				public static final int withdrawConsumeTv = 2131364228;
				public static final int withdrawCurrency = 2131364229;
				public static final int withdrawDialogCancel = 2131364230;
				public static final int withdrawDialogCurrency = 2131364231;
				public static final int withdrawDialogSpace = 2131364232;
				public static final int withdrawDialogTips1 = 2131364233;
				public static final int withdrawDialogTips2 = 2131364234;
				public static final int withdrawDialogValue = 2131364235;
				public static final int withdrawRealValueTv = 2131364236;
				public static final int withdrawValueTv = 2131364237;
				/**
				 * Highest IdRes value, 2131364238. It stays below LayoutRes's lowest value of
				 * 2131558450, which keeps the two ranges from overlapping.
				 */
				public static final int withdrawWay = 2131364238;

		}

		/**
		 * Holds 55 entries in strictly rising value order, from 2131558450 to 2131558957, all
		 * above every IdRes value and below the StringRes value. All are distinct, so they can
		 * share one switch with constants from any other group without duplicate labels.
		 */
		public final static class LayoutRes {
				/**
				 * Lowest LayoutRes value; 2131558450 - 2131364238 = 194212 separates it from the
				 * last IdRes value, so no entry from the two groups can coincide.
				 */
				public static final int activity_bind_bank = 2131558450;
				public static final int activity_card_bag = 2131558452;
				public static final int activity_contacts = 2131558455;
				public static final int activity_delete_account = 2131558457;
				public static final int activity_exchange_record_list = 2131558460;
				public static final int activity_feedback = 2131558461;
				public static final int activity_income_home = 2131558462;
				public static final int activity_phone_verify = 2131558477;
				public static final int activity_recharge = 2131558480;
				public static final int activity_reward_center = 2131558483;
				public static final int activity_security = 2131558484;
				public static final int activity_system_notice = 2131558488;
				public static final int activity_transaction_list = 2131558489;
				public static final int activity_visitor = 2131558493;
				public static final int activity_withdraw = 2131558497;
				public static final int contact_list = 2131558566;
				public static final int dialog_delete_account = 2131558601;
				public static final int dialog_favorable_recharge_chance = 2131558604;
				public static final int dialog_guide_upload_avatar = 2131558610;
				public static final int dialog_guide_upload_avatar_select = 2131558611;
				public static final int dialog_has_6_recharge_chance = 2131558612;
				public static final int dialog_invitation = 2131558621;
				public static final int dialog_main_sign_in = 2131558623;
				public static final int dialog_main_sign_in_new = 2131558624;
				public static final int dialog_teenager_mode_set_pwd = 2131558633;
				/**
				 * dialog_teenager_mode_tip (2131558634) and dialog_teenager_mode_tip_yx
				 * (2131558635) are adjacent in both name and value. Choosing between them is left
				 * to the caller, and picking the wrong one compiles without error.
				 */
				public static final int dialog_teenager_mode_tip = 2131558634;
				public static final int dialog_teenager_mode_tip_yx = 2131558635;
				public static final int fragment_card_bag = 2131558651;
				public static final int fragment_full_recharge = 2131558665;
				public static final int fragment_half_recharge = 2131558667;
				public static final int fragment_inner_exchange_list = 2131558672;
				public static final int fragment_new_task = 2131558678;
				public static final int fragment_profile = 2131558684;
				public static final int fragment_sign_in_suc = 2131558686;
				public static final int fragment_task_guide = 2131558688;
				public static final int item_card_bag = 2131558707;
				public static final int item_contract = 2131558712;
				public static final int item_exchange_options = 2131558729;
				public static final int item_exchange_record = 2131558730;
				public static final int item_home_sign_in = 2131558738;
				public static final int item_new_task = 2131558753;
				public static final int item_profile_action = 2131558760;
				public static final int item_profile_sign_in = 2131558762;
				/**
				 * item_recharge_more_option, item_recharge_product and item_recharge_product_new
				 * take the consecutive values 2131558766 to 2131558768. Each remains a separate
				 * literal, so editing one does not move the others.
				 */
				public static final int item_recharge_more_option = 2131558766;
				public static final int item_recharge_product = 2131558767;
				public static final int item_recharge_product_new = 2131558768;
				public static final int item_reward_daily = 2131558770;
				public static final int item_reward_newcomer = 2131558771;
				public static final int item_system_notice_list = 2131558775;
				public static final int item_system_notice_tab = 2131558776;
				public static final int item_transaction = 2131558777;
				public static final int item_visitor = 2131558779;
				public static final int layout_guide_complete_info = 2131558786;
				public static final int layout_guide_verify_center = 2131558787;
				/**
				 * Highest LayoutRes value, 2131558957. Any appended entry keeps the ascending
				 * order only if it exceeds this and stays below StringRes's 2132018388.
				 */
				public static final int withdraw_custom_dialog = 2131558957;

		}

		/**
		 * Holds one constant, the largest value in the file. Like the other groups it is a final
		 * static holder reached as AppResources.StringRes.profile_right_text.
		 */
		public final static class StringRes {
				/**
				 * 2132018388 is below Integer.MAX_VALUE (2147483647), so it fits a plain int
				 * literal with no L suffix. It is inlined at each use site in the same way as
				 * every other constant here.
				 */
				public static final int profile_right_text = 2132018388;
		}

}
