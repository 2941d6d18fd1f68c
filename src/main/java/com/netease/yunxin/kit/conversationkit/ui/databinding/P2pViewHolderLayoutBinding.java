/*
 * Binds the p2p_view_holder_layout layout to final, typed references for its ConstraintLayout root
 * and fourteen children. The children include an image avatar, two Space views, several TextViews
 * and ImageViews, a LinearLayout and a constraint Group. An instance comes from inflate, which
 * inflates and then delegates to bind, or from bind called on a tree that already exists. bind
 * resolves the children strictly in declaration order and, on the first missing id, leaves its
 * labelled block and throws a NullPointerException naming that id. Any instance it returns
 * therefore has all fifteen public fields non-null, and the public rootView field is the same
 * object that getRoot returns.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yunxin.kit.conversationkit.ui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class P2pViewHolderLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final SimpleDraweeView avatarView;

    @NonNull
    public final Space conversationCenterSpace;

    @NonNull
    public final TextView conversationMessageTv;

    @NonNull
    public final ImageView conversationMuteIv;

    @NonNull
    public final TextView conversationNameTv;

    @NonNull
    public final LinearLayout conversationOnline;

    @NonNull
    public final TextView conversationTime;

    @NonNull
    public final Space conversationTopSpace;

    @NonNull
    public final TextView conversationUnreadTv;

    @NonNull
    public final Group groupMatching;

    @NonNull
    public final AppCompatImageView ivHeartScore;

    @NonNull
    public final ImageView ivMatching;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvHeartScore;

    @NonNull
    public final TextView tvMatchSplit;

    /**
     * Several parameters share a type, such as five TextViews, two ImageViews and two Spaces, so
     * argument order is the only thing keeping each view in its matching field.
     */
    private P2pViewHolderLayoutBinding(@NonNull ConstraintLayout rootView_,
            @NonNull SimpleDraweeView avatarView, @NonNull Space conversationCenterSpace,
            @NonNull TextView conversationMessageTv, @NonNull ImageView conversationMuteIv,
            @NonNull TextView conversationNameTv, @NonNull LinearLayout conversationOnline,
            @NonNull TextView conversationTime, @NonNull Space conversationTopSpace,
            @NonNull TextView conversationUnreadTv, @NonNull Group groupMatching,
            @NonNull AppCompatImageView ivHeartScore, @NonNull ImageView ivMatching,
            @NonNull ConstraintLayout rootView, @NonNull TextView tvHeartScore,
            @NonNull TextView tvMatchSplit) {
        this.rootView_ = rootView_;
        this.avatarView = avatarView;
        this.conversationCenterSpace = conversationCenterSpace;
        this.conversationMessageTv = conversationMessageTv;
        this.conversationMuteIv = conversationMuteIv;
        this.conversationNameTv = conversationNameTv;
        this.conversationOnline = conversationOnline;
        this.conversationTime = conversationTime;
        this.conversationTopSpace = conversationTopSpace;
        this.conversationUnreadTv = conversationUnreadTv;
        this.groupMatching = groupMatching;
        this.ivHeartScore = ivHeartScore;
        this.ivMatching = ivMatching;
        this.rootView = rootView;
        this.tvHeartScore = tvHeartScore;
        this.tvMatchSplit = tvMatchSplit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static P2pViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static P2pViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's own root instead of the parent, which bind
        // requires; the parent, if any, only contributes layout params.
        View root = inflater.inflate(R.layout.p2p_view_holder_layout, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static P2pViewHolderLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.avatar_view;
            // Casts are unchecked until run time, so a view with this id of another class throws
            // ClassCastException rather than the missing-view error.
            SimpleDraweeView avatarView = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.conversation_center_space;
            // The cast is to the Space class imported from androidx.legacy.widget, so a Space of
            // any other class under this id fails here.
            Space conversationCenterSpace = (Space) ViewBindings.findChildViewById(rootView, id);
            if (conversationCenterSpace == null) {
                break missingId;
            }

            id = R.id.conversation_message_tv;
            TextView conversationMessageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (conversationMessageTv == null) {
                break missingId;
            }

            id = R.id.conversation_mute_iv;
            ImageView conversationMuteIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (conversationMuteIv == null) {
                break missingId;
            }

            id = R.id.conversation_name_tv;
            TextView conversationNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (conversationNameTv == null) {
                break missingId;
            }

            id = R.id.conversationOnline;
            LinearLayout conversationOnline = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (conversationOnline == null) {
                break missingId;
            }

            id = R.id.conversation_time;
            TextView conversationTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (conversationTime == null) {
                break missingId;
            }

            id = R.id.conversation_top_space;
            Space conversationTopSpace = (Space) ViewBindings.findChildViewById(rootView, id);
            if (conversationTopSpace == null) {
                break missingId;
            }

            id = R.id.conversation_unread_tv;
            TextView conversationUnreadTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (conversationUnreadTv == null) {
                break missingId;
            }

            id = R.id.group_matching;
            Group groupMatching = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupMatching == null) {
                break missingId;
            }

            id = R.id.iv_heart_score;
            // ivHeartScore is cast to AppCompatImageView, a narrower type than the plain ImageView
            // casts used for the other icons.
            AppCompatImageView ivHeartScore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHeartScore == null) {
                break missingId;
            }

            id = R.id.iv_matching;
            ImageView ivMatching = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMatching == null) {
                break missingId;
            }

            // This cast does not touch id, so a later missing view is still reported under its own
            // id; a root that is not a ConstraintLayout throws ClassCastException here instead.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.tv_heart_score;
            TextView tvHeartScore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeartScore == null) {
                break missingId;
            }

            id = R.id.tv_match_split;
            TextView tvMatchSplit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMatchSplit == null) {
                break missingId;
            }

            // The arguments are positional and must follow the constructor's order, because
            // swapping two values of the same type would still compile but bind the wrong views.
            return new P2pViewHolderLayoutBinding((ConstraintLayout) rootView, avatarView,
                    conversationCenterSpace, conversationMessageTv, conversationMuteIv,
                    conversationNameTv, conversationOnline, conversationTime, conversationTopSpace,
                    conversationUnreadTv, groupMatching, ivHeartScore, ivMatching, rootView2,
                    tvHeartScore, tvMatchSplit);
        }
        // Example: if the first thirteen children exist and tv_match_split does not, id was last
        // set to R.id.tv_match_split, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
