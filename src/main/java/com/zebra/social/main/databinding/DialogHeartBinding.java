/*
 * Holds typed references to the views of the dialog_heart layout, whose root is a
 * NestedScrollView, so callers can reach each view without repeated lookups. Either inflate
 * overload builds the view tree from that layout and passes its root to bind. bind can also be
 * called alone on a tree that is already inflated. It finds 36 child views by id in a fixed order
 * and hands them all to the constructor. If any id is absent, binding stops at the first missing
 * one and throws a NullPointerException naming it. An instance keeps no other state, since every
 * field is final and assigned once.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.freddy.silhouette.widget.layout.SleLinearLayout;

import app.config3.AppResources;

/**
 * Binding for a dialog layout with a heart area, empty-state views, two lists and a chat-setting
 * card with audio, image and text rows. It implements ViewBinding, so generic code can get the
 * root through getRoot without knowing the concrete type.
 */
public final class DialogHeartBinding implements ViewBinding {
  /**
   * Top of the inflated tree. Every other field is a descendant of it found by bind, and getRoot
   * returns it unchanged.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CardView chatSettingCard;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FrameLayout chatSettingContainer;

  @NonNull
  public final Space headSpace;

  @NonNull
  public final Space heartBottomSpace;

  @NonNull
  public final TextView heartBtn;

  @NonNull
  public final TextView heartChangeBtn;

  @NonNull
  public final ImageView heartCloseBtn;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to all the views the layout lists in
   * it, so it can show or hide the empty state in one call.
   */
  @NonNull
  public final Group heartEmpty;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final TextView heartLeftTips;

  /**
   * Group for the quick-message area. Its visibility is applied to the views the layout
   * references, in the same way as heartEmpty.
   */
  @NonNull
  public final Group heartQuickMsgGroup;

  /**
   * bind only locates this RecyclerView. The caller must attach an adapter before it can show any
   * rows.
   */
  @NonNull
  public final RecyclerView heartQuickMsgRv;

  @NonNull
  public final ImageView heartShadow;

  @NonNull
  public final TextView heartTips;

  @NonNull
  public final Space heartUserBottomSpace;

  /**
   * Located in the same way as heartQuickMsgRv, and it also needs an adapter from the caller
   * before it shows rows.
   */
  @NonNull
  public final RecyclerView heartUserRv;

  @NonNull
  public final View heartWindowBg1;

  @NonNull
  public final View heartWindowBg2;

  @NonNull
  public final ImageView heartWindowBg2Arrow;

  @NonNull
  public final ImageView audioSelectTip;

  /**
   * A SimpleDraweeView rather than a plain ImageView, so the image library behind that class can
   * load images into it.
   */
  @NonNull
  public final SimpleDraweeView chatSettingImage;

  @NonNull
  public final ImageView imageSelectTip;

  @NonNull
  public final ImageView textSelectTip;

  @NonNull
  public final SleLinearLayout audioLayout;

  @NonNull
  public final SleLinearLayout imageLayout;

  @NonNull
  public final SleLinearLayout textLayout;

  @NonNull
  public final TextView audioText;

  @NonNull
  public final TextView audioTip;

  /**
   * Filled from the view with id tv_chat_setting_image_tip, not from a view id ending in image
   * without the tip suffix.
   */
  @NonNull
  public final TextView imageText;

