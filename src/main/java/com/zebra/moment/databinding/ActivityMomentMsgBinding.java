package com.zebra.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import d.o0_2;
import d.q0_2;

import q3.c_2;
import q3.d_2;

import app.moment.MomentResources;

/**
 * View holder for the moment message screen. emptyView and emptyTv are required alongside the
 * list, so the layout must always contain the empty-state views or bind throws.
 */
public final class ActivityMomentMsgBinding implements c_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ImageView backBtn;

  @o0_2
  public final ConstraintLayout contentRoot;

  @o0_2
  public final TextView emptyTv;

  @o0_2
  public final LinearLayout emptyView;

  @o0_2
  public final RecyclerView recyclerView;

  @o0_2
  public final RelativeLayout rlTop;

  @o0_2
  public final SmartRefreshLayout swipeRefreshView;

  @o0_2
  public final TextView titleTv;

  @o0_2
  public final Space topSpace;

  public ActivityMomentMsgBinding(@o0_2 ConstraintLayout rootView, @o0_2 ImageView backBtn,
      @o0_2 ConstraintLayout contentRoot, @o0_2 TextView emptyTv,
      @o0_2 LinearLayout emptyView, @o0_2 RecyclerView recyclerView,
      @o0_2 RelativeLayout rlTop, @o0_2 SmartRefreshLayout swipeRefreshView,
      @o0_2 TextView titleTv, @o0_2 Space topSpace) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.contentRoot = contentRoot;
    this.emptyTv = emptyTv;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.swipeRefreshView = swipeRefreshView;
    this.titleTv = titleTv;
    this.topSpace = topSpace;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ActivityMomentMsgBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ActivityMomentMsgBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always receives the layout root. parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(MomentResources.MomentLayout.activity_moment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ActivityMomentMsgBinding bind(@o0_2 View rootView) {
    // id tracks the last lookup, so the exception below names the first view in this order that
    // came back null.
    int id;
    missingId: {
      id = MomentResources.MomentId.backBtn;
      ImageView backBtn = (ImageView) d_2.a(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // contentRoot is the root itself cast to ConstraintLayout, so it is the same object as
      // rootView and is never reported as missing.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = MomentResources.MomentId.empty_tv;
      TextView emptyTv = (TextView) d_2.a(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = MomentResources.MomentId.empty_view;
      LinearLayout emptyView = (LinearLayout) d_2.a(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = MomentResources.MomentId.recyclerView;
      RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = MomentResources.MomentId.rl_top;
      RelativeLayout rlTop = (RelativeLayout) d_2.a(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = MomentResources.MomentId.swipe_refresh_view;
      SmartRefreshLayout swipeRefreshView = (SmartRefreshLayout) d_2.a(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = MomentResources.MomentId.titleTv;
      TextView titleTv = (TextView) d_2.a(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = MomentResources.MomentId.topSpace;
      Space topSpace = (Space) d_2.a(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      return new ActivityMomentMsgBinding((ConstraintLayout) rootView, backBtn, contentRoot,
          emptyTv, emptyView, recyclerView, rlTop, swipeRefreshView, titleTv, topSpace);
    }
    // The message uses the full resource name of the missing id. An id unknown to the resources
    // throws NotFoundException instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
