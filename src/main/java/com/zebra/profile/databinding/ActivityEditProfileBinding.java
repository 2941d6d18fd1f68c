/*
 * Holds typed references to the views of the edit-profile layout so callers can reach them without
 * repeated findViewById calls. A caller either inflates the layout through one of the two inflate
 * methods or passes an already-inflated root to bind. Both routes end in bind, which looks up
 * fifty-six child views by resource id in a fixed order and hands them to the constructor. If a
 * required id is absent, bind stops at the first miss and throws a NullPointerException naming
 * that id. Once built, a binding keeps the views found at bind time, and getRoot returns the bound
 * ConstraintLayout.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.profile.ProfileResources;

/**
 * Implements ViewBinding, whose contract here is getRoot. Every field is final and assigned once
 * in the constructor, so an instance cannot be repointed at other views, and each newly inflated
 * layout needs its own binding.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout. The other fields are its
   * descendants and never the root itself, because the lookups search only below it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView affectiveEdit;

  @NonNull
  public final TextView affectiveTitle;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so
   * toggling this one field shows or hides several views together.
   */
  @NonNull
  public final Group audioGroup;

  @NonNull
  public final ImageView avatarEditArrow;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView baseInfoTitle;

  @NonNull
  public final TextView baseInfoTitleTaskTip;

  @NonNull
  public final View bgAudio;

  @NonNull
  public final TextView birthdayTitle;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final TextView educationEdit;

  @NonNull
  public final TextView educationTitle;

  /**
   * A RecyclerView shows nothing until a caller gives it a layout manager and an adapter; this
   * binding only holds the reference.
   */
  @NonNull
  public final RecyclerView galleryRv;

  @NonNull
  public final TextView galleryTitle;

  @NonNull
  public final TextView galleryTitleTip;

  /**
   * Another Group, so its visibility likewise carries over to the views it references.
   */
  @NonNull
  public final Group groupVideoCover;

  /**
   * A Guideline is never drawn and only anchors constraints in the layout, so it has no content to
   * set.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView heightEdit;

  @NonNull
  public final TextView heightTitle;

  @NonNull
  public final ImageView ivAudioAnim;

  @NonNull
  public final ImageView ivAudioDel;

  @NonNull
  public final ImageView ivAudioStatus;

  /**
   * A SimpleDraweeView, which is normally given an image URI rather than a bitmap; portraitIv and
   * portraitUploadCover share this type.
   */
  @NonNull
  public final SimpleDraweeView ivVideo;

  @NonNull
  public final ImageView ivVideoBg;

  @NonNull
  public final ImageView ivVideoDel;

  @NonNull
  public final ImageView ivVideoPlay;

  /**
   * Together with signatureEdit, one of only two fields typed as EditText. The other ...Edit
   * fields, such as heightEdit and workEdit, are typed as TextView.
   */
  @NonNull
  public final EditText nickEdit;

  @NonNull
  public final ImageView nickEditArrow;

  @NonNull
  public final TextView nickTitle;

  /**
   * A Group as well; changing its visibility affects each view it references.
   */
  @NonNull
  public final Group portraitCoverGroup;

  @NonNull
  public final SimpleDraweeView portraitIv;

  @NonNull
  public final TextView portraitTipsTv;

  @NonNull
  public final TextView portraitTitle;

  @NonNull
  public final TextView portraitTitleTaskTip;

  @NonNull
  public final SimpleDraweeView portraitUploadCover;

  @NonNull
  public final TextView portraitUploadState;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText signatureEdit;

  @NonNull
  public final TextView signatureTitle;

  @NonNull
  public final TextView titleTv;

  /**
   * A Space from the androidx legacy library: it takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvAudioError;

  @NonNull
  public final TextView tvAudioLabel;

  @NonNull
  public final TextView tvAudioStatus;

  @NonNull
  public final TextView tvVideoCover;

  @NonNull
  public final TextView tvVideoError;

  @NonNull
  public final TextView tvVideoLabel;

  @NonNull
  public final TextView tvVideoTip;

  @NonNull
  public final View vVideoCover;

  /**
   * A Group, so hiding it hides every view it references.
   */
  @NonNull
  public final Group videoGroup;

  @NonNull
  public final TextView videoTitleTaskTip;

  /**
   * Typed as plain View, like bgAudio and vVideoCover, so without a cast only View methods such as
   * visibility or background are reachable.
   */
  @NonNull
  public final View viewSplit;

  @NonNull
  public final TextView weightEdit;

  @NonNull
  public final TextView weightTitle;

  @NonNull
  public final TextView workEdit;

  @NonNull
  public final TextView workTitle;

  /**
   * Stores each argument unchanged in the field of the same name, except rootView, which goes into
   * rootLayout. The NonNull annotations are not checked at run time and nothing here rejects a
   * null; bind is the path that ensures every argument was actually found.
   */
  public ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView affectiveEdit, @NonNull TextView affectiveTitle, @NonNull Group audioGroup,
      @NonNull ImageView avatarEditArrow, @NonNull ImageView backBtn,
      @NonNull TextView baseInfoTitle, @NonNull TextView baseInfoTitleTaskTip,
      @NonNull View bgAudio, @NonNull TextView birthdayTitle, @NonNull TextView birthdayTv,
      @NonNull TextView educationEdit, @NonNull TextView educationTitle,
      @NonNull RecyclerView galleryRv, @NonNull TextView galleryTitle,
      @NonNull TextView galleryTitleTip, @NonNull Group groupVideoCover,
      @NonNull Guideline guideLine, @NonNull TextView heightEdit, @NonNull TextView heightTitle,
      @NonNull ImageView ivAudioAnim, @NonNull ImageView ivAudioDel,
      @NonNull ImageView ivAudioStatus, @NonNull SimpleDraweeView ivVideo,
      @NonNull ImageView ivVideoBg, @NonNull ImageView ivVideoDel, @NonNull ImageView ivVideoPlay,
      @NonNull EditText nickEdit, @NonNull ImageView nickEditArrow, @NonNull TextView nickTitle,
      @NonNull Group portraitCoverGroup, @NonNull SimpleDraweeView portraitIv,
      @NonNull TextView portraitTipsTv, @NonNull TextView portraitTitle,
      @NonNull TextView portraitTitleTaskTip, @NonNull SimpleDraweeView portraitUploadCover,
      @NonNull TextView portraitUploadState, @NonNull ScrollView scrollView,
      @NonNull EditText signatureEdit, @NonNull TextView signatureTitle,
      @NonNull TextView titleTv, @NonNull Space topSpace, @NonNull TextView tvAudioError,
      @NonNull TextView tvAudioLabel, @NonNull TextView tvAudioStatus,
      @NonNull TextView tvVideoCover, @NonNull TextView tvVideoError,
      @NonNull TextView tvVideoLabel, @NonNull TextView tvVideoTip, @NonNull View vVideoCover,
      @NonNull Group videoGroup, @NonNull TextView videoTitleTaskTip, @NonNull View viewSplit,
      @NonNull TextView weightEdit, @NonNull TextView weightTitle, @NonNull TextView workEdit,
      @NonNull TextView workTitle) {
    this.rootLayout = rootView;
    this.affectiveEdit = affectiveEdit;
    this.affectiveTitle = affectiveTitle;
    this.audioGroup = audioGroup;
    this.avatarEditArrow = avatarEditArrow;
    this.backBtn = backBtn;
    this.baseInfoTitle = baseInfoTitle;
    this.baseInfoTitleTaskTip = baseInfoTitleTaskTip;
    this.bgAudio = bgAudio;
    this.birthdayTitle = birthdayTitle;
    this.birthdayTv = birthdayTv;
    this.educationEdit = educationEdit;
    this.educationTitle = educationTitle;
    this.galleryRv = galleryRv;
    this.galleryTitle = galleryTitle;
    this.galleryTitleTip = galleryTitleTip;
    this.groupVideoCover = groupVideoCover;
    this.guideLine = guideLine;
    this.heightEdit = heightEdit;
    this.heightTitle = heightTitle;
    this.ivAudioAnim = ivAudioAnim;
    this.ivAudioDel = ivAudioDel;
    this.ivAudioStatus = ivAudioStatus;
    this.ivVideo = ivVideo;
    this.ivVideoBg = ivVideoBg;
    this.ivVideoDel = ivVideoDel;
    this.ivVideoPlay = ivVideoPlay;
    this.nickEdit = nickEdit;
    this.nickEditArrow = nickEditArrow;
    this.nickTitle = nickTitle;
    this.portraitCoverGroup = portraitCoverGroup;
    this.portraitIv = portraitIv;
    this.portraitTipsTv = portraitTipsTv;
    this.portraitTitle = portraitTitle;
    this.portraitTitleTaskTip = portraitTitleTaskTip;
    this.portraitUploadCover = portraitUploadCover;
    this.portraitUploadState = portraitUploadState;
    this.scrollView = scrollView;
    this.signatureEdit = signatureEdit;
    this.signatureTitle = signatureTitle;
    this.titleTv = titleTv;
    this.topSpace = topSpace;
    this.tvAudioError = tvAudioError;
    this.tvAudioLabel = tvAudioLabel;
    this.tvAudioStatus = tvAudioStatus;
    this.tvVideoCover = tvVideoCover;
    this.tvVideoError = tvVideoError;
    this.tvVideoLabel = tvVideoLabel;
    this.tvVideoTip = tvVideoTip;
    this.vVideoCover = vVideoCover;
    this.videoGroup = videoGroup;
    this.videoTitleTaskTip = videoTitleTaskTip;
    this.viewSplit = viewSplit;
    this.weightEdit = weightEdit;
    this.weightTitle = weightTitle;
    this.workEdit = workEdit;
    this.workTitle = workTitle;
  }

  /**
   * Returns the root stored at construction without any lookup. For a binding made by inflate,
   * this is the freshly inflated view, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_width and layout_height then
   * have no container to build layout parameters from until the view is added somewhere.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout parameters for the root, and attaching is done
   * separately below. Passing attachToParent as true requires a non-null parent, because addView
   * is then called on it.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated view, while bind needs the layout's own root.
    View root = inflater.inflate(ProfileResources.LayoutResources.activity_edit_profile, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, keeping the layout parameters built during
      // inflation.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the layout's ids, not only one made by inflate. The
   * root itself must be a ConstraintLayout; otherwise the cast at the return throws
   * ClassCastException, but only after every lookup succeeds.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing id,
    // skipping the return. The block can only be left by a break or by returning, so the code
    // after it runs only on failure.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if affectiveEdit and
      // affectiveTitle are found but audioGroup is not, id stays at
      // ProfileResources.IdResources.audioGroup and the exception names it. Any later missing
      // views go unreported until that one is present.
      id = ProfileResources.IdResources.affectiveEdit;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its result is
      // generic, so a view with this id but an incompatible class fails with ClassCastException at
      // this assignment instead of reaching the null check.
      TextView affectiveEdit = ViewBindings.findChildViewById(rootView, id);
      if (affectiveEdit == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.affectiveTitle;
      TextView affectiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (affectiveTitle == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.audioGroup;
      Group audioGroup = ViewBindings.findChildViewById(rootView, id);
      if (audioGroup == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.avatarEditArrow;
      ImageView avatarEditArrow = ViewBindings.findChildViewById(rootView, id);
      if (avatarEditArrow == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.baseInfoTitle;
      TextView baseInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoTitle == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.baseInfoTitleTaskTip;
      TextView baseInfoTitleTaskTip = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoTitleTaskTip == null) {
        break missingId;
      }

      // The resource id has an underscore name while the local and field are named bgAudio. Every
      // snake_case id below pairs the same way, such as iv_audio_anim with ivAudioAnim.
      id = ProfileResources.IdResources.bg_audio;
      View bgAudio = ViewBindings.findChildViewById(rootView, id);
      if (bgAudio == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.birthdayTitle;
      TextView birthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTitle == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.birthdayTv;
      TextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.educationEdit;
      TextView educationEdit = ViewBindings.findChildViewById(rootView, id);
      if (educationEdit == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.educationTitle;
      TextView educationTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationTitle == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.galleryRv;
      RecyclerView galleryRv = ViewBindings.findChildViewById(rootView, id);
      if (galleryRv == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.galleryTitle;
      TextView galleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryTitle == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.galleryTitleTip;
      TextView galleryTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (galleryTitleTip == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.group_video_cover;
      Group groupVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (groupVideoCover == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.heightEdit;
      TextView heightEdit = ViewBindings.findChildViewById(rootView, id);
      if (heightEdit == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.heightTitle;
      TextView heightTitle = ViewBindings.findChildViewById(rootView, id);
      if (heightTitle == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.iv_audio_anim;
      ImageView ivAudioAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAnim == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.iv_audio_del;
      ImageView ivAudioDel = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioDel == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.iv_audio_status;
      ImageView ivAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioStatus == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.iv_video;
      SimpleDraweeView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.iv_video_bg;
      ImageView ivVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBg == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.iv_video_del;
      ImageView ivVideoDel = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDel == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.nickEdit;
      EditText nickEdit = ViewBindings.findChildViewById(rootView, id);
      if (nickEdit == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.nickEditArrow;
      ImageView nickEditArrow = ViewBindings.findChildViewById(rootView, id);
      if (nickEditArrow == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.nickTitle;
      TextView nickTitle = ViewBindings.findChildViewById(rootView, id);
      if (nickTitle == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.portraitCoverGroup;
      Group portraitCoverGroup = ViewBindings.findChildViewById(rootView, id);
      if (portraitCoverGroup == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.portraitIv;
      SimpleDraweeView portraitIv = ViewBindings.findChildViewById(rootView, id);
      if (portraitIv == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.portraitTipsTv;
      TextView portraitTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (portraitTipsTv == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.portraitTitle;
      TextView portraitTitle = ViewBindings.findChildViewById(rootView, id);
      if (portraitTitle == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.portraitTitleTaskTip;
      TextView portraitTitleTaskTip = ViewBindings.findChildViewById(rootView, id);
      if (portraitTitleTaskTip == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.portraitUploadCover;
      SimpleDraweeView portraitUploadCover = ViewBindings.findChildViewById(rootView, id);
      if (portraitUploadCover == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.portraitUploadState;
      TextView portraitUploadState = ViewBindings.findChildViewById(rootView, id);
      if (portraitUploadState == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.signatureEdit;
      EditText signatureEdit = ViewBindings.findChildViewById(rootView, id);
      if (signatureEdit == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.signatureTitle;
      TextView signatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (signatureTitle == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.tv_audio_error;
      TextView tvAudioError = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioError == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.tv_audio_label;
      TextView tvAudioLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioLabel == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.tv_audio_status;
      TextView tvAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioStatus == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.tv_video_cover;
      TextView tvVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCover == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.tv_video_error;
      TextView tvVideoError = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoError == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.tv_video_label;
      TextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.tv_video_tip;
      TextView tvVideoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTip == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.v_video_cover;
      View vVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (vVideoCover == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.videoGroup;
      Group videoGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoGroup == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.videoTitleTaskTip;
      TextView videoTitleTaskTip = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTaskTip == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.view_split;
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.weightEdit;
      TextView weightEdit = ViewBindings.findChildViewById(rootView, id);
      if (weightEdit == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.weightTitle;
      TextView weightTitle = ViewBindings.findChildViewById(rootView, id);
      if (weightTitle == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.workEdit;
      TextView workEdit = ViewBindings.findChildViewById(rootView, id);
      if (workEdit == null) {
        break missingId;
      }

      id = ProfileResources.IdResources.workTitle;
      TextView workTitle = ViewBindings.findChildViewById(rootView, id);
      if (workTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Argument order must match the
      // constructor's parameter list, because many neighbours share the type TextView; a swap
      // would still compile but put views in the wrong fields.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, affectiveEdit,
          affectiveTitle, audioGroup, avatarEditArrow, backBtn, baseInfoTitle, baseInfoTitleTaskTip,
          bgAudio, birthdayTitle, birthdayTv, educationEdit, educationTitle, galleryRv,
          galleryTitle, galleryTitleTip, groupVideoCover, guideLine, heightEdit, heightTitle,
          ivAudioAnim, ivAudioDel, ivAudioStatus, ivVideo, ivVideoBg, ivVideoDel, ivVideoPlay,
          nickEdit, nickEditArrow, nickTitle, portraitCoverGroup, portraitIv, portraitTipsTv,
          portraitTitle, portraitTitleTaskTip, portraitUploadCover, portraitUploadState, scrollView,
          signatureEdit, signatureTitle, titleTv, topSpace, tvAudioError, tvAudioLabel,
          tvAudioStatus, tvVideoCover, tvVideoError, tvVideoLabel, tvVideoTip, vVideoCover,
          videoGroup, videoTitleTaskTip, viewSplit, weightEdit, weightTitle, workEdit, workTitle);
    }
    // getResourceName returns the package-qualified name of the id, so the message points at the
    // exact layout entry. If the id is unknown to these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause. A layout lacking any required id fails here at
    // bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
