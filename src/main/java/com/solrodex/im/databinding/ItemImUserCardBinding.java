/*
 * Binds a ConstraintLayout root to six children: a Barrier, a RecyclerView, a Fresco
 * SimpleDraweeView, a TextView, a Space and a Flow. inflate produces the root and delegates to
 * bind. bind finds the children by id in order and either returns the complete binding or throws,
 * naming the first absent id.
 */
package com.solrodex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.solrodex.im.AppResources;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImUserCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier and Flow are ConstraintLayout helper views. A Barrier positions itself from the views
   * it references, and a Flow arranges its referenced views. Both must still be present in the
   * tree for bind to succeed.
   */
  @NonNull
  public final Barrier userCardBarrier;

  @NonNull
  public final RecyclerView userCardPicRv;

  @NonNull
  public final SimpleDraweeView userCardPortrait;

  @NonNull
  public final TextView userCardSignature;

  @NonNull
  public final Space userCardSpace;

  @NonNull
  public final Flow userCardTagFlow;

  /**
   * Stores the six children and the root without checks. Only bind ensures they are all non-null.
   */
  public ItemImUserCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier userCardBarrier, @NonNull RecyclerView userCardPicRv,
      @NonNull SimpleDraweeView userCardPortrait, @NonNull TextView userCardSignature,
      @NonNull Space userCardSpace, @NonNull Flow userCardTagFlow) {
    this.rootView = rootView;
    this.userCardBarrier = userCardBarrier;
    this.userCardPicRv = userCardPicRv;
    this.userCardPortrait = userCardPortrait;
    this.userCardSignature = userCardSignature;
    this.userCardSpace = userCardSpace;
    this.userCardTagFlow = userCardTagFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets the item root. Attaching, if requested, follows
    // below.
    View root = inflater.inflate(AppResources.Layout2.item_im_user_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImUserCardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = AppResources.Id.userCardBarrier;
      // If the barrier is missing, nothing else is looked up and the error names userCardBarrier.
      Barrier userCardBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (userCardBarrier == null) {
        break missingId;
      }

      id = AppResources.Id.userCardPicRv;
      RecyclerView userCardPicRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (userCardPicRv == null) {
        break missingId;
      }

      id = AppResources.Id.userCardPortrait;
      SimpleDraweeView userCardPortrait =
          (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (userCardPortrait == null) {
        break missingId;
      }

      id = AppResources.Id.userCardSignature;
      TextView userCardSignature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userCardSignature == null) {
        break missingId;
      }

      id = AppResources.Id.userCardSpace;
      // This is androidx.legacy Space. The cast fails with ClassCastException if the layout holds
      // a different Space class.
      Space userCardSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (userCardSpace == null) {
        break missingId;
      }

      id = AppResources.Id.userCardTagFlow;
      Flow userCardTagFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (userCardTagFlow == null) {
        break missingId;
      }

      // The root is cast only after all six children were found.
      return new ItemImUserCardBinding((ConstraintLayout) rootView, userCardBarrier, userCardPicRv,
          userCardPortrait, userCardSignature, userCardSpace, userCardTagFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
