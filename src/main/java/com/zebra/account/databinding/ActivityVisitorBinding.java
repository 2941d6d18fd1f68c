/*
 * Binds the visitor layout to a RecyclerView inside a SmartRefreshLayout, an empty-state container
 * with its text, a tip TextView and the ConstraintLayout root. inflate creates the view tree and
 * passes it to bind; bind can also be used on a tree inflated elsewhere. The five views are found
 * by ID in order, and the binding is built only if all exist; otherwise a NullPointerException
 * names the first missing ID. The empty_tv and empty_view IDs also appear in the transaction-list
 * binding, which is fine because each bind searches only below its own root.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zebra.account.AppResources;

public final class ActivityVisitorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final SmartRefreshLayout commonRefreshLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView tvTip;

  /**
   * Assigns the views without checks; the fields are non-null only when built through bind.
   */
  public ActivityVisitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commonRecyclerview, @NonNull SmartRefreshLayout commonRefreshLayout,
      @NonNull TextView emptyTv, @NonNull LinearLayout emptyView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.commonRefreshLayout = commonRefreshLayout;
    this.emptyTv = emptyTv;
    this.emptyView = emptyView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params, while attaching is left to the
    // next line, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.activity_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves the block here, skipping the constructor, with id holding the ID that
    // was not found.
    missingId: {
      // Lookup order fixes which ID gets reported. For example, with common_refresh_layout and
      // tv_tip both absent, the message names common_refresh_layout.
      id = AppResources.IdRes.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = AppResources.IdRes.common_refresh_layout;
      SmartRefreshLayout commonRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshLayout == null) {
        break missingId;
      }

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

      id = AppResources.IdRes.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new ActivityVisitorBinding((ConstraintLayout) rootView, commonRecyclerview,
          commonRefreshLayout, emptyTv, emptyView, tvTip);
    }
    // Resolves the ID to its full resource name for the exception text; an unnamed ID throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
