/*
 * Binds the transaction-list layout to its ConstraintLayout root and the two views that form its
 * empty state: a LinearLayout container and a TextView. Inflating or binding an existing root both
 * end in bind. bind throws a NullPointerException naming the first ID it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.account.AppResources;

public final class ActivityTransactionListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Takes the views as given; only bind checks that they exist.
   */
  public ActivityTransactionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTv, @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens on the next line, which needs
    // a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.activity_transaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw below with id holding the ID that failed.
    missingId: {
      id = AppResources.IdRes.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      // If both IDs are absent, the message names only empty_tv, since it is looked up first.
      id = AppResources.IdRes.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout.
      return new ActivityTransactionListBinding((ConstraintLayout) rootView, emptyTv, emptyView);
    }
    // Converts the ID to its full resource name so the exception text says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
