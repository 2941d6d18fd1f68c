/*
 * Binds the IM price item layout: it inflates the layout, finds five required child views and
 * keeps them in final fields next to the ConstraintLayout root. inflate ends in bind. bind returns
 * a complete binding only when every lookup succeeds, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zebra.profile.ProfileResources;
import com.zebra.profile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderImPriceSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final CheckedTextView imPriceTv;

  @NonNull
  public final CheckedTextView lockState;

  @NonNull
  public final CheckedTextView priceCheckBg;

  @NonNull
  public final CheckedTextView priceUnitTv;

  public ItemOrderImPriceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull CheckedTextView imPriceTv,
      @NonNull CheckedTextView lockState, @NonNull CheckedTextView priceCheckBg,
      @NonNull CheckedTextView priceUnitTv) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.imPriceTv = imPriceTv;
    this.lockState = lockState;
    this.priceCheckBg = priceCheckBg;
    this.priceUnitTv = priceUnitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderImPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderImPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards by addView; attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_im_price_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderImPriceSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    // The lookups run in field order; the first missing view ends the block and is the one
    // reported.
    missingId: {
      id = ProfileResources.ProfileIds.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = ProfileResources.ProfileIds.imPriceTv;
      CheckedTextView imPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (imPriceTv == null) {
        break missingId;
      }

      id = ProfileResources.ProfileIds.lockState;
      CheckedTextView lockState = ViewBindings.findChildViewById(rootView, id);
      if (lockState == null) {
        break missingId;
      }

      // The last two ids come from R.id while the first three come from
      // ProfileResources.ProfileIds; all five must exist in this layout.
      id = R.id.priceCheckBg;
      CheckedTextView priceCheckBg = ViewBindings.findChildViewById(rootView, id);
      if (priceCheckBg == null) {
        break missingId;
      }

      id = R.id.priceUnitTv;
      CheckedTextView priceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitTv == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemOrderImPriceSettingBinding((ConstraintLayout) rootView, bottomSpace, imPriceTv,
          lockState, priceCheckBg, priceUnitTv);
    }
    // Converts the failing int id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
