/*
 * Wraps the confirm_bottom_sheet layout: a ConstraintLayout root holding three TextViews and one
 * plain View, each found by id in bind and kept in a final field. Both inflate overloads create
 * the tree and delegate to bind, so every path that builds a binding runs the same checks.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zebra.profile.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfirmBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetCancel;

  @NonNull
  public final TextView dialogBlock;

  @NonNull
  public final TextView dialogReport;

  /**
   * Typed as plain View, so bind accepts any view type under R.id.dialogSplit and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View dialogSplit;

  /**
   * Assigns the four children and the root without validating them; bind is the path that ensures
   * none is null.
   */
  public ConfirmBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetCancel, @NonNull TextView dialogBlock,
      @NonNull TextView dialogReport, @NonNull View dialogSplit) {
    this.rootView = rootView;
    this.bottomSheetCancel = bottomSheetCancel;
    this.dialogBlock = dialogBlock;
    this.dialogReport = dialogReport;
    this.dialogSplit = dialogSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the sheet's own root; when
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.confirm_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The order is cancel, block, report, split, and the first child that is absent decides
      // which id the exception reports.
      id = R.id.bottomSheetCancel;
      TextView bottomSheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCancel == null) {
        break missingId;
      }

      id = R.id.dialogBlock;
      TextView dialogBlock = ViewBindings.findChildViewById(rootView, id);
      if (dialogBlock == null) {
        break missingId;
      }

      id = R.id.dialogReport;
      TextView dialogReport = ViewBindings.findChildViewById(rootView, id);
      if (dialogReport == null) {
        break missingId;
      }

      id = R.id.dialogSplit;
      View dialogSplit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSplit == null) {
        break missingId;
      }

      // This succeeds only when the view given to bind is a ConstraintLayout.
      return new ConfirmBottomSheetBinding((ConstraintLayout) rootView, bottomSheetCancel,
          dialogBlock, dialogReport, dialogSplit);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view
    // by name, not by an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
