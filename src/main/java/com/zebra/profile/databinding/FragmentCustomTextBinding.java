/*
 * Binds the fragment_custom_text layout, a ConstraintLayout root with an SleTextButton, a
 * PageRefreshLayout and a RecyclerView, to typed final fields. Both inflate overloads inflate the
 * layout and then call bind, which finds the three views in order and throws on the first gap.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.zebra.profile.ProfileResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to fragment_custom_text. The fields addMsgBtn, refreshLayout and rv are
 * bound from the ids addMsgBtn, refresh and rv.
 */
public final class FragmentCustomTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SleTextButton addMsgBtn;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  public FragmentCustomTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton addMsgBtn, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.addMsgBtn = addMsgBtn;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root takes no container layout params and comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(ProfileResources.layout.fragment_custom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomTextBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The button is checked first: if it and the refresh layout are both absent, only addMsgBtn
      // appears in the message.
      id = ProfileResources.id.addMsgBtn;
      SleTextButton addMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (addMsgBtn == null) {
        break missingId;
      }

      id = ProfileResources.id.refresh;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ProfileResources.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCustomTextBinding((ConstraintLayout) rootView, addMsgBtn, refreshLayout,
          rv);
    }
    // getResourceName produces the package:type/entry form, so the message names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
