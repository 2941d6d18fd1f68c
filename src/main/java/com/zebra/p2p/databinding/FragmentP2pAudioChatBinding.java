/*
 * Binds the fragment_p2p_audio_chat layout, whose root is a ConstraintLayout, to one object with a
 * typed final field for each of its views, plus a nested binding for an included balance warning
 * view. inflate creates the tree and hands it to bind, which looks up each id in order, builds the
 * nested binding as soon as its view is found, and then passes everything to the constructor. A
 * missing view stops the search and raises a NullPointerException naming its resource. rootView
 * and rootContainer end up as the same ConstraintLayout.
 */
package com.zebra.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.p2p.R;

/**
 * Every field is final and set once in the constructor; a binding is tied to the single view tree
 * it was built from.
 */
public final class FragmentP2pAudioChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatarAnimDraweeView;

  @NonNull
  public final SimpleDraweeView avatarDraweeView;

  /**
   * Unlike the other fields, this holds a binding rather than a view; bind builds it from the view
   * it finds under balance_warning_view.
   */
  @NonNull
  public final ViewBalanceWarningBinding balanceWarningView;

  @NonNull
  public final SimpleDraweeView bgDraweeView;

  @NonNull
  public final FrameLayout bigAnimationContainer;

  @NonNull
  public final ImageView commentView;

  @NonNull
  public final ImageView exitView;

  @NonNull
  public final ImageView followView;

  @NonNull
  public final SimpleDraweeView giftView;

  @NonNull
  public final TextView incomeView;

  @NonNull
  public final View maskForeground;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final ImageView minimizeView;

  @NonNull
  public final ImageView muteView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView p2pChatRoomCouponNotice;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView speakerView;

  @NonNull
  public final TextView timerView;

  /**
   * Stores its arguments without checks; bind is what ensures each one is non-null before calling
   * this.
   */
  public FragmentP2pAudioChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatarAnimDraweeView,
      @NonNull SimpleDraweeView avatarDraweeView,
      @NonNull ViewBalanceWarningBinding balanceWarningView,
      @NonNull SimpleDraweeView bgDraweeView, @NonNull FrameLayout bigAnimationContainer,
      @NonNull ImageView commentView, @NonNull ImageView exitView, @NonNull ImageView followView,
      @NonNull SimpleDraweeView giftView, @NonNull TextView incomeView,
      @NonNull View maskForeground, @NonNull RecyclerView messageRecyclerView,
      @NonNull ImageView minimizeView, @NonNull ImageView muteView, @NonNull TextView nameView,
      @NonNull TextView p2pChatRoomCouponNotice, @NonNull ConstraintLayout rootContainer,
      @NonNull ImageView speakerView, @NonNull TextView timerView) {
    this.rootView = rootView;
    this.avatarAnimDraweeView = avatarAnimDraweeView;
    this.avatarDraweeView = avatarDraweeView;
    this.balanceWarningView = balanceWarningView;
    this.bgDraweeView = bgDraweeView;
    this.bigAnimationContainer = bigAnimationContainer;
    this.commentView = commentView;
    this.exitView = exitView;
    this.followView = followView;
    this.giftView = giftView;
    this.incomeView = incomeView;
    this.maskForeground = maskForeground;
    this.messageRecyclerView = messageRecyclerView;
    this.minimizeView = minimizeView;
    this.muteView = muteView;
    this.nameView = nameView;
    this.p2pChatRoomCouponNotice = p2pChatRoomCouponNotice;
    this.rootContainer = rootContainer;
    this.speakerView = speakerView;
    this.timerView = timerView;
  }

  /**
   * Returns the ConstraintLayout root that inflate created or that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so the root has no container layout params and is not
   * attached.
   */
  @NonNull
  public static FragmentP2pAudioChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2pAudioChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root, using parent only for layout params;
    // attaching, if requested, is done afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_p2p_audio_chat, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pAudioChatBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Because id is set before each search, a break leaves it holding the id that was not found,
    // which the code after the block converts to a name.
    missingId: {
      id = R.id.avatar_anim_draweeview;
      SimpleDraweeView avatarAnimDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (avatarAnimDraweeView == null) {
        break missingId;
      }

      id = R.id.avatar_draweeview;
      SimpleDraweeView avatarDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (avatarDraweeView == null) {
        break missingId;
      }

      id = R.id.balance_warning_view;
      // Looked up as a plain View so that it can be wrapped, rather than cast, to a binding type.
      View balanceWarningView = ViewBindings.findChildViewById(rootView, id);
      if (balanceWarningView == null) {
        break missingId;
      }
      // The nested bind runs only after the presence check; any exception it throws is not caught
      // here and propagates instead of the one below.
      ViewBalanceWarningBinding binding_balanceWarningView = ViewBalanceWarningBinding.bind(balanceWarningView);

      id = R.id.bg_draweeview;
      SimpleDraweeView bgDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (bgDraweeView == null) {
        break missingId;
      }

      id = R.id.big_animation_container;
      FrameLayout bigAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (bigAnimationContainer == null) {
        break missingId;
      }

      id = R.id.comment_view;
      ImageView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.exit_view;
      ImageView exitView = ViewBindings.findChildViewById(rootView, id);
      if (exitView == null) {
        break missingId;
      }

      id = R.id.follow_view;
      ImageView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.gift_view;
      SimpleDraweeView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.income_View;
      TextView incomeView = ViewBindings.findChildViewById(rootView, id);
      if (incomeView == null) {
        break missingId;
      }

      id = R.id.mask_foreground;
      View maskForeground = ViewBindings.findChildViewById(rootView, id);
      if (maskForeground == null) {
        break missingId;
      }

      id = R.id.message_recyclerView;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      id = R.id.minimize_view;
      ImageView minimizeView = ViewBindings.findChildViewById(rootView, id);
      if (minimizeView == null) {
        break missingId;
      }

      id = R.id.mute_view;
      ImageView muteView = ViewBindings.findChildViewById(rootView, id);
      if (muteView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.p2p_chat_room_coupon_notice;
      TextView p2pChatRoomCouponNotice = ViewBindings.findChildViewById(rootView, id);
      if (p2pChatRoomCouponNotice == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a root that is not a ConstraintLayout
      // throws ClassCastException before speaker_view and timer_view are checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.speaker_view;
      ImageView speakerView = ViewBindings.findChildViewById(rootView, id);
      if (speakerView == null) {
        break missingId;
      }

      id = R.id.timer_view;
      TextView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as rootContainer.
      return new FragmentP2pAudioChatBinding((ConstraintLayout) rootView, avatarAnimDraweeView,
          avatarDraweeView, binding_balanceWarningView, bgDraweeView, bigAnimationContainer,
          commentView, exitView, followView, giftView, incomeView, maskForeground,
          messageRecyclerView, minimizeView, muteView, nameView, p2pChatRoomCouponNotice,
          rootContainer, speakerView, timerView);
    }
    // Example: if avatar_anim_draweeview is absent, the first lookup breaks with id still set to
    // it, and the message names a resource of the form package:id/avatar_anim_draweeview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
