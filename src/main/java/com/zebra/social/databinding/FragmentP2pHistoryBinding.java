/*
 * Binds the fragment_p2p_history layout: a ConstraintLayout root with a RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree and hands its root to bind, which looks up
 * p2pHistoryRv and then refreshView and constructs the binding only when both exist. Otherwise
 * bind throws a NullPointerException naming the first ID it failed to find.
 */
package com.zebra.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zebra.hear.R;

public final class FragmentP2pHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView p2pHistoryRv;

  /**
   * Comes from the SmartRefreshLayout library; this class only holds the reference and registers
   * no refresh listener on it.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  public FragmentP2pHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView p2pHistoryRv, @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.p2pHistoryRv = p2pHistoryRv;
    this.refreshView = refreshView;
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
    View root = inflater.inflate(R.layout.fragment_p2p_history, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pHistoryBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Order matters for the error message: if both views are missing, the exception names
    // p2pHistoryRv because its lookup runs first.
    missingId: {
      id = R.id.p2pHistoryRv;
      RecyclerView p2pHistoryRv = ViewBindings.findChildViewById(rootView, id);
      if (p2pHistoryRv == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentP2pHistoryBinding((ConstraintLayout) rootView, p2pHistoryRv, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
