/*
 * Binds a layout whose root is itself an SleTextButton and has no child views to look up, so the
 * binding holds only that root.
 */
package com.solrodex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrodex.im.AppResources;
import com.freddy.silhouette.widget.button.SleTextButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemProfileTag14Binding implements ViewBinding {
  @NonNull
  public final SleTextButton rootView;

  public ItemProfileTag14Binding(@NonNull SleTextButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SleTextButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileTag14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileTag14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.item_profile_tag_14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileTag14Binding bind(@NonNull View rootView) {
    // There is no child lookup that would fail first, so the root is checked explicitly. A null
    // root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the inflated root is not an SleTextButton.
    return new ItemProfileTag14Binding((SleTextButton) rootView);
  }
}
