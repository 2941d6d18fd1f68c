/*
 * Holds typed references to the views of the moment publish layout. These include a text input, a
 * photo list, a video preview with background, delete and play images, and several text views.
 * inflate builds the layout and passes its root to bind, which looks up fifteen required children
 * by id in a fixed order and throws on the first one that is absent. Two of the bound views are
 * ConstraintLayout helpers rather than drawn widgets.
 */
package com.zebra.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.moment.MomentResources;

public final class ActivityMomentPublishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * A ConstraintLayout Barrier, whose position follows the outermost edge of the views it
   * references, so it takes part in layout but draws nothing.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final EditText etContent;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, which
   * lets callers show or hide that set at once.
   */
  @NonNull
  public final Group groupVideo;

  /**
   * Fresco SimpleDraweeView, which loads its image from a URI through Fresco's pipeline.
   */
  @NonNull
  public final SimpleDraweeView ivVideo;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final ImageView ivVideoDel;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPublish;

  public ActivityMomentPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull Barrier barrierBottom, @NonNull EditText etContent,
      @NonNull Group groupVideo, @NonNull SimpleDraweeView ivVideo, @NonNull ImageView ivVideoBg,
      @NonNull ImageView ivVideoDel, @NonNull ImageView ivVideoPlay, @NonNull RecyclerView rvPhoto,
      @NonNull ScrollView scrollView, @NonNull TextView titleTv, @NonNull Space topSpace,
      @NonNull TextView tvAlert, @NonNull TextView tvCount, @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.barrierBottom = barrierBottom;
    this.etContent = etContent;
    this.groupVideo = groupVideo;
    this.ivVideo = ivVideo;
    this.ivVideoBg = ivVideoBg;
    this.ivVideoDel = ivVideoDel;
    this.ivVideoPlay = ivVideoPlay;
    this.rvPhoto = rvPhoto;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
    this.topSpace = topSpace;
    this.tvAlert = tvAlert;
    this.tvCount = tvCount;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the layout_ parameters that the XML sets on the root are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches by itself. An attach request is carried out by addView below and
    // requires a non-null parent.
    View root = inflater.inflate(MomentResources.MomentLayout.activity_moment_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentPublishBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id holding the absent view's id, skipping the rest of the
    // block so the exception below can name it.
    missingId: {
      id = MomentResources.MomentId.backBtn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = MomentResources.MomentId.barrier_bottom;
      // Helpers such as this Barrier and the Group are found the same way as widgets, since they
      // are views in the hierarchy with their own ids.
      Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = MomentResources.MomentId.et_content;
      EditText etContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = MomentResources.MomentId.group_video;
      Group groupVideo = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = MomentResources.MomentId.iv_video;
      SimpleDraweeView ivVideo = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = MomentResources.MomentId.iv_video_bg;
      ImageView ivVideoBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = MomentResources.MomentId.iv_video_del;
      ImageView ivVideoDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDel == null) {
        break missingId;
      }

      id = MomentResources.MomentId.iv_video_play;
      ImageView ivVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = MomentResources.MomentId.rv_photo;
      RecyclerView rvPhoto = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = MomentResources.MomentId.scrollView;
      // Each lookup searches the whole tree below the root, not only direct children, so views
      // nested inside this ScrollView are still found.
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = MomentResources.MomentId.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = MomentResources.MomentId.topSpace;
      Space topSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = MomentResources.MomentId.tv_alert;
      TextView tvAlert = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = MomentResources.MomentId.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = MomentResources.MomentId.tv_publish;
      TextView tvPublish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at construction; a root of another type throws
      // ClassCastException after all lookups have succeeded.
      return new ActivityMomentPublishBinding((ConstraintLayout) rootView, backBtn, barrierBottom,
          etContent, groupVideo, ivVideo, ivVideoBg, ivVideoDel, ivVideoPlay, rvPhoto, scrollView,
          titleTv, topSpace, tvAlert, tvCount, tvPublish);
    }
    // Resolves the numeric id to its resource name so the NullPointerException says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
