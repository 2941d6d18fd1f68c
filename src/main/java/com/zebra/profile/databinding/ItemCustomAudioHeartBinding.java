/*
 * Binds the item_custom_audio_heart layout's image and text children to the final fields ivIcon
 * and tvContent under a ConstraintLayout root. The inflate overloads inflate and hand the root to
 * bind, which requires both ids and throws with the missing one's resource name otherwise.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zebra.profile.ProfileResources.IdResources;
import com.zebra.profile.ProfileResources.LayoutResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCustomAudioHeartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  public ItemCustomAudioHeartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomAudioHeartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomAudioHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, so the inflater's return value is the root itself.
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(LayoutResources.item_custom_audio_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomAudioHeartBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of this block with its id.
    int id;
    // Example: if iv is missing, the break happens with id set to iv before tv_content is checked.
    missingId: {
      // The image field ivIcon is filled from the id iv, so the field name and the id differ. A
      // rename of either has to be reflected on this line.
      id = IdResources.iv;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = IdResources.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ItemCustomAudioHeartBinding((ConstraintLayout) rootView, ivIcon, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
