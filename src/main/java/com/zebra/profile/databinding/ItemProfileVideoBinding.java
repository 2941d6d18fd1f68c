/*
 * Gives typed access to the views of the item_profile_video layout: a ConstraintLayout root, a
 * play ImageView, a SimpleDraweeView and a plain View. Both inflate overloads create the layout
 * and pass its root to bind. bind looks up each child by id in a fixed order and builds the
 * binding only if all three are found. Otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.profile.R;

public final class ItemProfileVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SimpleDraweeView profileIndicatorIv;

  @NonNull
  public final View profileIndicatorPoint;

  public ItemProfileVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull SimpleDraweeView profileIndicatorIv, @NonNull View profileIndicatorPoint) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.profileIndicatorIv = profileIndicatorIv;
    this.profileIndicatorPoint = profileIndicatorPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, addView does it below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_profile_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so the code after the block can report exactly which view is absent.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.profileIndicatorIv;
      SimpleDraweeView profileIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (profileIndicatorIv == null) {
        break missingId;
      }

      id = R.id.profileIndicatorPoint;
      View profileIndicatorPoint = ViewBindings.findChildViewById(rootView, id);
      if (profileIndicatorPoint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemProfileVideoBinding((ConstraintLayout) rootView, ivPlay, profileIndicatorIv,
          profileIndicatorPoint);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
