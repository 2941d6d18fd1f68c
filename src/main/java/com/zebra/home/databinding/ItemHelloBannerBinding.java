/*
 * Gives typed access to the children of the hello-banner item layout so callers need no lookups of
 * their own. Both inflate methods end in bind, which can also be called on a view already inflated
 * from that layout. bind resolves each required child id in a fixed order and builds the binding
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * id. Each field is set once and keeps the same view for the binding's life.
 */
package com.zebra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import res.R;

public final class ItemHelloBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final View itemOnline;

  @NonNull
  public final ImageView ivAccost;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivHello;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  public ItemHelloBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRight, @NonNull View itemOnline, @NonNull ImageView ivAccost,
      @NonNull AppCompatImageView ivArrow, @NonNull SimpleDraweeView ivAvatar,
      @NonNull ImageView ivHello, @NonNull TextView tvName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clRight = clRight;
    this.itemOnline = itemOnline;
    this.ivAccost = ivAccost;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivHello = ivHello;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelloBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because, when it attaches, it returns the parent rather
    // than the layout root that bind needs; the parent still supplies the root's layout params.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_hello_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelloBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break skips the return and lands on the throw with id still holding the id that failed; if
    // cl_right is found but itemOnline is not, the message names itemOnline.
    missingId: {
      id = R.id.cl_right;
      // The result type is inferred from the declaration, so a view of another class under this id
      // fails with ClassCastException instead of yielding null.
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.itemOnline;
      View itemOnline = ViewBindings.findChildViewById(rootView, id);
      if (itemOnline == null) {
        break missingId;
      }

      id = R.id.iv_accost;
      ImageView ivAccost = ViewBindings.findChildViewById(rootView, id);
      if (ivAccost == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_hello;
      ImageView ivHello = ViewBindings.findChildViewById(rootView, id);
      if (ivHello == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemHelloBannerBinding((ConstraintLayout) rootView, clRight, itemOnline, ivAccost,
          ivArrow, ivAvatar, ivHello, tvName, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
