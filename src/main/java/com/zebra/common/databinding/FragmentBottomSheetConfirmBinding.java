/*
 * Gives typed access to the bottom-sheet confirm layout: a cancel TextView and a RecyclerView of
 * options inside a ConstraintLayout root. inflate() builds the layout and hands its root to
 * bind(). bind() resolves both children by id, or throws naming the first id it cannot find.
 * getRoot() returns the root for the hosting fragment to use as its view.
 */
package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archive.Resource;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBottomSheetConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetCancel;

  @NonNull
  public final RecyclerView bottomSheetOptionRv;

  public FragmentBottomSheetConfirmBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TextView bottomSheetCancel, @NonNull RecyclerView bottomSheetOptionRv) {
    this.rootView = rootView;
    this.bottomSheetCancel = bottomSheetCancel;
    this.bottomSheetOptionRv = bottomSheetOptionRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root even when a parent is given, because attachToRoot is false;
    // attaching is done separately below.
    View root = inflater.inflate(Resource.Layout2.fragment_bottom_sheet_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetConfirmBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The cancel view is looked up first. If both views are missing, the error names
    // bottomSheetCancel.
    missingId: {
      id = Resource.Id.bottomSheetCancel;
      TextView bottomSheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCancel == null) {
        break missingId;
      }

      id = Resource.Id.bottomSheetOptionRv;
      RecyclerView bottomSheetOptionRv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOptionRv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new FragmentBottomSheetConfirmBinding((ConstraintLayout) rootView, bottomSheetCancel,
          bottomSheetOptionRv);
    }
    // The id that was last set is the one whose lookup failed, and it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
