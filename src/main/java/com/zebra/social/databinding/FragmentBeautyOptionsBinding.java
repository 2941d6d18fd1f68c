/*
 * Binds the fragment_beauty_options layout, a ConstraintLayout root holding one RecyclerView, so
 * the list is reachable through a field. inflate builds the tree, optionally adds it to a parent,
 * and passes it to bind, which finds the RecyclerView or throws a NullPointerException naming its
 * ID.
 */
package com.zebra.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.hear.R;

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
    // Inflating with attachToRoot false returns the layout root for bind; the parent, when given,
    // only supplies LayoutParams, and the adding happens on the next line when asked for.
    View root = inflater.inflate(R.layout.fragment_beauty_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeautyOptionsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // With a single lookup, any break here means beautyOptionsRv was not found below the root.
    missingId: {
      id = R.id.beautyOptionsRv;
      RecyclerView beautyOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (beautyOptionsRv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentBeautyOptionsBinding((ConstraintLayout) rootView, beautyOptionsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
