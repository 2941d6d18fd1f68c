/*
 * Binds item_get_free_gift and exposes the root twice, as rootView and as contentLayout, alongside
 * a SimpleDraweeView and a TextView. bind takes the root as contentLayout without any lookup. It
 * then resolves the image under id iv and the text under id tv, and throws a NullPointerException
 * naming the first of these that is absent.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config3.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGetFreeGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SimpleDraweeView giftImage;

  @NonNull
  public final TextView giftText;

  public ItemGetFreeGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull SimpleDraweeView giftImage,
      @NonNull TextView giftText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.giftImage = giftImage;
    this.giftText = giftText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetFreeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetFreeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only provides layout params. The root is attached only by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.item_get_free_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetFreeGiftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // The root is reused here instead of being searched for, so contentLayout can never be the
      // view named in the error. This cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // giftImage and, next, giftText are looked up by the short ids iv and tv rather than by ids
      // matching their field names.
      id = AppResources.IdRes.iv;
      SimpleDraweeView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv;
      TextView giftText = ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      return new ItemGetFreeGiftBinding((ConstraintLayout) rootView, contentLayout, giftImage,
          giftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
