/*
 * Binds the main layout, a ConstraintLayout root holding five children: an AccostMenuLayout, a
 * FrameLayout container, a CustomNavigationView, a plain View and a Space. inflate builds the tree
 * from AppResources.LayoutRes.activity_main and hands the root to bind, which finds each child by
 * id in order. It constructs the object only when all five are found, and otherwise throws with
 * the missing id's resource name.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import app.config3.AppResources;

import com.valvatec.social.view.CustomNavigationView;
import com.zebra.common.accost.AccostMenuLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final AccostMenuLayout accostMenu;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * Exposed as navigationView, although it is found by the main_nav id and passed in as mainNav.
   */
  @NonNull
  public final CustomNavigationView navigationView;

  @NonNull
  public final View mainSplitBottom;

  @NonNull
  public final Space mainTopSpace;

  /**
   * The mainNav parameter is stored into navigationView; the other parameters keep their field
   * names.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccostMenuLayout accostMenu, @NonNull FrameLayout mainContainer,
      @NonNull CustomNavigationView mainNav, @NonNull View mainSplitBottom,
      @NonNull Space mainTopSpace) {
    this.rootView_ = rootView;
    this.accostMenu = accostMenu;
    this.mainContainer = mainContainer;
    this.navigationView = mainNav;
    this.mainSplitBottom = mainSplitBottom;
    this.mainTopSpace = mainTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is decided by the flag below.
    View root = inflater.inflate(AppResources.LayoutRes.activity_main, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Leaving this block by break skips the constructor and falls through to the error below.
    missingId: {
      id = AppResources.IdRes.accostMenu;
      AccostMenuLayout accostMenu = ViewBindings.findChildViewById(rootView, id);
      if (accostMenu == null) {
        break missingId;
      }

      id = AppResources.IdRes.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Ids from here on are snake case, while the fields are camel case, so a layout rename must
      // be matched here.
      id = AppResources.IdRes.main_nav;
      CustomNavigationView mainNav = ViewBindings.findChildViewById(rootView, id);
      if (mainNav == null) {
        break missingId;
      }

      id = AppResources.IdRes.main_split_bottom;
      View mainSplitBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainSplitBottom == null) {
        break missingId;
      }

      id = AppResources.IdRes.main_top_space;
      Space mainTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (mainTopSpace == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, or a ClassCastException
      // follows.
      return new ActivityMainBinding((ConstraintLayout) rootView, accostMenu, mainContainer,
          mainNav, mainSplitBottom, mainTopSpace);
    }
    // id still holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
