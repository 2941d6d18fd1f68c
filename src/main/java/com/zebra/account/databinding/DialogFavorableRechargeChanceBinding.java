/*
 * Binds the recharge-offer dialog layout. inflate loads it and passes the root to bind, which
 * looks up twenty-three required views by id in a fixed order; the constructor keeps them, plus
 * the root, in public final fields. The root is stored twice, as root and as rootLayout, and both
 * refer to the same object. Lookups stop at the first missing id, and bind throws a
 * NullPointerException with that id's resource name. A root that is not a ConstraintLayout fails
 * with ClassCastException once the first two lookups succeed.
 */
package com.zebra.account.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.account.AppResources;

/**
 * A view binding
 */
public final class DialogFavorableRechargeChanceBinding implements ViewBinding {

    /**
     * Same object as rootLayout; bind casts rootView once for each.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * A ConstraintLayout Barrier, which positions itself at the edge of the views it references;
     * bound from id barrier_bottom.
     */
    @NonNull
    public final Barrier barrierBottom;

    /**
     * A nested ConstraintLayout under id cl_content, separate from the root.
     */
    @NonNull
    public final ConstraintLayout content;

    /**
     * Not looked up by id. bind fills it from rootView itself, since the child search never
     * returns the root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Group under id group_msg; a visibility set on it applies to each view it references.
     * groupVideo works the same way for group_video.
     */
    @NonNull
    public final Group groupMsg;

    @NonNull
    public final Group groupVideo;

    /**
     * Bound from id iv_3.
     */
    @NonNull
    public final ImageView ivThree;

    /**
     * Bound from id iv_close.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivMsg;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvExtraGift;

    @NonNull
    public final TextView tvGet;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvMsgNumber;

    @NonNull
    public final TextView tvMsgUnit;

    @NonNull
    public final TextView tvRechargeCanGet;

    @NonNull
    public final TextView tvTopLeft;

    @NonNull
    public final TextView tvTopRight;

    @NonNull
    public final TextView tvVideo;

    @NonNull
    public final TextView tvVideoNumber;

    @NonNull
    public final TextView tvVideoUnit;

    /**
     * Typed as plain View, so any element with id view_bg satisfies bind.
     */
    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewMsgBg;

    @NonNull
    public final View viewVideoBg;