  /**
   * Filled from tv_chat_setting_text. Its partner in the text row is textTip.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final View audioLine;

  @NonNull
  public final View imageLine;

  @NonNull
  public final View textLine;

  public DialogHeartBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView chatSettingCard, @NonNull ImageView emptyIcon, @NonNull TextView emptyText,
      @NonNull FrameLayout chatSettingContainer, @NonNull Space headSpace,
      @NonNull Space heartBottomSpace, @NonNull TextView heartBtn, @NonNull TextView heartChangeBtn,
      @NonNull ImageView heartCloseBtn, @NonNull Group heartEmpty, @NonNull ImageView heartIcon,
      @NonNull TextView heartLeftTips, @NonNull Group heartQuickMsgGroup,
      @NonNull RecyclerView heartQuickMsgRv, @NonNull ImageView heartShadow,
      @NonNull TextView heartTips, @NonNull Space heartUserBottomSpace,
      @NonNull RecyclerView heartUserRv, @NonNull View heartWindowBg1, @NonNull View heartWindowBg2,
      @NonNull ImageView heartWindowBg2Arrow, @NonNull ImageView audioSelectTip,
      @NonNull SimpleDraweeView chatSettingImage, @NonNull ImageView imageSelectTip,
      @NonNull ImageView textSelectTip, @NonNull SleLinearLayout audioLayout,
      @NonNull SleLinearLayout imageLayout, @NonNull SleLinearLayout textLayout,
      @NonNull TextView audioText, @NonNull TextView audioTip, @NonNull TextView imageText,
      @NonNull TextView text, @NonNull TextView textTip, @NonNull View audioLine,
      @NonNull View imageLine, @NonNull View textLine) {
    this.rootView = rootView;
    this.chatSettingCard = chatSettingCard;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.chatSettingContainer = chatSettingContainer;
    this.headSpace = headSpace;
    this.heartBottomSpace = heartBottomSpace;
    this.heartBtn = heartBtn;
    this.heartChangeBtn = heartChangeBtn;
    this.heartCloseBtn = heartCloseBtn;
    this.heartEmpty = heartEmpty;
    this.heartIcon = heartIcon;
    this.heartLeftTips = heartLeftTips;
    this.heartQuickMsgGroup = heartQuickMsgGroup;
    this.heartQuickMsgRv = heartQuickMsgRv;
    this.heartShadow = heartShadow;
    this.heartTips = heartTips;
    this.heartUserBottomSpace = heartUserBottomSpace;
    this.heartUserRv = heartUserRv;
    this.heartWindowBg1 = heartWindowBg1;
    this.heartWindowBg2 = heartWindowBg2;
    this.heartWindowBg2Arrow = heartWindowBg2Arrow;
    this.audioSelectTip = audioSelectTip;
    this.chatSettingImage = chatSettingImage;
    this.imageSelectTip = imageSelectTip;
    this.textSelectTip = textSelectTip;
    this.audioLayout = audioLayout;
    this.imageLayout = imageLayout;
    this.textLayout = textLayout;
    this.audioText = audioText;
    this.audioTip = audioTip;
    this.imageText = imageText;
    this.text = text;
    this.textTip = textTip;
    this.audioLine = audioLine;
    this.imageLine = imageLine;
    this.textLine = textLine;
  }

  /**
   * Returns the NestedScrollView type rather than View, so callers get scroll-view methods without
   * a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, layout params from the root's XML
   * attributes are not generated, so the caller sets them when adding the view.
   */
  @NonNull
  public static DialogHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding for a newly inflated tree. When attachToParent is true, parent must be
   * non-null because addView is called on it. When it is false, parent is only used to build the
   * root's layout params.
   */
  @NonNull
  public static DialogHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent. bind needs that
    // root, and attaching is then done explicitly below.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on its own for a tree inflated elsewhere, such as a dialog's content view.
   * rootView must be the root of this layout, not one of its children.
   */
  @NonNull
  public static DialogHeartBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup sets id first and breaks out on null. Only a full run of all 36 lookups reaches
    // the return inside the block, and any break falls through to the exception below.
    missingId: {
      id = AppResources.IdRes.cv_chat_setting;
      // findChildViewById returns null when no view under rootView has this id. That null is what
      // triggers the break.
      CardView chatSettingCard = ViewBindings.findChildViewById(rootView, id);
      if (chatSettingCard == null) {
        break missingId;
      }

      id = AppResources.IdRes.emptyIv;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.emptyTv;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = AppResources.IdRes.fl_chat_setting;
      FrameLayout chatSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatSettingContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.headSpace;
      Space headSpace = ViewBindings.findChildViewById(rootView, id);
      if (headSpace == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartBottomSpace;
      Space heartBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (heartBottomSpace == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartBtn;
      TextView heartBtn = ViewBindings.findChildViewById(rootView, id);
      if (heartBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartChangeBtn;
      TextView heartChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (heartChangeBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartCloseBtn;
      ImageView heartCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (heartCloseBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartEmpty;
      Group heartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (heartEmpty == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartIcon;
      ImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartLeftTips;
      TextView heartLeftTips = ViewBindings.findChildViewById(rootView, id);
      if (heartLeftTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartQuickMsgGroup;
      Group heartQuickMsgGroup = ViewBindings.findChildViewById(rootView, id);
      if (heartQuickMsgGroup == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartQuickMsgRv;
      RecyclerView heartQuickMsgRv = ViewBindings.findChildViewById(rootView, id);
      if (heartQuickMsgRv == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartShadow;
      ImageView heartShadow = ViewBindings.findChildViewById(rootView, id);
      if (heartShadow == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartTips;
      TextView heartTips = ViewBindings.findChildViewById(rootView, id);
      if (heartTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartUserBottomSpace;
      Space heartUserBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (heartUserBottomSpace == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartUserRv;
      RecyclerView heartUserRv = ViewBindings.findChildViewById(rootView, id);
      if (heartUserRv == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartWindowBg1;
      View heartWindowBg1 = ViewBindings.findChildViewById(rootView, id);
      if (heartWindowBg1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartWindowBg2;
      View heartWindowBg2 = ViewBindings.findChildViewById(rootView, id);
      if (heartWindowBg2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.heartWindowBg2Arrow;
      ImageView heartWindowBg2Arrow = ViewBindings.findChildViewById(rootView, id);
      if (heartWindowBg2Arrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_chat_setting_audio_select_tip;
      ImageView audioSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (audioSelectTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_chat_setting_image;
      SimpleDraweeView chatSettingImage = ViewBindings.findChildViewById(rootView, id);
      if (chatSettingImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_chat_setting_image_select_tip;
      ImageView imageSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_chat_setting_text_select_tip;
      ImageView textSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (textSelectTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_chat_setting_audio;
      SleLinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_chat_setting_image;
      SleLinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_chat_setting_text;
      SleLinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_chat_setting_audio;
      TextView audioText = ViewBindings.findChildViewById(rootView, id);
      if (audioText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_chat_setting_audio_tip;
      TextView audioTip = ViewBindings.findChildViewById(rootView, id);
      if (audioTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_chat_setting_image_tip;
      TextView imageText = ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_chat_setting_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_chat_setting_text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line_audio;
      View audioLine = ViewBindings.findChildViewById(rootView, id);
      if (audioLine == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line_image;
      View imageLine = ViewBindings.findChildViewById(rootView, id);
      if (imageLine == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line_text;
      View textLine = ViewBindings.findChildViewById(rootView, id);
      if (textLine == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. If the layout's root is not a
      // NestedScrollView, this throws ClassCastException instead of the missing-view exception.
      return new DialogHeartBinding((NestedScrollView) rootView, chatSettingCard, emptyIcon,
          emptyText, chatSettingContainer, headSpace, heartBottomSpace, heartBtn, heartChangeBtn,
          heartCloseBtn, heartEmpty, heartIcon, heartLeftTips, heartQuickMsgGroup, heartQuickMsgRv,
          heartShadow, heartTips, heartUserBottomSpace, heartUserRv, heartWindowBg1, heartWindowBg2,
          heartWindowBg2Arrow, audioSelectTip, chatSettingImage, imageSelectTip, textSelectTip,
          audioLayout, imageLayout, textLayout, audioText, audioTip, imageText, text, textTip,
          audioLine, imageLine, textLine);
    }
    // Example: if cv_chat_setting and emptyIv are found but emptyTv is not, id still holds
    // IdRes.emptyTv at the break. The message then names emptyTv, and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
