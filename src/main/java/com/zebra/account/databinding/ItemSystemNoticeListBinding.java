/*
 * Gives typed access to the views of the item_system_notice_list layout through one object with
 * public final fields. Both inflate methods build the view tree and end in bind, and a caller that
 * already holds an inflated view can call bind directly. bind looks up twelve child ids in a fixed
 * order. It then passes the results, with the root cast to ConstraintLayout, to the constructor,
 * so a binding that bind returns has every field set to a found view. The object holds only these
 * references and keeps no other state.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.account.AppResources;

public final class ItemSystemNoticeListBinding implements ViewBinding {
  /**
   * The top of the inflated tree, not one of its children. It is the same view that was handed to
   * bind, and getRoot returns this instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ConstraintLayout clMsg;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final SimpleDraweeView ivImg;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  /**
   * Stores the references as given and checks nothing. Only bind guarantees that each one came
   * from the same tree and was actually found, so direct callers must supply matching views
   * themselves.
   */
  public ItemSystemNoticeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clImg,
      @NonNull ConstraintLayout clMsg, @NonNull SimpleDraweeView ivHead,
      @NonNull SimpleDraweeView ivImg, @NonNull Space spaceBottom, @NonNull Space spaceTop,
      @NonNull TextView tvContent, @NonNull TextView tvGo, @NonNull TextView tvMsgContent,
      @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clImg = clImg;
    this.clMsg = clMsg;
    this.ivHead = ivHead;
    this.ivImg = ivImg;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
    this.tvMsgContent = tvMsgContent;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a container and is
    // not attached, and the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here while attaching is always false. This lets the inflater build
    // layout params for the root from the parent's type, and attaching happens below only when
    // asked. With attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(AppResources.LayoutRes.item_system_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemNoticeListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its search, so after a break id still holds the view that was not
    // found. If both cl_content and tv_go are absent, only cl_content is reported because it is
    // checked first.
    missingId: {
      id = AppResources.IdRes.cl_content;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.cl_img;
      ConstraintLayout clImg = ViewBindings.findChildViewById(rootView, id);
      if (clImg == null) {
        break missingId;
      }

      id = AppResources.IdRes.cl_msg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_img;
      SimpleDraweeView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = AppResources.IdRes.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = AppResources.IdRes.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when every child was found.
      return new ItemSystemNoticeListBinding((ConstraintLayout) rootView, clContent, clImg, clMsg,
          ivHead, ivImg, spaceBottom, spaceTop, tvContent, tvGo, tvMsgContent, tvTime, viewLine);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/name form, so an unfound tv_time produces a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
