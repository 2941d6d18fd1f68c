/*
 * Wraps an inflated layout whose root is a CardView and keeps direct references to the root and
 * four views inside it. Both inflate overloads end in bind, and callers with an already inflated
 * view can call bind directly. bind resolves each view once by id and stops at the first one it
 * cannot find, throwing with that view's resource name, so it never returns a partly filled
 * binding.
 */
package com.solrodex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.solrodex.im.AppResources;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FloatImReceiveBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView clAvatar;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child, so
   * both fields refer to one CardView.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  public FloatImReceiveBinding(@NonNull CardView rootView, @NonNull CardView clAvatar,
      @NonNull CardView root, @NonNull SimpleDraweeView ivAvatar, @NonNull TextView tvContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatImReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatImReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false and attaching is done by hand below, so bind receives
    // the inflated root rather than the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(AppResources.Layout2.float_im_receive, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatImReceiveBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = AppResources.Id.cl_avatar;
      CardView clAvatar = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CardView fails with
      // ClassCastException instead of reaching the missing-view error.
      CardView root = (CardView) rootView;

      id = AppResources.Id.iv_avatar;
      SimpleDraweeView ivAvatar = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.Id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.Id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new FloatImReceiveBinding((CardView) rootView, clAvatar, root, ivAvatar, tvContent,
          tvName);
    }
    // Reached only through a break. id holds the last id tried, which is the first missing one in
    // lookup order. For example, if both iv_avatar and tv_name are absent, the message names
    // iv_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
