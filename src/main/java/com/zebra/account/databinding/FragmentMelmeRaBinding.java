/*
 * Binds a PageRefreshLayout and a RecyclerView found under a ConstraintLayout root, taken from the
 * fragment_card_bag layout that inflate uses. inflate creates the tree and passes its root to
 * bind. bind looks up refresh, then rv, and throws a NullPointerException naming whichever is
 * missing first. The constructor only stores what it is given.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.zebra.account.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMelmeRaBinding implements ViewBinding {
  @NonNull
   public final ConstraintLayout rootView;

    /**
     * PageRefreshLayout comes from an external library; this binding only stores it and calls none
     * of its methods.
     */
    @NonNull
     public final PageRefreshLayout refresh;

    @NonNull
     public final RecyclerView rv;

  public FragmentMelmeRaBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMelmeRaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMelmeRaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root rather than parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_card_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMelmeRaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // If refresh is missing, the lookup of rv is never attempted and the message names refresh.
    missingId: {
      id = AppResources.IdRes.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = AppResources.IdRes.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentMelmeRaBinding((ConstraintLayout) rootView, refresh, rv);
    }
    // Turns the failing numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
