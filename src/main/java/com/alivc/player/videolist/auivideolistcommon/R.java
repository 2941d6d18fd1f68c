package com.alivc.player.videolist.auivideolistcommon;

@SuppressWarnings("all")
public final class R {

  private R() {}

  public static final class id {
    private id() {}

    public static final int seekbar = 2131363545;
    public static final int fm_root_textureview = 2131362464;
    public static final int video_texture = 2131364131;
    public static final int iv_cover = 2131362827;
    public static final int tv_author = 2131363762;
    public static final int tv_chat = 2131363774;
    public static final int ll_gesture = 2131363008;
    public static final int fm_root = 2131362463;
    public static final int tv_video_title = 2131364033;
    public static final int tv_follow = 2131363833;
    public static final int refresh = 2131363434;
    public static final int tv_like_num = 2131363891;
    public static final int genderAgeBadge = 2131362490;
    public static final int iv_gesture = 2131362840;
    public static final int tv_nick = 2131363930;
    public static final int iv_like = 2131362866;
    public static final int iv_back = 2131362791;
    public static final int verifyBadgeNamed = 2131364097;
    public static final int iv_play = 2131362894;
    public static final int recyclerview = 2131363433;
    public static final int tv_gesture = 2131363840;
    public static final int tv_accost = 2131363746;
    public static final int tv_online = 2131363938;
    public static final int iv_avatar = 2131362789;
  }

  public static final class drawable {
    private drawable() {}

    public static final int shape_seekbar_thumb = 2131232598;
    public static final int layer_seekbar = 2131232370;
  }

  public static final class string {
    private string() {}

    public static final int alivc_player_tip_last_video = 2131951716;
    public static final int aui_video_list_gesture_title = 2131951740;
  }

  public static final class layout {
    private layout() {}

    public static final int aui_video_list_view = 2131558503;
    public static final int view_video_list_item = 2131558953;
    public static final int layout_recycler_view_item = 2131558792;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int icon_aui_video_list_gesture = 2131755038;
    public static final int aui_video_list_play_icon = 2131755008;
  }

  public static final class color {
    private color() {}

    public static final int fill_ultraweak = 2131099988;
    public static final int fill_medium = 2131099986;
    public static final int black = 2131099692;
    public static final int fill_infrared = 2131099985;
    public static final int gray = 2131099994;
    public static final int fill_strong = 2131099987;
    public static final int player_seekbar_thumb = 2131100677;
    public static final int white = 2131100764;
    public static final int fill_weak = 2131099989;
  }
}
