/*
 * Holds typed references to the views of the moment list layout. inflate builds the layout from
 * MomentResources and passes its root to bind. Bind looks up five required children by id, throws
 * on the first one that is absent, and wraps the ConstraintLayout root.
 */
package com.zebra.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.moment.MomentResources;

public final class ActivityMomentListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Looked up with the same iv_more id as in the detail layout; each bind searches only its own
   * root.
   */
  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView titleTv;

  public ActivityMomentListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView ivMore,
      @NonNull RelativeLayout rlTop, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.fragmentContainer = fragmentContainer;
    this.ivMore = ivMore;
    this.rlTop = rlTop;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(MomentResources.MomentLayout.activity_moment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the missing view, so the code after the block
    // reports which one was absent.
    missingId: {
      id = MomentResources.MomentId.backBtn;
      // Unlike the detail and message layouts, no contentRoot alias is taken from the root here.
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = MomentResources.MomentId.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = MomentResources.MomentId.iv_more;
      AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = MomentResources.MomentId.rl_top;
      RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = MomentResources.MomentId.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found; a root of
      // another type throws ClassCastException.
      return new ActivityMomentListBinding((ConstraintLayout) rootView, backBtn, fragmentContainer,
          ivMore, rlTop, titleTv);
    }
    // Resolves the id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
