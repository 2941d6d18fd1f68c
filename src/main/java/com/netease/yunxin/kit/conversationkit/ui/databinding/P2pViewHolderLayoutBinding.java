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

import d.o0_2;
import d.q0_2;

import q3.c_2;
import q3.d_2;

/**
 * Binding for p2p_view_holder_layout: fifteen children plus the root. Every one is required. A
 * layout variant lacking any of them, even a Space or the Group, makes bind throw instead of
 * binding.
 */
public final class P2pViewHolderLayoutBinding implements c_2 {
    @o0_2
    private final ConstraintLayout rootView_;

    @o0_2
    public final SimpleDraweeView avatarView;

    @o0_2
    public final Space conversationCenterSpace;

    @o0_2
    public final TextView conversationMessageTv;

    @o0_2
    public final ImageView conversationMuteIv;

    @o0_2
    public final TextView conversationNameTv;

    @o0_2
    public final LinearLayout conversationOnline;

    @o0_2
    public final TextView conversationTime;

    @o0_2
    public final Space conversationTopSpace;

    @o0_2
    public final TextView conversationUnreadTv;

    @o0_2
    public final Group groupMatching;

    @o0_2
    public final AppCompatImageView ivHeartScore;

    @o0_2
    public final ImageView ivMatching;

    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final TextView tvHeartScore;

    @o0_2
    public final TextView tvMatchSplit;

    /**
     * Parameter order must match the call in bind. Many neighbours share a type (TextView, Space,
     * ImageView), so a swap still compiles but wires the wrong view to a field.
     */
    private P2pViewHolderLayoutBinding(@o0_2 ConstraintLayout rootView_,
            @o0_2 SimpleDraweeView avatarView, @o0_2 Space conversationCenterSpace,
            @o0_2 TextView conversationMessageTv, @o0_2 ImageView conversationMuteIv,
            @o0_2 TextView conversationNameTv, @o0_2 LinearLayout conversationOnline,
            @o0_2 TextView conversationTime, @o0_2 Space conversationTopSpace,
            @o0_2 TextView conversationUnreadTv, @o0_2 Group groupMatching,
            @o0_2 AppCompatImageView ivHeartScore, @o0_2 ImageView ivMatching,
            @o0_2 ConstraintLayout rootView, @o0_2 TextView tvHeartScore,
            @o0_2 TextView tvMatchSplit) {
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
    @o0_2
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @o0_2
    public static P2pViewHolderLayoutBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static P2pViewHolderLayoutBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and the root is added to it manually
        // afterwards. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.p2p_view_holder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static P2pViewHolderLayoutBinding bind(@o0_2 View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The checks follow field order, so the exception names the earliest missing view in this
        // sequence. Reordering them changes which id gets reported.
        missingId: {
            id = R.id.avatar_view;
            SimpleDraweeView avatarView = (SimpleDraweeView) d_2.a(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.conversation_center_space;
            Space conversationCenterSpace = (Space) d_2.a(rootView, id);
            if (conversationCenterSpace == null) {
                break missingId;
            }

            id = R.id.conversation_message_tv;
            TextView conversationMessageTv = (TextView) d_2.a(rootView, id);
            if (conversationMessageTv == null) {
                break missingId;
            }

            id = R.id.conversation_mute_iv;
            ImageView conversationMuteIv = (ImageView) d_2.a(rootView, id);
            if (conversationMuteIv == null) {
                break missingId;
            }

            id = R.id.conversation_name_tv;
            TextView conversationNameTv = (TextView) d_2.a(rootView, id);
            if (conversationNameTv == null) {
                break missingId;
            }

            // This id is camelCase, unlike the snake_case ids around it. It has to match the
            // layout exactly as written.
            id = R.id.conversationOnline;
            LinearLayout conversationOnline = (LinearLayout) d_2.a(rootView, id);
            if (conversationOnline == null) {
                break missingId;
            }

            id = R.id.conversation_time;
            TextView conversationTime = (TextView) d_2.a(rootView, id);
            if (conversationTime == null) {
                break missingId;
            }

            id = R.id.conversation_top_space;
            Space conversationTopSpace = (Space) d_2.a(rootView, id);
            if (conversationTopSpace == null) {
                break missingId;
            }

            id = R.id.conversation_unread_tv;
            TextView conversationUnreadTv = (TextView) d_2.a(rootView, id);
            if (conversationUnreadTv == null) {
                break missingId;
            }

            id = R.id.group_matching;
            Group groupMatching = (Group) d_2.a(rootView, id);
            if (groupMatching == null) {
                break missingId;
            }

            id = R.id.iv_heart_score;
            AppCompatImageView ivHeartScore = (AppCompatImageView) d_2.a(rootView, id);
            if (ivHeartScore == null) {
                break missingId;
            }

            id = R.id.iv_matching;
            ImageView ivMatching = (ImageView) d_2.a(rootView, id);
            if (ivMatching == null) {
                break missingId;
            }

            // The root is taken without a lookup. This cast runs before tv_heart_score and
            // tv_match_split are checked, so a root of the wrong type hides a missing view in
            // those two.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.tv_heart_score;
            TextView tvHeartScore = (TextView) d_2.a(rootView, id);
            if (tvHeartScore == null) {
                break missingId;
            }

            id = R.id.tv_match_split;
            TextView tvMatchSplit = (TextView) d_2.a(rootView, id);
            if (tvMatchSplit == null) {
                break missingId;
            }

            // rootView and rootView2 are the same object, so the public rootView field and
            // getRoot() return one view.
            return new P2pViewHolderLayoutBinding((ConstraintLayout) rootView, avatarView,
                    conversationCenterSpace, conversationMessageTv, conversationMuteIv,
                    conversationNameTv, conversationOnline, conversationTime, conversationTopSpace,
                    conversationUnreadTv, groupMatching, ivHeartScore, ivMatching, rootView2,
                    tvHeartScore, tvMatchSplit);
        }
        // The message carries the full resource name, for example "<package>:id/tv_match_split".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
