/*
 * Binds the new-task layout. inflate builds the tree and bind collects eleven child views by id,
 * then passes them with the root to the constructor. The root is stored twice, as rootView and as
 * taskLayout, so both fields refer to the same ConstraintLayout. The first child that cannot be
 * found ends binding with a NullPointerException that names its id.
 */
package com.zebra.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.account.AppResources;

public final class FragmentNewTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the cl_complete id. It is a child layout, unlike taskLayout, which is the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the same object as rootView; bind sets it by casting the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout taskLayout;

  /**
   * A ConstraintLayout Group, which applies its own visibility to every view it references; the
   * layout decides which views those are.
   */
  @NonNull
  public final Group completeGroup;

  @NonNull
  public final ImageView lineBlurBg;

  @NonNull
  public final ImageView lineVertical;

  @NonNull
  public final ImageView completeCoinLeft;

  @NonNull
  public final ImageView completeCoinRight;

  @NonNull
  public final ImageView completeIcon;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final TextView completeTaskTv;

  @NonNull
  public final TextView completeRewardDescTv;

  /**
   * Assigns the fields as given, with no checks. Callers building a binding by hand must pass the
   * root for both rootView and taskLayout to match what bind produces.
   */
  public FragmentNewTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout taskLayout,
      @NonNull Group completeGroup, @NonNull ImageView lineBlurBg, @NonNull ImageView lineVertical,
      @NonNull ImageView completeCoinLeft, @NonNull ImageView completeCoinRight,
      @NonNull ImageView completeIcon, @NonNull ImageView titleIcon, @NonNull RecyclerView taskList,
      @NonNull TextView completeTaskTv, @NonNull TextView completeRewardDescTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.taskLayout = taskLayout;
    this.completeGroup = completeGroup;
    this.lineBlurBg = lineBlurBg;
    this.lineVertical = lineVertical;
    this.completeCoinLeft = completeCoinLeft;
    this.completeCoinRight = completeCoinRight;
    this.completeIcon = completeIcon;
    this.titleIcon = titleIcon;
    this.taskList = taskList;
    this.completeTaskTv = completeTaskTv;
    this.completeRewardDescTv = completeRewardDescTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching, when requested, happens
    // separately below, before binding.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_new_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fills fields in declaration order. Only the id of the first missing view is reported, because
   * the first failed lookup breaks out.
   */
  @NonNull
  public static FragmentNewTaskBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = AppResources.IdRes.cl_complete;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Not a lookup: the root is cast and reused, so id stays at the previous value. A root that
      // is not a ConstraintLayout throws ClassCastException here, before any later lookup runs.
      ConstraintLayout taskLayout = (ConstraintLayout) rootView;

      id = AppResources.IdRes.group_complete_task;
      Group completeGroup = ViewBindings.findChildViewById(rootView, id);
      if (completeGroup == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_line_blur_bg;
      ImageView lineBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (lineBlurBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_line_vertical;
      ImageView lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_new_task_complete_coin_left;
      ImageView completeCoinLeft = ViewBindings.findChildViewById(rootView, id);
      if (completeCoinLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_new_task_complete_coin_right;
      ImageView completeCoinRight = ViewBindings.findChildViewById(rootView, id);
      if (completeCoinRight == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_new_task_complete_icon;
      ImageView completeIcon = ViewBindings.findChildViewById(rootView, id);
      if (completeIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_title;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // The view with the rv id is held as taskList.
      id = AppResources.IdRes.rv;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_complete_task;
      TextView completeTaskTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTaskTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_complete_task_reward_desc;
      TextView completeRewardDescTv = ViewBindings.findChildViewById(rootView, id);
      if (completeRewardDescTv == null) {
        break missingId;
      }

      // rootView is cast again here; it and taskLayout hold the same reference.
      return new FragmentNewTaskBinding((ConstraintLayout) rootView, contentLayout, taskLayout,
          completeGroup, lineBlurBg, lineVertical, completeCoinLeft, completeCoinRight,
          completeIcon, titleIcon, taskList, completeTaskTv, completeRewardDescTv);
    }
    // id still holds the id of the failed lookup, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
