/*
 * Wraps the fragment_p2p_history layout in a binding that holds five required child views: two
 * RecyclerViews, a LinearLayout with a TextView, and a SmartRefreshLayout. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up each child in a fixed order and stops
 * at the first one absent, throwing a NullPointerException that names it. The fields are final and
 * set once in the constructor, which bind calls only after every lookup has succeeded.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config3.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentP2pHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView p2pHistoryRv;

  /**
   * This view is found under the id refreshView, not an id matching the field name, so renaming
   * either the field or the layout id must keep the two in step.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMoreUser;

  public FragmentP2pHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyTv,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView p2pHistoryRv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMoreUser) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.emptyView = emptyView;
    this.p2pHistoryRv = p2pHistoryRv;
    this.refreshLayout = refreshLayout;
    this.rvMoreUser = rvMoreUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2pHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2pHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout params. The root
    // joins parent only through the addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_p2p_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in the order written. If several views are absent, only the first in this order
    // is named, so empty_tv is reported ahead of rv_more_user.
    missingId: {
      id = AppResources.IdRes.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = AppResources.IdRes.p2pHistoryRv;
      RecyclerView p2pHistoryRv = ViewBindings.findChildViewById(rootView, id);
      if (p2pHistoryRv == null) {
        break missingId;
      }

      id = AppResources.IdRes.refreshView;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.rv_more_user;
      RecyclerView rvMoreUser = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreUser == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is any
      // other type.
      return new FragmentP2pHistoryBinding((ConstraintLayout) rootView, emptyTv, emptyView,
          p2pHistoryRv, refreshLayout, rvMoreUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
