/*
 * Holds typed references to a ConstraintLayout root and twelve views inside it: a RecyclerView, a
 * LinearLayout, three ImageViews and seven TextViews. The root is stored twice, as rootView and
 * rootLayout, and both point at the same object. inflate creates the view tree and passes it to
 * bind. bind resolves the children in a fixed order and throws, naming the first missing id, so
 * any binding it returns has every field set.
 */
package com.solrodex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solrodex.im.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImUserCard1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind fills this field by casting the root, not by searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivProfileGallery;

  @NonNull
  public final ImageView ivProfileLocation;

  @NonNull
  public final ImageView ivProfileUser;

  @NonNull
  public final LinearLayout llLocationNoPermissionTip;

  @NonNull
  public final TextView profileLocation;

  @NonNull
  public final TextView tvGenderAge;

  @NonNull
  public final TextView tvHeightWeight;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvOpenLocationPermissionTip;

  @NonNull
  public final RecyclerView userCardPicRv;

  /**
   * bind casts the view found here to TextView, so the layout must use a TextView or a subclass
   * under this id. viewJobDot follows the same rule.
   */
  @NonNull
  public final TextView viewHeightWeightDot;

  @NonNull
  public final TextView viewJobDot;

  /**
   * Takes fourteen references and stores them unchanged. When called from bind, rootView and
   * rootLayout are the same view, but the constructor itself does not check this.
   */
  public ItemImUserCard1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivProfileGallery,
      @NonNull ImageView ivProfileLocation, @NonNull ImageView ivProfileUser,
      @NonNull LinearLayout llLocationNoPermissionTip, @NonNull TextView profileLocation,
      @NonNull TextView tvGenderAge, @NonNull TextView tvHeightWeight, @NonNull TextView tvJob,
      @NonNull TextView tvOpenLocationPermissionTip, @NonNull RecyclerView userCardPicRv,
      @NonNull TextView viewHeightWeightDot, @NonNull TextView viewJobDot) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivProfileGallery = ivProfileGallery;
    this.ivProfileLocation = ivProfileLocation;
    this.ivProfileUser = ivProfileUser;
    this.llLocationNoPermissionTip = llLocationNoPermissionTip;
    this.profileLocation = profileLocation;
    this.tvGenderAge = tvGenderAge;
    this.tvHeightWeight = tvHeightWeight;
    this.tvJob = tvJob;
    this.tvOpenLocationPermissionTip = tvOpenLocationPermissionTip;
    this.userCardPicRv = userCardPicRv;
    this.viewHeightWeightDot = viewHeightWeightDot;
    this.viewJobDot = viewJobDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImUserCard1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImUserCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's own root.
    View root = inflater.inflate(AppResources.Layout2.item_im_user_card_1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImUserCard1Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups follow this order. If several views are missing, only the first one reached is
      // reported.
      id = AppResources.Id.iv_profile_gallery;
      ImageView ivProfileGallery = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfileGallery == null) {
        break missingId;
      }

      id = AppResources.Id.iv_profile_location;
      ImageView ivProfileLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfileLocation == null) {
        break missingId;
      }

      id = AppResources.Id.iv_profile_user;
      ImageView ivProfileUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfileUser == null) {
        break missingId;
      }

      id = AppResources.Id.ll_location_no_permission_tip;
      LinearLayout llLocationNoPermissionTip =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLocationNoPermissionTip == null) {
        break missingId;
      }

      id = AppResources.Id.profileLocation;
      TextView profileLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileLocation == null) {
        break missingId;
      }

      id = AppResources.Id.tv_gender_age;
      TextView tvGenderAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAge == null) {
        break missingId;
      }

      id = AppResources.Id.tv_height_weight;
      TextView tvHeightWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeightWeight == null) {
        break missingId;
      }

      id = AppResources.Id.tv_job;
      TextView tvJob = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = AppResources.Id.tv_open_location_permission_tip;
      TextView tvOpenLocationPermissionTip =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLocationPermissionTip == null) {
        break missingId;
      }

      id = AppResources.Id.userCardPicRv;
      // bind only stores this reference; it sets no adapter or layout manager, which is left to
      // the caller.
      RecyclerView userCardPicRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (userCardPicRv == null) {
        break missingId;
      }

      id = AppResources.Id.view_height_weight_dot;
      TextView viewHeightWeightDot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewHeightWeightDot == null) {
        break missingId;
      }

      id = AppResources.Id.view_job_dot;
      TextView viewJobDot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewJobDot == null) {
        break missingId;
      }

      // All twelve children were found. The root is passed once as rootView and again through
      // rootLayout.
      return new ItemImUserCard1Binding((ConstraintLayout) rootView, rootLayout, ivProfileGallery,
          ivProfileLocation, ivProfileUser, llLocationNoPermissionTip, profileLocation, tvGenderAge,
          tvHeightWeight, tvJob, tvOpenLocationPermissionTip, userCardPicRv, viewHeightWeightDot,
          viewJobDot);
    }
    // The message names the first missing id. For example, if tv_job is absent and all earlier
    // views are present, the message gives the resource name of tv_job.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
