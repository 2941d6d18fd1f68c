/*
 * Binds the item_order_price_setting layout: a ConstraintLayout root with a Space, a lock-state
 * TextView, an AppCompatRadioButton and three price TextViews. inflate hands the root to bind,
 * which checks the six ids in a fixed order and either builds the binding or throws naming the
 * first id that is absent.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.zebra.profile.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderPriceSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is androidx.legacy's Space, not android.widget.Space, so a layout using the framework
   * Space under this id fails the implicit cast in bind.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView imPriceTv;

  @NonNull
  public final TextView lockState;

  /**
   * AppCompatRadioButton, so checked state and listeners come from CompoundButton.
   */
  @NonNull
  public final AppCompatRadioButton priceRb;

  @NonNull
  public final TextView videoPriceTv;

  @NonNull
  public final TextView voicePriceTv;

  public ItemOrderPriceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull TextView imPriceTv, @NonNull TextView lockState,
      @NonNull AppCompatRadioButton priceRb, @NonNull TextView videoPriceTv,
      @NonNull TextView voicePriceTv) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.imPriceTv = imPriceTv;
    this.lockState = lockState;
    this.priceRb = priceRb;
    this.videoPriceTv = videoPriceTv;
    this.voicePriceTv = voicePriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind requires. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_price_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPriceSettingBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting: with bottomSpace and imPriceTv found but lockState
    // absent, id is R.id.lockState at the break, and priceRb and the later ids are not looked up.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.imPriceTv;
      TextView imPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (imPriceTv == null) {
        break missingId;
      }

      id = R.id.lockState;
      TextView lockState = ViewBindings.findChildViewById(rootView, id);
      if (lockState == null) {
        break missingId;
      }

      id = R.id.priceRb;
      AppCompatRadioButton priceRb = ViewBindings.findChildViewById(rootView, id);
      if (priceRb == null) {
        break missingId;
      }

      id = R.id.videoPriceTv;
      TextView videoPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (videoPriceTv == null) {
        break missingId;
      }

      id = R.id.voicePriceTv;
      TextView voicePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (voicePriceTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even though all
      // six children were found.
      return new ItemOrderPriceSettingBinding((ConstraintLayout) rootView, bottomSpace, imPriceTv,
          lockState, priceRb, videoPriceTv, voicePriceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
