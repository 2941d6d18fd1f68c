/*
 * Holds typed, final references to the views of the item_custom_model layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up the eleven child ids in a fixed order and either builds the binding from them or
 * throws, naming the first id it could not find.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.profile.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCustomModelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgAudio;

  /**
   * This is a ConstraintLayout Group, so changing its visibility also changes that of every view
   * it references in the same layout.
   */
  @NonNull
  public final Group groupAudio;

  @NonNull
  public final ImageView ivAudioAnim;

  @NonNull
  public final ImageView ivAudioStatus;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final TextView tvAudioStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final View viewLine;

  /**
   * Stores the given views without checking them; bind is the path that verifies each view exists
   * before calling this constructor.
   */
  public ItemCustomModelBinding(@NonNull ConstraintLayout rootView, @NonNull View bgAudio,
      @NonNull Group groupAudio, @NonNull ImageView ivAudioAnim, @NonNull ImageView ivAudioStatus,
      @NonNull ImageView ivEdit, @NonNull SimpleDraweeView ivImage,
      @NonNull TextView tvAudioStatus, @NonNull TextView tvContent, @NonNull TextView tvLabel,
      @NonNull TextView tvProcess, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bgAudio = bgAudio;
    this.groupAudio = groupAudio;
    this.ivAudioAnim = ivAudioAnim;
    this.ivAudioStatus = ivAudioStatus;
    this.ivEdit = ivEdit;
    this.ivImage = ivImage;
    this.tvAudioStatus = tvAudioStatus;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvProcess = tvProcess;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here. Passing false makes inflate return the
    // layout's own root rather than parent, which is what bind needs. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_custom_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomModelBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out to the throw below and skips the constructor,
    // so reaching the return means all eleven views were found.
    missingId: {
      id = R.id.bg_audio;
      // The result is assigned to the declared type, so a view of another class under this id
      // fails with a ClassCastException rather than giving null.
      View bgAudio = ViewBindings.findChildViewById(rootView, id);
      if (bgAudio == null) {
        break missingId;
      }

      id = R.id.group_audio;
      Group groupAudio = ViewBindings.findChildViewById(rootView, id);
      if (groupAudio == null) {
        break missingId;
      }

      id = R.id.iv_audio_anim;
      ImageView ivAudioAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAnim == null) {
        break missingId;
      }

      id = R.id.iv_audio_status;
      ImageView ivAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioStatus == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_audio_status;
      TextView tvAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioStatus == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise, after all lookups have passed.
      return new ItemCustomModelBinding((ConstraintLayout) rootView, bgAudio, groupAudio,
          ivAudioAnim, ivAudioStatus, ivEdit, ivImage, tvAudioStatus, tvContent, tvLabel, tvProcess,
          viewLine);
    }
    // id still holds the last id tried. For example, if bg_audio is found but group_audio is not,
    // the message ends with the full resource name of group_audio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
