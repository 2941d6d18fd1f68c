/*
 * Gives typed, non-null fields for the fragment_custom_msg_setting layout: a ConstraintLayout
 * root, a NestedScrollView with its inner ConstraintLayout, a RecyclerView, three TextViews, a
 * Group and a plain View. Both inflate overloads call through to bind, which a caller can also use
 * on an existing root. bind searches the eight views in a fixed order and throws on the first one
 * absent. Its fields and lookups match FragmentCustomModelBinding except for the extra
 * customMsgIntro text.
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

import com.zebra.profile.ProfileResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCustomMsgSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View and read from id addMsgBtn, not from an id named after the field.
   */
  @NonNull
  public final View addMsgButton;

  /**
   * The Group controls the visibility of the views it references and draws nothing of its own.
   */
  @NonNull
  public final Group addMsgGroup;

  @NonNull
  public final TextView customMsgAddText;

  @NonNull
  public final TextView customMsgIntro;

  @NonNull
  public final RecyclerView customMsgRecycler;

  @NonNull
  public final TextView customMsgTips1;

  @NonNull
  public final ConstraintLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  public FragmentCustomMsgSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addMsgButton, @NonNull Group addMsgGroup, @NonNull TextView customMsgAddText,
      @NonNull TextView customMsgIntro, @NonNull RecyclerView customMsgRecycler,
      @NonNull TextView customMsgTips1, @NonNull ConstraintLayout scrollContent,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.addMsgButton = addMsgButton;
    this.addMsgGroup = addMsgGroup;
    this.customMsgAddText = customMsgAddText;
    this.customMsgIntro = customMsgIntro;
    this.customMsgRecycler = customMsgRecycler;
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
  public static FragmentCustomMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(ProfileResources.layout.fragment_custom_msg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomMsgSettingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = ProfileResources.id.addMsgBtn;
      View addMsgButton = ViewBindings.findChildViewById(rootView, id);
      if (addMsgButton == null) {
        break missingId;
      }

      id = ProfileResources.id.addMsgGroup;
      Group addMsgGroup = ViewBindings.findChildViewById(rootView, id);
      if (addMsgGroup == null) {
        break missingId;
      }

      // customMsgAddText comes from id customMsgAddTv; likewise, customMsgRecycler comes from
      // customMsgRv further down.
      id = ProfileResources.id.customMsgAddTv;
      TextView customMsgAddText = ViewBindings.findChildViewById(rootView, id);
      if (customMsgAddText == null) {
        break missingId;
      }

      // customMsgIntro is the one lookup this layout adds. If it is absent, the message names
      // customMsgIntro and the recycler and later views are not searched.
      id = ProfileResources.id.customMsgIntro;
      TextView customMsgIntro = ViewBindings.findChildViewById(rootView, id);
      if (customMsgIntro == null) {
        break missingId;
      }

      id = ProfileResources.id.customMsgRv;
      RecyclerView customMsgRecycler = ViewBindings.findChildViewById(rootView, id);
      if (customMsgRecycler == null) {
        break missingId;
      }

      id = ProfileResources.id.customMsgTips1;
      TextView customMsgTips1 = ViewBindings.findChildViewById(rootView, id);
      if (customMsgTips1 == null) {
        break missingId;
      }

      id = ProfileResources.id.scrollContent;
      ConstraintLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ProfileResources.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast needs the outer root, not the nested scrollContent, to be a ConstraintLayout.
      return new FragmentCustomMsgSettingBinding((ConstraintLayout) rootView, addMsgButton,
          addMsgGroup, customMsgAddText, customMsgIntro, customMsgRecycler, customMsgTips1,
          scrollContent, scrollView);
    }
    // The message carries the package:type/entry name, such as one ending in id/scrollView when
    // only the scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
