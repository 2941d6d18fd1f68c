/*
 * Holds typed references to the views of the item_hello_banner layout so callers can reach them
 * without their own lookups. Both inflate overloads inflate that layout and pass the root to bind.
 * bind finds each required child in a fixed order and either builds the binding or throws, naming
 * the first ID it could not find. The root is cast to ConstraintLayout, so the layout must use one
 * as its root.
 */
package com.zebra.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.moment.MomentResources.MomentId;
import app.moment.MomentResources.MomentLayout;

public final class ItemHelloBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View itemOnline;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  public ItemHelloBannerBinding(@NonNull ConstraintLayout rootView, @NonNull View itemOnline,
      @NonNull SimpleDraweeView ivAvatar, @NonNull TextView tvHello, @NonNull TextView tvName,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.itemOnline = itemOnline;
    this.ivAvatar = ivAvatar;
    this.tvHello = tvHello;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelloBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes have no parent to build LayoutParams
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelloBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached: parent only supplies LayoutParams, and attaching is done
    // separately so bind still receives the item root rather than the parent. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(MomentLayout.item_hello_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelloBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The block exits only by returning the finished binding or by a break on the first null
    // lookup, leaving id set to that view's ID.
    missingId: {
      id = MomentId.itemOnline;
      View itemOnline = ViewBindings.findChildViewById(rootView, id);
      if (itemOnline == null) {
        break missingId;
      }

      id = MomentId.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = MomentId.tv_hello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = MomentId.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = MomentId.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemHelloBannerBinding((ConstraintLayout) rootView, itemOnline, ivAvatar, tvHello,
          tvName, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
