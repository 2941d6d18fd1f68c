/*
 * Gives typed access to a ConstraintLayout root holding three ImageViews and two TextViews.
 * inflate creates the root and hands it to bind. bind finds each child by id, in field order, and
 * on the first child not found throws a NullPointerException carrying that child's resource name,
 * so it never returns a partly built binding.
 */
package com.solrodex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrodex.im.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImHeartLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCorner;

  @NonNull
  public final ImageView ivCur;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelDesc;

  /**
   * Assigns the given views without checks. bind is the path that guarantees they are present.
   */
  public ItemImHeartLevelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCorner,
      @NonNull ImageView ivCur, @NonNull ImageView ivLock, @NonNull TextView tvLevel,
      @NonNull TextView tvLevelDesc) {
    this.rootView = rootView;
    this.ivCorner = ivCorner;
    this.ivCur = ivCur;
    this.ivLock = ivLock;
    this.tvLevel = tvLevel;
    this.tvLevelDesc = tvLevelDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImHeartLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImHeartLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so bind always sees the item root. Attaching is then done
    // explicitly below.
    View root = inflater.inflate(AppResources.Layout2.item_im_heart_level, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImHeartLevelBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // If iv_corner and tv_level are both absent, the break happens at this first lookup and the
      // message names iv_corner.
      id = AppResources.Id.iv_corner;
      ImageView ivCorner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCorner == null) {
        break missingId;
      }

      id = AppResources.Id.iv_cur;
      ImageView ivCur = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCur == null) {
        break missingId;
      }

      id = AppResources.Id.iv_lock;
      ImageView ivLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = AppResources.Id.tv_level;
      TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = AppResources.Id.tv_level_desc;
      TextView tvLevelDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      // The root cast comes last, after all five children are found.
      return new ItemImHeartLevelBinding((ConstraintLayout) rootView, ivCorner, ivCur, ivLock,
          tvLevel, tvLevelDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
