/*
 * Wraps the dialog_heart layout, whose root is a NestedScrollView, and exposes nineteen of its
 * child views as final fields so callers reach them without doing their own lookups. Either
 * inflate overload builds the view tree with the given LayoutInflater, optionally adds it to a
 * parent, and passes the root to bind. bind resolves each child ID in a fixed order and calls the
 * constructor only after all are found, so a binding it returns never holds a null view. A missing
 * ID ends bind with a NullPointerException naming that ID, and a view of the wrong class ends it
 * with a ClassCastException.
 */
package com.zebra.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.hear.R;

public final class DialogHeartBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot returns it with its concrete NestedScrollView type, and
   * it is the view to show or attach.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final Space headSpace;

  @NonNull
  public final Space heartBottomSpace;

  @NonNull
  public final TextView heartBtn;

  @NonNull
  public final TextView heartChangeBtn;

  @NonNull
  public final ImageView heartCloseBtn;

  /**
   * heartEmpty and heartQuickMsgGroup are ConstraintLayout Group helpers: changing a Group's
   * visibility changes that of every view it references, without those views being its children.
   */
  @NonNull
  public final Group heartEmpty;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final TextView heartLeftTips;

  @NonNull
  public final Group heartQuickMsgGroup;

  @NonNull
  public final RecyclerView heartQuickMsgRv;

  @NonNull
  public final ImageView heartShadow;

  @NonNull
  public final TextView heartTips;

  @NonNull
  public final Space heartUserBottomSpace;

  @NonNull
  public final RecyclerView heartUserRv;

  /**
   * Both window background views are typed as plain View, so only View methods apply to them
   * without a further cast.
   */
  @NonNull
  public final View heartWindowBg1;

  @NonNull
  public final View heartWindowBg2;

  @NonNull
  public final ImageView heartWindowBg2Arrow;

  public DialogHeartBinding(@NonNull NestedScrollView rootView, @NonNull ImageView emptyIv,
      @NonNull TextView emptyTv, @NonNull Space headSpace, @NonNull Space heartBottomSpace,
      @NonNull TextView heartBtn, @NonNull TextView heartChangeBtn,
      @NonNull ImageView heartCloseBtn, @NonNull Group heartEmpty, @NonNull ImageView heartIcon,
      @NonNull TextView heartLeftTips, @NonNull Group heartQuickMsgGroup,
      @NonNull RecyclerView heartQuickMsgRv, @NonNull ImageView heartShadow,
      @NonNull TextView heartTips, @NonNull Space heartUserBottomSpace,
      @NonNull RecyclerView heartUserRv, @NonNull View heartWindowBg1, @NonNull View heartWindowBg2,
      @NonNull ImageView heartWindowBg2Arrow) {
    this.rootView = rootView;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
    this.headSpace = headSpace;
    this.heartBottomSpace = heartBottomSpace;
    this.heartBtn = heartBtn;
    this.heartChangeBtn = heartChangeBtn;
    this.heartCloseBtn = heartCloseBtn;
    this.heartEmpty = heartEmpty;
    this.heartIcon = heartIcon;
    this.heartLeftTips = heartLeftTips;
    this.heartQuickMsgGroup = heartQuickMsgGroup;
    this.heartQuickMsgRv = heartQuickMsgRv;
    this.heartShadow = heartShadow;
    this.heartTips = heartTips;
    this.heartUserBottomSpace = heartUserBottomSpace;
    this.heartUserRv = heartUserRv;
    this.heartWindowBg1 = heartWindowBg1;
    this.heartWindowBg2 = heartWindowBg2;
    this.heartWindowBg2Arrow = heartWindowBg2Arrow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive LayoutParams from, so the root's
    // layout_ attributes are dropped; use the three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs, rather than the
    // parent; a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_heart, parent, false);
    // Attaching happens here instead of in the inflater; attachToParent true with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeartBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the single throw below, so reaching
    // the return means all nineteen IDs were found. Lookups run in field order, so if emptyTv and
    // heartTips are both missing, only emptyTv is reported.
    missingId: {
      id = R.id.emptyIv;
      // findChildViewById searches below rootView and returns null when nothing matches; its
      // generic result is cast to ImageView on assignment, so a view with this ID but another
      // class throws ClassCastException rather than yielding null.
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.headSpace;
      Space headSpace = ViewBindings.findChildViewById(rootView, id);
      if (headSpace == null) {
        break missingId;
      }

      id = R.id.heartBottomSpace;
      Space heartBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (heartBottomSpace == null) {
        break missingId;
      }

      id = R.id.heartBtn;
      TextView heartBtn = ViewBindings.findChildViewById(rootView, id);
      if (heartBtn == null) {
        break missingId;
      }

      id = R.id.heartChangeBtn;
      TextView heartChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (heartChangeBtn == null) {
        break missingId;
      }

      id = R.id.heartCloseBtn;
      ImageView heartCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (heartCloseBtn == null) {
        break missingId;
      }

      id = R.id.heartEmpty;
      Group heartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (heartEmpty == null) {
        break missingId;
      }

      id = R.id.heartIcon;
      ImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartIcon == null) {
        break missingId;
      }

      id = R.id.heartLeftTips;
      TextView heartLeftTips = ViewBindings.findChildViewById(rootView, id);
      if (heartLeftTips == null) {
        break missingId;
      }

      id = R.id.heartQuickMsgGroup;
      Group heartQuickMsgGroup = ViewBindings.findChildViewById(rootView, id);
      if (heartQuickMsgGroup == null) {
        break missingId;
      }

      id = R.id.heartQuickMsgRv;
      RecyclerView heartQuickMsgRv = ViewBindings.findChildViewById(rootView, id);
      if (heartQuickMsgRv == null) {
        break missingId;
      }

      id = R.id.heartShadow;
      ImageView heartShadow = ViewBindings.findChildViewById(rootView, id);
      if (heartShadow == null) {
        break missingId;
      }

      id = R.id.heartTips;
      TextView heartTips = ViewBindings.findChildViewById(rootView, id);
      if (heartTips == null) {
        break missingId;
      }

      id = R.id.heartUserBottomSpace;
      Space heartUserBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (heartUserBottomSpace == null) {
        break missingId;
      }

      id = R.id.heartUserRv;
      RecyclerView heartUserRv = ViewBindings.findChildViewById(rootView, id);
      if (heartUserRv == null) {
        break missingId;
      }

      id = R.id.heartWindowBg1;
      View heartWindowBg1 = ViewBindings.findChildViewById(rootView, id);
      if (heartWindowBg1 == null) {
        break missingId;
      }

      id = R.id.heartWindowBg2;
      View heartWindowBg2 = ViewBindings.findChildViewById(rootView, id);
      if (heartWindowBg2 == null) {
        break missingId;
      }

      id = R.id.heartWindowBg2Arrow;
      ImageView heartWindowBg2Arrow = ViewBindings.findChildViewById(rootView, id);
      if (heartWindowBg2Arrow == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other type throws ClassCastException here even
      // though every child was found.
      return new DialogHeartBinding((NestedScrollView) rootView, emptyIv, emptyTv, headSpace,
          heartBottomSpace, heartBtn, heartChangeBtn, heartCloseBtn, heartEmpty, heartIcon,
          heartLeftTips, heartQuickMsgGroup, heartQuickMsgRv, heartShadow, heartTips,
          heartUserBottomSpace, heartUserRv, heartWindowBg1, heartWindowBg2, heartWindowBg2Arrow);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing heartTips
    // gives a message ending in :id/heartTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
