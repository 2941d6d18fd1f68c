/*
 * Gives typed access to the views of the replace_gallery_confirm layout: a ConstraintLayout root
 * holding three TextViews (cancel, delete and replace) and a divider View. inflate creates the
 * layout and hands the root to bind. bind finds the four children by id in declaration order and
 * constructs the binding only when every lookup succeeds. The first missing view ends the search
 * and produces a NullPointerException carrying that view's resource name.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.profile.R;

public final class ReplaceGalleryConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetCancel;

  @NonNull
  public final TextView deletePic;

  @NonNull
  public final View dialogSplit;

  @NonNull
  public final TextView replacePic;

  public ReplaceGalleryConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetCancel, @NonNull TextView deletePic,
      @NonNull View dialogSplit, @NonNull TextView replacePic) {
    this.rootView = rootView;
    this.bottomSheetCancel = bottomSheetCancel;
    this.deletePic = deletePic;
    this.dialogSplit = dialogSplit;
    this.replacePic = replacePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplaceGalleryConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplaceGalleryConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.replace_gallery_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplaceGalleryConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out with id set to the view that was not found, which the message
    // after the block relies on.
    missingId: {
      id = R.id.bottomSheetCancel;
      TextView bottomSheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCancel == null) {
        break missingId;
      }

      id = R.id.deletePic;
      TextView deletePic = ViewBindings.findChildViewById(rootView, id);
      if (deletePic == null) {
        break missingId;
      }

      id = R.id.dialogSplit;
      View dialogSplit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSplit == null) {
        break missingId;
      }

      id = R.id.replacePic;
      TextView replacePic = ViewBindings.findChildViewById(rootView, id);
      if (replacePic == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ReplaceGalleryConfirmBinding((ConstraintLayout) rootView, bottomSheetCancel,
          deletePic, dialogSplit, replacePic);
    }
    // Only reached after a break; getResourceName converts the id to its package:type/entry form
    // so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
