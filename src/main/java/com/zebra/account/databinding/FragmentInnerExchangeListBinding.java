/*
 * Binds a layout whose whole tree is a single RecyclerView. inflate builds it from the layout
 * resource and bind wraps the root, so there are no child lookups and no missing-view error.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zebra.account.AppResources;

public final class FragmentInnerExchangeListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public FragmentInnerExchangeListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInnerExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInnerExchangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.fragment_inner_exchange_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInnerExchangeListBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is on the root itself. A non-null root that is not
    // a RecyclerView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentInnerExchangeListBinding((RecyclerView) rootView);
  }
}
