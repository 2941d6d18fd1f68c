/*
 * Gives typed access to the views of the pay-failed guide dialog. inflate() builds the layout and
 * passes its root to bind(), which finds five children by id and stores them with the root in
 * final fields. One of them is a LoopScaleScrollAvatar. getRoot() returns the ConstraintLayout for
 * the dialog to display. bind() either returns an instance with every field set or throws naming
 * the first missing id.
 */
package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zebra.common.LoopScaleScrollAvatar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archive.Resource;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPayFailedGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LoopScaleScrollAvatar viewAvatar;

  @NonNull
  public final View viewBg;

  public DialogPayFailedGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
                                      @NonNull TextView tvBtn, @NonNull TextView tvTip,
                                      @NonNull LoopScaleScrollAvatar viewAvatar, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBtn = tvBtn;
    this.tvTip = tvTip;
    this.viewAvatar = viewAvatar;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayFailedGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayFailedGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind(), while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(Resource.Layout2.dialog_pay_failed_guide, parent, false);
    // A true flag needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayFailedGuideBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below, so the constructor only runs once
    // all five views are found.
    missingId: {
      id = Resource.Id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = Resource.Id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = Resource.Id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = Resource.Id.view_avatar;
      // The generic lookup casts to the declared type, so a view with this id of any other class
      // throws ClassCastException here.
      LoopScaleScrollAvatar viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = Resource.Id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new DialogPayFailedGuideBinding((ConstraintLayout) rootView, ivClose, tvBtn, tvTip,
          viewAvatar, viewBg);
    }
    // The int id is turned into its resource name so the exception names the missing view; for
    // example, a missing tv_tip is reported as tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
