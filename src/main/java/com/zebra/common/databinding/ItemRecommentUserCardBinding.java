/*
 * Holds typed references to the views of a user card layout. These are a Fresco drawee for the
 * head image, a SleTextButton, six TextViews, a plain View and the ConstraintLayout root, which is
 * exposed a second time as clRootContainer. Both inflate overloads create the layout and pass its
 * root to bind. bind finds the nine children in a fixed order and throws on the first one that is
 * absent.
 */
package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.freddy.silhouette.widget.button.SleTextButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archive.Resource;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecommentUserCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is not a separate child: bind stores the same object as rootView here, so both fields
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout clRootContainer;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final SleTextButton tvAction;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderSplit;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationSplit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewOnline;

  public ItemRecommentUserCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootContainer, @NonNull SimpleDraweeView ivHead,
      @NonNull SleTextButton tvAction, @NonNull TextView tvAge, @NonNull TextView tvGender,
      @NonNull TextView tvGenderSplit, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationSplit, @NonNull TextView tvName, @NonNull View viewOnline) {
    this.rootView = rootView;
    this.clRootContainer = clRootContainer;
    this.ivHead = ivHead;
    this.tvAction = tvAction;
    this.tvAge = tvAge;
    this.tvGender = tvGender;
    this.tvGenderSplit = tvGenderSplit;
    this.tvLocation = tvLocation;
    this.tvLocationSplit = tvLocationSplit;
    this.tvName = tvName;
    this.viewOnline = viewOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommentUserCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the lookups below, this cast happens before any search. A root of the wrong type
      // therefore fails with ClassCastException before any missing child can be reported.
      ConstraintLayout clRootContainer = (ConstraintLayout) rootView;
      // Each step records its id first, so a break leaves id pointing at the missing view. With
      // iv_head and tv_action found but tv_age absent, the message names tv_age.
      id = Resource.Id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = Resource.Id.tv_action;
      SleTextButton tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = Resource.Id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = Resource.Id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = Resource.Id.tv_gender_split;
      TextView tvGenderSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderSplit == null) {
        break missingId;
      }

      id = Resource.Id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = Resource.Id.tv_location_split;
      TextView tvLocationSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSplit == null) {
        break missingId;
      }

      id = Resource.Id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = Resource.Id.view_online;
      // viewOnline is kept as a plain View, so the lookup accepts a view of any type under this
      // id.
      View viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      return new ItemRecommentUserCardBinding((ConstraintLayout) rootView, clRootContainer, ivHead,
          tvAction, tvAge, tvGender, tvGenderSplit, tvLocation, tvLocationSplit, tvName,
          viewOnline);
    }
    // getResourceName turns the recorded numeric id back into its resource name for the message.
    // The NullPointerException ends bind without building a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRecommentUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommentUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the card's own root. When attachToParent is
    // true, that root is added to parent here and parent must be non-null.
    View root = inflater.inflate(Resource.Layout2.item_recomment_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
