/*
 * Binds the confirm-dialog layout: three barriers, a close image, cancel and confirm texts, a
 * custom-view frame, a message and a title. It looks them up by the same AppIds ids that
 * ZbConfirmDialog finds by hand. inflate creates the tree and passes it to bind, which returns a
 * binding only when all nine children exist and otherwise throws, naming the first absent id.
 */
package com.zebra.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.archive.Resource;
import com.zebra.resource.AppR.AppIds;

public final class DialogForConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three barriers hold no content but are still required, so a layout without any one of them
   * makes bind throw.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Barrier btnTopBarrier;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final Barrier contentBarrier;

  /**
   * The frame that receives a caller-supplied view.
   */
  @NonNull
  public final FrameLayout customView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  public DialogForConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull Barrier btnTopBarrier, @NonNull TextView cancelButton,
      @NonNull ImageView closeButton, @NonNull TextView confirmButton,
      @NonNull Barrier contentBarrier, @NonNull FrameLayout customView,
      @NonNull TextView messageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.btnTopBarrier = btnTopBarrier;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.contentBarrier = contentBarrier;
    this.customView = customView;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), which gives a detached root with no parent-derived
   * layout params.
   */
  @NonNull
  public static DialogForConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does it only when asked, and the parent must
    // then not be null.
    View root = inflater.inflate(Resource.Layout.dialog_for_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Lookups run in constructor-parameter order. A layout lacking both dialogCancel and
    // dialogTitle reports dialogCancel, because it is checked third and the title last.
    missingId: {
      id = AppIds.dialogBottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = AppIds.dialogBtnTopBarrier;
      Barrier btnTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (btnTopBarrier == null) {
        break missingId;
      }

      id = AppIds.dialogCancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = AppIds.dialogCloseBtn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = AppIds.dialogConfirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = AppIds.dialogContentBarrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = AppIds.dialogCustomView;
      FrameLayout customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = AppIds.dialogMessage;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = AppIds.dialogTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new DialogForConfirmBinding((ConstraintLayout) rootView, bottomBarrier, btnTopBarrier,
          cancelButton, closeButton, confirmButton, contentBarrier, customView, messageView,
          titleView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
