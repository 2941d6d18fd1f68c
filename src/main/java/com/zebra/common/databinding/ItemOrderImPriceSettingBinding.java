/*
 * Gives typed access to the IM price-setting item layout. It holds five CheckedTextViews inside a
 * ConstraintLayout root, which is also exposed a second time as layout. inflate() builds the view
 * tree and passes its root to bind(). bind() resolves the five children by id and throws naming
 * the first one missing. getRoot() and layout return the same object.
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

public final class ItemOrderImPriceSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout as rootView, because bind() takes it from the root and not
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CheckedTextView imPriceTv;

  @NonNull
  public final CheckedTextView lockTv;

  @NonNull
  public final CheckedTextView priceCheckBg;

  @NonNull
  public final CheckedTextView priceLevelTv;

  @NonNull
  public final CheckedTextView priceUnitTv;

  public ItemOrderImPriceSettingBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout layout, @NonNull CheckedTextView imPriceTv,
                                         @NonNull CheckedTextView lockTv, @NonNull CheckedTextView priceCheckBg,
                                         @NonNull CheckedTextView priceLevelTv, @NonNull CheckedTextView priceUnitTv) {
    this.rootView = rootView;
    this.layout = layout;
    this.imPriceTv = imPriceTv;
    this.lockTv = lockTv;
    this.priceCheckBg = priceCheckBg;
    this.priceLevelTv = priceLevelTv;
    this.priceUnitTv = priceUnitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderImPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderImPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind() receives the item root; a given parent only supplies layout
    // params.
    View root = inflater.inflate(Resource.Layout2.item_order_im_price_setting, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderImPriceSettingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = Resource.Id.imPriceTv;
      // A null result breaks out to the throw below, with id naming this lookup; the later checks
      // follow the same pattern in field order.
      CheckedTextView imPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (imPriceTv == null) {
        break missingId;
      }

      id = Resource.Id.lockTv;
      CheckedTextView lockTv = ViewBindings.findChildViewById(rootView, id);
      if (lockTv == null) {
        break missingId;
      }

      id = Resource.Id.priceCheckBg;
      CheckedTextView priceCheckBg = ViewBindings.findChildViewById(rootView, id);
      if (priceCheckBg == null) {
        break missingId;
      }

      id = Resource.Id.priceLevelTv;
      CheckedTextView priceLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (priceLevelTv == null) {
        break missingId;
      }

      id = Resource.Id.priceUnitTv;
      CheckedTextView priceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layout, so both fields refer to one
      // view.
      return new ItemOrderImPriceSettingBinding((ConstraintLayout) rootView, layout, imPriceTv,
          lockTv, priceCheckBg, priceLevelTv, priceUnitTv);
    }
    // The failed int id is turned into its resource name, so a missing priceUnitTv, for example,
    // is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
