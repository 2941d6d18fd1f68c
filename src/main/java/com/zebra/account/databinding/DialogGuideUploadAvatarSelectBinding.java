/*
 * Inflates or wraps the layout dialog_guide_upload_avatar_select and holds typed references to its
 * views, so callers read fields instead of searching by id themselves. Both inflate overloads end
 * in bind, which looks up every required id in a fixed order and builds the binding only when all
 * of them are found. If any id is missing, bind throws with that id's resource name. Each field is
 * final and set once in the constructor, so a binding always points at the one view tree it was
 * made from.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.account.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGuideUploadAvatarSelectBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; every child lookup searched below it, and
   * getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.cl_content rather than an id matching the field name, so a missing-view
   * error for this field names cl_content.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SimpleDraweeView ivRight;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final SimpleDraweeView ivWrong1;

  @NonNull
  public final SimpleDraweeView ivWrong2;

  @NonNull
  public final SimpleDraweeView ivWrong3;

  @NonNull
  public final SimpleDraweeView ivWrong4;

  @NonNull
  public final RelativeLayout rlCamera;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlGallery;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final TextView tvRightTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWrong1;

  @NonNull
  public final TextView tvWrong2;

  @NonNull
  public final TextView tvWrong3;

  @NonNull
  public final TextView tvWrong4;

  @NonNull
  public final TextView tvWrongLabel;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewWhiteBg;

  public DialogGuideUploadAvatarSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull SimpleDraweeView ivRight,
      @NonNull ImageView ivTip, @NonNull SimpleDraweeView ivWrong1,
      @NonNull SimpleDraweeView ivWrong2, @NonNull SimpleDraweeView ivWrong3,
      @NonNull SimpleDraweeView ivWrong4, @NonNull RelativeLayout rlCamera,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlGallery,
      @NonNull TextView tvRightLabel, @NonNull TextView tvRightTip, @NonNull TextView tvTitle,
      @NonNull TextView tvWrong1, @NonNull TextView tvWrong2, @NonNull TextView tvWrong3,
      @NonNull TextView tvWrong4, @NonNull TextView tvWrongLabel, @NonNull View viewBg,
      @NonNull View viewWhiteBg) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivRight = ivRight;
    this.ivTip = ivTip;
    this.ivWrong1 = ivWrong1;
    this.ivWrong2 = ivWrong2;
    this.ivWrong3 = ivWrong3;
    this.ivWrong4 = ivWrong4;
    this.rlCamera = rlCamera;
    this.rlCancel = rlCancel;
    this.rlGallery = rlGallery;
    this.tvRightLabel = tvRightLabel;
    this.tvRightTip = tvRightTip;
    this.tvTitle = tvTitle;
    this.tvWrong1 = tvWrong1;
    this.tvWrong2 = tvWrong2;
    this.tvWrong3 = tvWrong3;
    this.tvWrong4 = tvWrong4;
    this.tvWrongLabel = tvWrongLabel;
    this.viewBg = viewBg;
    this.viewWhiteBg = viewWhiteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideUploadAvatarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideUploadAvatarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's LayoutParams be applied to the root
    // without adding it; attaching is left to the next step, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.dialog_guide_upload_avatar_select, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Checks and collects the child views, so a layout that lacks a required id fails here rather
    // than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static DialogGuideUploadAvatarSelectBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_content;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself. The
      // result is cast to the local's type, so a view of the wrong widget class throws
      // ClassCastException here instead of returning null.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_right;
      SimpleDraweeView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.iv_wrong_1;
      SimpleDraweeView ivWrong1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWrong1 == null) {
        break missingId;
      }

      id = R.id.iv_wrong_2;
      SimpleDraweeView ivWrong2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWrong2 == null) {
        break missingId;
      }

      id = R.id.iv_wrong_3;
      SimpleDraweeView ivWrong3 = ViewBindings.findChildViewById(rootView, id);
      if (ivWrong3 == null) {
        break missingId;
      }

      id = R.id.iv_wrong_4;
      SimpleDraweeView ivWrong4 = ViewBindings.findChildViewById(rootView, id);
      if (ivWrong4 == null) {
        break missingId;
      }

      id = R.id.rl_camera;
      RelativeLayout rlCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlCamera == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_gallery;
      RelativeLayout rlGallery = ViewBindings.findChildViewById(rootView, id);
      if (rlGallery == null) {
        break missingId;
      }

      id = R.id.tv_right_label;
      TextView tvRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel == null) {
        break missingId;
      }

      id = R.id.tv_right_tip;
      TextView tvRightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wrong_1;
      TextView tvWrong1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong1 == null) {
        break missingId;
      }

      id = R.id.tv_wrong_2;
      TextView tvWrong2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong2 == null) {
        break missingId;
      }

      id = R.id.tv_wrong_3;
      TextView tvWrong3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong3 == null) {
        break missingId;
      }

      id = R.id.tv_wrong_4;
      TextView tvWrong4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong4 == null) {
        break missingId;
      }

      id = R.id.tv_wrong_label;
      TextView tvWrongLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongLabel == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_white_bg;
      View viewWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DialogGuideUploadAvatarSelectBinding((ConstraintLayout) rootView, contentLayout,
          ivRight, ivTip, ivWrong1, ivWrong2, ivWrong3, ivWrong4, rlCamera, rlCancel, rlGallery,
          tvRightLabel, tvRightTip, tvTitle, tvWrong1, tvWrong2, tvWrong3, tvWrong4, tvWrongLabel,
          viewBg, viewWhiteBg);
    }
    // Runs only after a break, so id holds the first missing id in lookup order and later ids are
    // never checked. For example, if only iv_wrong_3 and tv_title are absent, the message names
    // iv_wrong_3, ending in id/iv_wrong_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
