/*
 * Binds the view_im_unread_red_point_badge layout, whose root is a lone View with no children to
 * find. Inflate creates it, and bind wraps it after a null check without any lookup or cast.
 */
package com.solrodex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrodex.im.R;

public final class ViewImUnreadRedPointBadgeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewImUnreadRedPointBadgeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImUnreadRedPointBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImUnreadRedPointBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated View rather than the parent because attachToRoot is false. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.view_im_unread_red_point_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImUnreadRedPointBadgeBinding bind(@NonNull View rootView) {
    // Since @NonNull is only an annotation, a null root is caught here and reported as a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is applied, so any View subclass at the layout root is accepted.
    return new ViewImUnreadRedPointBadgeBinding(rootView);
  }
}
