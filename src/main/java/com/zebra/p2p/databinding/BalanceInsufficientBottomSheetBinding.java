/*
 * Binds a layout whose ConstraintLayout root must contain six specific views: a Space, an
 * ImageView and four TextViews. inflate inflates the layout and forwards its root to bind. bind
 * checks the six ids in declaration order and returns a binding only when all exist; otherwise it
 * throws with the resource name of the first missing id.
 */
package com.zebra.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.p2p.R2;

public final class BalanceInsufficientBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Space occupies layout room without drawing anything, yet its absence still makes bind throw.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView insufficientClose;

  @NonNull
  public final TextView insufficientCountdown;

  @NonNull
  public final TextView insufficientRecharge;

  @NonNull
  public final TextView insufficientTips1;

  @NonNull
  public final TextView insufficientTips2;

  public BalanceInsufficientBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull ImageView insufficientClose,
      @NonNull TextView insufficientCountdown, @NonNull TextView insufficientRecharge,
      @NonNull TextView insufficientTips1, @NonNull TextView insufficientTips2) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.insufficientClose = insufficientClose;
    this.insufficientCountdown = insufficientCountdown;
    this.insufficientRecharge = insufficientRecharge;
    this.insufficientTips1 = insufficientTips1;
    this.insufficientTips2 = insufficientTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceInsufficientBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceInsufficientBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout root as the return value instead of parent. Attaching is
    // manual and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R2.Layout2.balance_insufficient_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceInsufficientBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bottomSpace first and insufficientTips2 last; any null breaks to the throw while
    // id still holds the id just tried.
    missingId: {
      id = R2.Id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R2.Id.insufficientClose;
      ImageView insufficientClose = ViewBindings.findChildViewById(rootView, id);
      if (insufficientClose == null) {
        break missingId;
      }

      id = R2.Id.insufficientCountdown;
      TextView insufficientCountdown = ViewBindings.findChildViewById(rootView, id);
      if (insufficientCountdown == null) {
        break missingId;
      }

      id = R2.Id.insufficientRecharge;
      TextView insufficientRecharge = ViewBindings.findChildViewById(rootView, id);
      if (insufficientRecharge == null) {
        break missingId;
      }

      id = R2.Id.insufficientTips1;
      TextView insufficientTips1 = ViewBindings.findChildViewById(rootView, id);
      if (insufficientTips1 == null) {
        break missingId;
      }

      id = R2.Id.insufficientTips2;
      TextView insufficientTips2 = ViewBindings.findChildViewById(rootView, id);
      if (insufficientTips2 == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, else ClassCastException.
      return new BalanceInsufficientBottomSheetBinding((ConstraintLayout) rootView, bottomSpace,
          insufficientClose, insufficientCountdown, insufficientRecharge, insufficientTips1,
          insufficientTips2);
    }
    // With insufficientCountdown and insufficientTips1 both absent, the lookups stop at
    // insufficientCountdown, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
