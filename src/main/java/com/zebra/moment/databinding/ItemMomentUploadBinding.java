/*
 * Holds typed references to the four child views of the item_moment_upload layout and its
 * ConstraintLayout root. The inflate overloads inflate that layout and pass its root to bind. bind
 * looks up iv_del, uploadCover, uploadIv and uploadState in that order and either returns the
 * binding or throws, naming the first ID not found.
 */
package com.zebra.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.moment.MomentResources.MomentId;
import app.moment.MomentResources.MomentLayout;

public final class ItemMomentUploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final View uploadCover;

  @NonNull
  public final SimpleDraweeView uploadIv;

  @NonNull
  public final TextView uploadState;

  public ItemMomentUploadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDel,
      @NonNull View uploadCover, @NonNull SimpleDraweeView uploadIv, @NonNull TextView uploadState) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.uploadCover = uploadCover;
    this.uploadIv = uploadIv;
    this.uploadState = uploadState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the item root; parent only supplies
    // LayoutParams. When attachToParent is true, parent must not be null, because addView is then
    // called on it.
    View root = inflater.inflate(MomentLayout.item_moment_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Exits by returning the binding or by breaking on the first null lookup; id is left holding
    // that lookup's ID for the message below.
    missingId: {
      id = MomentId.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = MomentId.uploadCover;
      View uploadCover = ViewBindings.findChildViewById(rootView, id);
      if (uploadCover == null) {
        break missingId;
      }

      id = MomentId.uploadIv;
      SimpleDraweeView uploadIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadIv == null) {
        break missingId;
      }

      id = MomentId.uploadState;
      TextView uploadState = ViewBindings.findChildViewById(rootView, id);
      if (uploadState == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ItemMomentUploadBinding((ConstraintLayout) rootView, ivDel, uploadCover, uploadIv,
          uploadState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
