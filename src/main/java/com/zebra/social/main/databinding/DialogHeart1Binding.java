/*
 * Holds typed references to the views of the dialog_heart_1 layout, so callers can reach them
 * without doing their own lookups. Both inflate methods inflate the layout and then hand the root
 * to bind. bind can also be called directly on a view inflated elsewhere. It finds each required
 * child by id in a fixed order and builds the instance through the constructor. Every field is
 * final and set once, so the references stay fixed for the life of the binding. Lookup stops at
 * the first absent view and throws NullPointerException naming its resource, so bind never returns
 * a partly filled binding.
 */
package com.zebra.social.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.freddy.silhouette.widget.layout.SleLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config3.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so code that only knows the interface can still get the root through
 * getRoot.
 */
public final class DialogHeart1Binding implements ViewBinding {
  /**
   * The view the binding was built on. bind casts it to ConstraintLayout, so the outermost element
   * of the layout must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CardView cvChatSetting;

  @NonNull
  public final FrameLayout flChatSetting;

  @NonNull
  public final TextView heartBtn;

  @NonNull
  public final LinearLayout heartChangeBtn;

  @NonNull
  public final ImageView heartCloseBtn;

  @NonNull
  public final TextView heartEmpty;

  /**
   * A ConstraintLayout Group has no children of its own. Setting its visibility sets the
   * visibility of every view it references.
   */
  @NonNull
  public final Group heartQuickMsgGroup;

  /**
   * Nothing here sets an adapter or layout manager, so the code using the binding must supply both
   * before the list shows anything.
   */
  @NonNull
  public final RecyclerView heartUserRv;

  @NonNull
  public final ImageView ivChatSettingAudioIndicator;

  @NonNull
  public final ImageView ivChatSettingAudioSelectTip;

  @NonNull
  public final ImageView ivChatSettingAudioTipArrow;

  /**
   * A Fresco SimpleDraweeView, so its image is set through Fresco calls such as setImageURI.
   */
  @NonNull
  public final SimpleDraweeView ivChatSettingImage;

  @NonNull
  public final ImageView ivChatSettingImageIndicator;

  @NonNull
  public final ImageView ivChatSettingImageSelectTip;

  @NonNull
  public final ImageView ivChatSettingImageTipArrow;

  @NonNull
  public final ImageView ivChatSettingTextIndicator;

  @NonNull
  public final ImageView ivChatSettingTextSelectTip;

  @NonNull
  public final ImageView ivChatSettingTextTipArrow;

  @NonNull
  public final ImageView ivGenderTip;

  @NonNull
  public final SleLinearLayout llChatSettingAudio;

  @NonNull
  public final SleLinearLayout llChatSettingImage;

  @NonNull
  public final SleLinearLayout llChatSettingText;

  @NonNull
  public final TextView tvChatSettingAudio;

  /**
   * Despite the tv prefix this holds a LinearLayout, as do tvChatSettingImageTip and
   * tvChatSettingTextTip. Treat these three as containers; none of them is a TextView.
   */
  @NonNull
  public final LinearLayout tvChatSettingAudioTip;

  @NonNull
  public final LinearLayout tvChatSettingImageTip;

  @NonNull
  public final TextView tvChatSettingText;

  @NonNull
  public final LinearLayout tvChatSettingTextTip;

  @NonNull
  public final View viewLineAudio;

  @NonNull
  public final View viewLineImage;

  @NonNull
  public final View viewLineText;

