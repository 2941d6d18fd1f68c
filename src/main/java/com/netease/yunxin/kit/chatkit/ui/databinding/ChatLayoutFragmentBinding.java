/*
 * Binds the chat_layout_fragment layout, whose root is a RelativeLayout, to typed fields for the
 * chat view, three gift containers, the free_tip ConstraintLayout with its tv_free_tip text, and
 * the iv_bg image. inflate builds the view tree and delegates to bind, which resolves all seven
 * children by id before constructing the binding. A missing child aborts with a
 * NullPointerException naming its id, and callers then reach the tree through the fields or
 * getRoot.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.view.ChatView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatLayoutFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChatView chatView;

  @NonNull
  public final RelativeLayout containerGift;

  @NonNull
  public final FrameLayout containerGiftDisplay;

  @NonNull
  public final FrameLayout containerGiftPanel;

  @NonNull
  public final ConstraintLayout freeTip;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvFreeTip;

  private ChatLayoutFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ChatView chatView,
      @NonNull RelativeLayout containerGift, @NonNull FrameLayout containerGiftDisplay,
      @NonNull FrameLayout containerGiftPanel, @NonNull ConstraintLayout freeTip,
      @NonNull ImageView ivBg, @NonNull TextView tvFreeTip) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.containerGift = containerGift;
    this.containerGiftDisplay = containerGiftDisplay;
    this.containerGiftPanel = containerGiftPanel;
    this.freeTip = freeTip;
    this.ivBg = ivBg;
    this.tvFreeTip = tvFreeTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received. When attachToParent was true, that is the child added to the
    // parent, not the parent itself.
    return rootView;
  }

  @NonNull
  public static ChatLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that root is the layout's own root, which bind requires.
    // Attaching is handled separately below.
    View root = inflater.inflate(R.layout.chat_layout_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; calling with attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checked in the order chatView, container_gift, container_gift_display, container_gift_panel,
    // free_tip, iv_bg, tv_free_tip. The first null stops the block, so later ids are never
    // examined.
    missingId: {
      id = R.id.chatView;
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.container_gift;
      RelativeLayout containerGift = ViewBindings.findChildViewById(rootView, id);
      if (containerGift == null) {
        break missingId;
      }

      id = R.id.container_gift_display;
      FrameLayout containerGiftDisplay = ViewBindings.findChildViewById(rootView, id);
      if (containerGiftDisplay == null) {
        break missingId;
      }

      id = R.id.container_gift_panel;
      FrameLayout containerGiftPanel = ViewBindings.findChildViewById(rootView, id);
      if (containerGiftPanel == null) {
        break missingId;
      }

      id = R.id.free_tip;
      ConstraintLayout freeTip = ViewBindings.findChildViewById(rootView, id);
      if (freeTip == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_free_tip;
      TextView tvFreeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTip == null) {
        break missingId;
      }

      // Every lookup has succeeded by now; the root cast fails with ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ChatLayoutFragmentBinding((RelativeLayout) rootView, chatView, containerGift,
          containerGiftDisplay, containerGiftPanel, freeTip, ivBg, tvFreeTip);
    }
    // id names the view whose lookup failed, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
