/*
 * Wraps the newer recharge product item. It matches the plain product item's fields, adding a
 * coinDesc TextView that is looked up right after coinCount. inflate creates the view tree and
 * bind fills the six children in a fixed order. The object is built only when all six children are
 * found; otherwise a NullPointerException names the first id that failed. The root must be a
 * ConstraintLayout, and the fields never change after construction.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zebra.account.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRechargeProductNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView coinCount;

  /**
   * Required like the others: a layout without a coinDesc view makes bind throw.
   */
  @NonNull
  public final TextView coinDesc;

  @NonNull
  public final ImageView ivSaleActivity;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final CheckedTextView productCb;

  @NonNull
  public final TextView tvSaleActivity;

  public ItemRechargeProductNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinCount, @NonNull TextView coinDesc, @NonNull ImageView ivSaleActivity,
      @NonNull TextView priceTv, @NonNull CheckedTextView productCb,
      @NonNull TextView tvSaleActivity) {
    this.rootView = rootView;
    this.coinCount = coinCount;
    this.coinDesc = coinDesc;
    this.ivSaleActivity = ivSaleActivity;
    this.priceTv = priceTv;
    this.productCb = productCb;
    this.tvSaleActivity = tvSaleActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeProductNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a detached root whose root layout_ attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the returned view the layout root for bind; the parent only lends
    // its LayoutParams.
    View root = inflater.inflate(AppResources.LayoutRes.item_recharge_product_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeProductNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is coinCount, coinDesc, iv_sale_activity, priceTv, productCb, tv_sale_activity. For
    // example, with coinDesc missing, id still holds IdRes.coinDesc at the break, and the four
    // later lookups are skipped.
    missingId: {
      id = AppResources.IdRes.coinCount;
      TextView coinCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = AppResources.IdRes.coinDesc;
      TextView coinDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinDesc == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_sale_activity;
      // If the id exists on a view that is not an ImageView, the cast throws ClassCastException
      // instead of reporting it missing.
      ImageView ivSaleActivity = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSaleActivity == null) {
        break missingId;
      }

      id = AppResources.IdRes.priceTv;
      TextView priceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.productCb;
      CheckedTextView productCb = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (productCb == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_sale_activity;
      TextView tvSaleActivity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSaleActivity == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast fails with
      // ClassCastException for a non-ConstraintLayout root.
      return new ItemRechargeProductNewBinding((ConstraintLayout) rootView, coinCount, coinDesc,
          ivSaleActivity, priceTv, productCb, tvSaleActivity);
    }
    // Converts the failing id into its package:type/entry name so the exception pinpoints the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
