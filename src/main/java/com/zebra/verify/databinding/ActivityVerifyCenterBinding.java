/*
 * Wraps one inflated screen layout and gives typed, final references to its root ConstraintLayout
 * and the named child views inside it. The two inflate methods inflate the layout resource, attach
 * it to a parent if asked, and then hand the root to bind. Bind looks up each child by resource id
 * in a fixed order and calls the constructor only when every lookup succeeds. If any view is
 * absent, it throws instead, naming the first id that was not found. Callers then read the public
 * fields directly, and getRoot returns the view to show.
 */
package com.zebra.verify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.verify.ResourceIds;

/**
 * Each field is assigned once, in the constructor, and never changes, so a binding always points
 * at the views of the one inflated tree it was built from.
 */
public final class ActivityVerifyCenterBinding implements ViewBinding {
    /**
     * Same object as the rootView given to bind, already cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Barrier barrierBottom;
    @NonNull
    public final Group groupTip;
    @NonNull
    public final SimpleDraweeView ivAvatar;
    @NonNull
    public final SimpleDraweeView ivRight;
    @NonNull
    public final ImageView ivVerifyStatus;
    @NonNull
    public final ImageView ivVerifyTip;
    @NonNull
    public final SimpleDraweeView ivWrong1;
    @NonNull
    public final SimpleDraweeView ivWrong2;
    @NonNull
    public final SimpleDraweeView ivWrong3;
    @NonNull
    public final SimpleDraweeView ivWrong4;
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final TextView tvNoVerifyTip;
    @NonNull
    public final TextView tvRightLabel;
    @NonNull
    public final TextView tvRightTip;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvVerifiedTip;
    @NonNull
    public final TextView tvVerify;
    @NonNull
    public final TextView tvWrong1;
    @NonNull
    public final TextView tvWrong2;
    @NonNull
    public final TextView tvWrong3;
    @NonNull
    public final TextView tvWrong4;
    @NonNull
    public final TextView tvWrongLabel;
    @NonNull
    public final View viewBg;

    public ActivityVerifyCenterBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierBottom,
                                        @NonNull Group groupTip, @NonNull SimpleDraweeView ivAvatar,
                                        @NonNull SimpleDraweeView ivRight, @NonNull ImageView ivVerifyStatus,
                                        @NonNull ImageView ivVerifyTip, @NonNull SimpleDraweeView ivWrong1,
                                        @NonNull SimpleDraweeView ivWrong2, @NonNull SimpleDraweeView ivWrong3,
                                        @NonNull SimpleDraweeView ivWrong4, @NonNull Space spaceBottom,
                                        @NonNull TextView tvNoVerifyTip, @NonNull TextView tvRightLabel,
                                        @NonNull TextView tvRightTip, @NonNull TextView tvTip,
                                        @NonNull TextView tvVerifiedTip, @NonNull TextView tvVerify,
                                        @NonNull TextView tvWrong1, @NonNull TextView tvWrong2,
                                        @NonNull TextView tvWrong3, @NonNull TextView tvWrong4,
                                        @NonNull TextView tvWrongLabel, @NonNull View viewBg) {
        this.root = rootView;
        this.barrierBottom = barrierBottom;
        this.groupTip = groupTip;
        this.ivAvatar = ivAvatar;
        this.ivRight = ivRight;
        this.ivVerifyStatus = ivVerifyStatus;
        this.ivVerifyTip = ivVerifyTip;
        this.ivWrong1 = ivWrong1;
        this.ivWrong2 = ivWrong2;
        this.ivWrong3 = ivWrong3;
        this.ivWrong4 = ivWrong4;
        this.spaceBottom = spaceBottom;
        this.tvNoVerifyTip = tvNoVerifyTip;
        this.tvRightLabel = tvRightLabel;
        this.tvRightTip = tvRightTip;
        this.tvTip = tvTip;
        this.tvVerifiedTip = tvVerifiedTip;
        this.tvVerify = tvVerify;
        this.tvWrong1 = tvWrong1;
        this.tvWrong2 = tvWrong2;
        this.tvWrong3 = tvWrong3;
        this.tvWrong4 = tvWrong4;
        this.tvWrongLabel = tvWrongLabel;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityVerifyCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while still saying false lets the inflater build layout params for the
        // root from that parent without adding it yet.
        View root = inflater.inflate(ResourceIds.Layout2.activity_verify_center, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyCenterBinding bind(@NonNull View rootView) {
        // Looks up every required child view; on the first one missing, leaves the block with its id.
        int id;
        missingId: {
            // Lookups run in a fixed order, so only the first missing id is reported. If both
            // iv_avatar and tv_tip are absent, the error names iv_avatar, because it is checked
            // earlier.
            id = ResourceIds.Id.barrier_bottom;
            // The cast trusts the layout: a view with this id but of another class throws
            // ClassCastException here instead of breaking to the error path.
            Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = ResourceIds.Id.group_tip;
            Group groupTip = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupTip == null) {
                break missingId;
            }

            id = ResourceIds.Id.iv_avatar;
            SimpleDraweeView ivAvatar = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = ResourceIds.Id.iv_right;
            SimpleDraweeView ivRight = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = ResourceIds.Id.iv_verify_status;
            ImageView ivVerifyStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVerifyStatus == null) {
                break missingId;
            }

            id = ResourceIds.Id.iv_verify_tip;
            ImageView ivVerifyTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVerifyTip == null) {
                break missingId;
            }

            id = ResourceIds.Id.iv_wrong_1;
            SimpleDraweeView ivWrong1 = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (ivWrong1 == null) {
                break missingId;
            }

            id = ResourceIds.Id.iv_wrong_2;
            SimpleDraweeView ivWrong2 = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (ivWrong2 == null) {
                break missingId;
            }

            id = ResourceIds.Id.iv_wrong_3;
            SimpleDraweeView ivWrong3 = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (ivWrong3 == null) {
                break missingId;
            }

            id = ResourceIds.Id.iv_wrong_4;
            SimpleDraweeView ivWrong4 = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (ivWrong4 == null) {
                break missingId;
            }

            id = ResourceIds.Id.space_bottom;
            Space spaceBottom = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceBottom == null) {
                break missingId;
            }

            // The id constant is used exactly as it is spelled in the resources; renaming it on
            // either side alone would break this lookup.
            id = ResourceIds.Id.tv_no_veifify_tip;
            TextView tvNoVerifyTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoVerifyTip == null) {
                break missingId;
            }

            id = ResourceIds.Id.tv_right_label;
            TextView tvRightLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRightLabel == null) {
                break missingId;
            }

            id = ResourceIds.Id.tv_right_tip;
            TextView tvRightTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRightTip == null) {
                break missingId;
            }

            id = ResourceIds.Id.tv_tip;
            TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = ResourceIds.Id.tv_verified_tip;
            TextView tvVerifiedTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVerifiedTip == null) {
                break missingId;
            }

            id = ResourceIds.Id.tv_verify;
            TextView tvVerify = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVerify == null) {
                break missingId;
            }

            id = ResourceIds.Id.tv_wrong_1;
            TextView tvWrong1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWrong1 == null) {
                break missingId;
            }

            id = ResourceIds.Id.tv_wrong_2;
            TextView tvWrong2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWrong2 == null) {
                break missingId;
            }

            id = ResourceIds.Id.tv_wrong_3;
            TextView tvWrong3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWrong3 == null) {
                break missingId;
            }

            id = ResourceIds.Id.tv_wrong_4;
            TextView tvWrong4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWrong4 == null) {
                break missingId;
            }

            id = ResourceIds.Id.tv_wrong_label;
            TextView tvWrongLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWrongLabel == null) {
                break missingId;
            }

            id = ResourceIds.Id.view_bg;
            // No cast is needed, because the field is a plain View, so any view class with this id
            // is accepted.
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. The root cast throws
            // ClassCastException if the layout's top element is not a ConstraintLayout.
            return new ActivityVerifyCenterBinding((ConstraintLayout) rootView, barrierBottom, groupTip,
                    ivAvatar, ivRight, ivVerifyStatus, ivVerifyTip, ivWrong1, ivWrong2, ivWrong3, ivWrong4,
                    spaceBottom, tvNoVerifyTip, tvRightLabel, tvRightTip, tvTip, tvVerifiedTip, tvVerify,
                    tvWrong1, tvWrong2, tvWrong3, tvWrong4, tvWrongLabel, viewBg);
        }
        // Reached only through a break, so id still holds the id of the lookup that failed.
        // getResourceName turns it into its full name, including package, type and entry.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception is thrown rather than null returned, so no caller ever gets a binding with
        // a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
