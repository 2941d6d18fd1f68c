/*
 * Holds typed references to the activity_video layout: a ConstraintLayout root and twelve required
 * children. Either inflate overload builds the view tree and passes its root to bind, which finds
 * each child by id and hands all of them to the constructor; bind can also wrap a tree that was
 * inflated elsewhere. Every field is final and set once, so a binding stays tied to the tree it
 * was built from and must be rebuilt whenever the layout is inflated again. A missing child makes
 * bind throw instead of returning a partly filled object.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.common.resource.VerifyBadge;
import com.zebra.profile.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVideoBinding implements ViewBinding {
  /**
   * This is the very object passed to bind, cast to ConstraintLayout, not the result of a lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VerifyBadge genderAgeBadge;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  /**
   * Holds the view found under R.id.iv_like; the field name, the constructor parameter name ivLike
   * and the id all differ.
   */
  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView ivPlay;

  /**
   * callText, chatText and followText hold the views under R.id.tv_call, R.id.tv_chat and
   * R.id.tv_follow.
   */
  @NonNull
  public final TextView callText;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final VerifyBadge verifyBadgeNamed;

  @NonNull
  public final TextureView videoTexture;

  public ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerifyBadge genderAgeBadge, @NonNull SimpleDraweeView ivAvatar,
      @NonNull ImageView ivLike, @NonNull ImageView ivPlay, @NonNull TextView tvCall,
      @NonNull TextView tvChat, @NonNull TextView tvFollow, @NonNull TextView tvLikeNum,
      @NonNull TextView tvNick, @NonNull TextView tvOnline,
      @NonNull VerifyBadge verifyBadgeNamed, @NonNull TextureView videoTexture) {
    this.rootView = rootView;
    this.genderAgeBadge = genderAgeBadge;
    this.ivAvatar = ivAvatar;
    this.likeIcon = ivLike;
    this.ivPlay = ivPlay;
    this.callText = tvCall;
    this.chatText = tvChat;
    this.followText = tvFollow;
    this.tvLikeNum = tvLikeNum;
    this.tvNick = tvNick;
    this.tvOnline = tvOnline;
    this.verifyBadgeNamed = verifyBadgeNamed;
    this.videoTexture = videoTexture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so the call returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here, because addView is called on
      // the parent directly.
      parent.addView(root);
    }
    // bind runs after attachment, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups follow this order, so if both genderAgeBadge and iv_avatar are absent, the
      // reported id is genderAgeBadge.
      id = R.id.genderAgeBadge;
      VerifyBadge genderAgeBadge = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeBadge == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.verifyBadgeNamed;
      VerifyBadge verifyBadgeNamed = ViewBindings.findChildViewById(rootView, id);
      if (verifyBadgeNamed == null) {
        break missingId;
      }

      id = R.id.video_texture;
      TextureView videoTexture = ViewBindings.findChildViewById(rootView, id);
      if (videoTexture == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException, after every child was found.
      return new ActivityVideoBinding((ConstraintLayout) rootView, genderAgeBadge, ivAvatar, ivLike,
          ivPlay, tvCall, tvChat, tvFollow, tvLikeNum, tvNick, tvOnline, verifyBadgeNamed, videoTexture
          );
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into a package:type/entry string, for example one ending in id/iv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
