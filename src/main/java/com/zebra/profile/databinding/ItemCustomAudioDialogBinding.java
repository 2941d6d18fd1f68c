/*
 * Binds the item_custom_audio_dialog layout: a ConstraintLayout root with the iv_delete image, the
 * ll_action row and the tv_content text. The inflate overloads create the view tree, and bind
 * fills the three fields by id lookup, failing fast with the missing view's resource name. Fields
 * are final and set only through the constructor.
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

public final class ItemCustomAudioDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvContent;

  public ItemCustomAudioDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llAction, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llAction = llAction;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomAudioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller owns where the root ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomAudioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the return value the item root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LayoutResources.item_custom_audio_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomAudioDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of this block with its id.
    int id;
    // Example: with iv_delete present but ll_action absent, id ends as ll_action, and tv_content
    // is never looked up.
    missingId: {
      id = IdResources.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      return new ItemCustomAudioDialogBinding((ConstraintLayout) rootView, ivDelete, llAction,
          tvContent);
    }
    // getResourceName gives the full resource name for the id that failed, which the message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
