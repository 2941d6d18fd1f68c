/*
 * Binds the item_settlement_bad_rate_reason layout, whose whole content is a single SleTextButton
 * root, so bind only checks for null and casts, with no child lookups.
 */
package com.zebra.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.freddy.silhouette.widget.button.SleTextButton;

import p2p.R;

public final class ItemSettlementBadRateReasonBinding implements ViewBinding {
  @NonNull
  public final SleTextButton rootView;

  public ItemSettlementBadRateReasonBinding(@NonNull SleTextButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SleTextButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementBadRateReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlementBadRateReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers adding; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_settlement_bad_rate_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlementBadRateReasonBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the inflated root is not a SleTextButton.
    return new ItemSettlementBadRateReasonBinding((SleTextButton) rootView);
  }
}
