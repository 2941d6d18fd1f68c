/*
 * Binds a ConstraintLayout root to the six views inside it: three RadioButtons, a TextView, a
 * Group and a Space. Callers get typed fields instead of doing id lookups. inflate builds the view
 * tree and delegates to bind. bind resolves the six views in field order and either returns a
 * fully populated binding or throws, naming the first id it could not find.
 */
package com.solrodex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;

import com.solrodex.im.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImFilterBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton filterAll;

  /**
   * Typed as TextView here, while FragmentImHomeBinding casts the same id to ImageView. Each
   * binding casts to the class its own layout uses, so one id can map to different view classes.
   */
  @NonNull
  public final TextView filterClean;

  @NonNull
  public final RadioButton filterFollowed;

  @NonNull
  public final RadioButton filterFriend;

  @NonNull
  public final Group filterGroup;

  /**
   * This is androidx.legacy Space, not android.widget.Space. The cast in bind fails if the layout
   * uses the other class.
   */
  @NonNull
  public final Space filterSpace;

  public ImFilterBarBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton filterAll,
      @NonNull TextView filterClean, @NonNull RadioButton filterFollowed,
      @NonNull RadioButton filterFriend, @NonNull Group filterGroup, @NonNull Space filterSpace) {
    this.rootView = rootView;
    this.filterAll = filterAll;
    this.filterClean = filterClean;
    this.filterFollowed = filterFollowed;
    this.filterFriend = filterFriend;
    this.filterGroup = filterGroup;
    this.filterSpace = filterSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so bind receives this layout's root and not the parent.
    View root = inflater.inflate(AppResources.Layout2.im_filter_bar, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFilterBarBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = AppResources.Id.filterAll;
      // A view of another class under this id raises ClassCastException. A view that is absent
      // goes to the missing-id path instead.
      RadioButton filterAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = AppResources.Id.filterClean;
      TextView filterClean = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterClean == null) {
        break missingId;
      }

      id = AppResources.Id.filterFollowed;
      RadioButton filterFollowed = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (filterFollowed == null) {
        break missingId;
      }

      id = AppResources.Id.filterFriend;
      RadioButton filterFriend = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (filterFriend == null) {
        break missingId;
      }

      id = AppResources.Id.filterGroup;
      Group filterGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = AppResources.Id.filterSpace;
      Space filterSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (filterSpace == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ImFilterBarBinding((ConstraintLayout) rootView, filterAll, filterClean,
          filterFollowed, filterFriend, filterGroup, filterSpace);
    }
    // The message names the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
