package com.zebra.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.zebra.profile.R;

import d.o0_2;
import d.q0_2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import q3.c_2;
import q3.d_2;

/**
 * Binding for R.layout.activity_chat_setting. Every field is non-null once built, because bind
 * throws rather than build when any child is absent.
 */
public final class ActivityChatSettingBinding implements c_2 {

    @o0_2
    public final ConstraintLayout rootLayout;

    @o0_2
    public final ImageView closeButton;

    @o0_2
    public final MagicIndicator indicator;

    @o0_2
    public final RelativeLayout titleBar;

    @o0_2
    public final ViewPager viewPager;

    public ActivityChatSettingBinding(@o0_2 ConstraintLayout rootLayout,
            @o0_2 ImageView closeButton, @o0_2 MagicIndicator indicator,
            @o0_2 RelativeLayout titleBar, @o0_2 ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.indicator = indicator;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the root's layout_ attributes get no LayoutParams from a container.
     */
    @o0_2
    public static ActivityChatSettingBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly. The view is added afterwards only when attachToParent is
     * true, so parent must then be non-null or addView throws NullPointerException.
     */
    @o0_2
    public static ActivityChatSettingBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ActivityChatSettingBinding bind(@o0_2 View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.closeBtn;
            ImageView closeButton = (ImageView) d_2.a(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.indicator;
            MagicIndicator indicator = (MagicIndicator) d_2.a(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.titleBar;
            RelativeLayout titleBar = (RelativeLayout) d_2.a(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) d_2.a(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            return new ActivityChatSettingBinding((ConstraintLayout) rootView, closeButton,
                    indicator, titleBar, viewPager);
        }
        // id is assigned before each lookup, so after a break it still holds the id that came back
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
