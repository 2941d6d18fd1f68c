package com.zebra.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import c.o0_2;

import com.zebra.resource.AppR;

import i3.c_2;
import i3.d_2;

/**
 * Binding for merge_gender_and_age, holding ivGender as genderIcon and tvAge as ageText.
 */
public final class MergeGenderAndAgeBinding implements c_2 {
  @o0_2
  public final View rootView;

  @o0_2
  public final TextView ageText;

  @o0_2
  public final ImageView genderIcon;

  /**
   * Parameters run genderIcon then ageText, the reverse of the field order. Match this order, not
   * the fields, when calling.
   */
  public MergeGenderAndAgeBinding(@o0_2 View rootView, @o0_2 ImageView genderIcon,
      @o0_2 TextView ageText) {
    this.rootView = rootView;
    this.genderIcon = genderIcon;
    this.ageText = ageText;
  }

  @Override
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public static MergeGenderAndAgeBinding inflate(@o0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(AppR.Layout.merge_gender_and_age, parent);
    return bind(parent);
  }

  @o0_2
  public static MergeGenderAndAgeBinding bind(@o0_2 View rootView) {
    // On the first missing child view, id holds that view's id.
    int id;
    // ivGender is checked first, so when both views are missing the message names ivGender.
    id = AppR.AppIds.ivGender;
    missingId: {
      ImageView genderIcon = d_2.a(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = AppR.AppIds.tvAge;
      TextView ageText = d_2.a(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      return new MergeGenderAndAgeBinding(rootView, genderIcon, ageText);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