    /**
     * Takes root and rootLayout separately, so a direct caller could pass two different views;
     * bind always passes the same one for both.
     */
    public DialogFavorableRechargeChanceBinding(@NonNull ConstraintLayout root,
            @NonNull Barrier barrierBottom, @NonNull ConstraintLayout content,
            @NonNull ConstraintLayout rootLayout, @NonNull Group groupMsg,
            @NonNull Group groupVideo, @NonNull ImageView ivThree, @NonNull ImageView ivClose,
            @NonNull ImageView ivMsg, @NonNull ImageView ivVideo, @NonNull TextView tvCoin,
            @NonNull TextView tvExtraGift, @NonNull TextView tvGet, @NonNull TextView tvMsg,
            @NonNull TextView tvMsgNumber, @NonNull TextView tvMsgUnit,
            @NonNull TextView tvRechargeCanGet, @NonNull TextView tvTopLeft,
            @NonNull TextView tvTopRight, @NonNull TextView tvVideo, @NonNull TextView tvVideoNumber,
            @NonNull TextView tvVideoUnit, @NonNull View viewBg, @NonNull View viewMsgBg,
            @NonNull View viewVideoBg) {
        this.root = root;
        this.barrierBottom = barrierBottom;
        this.content = content;
        this.rootLayout = rootLayout;
        this.groupMsg = groupMsg;
        this.groupVideo = groupVideo;
        this.ivThree = ivThree;
        this.ivClose = ivClose;
        this.ivMsg = ivMsg;
        this.ivVideo = ivVideo;
        this.tvCoin = tvCoin;
        this.tvExtraGift = tvExtraGift;
        this.tvGet = tvGet;
        this.tvMsg = tvMsg;
        this.tvMsgNumber = tvMsgNumber;
        this.tvMsgUnit = tvMsgUnit;
        this.tvRechargeCanGet = tvRechargeCanGet;
        this.tvTopLeft = tvTopLeft;
        this.tvTopRight = tvTopRight;
        this.tvVideo = tvVideo;
        this.tvVideoNumber = tvVideoNumber;
        this.tvVideoUnit = tvVideoUnit;
        this.viewBg = viewBg;
        this.viewMsgBg = viewMsgBg;
        this.viewVideoBg = viewVideoBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogFavorableRechargeChanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFavorableRechargeChanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the call returns the inflated root, which bind casts twice.
        View root = inflater.inflate(AppResources.LayoutRes.dialog_favorable_recharge_chance,
                parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFavorableRechargeChanceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups cover only rootView's children, and when an id repeats, the first match in child
        // order wins.
        missingId: {
            id = AppResources.IdRes.barrier_bottom;
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            // Found as a child. The element under cl_content must be a ConstraintLayout or a
            // subclass, since the assignment casts it.
            id = AppResources.IdRes.cl_content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The cast sits in the middle of the lookups. A wrong root type therefore surfaces as
            // ClassCastException only once barrier_bottom and cl_content are found, and before
            // group_msg is checked. id is not changed by this step.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = AppResources.IdRes.group_msg;
            Group groupMsg = ViewBindings.findChildViewById(rootView, id);
            if (groupMsg == null) {
                break missingId;
            }

            id = AppResources.IdRes.group_video;
            Group groupVideo = ViewBindings.findChildViewById(rootView, id);
            if (groupVideo == null) {
                break missingId;
            }

            // The order decides what is reported. With iv_3 and tv_get both absent, the first four
            // lookups pass, this fifth one breaks with id set to iv_3, and tv_get is never
            // reported.
            id = AppResources.IdRes.iv_3;
            ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
            if (ivThree == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_msg;
            ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivMsg == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_video;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_coin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_extra_gift;
            TextView tvExtraGift = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraGift == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_get;
            TextView tvGet = ViewBindings.findChildViewById(rootView, id);
            if (tvGet == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_msg_number;
            TextView tvMsgNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgNumber == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_msg_unit;
            TextView tvMsgUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgUnit == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_recharge_can_get;
            TextView tvRechargeCanGet = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeCanGet == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_top_left;
            TextView tvTopLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvTopLeft == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_top_right;
            TextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTopRight == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_video;
            TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideo == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_video_number;
            TextView tvVideoNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoNumber == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_video_unit;
            TextView tvVideoUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoUnit == null) {
                break missingId;
            }

            // The last three lookups take plain View, so only the presence of the id is checked,
            // not the element type.
            id = AppResources.IdRes.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = AppResources.IdRes.view_msg_bg;
            View viewMsgBg = ViewBindings.findChildViewById(rootView, id);
            if (viewMsgBg == null) {
                break missingId;
            }

            id = AppResources.IdRes.view_video_bg;
            View viewVideoBg = ViewBindings.findChildViewById(rootView, id);
            if (viewVideoBg == null) {
                break missingId;
            }

            // Casts rootView again for root. The same cast already succeeded when rootLayout was
            // set, so it cannot fail here.
            return new DialogFavorableRechargeChanceBinding((ConstraintLayout) rootView,
                    barrierBottom, content, rootLayout, groupMsg, groupVideo, ivThree, ivClose,
                    ivMsg, ivVideo, tvCoin, tvExtraGift, tvGet, tvMsg, tvMsgNumber, tvMsgUnit,
                    tvRechargeCanGet, tvTopLeft, tvTopRight, tvVideo, tvVideoNumber, tvVideoUnit,
                    viewBg, viewMsgBg, viewVideoBg);
        }
        // The message uses the full resource name of the id that failed. getResourceName throws
        // Resources.NotFoundException instead if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
