/*
 * Gives typed access to the call price-setting item layout. It holds five CheckedTextViews inside
 * a ConstraintLayout root. inflate() builds the view tree and passes its root to bind(). bind()
 * resolves the five children by id in field order and throws naming the first one missing. Every
 * child is a CheckedTextView, so each one carries its own checked state for the caller to set.
 */
package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archive.Resource;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderCallPriceSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView ivStatus;

  @NonNull
  public final CheckedTextView lockState;

  @NonNull
  public final CheckedTextView priceCheckBg;

  @NonNull
  public final CheckedTextView priceTv;

  @NonNull
  public final CheckedTextView tvLv;

  public ItemOrderCallPriceSettingBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull CheckedTextView ivStatus, @NonNull CheckedTextView lockState,
                                           @NonNull CheckedTextView priceCheckBg, @NonNull CheckedTextView priceTv,
                                           @NonNull CheckedTextView tvLv) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.lockState = lockState;
    this.priceCheckBg = priceCheckBg;
    this.priceTv = priceTv;
    this.tvLv = tvLv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCallPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCallPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own root is returned; a given parent only supplies
    // layout params.
    View root = inflater.inflate(Resource.Layout2.item_order_call_price_setting, parent, false);
    // A true flag requires a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCallPriceSettingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below, and id still holds the failed
    // lookup. For example, if lockState and priceTv are both missing, only lockState is reported,
    // because it is checked first.
    missingId: {
      id = Resource.Id.iv_status;
      CheckedTextView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = Resource.Id.lockState;
      CheckedTextView lockState = ViewBindings.findChildViewById(rootView, id);
      if (lockState == null) {
        break missingId;
      }

      id = Resource.Id.priceCheckBg;
      CheckedTextView priceCheckBg = ViewBindings.findChildViewById(rootView, id);
      if (priceCheckBg == null) {
        break missingId;
      }

      id = Resource.Id.priceTv;
      CheckedTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = Resource.Id.tv_lv;
      // Like every lookup here, this one casts to CheckedTextView, so a view with this id of
      // another class throws ClassCastException.
      CheckedTextView tvLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLv == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new ItemOrderCallPriceSettingBinding((ConstraintLayout) rootView, ivStatus, lockState,
          priceCheckBg, priceTv, tvLv);
    }
    // Turns the failed int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
