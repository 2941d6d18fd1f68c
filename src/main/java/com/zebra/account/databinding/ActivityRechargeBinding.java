/*
 * Holds typed references to the ten child views of the recharge layout, among them a
 * NestedScrollView and a FrameLayout container, under a ConstraintLayout root. Both inflate
 * overloads inflate the layout and pass the view to bind, which can also be called on a view
 * inflated elsewhere. bind looks up every child by id and stops at the first absent one, reporting
 * it by resource name in a NullPointerException. The constructor only copies references, so a
 * fully bound instance comes only from bind.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;

import com.zebra.account.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView balanceTag;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView paymentUserAgreement;

  @NonNull
  public final View rechargeBg;

  @NonNull
  public final TextView rechargeBtn;

  /**
   * Only the FrameLayout itself is bound; any views placed inside it at runtime are not reachable
   * through this class.
   */
  @NonNull
  public final FrameLayout rechargeContent;

  @NonNull
  public final TextView rechargeRecordBtn;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The same topSpace id constant is used by the income home binding, so renaming it affects both
   * layouts.
   */
  @NonNull
  public final Space topSpace;

  @NonNull
  public final View viewRecharge;

  public ActivityRechargeBinding(@NonNull ConstraintLayout root, @NonNull TextView balanceTag,
      @NonNull TextView balanceTv, @NonNull TextView paymentUserAgreement,
      @NonNull View rechargeBg, @NonNull TextView rechargeBtn,
      @NonNull FrameLayout rechargeContent, @NonNull TextView rechargeRecordBtn,
      @NonNull NestedScrollView scrollView, @NonNull Space topSpace, @NonNull View viewRecharge) {
    this.root = root;
    this.balanceTag = balanceTag;
    this.balanceTv = balanceTv;
    this.paymentUserAgreement = paymentUserAgreement;
    this.rechargeBg = rechargeBg;
    this.rechargeBtn = rechargeBtn;
    this.rechargeContent = rechargeContent;
    this.rechargeRecordBtn = rechargeRecordBtn;
    this.scrollView = scrollView;
    this.topSpace = topSpace;
    this.viewRecharge = viewRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false so attaching is done below
    // only when asked.
    View root = inflater.inflate(AppResources.LayoutRes.activity_recharge, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw, with id still holding the
    // constant that was not found.
    missingId: {
      id = AppResources.IdRes.balanceTag;
      // The search covers views under rootView, so children nested inside the scroll view are
      // found too; a view of the wrong class throws ClassCastException on assignment.
      TextView balanceTag = ViewBindings.findChildViewById(rootView, id);
      if (balanceTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.paymentUserAgreement;
      TextView paymentUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (paymentUserAgreement == null) {
        break missingId;
      }

      id = AppResources.IdRes.rechargeBg;
      View rechargeBg = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.rechargeBtn;
      TextView rechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.rechargeContent;
      FrameLayout rechargeContent = ViewBindings.findChildViewById(rootView, id);
      if (rechargeContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.rechargeRecordBtn;
      TextView rechargeRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRecordBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.IdRes.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The id constant keeps the layout's underscore name while the field is camel case; a rename
      // in the layout changes this constant.
      id = AppResources.IdRes.view_recharge;
      View viewRecharge = ViewBindings.findChildViewById(rootView, id);
      if (viewRecharge == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found; a root of another class throws
      // ClassCastException here.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, balanceTag, balanceTv,
          paymentUserAgreement, rechargeBg, rechargeBtn, rechargeContent, rechargeRecordBtn,
          scrollView, topSpace, viewRecharge);
    }
    // Example: if rechargeContent is absent, the five lookups before it succeed, id holds its
    // constant, and the message ends with its resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
