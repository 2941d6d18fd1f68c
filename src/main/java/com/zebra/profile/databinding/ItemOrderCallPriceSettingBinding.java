/*
 * Binds the call price item layout: it inflates the layout, finds eleven required child views and
 * keeps them in final fields next to the ConstraintLayout root. inflate always ends in bind, and
 * bind either returns a fully filled binding or throws a NullPointerException naming the first id
 * it could not find. Three ids come from ProfileResources.ProfileIds and the rest from R.id. Every
 * lookup is against the same inflated root, so all of them must exist in this one layout.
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

public final class ItemOrderCallPriceSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView lockState;

  @NonNull
  public final View priceCenterSplit;

  @NonNull
  public final CheckedTextView priceCheckBg;

  @NonNull
  public final CheckedTextView priceCheckInnerBg;

  /**
   * Typed as androidx.legacy.widget.Space, so the layout must use that class for this view.
   */
  @NonNull
  public final Space priceOuterSpace;

  @NonNull
  public final CheckedTextView priceVideoUnitTv;

  @NonNull
  public final CheckedTextView priceVoiceUnitTv;

  @NonNull
  public final CheckedTextView videoPriceTag;

  @NonNull
  public final CheckedTextView videoPriceTv;

  @NonNull
  public final CheckedTextView voicePriceTag;

  @NonNull
  public final CheckedTextView voicePriceTv;

  public ItemOrderCallPriceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView lockState, @NonNull View priceCenterSplit,
      @NonNull CheckedTextView priceCheckBg, @NonNull CheckedTextView priceCheckInnerBg,
      @NonNull Space priceOuterSpace, @NonNull CheckedTextView priceVideoUnitTv,
      @NonNull CheckedTextView priceVoiceUnitTv, @NonNull CheckedTextView videoPriceTag,
      @NonNull CheckedTextView videoPriceTv, @NonNull CheckedTextView voicePriceTag,
      @NonNull CheckedTextView voicePriceTv) {
    this.rootView = rootView;
    this.lockState = lockState;
    this.priceCenterSplit = priceCenterSplit;
    this.priceCheckBg = priceCheckBg;
    this.priceCheckInnerBg = priceCheckInnerBg;
    this.priceOuterSpace = priceOuterSpace;
    this.priceVideoUnitTv = priceVideoUnitTv;
    this.priceVoiceUnitTv = priceVoiceUnitTv;
    this.videoPriceTag = videoPriceTag;
    this.videoPriceTv = videoPriceTv;
    this.voicePriceTag = voicePriceTag;
    this.voicePriceTv = voicePriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCallPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCallPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that a parent only supplies layout params; when
    // attachToParent is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_order_call_price_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCallPriceSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    // The lookups run in field order, so when several views are missing, only the first one is
    // named.
    missingId: {
      id = ProfileResources.ProfileIds.lockState;
      // findChildViewById returns its type parameter, so a view of another class fails here with
      // ClassCastException rather than returning null.
      CheckedTextView lockState = ViewBindings.findChildViewById(rootView, id);
      if (lockState == null) {
        break missingId;
      }

      // From here some ids come from R.id instead of ProfileResources.ProfileIds; either kind must
      // resolve to a view inside rootView.
      id = R.id.priceCenterSplit;
      View priceCenterSplit = ViewBindings.findChildViewById(rootView, id);
      if (priceCenterSplit == null) {
        break missingId;
      }

      id = R.id.priceCheckBg;
      CheckedTextView priceCheckBg = ViewBindings.findChildViewById(rootView, id);
      if (priceCheckBg == null) {
        break missingId;
      }

      id = R.id.priceCheckInnerBg;
      CheckedTextView priceCheckInnerBg = ViewBindings.findChildViewById(rootView, id);
      if (priceCheckInnerBg == null) {
        break missingId;
      }

      id = R.id.priceOuterSpace;
      Space priceOuterSpace = ViewBindings.findChildViewById(rootView, id);
      if (priceOuterSpace == null) {
        break missingId;
      }

      id = R.id.priceVideoUnitTv;
      CheckedTextView priceVideoUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (priceVideoUnitTv == null) {
        break missingId;
      }

      id = R.id.priceVoiceUnitTv;
      CheckedTextView priceVoiceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (priceVoiceUnitTv == null) {
        break missingId;
      }

      id = R.id.videoPriceTag;
      CheckedTextView videoPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (videoPriceTag == null) {
        break missingId;
      }

      id = ProfileResources.ProfileIds.videoPriceTv;
      CheckedTextView videoPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (videoPriceTv == null) {
        break missingId;
      }

      id = R.id.voicePriceTag;
      CheckedTextView voicePriceTag = ViewBindings.findChildViewById(rootView, id);
      if (voicePriceTag == null) {
        break missingId;
      }

      id = ProfileResources.ProfileIds.voicePriceTv;
      CheckedTextView voicePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (voicePriceTv == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemOrderCallPriceSettingBinding((ConstraintLayout) rootView, lockState,
          priceCenterSplit, priceCheckBg, priceCheckInnerBg, priceOuterSpace, priceVideoUnitTv,
          priceVoiceUnitTv, videoPriceTag, videoPriceTv, voicePriceTag, voicePriceTv);
    }
    // Converts the failing int id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
