/*
 * Holds typed references to a ConstraintLayout root and twelve views inside it, so the code that
 * uses it can reach those views without repeated id lookups. Both inflate overloads funnel into
 * bind. bind looks up every view in a fixed order and either builds the binding with all of them
 * or throws, naming the first absent id. The instance keeps no other state: every field is final
 * and set once in the constructor.
 */
package com.solrodex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import com.solrodex.im.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each bound view is a public final field. None is null once bind returns, because bind builds the
 * object only after every lookup succeeds.
 */
public final class FragmentImHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterClean;

  @NonNull
  public final MagicIndicator imIndicator;

  /**
   * Typed as plain View, so bind stores it without a cast and accepts any view class under this
   * id. viewTopBg works the same way.
   */
  @NonNull
  public final View imPushPermissionAlertBg;

  @NonNull
  public final TextView imPushPermissionAlertBtn;

  @NonNull
  public final ImageView imPushPermissionAlertClose;

  @NonNull
  public final ImageView imPushPermissionAlertIv;

  @NonNull
  public final TextView imPushPermissionAlertTv;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view. Changing its visibility changes
   * the visibility of the views it references.
   */
  @NonNull
  public final Group imPushPermissionGroup;

  @NonNull
  public final ViewPager imVp;

  @NonNull
  public final ImageView ivSortModeSwitch;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final View viewTopBg;

  /**
   * Stores the references as given, without checking them. The non-null guarantee comes from bind,
   * not from this constructor, so a direct caller must pass real views.
   */
  public FragmentImHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView filterClean,
      @NonNull MagicIndicator imIndicator, @NonNull View imPushPermissionAlertBg,
      @NonNull TextView imPushPermissionAlertBtn, @NonNull ImageView imPushPermissionAlertClose,
      @NonNull ImageView imPushPermissionAlertIv, @NonNull TextView imPushPermissionAlertTv,
      @NonNull Group imPushPermissionGroup, @NonNull ViewPager imVp,
      @NonNull ImageView ivSortModeSwitch, @NonNull LinearLayout llAction,
      @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.filterClean = filterClean;
    this.imIndicator = imIndicator;
    this.imPushPermissionAlertBg = imPushPermissionAlertBg;
    this.imPushPermissionAlertBtn = imPushPermissionAlertBtn;
    this.imPushPermissionAlertClose = imPushPermissionAlertClose;
    this.imPushPermissionAlertIv = imPushPermissionAlertIv;
    this.imPushPermissionAlertTv = imPushPermissionAlertTv;
    this.imPushPermissionGroup = imPushPermissionGroup;
    this.imVp = imVp;
    this.ivSortModeSwitch = ivSortModeSwitch;
    this.llAction = llAction;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachment is requested it happens through addView
    // below, so bind always gets the inflated root itself.
    View root = inflater.inflate(AppResources.Layout2.fragment_im_home, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImHomeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, which decides which id ends up in the error when several views
      // are missing.
      id = AppResources.Id.filterClean;
      ImageView filterClean = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterClean == null) {
        break missingId;
      }

      id = AppResources.Id.imIndicator;
      MagicIndicator imIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (imIndicator == null) {
        break missingId;
      }

      id = AppResources.Id.imPushPermissionAlertBg;
      // No cast here because the field type is View.
      View imPushPermissionAlertBg = ViewBindings.findChildViewById(rootView, id);
      if (imPushPermissionAlertBg == null) {
        break missingId;
      }

      id = AppResources.Id.imPushPermissionAlertBtn;
      TextView imPushPermissionAlertBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imPushPermissionAlertBtn == null) {
        break missingId;
      }

      id = AppResources.Id.imPushPermissionAlertClose;
      ImageView imPushPermissionAlertClose =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imPushPermissionAlertClose == null) {
        break missingId;
      }

      id = AppResources.Id.imPushPermissionAlertIv;
      ImageView imPushPermissionAlertIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imPushPermissionAlertIv == null) {
        break missingId;
      }

      id = AppResources.Id.imPushPermissionAlertTv;
      TextView imPushPermissionAlertTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imPushPermissionAlertTv == null) {
        break missingId;
      }

      id = AppResources.Id.imPushPermissionGroup;
      Group imPushPermissionGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (imPushPermissionGroup == null) {
        break missingId;
      }

      id = AppResources.Id.imVp;
      ViewPager imVp = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (imVp == null) {
        break missingId;
      }

      id = AppResources.Id.iv_sort_mode_switch;
      ImageView ivSortModeSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSortModeSwitch == null) {
        break missingId;
      }

      id = AppResources.Id.ll_action;
      LinearLayout llAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = AppResources.Id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // therefore passes all the lookups and then fails here with ClassCastException.
      return new FragmentImHomeBinding((ConstraintLayout) rootView, filterClean, imIndicator,
          imPushPermissionAlertBg, imPushPermissionAlertBtn, imPushPermissionAlertClose,
          imPushPermissionAlertIv, imPushPermissionAlertTv, imPushPermissionGroup, imVp,
          ivSortModeSwitch, llAction, viewTopBg);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
