/*
 * Wraps the recharge option item, exposing its ConstraintLayout root, a coin-count TextView and a
 * checkable product view as final fields. inflate builds the views and hands the root to bind,
 * which finds both children by id and throws, naming the first one missing, if either is absent.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zebra.account.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRechargeMoreOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView coinCount;

  /**
   * CheckedTextView carries a checked flag read and set through isChecked and setChecked; this
   * class never touches it.
   */
  @NonNull
  public final CheckedTextView productCb;

  public ItemRechargeMoreOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinCount, @NonNull CheckedTextView productCb) {
    this.rootView = rootView;
    this.coinCount = coinCount;
    this.productCb = productCb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so bind always gets the layout root; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(AppResources.LayoutRes.item_recharge_more_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeMoreOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is coinCount, then productCb, so when both are absent the message names
    // coinCount.
    missingId: {
      id = AppResources.IdRes.coinCount;
      TextView coinCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = AppResources.IdRes.productCb;
      CheckedTextView productCb = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (productCb == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the layout root is not a
      // ConstraintLayout.
      return new ItemRechargeMoreOptionBinding((ConstraintLayout) rootView, coinCount, productCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
