/*
 * Wraps the recharge product item, giving typed access to its coin count, price, sale-activity
 * image and label, and a checkable product view. Either inflate overload produces the root and
 * passes it to bind, which resolves the five children in a fixed order. It returns the binding
 * only when all five are present and otherwise throws, naming the first absent id. The root must
 * be a ConstraintLayout, and every field is final.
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

public final class ItemRechargeProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView coinCount;

  @NonNull
  public final ImageView ivSaleActivity;

  @NonNull
  public final TextView priceTv;

  /**
   * Holds a checked flag through isChecked and setChecked; nothing in this class reads or changes
   * it.
   */
  @NonNull
  public final CheckedTextView productCb;

  @NonNull
  public final TextView tvSaleActivity;

  public ItemRechargeProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinCount, @NonNull ImageView ivSaleActivity, @NonNull TextView priceTv,
      @NonNull CheckedTextView productCb, @NonNull TextView tvSaleActivity) {
    this.rootView = rootView;
    this.coinCount = coinCount;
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
  public static ItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and its root layout_ attributes are not applied
    // as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root, which bind needs. The
    // parent only supplies LayoutParams here.
    View root = inflater.inflate(AppResources.LayoutRes.item_recharge_product, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run coinCount, iv_sale_activity, priceTv, productCb, tv_sale_activity. If priceTv
    // and tv_sale_activity were both absent, the break after priceTv fires first, so the message
    // names priceTv.
    missingId: {
      id = AppResources.IdRes.coinCount;
      TextView coinCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_sale_activity;
      // A view with this id that is not an ImageView causes ClassCastException rather than the
      // missing-view message.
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

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the layout root is another type.
      return new ItemRechargeProductBinding((ConstraintLayout) rootView, coinCount, ivSaleActivity,
          priceTv, productCb, tvSaleActivity);
    }
    // Resolves the id held at the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
