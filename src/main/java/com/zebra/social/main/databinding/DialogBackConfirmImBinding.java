/*
 * Wraps the inflated dialog_back_confirm_im layout as typed references to its ConstraintLayout
 * root and thirteen child views, so callers reach each child through a final field instead of
 * repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind resolves
 * the child ids in a fixed order and calls the constructor only when every one was found, so a
 * binding never holds a partial set. Beyond those references an instance keeps no state.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import res.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBackConfirmImBinding implements ViewBinding {
  /**
   * The root is cast to ConstraintLayout in bind only after all children are found, so a root of
   * another type fails there with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView tvAge;

  /**
   * bind assigns the tv_finish lookup to an ImageView, so the layout element under that id must be
   * an ImageView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvFinish;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderSplit;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationSplit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final View viewBg;

  /**
   * Stores the arguments as given and checks none of them; the non-null guarantee comes from bind,
   * which only reaches this constructor after every lookup succeeded.
   */
  public DialogBackConfirmImBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivAvatar, @NonNull TextView tvAge, @NonNull ImageView tvFinish,
      @NonNull TextView tvGender, @NonNull TextView tvGenderSplit, @NonNull TextView tvGo,
      @NonNull TextView tvLeave, @NonNull TextView tvLocation, @NonNull TextView tvLocationSplit,
      @NonNull TextView tvName, @NonNull TextView tvTip, @NonNull TextView tvUnread,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAge = tvAge;
    this.tvFinish = tvFinish;
    this.tvGender = tvGender;
    this.tvGenderSplit = tvGenderSplit;
    this.tvGo = tvGo;
    this.tvLeave = tvLeave;
    this.tvLocation = tvLocation;
    this.tvLocationSplit = tvLocationSplit;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.tvUnread = tvUnread;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackConfirmImBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no parent to build
    // LayoutParams from, and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackConfirmImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent; a
    // non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_back_confirm_im, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown while the view
    // is already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogBackConfirmImBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step sets id before searching, so after a break id names the view that failed. For
    // example, if both tv_age and tv_tip are absent, the break happens at tv_age and tv_tip is
    // never searched.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches beneath the root, not the root itself, and yields null when no
      // view has the id.
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      ImageView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_gender_split;
      TextView tvGenderSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderSplit == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_split;
      TextView tvLocationSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSplit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogBackConfirmImBinding((ConstraintLayout) rootView, ivAvatar, tvAge, tvFinish,
          tvGender, tvGenderSplit, tvGo, tvLeave, tvLocation, tvLocationSplit, tvName, tvTip,
          tvUnread, viewBg);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so the message reads
    // as a string ending in id/tv_age instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception here is what keeps bind from ever returning a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
