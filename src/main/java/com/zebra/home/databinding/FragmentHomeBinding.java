/*
 * Holds typed references to the root and nineteen child views of the fragment_home layout: an app
 * bar, a banner, a tab indicator and ViewPager, quick video and voice entries with avatars, counts
 * and discount tips, and exposure-time views. inflate creates the view tree and passes it to bind.
 * bind resolves each child by id in a fixed order and throws on the first one missing, so a
 * returned binding has no null field.
 */
package com.zebra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.zebra.common.LoopScrollAvatar1;

import res.R2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bgQuickVideo;

  @NonNull
  public final ImageView bgQuickVoice;

  @NonNull
  public final ConstraintLayout clExposureTime;

  /**
   * This is not rootView. It is a CoordinatorLayout found among the root ConstraintLayout's
   * children.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final Banner helloBanner;

  @NonNull
  public final MagicIndicator homeIndicator;

  @NonNull
  public final ViewPager homeVp;

  @NonNull
  public final ImageView ivExposureTimeTip;

  /**
   * Despite the iv prefix this is a TextView, and bind looks it up as one. The same holds for
   * ivQuickVoiceTxt.
   */
  @NonNull
  public final TextView ivQuickVideoTxt;

  @NonNull
  public final TextView ivQuickVoiceTxt;

  @NonNull
  public final ImageView ivVideoDiscountTip;

  @NonNull
  public final ImageView ivVoiceDiscountTip;

  /**
   * The video and voice avatar views are both of type LoopScrollAvatar1. bind checks only that
   * each exists under its id.
   */
  @NonNull
  public final LoopScrollAvatar1 scrollAvatarVideo;

  @NonNull
  public final LoopScrollAvatar1 scrollAvatarVoice;

  @NonNull
  public final TextView tvExposureTime;

  @NonNull
  public final TextView tvExposureTimeTip;

  @NonNull
  public final TextView tvVideoNum;

  @NonNull
  public final TextView tvVoiceNum;

  /**
   * Stores the views as given, without checks. Only bind ensures that none of them is null.
   */
  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView bgQuickVideo, @NonNull ImageView bgQuickVoice,
      @NonNull ConstraintLayout clExposureTime, @NonNull CoordinatorLayout container,
      @NonNull Banner helloBanner, @NonNull MagicIndicator homeIndicator,
      @NonNull ViewPager homeVp, @NonNull ImageView ivExposureTimeTip,
      @NonNull TextView ivQuickVideoTxt, @NonNull TextView ivQuickVoiceTxt,
      @NonNull ImageView ivVideoDiscountTip, @NonNull ImageView ivVoiceDiscountTip,
      @NonNull LoopScrollAvatar1 scrollAvatarVideo, @NonNull LoopScrollAvatar1 scrollAvatarVoice,
      @NonNull TextView tvExposureTime, @NonNull TextView tvExposureTimeTip,
      @NonNull TextView tvVideoNum, @NonNull TextView tvVoiceNum) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bgQuickVideo = bgQuickVideo;
    this.bgQuickVoice = bgQuickVoice;
    this.clExposureTime = clExposureTime;
    this.container = container;
    this.helloBanner = helloBanner;
    this.homeIndicator = homeIndicator;
    this.homeVp = homeVp;
    this.ivExposureTimeTip = ivExposureTimeTip;
    this.ivQuickVideoTxt = ivQuickVideoTxt;
    this.ivQuickVoiceTxt = ivQuickVoiceTxt;
    this.ivVideoDiscountTip = ivVideoDiscountTip;
    this.ivVoiceDiscountTip = ivVoiceDiscountTip;
    this.scrollAvatarVideo = scrollAvatarVideo;
    this.scrollAvatarVoice = scrollAvatarVoice;
    this.tvExposureTime = tvExposureTime;
    this.tvExposureTimeTip = tvExposureTimeTip;
    this.tvVideoNum = tvVideoNum;
    this.tvVoiceNum = tvVoiceNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes declared on the root in XML are not applied by inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.Layout2.fragment_home, parent, false);
    // The root is attached here rather than during inflation, so attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in the order the fields are declared. For example, if helloBanner is
   * absent, id is left as R2.Id.helloBanner and the error names that resource, even if later views
   * are missing too.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R2.Id.appbar;
      // findChildViewById returns null for a missing id. Its result reaches the typed local
      // through a generic cast, so a view of the wrong type fails here with ClassCastException,
      // not with the missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R2.Id.bg_quick_video;
      ImageView bgQuickVideo = ViewBindings.findChildViewById(rootView, id);
      if (bgQuickVideo == null) {
        break missingId;
      }

      id = R2.Id.bg_quick_voice;
      ImageView bgQuickVoice = ViewBindings.findChildViewById(rootView, id);
      if (bgQuickVoice == null) {
        break missingId;
      }

      id = R2.Id.cl_exposure_time;
      ConstraintLayout clExposureTime = ViewBindings.findChildViewById(rootView, id);
      if (clExposureTime == null) {
        break missingId;
      }

      id = R2.Id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R2.Id.helloBanner;
      Banner helloBanner = ViewBindings.findChildViewById(rootView, id);
      if (helloBanner == null) {
        break missingId;
      }

      id = R2.Id.homeIndicator;
      MagicIndicator homeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeIndicator == null) {
        break missingId;
      }

      id = R2.Id.homeVp;
      ViewPager homeVp = ViewBindings.findChildViewById(rootView, id);
      if (homeVp == null) {
        break missingId;
      }

      id = R2.Id.iv_exposure_time_tip;
      ImageView ivExposureTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivExposureTimeTip == null) {
        break missingId;
      }

      id = R2.Id.iv_quick_video_txt;
      TextView ivQuickVideoTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickVideoTxt == null) {
        break missingId;
      }

      id = R2.Id.iv_quick_voice_txt;
      TextView ivQuickVoiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickVoiceTxt == null) {
        break missingId;
      }

      id = R2.Id.iv_video_discount_tip;
      ImageView ivVideoDiscountTip = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDiscountTip == null) {
        break missingId;
      }

      id = R2.Id.iv_voice_discount_tip;
      ImageView ivVoiceDiscountTip = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceDiscountTip == null) {
        break missingId;
      }

      id = R2.Id.scrollAvatarVideo;
      LoopScrollAvatar1 scrollAvatarVideo = ViewBindings.findChildViewById(rootView, id);
      if (scrollAvatarVideo == null) {
        break missingId;
      }

      id = R2.Id.scrollAvatarVoice;
      LoopScrollAvatar1 scrollAvatarVoice = ViewBindings.findChildViewById(rootView, id);
      if (scrollAvatarVoice == null) {
        break missingId;
      }

      id = R2.Id.tv_exposure_time;
      TextView tvExposureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExposureTime == null) {
        break missingId;
      }

      id = R2.Id.tv_exposure_time_tip;
      TextView tvExposureTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExposureTimeTip == null) {
        break missingId;
      }

      id = R2.Id.tv_video_num;
      TextView tvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNum == null) {
        break missingId;
      }

      id = R2.Id.tv_voice_num;
      TextView tvVoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceNum == null) {
        break missingId;
      }

      // The root cast assumes fragment_home's top element is a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appbar, bgQuickVideo, bgQuickVoice,
          clExposureTime, container, helloBanner, homeIndicator, homeVp, ivExposureTimeTip,
          ivQuickVideoTxt, ivQuickVoiceTxt, ivVideoDiscountTip, ivVoiceDiscountTip,
          scrollAvatarVideo, scrollAvatarVoice, tvExposureTime, tvExposureTimeTip, tvVideoNum,
          tvVoiceNum);
    }
    // getResourceName turns the failing id into its resource name for the message. An id with no
    // such resource would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
