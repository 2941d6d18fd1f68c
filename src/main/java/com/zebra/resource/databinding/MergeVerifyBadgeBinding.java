/*
 * Binds the seven views of merge_verify_badge: a background, an icon and a text view, plus two
 * ConstraintLayout Barriers and two Space views. inflate attaches the layout into a given parent
 * and binds that parent, so getRoot returns the parent. bind resolves each id in a fixed order and
 * builds the binding only when all seven are present. The first missing view produces a
 * NullPointerException carrying its resource name.
 */
package com.zebra.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import androidx.annotation.NonNull;

import app.archive.Resource;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MergeVerifyBadgeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * This field is typed as a plain View, so any view class placed under verify_badge_bg satisfies
   * bind.
   */
  @NonNull
  public final View badgeBackground;

  /**
   * A Barrier positions itself at an edge of the views it references, as listed in the layout, so
   * views constrained to it move with those views.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageView badgeIcon;

  /**
   * These Space views draw nothing and only take up room in the layout; they are held here like
   * the visible views.
   */
  @NonNull
  public final Space leftSpace;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final TextView badgeText;

  /**
   * The constructor takes two Space and two Barrier parameters, so swapped arguments of the same
   * type compile silently; bind passes them in lookup order: bottom barrier, icon, left, right,
   * top barrier.
   */
  public MergeVerifyBadgeBinding(@NonNull View rootView, @NonNull View badgeBackground,
      @NonNull Barrier bottomBarrier, @NonNull ImageView badgeIcon, @NonNull Space leftSpace,
      @NonNull Space rightSpace, @NonNull Barrier topBarrier, @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.badgeBackground = badgeBackground;
    this.bottomBarrier = bottomBarrier;
    this.badgeIcon = badgeIcon;
    this.leftSpace = leftSpace;
    this.rightSpace = rightSpace;
    this.topBarrier = topBarrier;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeVerifyBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are attached to it and then searched for
    // beneath it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(Resource.Layout.merge_verify_badge, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeVerifyBadgeBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds that view's id.
    int id;
    id = Resource.AppIds.verify_badge_bg;
    missingId: {
      View badgeBackground = ViewBindings.findChildViewById(rootView, id);
      if (badgeBackground == null) {
        break missingId;
      }

      id = Resource.AppIds.verify_badge_bottom_barrier;
      // The inferred type must match exactly, so a non-Barrier view under this id fails with
      // ClassCastException rather than being reported as missing.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = Resource.AppIds.verify_badge_iv;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = Resource.AppIds.verify_badge_left;
      Space leftSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftSpace == null) {
        break missingId;
      }

      id = Resource.AppIds.verify_badge_right;
      Space rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = Resource.AppIds.verify_badge_top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = Resource.AppIds.verify_badge_tv;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      return new MergeVerifyBadgeBinding(rootView, badgeBackground, bottomBarrier, badgeIcon,
          leftSpace, rightSpace, topBarrier, badgeText);
    }
    // For example, if verify_badge_left is absent, the background, bottom barrier and icon were
    // found, and the message names verify_badge_left.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
