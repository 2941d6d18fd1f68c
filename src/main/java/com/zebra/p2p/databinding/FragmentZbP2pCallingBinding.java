/*
 * Holds typed references to the root ConstraintLayout of the fragment_zb_p2p_calling layout and
 * fifteen views inside it, so callers reach them through fields instead of repeated lookups.
 * Control runs from the one-argument inflate to the three-argument inflate and then to bind. bind
 * can also be called alone on a view tree that is already inflated. bind looks up each child by id
 * in a fixed order and builds the object only when all fifteen are found; otherwise it throws a
 * NullPointerException naming the first missing id. All fields are final and set once, in the
 * constructor.
 */
package com.zebra.p2p.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import p2p.R;

public final class FragmentZbP2pCallingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView bgDecor;

  @NonNull
  public final TextView callHangupBtn;

  @NonNull
  public final TextView callOppositeName;

  @NonNull
  public final TextView callPriceTv;

  @NonNull
  public final TextView callTipsTv;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references, so this switches a whole set of views at once (groupRecommend below works the
   * same way).
   */
  @NonNull
  public final Group groupNormal;

  @NonNull
  public final Group groupRecommend;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivRecBg;

  @NonNull
  public final ImageView ivRecTip;

  @NonNull
  public final SimpleDraweeView oppositeUserIv;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextureView videoTexture;

  /**
   * Stores the references as given, with no checks of its own; bind is the path that confirms each
   * view exists before calling this.
   */
  public FragmentZbP2pCallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView bgDecor, @NonNull TextView callHangupBtn,
      @NonNull TextView callOppositeName, @NonNull TextView callPriceTv,
      @NonNull TextView callTipsTv, @NonNull Group groupNormal, @NonNull Group groupRecommend,
      @NonNull SimpleDraweeView ivAvatar, @NonNull ImageView ivRecBg, @NonNull ImageView ivRecTip,
      @NonNull SimpleDraweeView oppositeUserIv, @NonNull TextView tvGender,
      @NonNull TextView tvGenderAge, @NonNull TextView tvName, @NonNull TextureView videoTexture) {
    this.rootView = rootView;
    this.bgDecor = bgDecor;
    this.callHangupBtn = callHangupBtn;
    this.callOppositeName = callOppositeName;
    this.callPriceTv = callPriceTv;
    this.callTipsTv = callTipsTv;
    this.groupNormal = groupNormal;
    this.groupRecommend = groupRecommend;
    this.ivAvatar = ivAvatar;
    this.ivRecBg = ivRecBg;
    this.ivRecTip = ivRecTip;
    this.oppositeUserIv = oppositeUserIv;
    this.tvGender = tvGender;
    this.tvGenderAge = tvGenderAge;
    this.tvName = tvName;
    this.videoTexture = videoTexture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZbP2pCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZbP2pCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while the
    // adding is left to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_zb_p2p_calling, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZbP2pCallingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the exception below.
    missingId: {
      id = R.id.bgDecor;
      // findChildViewById searches the views below rootView and yields null when none of them
      // carries this id.
      SimpleDraweeView bgDecor = ViewBindings.findChildViewById(rootView, id);
      if (bgDecor == null) {
        break missingId;
      }

      id = R.id.callHangupBtn;
      TextView callHangupBtn = ViewBindings.findChildViewById(rootView, id);
      if (callHangupBtn == null) {
        break missingId;
      }

      id = R.id.callOppositeName;
      TextView callOppositeName = ViewBindings.findChildViewById(rootView, id);
      if (callOppositeName == null) {
        break missingId;
      }

      id = R.id.callPriceTv;
      TextView callPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (callPriceTv == null) {
        break missingId;
      }

      id = R.id.callTipsTv;
      TextView callTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (callTipsTv == null) {
        break missingId;
      }

      id = R.id.group_normal;
      Group groupNormal = ViewBindings.findChildViewById(rootView, id);
      if (groupNormal == null) {
        break missingId;
      }

      id = R.id.group_recommend;
      Group groupRecommend = ViewBindings.findChildViewById(rootView, id);
      if (groupRecommend == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_rec_bg;
      ImageView ivRecBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecBg == null) {
        break missingId;
      }

      id = R.id.iv_rec_tip;
      ImageView ivRecTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRecTip == null) {
        break missingId;
      }

      id = R.id.oppositeUserIv;
      SimpleDraweeView oppositeUserIv = ViewBindings.findChildViewById(rootView, id);
      if (oppositeUserIv == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGenderAge;
      TextView tvGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.video_texture;
      TextureView videoTexture = ViewBindings.findChildViewById(rootView, id);
      if (videoTexture == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires the tree's root to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new FragmentZbP2pCallingBinding((ConstraintLayout) rootView, bgDecor, callHangupBtn,
          callOppositeName, callPriceTv, callTipsTv, groupNormal, groupRecommend, ivAvatar,
          ivRecBg, ivRecTip, oppositeUserIv, tvGender, tvGenderAge, tvName, videoTexture);
    }
    // id still holds the id of the failed lookup, because each id is assigned before its lookup;
    // for example, if callTipsTv and tvName are both absent, the checks stop at callTipsTv and
    // only its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
