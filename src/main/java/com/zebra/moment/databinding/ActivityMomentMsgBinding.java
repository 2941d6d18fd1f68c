/*
 * Holds typed references to the views of the moment message layout, including emptyView and
 * emptyTv alongside the list. inflate builds the layout and hands its root to bind. Bind finds
 * eight required children by id in a fixed order, throws on the first one that is absent, and
 * aliases the root as contentRoot.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.moment.MomentResources;

public final class ActivityMomentMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Same ConstraintLayout as rootView; bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SmartRefreshLayout swipeRefreshView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Space topSpace;

  public ActivityMomentMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout contentRoot, @NonNull TextView emptyTv,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTop, @NonNull SmartRefreshLayout swipeRefreshView,
      @NonNull TextView titleTv, @NonNull Space topSpace) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflated root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to inflate. When attachToParent is true, the root is added with addView
    // instead, which throws if parent is null.
    View root = inflater.inflate(MomentResources.MomentLayout.activity_moment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentMsgBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this labeled block with id naming the missing
    // view; only a full set reaches the constructor.
    missingId: {
      id = MomentResources.MomentId.backBtn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // This is the root itself, cast without a lookup, so it can never take the missing-id path;
      // a root that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = MomentResources.MomentId.empty_tv;
      // findChildViewById searches below the root and returns null rather than throwing when the
      // id is absent.
      TextView emptyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = MomentResources.MomentId.empty_view;
      LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = MomentResources.MomentId.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = MomentResources.MomentId.rl_top;
      RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = MomentResources.MomentId.swipe_refresh_view;
      SmartRefreshLayout swipeRefreshView = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = MomentResources.MomentId.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = MomentResources.MomentId.topSpace;
      Space topSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field; both casts yield the same object.
      return new ActivityMomentMsgBinding((ConstraintLayout) rootView, backBtn, contentRoot,
          emptyTv, emptyView, recyclerView, rlTop, swipeRefreshView, titleTv, topSpace);
    }
    // Converts the numeric id to its resource name for a readable error; this call itself throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
