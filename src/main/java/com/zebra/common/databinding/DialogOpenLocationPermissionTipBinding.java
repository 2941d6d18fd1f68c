/*
 * Gives typed access to the views of the location-permission tip layout. inflate() builds the view
 * tree from the layout resource and passes its root to bind(). bind() looks up eight child views
 * by id and stores them, together with the root, in final fields, so callers use fields instead of
 * repeated lookups. getRoot() returns the ConstraintLayout to show in a dialog or container. An
 * instance returned by bind() has every field set; otherwise bind() throws.
 */
package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.freddy.silhouette.widget.button.SleTextButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archive.Resource;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogOpenLocationPermissionTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final SleTextButton tvOpen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewWave120;

  @NonNull
  public final View viewWave90;

  public DialogOpenLocationPermissionTipBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ImageView ivClose, @NonNull SimpleDraweeView ivHead, @NonNull ImageView ivMap,
                                                 @NonNull TextView tvDesc, @NonNull SleTextButton tvOpen, @NonNull TextView tvTitle,
                                                 @NonNull View viewWave120, @NonNull View viewWave90) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivMap = ivMap;
    this.tvDesc = tvDesc;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
    this.viewWave120 = viewWave120;
    this.viewWave90 = viewWave90;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenLocationPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no container to resolve against, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenLocationPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, yet returns
    // the layout's own root rather than the parent, which bind() needs.
    View root = inflater.inflate(Resource.Layout2.dialog_open_location_permission_tip, parent, false);
    // Passing true with a null parent fails here, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenLocationPermissionTipBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this labelled block, skipping the constructor and
    // falling through to the throw. Lookups run in field order, so only the first missing id is
    // reported.
    missingId: {
      id = Resource.Id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = Resource.Id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = Resource.Id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = Resource.Id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = Resource.Id.tv_open;
      SleTextButton tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = Resource.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = Resource.Id.view_wave_120;
      View viewWave120 = ViewBindings.findChildViewById(rootView, id);
      if (viewWave120 == null) {
        break missingId;
      }

      id = Resource.Id.view_wave_90;
      View viewWave90 = ViewBindings.findChildViewById(rootView, id);
      if (viewWave90 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new DialogOpenLocationPermissionTipBinding((ConstraintLayout) rootView, ivClose,
          ivHead, ivMap, tvDesc, tvOpen, tvTitle, viewWave120, viewWave90);
    }
    // getResourceName turns the int id into its full resource name. For example, a missing iv_map
    // is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
