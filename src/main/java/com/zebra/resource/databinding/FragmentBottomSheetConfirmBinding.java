/*
 * Binds a bottom-sheet layout made of a root ConstraintLayout, a cancel text and a RecyclerView of
 * options. inflate creates the view tree and hands it to bind, which returns a binding only if
 * both children are found by id and otherwise throws, naming the missing one.
 */
package com.zebra.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.archive.Resource;
import com.zebra.resource.AppR.AppIds;

public final class FragmentBottomSheetConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView optionRecyclerView;

  public FragmentBottomSheetConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull RecyclerView optionRecyclerView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.optionRecyclerView = optionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentBottomSheetConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so the parent only shapes its layout params;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(Resource.Layout.fragment_bottom_sheet_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // The cancel text is checked before the option list, so when both are absent the error names
    // bottomSheetCancel.
    missingId: {
      id = AppIds.bottomSheetCancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = AppIds.bottomSheetOptionRv;
      RecyclerView optionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentBottomSheetConfirmBinding((ConstraintLayout) rootView, cancelButton,
          optionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
