/*
 * Holds integer constants in nested classes, one class per kind of resource: Dimen, Id, Layout,
 * StringRes, StyleRes and XmlRes. None of the classes has instances, state or methods. Callers
 * read a constant by its qualified name, for example LoginResource.Id.back_btn. Every field is a
 * static final int with a constant initializer, so Java copies its value into each class that uses
 * it when that class is built. If a value here changes, any class that was not rebuilt keeps the
 * old number.
 */
package com.zebra.login;

/**
 * Final and used only through its nested classes, so it holds nothing beyond these constants.
 */
public final class LoginResource {

  /**
   * Holds a single dimension constant.
   */
  public static final class Dimen {
    public static final int completeInfoTopMargin = 0x7F070066;
  }

  /**
   * Within this group the values rise in the same order as the names sorted by ASCII character
   * codes, with gaps. Uppercase letters sort before underscores, so infoCompleteCommitBtn comes
   * before info_complete_birthday. A new entry that follows this order fits between its
   * neighbours' values.
   */
  public static final class Id {
    public static final int back_btn = 0x7F0A009B;

    public static final int infoCompleteCommitBtn = 0x7F0A037D;

    public static final int infoCompleteHeader = 0x7F0A037E;

    public static final int infoCompleteHeaderUpload = 0x7F0A037F;

    public static final int info_complete_birthday = 0x7F0A0380;

    public static final int info_complete_birthday_barrier = 0x7F0A0381;

    public static final int info_complete_birthday_bg = 0x7F0A0382;

    public static final int info_complete_birthday_error = 0x7F0A0383;

    public static final int info_complete_birthday_tag = 0x7F0A0384;

    public static final int info_complete_female_cb = 0x7F0A0385;

    public static final int info_complete_female_tv = 0x7F0A0386;

    public static final int info_complete_gender_notice = 0x7F0A0387;

    public static final int info_complete_gender_tag = 0x7F0A0388;

    public static final int info_complete_header_error = 0x7F0A0389;

    public static final int info_complete_invitation = 0x7F0A038A;

    public static final int info_complete_invitation_bg = 0x7F0A038B;

    public static final int info_complete_invitation_tag = 0x7F0A038C;

    public static final int info_complete_logo = 0x7F0A038D;

    public static final int info_complete_male_cb = 0x7F0A038E;

    public static final int info_complete_male_tv = 0x7F0A038F;

    public static final int info_complete_nick_barrier = 0x7F0A0390;

    public static final int info_complete_nick_bg = 0x7F0A0391;

    public static final int info_complete_nick_change = 0x7F0A0392;

    public static final int info_complete_nick_error = 0x7F0A0393;

    public static final int info_complete_nick_et = 0x7F0A0394;

    public static final int info_complete_nick_tag = 0x7F0A0395;

    public static final int info_complete_review_group = 0x7F0A0396;

    public static final int info_complete_review_iv = 0x7F0A0397;

    public static final int info_complete_review_tv = 0x7F0A0398;

    public static final int iv_big_img = 0x7F0A03EF;

    public static final int iv_camera = 0x7F0A03F5;

    public static final int iv_camera_big = 0x7F0A03F6;

    public static final int iv_logo = 0x7F0A0437;

    public static final int iv_new_task_complete_coin_left = 0x7F0A0447;

    public static final int iv_new_task_complete_coin_right = 0x7F0A0448;

    public static final int iv_new_task_complete_icon = 0x7F0A0449;

    public static final int login = 0x7F0A04E6;

    public static final int login_by_phone = 0x7F0A04E7;

    public static final int login_by_phone_tag = 0x7F0A04E8;

    public static final int login_by_phone_top_space = 0x7F0A04E9;

    public static final int login_logo = 0x7F0A04EA;

    public static final int login_user_agreement_cb = 0x7F0A04EB;

    public static final int login_user_agreement_tv = 0x7F0A04EC;

    public static final int number_view = 0x7F0A05A9;

    public static final int phone_login_clear = 0x7F0A05E3;

    public static final int phone_login_code = 0x7F0A05E4;

    public static final int phone_login_country_num = 0x7F0A05E5;

    public static final int phone_login_line = 0x7F0A05E6;

    public static final int phone_login_phone_num = 0x7F0A05E7;

    public static final int phone_login_sms_num = 0x7F0A05E8;

    public static final int phone_login_space = 0x7F0A05E9;

    public static final int phone_login_title = 0x7F0A05EA;

    /**
     * The name quick_login also appears in StringRes with a different value (0x7F13038F). A wrong
     * class qualifier therefore still compiles but yields the other constant.
     */
    public static final int quick_login = 0x7F0A0654;

    public static final int scrollView = 0x7F0A06BD;

    public static final int sms_send_btn = 0x7F0A06F4;

    public static final int sv = 0x7F0A0725;

    public static final int tv_head_guide_tip = 0x7F0A0811;

    public static final int tv_hint = 0x7F0A0818;

    public static final int tv_tip_1 = 0x7F0A089B;

    public static final int tv_tip_2 = 0x7F0A089C;

    public static final int tv_title = 0x7F0A08A0;

    public static final int userAgreementContent = 0x7F0A08E2;

    public static final int userAgreementWelcome = 0x7F0A08E4;

    public static final int user_agreement_accept = 0x7F0A08F7;

    public static final int user_agreement_link = 0x7F0A08F8;

    public static final int user_agreement_refuse = 0x7F0A08F9;

    public static final int user_agreement_title = 0x7F0A08FA;

    public static final int view_bg_tip = 0x7F0A0930;

    public static final int view_full = 0x7F0A0937;

    public static final int view_nav = 0x7F0A0947;
  }

  /**
   * Holds five constants, also in ascending name order.
   */
  public static final class Layout {
    public static final int activity_complete_info = 0x7F0D0036;

    public static final int activity_login = 0x7F0D0040;

    public static final int activity_phone_login = 0x7F0D004C;

    public static final int dialog_user_agreement = 0x7F0D00EC;

    public static final int dialog_user_agreement_rotate = 0x7F0D00ED;
  }

  /**
   * Names here can repeat names in Id, such as quick_login and user_agreement_title. They are kept
   * apart only by the enclosing class, so always qualify with StringRes.
   */
  public static final class StringRes {
    public static final int accept_agreement = 0x7F13001D;

    public static final int agreement = 0x7F13005F;

    public static final int agreement_link = 0x7F130060;

    public static final int agreement_require = 0x7F130061;

    public static final int agreement_require_tail = 0x7F130062;

    public static final int and = 0x7F130066;

    public static final int i_have_agree = 0x7F1301F3;

    public static final int other_phone_login = 0x7F130311;

    public static final int privacy = 0x7F13033F;

    public static final int quick_login = 0x7F13038F;

    public static final int refuse_again = 0x7F130399;

    public static final int refuse_agreement = 0x7F13039A;

    public static final int short_user_agreement_content = 0x7F1303A8;

    /**
     * Shares its name with Id.user_agreement_title, but the values differ (0x7F1303E3 here,
     * 0x7F0A08FA there).
     */
    public static final int user_agreement_title = 0x7F1303E3;
  }

  /**
   * Holds a single style constant.
   */
  public static final class StyleRes {
    public static final int AppTheme_Zebra_Login = 0x7F140015;
  }

  /**
   * Holds a single constant, the last group in the class.
   */
  public static final class XmlRes {
    public static final int network_security_config = 0x7F160007;
  }
}
