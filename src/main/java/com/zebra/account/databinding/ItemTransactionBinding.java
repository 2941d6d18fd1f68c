/*
 * Holds typed references to the views of the item_transaction layout: one Space, one
 * SimpleDraweeView and five TextViews under a ConstraintLayout root. inflate builds the tree and
 * delegates to bind. bind resolves the seven child ids in field order and passes them, with the
 * root, to the constructor. A binding only comes out of bind when every one of those views was
 * found; otherwise bind throws a NullPointerException naming the first absent id.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.account.AppResources;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView transDate;

  @NonNull
  public final SimpleDraweeView transIcon;

  @NonNull
  public final TextView transUnitTv;

  @NonNull
  public final TextView transValue;

  @NonNull
  public final TextView transactionTitle;

  @NonNull
  public final TextView tvTip;

  /**
   * Assigns the arguments without checks. bind is the path that ensures none is null and all
   * belong to one tree.
   */
  public ItemTransactionBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull TextView transDate, @NonNull SimpleDraweeView transIcon,
      @NonNull TextView transUnitTv, @NonNull TextView transValue,
      @NonNull TextView transactionTitle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.transDate = transDate;
    this.transIcon = transIcon;
    this.transUnitTv = transUnitTv;
    this.transValue = transValue;
    this.transactionTitle = transactionTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching here lets the root take layout params suited to
    // that parent. Attaching follows only if asked, and then parent must be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. If bottom_Space and tv_tip are both
      // absent, the exception names bottom_Space and tv_tip is never searched.
      id = AppResources.IdRes.bottom_Space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = AppResources.IdRes.transDate;
      TextView transDate = ViewBindings.findChildViewById(rootView, id);
      if (transDate == null) {
        break missingId;
      }

      id = AppResources.IdRes.transIcon;
      // The result is assigned to a SimpleDraweeView variable. A view of another class under
      // transIcon therefore fails here with ClassCastException rather than a null check.
      SimpleDraweeView transIcon = ViewBindings.findChildViewById(rootView, id);
      if (transIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.transUnitTv;
      TextView transUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (transUnitTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.transValue;
      TextView transValue = ViewBindings.findChildViewById(rootView, id);
      if (transValue == null) {
        break missingId;
      }

      id = AppResources.IdRes.transactionTitle;
      TextView transactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces as ClassCastException only after all
      // seven children were found.
      return new ItemTransactionBinding((ConstraintLayout) rootView, bottomSpace, transDate,
          transIcon, transUnitTv, transValue, transactionTitle, tvTip);
    }
    // Only reached via a break. The message carries the resource name of the last id assigned,
    // e.g. ending in id/tv_tip when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
