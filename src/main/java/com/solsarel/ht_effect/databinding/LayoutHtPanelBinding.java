/*
 * Wraps the inflated panel layout and keeps typed references to its ConstraintLayout root and six
 * child views, so callers don't look them up again. Both inflate overloads inflate
 * R.layout.layout_ht_panel without attaching it, add the result to the parent only when asked, and
 * then pass the root to bind. bind finds each child by id in a fixed order and builds the instance
 * only when all six are found. A missing child makes it throw instead of returning a partial
 * object, so every public field of a constructed instance holds a view.
 */
package com.solsarel.ht_effect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsarel.ht_effect.R;

public final class LayoutHtPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final FrameLayout controllerView;

  @NonNull
  public final TextView interactionHint;

  @NonNull
  public final AppCompatImageView returnIv;

  @NonNull
  public final AppCompatImageView shutterIv;

  @NonNull
  public final AppCompatTextView tvFilterTip;

  /**
   * Stores the views exactly as given, with no lookup, so code that calls this directly must pass
   * the views that belong to the same tree.
   */
  public LayoutHtPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerFragment, @NonNull FrameLayout controllerView,
      @NonNull TextView interactionHint, @NonNull AppCompatImageView returnIv,
      @NonNull AppCompatImageView shutterIv, @NonNull AppCompatTextView tvFilterTip) {
    this.rootView = rootView;
    this.containerFragment = containerFragment;
    this.controllerView = controllerView;
    this.interactionHint = interactionHint;
    this.returnIv = returnIv;
    this.shutterIv = shutterIv;
    this.tvFilterTip = tvFilterTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHtPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHtPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params, but attaching happens separately
    // because inflating with attach set to true returns the parent rather than the inflated root
    // that bind needs.
    View root = inflater.inflate(R.layout.layout_ht_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHtPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each id is set before its lookup, so a break leaves id naming the failed view. For example,
    // if container_fragment is found but controller_view is not, id holds R.id.controller_view and
    // the message names it.
    missingId: {
      id = R.id.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.controller_view;
      FrameLayout controllerView = ViewBindings.findChildViewById(rootView, id);
      if (controllerView == null) {
        break missingId;
      }

      id = R.id.interaction_hint;
      TextView interactionHint = ViewBindings.findChildViewById(rootView, id);
      if (interactionHint == null) {
        break missingId;
      }

      id = R.id.return_iv;
      AppCompatImageView returnIv = ViewBindings.findChildViewById(rootView, id);
      if (returnIv == null) {
        break missingId;
      }

      id = R.id.shutter_iv;
      AppCompatImageView shutterIv = ViewBindings.findChildViewById(rootView, id);
      if (shutterIv == null) {
        break missingId;
      }

      id = R.id.tv_filter_tip;
      AppCompatTextView tvFilterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTip == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutHtPanelBinding((ConstraintLayout) rootView, containerFragment,
          controllerView, interactionHint, returnIv, shutterIv, tvFilterTip);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
