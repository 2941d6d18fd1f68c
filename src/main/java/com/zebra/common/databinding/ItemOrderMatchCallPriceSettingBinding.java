/*
 * Wraps one price-setting item layout so callers get its views as typed fields instead of repeated
 * id lookups. Both inflate overloads build the layout and pass its root to bind. bind finds five
 * CheckedTextView children by id and stores them with the ConstraintLayout root. If a child is
 * absent, bind throws an exception naming that id and builds no binding.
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

public final class ItemOrderMatchCallPriceSettingBinding implements ViewBinding {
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

  public ItemOrderMatchCallPriceSettingBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemOrderMatchCallPriceSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so breaking out of this labeled block
    // leaves id naming the view that was not found. Example: if iv_status and lockState resolve
    // but priceCheckBg does not, id holds Resource.Id.priceCheckBg when control reaches the throw
    // below.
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
      CheckedTextView tvLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLv == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a
      // ConstraintLayout ends in ClassCastException here.
      return new ItemOrderMatchCallPriceSettingBinding((ConstraintLayout) rootView, ivStatus,
          lockState, priceCheckBg, priceTv, tvLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOrderMatchCallPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderMatchCallPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the step below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(Resource.Layout2.item_order_match_call_price_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
