/*
 * Binds item_heart_user_2: a ConstraintLayout root with a TextView under heartNickName, a
 * RadioButton under heartRb and a SimpleDraweeView under heartUserIv. inflate creates the tree and
 * bind resolves the three views. bind either returns a binding holding them or throws a
 * NullPointerException naming the first absent id.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config3.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHeartUser2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView heartNickName;

  @NonNull
  public final RadioButton heartRb;

  @NonNull
  public final SimpleDraweeView heartUserIv;

  public ItemHeartUser2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView heartNickName, @NonNull RadioButton heartRb,
      @NonNull SimpleDraweeView heartUserIv) {
    this.rootView = rootView;
    this.heartNickName = heartNickName;
    this.heartRb = heartRb;
    this.heartUserIv = heartUserIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartUser2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartUser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so parent only contributes layout params. The addView below does
    // the real attaching and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.item_heart_user_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartUser2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The lookups go heartNickName, then heartRb, then heartUserIv. If heartRb and heartUserIv are
    // both missing, control leaves the block at heartRb and that id is the one reported.
    missingId: {
      id = AppResources.IdRes.heartNickName;
      TextView heartNickName = ViewBindings.findChildViewById(rootView, id);
      if (heartNickName == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartRb;
      RadioButton heartRb = ViewBindings.findChildViewById(rootView, id);
      if (heartRb == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartUserIv;
      SimpleDraweeView heartUserIv = ViewBindings.findChildViewById(rootView, id);
      if (heartUserIv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      return new ItemHeartUser2Binding((ConstraintLayout) rootView, heartNickName, heartRb,
          heartUserIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
