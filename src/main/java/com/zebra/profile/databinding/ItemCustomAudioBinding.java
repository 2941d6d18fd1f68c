/*
 * Binds the six required children of the item_custom_audio layout (two image views, the ll_action
 * row and three text views) to final fields on one object whose root is a ConstraintLayout. Both
 * inflate overloads inflate the layout and pass the root to bind, which resolves every child
 * before the constructor runs. As a result, an instance never exists with a field unset.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zebra.profile.ProfileResources.IdResources;
import com.zebra.profile.ProfileResources.LayoutResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCustomAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvSeconds;

  public ItemCustomAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llAction, @NonNull TextView tvContent,
      @NonNull TextView tvReview, @NonNull TextView tvSeconds) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.llAction = llAction;
    this.tvContent = tvContent;
    this.tvReview = tvReview;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params. This suits
    // code that adds the view to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the item's own root and not parent. The
    // optional addView below then does the attaching, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutResources.item_custom_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomAudioBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of this block with its id.
    int id;
    // Example: if both ll_action and tv_seconds are absent from the layout, the break happens with
    // id set to ll_action. The reported name is therefore ll_action, and tv_seconds is never
    // checked.
    missingId: {
      id = IdResources.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = IdResources.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = IdResources.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = IdResources.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdResources.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = IdResources.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemCustomAudioBinding((ConstraintLayout) rootView, ivDelete, ivPlay, llAction,
          tvContent, tvReview, tvSeconds);
    }
    // Reached only through a break, so id is the id of the missing view and never the last one in
    // the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
