/*
 * Wraps the daily reward item, exposing a Button, two ConstraintLayout Group helpers and six
 * TextViews through final fields. inflate builds the view tree and bind resolves each child by id
 * in a fixed order. It builds the binding only when all nine children are present; otherwise it
 * throws with the first missing id's resource name. The root must be a ConstraintLayout, and it is
 * the only view not found by lookup.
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

public final class ItemRewardDailyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button forward;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies the same
   * visibility to every view it references.
   */
  @NonNull
  public final Group groupCoin;

  /**
   * A separate Group from groupCoin, so the two sets of referenced views can be shown or hidden
   * independently.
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

  public ItemRewardDailyBinding(@NonNull ConstraintLayout rootView, @NonNull Button forward,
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
  public static ItemRewardDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached and its root layout_ attributes do not
    // become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so inflate returns the layout root rather than the parent; the parent
    // only supplies LayoutParams.
    View root = inflater.inflate(AppResources.LayoutRes.item_reward_daily, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardDailyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run forward, group_coin, group_goddess, tv_coin_name, tv_goddess_name, tv_number,
    // tv_number_goddess, tv_task_desc, tv_task_name. For example, a layout lacking both Groups
    // breaks at group_coin, so group_goddess is never checked or reported.
    missingId: {
      id = AppResources.IdRes.forward;
      Button forward = (Button) ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = AppResources.IdRes.group_coin;
      // A view with this id that is not a Group raises ClassCastException, not the missing-view
      // error.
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

      // Reached only after all nine lookups succeed; casting a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ItemRewardDailyBinding((ConstraintLayout) rootView, forward, groupCoin,
          groupGoddess, tvCoinName, tvGoddessName, tvNumber, tvNumberGoddess, tvTaskDesc,
          tvTaskName);
    }
    // Turns the id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
