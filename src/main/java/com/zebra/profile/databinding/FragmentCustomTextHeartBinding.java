/*
 * Binds the children of the fragment_custom_text_heart layout to typed final fields, so callers
 * reach the two check boxes, the list, the add label and viewLine without their own lookups. Both
 * inflate overloads end in bind. bind looks up each required child by id in a fixed order, throws
 * at the first one that is absent, and otherwise builds the object around the root cast to
 * ConstraintLayout. All fields are set once in the constructor and never change afterwards.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.profile.ProfileResources.IdResources;
import com.zebra.profile.ProfileResources.LayoutResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCustomTextHeartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbNo;

  @NonNull
  public final CheckBox cbRandom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final ConstraintLayout viewLine;

  public FragmentCustomTextHeartBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbNo,
      @NonNull CheckBox cbRandom, @NonNull RecyclerView rv, @NonNull TextView tvAdd,
      @NonNull ConstraintLayout viewLine) {
    this.rootView = rootView;
    this.cbNo = cbNo;
    this.cbRandom = cbRandom;
    this.rv = rv;
    this.tvAdd = tvAdd;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomTextHeartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root element's layout attributes are not applied and the
    // root stays detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomTextHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, even when attachToParent is true. That way parent only
    // supplies layout params, and inflate returns the new root rather than parent. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(LayoutResources.fragment_custom_text_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomTextHeartBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of this block with its id.
    int id;
    // id holds the last id tried. For example, if cb_no is found but cb_random is not, the block
    // is left with id set to cb_random, the rv, tv_add and view_line lookups never run, and the
    // message names cb_random only.
    missingId: {
      id = IdResources.cb_no;
      CheckBox cbNo = ViewBindings.findChildViewById(rootView, id);
      if (cbNo == null) {
        break missingId;
      }

      id = IdResources.cb_random;
      CheckBox cbRandom = ViewBindings.findChildViewById(rootView, id);
      if (cbRandom == null) {
        break missingId;
      }

      // The rv field is bound from the rv id. Renaming either one means changing this
      // line.
      id = IdResources.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = IdResources.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = IdResources.view_line;
      ConstraintLayout viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new FragmentCustomTextHeartBinding((ConstraintLayout) rootView, cbNo, cbRandom,
          rv, tvAdd, viewLine);
    }
    // getResourceName turns the int id back into its full package:type/entry name, so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
