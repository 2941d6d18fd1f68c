/*
 * Binds the gender icon and age text of merge_gender_and_age. inflate attaches the layout to a
 * parent and binds that parent, and bind looks up the icon first, then the age text. The first
 * view not found produces a NullPointerException with its resource name.
 */
package com.zebra.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.archive.Resource;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MergeGenderAndAgeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final ImageView genderIcon;

  /**
   * The parameters follow lookup order, icon first, which reverses the field declarations; because
   * the types differ, swapping them would not compile.
   */
  public MergeGenderAndAgeBinding(@NonNull View rootView, @NonNull ImageView genderIcon,
      @NonNull TextView ageText) {
    this.rootView = rootView;
    this.genderIcon = genderIcon;
    this.ageText = ageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeGenderAndAgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are added to it and bind searches beneath it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(Resource.Layout.merge_gender_and_age, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeGenderAndAgeBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds that view's id.
    int id;
    id = Resource.AppIds.ivGender;
    missingId: {
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = Resource.AppIds.tvAge;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      return new MergeGenderAndAgeBinding(rootView, genderIcon, ageText);
    }
    // If tvAge is the view missing, ivGender was found, so id holds tvAge and the message names
    // it.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
