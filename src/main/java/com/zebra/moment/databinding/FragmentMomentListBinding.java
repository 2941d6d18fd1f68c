/*
 * Wraps the fragment_moment_list layout in a binding that holds its ConstraintLayout root and
 * thirteen required children, including two RecyclerViews, a SmartRefreshLayout and two
 * ConstraintLayout Groups. Both inflate overloads hand the inflated root to bind. bind looks up
 * the thirteen ids one after another in a fixed order and stops at the first miss. On success it
 * passes every view, in the same order, to the constructor, which only stores them. On a miss it
 * throws an exception naming the id that failed, so a layout missing any one of these ids cannot
 * produce a binding.
 */
package com.zebra.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moment.R;

public final class FragmentMomentListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ConstraintLayout fabPublish;

  /**
   * This is a ConstraintLayout Group rather than a drawn view, so setting its visibility sets the
   * visibility of every view it references in the layout.
   */
  @NonNull
  public final Group groupPublishBtn;

  /**
   * This is a second Group, separate from groupPublishBtn. Toggling one does not touch the views
   * referenced only by the other.
   */
  @NonNull
  public final Group groupTaskTip;

  @NonNull
  public final ImageView ivBtnBg;

  @NonNull
  public final ImageView ivPublishMomentTipBg;

  @NonNull
  public final RecyclerView momentRv;

  @NonNull
  public final RecyclerView rvMoreUser;

  @NonNull
  public final SmartRefreshLayout swipeRefreshView;

  @NonNull
  public final TextView tvPublish;

  /**
   * Held as the SleTextButton subclass, so callers get that type's API without casting. The lookup
   * fails the same way as the TextView fields if the id is missing.
   */
  @NonNull
  public final SleTextButton tvPublishEmpty;

  @NonNull
  public final TextView tvPublishMomentTip;

  public FragmentMomentListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyTv,
      @NonNull LinearLayout emptyView, @NonNull ConstraintLayout fabPublish,
      @NonNull Group groupPublishBtn, @NonNull Group groupTaskTip, @NonNull ImageView ivBtnBg,
      @NonNull ImageView ivPublishMomentTipBg, @NonNull RecyclerView momentRv,
      @NonNull RecyclerView rvMoreUser, @NonNull SmartRefreshLayout swipeRefreshView,
      @NonNull TextView tvPublish, @NonNull SleTextButton tvPublishEmpty,
      @NonNull TextView tvPublishMomentTip) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.emptyView = emptyView;
    this.fabPublish = fabPublish;
    this.groupPublishBtn = groupPublishBtn;
    this.groupTaskTip = groupTaskTip;
    this.ivBtnBg = ivBtnBg;
    this.ivPublishMomentTipBg = ivPublishMomentTipBg;
    this.momentRv = momentRv;
    this.rvMoreUser = rvMoreUser;
    this.swipeRefreshView = swipeRefreshView;
    this.tvPublish = tvPublish;
    this.tvPublishEmpty = tvPublishEmpty;
    this.tvPublishMomentTip = tvPublishMomentTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root then comes back with no layout params derived
    // from a parent, and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the returned root equal to the layout's
    // own root. bind relies on this because it casts that root to ConstraintLayout. parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_moment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentListBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in declaration order, and each one overwrites id first. For
    // example, if the first six ids resolve but iv_publish_moment_tip_bg does not, control jumps
    // past the constructor call with id still set to that id. The remaining six lookups are
    // skipped.
    missingId: {
      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fab_publish;
      ConstraintLayout fabPublish = ViewBindings.findChildViewById(rootView, id);
      if (fabPublish == null) {
        break missingId;
      }

      id = R.id.group_publish_btn;
      Group groupPublishBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupPublishBtn == null) {
        break missingId;
      }

      id = R.id.group_task_tip;
      Group groupTaskTip = ViewBindings.findChildViewById(rootView, id);
      if (groupTaskTip == null) {
        break missingId;
      }

      id = R.id.iv_btn_bg;
      ImageView ivBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBg == null) {
        break missingId;
      }

      id = R.id.iv_publish_moment_tip_bg;
      ImageView ivPublishMomentTipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishMomentTipBg == null) {
        break missingId;
      }

      id = R.id.momentRv;
      RecyclerView momentRv = ViewBindings.findChildViewById(rootView, id);
      if (momentRv == null) {
        break missingId;
      }

      id = R.id.rv_more_user;
      RecyclerView rvMoreUser = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreUser == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SmartRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_publish_empty;
      SleTextButton tvPublishEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishEmpty == null) {
        break missingId;
      }

      id = R.id.tv_publish_moment_tip;
      TextView tvPublishMomentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishMomentTip == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Two RecyclerViews,
      // two Groups and several TextViews share types, so a swap would still compile but would wire
      // the wrong views.
      return new FragmentMomentListBinding((ConstraintLayout) rootView, emptyTv, emptyView,
          fabPublish, groupPublishBtn, groupTaskTip, ivBtnBg, ivPublishMomentTipBg, momentRv,
          rvMoreUser, swipeRefreshView, tvPublish, tvPublishEmpty, tvPublishMomentTip);
    }
    // getResourceName returns the full package:type/entry name of the id. The message therefore
    // identifies the missing view by name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
