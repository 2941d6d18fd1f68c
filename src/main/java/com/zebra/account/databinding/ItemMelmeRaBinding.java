/*
 * Binds the layout inflated from the item_card_bag resource. bind finds ten child views by id and
 * passes them with the root to the constructor, which stores them in final fields. Two of the
 * children are ConstraintLayout Barriers, one is a Fresco SimpleDraweeView and one is a
 * SleTextButton. The first missing child ends binding with a NullPointerException that names its
 * id.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.zebra.account.AppResources;

public final class ItemMelmeRaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier takes its position from the views it references, so other views constrained to it
   * move when those views change size or visibility.
   */
  @NonNull
  public final Barrier actionBarrier;

  @NonNull
  public final Barrier contentBarrier;

  /**
   * A Fresco view, so Fresco must be initialized before this layout inflates; images are set
   * through a URI or controller.
   */
  @NonNull
  public final SimpleDraweeView iconView;

  @NonNull
  public final AppCompatImageView splitView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView actionTv;

  /**
   * Filled from the tv_action_1 id. It is a separate view from actionTv, which comes from
   * tv_action.
   */
  @NonNull
  public final SleTextButton actionButton;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the views as given, without checks. bind is the path that confirms each one exists
   * under a single root.
   */
  public ItemMelmeRaBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier actionBarrier,
      @NonNull Barrier contentBarrier, @NonNull SimpleDraweeView iconView,
      @NonNull AppCompatImageView splitView, @NonNull LinearLayout contentLayout,
      @NonNull TextView actionTv, @NonNull SleTextButton actionButton, @NonNull TextView descTv,
      @NonNull TextView tipTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionBarrier = actionBarrier;
    this.contentBarrier = contentBarrier;
    this.iconView = iconView;
    this.splitView = splitView;
    this.contentLayout = contentLayout;
    this.actionTv = actionTv;
    this.actionButton = actionButton;
    this.descTv = descTv;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMelmeRaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMelmeRaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is item_card_bag, even though the class name differs; the ids that bind
    // looks for must exist in that layout.
    View root = inflater.inflate(AppResources.LayoutRes.item_card_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the ten ids in field order. When several are absent, only the first one is reported.
   */
  @NonNull
  public static ItemMelmeRaBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = AppResources.IdRes.barrier_action;
      Barrier actionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (actionBarrier == null) {
        break missingId;
      }

      id = AppResources.IdRes.barrier_content_bottom;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_icon;
      SimpleDraweeView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_split;
      AppCompatImageView splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_action;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_action_1;
      SleTextButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_desc;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tip;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. A root that is not a ConstraintLayout
      // throws ClassCastException on this cast.
      return new ItemMelmeRaBinding((ConstraintLayout) rootView, actionBarrier, contentBarrier,
          iconView, splitView, contentLayout, actionTv, actionButton, descTv, tipTv, titleTv);
    }
    // The numeric id left by the failed lookup is turned into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
