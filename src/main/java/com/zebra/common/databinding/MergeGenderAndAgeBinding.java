/*
 * Wraps the views of the gender-and-age layout, another merge layout that is inflated directly
 * into a given parent. inflateInto adds the layout's children to the parent and then binds against
 * that parent. bind looks up the split text, gender icon, age text and gender text one after
 * another and fails on the first one that is absent, so a returned binding always holds all four
 * views.
 */
package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class MergeGenderAndAgeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView genderAgeSplit;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvGender;

  public MergeGenderAndAgeBinding(@NonNull View rootView, @NonNull TextView genderAgeSplit,
      @NonNull ImageView ivGender, @NonNull TextView tvAge, @NonNull TextView tvGender) {
    this.rootView = rootView;
    this.genderAgeSplit = genderAgeSplit;
    this.ivGender = ivGender;
    this.tvAge = tvAge;
    this.tvGender = tvGender;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeGenderAndAgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The genderAgeSplit field is filled from the id itemGenderAgeSplit. Lookups run in this
      // order, so if several views are absent the message names whichever comes first here.
      id = R.id.itemGenderAgeSplit;
      TextView genderAgeSplit = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeSplit == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      return new MergeGenderAndAgeBinding(rootView, genderAgeSplit, ivGender, tvAge, tvGender);
    }
    // getResourceName turns the saved id into its full resource name for the message. If the id is
    // not in the resources at all, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MergeGenderAndAgeBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The merged children become direct children of parent, so bind on the next line must search
    // parent rather than a separate root.
    inflater.inflate(R.layout.merge_gender_and_age, parent);
    return bind(parent);
  }
}
