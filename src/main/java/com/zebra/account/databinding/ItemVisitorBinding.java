/*
 * Gives typed access to the views of the item_visitor layout: a ConstraintLayout root and fourteen
 * children. Among them are a GenderAgeView, a SimpleDraweeView, a Space, eight TextViews, three
 * plain Views and an inner ConstraintLayout. inflate builds the tree and calls bind. bind searches
 * for each child id in field order and builds the binding only after all fourteen were found. The
 * first id that is not found stops the search and is named in a NullPointerException. Instances
 * hold only these final references.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.account.AppResources;
import com.zebra.common.resource.GenderAgeView;

/**
 * Each field is set once in the constructor and never reassigned, so a binding always points at
 * the tree it was built from.
 */
public final class ItemVisitorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final TextView extraInfo;

  /**
   * A custom view from the common resource package. It is found by the same id lookup as the
   * platform views.
   */
  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final Space itemBottomSpace;

  @NonNull
  public final SimpleDraweeView itemCover;

  /**
   * Declared only as View, so any view class under the id itemOnline is accepted. The same holds
   * for itemSplit and viewBlur.
   */
  @NonNull
  public final View itemOnline;

  @NonNull
  public final TextView itemSignature;

  @NonNull
  public final View itemSplit;

  @NonNull
  public final TextView itemUserName;

  @NonNull
  public final TextView onlineSplit;

  @NonNull
  public final TextView tvCi;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvVisitCount;

  @NonNull
  public final View viewBlur;

  /**
   * Copies all fifteen references without validation. Building a binding directly skips the
   * missing-view check that bind performs.
   */
  public ItemVisitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull TextView extraInfo,
      @NonNull GenderAgeView genderAgeView, @NonNull Space itemBottomSpace,
      @NonNull SimpleDraweeView itemCover, @NonNull View itemOnline,
      @NonNull TextView itemSignature, @NonNull View itemSplit, @NonNull TextView itemUserName,
      @NonNull TextView onlineSplit, @NonNull TextView tvCi, @NonNull TextView tvOnline,
      @NonNull TextView tvVisitCount, @NonNull View viewBlur) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.extraInfo = extraInfo;
    this.genderAgeView = genderAgeView;
    this.itemBottomSpace = itemBottomSpace;
    this.itemCover = itemCover;
    this.itemOnline = itemOnline;
    this.itemSignature = itemSignature;
    this.itemSplit = itemSplit;
    this.itemUserName = itemUserName;
    this.onlineSplit = onlineSplit;
    this.tvCi = tvCi;
    this.tvOnline = tvOnline;
    this.tvVisitCount = tvVisitCount;
    this.viewBlur = viewBlur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout params and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. addView runs only for attachToParent true and then
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.item_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. With cl_info and view_blur both
      // absent, the message names cl_info and the remaining searches are skipped.
      id = AppResources.IdRes.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = AppResources.IdRes.extraInfo;
      TextView extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = AppResources.IdRes.genderAgeView;
      // findChildViewById returns the found view typed to this variable. A view of another class
      // under genderAgeView throws ClassCastException here rather than reaching the missing-view
      // path.
      GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = AppResources.IdRes.itemBottomSpace;
      Space itemBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomSpace == null) {
        break missingId;
      }

      id = AppResources.IdRes.itemCover;
      SimpleDraweeView itemCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      id = AppResources.IdRes.itemOnline;
      View itemOnline = ViewBindings.findChildViewById(rootView, id);
      if (itemOnline == null) {
        break missingId;
      }

      id = AppResources.IdRes.itemSignature;
      TextView itemSignature = ViewBindings.findChildViewById(rootView, id);
      if (itemSignature == null) {
        break missingId;
      }

      id = AppResources.IdRes.itemSplit;
      View itemSplit = ViewBindings.findChildViewById(rootView, id);
      if (itemSplit == null) {
        break missingId;
      }

      id = AppResources.IdRes.itemUserName;
      TextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      id = AppResources.IdRes.onlineSplit;
      TextView onlineSplit = ViewBindings.findChildViewById(rootView, id);
      if (onlineSplit == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_ci;
      TextView tvCi = ViewBindings.findChildViewById(rootView, id);
      if (tvCi == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_visit_count;
      TextView tvVisitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitCount == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_blur;
      View viewBlur = ViewBindings.findChildViewById(rootView, id);
      if (viewBlur == null) {
        break missingId;
      }

      // The root cast happens after all fourteen lookups succeed. A non-ConstraintLayout root
      // therefore throws ClassCastException instead of the missing-view exception.
      return new ItemVisitorBinding((ConstraintLayout) rootView, clInfo, extraInfo, genderAgeView,
          itemBottomSpace, itemCover, itemOnline, itemSignature, itemSplit, itemUserName,
          onlineSplit, tvCi, tvOnline, tvVisitCount, viewBlur);
    }
    // Only reached via a break. id holds the last id assigned before the failed search, e.g.
    // tv_visit_count when that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
