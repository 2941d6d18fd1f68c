/*
 * Binds an edit-menu layout: a root ConstraintLayout, cancel and complete texts, a title and a
 * WheelContainer. inflate builds the tree and passes it to bind, which collects all four children
 * by id in a fixed order. It returns the binding only when every one is present and otherwise
 * throws with the first missing id.
 */
package com.zebra.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeza.widget.wheel_menu.WheelContainer;
import app.archive.Resource;
import com.zebra.resource.AppR.AppIds;

public final class FragmentEditMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final WheelContainer wheelContainer;

  public FragmentEditMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView completeButton,
      @NonNull TextView titleView, @NonNull WheelContainer wheelContainer) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.completeButton = completeButton;
    this.titleView = titleView;
    this.wheelContainer = wheelContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment, so the root gets no parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentEditMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so attachToParent true with a null parent is not
    // allowed.
    View root = inflater.inflate(Resource.Layout.fragment_edit_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // The order is cancel, complete, title, then wheel. A layout missing only the wheel passes the
    // first three checks and reports wheelContainer.
    missingId: {
      id = AppIds.cancelEdit;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = AppIds.completeEdit;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = AppIds.editTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = AppIds.wheelContainer;
      WheelContainer wheelContainer = ViewBindings.findChildViewById(rootView, id);
      if (wheelContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentEditMenuBinding((ConstraintLayout) rootView, cancelButton, completeButton,
          titleView, wheelContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
