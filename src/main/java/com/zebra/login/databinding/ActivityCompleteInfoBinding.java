/*
 * Gives typed, non-null references to the views of the activity_complete_info layout so callers
 * skip their own id lookups. inflate creates the layout and passes its root to bind, or a caller
 * passes an already inflated root to bind directly. bind resolves all 36 child views by id and
 * hands them, with the root, to the constructor. A missing view makes bind throw, so an instance
 * never holds a partial set, and the final fields are set once by the constructor.
 */
package com.zebra.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.zebra.login.R;

public final class ActivityCompleteInfoBinding implements ViewBinding {
  /**
   * The layout's root view, cast to ConstraintLayout in bind; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView birthday;

  /**
   * A ConstraintLayout Barrier is a helper that places itself at the outer edge of the views it
   * references; it draws nothing of its own.
   */
  @NonNull
  public final Barrier birthdayBarrier;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View birthdayBg;

  @NonNull
  public final TextView birthdayError;

  @NonNull
  public final TextView birthdayTag;

  @NonNull
  public final SleTextButton commitBtn;

  /**
   * The RadioButton and the CheckedTextView beside it are separate widgets; the binding only
   * stores them and does not tie their checked states together.
   */
  @NonNull
  public final RadioButton femaleCb;

  @NonNull
  public final CheckedTextView femaleTv;

  @NonNull
  public final TextView genderNotice;

  @NonNull
  public final TextView genderTag;

  /**
   * A drawee view, so its picture is normally set through setImageURI or a drawee controller
   * rather than by setting a bitmap.
   */
  @NonNull
  public final SimpleDraweeView header;

  @NonNull
  public final TextView headerError;

  @NonNull
  public final ImageView headerUpload;

  @NonNull
  public final EditText invitation;

  @NonNull
  public final View invitationBg;

  @NonNull
  public final TextView invitationTag;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RadioButton maleCb;

  @NonNull
  public final CheckedTextView maleTv;

  @NonNull
  public final Barrier nickBarrier;

  @NonNull
  public final View nickBg;

  @NonNull
  public final ImageView nickChange;

  @NonNull
  public final TextView nickError;

  @NonNull
  public final EditText nickEt;

  @NonNull
  public final TextView nickTag;

  /**
   * A ConstraintLayout Group; setting its visibility also sets the visibility of every view it
   * references, overriding what those views set on their own.
   */
  @NonNull
  public final Group reviewGroup;

  @NonNull
  public final ImageView reviewIv;

  @NonNull
  public final TextView reviewTv;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCameraBig;

  @NonNull
  public final ImageView ivNewTaskCompleteCoinLeft;

  @NonNull
  public final ImageView ivNewTaskCompleteCoinRight;

  @NonNull
  public final ImageView ivNewTaskCompleteIcon;

  @NonNull
  public final TextView tvHeadGuideTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBgTip;

