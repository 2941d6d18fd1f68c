/*
 * Gives typed access to the bottom-sheet option item layout: one TextView inside a
 * ConstraintLayout root. inflate() builds the view tree and passes its root to bind(). bind()
 * finds the TextView by id, or throws naming bottomSheetItem if it is absent. getRoot() returns
 * the ConstraintLayout for the caller to show.
 */
package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archive.Resource;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBottomSheetConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetItem;

  public ItemBottomSheetConfirmBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView bottomSheetItem) {
    this.rootView = rootView;
    this.bottomSheetItem = bottomSheetItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's XML layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind() gets the item root rather than the parent; a given parent
    // still provides layout params.
    View root = inflater.inflate(Resource.Layout2.item_bottom_sheet_confirm, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetConfirmBinding bind(@NonNull View rootView) {
    // id keeps the looked-up view id so a missing view can be reported by name.
    int id;
    // Only one view is looked up, so any failure is reported as bottomSheetItem.
    missingId: {
      id = Resource.Id.bottomSheetItem;
      TextView bottomSheetItem = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemBottomSheetConfirmBinding((ConstraintLayout) rootView, bottomSheetItem);
    }
    // The failed int id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
