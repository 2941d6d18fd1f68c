/*
 * Binds the views of the fragment_full_recharge layout: two RadioButtons with a label beside each,
 * a RecyclerView, title and tip text, a Barrier and a Space. inflate creates the tree from that
 * layout and passes its root to bind. bind resolves all ten children by ID in a fixed order. The
 * result is either a binding whose fields all come from one tree, or a NullPointerException naming
 * the first ID that was not found.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.account.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFullRechargeBinding implements ViewBinding {
  @NonNull
   public final ConstraintLayout rootView;

    @NonNull
     public final RadioButton alipayTv;

    @NonNull
     public final TextView alipayView;

    @NonNull
     public final Barrier barrierPayment;

    @NonNull
     public final Space bottomSpace;

    @NonNull
     public final TextView payWay;

    @NonNull
     public final TextView rechargeRatioTips;

    @NonNull
     public final RecyclerView rechargeRv;

    @NonNull
     public final TextView rechargeTitle;

    @NonNull
     public final RadioButton wechatTv;

    @NonNull
     public final TextView wechatView;

  /**
   * Assigns each reference without checking. Going through bind is what guarantees every argument
   * was found under rootView.
   */
  public FragmentFullRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton alipayTv, @NonNull TextView alipayView,
      @NonNull Barrier barrierPayment, @NonNull Space bottomSpace, @NonNull TextView payWay,
      @NonNull TextView rechargeRatioTips, @NonNull RecyclerView rechargeRv,
      @NonNull TextView rechargeTitle, @NonNull RadioButton wechatTv, @NonNull TextView wechatView) {
    this.rootView = rootView;
    this.alipayTv = alipayTv;
    this.alipayView = alipayView;
    this.barrierPayment = barrierPayment;
    this.bottomSpace = bottomSpace;
    this.payWay = payWay;
    this.rechargeRatioTips = rechargeRatioTips;
    this.rechargeRv = rechargeRv;
    this.rechargeTitle = rechargeTitle;
    this.wechatTv = wechatTv;
    this.wechatView = wechatView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root instead of parent. parent is passed so the root
    // gets layout params built for that container.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_full_recharge, parent, false);
    // Only valid with a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullRechargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Ten lookups run in order and the first null one exits the block. For example, if rechargeRv
    // is missing, the six lookups before it succeed and id is left at rechargeRv for the message.
    missingId: {
      id = AppResources.IdRes.alipayTv;
      RadioButton alipayTv = ViewBindings.findChildViewById(rootView, id);
      if (alipayTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.alipayView;
      TextView alipayView = ViewBindings.findChildViewById(rootView, id);
      if (alipayView == null) {
        break missingId;
      }

      id = AppResources.IdRes.barrierPayment;
      Barrier barrierPayment = ViewBindings.findChildViewById(rootView, id);
      if (barrierPayment == null) {
        break missingId;
      }

      id = AppResources.IdRes.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = AppResources.IdRes.payWay;
      TextView payWay = ViewBindings.findChildViewById(rootView, id);
      if (payWay == null) {
        break missingId;
      }

      id = AppResources.IdRes.rechargeRatioTips;
      TextView rechargeRatioTips = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRatioTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.rechargeRv;
      RecyclerView rechargeRv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRv == null) {
        break missingId;
      }

      id = AppResources.IdRes.rechargeTitle;
      TextView rechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.wechatTv;
      RadioButton wechatTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.wechatView;
      TextView wechatView = ViewBindings.findChildViewById(rootView, id);
      if (wechatView == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast requires the layout's top element to
      // be a ConstraintLayout.
      return new FragmentFullRechargeBinding((ConstraintLayout) rootView, alipayTv, alipayView,
          barrierPayment, bottomSpace, payWay, rechargeRatioTips, rechargeRv, rechargeTitle,
          wechatTv, wechatView);
    }
    // getResourceName converts the stored numeric ID into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
