/*
 * Inflates or wraps the fragment_beauty_options layout and holds a typed reference to its one
 * required RecyclerView, so callers avoid repeated findViewById calls. Both inflate overloads end
 * in bind, which looks the child up by id and builds the binding, or throws a NullPointerException
 * naming the id it could not find. The root of that layout must be a ConstraintLayout.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config3.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBeautyOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView beautyOptionsRv;

  public FragmentBeautyOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView beautyOptionsRv) {
    this.rootView = rootView;
    this.beautyOptionsRv = beautyOptionsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeautyOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeautyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false, so the inflater can build layout params
    // from parent without adding the view. The view is added below only on request, which means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_beauty_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeautyOptionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = AppResources.IdRes.beautyOptionsRv;
      RecyclerView beautyOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (beautyOptionsRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentBeautyOptionsBinding((ConstraintLayout) rootView, beautyOptionsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
