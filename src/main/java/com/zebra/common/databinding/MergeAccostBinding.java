/*
 * Binds the views of a merge layout, whose children are inflated straight into a container the
 * caller supplies instead of under a root of their own. inflate adds those children to parent and
 * then runs bind on parent, so rootView is the caller's container and getRoot returns it. bind
 * finds thirteen children in a fixed order and throws on the first id it cannot find. They include
 * a Banner and its MagicIndicator, ImageViews, a TextView and four ConstraintLayout Group helpers.
 */
package com.zebra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.youth.banner.Banner;

import androidx.annotation.NonNull;

import app.archive.Resource;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MergeAccostBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever container the merged children
   * were placed in.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView accostArrow;

  @NonNull
  public final TextView accostArrowText;

  @NonNull
  public final ImageView accostVideoText;

  @NonNull
  public final ImageView accostVoiceText;

  @NonNull
  public final Banner activityBanner;

  @NonNull
  public final MagicIndicator activityBannerIndicator;

  @NonNull
  public final ImageView bgAccostDefault;

  @NonNull
  public final ImageView bgAccostVideo;

  @NonNull
  public final ImageView bgAccostVoice;

  /**
   * Group is a ConstraintLayout helper that sets the visibility of the views it references. bind
   * requires these helpers to be present just like ordinary children.
   */
  @NonNull
  public final Group groupAccostVideo;

  @NonNull
  public final Group groupAccostVoice;

  @NonNull
  public final Group groupActivityBanner;

  @NonNull
  public final Group groupQuickAccost;

  public MergeAccostBinding(@NonNull View rootView, @NonNull ImageView accostArrow,
      @NonNull TextView accostArrowText, @NonNull ImageView accostVideoText,
      @NonNull ImageView accostVoiceText, @NonNull Banner activityBanner,
      @NonNull MagicIndicator activityBannerIndicator, @NonNull ImageView bgAccostDefault,
      @NonNull ImageView bgAccostVideo, @NonNull ImageView bgAccostVoice,
      @NonNull Group groupAccostVideo, @NonNull Group groupAccostVoice,
      @NonNull Group groupActivityBanner, @NonNull Group groupQuickAccost) {
    this.rootView = rootView;
    this.accostArrow = accostArrow;
    this.accostArrowText = accostArrowText;
    this.accostVideoText = accostVideoText;
    this.accostVoiceText = accostVoiceText;
    this.activityBanner = activityBanner;
    this.activityBannerIndicator = activityBannerIndicator;
    this.bgAccostDefault = bgAccostDefault;
    this.bgAccostVideo = bgAccostVideo;
    this.bgAccostVoice = bgAccostVoice;
    this.groupAccostVideo = groupAccostVideo;
    this.groupAccostVoice = groupAccostVoice;
    this.groupActivityBanner = groupActivityBanner;
    this.groupQuickAccost = groupQuickAccost;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeAccostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every step stores its id before searching, so breaking out of this block leaves id at the
      // first missing view. Example: if the first five views resolve but activityBannerIndicator
      // does not, id is Resource.Id.activityBannerIndicator and the exception reports that name.
      id = Resource.Id.accostArrow;
      ImageView accostArrow = ViewBindings.findChildViewById(rootView, id);
      if (accostArrow == null) {
        break missingId;
      }

      id = Resource.Id.accostArrowText;
      TextView accostArrowText = ViewBindings.findChildViewById(rootView, id);
      if (accostArrowText == null) {
        break missingId;
      }

      id = Resource.Id.accostVideoText;
      ImageView accostVideoText = ViewBindings.findChildViewById(rootView, id);
      if (accostVideoText == null) {
        break missingId;
      }

      id = Resource.Id.accostVoiceText;
      ImageView accostVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (accostVoiceText == null) {
        break missingId;
      }

      id = Resource.Id.activityBanner;
      // The found view is cast to the declared type on assignment. A view of another type under
      // this id raises ClassCastException.
      Banner activityBanner = ViewBindings.findChildViewById(rootView, id);
      if (activityBanner == null) {
        break missingId;
      }

      id = Resource.Id.activityBannerIndicator;
      MagicIndicator activityBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activityBannerIndicator == null) {
        break missingId;
      }

      id = Resource.Id.bgAccostDefault;
      ImageView bgAccostDefault = ViewBindings.findChildViewById(rootView, id);
      if (bgAccostDefault == null) {
        break missingId;
      }

      id = Resource.Id.bgAccostVideo;
      ImageView bgAccostVideo = ViewBindings.findChildViewById(rootView, id);
      if (bgAccostVideo == null) {
        break missingId;
      }

      id = Resource.Id.bgAccostVoice;
      ImageView bgAccostVoice = ViewBindings.findChildViewById(rootView, id);
      if (bgAccostVoice == null) {
        break missingId;
      }

      id = Resource.Id.groupAccostVideo;
      Group groupAccostVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupAccostVideo == null) {
        break missingId;
      }

      id = Resource.Id.groupAccostVoice;
      Group groupAccostVoice = ViewBindings.findChildViewById(rootView, id);
      if (groupAccostVoice == null) {
        break missingId;
      }

      id = Resource.Id.groupActivityBanner;
      Group groupActivityBanner = ViewBindings.findChildViewById(rootView, id);
      if (groupActivityBanner == null) {
        break missingId;
      }

      id = Resource.Id.groupQuickAccost;
      Group groupQuickAccost = ViewBindings.findChildViewById(rootView, id);
      if (groupQuickAccost == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any container type is accepted as the root.
      return new MergeAccostBinding(rootView, accostArrow, accostArrowText, accostVideoText,
          accostVoiceText, activityBanner, activityBannerIndicator, bgAccostDefault, bgAccostVideo,
          bgAccostVoice, groupAccostVideo, groupAccostVoice, groupActivityBanner,
          groupQuickAccost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MergeAccostBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This check enforces the @NonNull contract at runtime. A merge layout has no root of its own
    // and cannot be inflated without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches to it and places the merged
    // children inside before bind searches it.
    inflater.inflate(Resource.Layout2.merge_accost, parent);
    // bind searches parent rather than a returned view, so lookups cover every child of the
    // container, including any it held before this call.
    return bind(parent);
  }
}
