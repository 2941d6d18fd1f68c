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

import d.o0_2;
import d.q0_2;

import q3.c_2;
import q3.d_2;

import app.moment.MomentResources;

/**
 * View holder for the moment list screen. All five views are required, and unlike the detail and
 * message bindings there is no contentRoot alias of the root.
 */
public final class ActivityMomentListBinding implements c_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ImageView backBtn;

  @o0_2
  public final FrameLayout fragmentContainer;

  @o0_2
  public final AppCompatImageView ivMore;

  @o0_2
  public final RelativeLayout rlTop;

  @o0_2
  public final TextView titleTv;

  public ActivityMomentListBinding(@o0_2 ConstraintLayout rootView, @o0_2 ImageView backBtn,
      @o0_2 FrameLayout fragmentContainer, @o0_2 AppCompatImageView ivMore,
      @o0_2 RelativeLayout rlTop, @o0_2 TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.fragmentContainer = fragmentContainer;
    this.ivMore = ivMore;
    this.rlTop = rlTop;
    this.titleTv = titleTv;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityMomentListBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityMomentListBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(MomentResources.MomentLayout.activity_moment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityMomentListBinding bind(@o0_2 View rootView) {
    // The first null lookup leaves the block with id still set to that view, and that id is what
    // the exception names.
    int id;
    missingId: {
      id = MomentResources.MomentId.backBtn;
      ImageView backBtn = (ImageView) d_2.a(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = MomentResources.MomentId.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) d_2.a(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = MomentResources.MomentId.iv_more;
      AppCompatImageView ivMore = (AppCompatImageView) d_2.a(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = MomentResources.MomentId.rl_top;
      RelativeLayout rlTop = (RelativeLayout) d_2.a(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = MomentResources.MomentId.titleTv;
      TextView titleTv = (TextView) d_2.a(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with a different root type throws
      // ClassCastException here.
      return new ActivityMomentListBinding((ConstraintLayout) rootView, backBtn, fragmentContainer,
          ivMore, rlTop, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
