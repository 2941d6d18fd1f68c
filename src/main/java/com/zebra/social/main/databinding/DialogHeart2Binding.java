/*
 * Holds typed references to the views of the dialog_heart_2 layout: check boxes, the choose panel
 * and its list, the top area with its user list, and the chat setting rows. Both inflate methods
 * inflate the layout without attaching, add the root to the parent if asked, and then call bind.
 * bind can also run on a root inflated elsewhere. It looks up all twenty-four required children in
 * a fixed order and passes them positionally to the constructor. If any child is absent, it throws
 * NullPointerException naming the first absent id.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config3.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHeart2Binding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the outermost element of the layout must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbNo;

  /**
   * Typed as AppCompatCheckBox, while cbNo and cbRandom are plain CheckBox. The plain fields also
   * accept an AppCompatCheckBox, since it is a subclass, but this one rejects any other CheckBox
   * with a ClassCastException in bind.
   */
  @NonNull
  public final AppCompatCheckBox cbNoShow;

  @NonNull
  public final CheckBox cbRandom;

  @NonNull
  public final ConstraintLayout clChoose;

  @NonNull
  public final ConstraintLayout clChooseBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView heartBtn;

  @NonNull
  public final LinearLayout heartChangeBtn;

  @NonNull
  public final TextView heartEmpty;

  /**
   * A ConstraintLayout Group: setting its visibility sets that of every view it references.
   */
  @NonNull
  public final Group heartQuickMsgGroup;

  @NonNull
  public final RecyclerView heartUserRv;

  @NonNull
  public final SimpleDraweeView ivChatSettingImage;

  @NonNull
  public final AppCompatImageView ivChooseBack;

  @NonNull
  public final ImageView ivChooseTitle;

  @NonNull
  public final ImageView ivGenderTip;

  /**
   * A plain LinearLayout here, whereas the matching rows in DialogHeart1Binding are
   * SleLinearLayout, so code shared by both dialogs can only rely on LinearLayout behavior.
   */
  @NonNull
  public final LinearLayout llChatSettingAudio;

  @NonNull
  public final LinearLayout llChatSettingImage;

  @NonNull
  public final LinearLayout llChatSettingText;

  @NonNull
  public final RecyclerView rvChoose;

  @NonNull
  public final TextView tvChatSettingAudio;

  @NonNull
  public final TextView tvChatSettingImage;

  @NonNull
  public final TextView tvChatSettingText;

  @NonNull
  public final View viewSplit;

  @NonNull
  public final View viewSplitTitle;

  /**
   * Takes twenty-four views after the root, by position. Several share a type, so an argument
   * order that differs from the field order compiles but wires the wrong fields. No checks run
   * here; bind is what guarantees none is null.
   */
  public DialogHeart2Binding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbNo,
      @NonNull AppCompatCheckBox cbNoShow, @NonNull CheckBox cbRandom,
      @NonNull ConstraintLayout clChoose, @NonNull ConstraintLayout clChooseBottom,
      @NonNull ConstraintLayout clTop, @NonNull TextView heartBtn, @NonNull LinearLayout heartChangeBtn,
      @NonNull TextView heartEmpty, @NonNull Group heartQuickMsgGroup,
      @NonNull RecyclerView heartUserRv, @NonNull SimpleDraweeView ivChatSettingImage,
      @NonNull AppCompatImageView ivChooseBack, @NonNull ImageView ivChooseTitle,
      @NonNull ImageView ivGenderTip, @NonNull LinearLayout llChatSettingAudio,
      @NonNull LinearLayout llChatSettingImage, @NonNull LinearLayout llChatSettingText,
      @NonNull RecyclerView rvChoose, @NonNull TextView tvChatSettingAudio,
      @NonNull TextView tvChatSettingImage, @NonNull TextView tvChatSettingText,
      @NonNull View viewSplit, @NonNull View viewSplitTitle) {
    this.rootView = rootView;
    this.cbNo = cbNo;
    this.cbNoShow = cbNoShow;
    this.cbRandom = cbRandom;
    this.clChoose = clChoose;
    this.clChooseBottom = clChooseBottom;
    this.clTop = clTop;
    this.heartBtn = heartBtn;
    this.heartChangeBtn = heartChangeBtn;
    this.heartEmpty = heartEmpty;
    this.heartQuickMsgGroup = heartQuickMsgGroup;
    this.heartUserRv = heartUserRv;
    this.ivChatSettingImage = ivChatSettingImage;
    this.ivChooseBack = ivChooseBack;
    this.ivChooseTitle = ivChooseTitle;
    this.ivGenderTip = ivGenderTip;
    this.llChatSettingAudio = llChatSettingAudio;
    this.llChatSettingImage = llChatSettingImage;
    this.llChatSettingText = llChatSettingText;
    this.rvChoose = rvChoose;
    this.tvChatSettingAudio = tvChatSettingAudio;
    this.tvChatSettingImage = tvChatSettingImage;
    this.tvChatSettingText = tvChatSettingText;
    this.viewSplit = viewSplit;
    this.viewSplitTitle = viewSplitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor, the same one on every call.
    return rootView;
  }

  @NonNull
  public static DialogHeart2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes cannot be resolved and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout's root and the parent
    // only supplies layout parameters.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_heart_2, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to the parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static DialogHeart2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A failed lookup breaks out of this labeled block with id holding the id that was not found.
    // Only when every lookup succeeds is the return inside the block reached.
    missingId: {
      // Order matters only for reporting: if cb_no and rv_choose are both absent, the message
      // names cb_no, the earlier one.
      id = AppResources.IdRes.cb_no;
      // The generic result is cast to the declared type here, so a view of the wrong class with
      // this id throws ClassCastException instead of breaking out.
      CheckBox cbNo = ViewBindings.findChildViewById(rootView, id);
      if (cbNo == null) {
        break missingId;
      }

      id = AppResources.IdRes.cb_no_show;
      AppCompatCheckBox cbNoShow = ViewBindings.findChildViewById(rootView, id);
      if (cbNoShow == null) {
        break missingId;
      }

      id = AppResources.IdRes.cb_random;
      CheckBox cbRandom = ViewBindings.findChildViewById(rootView, id);
      if (cbRandom == null) {
        break missingId;
      }

      id = AppResources.IdRes.cl_choose;
      ConstraintLayout clChoose = ViewBindings.findChildViewById(rootView, id);
      if (clChoose == null) {
        break missingId;
      }

      id = AppResources.IdRes.cl_choose_bottom;
      ConstraintLayout clChooseBottom = ViewBindings.findChildViewById(rootView, id);
      if (clChooseBottom == null) {
        break missingId;
      }

      id = AppResources.IdRes.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartBtn;
      TextView heartBtn = ViewBindings.findChildViewById(rootView, id);
      if (heartBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartChangeBtn;
      LinearLayout heartChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (heartChangeBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartEmpty;
      TextView heartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (heartEmpty == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartQuickMsgGroup;
      Group heartQuickMsgGroup = ViewBindings.findChildViewById(rootView, id);
      if (heartQuickMsgGroup == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartUserRv;
      RecyclerView heartUserRv = ViewBindings.findChildViewById(rootView, id);
      if (heartUserRv == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_chat_setting_image;
      SimpleDraweeView ivChatSettingImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSettingImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_choose_back;
      AppCompatImageView ivChooseBack = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseBack == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_choose_title;
      ImageView ivChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_gender_tip;
      ImageView ivGenderTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_chat_setting_audio;
      LinearLayout llChatSettingAudio = ViewBindings.findChildViewById(rootView, id);
      if (llChatSettingAudio == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_chat_setting_image;
      LinearLayout llChatSettingImage = ViewBindings.findChildViewById(rootView, id);
      if (llChatSettingImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_chat_setting_text;
      LinearLayout llChatSettingText = ViewBindings.findChildViewById(rootView, id);
      if (llChatSettingText == null) {
        break missingId;
      }

      id = AppResources.IdRes.rv_choose;
      RecyclerView rvChoose = ViewBindings.findChildViewById(rootView, id);
      if (rvChoose == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_chat_setting_audio;
      TextView tvChatSettingAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSettingAudio == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_chat_setting_image;
      TextView tvChatSettingImage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSettingImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_chat_setting_text;
      TextView tvChatSettingText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSettingText == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_split;
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_split_title;
      View viewSplitTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. rootView must itself be a
      // ConstraintLayout or this cast throws.
      return new DialogHeart2Binding((ConstraintLayout) rootView, cbNo, cbNoShow, cbRandom, clChoose,
          clChooseBottom, clTop, heartBtn, heartChangeBtn, heartEmpty, heartQuickMsgGroup,
          heartUserRv, ivChatSettingImage, ivChooseBack, ivChooseTitle, ivGenderTip,
          llChatSettingAudio, llChatSettingImage, llChatSettingText, rvChoose, tvChatSettingAudio,
          tvChatSettingImage, tvChatSettingText, viewSplit, viewSplitTitle);
    }
    // Converts the numeric id into its package:type/entry resource name for the message. It throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
