/*
 * Binds the item_comment_msg layout, a ConstraintLayout root with nine required children. It
 * reuses the six ids of the plain comment item and adds iv_image, iv_like and iv_video. Either
 * inflate overload passes the root to bind. bind resolves the nine ids in a fixed order, and only
 * when all are present does it call the constructor, which stores them in final fields. The first
 * missing id stops the lookup and is reported by name in a NullPointerException. The binding then
 * exposes every child directly, without further lookups.
 */
package com.zebra.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.common.resource.VerifyBadge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moment.R;

public final class ItemCommentMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VerifyBadge genderAgeBadge;

  @NonNull
  public final SimpleDraweeView itemCover;

  @NonNull
  public final View itemOnline;

  @NonNull
  public final TextView itemUserName;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final VerifyBadge verifyBadgeNamed;

  public ItemCommentMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerifyBadge genderAgeBadge, @NonNull SimpleDraweeView itemCover,
      @NonNull View itemOnline, @NonNull TextView itemUserName, @NonNull SimpleDraweeView ivImage,
      @NonNull AppCompatImageView ivLike, @NonNull ImageView ivVideo, @NonNull TextView tvContent,
      @NonNull VerifyBadge verifyBadgeNamed) {
    this.rootView = rootView;
    this.genderAgeBadge = genderAgeBadge;
    this.itemCover = itemCover;
    this.itemOnline = itemOnline;
    this.itemUserName = itemUserName;
    this.ivImage = ivImage;
    this.ivLike = ivLike;
    this.ivVideo = ivVideo;
    this.tvContent = tvContent;
    this.verifyBadgeNamed = verifyBadgeNamed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. When attachToParent is true the root is added by hand
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentMsgBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share one id variable, and each one overwrites it before searching. For
    // example, if the first five resolve but iv_like does not, the exception names iv_like and
    // iv_video, tv_content and verifyBadgeNamed are skipped.
    missingId: {
      id = R.id.genderAgeBadge;
      VerifyBadge genderAgeBadge = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeBadge == null) {
        break missingId;
      }

      id = R.id.itemCover;
      SimpleDraweeView itemCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      id = R.id.itemOnline;
      View itemOnline = ViewBindings.findChildViewById(rootView, id);
      if (itemOnline == null) {
        break missingId;
      }

      id = R.id.itemUserName;
      TextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.verifyBadgeNamed;
      VerifyBadge verifyBadgeNamed = ViewBindings.findChildViewById(rootView, id);
      if (verifyBadgeNamed == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. The two
      // SimpleDraweeViews and the two VerifyBadges share types, so a swap would still compile but
      // would bind the wrong views.
      return new ItemCommentMsgBinding((ConstraintLayout) rootView, genderAgeBadge, itemCover,
          itemOnline, itemUserName, ivImage, ivLike, ivVideo, tvContent, verifyBadgeNamed);
    }
    // The message carries the resource's full package:type/entry name, so a missing view can be
    // traced in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
