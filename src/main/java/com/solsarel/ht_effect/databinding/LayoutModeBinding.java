/*
 * Wraps the mode layout, which has a LinearLayout root holding five text-view buttons that are
 * found by id. inflate inflates without attaching, adds the view to the parent only when asked,
 * and passes the root to bind. bind looks up the buttons in a fixed order, stops at the first one
 * that is missing, and throws a NullPointerException naming it. container is not a child lookup:
 * it is the root itself, so getRoot() and container return the same view.
 */
package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsarel.ht_effect.R;

public final class LayoutModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnArprops;

  @NonNull
  public final AppCompatTextView btnBeauty;

  @NonNull
  public final AppCompatTextView btnFilter;

  @NonNull
  public final AppCompatTextView btnGesture;

  @NonNull
  public final AppCompatTextView btnPortrait;

  @NonNull
  public final LinearLayout container;

  public LayoutModeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnArprops,
      @NonNull AppCompatTextView btnBeauty, @NonNull AppCompatTextView btnFilter,
      @NonNull AppCompatTextView btnGesture, @NonNull AppCompatTextView btnPortrait,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnArprops = btnArprops;
    this.btnBeauty = btnBeauty;
    this.btnFilter = btnFilter;
    this.btnGesture = btnGesture;
    this.btnPortrait = btnPortrait;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the inflated root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.layout_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each id is set before its lookup, so a break leaves id naming the failed view. For example,
    // if btn_arprops and btn_beauty are found but btn_filter is not, id holds R.id.btn_filter when
    // the block exits.
    missingId: {
      id = R.id.btn_arprops;
      AppCompatTextView btnArprops = ViewBindings.findChildViewById(rootView, id);
      if (btnArprops == null) {
        break missingId;
      }

      id = R.id.btn_beauty;
      AppCompatTextView btnBeauty = ViewBindings.findChildViewById(rootView, id);
      if (btnBeauty == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      AppCompatTextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_gesture;
      AppCompatTextView btnGesture = ViewBindings.findChildViewById(rootView, id);
      if (btnGesture == null) {
        break missingId;
      }

      id = R.id.btn_portrait;
      AppCompatTextView btnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (btnPortrait == null) {
        break missingId;
      }

      // container comes from the same cast as rootView, so it needs no lookup and cannot cause the
      // missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      return new LayoutModeBinding((LinearLayout) rootView, btnArprops, btnBeauty, btnFilter,
          btnGesture, btnPortrait, container);
    }
    // getResourceName gives the id's package:type/name form for the error message, and it is
    // reached only through one of the breaks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
