/*
 * Binds the custom greeting settings layout: it inflates the layout, looks up eight required child
 * views by id and keeps them in final fields next to the ConstraintLayout root. Both inflate
 * overloads end in bind. If a view is missing, bind throws a NullPointerException naming the first
 * id it could not find, so an incomplete layout fails as soon as the screen is created rather than
 * on later use.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zebra.profile.ProfileResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCustomMsgSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View addMsgBtn;

  /**
   * A ConstraintLayout Group; the activity sets its visibility to show or hide the add controls as
   * one unit.
   */
  @NonNull
  public final Group addMsgGroup;

  @NonNull
  public final TextView customMsgAddTv;

  @NonNull
  public final TextView customMsgIntro;

  @NonNull
  public final RecyclerView customMsgRv;

  @NonNull
  public final TextView customMsgTips1;

  /**
   * The activity closes the keyboard when this container is tapped.
   */
  @NonNull
  public final ConstraintLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  public ActivityCustomMsgSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addMsgBtn, @NonNull Group addMsgGroup, @NonNull TextView customMsgAddTv,
      @NonNull TextView customMsgIntro, @NonNull RecyclerView customMsgRv,
      @NonNull TextView customMsgTips1, @NonNull ConstraintLayout scrollContent,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.addMsgBtn = addMsgBtn;
    this.addMsgGroup = addMsgGroup;
    this.customMsgAddTv = customMsgAddTv;
    this.customMsgIntro = customMsgIntro;
    this.customMsgRv = customMsgRv;
    this.customMsgTips1 = customMsgTips1;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so the parent only
    // supplies layout params; it is added afterwards by addView. A true flag therefore needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(ProfileResources.ProfileLayouts.activity_custom_msg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomMsgSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view when the block is left.
    int id;
    // Each failed lookup breaks out of the labelled block, which skips the return and reaches the
    // throw below.
    missingId: {
      id = ProfileResources.ProfileIds.addMsgBtn;
      View addMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (addMsgBtn == null) {
        break missingId;
      }

      id = ProfileResources.ProfileIds.addMsgGroup;
      Group addMsgGroup = ViewBindings.findChildViewById(rootView, id);
      if (addMsgGroup == null) {
        break missingId;
      }

      id = ProfileResources.ProfileIds.customMsgAddTv;
      TextView customMsgAddTv = ViewBindings.findChildViewById(rootView, id);
      if (customMsgAddTv == null) {
        break missingId;
      }

      id = ProfileResources.ProfileIds.customMsgIntro;
      TextView customMsgIntro = ViewBindings.findChildViewById(rootView, id);
      if (customMsgIntro == null) {
        break missingId;
      }

      id = ProfileResources.ProfileIds.customMsgRv;
      RecyclerView customMsgRv = ViewBindings.findChildViewById(rootView, id);
      if (customMsgRv == null) {
        break missingId;
      }

      id = ProfileResources.ProfileIds.customMsgTips1;
      TextView customMsgTips1 = ViewBindings.findChildViewById(rootView, id);
      if (customMsgTips1 == null) {
        break missingId;
      }

      id = ProfileResources.ProfileIds.scrollContent;
      ConstraintLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ProfileResources.ProfileIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCustomMsgSettingBinding((ConstraintLayout) rootView, addMsgBtn,
          addMsgGroup, customMsgAddTv, customMsgIntro, customMsgRv, customMsgTips1, scrollContent,
          scrollView);
    }
    // getResourceName turns the int id into its package:type/name form, so the error names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
