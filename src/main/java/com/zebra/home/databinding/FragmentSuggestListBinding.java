/*
 * Holds typed references to the root and four child views of fragment_suggest_list: a
 * RecyclerView, a SmartRefreshLayout, and an empty-state LinearLayout with its TextView. inflate
 * creates the tree and hands it to bind, which throws on the first missing child, so a returned
 * binding has no null field. The child ids are the same R2 constants that
 * FragmentNearbyListBinding looks up.
 */
package com.zebra.home.databinding;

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

import res.R2;

public final class FragmentSuggestListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView suggestRv;

  @NonNull
  public final SmartRefreshLayout swipeRefreshView;

  public FragmentSuggestListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyTv,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView suggestRv,
      @NonNull SmartRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.emptyView = emptyView;
    this.suggestRv = suggestRv;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes declared on the root in XML are not applied by
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.Layout2.fragment_suggest_list, parent, false);
    // Inflation never attaches the root; it is added here, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestListBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    // The children are checked in the order empty_tv, empty_view, suggestRv, swipe_refresh_view.
    // If both suggestRv and swipe_refresh_view are absent, only suggestRv is named in the error.
    missingId: {
      id = R2.Id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R2.Id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R2.Id.suggestRv;
      // A view of another type under this id makes the assignment throw ClassCastException rather
      // than the missing-view error.
      RecyclerView suggestRv = ViewBindings.findChildViewById(rootView, id);
      if (suggestRv == null) {
        break missingId;
      }

      id = R2.Id.swipe_refresh_view;
      SmartRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // The root cast assumes fragment_suggest_list's top element is a ConstraintLayout.
      return new FragmentSuggestListBinding((ConstraintLayout) rootView, emptyTv, emptyView,
          suggestRv, swipeRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
