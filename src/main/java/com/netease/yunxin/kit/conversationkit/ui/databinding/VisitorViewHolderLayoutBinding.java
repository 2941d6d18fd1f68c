/*
 * Binds the inflated visitor_view_holder_layout resource to typed fields for a ConstraintLayout
 * row. inflate builds the view tree, optionally adds it to a parent, and hands the root to bind.
 * bind resolves fourteen required children by id in a fixed order, then calls the private
 * constructor. Any child that is absent stops binding with a NullPointerException carrying that
 * view's resource name. The views include Fresco's SimpleDraweeView, ConstraintLayout's Group and
 * a custom scrolling avatar view, and every one of them must be present in the layout.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yunxin.kit.conversationkit.ui.R;
import com.zebra.common.LoopScrollAvatar1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VisitorViewHolderLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same ConstraintLayout for this and for rootView.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SimpleDraweeView avatarView;

  /**
   * Space views are looked up like any other child and are required too, so removing one from the
   * layout makes bind throw.
   */
  @NonNull
  public final Space conversationCenterSpace;

  @NonNull
  public final TextView conversationMessageTv;

  @NonNull
  public final ImageView conversationMuteIv;

  @NonNull
  public final TextView conversationNameTv;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final Space conversationTopSpace;

  @NonNull
  public final TextView conversationUnreadTv;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting it
   * shows or hides those views together.
   */
  @NonNull
  public final Group groupMatching;

  @NonNull
  public final AppCompatImageView ivHeartScore;

  @NonNull
  public final ImageView ivMatching;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found through the camelCase id scrollAvatar, unlike the snake_case ids of the other views.
   */
  @NonNull
  public final LoopScrollAvatar1 scrollAvatar;

  @NonNull
  public final TextView tvHeartScore;

  @NonNull
  public final TextView tvMatchSplit;

  private VisitorViewHolderLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull SimpleDraweeView avatarView, @NonNull Space conversationCenterSpace,
      @NonNull TextView conversationMessageTv, @NonNull ImageView conversationMuteIv,
      @NonNull TextView conversationNameTv, @NonNull TextView conversationTime,
      @NonNull Space conversationTopSpace, @NonNull TextView conversationUnreadTv,
      @NonNull Group groupMatching, @NonNull AppCompatImageView ivHeartScore,
      @NonNull ImageView ivMatching, @NonNull ConstraintLayout rootView,
      @NonNull LoopScrollAvatar1 scrollAvatar, @NonNull TextView tvHeartScore,
      @NonNull TextView tvMatchSplit) {
    this.root = root;
    this.avatarView = avatarView;
    this.conversationCenterSpace = conversationCenterSpace;
    this.conversationMessageTv = conversationMessageTv;
    this.conversationMuteIv = conversationMuteIv;
    this.conversationNameTv = conversationNameTv;
    this.conversationTime = conversationTime;
    this.conversationTopSpace = conversationTopSpace;
    this.conversationUnreadTv = conversationUnreadTv;
    this.groupMatching = groupMatching;
    this.ivHeartScore = ivHeartScore;
    this.ivMatching = ivMatching;
    this.rootView = rootView;
    this.scrollAvatar = scrollAvatar;
    this.tvHeartScore = tvHeartScore;
    this.tvMatchSplit = tvMatchSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VisitorViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for adding getRoot to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the call returns the inflated root rather than the
    // parent, while parent still supplies layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.visitor_view_holder_layout, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorViewHolderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: each null lookup breaks out with id set to the missing view's id, and
    // reaching the end returns the binding from inside the block.
    missingId: {
      id = R.id.avatar_view;
      SimpleDraweeView avatarView = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.conversation_center_space;
      Space conversationCenterSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (conversationCenterSpace == null) {
        break missingId;
      }

      id = R.id.conversation_message_tv;
      TextView conversationMessageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (conversationMessageTv == null) {
        break missingId;
      }

      id = R.id.conversation_mute_iv;
      ImageView conversationMuteIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (conversationMuteIv == null) {
        break missingId;
      }

      id = R.id.conversation_name_tv;
      TextView conversationNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (conversationNameTv == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView conversationTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (conversationTime == null) {
        break missingId;
      }

      id = R.id.conversation_top_space;
      Space conversationTopSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (conversationTopSpace == null) {
        break missingId;
      }

      id = R.id.conversation_unread_tv;
      TextView conversationUnreadTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (conversationUnreadTv == null) {
        break missingId;
      }

      id = R.id.group_matching;
      Group groupMatching = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupMatching == null) {
        break missingId;
      }

      id = R.id.iv_heart_score;
      AppCompatImageView ivHeartScore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeartScore == null) {
        break missingId;
      }

      id = R.id.iv_matching;
      ImageView ivMatching = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMatching == null) {
        break missingId;
      }

      // The cast runs before the last three lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here even if those children exist.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      // The resource reference must match the XML id exactly, including its camelCase form.
      id = R.id.scrollAvatar;
      LoopScrollAvatar1 scrollAvatar = (LoopScrollAvatar1) ViewBindings.findChildViewById(rootView, id);
      if (scrollAvatar == null) {
        break missingId;
      }

      id = R.id.tv_heart_score;
      TextView tvHeartScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeartScore == null) {
        break missingId;
      }

      id = R.id.tv_match_split;
      TextView tvMatchSplit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSplit == null) {
        break missingId;
      }

      return new VisitorViewHolderLayoutBinding((ConstraintLayout) rootView, avatarView,
          conversationCenterSpace, conversationMessageTv, conversationMuteIv, conversationNameTv,
          conversationTime, conversationTopSpace, conversationUnreadTv, groupMatching, ivHeartScore,
          ivMatching, rootView1, scrollAvatar, tvHeartScore, tvMatchSplit);
    }
    // Converts the recorded id into its package:type/entry name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
