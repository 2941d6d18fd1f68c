/*
 * Binds the item_comment layout, a ConstraintLayout root with six required children: an image
 * view, two VerifyBadge views, a plain View and two TextViews. inflate creates the root and
 * delegates to bind. bind resolves each id in turn and either passes all six views to the
 * constructor or throws an exception naming the first id that could not be found. The id names
 * tv_content, itemCover and the others also appear in other layouts. Each bind searches only under
 * its own root, so those shared names never pick up a view from another item.
 */
package com.zebra.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.common.resource.VerifyBadge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moment.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VerifyBadge genderAgeBadge;

  @NonNull
  public final SimpleDraweeView itemCover;

  /**
   * Held as a bare View, so only generic View operations such as visibility are available without
   * a cast.
   */
  @NonNull
  public final View itemOnline;

  @NonNull
  public final TextView itemUserName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final VerifyBadge verifyBadgeNamed;

  public ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerifyBadge genderAgeBadge, @NonNull SimpleDraweeView itemCover,
      @NonNull View itemOnline, @NonNull TextView itemUserName, @NonNull TextView tvContent,
      @NonNull VerifyBadge verifyBadgeNamed) {
    this.rootView = rootView;
    this.genderAgeBadge = genderAgeBadge;
    this.itemCover = itemCover;
    this.itemOnline = itemOnline;
    this.itemUserName = itemUserName;
    this.tvContent = tvContent;
    this.verifyBadgeNamed = verifyBadgeNamed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-appropriate layout params without
    // adding it. A true attachToParent then requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in declaration order. If, say, itemCover and genderAgeBadge resolve but
    // itemOnline does not, id holds R.id.itemOnline at the break, and itemUserName, tv_content and
    // verifyBadgeNamed are never searched.
    missingId: {
      id = R.id.genderAgeBadge;
      VerifyBadge genderAgeBadge = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeBadge == null) {
        break missingId;
      }

      id = R.id.itemCover;
      SimpleDraweeView itemCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      id = R.id.itemOnline;
      View itemOnline = ViewBindings.findChildViewById(rootView, id);
      if (itemOnline == null) {
        break missingId;
      }

      id = R.id.itemUserName;
      TextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.verifyBadgeNamed;
      VerifyBadge verifyBadgeNamed = ViewBindings.findChildViewById(rootView, id);
      if (verifyBadgeNamed == null) {
        break missingId;
      }

      // Both VerifyBadge arguments share a type, so their order here is the only thing matching
      // each one to its field.
      return new ItemCommentBinding((ConstraintLayout) rootView, genderAgeBadge, itemCover,
          itemOnline, itemUserName, tvContent, verifyBadgeNamed);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
