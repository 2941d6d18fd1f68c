/*
 * Binds the fragment_custom_model layout to typed final fields: a ConstraintLayout root with a
 * NestedScrollView, its inner ConstraintLayout, a RecyclerView, two TextViews, a Group and a plain
 * View. Both inflate overloads end in bind, which searches the seven views in a fixed order and
 * throws naming the first one absent. Several field names differ from their ids, so the lookups,
 * not the field names, show which id feeds which field.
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

public final class FragmentCustomModelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View and found under id addMsgBtn.
   */
  @NonNull
  public final View addMsgButton;

  /**
   * A ConstraintLayout Group draws nothing itself; it sets visibility for the views it references
   * in the layout.
   */
  @NonNull
  public final Group addMsgGroup;

  @NonNull
  public final TextView customMsgAddText;

  @NonNull
  public final RecyclerView customMsgRecycler;

  @NonNull
  public final TextView customMsgTips1;

  @NonNull
  public final ConstraintLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollView;

  public FragmentCustomModelBinding(@NonNull ConstraintLayout rootView, @NonNull View addMsgButton,
      @NonNull Group addMsgGroup, @NonNull TextView customMsgAddText,
      @NonNull RecyclerView customMsgRecycler, @NonNull TextView customMsgTips1,
      @NonNull ConstraintLayout scrollContent, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.addMsgButton = addMsgButton;
    this.addMsgGroup = addMsgGroup;
    this.customMsgAddText = customMsgAddText;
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
  public static FragmentCustomModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params. addView below does the attaching, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(ProfileResources.layout.fragment_custom_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomModelBinding bind(@NonNull View rootView) {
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

      // customMsgAddText is read from id customMsgAddTv, and customMsgRecycler, below, from id
      // customMsgRv.
      id = ProfileResources.id.customMsgAddTv;
      TextView customMsgAddText = ViewBindings.findChildViewById(rootView, id);
      if (customMsgAddText == null) {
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

      // The scroll views are checked last, so a missing earlier view is reported even when these
      // are missing too.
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

      // The cast requires the layout root itself to be a ConstraintLayout, separate from the
      // nested scrollContent.
      return new FragmentCustomModelBinding((ConstraintLayout) rootView, addMsgButton, addMsgGroup,
          customMsgAddText, customMsgRecycler, customMsgTips1, scrollContent, scrollView);
    }
    // getResourceName gives the package:type/entry form; for example, a missing customMsgTips1
    // produces a message ending in id/customMsgTips1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