  /**
   * Stores the references exactly as given, with no checks. The NonNull marks are not enforced at
   * run time, so any caller other than bind must itself pass real views. Arguments are positional,
   * and several share a type: swapping two ImageView arguments compiles but wires the wrong
   * fields.
   */
  public DialogHeart1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clTop,
      @NonNull CardView cvChatSetting, @NonNull FrameLayout flChatSetting,
      @NonNull TextView heartBtn, @NonNull LinearLayout heartChangeBtn,
      @NonNull ImageView heartCloseBtn, @NonNull TextView heartEmpty,
      @NonNull Group heartQuickMsgGroup, @NonNull RecyclerView heartUserRv,
      @NonNull ImageView ivChatSettingAudioIndicator,
      @NonNull ImageView ivChatSettingAudioSelectTip,
      @NonNull ImageView ivChatSettingAudioTipArrow, @NonNull SimpleDraweeView ivChatSettingImage,
      @NonNull ImageView ivChatSettingImageIndicator,
      @NonNull ImageView ivChatSettingImageSelectTip,
      @NonNull ImageView ivChatSettingImageTipArrow,
      @NonNull ImageView ivChatSettingTextIndicator,
      @NonNull ImageView ivChatSettingTextSelectTip,
      @NonNull ImageView ivChatSettingTextTipArrow, @NonNull ImageView ivGenderTip,
      @NonNull SleLinearLayout llChatSettingAudio, @NonNull SleLinearLayout llChatSettingImage,
      @NonNull SleLinearLayout llChatSettingText, @NonNull TextView tvChatSettingAudio,
      @NonNull LinearLayout tvChatSettingAudioTip, @NonNull LinearLayout tvChatSettingImageTip,
      @NonNull TextView tvChatSettingText, @NonNull LinearLayout tvChatSettingTextTip,
      @NonNull View viewLineAudio, @NonNull View viewLineImage, @NonNull View viewLineText) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clTop = clTop;
    this.cvChatSetting = cvChatSetting;
    this.flChatSetting = flChatSetting;
    this.heartBtn = heartBtn;
    this.heartChangeBtn = heartChangeBtn;
    this.heartCloseBtn = heartCloseBtn;
    this.heartEmpty = heartEmpty;
    this.heartQuickMsgGroup = heartQuickMsgGroup;
    this.heartUserRv = heartUserRv;
    this.ivChatSettingAudioIndicator = ivChatSettingAudioIndicator;
    this.ivChatSettingAudioSelectTip = ivChatSettingAudioSelectTip;
    this.ivChatSettingAudioTipArrow = ivChatSettingAudioTipArrow;
    this.ivChatSettingImage = ivChatSettingImage;
    this.ivChatSettingImageIndicator = ivChatSettingImageIndicator;
    this.ivChatSettingImageSelectTip = ivChatSettingImageSelectTip;
    this.ivChatSettingImageTipArrow = ivChatSettingImageTipArrow;
    this.ivChatSettingTextIndicator = ivChatSettingTextIndicator;
    this.ivChatSettingTextSelectTip = ivChatSettingTextSelectTip;
    this.ivChatSettingTextTipArrow = ivChatSettingTextTipArrow;
    this.ivGenderTip = ivGenderTip;
    this.llChatSettingAudio = llChatSettingAudio;
    this.llChatSettingImage = llChatSettingImage;
    this.llChatSettingText = llChatSettingText;
    this.tvChatSettingAudio = tvChatSettingAudio;
    this.tvChatSettingAudioTip = tvChatSettingAudioTip;
    this.tvChatSettingImageTip = tvChatSettingImageTip;
    this.tvChatSettingText = tvChatSettingText;
    this.tvChatSettingTextTip = tvChatSettingTextTip;
    this.viewLineAudio = viewLineAudio;
    this.viewLineImage = viewLineImage;
    this.viewLineText = viewLineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call, the one given to the constructor.
    return rootView;
  }

  @NonNull
  public static DialogHeart1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to be resolved against and
    // are dropped. Use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout parameters here,
    // so the returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_heart_1, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. When it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the root stays added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogHeart1Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code below, with
    // id still holding the id that was searched last. Only a full pass reaches the return inside
    // the block.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the earliest one is
      // reported. For example, if both cl_top and heartBtn are absent, id stops at cl_top and the
      // message names cl_top.
      id = AppResources.IdRes.cl_content;
      // findChildViewById returns null when no view with the id is found. Its generic result is
      // cast to the declared type at this assignment, so a view of another class carrying this id
      // throws ClassCastException here instead of breaking out.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = AppResources.IdRes.cv_chat_setting;
      CardView cvChatSetting = ViewBindings.findChildViewById(rootView, id);
      if (cvChatSetting == null) {
        break missingId;
      }

      id = AppResources.IdRes.fl_chat_setting;
      FrameLayout flChatSetting = ViewBindings.findChildViewById(rootView, id);
      if (flChatSetting == null) {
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

      id = AppResources.IdRes.heartCloseBtn;
      ImageView heartCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (heartCloseBtn == null) {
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

      id = AppResources.IdRes.iv_chat_setting_audio_indicator;
      ImageView ivChatSettingAudioIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSettingAudioIndicator == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_chat_setting_audio_select_tip;
      ImageView ivChatSettingAudioSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSettingAudioSelectTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_chat_setting_audio_tip_arrow;
      ImageView ivChatSettingAudioTipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSettingAudioTipArrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_chat_setting_image;
      SimpleDraweeView ivChatSettingImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSettingImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_chat_setting_image_indicator;
      ImageView ivChatSettingImageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSettingImageIndicator == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_chat_setting_image_select_tip;
      ImageView ivChatSettingImageSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSettingImageSelectTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_chat_setting_image_tip_arrow;
      ImageView ivChatSettingImageTipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSettingImageTipArrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_chat_setting_text_indicator;
      ImageView ivChatSettingTextIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSettingTextIndicator == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_chat_setting_text_select_tip;
      ImageView ivChatSettingTextSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSettingTextSelectTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_chat_setting_text_tip_arrow;
      ImageView ivChatSettingTextTipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSettingTextTipArrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_gender_tip;
      ImageView ivGenderTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_chat_setting_audio;
      SleLinearLayout llChatSettingAudio = ViewBindings.findChildViewById(rootView, id);
      if (llChatSettingAudio == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_chat_setting_image;
      SleLinearLayout llChatSettingImage = ViewBindings.findChildViewById(rootView, id);
      if (llChatSettingImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_chat_setting_text;
      SleLinearLayout llChatSettingText = ViewBindings.findChildViewById(rootView, id);
      if (llChatSettingText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_chat_setting_audio;
      TextView tvChatSettingAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSettingAudio == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_chat_setting_audio_tip;
      LinearLayout tvChatSettingAudioTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSettingAudioTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_chat_setting_image_tip;
      LinearLayout tvChatSettingImageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSettingImageTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_chat_setting_text;
      TextView tvChatSettingText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSettingText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_chat_setting_text_tip;
      LinearLayout tvChatSettingTextTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSettingTextTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line_audio;
      View viewLineAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewLineAudio == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line_image;
      View viewLineImage = ViewBindings.findChildViewById(rootView, id);
      if (viewLineImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line_text;
      View viewLineText = ViewBindings.findChildViewById(rootView, id);
      if (viewLineText == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeed. The cast throws ClassCastException if
      // rootView itself is not a ConstraintLayout.
      return new DialogHeart1Binding((ConstraintLayout) rootView, clContent, clTop, cvChatSetting,
          flChatSetting, heartBtn, heartChangeBtn, heartCloseBtn, heartEmpty, heartQuickMsgGroup,
          heartUserRv, ivChatSettingAudioIndicator, ivChatSettingAudioSelectTip,
          ivChatSettingAudioTipArrow, ivChatSettingImage, ivChatSettingImageIndicator,
          ivChatSettingImageSelectTip, ivChatSettingImageTipArrow, ivChatSettingTextIndicator,
          ivChatSettingTextSelectTip, ivChatSettingTextTipArrow, ivGenderTip, llChatSettingAudio,
          llChatSettingImage, llChatSettingText, tvChatSettingAudio, tvChatSettingAudioTip,
          tvChatSettingImageTip, tvChatSettingText, tvChatSettingTextTip, viewLineAudio,
          viewLineImage, viewLineText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // says which view is absent. It throws Resources.NotFoundException if the id has no resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any listed id fails here at bind time, rather than producing a binding
    // whose fields would later be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
