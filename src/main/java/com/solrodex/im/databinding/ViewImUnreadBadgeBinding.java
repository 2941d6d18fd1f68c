/*
 * Binds the view_im_unread_badge layout, whose root is itself a TextView with no children to look
 * up. Inflate creates that TextView and bind only wraps it after a null check and a cast.
 */
package com.solrodex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrodex.im.R;

public final class ViewImUnreadBadgeBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ViewImUnreadBadgeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImUnreadBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImUnreadBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the TextView itself rather than the parent. A true
    // attachToParent still needs a non-null parent.
    View root = inflater.inflate(R.layout.view_im_unread_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImUnreadBadgeBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null root into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout root is not a TextView.
    return new ViewImUnreadBadgeBinding((TextView) rootView);
  }
}
