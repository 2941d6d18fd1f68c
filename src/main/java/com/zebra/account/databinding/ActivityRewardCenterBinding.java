/*
 * Binds the reward-center layout to typed references to its views, so callers reach each widget
 * through a field instead of looking it up by ID. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up sixteen child views in a fixed order and hands them, with the root, to the constructor.
 * If any lookup finds nothing, bind throws a NullPointerException naming that ID, so a binding
 * object exists only when every view was found.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.account.AppResources;

public final class ActivityRewardCenterBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts it to ConstraintLayout, so the layout's root
   * element must be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the ID backBtn, not under a name matching the field.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView curBalance;

  @NonNull
  public final TextView curBalanceTip;

  @NonNull
  public final View dailyBg;

  @NonNull
  public final TextView dailyTasks;

  /**
   * Holds the view with ID group_newcomer; the field name drops the newcomer part, so search for
   * that ID when changing the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final SimpleDraweeView itemCover;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final View newcomerBg;

  @NonNull
  public final TextView newcomerTasks;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView rvDaily;

  @NonNull
  public final RecyclerView rvNewcomer;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Space topSpace;

  /**
   * Stores the views as given, with no checks of its own. The non-null promise of the fields holds
   * only for objects built through bind, which calls this only after every lookup succeeded.
   */
  public ActivityRewardCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView curBalance,
      @NonNull TextView curBalanceTip, @NonNull View dailyBg, @NonNull TextView dailyTasks,
      @NonNull Group group, @NonNull SimpleDraweeView itemCover, @NonNull ImageView ivCoin,
      @NonNull View newcomerBg, @NonNull TextView newcomerTasks,
      @NonNull PageRefreshLayout pageRefresh, @NonNull RecyclerView rvDaily,
      @NonNull RecyclerView rvNewcomer, @NonNull View titleBg, @NonNull TextView titleTv,
      @NonNull Space topSpace) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.curBalance = curBalance;
    this.curBalanceTip = curBalanceTip;
    this.dailyBg = dailyBg;
    this.dailyTasks = dailyTasks;
    this.group = group;
    this.itemCover = itemCover;
    this.ivCoin = ivCoin;
    this.newcomerBg = newcomerBg;
    this.newcomerTasks = newcomerTasks;
    this.pageRefresh = pageRefresh;
    this.rvDaily = rvDaily;
    this.rvNewcomer = rvNewcomer;
    this.titleBg = titleBg;
    this.titleTv = titleTv;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction. For a binding made by inflate, it is attached to a
    // parent only if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityRewardCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no parent to derive layout params from, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always declined here and done by the next step. With attachToParent true, parent must be
    // non-null for addView to work.
    View root = inflater.inflate(AppResources.LayoutRes.activity_reward_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out past the constructor call to the throw below, and
    // id still holds the ID that failed.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is reported.
      // For example, with both backBtn and titleTv missing, the message names backBtn. A view
      // found with a different class than the local's type fails with ClassCastException instead.
      id = AppResources.IdRes.backBtn;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.curBalance;
      TextView curBalance = ViewBindings.findChildViewById(rootView, id);
      if (curBalance == null) {
        break missingId;
      }

      id = AppResources.IdRes.curBalanceTip;
      TextView curBalanceTip = ViewBindings.findChildViewById(rootView, id);
      if (curBalanceTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.dailyBg;
      View dailyBg = ViewBindings.findChildViewById(rootView, id);
      if (dailyBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.dailyTasks;
      TextView dailyTasks = ViewBindings.findChildViewById(rootView, id);
      if (dailyTasks == null) {
        break missingId;
      }

      id = AppResources.IdRes.group_newcomer;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = AppResources.IdRes.itemCover;
      SimpleDraweeView itemCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = AppResources.IdRes.newcomerBg;
      View newcomerBg = ViewBindings.findChildViewById(rootView, id);
      if (newcomerBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.newcomerTasks;
      TextView newcomerTasks = ViewBindings.findChildViewById(rootView, id);
      if (newcomerTasks == null) {
        break missingId;
      }

      id = AppResources.IdRes.page_refresh;
      PageRefreshLayout pageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pageRefresh == null) {
        break missingId;
      }

      id = AppResources.IdRes.rvDaily;
      RecyclerView rvDaily = ViewBindings.findChildViewById(rootView, id);
      if (rvDaily == null) {
        break missingId;
      }

      id = AppResources.IdRes.rvNewcomer;
      RecyclerView rvNewcomer = ViewBindings.findChildViewById(rootView, id);
      if (rvNewcomer == null) {
        break missingId;
      }

      id = AppResources.IdRes.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new ActivityRewardCenterBinding((ConstraintLayout) rootView, backButton, curBalance,
          curBalanceTip, dailyBg, dailyTasks, group, itemCover, ivCoin, newcomerBg, newcomerTasks,
          pageRefresh, rvDaily, rvNewcomer, titleBg, titleTv, topSpace);
    }
    // Converts the int ID into its full resource name (package, type and entry), so the message is
    // readable. An ID with no name makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
