/*
 * Binds the activity_exchange_record_list layout to two children, a TextView and a LinearLayout
 * found by the ids empty_tv and empty_view. inflate creates the tree and passes its root to bind.
 * bind returns a binding only when both lookups succeed; otherwise it throws, naming the first id
 * that is absent. The binding holds references only and changes no visibility or text.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.account.AppResources;

/**
 * Only emptyTv and emptyView get fields; bind looks up no other views of this layout.
 */
public final class ActivityExchangeRecordListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout emptyView;

  public ActivityExchangeRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTv, @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivityExchangeRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.activity_exchange_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeRecordListBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The ids use underscores while the fields use camel case, so renaming an id in the layout
      // means updating this line and not the field.
      id = AppResources.IdRes.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Root cast comes last, so a root that is not a ConstraintLayout throws ClassCastException
      // even when both ids are found.
      return new ActivityExchangeRecordListBinding((ConstraintLayout) rootView, emptyTv, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
