/*
 * Gives typed access to the views of the activity_beauty_setting layout: a back button, a reset
 * label, a seek bar with a value label on each side, two Group helpers, a tab indicator paired
 * with a ViewPager, and a FrameLayout container. Either inflate overload builds the tree and hands
 * its root to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when all eleven exist; otherwise it throws naming the first one missing.
 */
package com.zebra.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdeza.widget.seekbar.DiscreteSeekBar;
import com.zebra.hear.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityBeautySettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView beautyResetBtn;

    @NonNull
    public final DiscreteSeekBar beautySeekBar;

    /**
     * A ConstraintLayout Group is a helper that applies its visibility to the views it references,
     * yet bind requires it by id like any ordinary child.
     */
    @NonNull
    public final Group beautySeekGroup;

    @NonNull
    public final View beautySettingBg;

    @NonNull
    public final Group beautySettingGroup;

    @NonNull
    public final MagicIndicator beautySettingIndicator;

    @NonNull
    public final ViewPager beautySettingVp;

    /**
     * The field name is derived from the id capture_container, so renaming that id in the layout
     * changes the lookup in bind.
     */
    @NonNull
    public final FrameLayout captureContainer;

    @NonNull
    public final TextView leftValue;

    @NonNull
    public final TextView rightValue;

    public ActivityBeautySettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backBtn, @NonNull TextView beautyResetBtn,
            @NonNull DiscreteSeekBar beautySeekBar, @NonNull Group beautySeekGroup,
            @NonNull View beautySettingBg, @NonNull Group beautySettingGroup,
            @NonNull MagicIndicator beautySettingIndicator, @NonNull ViewPager beautySettingVp,
            @NonNull FrameLayout captureContainer, @NonNull TextView leftValue,
            @NonNull TextView rightValue) {
        this.root = rootView;
        this.backBtn = backBtn;
        this.beautyResetBtn = beautyResetBtn;
        this.beautySeekBar = beautySeekBar;
        this.beautySeekGroup = beautySeekGroup;
        this.beautySettingBg = beautySettingBg;
        this.beautySettingGroup = beautySettingGroup;
        this.beautySettingIndicator = beautySettingIndicator;
        this.beautySettingVp = beautySettingVp;
        this.captureContainer = captureContainer;
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityBeautySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBeautySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still lets the inflater build layout parameters
        // from parent for the root, which addView then uses.
        View root = inflater.inflate(R.layout.activity_beauty_setting, parent, false);
        // Attaching happens before bind, so if a required view is missing the root is already
        // inside parent when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBeautySettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block is the only path to a successful return; a break skips the constructor
        // and falls through to the throw with id still set. For example, if backBtn and
        // beautyResetBtn are found but beautySeekBar is not, id is R.id.beautySeekBar and the
        // eight later lookups never run.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.beautyResetBtn;
            TextView beautyResetBtn = ViewBindings.findChildViewById(rootView, id);
            if (beautyResetBtn == null) {
                break missingId;
            }

            id = R.id.beautySeekBar;
            // findChildViewById is generic, so the local's declared type chooses the cast; a view
            // with this id but an unrelated class throws ClassCastException here instead of
            // reaching the null check.
            DiscreteSeekBar beautySeekBar = ViewBindings.findChildViewById(rootView, id);
            if (beautySeekBar == null) {
                break missingId;
            }

            id = R.id.beautySeekGroup;
            Group beautySeekGroup = ViewBindings.findChildViewById(rootView, id);
            if (beautySeekGroup == null) {
                break missingId;
            }

            id = R.id.beautySettingBg;
            View beautySettingBg = ViewBindings.findChildViewById(rootView, id);
            if (beautySettingBg == null) {
                break missingId;
            }

            id = R.id.beautySettingGroup;
            Group beautySettingGroup = ViewBindings.findChildViewById(rootView, id);
            if (beautySettingGroup == null) {
                break missingId;
            }

            id = R.id.beautySettingIndicator;
            MagicIndicator beautySettingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (beautySettingIndicator == null) {
                break missingId;
            }

            id = R.id.beautySettingVp;
            ViewPager beautySettingVp = ViewBindings.findChildViewById(rootView, id);
            if (beautySettingVp == null) {
                break missingId;
            }

            id = R.id.capture_container;
            FrameLayout captureContainer = ViewBindings.findChildViewById(rootView, id);
            if (captureContainer == null) {
                break missingId;
            }

            id = R.id.leftValue;
            TextView leftValue = ViewBindings.findChildViewById(rootView, id);
            if (leftValue == null) {
                break missingId;
            }

            id = R.id.rightValue;
            TextView rightValue = ViewBindings.findChildViewById(rootView, id);
            if (rightValue == null) {
                break missingId;
            }

            return new ActivityBeautySettingBinding((ConstraintLayout) rootView, backBtn,
                    beautyResetBtn, beautySeekBar, beautySeekGroup, beautySettingBg,
                    beautySettingGroup, beautySettingIndicator, beautySettingVp, captureContainer,
                    leftValue, rightValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported; views later in the lookup order are never
        // checked, so more than one may be absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
