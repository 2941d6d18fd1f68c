/*
 * Exposes the views of the fragment_custom_img_heart layout as final, non-null fields under a
 * ConstraintLayout root. Both inflate overloads finish in bind, which can also be called on a root
 * that is already inflated. bind looks up two CheckBoxes, a RecyclerView, a TextView and a nested
 * ConstraintLayout in a fixed order and throws on the first absent one.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.profile.ProfileResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCustomImgHeartBinding implements ViewBinding {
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

  public FragmentCustomImgHeartBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbNo,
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
  public static FragmentCustomImgHeartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout params and unattached; the caller
    // adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomImgHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The explicit addView below does it, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(ProfileResources.layout.fragment_custom_img_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomImgHeartBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Because id is set before each search, it names the failing view on a break. If only tv_add
      // were absent, cb_no, cb_random and rv would be found first and the message would name
      // tv_add.
      id = ProfileResources.id.cb_no;
      CheckBox cbNo = ViewBindings.findChildViewById(rootView, id);
      if (cbNo == null) {
        break missingId;
      }

      id = ProfileResources.id.cb_random;
      CheckBox cbRandom = ViewBindings.findChildViewById(rootView, id);
      if (cbRandom == null) {
        break missingId;
      }

      // The rv field is bound from id rv, so renaming that id in the layout breaks this
      // lookup.
      id = ProfileResources.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = ProfileResources.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = ProfileResources.id.view_line;
      ConstraintLayout viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed.
      return new FragmentCustomImgHeartBinding((ConstraintLayout) rootView, cbNo, cbRandom,
          rv, tvAdd, viewLine);
    }
    // The message uses the full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