  /**
   * Stores each reference as given and checks nothing; the non-null guarantee comes from bind, so
   * a direct caller must supply those views itself.
   */
  public ActivityCompleteInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView birthday,
      @NonNull Barrier birthdayBarrier, @NonNull View birthdayBg, @NonNull TextView birthdayError,
      @NonNull TextView birthdayTag, @NonNull SleTextButton commitBtn,
      @NonNull RadioButton femaleCb, @NonNull CheckedTextView femaleTv,
      @NonNull TextView genderNotice, @NonNull TextView genderTag,
      @NonNull SimpleDraweeView header, @NonNull TextView headerError,
      @NonNull ImageView headerUpload, @NonNull EditText invitation, @NonNull View invitationBg,
      @NonNull TextView invitationTag, @NonNull ImageView logo, @NonNull RadioButton maleCb,
      @NonNull CheckedTextView maleTv, @NonNull Barrier nickBarrier, @NonNull View nickBg,
      @NonNull ImageView nickChange, @NonNull TextView nickError, @NonNull EditText nickEt,
      @NonNull TextView nickTag, @NonNull Group reviewGroup, @NonNull ImageView reviewIv,
      @NonNull TextView reviewTv, @NonNull ImageView ivCamera, @NonNull ImageView ivCameraBig,
      @NonNull ImageView ivNewTaskCompleteCoinLeft,
      @NonNull ImageView ivNewTaskCompleteCoinRight, @NonNull ImageView ivNewTaskCompleteIcon,
      @NonNull TextView tvHeadGuideTip, @NonNull TextView tvTitle, @NonNull View viewBgTip) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.birthdayBarrier = birthdayBarrier;
    this.birthdayBg = birthdayBg;
    this.birthdayError = birthdayError;
    this.birthdayTag = birthdayTag;
    this.commitBtn = commitBtn;
    this.femaleCb = femaleCb;
    this.femaleTv = femaleTv;
    this.genderNotice = genderNotice;
    this.genderTag = genderTag;
    this.header = header;
    this.headerError = headerError;
    this.headerUpload = headerUpload;
    this.invitation = invitation;
    this.invitationBg = invitationBg;
    this.invitationTag = invitationTag;
    this.logo = logo;
    this.maleCb = maleCb;
    this.maleTv = maleTv;
    this.nickBarrier = nickBarrier;
    this.nickBg = nickBg;
    this.nickChange = nickChange;
    this.nickError = nickError;
    this.nickEt = nickEt;
    this.nickTag = nickTag;
    this.reviewGroup = reviewGroup;
    this.reviewIv = reviewIv;
    this.reviewTv = reviewTv;
    this.ivCamera = ivCamera;
    this.ivCameraBig = ivCameraBig;
    this.ivNewTaskCompleteCoinLeft = ivNewTaskCompleteCoinLeft;
    this.ivNewTaskCompleteCoinRight = ivNewTaskCompleteCoinRight;
    this.ivNewTaskCompleteIcon = ivNewTaskCompleteIcon;
    this.tvHeadGuideTip = tvHeadGuideTip;
    this.tvTitle = tvTitle;
    this.viewBgTip = viewBgTip;
  }

  /**
   * Returns the same instance on every call: the root that was inflated or bound, not any parent
   * passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_ attributes and the view is left
   * unattached for the caller to add.
   */
  @NonNull
  public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root instead of the parent, while a
    // non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_complete_info, parent, false);
    // Attaching after inflation keeps those layout params; parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, never the parent, so its ConstraintLayout cast applies to
    // the layout root itself.
    return bind(root);
  }

  /**
   * Resolves child views of an already inflated root and throws rather than returning null or a
   * partial binding.
   */
  @NonNull
  public static ActivityCompleteInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the block with its id.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the failed id; a
    // full match returns from inside it, so the code after the block runs only on a miss.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the message names the
      // earliest one, e.g. info_complete_birthday before any nick view.
      id = R.id.info_complete_birthday;
      // findChildViewById searches the descendants of rootView but not rootView itself and returns
      // null when nothing has the id; its generic result is cast on assignment, so a view of the
      // wrong type throws ClassCastException here instead of reaching the missing-view error.
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      // Barriers are views in the hierarchy too, so a layout without this one fails bind just like
      // a missing visible widget.
      id = R.id.info_complete_birthday_barrier;
      Barrier birthdayBarrier = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBarrier == null) {
        break missingId;
      }

      id = R.id.info_complete_birthday_bg;
      View birthdayBg = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBg == null) {
        break missingId;
      }

      id = R.id.info_complete_birthday_error;
      TextView birthdayError = ViewBindings.findChildViewById(rootView, id);
      if (birthdayError == null) {
        break missingId;
      }

      id = R.id.info_complete_birthday_tag;
      TextView birthdayTag = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTag == null) {
        break missingId;
      }

      id = R.id.infoCompleteCommitBtn;
      SleTextButton commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.info_complete_female_cb;
      RadioButton femaleCb = ViewBindings.findChildViewById(rootView, id);
      if (femaleCb == null) {
        break missingId;
      }

      id = R.id.info_complete_female_tv;
      CheckedTextView femaleTv = ViewBindings.findChildViewById(rootView, id);
      if (femaleTv == null) {
        break missingId;
      }

      id = R.id.info_complete_gender_notice;
      TextView genderNotice = ViewBindings.findChildViewById(rootView, id);
      if (genderNotice == null) {
        break missingId;
      }

      id = R.id.info_complete_gender_tag;
      TextView genderTag = ViewBindings.findChildViewById(rootView, id);
      if (genderTag == null) {
        break missingId;
      }

      id = R.id.infoCompleteHeader;
      SimpleDraweeView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info_complete_header_error;
      TextView headerError = ViewBindings.findChildViewById(rootView, id);
      if (headerError == null) {
        break missingId;
      }

      id = R.id.infoCompleteHeaderUpload;
      ImageView headerUpload = ViewBindings.findChildViewById(rootView, id);
      if (headerUpload == null) {
        break missingId;
      }

      id = R.id.info_complete_invitation;
      EditText invitation = ViewBindings.findChildViewById(rootView, id);
      if (invitation == null) {
        break missingId;
      }

      id = R.id.info_complete_invitation_bg;
      View invitationBg = ViewBindings.findChildViewById(rootView, id);
      if (invitationBg == null) {
        break missingId;
      }

      id = R.id.info_complete_invitation_tag;
      TextView invitationTag = ViewBindings.findChildViewById(rootView, id);
      if (invitationTag == null) {
        break missingId;
      }

      id = R.id.info_complete_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.info_complete_male_cb;
      RadioButton maleCb = ViewBindings.findChildViewById(rootView, id);
      if (maleCb == null) {
        break missingId;
      }

      id = R.id.info_complete_male_tv;
      CheckedTextView maleTv = ViewBindings.findChildViewById(rootView, id);
      if (maleTv == null) {
        break missingId;
      }

      id = R.id.info_complete_nick_barrier;
      Barrier nickBarrier = ViewBindings.findChildViewById(rootView, id);
      if (nickBarrier == null) {
        break missingId;
      }

      id = R.id.info_complete_nick_bg;
      View nickBg = ViewBindings.findChildViewById(rootView, id);
      if (nickBg == null) {
        break missingId;
      }

      id = R.id.info_complete_nick_change;
      ImageView nickChange = ViewBindings.findChildViewById(rootView, id);
      if (nickChange == null) {
        break missingId;
      }

      id = R.id.info_complete_nick_error;
      TextView nickError = ViewBindings.findChildViewById(rootView, id);
      if (nickError == null) {
        break missingId;
      }

      id = R.id.info_complete_nick_et;
      EditText nickEt = ViewBindings.findChildViewById(rootView, id);
      if (nickEt == null) {
        break missingId;
      }

      id = R.id.info_complete_nick_tag;
      TextView nickTag = ViewBindings.findChildViewById(rootView, id);
      if (nickTag == null) {
        break missingId;
      }

      // Group is also a View, found by id the same way, so the grouped views and the Group itself
      // are each required separately.
      id = R.id.info_complete_review_group;
      Group reviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (reviewGroup == null) {
        break missingId;
      }

      id = R.id.info_complete_review_iv;
      ImageView reviewIv = ViewBindings.findChildViewById(rootView, id);
      if (reviewIv == null) {
        break missingId;
      }

      id = R.id.info_complete_review_tv;
      TextView reviewTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewTv == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_camera_big;
      ImageView ivCameraBig = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBig == null) {
        break missingId;
      }

      id = R.id.iv_new_task_complete_coin_left;
      ImageView ivNewTaskCompleteCoinLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTaskCompleteCoinLeft == null) {
        break missingId;
      }

      id = R.id.iv_new_task_complete_coin_right;
      ImageView ivNewTaskCompleteCoinRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTaskCompleteCoinRight == null) {
        break missingId;
      }

      id = R.id.iv_new_task_complete_icon;
      ImageView ivNewTaskCompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTaskCompleteIcon == null) {
        break missingId;
      }

      id = R.id.tv_head_guide_tip;
      TextView tvHeadGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadGuideTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; only once it passes is every local non-null and the constructor reached.
      id = R.id.view_bg_tip;
      View viewBgTip = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTip == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException here even after every child was found.
      return new ActivityCompleteInfoBinding((ConstraintLayout) rootView, birthday, birthdayBarrier,
          birthdayBg, birthdayError, birthdayTag, commitBtn, femaleCb, femaleTv, genderNotice,
          genderTag, header, headerError, headerUpload, invitation, invitationBg, invitationTag,
          logo, maleCb, maleTv, nickBarrier, nickBg, nickChange, nickError, nickEt, nickTag,
          reviewGroup, reviewIv, reviewTv, ivCamera, ivCameraBig, ivNewTaskCompleteCoinLeft,
          ivNewTaskCompleteCoinRight, ivNewTaskCompleteIcon, tvHeadGuideTip, tvTitle, viewBgTip);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form, and throws Resources.NotFoundException itself if the id is unknown
    // to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking the birthday view yields a message ending in
    // id/info_complete_birthday.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
