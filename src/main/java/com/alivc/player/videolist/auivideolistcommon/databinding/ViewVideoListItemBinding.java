/*
 * Inflates the view_video_list_item layout and holds its ConstraintLayout root and thirteen child
 * views as non-null fields: a TextureView, a Fresco SimpleDraweeView avatar, two VerifyBadge
 * views, like and play images, and text views for the like count, nickname, online state and
 * actions. Both inflate overloads inflate without attaching, add the root to the parent only when
 * attachToParent is true, and then call bind. bind resolves every id in a fixed order and throws
 * on the first one it cannot find. A returned binding therefore always has all thirteen views set.
 */
package com.alivc.player.videolist.auivideolistcommon.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alivc.player.videolist.auivideolistcommon.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.common.resource.VerifyBadge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewVideoListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fmRoot;

  @NonNull
  public final VerifyBadge genderAgeBadge;

  /**
   * Typed as Fresco's SimpleDraweeView, so callers can load the avatar through Fresco's image
   * calls instead of a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvAccost;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvFollow;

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

  private ViewVideoListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fmRoot, @NonNull VerifyBadge genderAgeBadge,
      @NonNull SimpleDraweeView ivAvatar, @NonNull ImageView ivLike, @NonNull ImageView ivPlay,
      @NonNull TextView tvAccost, @NonNull TextView tvChat, @NonNull TextView tvFollow,
      @NonNull TextView tvLikeNum, @NonNull TextView tvNick, @NonNull TextView tvOnline,
      @NonNull VerifyBadge verifyBadgeNamed, @NonNull TextureView videoTexture) {
    this.rootView = rootView;
    this.fmRoot = fmRoot;
    this.genderAgeBadge = genderAgeBadge;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.tvAccost = tvAccost;
    this.tvChat = tvChat;
    this.tvFollow = tvFollow;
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
  public static ViewVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no parent LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root itself, which bind expects as its
    // argument.
    View root = inflater.inflate(R.layout.view_video_list_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoListItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each check breaks out of this block with id left at the view that was not found, so the code
    // after the block reports it. Lookups run from fm_root to video_texture, and only the first
    // gap is named: with both tv_chat and tv_online missing, the message names tv_chat.
    missingId: {
      id = R.id.fm_root;
      FrameLayout fmRoot = ViewBindings.findChildViewById(rootView, id);
      if (fmRoot == null) {
        break missingId;
      }

      // This id and verifyBadgeNamed are already camelCase in the layout, so their field names
      // match the ids unchanged.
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

      id = R.id.tv_accost;
      TextView tvAccost = ViewBindings.findChildViewById(rootView, id);
      if (tvAccost == null) {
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

      // Reached only after all thirteen lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new ViewVideoListItemBinding((ConstraintLayout) rootView, fmRoot, genderAgeBadge,
          ivAvatar, ivLike, ivPlay, tvAccost, tvChat, tvFollow, tvLikeNum, tvNick, tvOnline,
          verifyBadgeNamed, videoTexture);
    }
    // The full resource name in package:type/entry form shows which required view the inflated
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
