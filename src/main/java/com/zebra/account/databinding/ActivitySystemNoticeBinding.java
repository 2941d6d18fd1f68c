/*
 * Binds the system-notice layout to its ConstraintLayout root, a page-refresh container and two
 * RecyclerViews. The inflate methods inflate the layout and pass the root to bind, which finds the
 * three views by ID in order and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.zebra.account.AppResources;

public final class ActivitySystemNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTabs;

  /**
   * Stores the views unchecked; bind is the path that ensures none is null.
   */
  public ActivitySystemNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout pageRefresh, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvTabs) {
    this.rootView = rootView;
    this.pageRefresh = pageRefresh;
    this.rvList = rvList;
    this.rvTabs = rvTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(AppResources.LayoutRes.activity_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks here to the throw below, with id still set to the missing view's ID.
    missingId: {
      id = AppResources.IdRes.page_refresh;
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      // Found under rv_list, distinct from rv_tabs below; the two must keep separate IDs in the
      // layout for each field to get its own list.
      id = AppResources.IdRes.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = AppResources.IdRes.rv_tabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivitySystemNoticeBinding((ConstraintLayout) rootView, pageRefresh, rvList,
          rvTabs);
    }
    // Resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
