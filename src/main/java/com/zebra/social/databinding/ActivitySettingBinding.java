/*
 * Gives typed access to the views of the activity_setting layout, including a SwitchCompat,
 * several labels, arrow images and a bottom background view. Either inflate overload builds the
 * tree and passes its root to bind, which requires all twelve children by id. It returns a binding
 * holding every one of them, or throws naming the first that is missing, so a caller never
 * receives a binding with a null field.
 */
package com.zebra.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zebra.hear.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView aboutArrow;

    @NonNull
    public final TextView aboutTv;

    @NonNull
    public final ImageView accountArrow;

    @NonNull
    public final TextView accountTv;

    @NonNull
    public final ImageView arrowBlock;

    @NonNull
    public final TextView blockTv;

    @NonNull
    public final TextView dndTips;

    @NonNull
    public final SwitchCompat doNotDisturbSwitch;

    @NonNull
    public final TextView doNotDisturbTv;

    @NonNull
    public final TextView logoutBtn;

    @NonNull
    public final View settingBottomBg;

    @NonNull
    public final TextView versionTv;

    /**
     * Assigns each view to the public final field of the same name without validation, and the
     * thirteen parameters must follow the order bind passes them in.
     */
    public ActivitySettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView aboutArrow, @NonNull TextView aboutTv,
            @NonNull ImageView accountArrow, @NonNull TextView accountTv,
            @NonNull ImageView arrowBlock, @NonNull TextView blockTv, @NonNull TextView dndTips,
            @NonNull SwitchCompat doNotDisturbSwitch, @NonNull TextView doNotDisturbTv,
            @NonNull TextView logoutBtn, @NonNull View settingBottomBg,
            @NonNull TextView versionTv) {
        this.root = rootView;
        this.aboutArrow = aboutArrow;
        this.aboutTv = aboutTv;
        this.accountArrow = accountArrow;
        this.accountTv = accountTv;
        this.arrowBlock = arrowBlock;
        this.blockTv = blockTv;
        this.dndTips = dndTips;
        this.doNotDisturbSwitch = doNotDisturbSwitch;
        this.doNotDisturbTv = doNotDisturbTv;
        this.logoutBtn = logoutBtn;
        this.settingBottomBg = settingBottomBg;
        this.versionTv = versionTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root is detached and has no
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflation; attaching, when requested, is done by addView on
        // parent, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every step sets id before it looks up the view, so when a break leaves the block id is
        // the exact view that failed. For example, with aboutArrow through blockTv present but
        // dndTips absent, id is R.id.dndTips and the five lookups after it never run; only when
        // all twelve succeed does the constructor run.
        missingId: {
            id = R.id.aboutArrow;
            ImageView aboutArrow = ViewBindings.findChildViewById(rootView, id);
            if (aboutArrow == null) {
                break missingId;
            }

            id = R.id.aboutTv;
            TextView aboutTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutTv == null) {
                break missingId;
            }

            id = R.id.accountArrow;
            ImageView accountArrow = ViewBindings.findChildViewById(rootView, id);
            if (accountArrow == null) {
                break missingId;
            }

            id = R.id.accountTv;
            TextView accountTv = ViewBindings.findChildViewById(rootView, id);
            if (accountTv == null) {
                break missingId;
            }

            id = R.id.arrowBlock;
            ImageView arrowBlock = ViewBindings.findChildViewById(rootView, id);
            if (arrowBlock == null) {
                break missingId;
            }

            id = R.id.blockTv;
            TextView blockTv = ViewBindings.findChildViewById(rootView, id);
            if (blockTv == null) {
                break missingId;
            }

            id = R.id.dndTips;
            TextView dndTips = ViewBindings.findChildViewById(rootView, id);
            if (dndTips == null) {
                break missingId;
            }

            id = R.id.doNotDisturbSwitch;
            // The declared type decides the cast on the found view, so this id must belong to a
            // SwitchCompat or a subclass, or a ClassCastException is thrown before the null check.
            SwitchCompat doNotDisturbSwitch = ViewBindings.findChildViewById(rootView, id);
            if (doNotDisturbSwitch == null) {
                break missingId;
            }

            id = R.id.doNotDisturbTv;
            TextView doNotDisturbTv = ViewBindings.findChildViewById(rootView, id);
            if (doNotDisturbTv == null) {
                break missingId;
            }

            id = R.id.logoutBtn;
            TextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (logoutBtn == null) {
                break missingId;
            }

            id = R.id.settingBottomBg;
            View settingBottomBg = ViewBindings.findChildViewById(rootView, id);
            if (settingBottomBg == null) {
                break missingId;
            }

            id = R.id.versionTv;
            TextView versionTv = ViewBindings.findChildViewById(rootView, id);
            if (versionTv == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root, and the arguments must keep the
            // constructor's parameter order, since several share the TextView type and a swap
            // would still compile.
            return new ActivitySettingBinding((ConstraintLayout) rootView, aboutArrow, aboutTv,
                    accountArrow, accountTv, arrowBlock, blockTv, dndTips, doNotDisturbSwitch,
                    doNotDisturbTv, logoutBtn, settingBottomBg, versionTv);
        }
        // Resolves the failing id to its full resource name for the message; if id is not a
        // resource known to these resources, getResourceName throws its own exception instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
