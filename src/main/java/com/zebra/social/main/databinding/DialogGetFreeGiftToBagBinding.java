/*
 * Binds the dialog_get_free_gift_to_bag layout, whose ConstraintLayout root also serves as
 * container, to its single RecyclerView child rv. inflate hands the tree to bind. bind casts the
 * root first, then requires rv and throws with its resource name if rv is absent.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import res.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGetFreeGiftToBagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind passes the one cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rv;

  public DialogGetFreeGiftToBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.container = container;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetFreeGiftToBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetFreeGiftToBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent, since attachToRoot is false.
    View root = inflater.inflate(R.layout.dialog_get_free_gift_to_bag, parent, false);
    // The manual attach happens before bind, so a bind failure leaves the view added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetFreeGiftToBagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when rv exists, and the missing-id path is never reached.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rv;
      // rv is searched only beneath the root.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new DialogGetFreeGiftToBagBinding((ConstraintLayout) rootView, container, rv);
    }
    // Converts the rv id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
