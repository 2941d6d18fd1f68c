/*
 * Binds the chat_view_layout screen: a ConstraintLayout root with 23 required children. These are
 * frame containers around the chat body, a back title bar and a custom title bar, a quick-message
 * list with its close button, next-unread and heart tips, free-message tip views, a loading bar,
 * the message list and the bottom input layout. Callers get an instance from either inflate
 * overload or from bind on an already inflated root. bind looks up every child once and hands them
 * to the private constructor. Because bind throws if any id is absent, every public field of a
 * returned binding is non-null and fixed for its lifetime.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdeza.imkit_comon.view.CustomIMChatTitleBar;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.view.input.MessageBottomLayout;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class ChatViewLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The cast in bind fixes its type, so the layout's top element
   * must stay a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name mirrors the id R.id.cahtViewTop exactly. Renaming either side alone breaks the
   * lookup in bind.
   */
  @NonNull
  public final FrameLayout cahtViewTop;

  @NonNull
  public final FrameLayout chatViewBody;

  @NonNull
  public final FrameLayout chatViewBodyBottom;

  @NonNull
  public final FrameLayout chatViewBodyTop;

  @NonNull
  public final LinearLayout chatViewBottom;

  @NonNull
  public final RecyclerView chatViewQuickMsg;

  @NonNull
  public final LinearLayout chatViewQuickMsgRoot;

  /**
   * The back title bar and the custom title bar below are both required, so the layout must keep
   * both ids even if only one is shown.
   */
  @NonNull
  public final BackTitleBar chatViewTitle;

  @NonNull
  public final CustomIMChatTitleBar customTitleBar;

  @NonNull
  public final LinearLayout cvNextUnread;

  @NonNull
  public final ConstraintLayout heartTip;

  @NonNull
  public final TextView imFreeMsgCountTv;

  @NonNull
  public final TextView imFreeMsgRecharge;

  @NonNull
  public final LinearLayout imFreeMsgTips;

  /**
   * Typed as the kit's MessageBottomLayout. The view declared under this id must be that class or
   * a subclass, or the assignment in bind fails with ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final MessageBottomLayout inputView;

  @NonNull
  public final AppCompatImageView ivNext;

  /**
   * Like inputView, this must be the kit's own ChatMessageListView type. A plain RecyclerView
   * under this id would fail in bind with ClassCastException.
   */
  @NonNull
  public final ChatMessageListView messageView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ImageView quickMsgClose;

  @NonNull
  public final TextView tvHeartTip;

  @NonNull
  public final TextView tvInputTip;

  @NonNull
  public final TextView tvNextUnreadTip;

  @NonNull
  public final TextView tvNotification;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null
   * before calling this.
   */
  private ChatViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cahtViewTop, @NonNull FrameLayout chatViewBody,
      @NonNull FrameLayout chatViewBodyBottom, @NonNull FrameLayout chatViewBodyTop,
      @NonNull LinearLayout chatViewBottom, @NonNull RecyclerView chatViewQuickMsg,
      @NonNull LinearLayout chatViewQuickMsgRoot, @NonNull BackTitleBar chatViewTitle,
      @NonNull CustomIMChatTitleBar customTitleBar, @NonNull LinearLayout cvNextUnread,
      @NonNull ConstraintLayout heartTip, @NonNull TextView imFreeMsgCountTv,
      @NonNull TextView imFreeMsgRecharge, @NonNull LinearLayout imFreeMsgTips,
      @NonNull MessageBottomLayout inputView, @NonNull AppCompatImageView ivNext,
      @NonNull ChatMessageListView messageView, @NonNull ProgressBar pbLoading,
      @NonNull ImageView quickMsgClose, @NonNull TextView tvHeartTip, @NonNull TextView tvInputTip,
      @NonNull TextView tvNextUnreadTip, @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.cahtViewTop = cahtViewTop;
    this.chatViewBody = chatViewBody;
    this.chatViewBodyBottom = chatViewBodyBottom;
    this.chatViewBodyTop = chatViewBodyTop;
    this.chatViewBottom = chatViewBottom;
    this.chatViewQuickMsg = chatViewQuickMsg;
    this.chatViewQuickMsgRoot = chatViewQuickMsgRoot;
    this.chatViewTitle = chatViewTitle;
    this.customTitleBar = customTitleBar;
    this.cvNextUnread = cvNextUnread;
    this.heartTip = heartTip;
    this.imFreeMsgCountTv = imFreeMsgCountTv;
    this.imFreeMsgRecharge = imFreeMsgRecharge;
    this.imFreeMsgTips = imFreeMsgTips;
    this.inputView = inputView;
    this.ivNext = ivNext;
    this.messageView = messageView;
    this.pbLoading = pbLoading;
    this.quickMsgClose = quickMsgClose;
    this.tvHeartTip = tvHeartTip;
    this.tvInputTip = tvInputTip;
    this.tvNextUnreadTip = tvNextUnreadTip;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, which suits callers that add the root to a container
    // themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated from it. Attaching is left to the
    // explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // The lookups run in a fixed order, and the first null wins. For example, if both heart_tip
    // and tv_notification are absent, heart_tip is checked earlier, so only heart_tip appears in
    // the message and tv_notification is never looked up.
    missingId: {
      id = R.id.cahtViewTop;
      FrameLayout cahtViewTop = ViewBindings.findChildViewById(rootView, id);
      if (cahtViewTop == null) {
        break missingId;
      }

      id = R.id.chat_view_body;
      FrameLayout chatViewBody = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBody == null) {
        break missingId;
      }

      id = R.id.chat_view_body_bottom;
      FrameLayout chatViewBodyBottom = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBodyBottom == null) {
        break missingId;
      }

      id = R.id.chat_view_body_top;
      FrameLayout chatViewBodyTop = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBodyTop == null) {
        break missingId;
      }

      id = R.id.chat_view_bottom;
      LinearLayout chatViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBottom == null) {
        break missingId;
      }

      // This id and chatViewQuickMsgRoot are camel-case in the layout while neighbours use snake
      // case. Each R.id name must match the XML id exactly as written.
      id = R.id.chatViewQuickMsg;
      RecyclerView chatViewQuickMsg = ViewBindings.findChildViewById(rootView, id);
      if (chatViewQuickMsg == null) {
        break missingId;
      }

      id = R.id.chatViewQuickMsgRoot;
      LinearLayout chatViewQuickMsgRoot = ViewBindings.findChildViewById(rootView, id);
      if (chatViewQuickMsgRoot == null) {
        break missingId;
      }

      id = R.id.chat_view_title;
      BackTitleBar chatViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatViewTitle == null) {
        break missingId;
      }

      id = R.id.customTitleBar;
      CustomIMChatTitleBar customTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (customTitleBar == null) {
        break missingId;
      }

      id = R.id.cv_next_unread;
      LinearLayout cvNextUnread = ViewBindings.findChildViewById(rootView, id);
      if (cvNextUnread == null) {
        break missingId;
      }

      id = R.id.heart_tip;
      ConstraintLayout heartTip = ViewBindings.findChildViewById(rootView, id);
      if (heartTip == null) {
        break missingId;
      }

      id = R.id.imFreeMsgCountTv;
      TextView imFreeMsgCountTv = ViewBindings.findChildViewById(rootView, id);
      if (imFreeMsgCountTv == null) {
        break missingId;
      }

      id = R.id.imFreeMsgRecharge;
      TextView imFreeMsgRecharge = ViewBindings.findChildViewById(rootView, id);
      if (imFreeMsgRecharge == null) {
        break missingId;
      }

      id = R.id.imFreeMsgTips;
      LinearLayout imFreeMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (imFreeMsgTips == null) {
        break missingId;
      }

      id = R.id.inputView;
      MessageBottomLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.messageView;
      ChatMessageListView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.quickMsgClose;
      ImageView quickMsgClose = ViewBindings.findChildViewById(rootView, id);
      if (quickMsgClose == null) {
        break missingId;
      }

      id = R.id.tv_heart_tip;
      TextView tvHeartTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartTip == null) {
        break missingId;
      }

      id = R.id.tv_input_tip;
      TextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = R.id.tv_next_unread_tip;
      TextView tvNextUnreadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNextUnreadTip == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // Reached only after all 23 lookups return non-null. The cast to ConstraintLayout happens
      // last, so a wrong root type surfaces as ClassCastException, not as a missing-view error.
      return new ChatViewLayoutBinding((ConstraintLayout) rootView, cahtViewTop, chatViewBody,
          chatViewBodyBottom, chatViewBodyTop, chatViewBottom, chatViewQuickMsg,
          chatViewQuickMsgRoot, chatViewTitle, customTitleBar, cvNextUnread, heartTip,
          imFreeMsgCountTv, imFreeMsgRecharge, imFreeMsgTips, inputView, ivNext, messageView,
          pbLoading, quickMsgClose, tvHeartTip, tvInputTip, tvNextUnreadTip, tvNotification);
    }
    // id still holds the value assigned just before the failing lookup. Its resource name is what
    // the NullPointerException message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
