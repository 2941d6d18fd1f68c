/*
 * Wraps the newcomer reward item. Its fields, their types and bind's lookup order are identical to
 * ItemRewardDailyBinding; the only difference is that inflate reads the item_reward_newcomer
 * layout. bind fills a Button, two ConstraintLayout Groups and six TextViews, returning the
 * binding only when all nine are found. Otherwise it throws, naming the first absent id. The root
 * must be a ConstraintLayout, and all fields are final.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zebra.account.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRewardNewcomerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button forward;

  /**
   * Setting this Group's visibility changes the visibility of every view it references, not of the
   * Group alone.
   */
  @NonNull
  public final Group groupCoin;

  /**
   * Independent of groupCoin, so each referenced set can be toggled separately.
   */
  @NonNull
  public final Group groupGoddess;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvGoddessName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberGoddess;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskName;

  public ItemRewardNewcomerBinding(@NonNull ConstraintLayout rootView, @NonNull Button forward,
      @NonNull Group groupCoin, @NonNull Group groupGoddess, @NonNull TextView tvCoinName,
      @NonNull TextView tvGoddessName, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberGoddess, @NonNull TextView tvTaskDesc,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.forward = forward;
    this.groupCoin = groupCoin;
    this.groupGoddess = groupGoddess;
    this.tvCoinName = tvCoinName;
    this.tvGoddessName = tvGoddessName;
    this.tvNumber = tvNumber;
    this.tvNumberGoddess = tvNumberGoddess;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardNewcomerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns the root detached, with its root layout_ attributes not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardNewcomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root for bind; the parent only
    // provides LayoutParams.
    View root = inflater.inflate(AppResources.LayoutRes.item_reward_newcomer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardNewcomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matches the daily item: forward first, tv_task_name last. For example, a layout with
    // every view except tv_task_desc runs seven lookups successfully, then breaks with id holding
    // IdRes.tv_task_desc, so tv_task_name is never searched.
    missingId: {
      id = AppResources.IdRes.forward;
      // If the id belongs to a view that is not a Button, the cast throws ClassCastException
      // rather than reporting it missing.
      Button forward = (Button) ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = AppResources.IdRes.group_coin;
      Group groupCoin = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupCoin == null) {
        break missingId;
      }

      id = AppResources.IdRes.group_goddess;
      Group groupGoddess = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupGoddess == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_coin_name;
      TextView tvCoinName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_goddess_name;
      TextView tvGoddessName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoddessName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_number_goddess;
      TextView tvNumberGoddess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumberGoddess == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_task_desc;
      TextView tvTaskDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_task_name;
      TextView tvTaskName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast throws
      // ClassCastException for a non-ConstraintLayout root.
      return new ItemRewardNewcomerBinding((ConstraintLayout) rootView, forward, groupCoin,
          groupGoddess, tvCoinName, tvGoddessName, tvNumber, tvNumberGoddess, tvTaskDesc,
          tvTaskName);
    }
    // Resolves the failing id into its package:type/entry name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
