package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.conversationkit.ui.R;

import d.o0_2;
import d.q0_2;

import q3.c_2;
import q3.d_2;

public final class TeamViewHolderLayoutBinding implements c_2 {
  @o0_2
  private final FrameLayout root;

  @o0_2
  public final ContactAvatarView avatarView;

  @o0_2
  public final TextView conversationAitTv;

  @o0_2
  public final FrameLayout conversationAvatarFl;

  @o0_2
  public final TextView conversationMessageTv;

  @o0_2
  public final ImageView conversationMuteIv;

  @o0_2
  public final TextView conversationNameTv;

  @o0_2
  public final TextView conversationTime;

  @o0_2
  public final FrameLayout conversationTimeFl;

  @o0_2
  public final TextView conversationUnreadTv;

  @o0_2
  public final FrameLayout rootView;

  private TeamViewHolderLayoutBinding(@o0_2 FrameLayout root,
      @o0_2 ContactAvatarView avatarView, @o0_2 TextView conversationAitTv,
      @o0_2 FrameLayout conversationAvatarFl, @o0_2 TextView conversationMessageTv,
      @o0_2 ImageView conversationMuteIv, @o0_2 TextView conversationNameTv,
      @o0_2 TextView conversationTime, @o0_2 FrameLayout conversationTimeFl,
      @o0_2 TextView conversationUnreadTv, @o0_2 FrameLayout rootView) {
    this.root = root;
    this.avatarView = avatarView;
    this.conversationAitTv = conversationAitTv;
    this.conversationAvatarFl = conversationAvatarFl;
    this.conversationMessageTv = conversationMessageTv;
    this.conversationMuteIv = conversationMuteIv;
    this.conversationNameTv = conversationNameTv;
    this.conversationTime = conversationTime;
    this.conversationTimeFl = conversationTimeFl;
    this.conversationUnreadTv = conversationUnreadTv;
    this.rootView = rootView;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return root;
  }

  @o0_2
  public static TeamViewHolderLayoutBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static TeamViewHolderLayoutBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_view_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static TeamViewHolderLayoutBinding bind(@o0_2 View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar_view;
      ContactAvatarView avatarView = (ContactAvatarView) d_2.a(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.conversation_ait_tv;
      TextView conversationAitTv = (TextView) d_2.a(rootView, id);
      if (conversationAitTv == null) {
        break missingId;
      }

      id = R.id.conversation_avatar_fl;
      FrameLayout conversationAvatarFl = (FrameLayout) d_2.a(rootView, id);
      if (conversationAvatarFl == null) {
        break missingId;
      }

      id = R.id.conversation_message_tv;
      TextView conversationMessageTv = (TextView) d_2.a(rootView, id);
      if (conversationMessageTv == null) {
        break missingId;
      }

      id = R.id.conversation_mute_iv;
      ImageView conversationMuteIv = (ImageView) d_2.a(rootView, id);
      if (conversationMuteIv == null) {
        break missingId;
      }

      id = R.id.conversation_name_tv;
      TextView conversationNameTv = (TextView) d_2.a(rootView, id);
      if (conversationNameTv == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView conversationTime = (TextView) d_2.a(rootView, id);
      if (conversationTime == null) {
        break missingId;
      }

      id = R.id.conversation_time_fl;
      FrameLayout conversationTimeFl = (FrameLayout) d_2.a(rootView, id);
      if (conversationTimeFl == null) {
        break missingId;
      }

      id = R.id.conversation_unread_tv;
      TextView conversationUnreadTv = (TextView) d_2.a(rootView, id);
      if (conversationUnreadTv == null) {
        break missingId;
      }

      FrameLayout rootView1 = (FrameLayout) rootView;
      return new TeamViewHolderLayoutBinding((FrameLayout) rootView, avatarView, conversationAitTv,
          conversationAvatarFl, conversationMessageTv, conversationMuteIv, conversationNameTv,
          conversationTime, conversationTimeFl, conversationUnreadTv, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
