/*
 * Binds the chat-setting layout to typed, non-null references: the root ConstraintLayout, a close
 * ImageView, a MagicIndicator, a RelativeLayout title bar and a ViewPager. Both inflate overloads
 * build the view tree and pass it to bind, and bind returns a binding only after every one of the
 * four children is found.
 */
package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.zebra.profile.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChatSettingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ViewPager viewPager;

    public ActivityChatSettingBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView closeButton, @NonNull MagicIndicator indicator,
            @NonNull RelativeLayout titleBar, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.indicator = indicator;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, because attaching would return the parent instead of the
        // new root. The parent, when given, only supplies layout params, and bind always receives
        // the inflated root.
        View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatSettingBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding that view's
        // resource id, which skips the return below.
        missingId: {
            id = R.id.closeBtn;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.indicator;
            MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.titleBar;
            RelativeLayout titleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast means a tree whose root is not a ConstraintLayout fails with
            // ClassCastException, not with the missing-view error.
            return new ActivityChatSettingBinding((ConstraintLayout) rootView, closeButton,
                    indicator, titleBar, viewPager);
        }
        // Reached only through a break. For example, if closeBtn exists but indicator does not, id
        // is R.id.indicator and the message ends with that full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
