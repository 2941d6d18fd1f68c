/*
 * Binds the profile gallery layout, whose two required children are a ViewPager2 and a TextView
 * under a ConstraintLayout root. inflate inflates and may attach the layout, then calls bind. bind
 * looks up profileGallery first, then tv_index, and throws naming the first missing id. When both
 * are found it returns the binding.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zebra.profile.R;

public final class ActivityProfileGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 profileGallery;

  @NonNull
  public final TextView tvIndex;

  public ActivityProfileGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 profileGallery, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.profileGallery = profileGallery;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the view that was not found;
    // profileGallery is checked before tv_index, so if both are absent only profileGallery is
    // reported.
    missingId: {
      id = R.id.profileGallery;
      ViewPager2 profileGallery = ViewBindings.findChildViewById(rootView, id);
      if (profileGallery == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown even though both children were found.
      return new ActivityProfileGalleryBinding((ConstraintLayout) rootView, profileGallery,
          tvIndex);
    }
    // The message carries the package-qualified resource name of the missing id rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
