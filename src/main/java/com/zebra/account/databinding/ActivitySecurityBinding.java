/*
 * Binds the security-settings layout to typed references to fifteen child views plus its
 * ConstraintLayout root. Both inflate methods inflate the layout and then call bind, which can
 * also be called directly on an inflated root. bind finds each view by ID in a fixed order and
 * builds the binding only when all are present; otherwise it throws a NullPointerException naming
 * the first ID it failed to find. Two fields are named differently from their IDs and constructor
 * parameters, which matters when matching code to the layout.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.account.AppResources;

public final class ActivitySecurityBinding implements ViewBinding {
  /**
   * Root view; bind casts it to ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout deleteItem;

  @NonNull
  public final Group invitationGroup;

  /**
   * Filled from the ID invitationIdTv and the constructor parameter of that name, though the field
   * is called invitationIdText.
   */
  @NonNull
  public final TextView invitationIdText;

  /**
   * A ConstraintLayout Barrier, which positions itself from the views it references rather than
   * showing content.
   */
  @NonNull
  public final Barrier invitationItemBarrier;

  @NonNull
  public final View invitationItemBg;

  @NonNull
  public final Space invitationItemBottomSpace;

  @NonNull
  public final View invitationItemSplit;

  @NonNull
  public final Space invitationItemSplitSpace;

  @NonNull
  public final CheckedTextView invitationItemState;

  @NonNull
  public final TextView invitationItemTitle;

  @NonNull
  public final SimpleDraweeView invitationIv;

  @NonNull
  public final TextView invitationNickName;

  @NonNull
  public final TextView invitationTag;

  @NonNull
  public final LinearLayout teenagerModeItem;

  /**
   * Filled from the ID tv_teenager_open through the parameter tvTeenagerOpen, though the field is
   * called teenagerOpenText.
   */
  @NonNull
  public final TextView teenagerOpenText;

  /**
   * Arguments are positional and several share a type (TextView, View, Space), so swapping two of
   * them still compiles but stores views under the wrong fields.
   */
  public ActivitySecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deleteItem, @NonNull Group invitationGroup,
      @NonNull TextView invitationIdTv, @NonNull Barrier invitationItemBarrier,
      @NonNull View invitationItemBg, @NonNull Space invitationItemBottomSpace,
      @NonNull View invitationItemSplit, @NonNull Space invitationItemSplitSpace,
      @NonNull CheckedTextView invitationItemState, @NonNull TextView invitationItemTitle,
      @NonNull SimpleDraweeView invitationIv, @NonNull TextView invitationNickName,
      @NonNull TextView invitationTag, @NonNull LinearLayout teenagerModeItem,
      @NonNull TextView tvTeenagerOpen) {
    this.rootView = rootView;
    this.deleteItem = deleteItem;
    this.invitationGroup = invitationGroup;
    this.invitationIdText = invitationIdTv;
    this.invitationItemBarrier = invitationItemBarrier;
    this.invitationItemBg = invitationItemBg;
    this.invitationItemBottomSpace = invitationItemBottomSpace;
    this.invitationItemSplit = invitationItemSplit;
    this.invitationItemSplitSpace = invitationItemSplitSpace;
    this.invitationItemState = invitationItemState;
    this.invitationItemTitle = invitationItemTitle;
    this.invitationIv = invitationIv;
    this.invitationNickName = invitationNickName;
    this.invitationTag = invitationTag;
    this.teenagerModeItem = teenagerModeItem;
    this.teenagerOpenText = tvTeenagerOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same root passed to the constructor, attached to a parent only if inflate was asked to
    // attach it.
    return rootView;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from one and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined here so that the root is bound the same way in both cases; the
    // next step attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.activity_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw after this block, and id keeps the ID that failed.
    missingId: {
      // Order decides which ID is reported when several are missing. For example, with deleteItem
      // and invitationTag both absent, only deleteItem is named.
      id = AppResources.IdRes.deleteItem;
      LinearLayout deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      id = AppResources.IdRes.invitationGroup;
      Group invitationGroup = ViewBindings.findChildViewById(rootView, id);
      if (invitationGroup == null) {
        break missingId;
      }

      // Looked up under invitationIdTv; the view ends up in the field invitationIdText.
      id = AppResources.IdRes.invitationIdTv;
      TextView invitationIdTv = ViewBindings.findChildViewById(rootView, id);
      if (invitationIdTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.invitationItemBarrier;
      Barrier invitationItemBarrier = ViewBindings.findChildViewById(rootView, id);
      if (invitationItemBarrier == null) {
        break missingId;
      }

      id = AppResources.IdRes.invitationItemBg;
      View invitationItemBg = ViewBindings.findChildViewById(rootView, id);
      if (invitationItemBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.invitationItemBottomSpace;
      Space invitationItemBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (invitationItemBottomSpace == null) {
        break missingId;
      }

      id = AppResources.IdRes.invitationItemSplit;
      View invitationItemSplit = ViewBindings.findChildViewById(rootView, id);
      if (invitationItemSplit == null) {
        break missingId;
      }

      id = AppResources.IdRes.invitationItemSplitSpace;
      Space invitationItemSplitSpace = ViewBindings.findChildViewById(rootView, id);
      if (invitationItemSplitSpace == null) {
        break missingId;
      }

      id = AppResources.IdRes.invitationItemState;
      CheckedTextView invitationItemState = ViewBindings.findChildViewById(rootView, id);
      if (invitationItemState == null) {
        break missingId;
      }

      id = AppResources.IdRes.invitationItemTitle;
      TextView invitationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (invitationItemTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.invitationIv;
      SimpleDraweeView invitationIv = ViewBindings.findChildViewById(rootView, id);
      if (invitationIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.invitationNickName;
      TextView invitationNickName = ViewBindings.findChildViewById(rootView, id);
      if (invitationNickName == null) {
        break missingId;
      }

      id = AppResources.IdRes.invitationTag;
      TextView invitationTag = ViewBindings.findChildViewById(rootView, id);
      if (invitationTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.teenagerModeItem;
      LinearLayout teenagerModeItem = ViewBindings.findChildViewById(rootView, id);
      if (teenagerModeItem == null) {
        break missingId;
      }

      // Last lookup; the view it finds is stored as teenagerOpenText.
      id = AppResources.IdRes.tv_teenager_open;
      TextView tvTeenagerOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagerOpen == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups returned views; argument order must match the
      // constructor exactly.
      return new ActivitySecurityBinding((ConstraintLayout) rootView, deleteItem, invitationGroup,
          invitationIdTv, invitationItemBarrier, invitationItemBg, invitationItemBottomSpace,
          invitationItemSplit, invitationItemSplitSpace, invitationItemState, invitationItemTitle,
          invitationIv, invitationNickName, invitationTag, teenagerModeItem, tvTeenagerOpen);
    }
    // Turns the numeric ID into its full resource name for the message; an ID without a name
    // throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
