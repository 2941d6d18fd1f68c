/*
 * Binds the item_profile_tag layout, whose root is itself a SleTextButton, so no child lookups are
 * done. bind only rejects null and casts the root.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.zebra.profile.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemProfileTagBinding implements ViewBinding {
  @NonNull
  public final SleTextButton rootView;

  public ItemProfileTagBinding(@NonNull SleTextButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SleTextButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the SleTextButton root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileTagBinding bind(@NonNull View rootView) {
    // Because there are no children to look up, this null check is the only validation, and it
    // throws before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a SleTextButton.
    return new ItemProfileTagBinding((SleTextButton) rootView);
  }
}
