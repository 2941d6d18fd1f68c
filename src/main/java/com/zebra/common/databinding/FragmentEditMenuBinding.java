/*
 * Gives typed access to the edit-menu fragment layout: cancel, complete and title TextViews and a
 * WheelContainer inside a ConstraintLayout root. inflate() builds the view tree and passes its
 * root to bind(). bind() finds the four children by id in a fixed order, then builds the binding.
 * If any child is missing, bind() throws naming the first one not found. getRoot() gives the root
 * for the fragment to return as its view.
 */
package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixdeza.widget.wheel_menu.WheelContainer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archive.Resource;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEditMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelEdit;

  @NonNull
  public final TextView completeEdit;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final WheelContainer wheelContainer;

  public FragmentEditMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelEdit,
                                  @NonNull TextView completeEdit, @NonNull TextView editTitle,
                                  @NonNull WheelContainer wheelContainer) {
    this.rootView = rootView;
    this.cancelEdit = cancelEdit;
    this.completeEdit = completeEdit;
    this.editTitle = editTitle;
    this.wheelContainer = wheelContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind() always gets the layout's own root; a given parent only
    // supplies layout params.
    View root = inflater.inflate(Resource.Layout2.fragment_edit_menu, parent, false);
    // Setting attachToParent to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditMenuBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A missing child breaks out of this block, skipping construction and reaching the throw with
    // id still holding the failed lookup.
    missingId: {
      id = Resource.Id.cancelEdit;
      TextView cancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (cancelEdit == null) {
        break missingId;
      }

      id = Resource.Id.completeEdit;
      TextView completeEdit = ViewBindings.findChildViewById(rootView, id);
      if (completeEdit == null) {
        break missingId;
      }

      id = Resource.Id.editTitle;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      // The lookup result is cast to WheelContainer, so a view with this id of another class
      // throws ClassCastException.
      id = Resource.Id.wheelContainer;
      WheelContainer wheelContainer = ViewBindings.findChildViewById(rootView, id);
      if (wheelContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type fails here rather than with
      // the missing-view message.
      return new FragmentEditMenuBinding((ConstraintLayout) rootView, cancelEdit, completeEdit,
          editTitle, wheelContainer);
    }
    // Turns the failed int id into its resource name, so a missing editTitle, for example, is
    // reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
