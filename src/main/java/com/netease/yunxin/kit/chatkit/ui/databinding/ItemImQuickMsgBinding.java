/*
 * Binds item_im_quick_msg, a LinearLayout row holding an icon, a Fresco SimpleDraweeView image, a
 * separator-like plain View and a content text. The row is created through either inflate
 * overload, or an existing row view is wrapped with bind. The four children are then read through
 * final fields. bind refuses to build a binding when any of the four ids is absent, throwing with
 * the first missing resource name.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class ItemImQuickMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Fresco's drawee view, so images for this row are expected to be loaded through Fresco rather
   * than by setting a bitmap directly.
   */
  @NonNull
  public final SimpleDraweeView ivImage;

  /**
   * Held as plain View, so any view class declared under line_image satisfies the lookup.
   */
  @NonNull
  public final View lineImage;

  @NonNull
  public final TextView tvContent;

  private ItemImQuickMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull SimpleDraweeView ivImage, @NonNull View lineImage, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.lineImage = lineImage;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImQuickMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. Callers that need RecyclerView-style layout params should use the
    // overload with a parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImQuickMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row layout params from parent without adding it. addView
    // below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_im_quick_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImQuickMsgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.line_image;
      View lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Requires the row's root element to be a LinearLayout. Any other root type fails here with
      // ClassCastException after all four lookups succeed.
      return new ItemImQuickMsgBinding((LinearLayout) rootView, ivIcon, ivImage, lineImage,
          tvContent);
    }
    // id holds the last id assigned before the break, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
