/*
 * Binds a small layout whose root also serves as contentLayout, plus three image children found by
 * id. The new-task binding uses the same three ids, but each binding searches only its own
 * inflated tree. The first missing child ends binding with a NullPointerException that names its
 * id.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.account.AppResources;

public final class FragmentTaskGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView coinLeft;

  @NonNull
  public final ImageView coinRight;

  @NonNull
  public final ImageView icon;

  public FragmentTaskGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView coinLeft,
      @NonNull ImageView coinRight, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coinLeft = coinLeft;
    this.coinRight = coinRight;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens below, and only when asked.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_task_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskGuideBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The root is reused as contentLayout with no id lookup. A root of another type fails here
      // with ClassCastException before any child is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AppResources.IdRes.iv_new_task_complete_coin_left;
      ImageView coinLeft = ViewBindings.findChildViewById(rootView, id);
      if (coinLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_new_task_complete_coin_right;
      ImageView coinRight = ViewBindings.findChildViewById(rootView, id);
      if (coinRight == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_new_task_complete_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast a second time. rootView and contentLayout end up as the same object.
      return new FragmentTaskGuideBinding((ConstraintLayout) rootView, contentLayout, coinLeft,
          coinRight, icon);
    }
    // id holds the id of the lookup that returned null, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
