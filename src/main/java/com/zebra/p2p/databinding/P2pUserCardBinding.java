/*
 * Holds typed references to the views of the p2p_user_card layout, so callers skip repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * fourteen required children by id and casts the root to ConstraintLayout. It then hands all of
 * them to the constructor, which stores each in a final field, so one binding matches the view
 * tree it was bound to. If any required child is missing, bind throws instead of returning a
 * partly filled binding.
 */
package com.zebra.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import p2p.R;

public final class P2pUserCardBinding implements ViewBinding {
  /**
   * The root view of the layout. bind fills it by casting the view it was given, so it is the same
   * object that was passed to bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView userCardAge;

  @NonNull
  public final View userCardBg;

  @NonNull
  public final TextView userCardConstellation;

  @NonNull
  public final TextView userCardFollow;

  @NonNull
  public final TextView userCardHeight;

  @NonNull
  public final View userCardLine1;

  @NonNull
  public final View userCardLine2;

  @NonNull
  public final ImageView userCardMore;

  /**
   * The binding attaches no adapter or layout manager to this RecyclerView; whoever uses the card
   * has to supply both before it shows pictures.
   */
  @NonNull
  public final RecyclerView userCardPicRv;

  /**
   * This is a Fresco SimpleDraweeView, so inflating this layout relies on Fresco having been
   * initialized first.
   */
  @NonNull
  public final SimpleDraweeView userCardPortrait;

  @NonNull
  public final TextView userCardSignature;

  @NonNull
  public final ImageView userCardSignatureIv;

  @NonNull
  public final Space userCardSpace;

  @NonNull
  public final TextView userName;

  public P2pUserCardBinding(@NonNull ConstraintLayout root, @NonNull TextView userCardAge,
      @NonNull View userCardBg, @NonNull TextView userCardConstellation,
      @NonNull TextView userCardFollow, @NonNull TextView userCardHeight,
      @NonNull View userCardLine1, @NonNull View userCardLine2, @NonNull ImageView userCardMore,
      @NonNull RecyclerView userCardPicRv, @NonNull SimpleDraweeView userCardPortrait,
      @NonNull TextView userCardSignature, @NonNull ImageView userCardSignatureIv,
      @NonNull Space userCardSpace, @NonNull TextView userName) {
    this.root = root;
    this.userCardAge = userCardAge;
    this.userCardBg = userCardBg;
    this.userCardConstellation = userCardConstellation;
    this.userCardFollow = userCardFollow;
    this.userCardHeight = userCardHeight;
    this.userCardLine1 = userCardLine1;
    this.userCardLine2 = userCardLine2;
    this.userCardMore = userCardMore;
    this.userCardPicRv = userCardPicRv;
    this.userCardPortrait = userCardPortrait;
    this.userCardSignature = userCardSignature;
    this.userCardSignatureIv = userCardSignatureIv;
    this.userCardSpace = userCardSpace;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container, and the
   * view is left unattached.
   */
  @NonNull
  public static P2pUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent still supplies layout params while this call returns the
    // card's own root rather than parent. The add is done separately below.
    View root = inflater.inflate(R.layout.p2p_user_card, parent, false);
    // If attachToParent is true, parent must be non-null, since addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pUserCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, with id still
    // naming the view that was not found. Reaching the return means all fourteen children were
    // present.
    missingId: {
      id = R.id.userCardAge;
      // Lookups run in this fixed order, so when several views are missing, only the first one
      // checked (here userCardAge) is reported.
      TextView userCardAge = ViewBindings.findChildViewById(rootView, id);
      if (userCardAge == null) {
        break missingId;
      }

      id = R.id.userCardBg;
      View userCardBg = ViewBindings.findChildViewById(rootView, id);
      if (userCardBg == null) {
        break missingId;
      }

      id = R.id.userCardConstellation;
      TextView userCardConstellation = ViewBindings.findChildViewById(rootView, id);
      if (userCardConstellation == null) {
        break missingId;
      }

      id = R.id.userCardFollow;
      TextView userCardFollow = ViewBindings.findChildViewById(rootView, id);
      if (userCardFollow == null) {
        break missingId;
      }

      id = R.id.userCardHeight;
      TextView userCardHeight = ViewBindings.findChildViewById(rootView, id);
      if (userCardHeight == null) {
        break missingId;
      }

      id = R.id.userCardLine1;
      View userCardLine1 = ViewBindings.findChildViewById(rootView, id);
      if (userCardLine1 == null) {
        break missingId;
      }

      id = R.id.userCardLine2;
      View userCardLine2 = ViewBindings.findChildViewById(rootView, id);
      if (userCardLine2 == null) {
        break missingId;
      }

      id = R.id.userCardMore;
      ImageView userCardMore = ViewBindings.findChildViewById(rootView, id);
      if (userCardMore == null) {
        break missingId;
      }

      id = R.id.userCardPicRv;
      RecyclerView userCardPicRv = ViewBindings.findChildViewById(rootView, id);
      if (userCardPicRv == null) {
        break missingId;
      }

      id = R.id.userCardPortrait;
      SimpleDraweeView userCardPortrait = ViewBindings.findChildViewById(rootView, id);
      if (userCardPortrait == null) {
        break missingId;
      }

      id = R.id.userCardSignature;
      TextView userCardSignature = ViewBindings.findChildViewById(rootView, id);
      if (userCardSignature == null) {
        break missingId;
      }

      id = R.id.userCardSignatureIv;
      ImageView userCardSignatureIv = ViewBindings.findChildViewById(rootView, id);
      if (userCardSignatureIv == null) {
        break missingId;
      }

      id = R.id.userCardSpace;
      Space userCardSpace = ViewBindings.findChildViewById(rootView, id);
      if (userCardSpace == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. It runs only
      // after every child lookup has succeeded.
      return new P2pUserCardBinding((ConstraintLayout) rootView, userCardAge, userCardBg,
          userCardConstellation, userCardFollow, userCardHeight, userCardLine1, userCardLine2,
          userCardMore, userCardPicRv, userCardPortrait, userCardSignature, userCardSignatureIv,
          userCardSpace, userName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the layout view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
