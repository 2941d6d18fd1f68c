/*
 * Binds the views of the chat title bar layout to typed fields so callers can reach them without
 * repeated ID lookups. The view hierarchy is created through inflate, which adds the layout under
 * a caller-supplied parent and then calls bind on that parent. bind looks up every required child
 * by ID and builds the binding only when all of them exist. If any view is missing, it throws with
 * that view's resource name. getRoot returns the view that bind was given.
 */
package com.ixdeza.imkit_comon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;

import imkit.R;

/** Holds the child views of the custom_im_chat_titlebar layout. */
public final class CustomImChatTitlebarBinding implements ViewBinding {
    /**
     * Holds the view passed to bind; when built through inflate this is the caller's parent
     * ViewGroup, not a newly created view, so getRoot returns that container.
     */
    @NonNull public final View root;
    @NonNull public final ImageView backBtn;
    @NonNull public final Barrier barrierBottom;
    @NonNull public final Group followGuideGroup;
    @NonNull public final View imCheatNoticeBottom;
    @NonNull public final AppCompatImageView imCheatNoticeCloseIv;
    @NonNull public final ImageView imCheatNoticeIv;
    @NonNull public final TextView imCheatNoticeTv;
    @NonNull public final Group imCheatTipsGroup;
    @NonNull public final ImageView ivFollowGuideCloseIv;
    /**
     * Several fields differ from their layout IDs: moreIv comes from iv_more, nickNameTv from
     * nickName, heartValueTv from tv_heart_value, unreadCountTv from unreadCount, followGuideGroup
     * from group_follow_guide and barrierBottom from barrier_bottom.
     */
    @NonNull public final ImageView moreIv;
    @NonNull public final TextView nickNameTv;
    @NonNull public final CheckedTextView relationBtn;
    @NonNull public final Space titleHeightSpace;
    @NonNull public final SleTextButton tvFollowGuide;
    @NonNull public final TextView tvFollowTip;
    @NonNull public final TextView heartValueTv;
    @NonNull public final TextView unreadCountTv;

    /**
     * Only stores references and checks nothing; bind is the path that guarantees every argument
     * was found in the hierarchy.
     */
    public CustomImChatTitlebarBinding(@NonNull View root, @NonNull ImageView backBtn, @NonNull Barrier barrierBottom,
            @NonNull Group followGuideGroup, @NonNull View imCheatNoticeBottom,
            @NonNull AppCompatImageView imCheatNoticeCloseIv, @NonNull ImageView imCheatNoticeIv,
            @NonNull TextView imCheatNoticeTv, @NonNull Group imCheatTipsGroup, @NonNull ImageView ivFollowGuideCloseIv,
            @NonNull ImageView moreIv, @NonNull TextView nickNameTv, @NonNull CheckedTextView relationBtn,
            @NonNull Space titleHeightSpace, @NonNull SleTextButton tvFollowGuide, @NonNull TextView tvFollowTip,
            @NonNull TextView heartValueTv, @NonNull TextView unreadCountTv) {
        this.root = root;
        this.backBtn = backBtn;
        this.barrierBottom = barrierBottom;
        this.followGuideGroup = followGuideGroup;
        this.imCheatNoticeBottom = imCheatNoticeBottom;
        this.imCheatNoticeCloseIv = imCheatNoticeCloseIv;
        this.imCheatNoticeIv = imCheatNoticeIv;
        this.imCheatNoticeTv = imCheatNoticeTv;
        this.imCheatTipsGroup = imCheatTipsGroup;
        this.ivFollowGuideCloseIv = ivFollowGuideCloseIv;
        this.moreIv = moreIv;
        this.nickNameTv = nickNameTv;
        this.relationBtn = relationBtn;
        this.titleHeightSpace = titleHeightSpace;
        this.tvFollowGuide = tvFollowGuide;
        this.tvFollowTip = tvFollowTip;
        this.heartValueTv = heartValueTv;
        this.unreadCountTv = unreadCountTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CustomImChatTitlebarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation does not stop a Java caller from passing null, so the check fails early
        // with a named exception instead of failing inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.custom_im_chat_titlebar, parent);
        return bind(parent);
    }

    @NonNull
    public static CustomImChatTitlebarBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after any failed lookup it still holds the ID
        // that was not found, which the error message uses.
        int id = R.id.backBtn;
        ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
        if (backBtn != null) {
            id = R.id.barrier_bottom;
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom != null) {
                id = R.id.group_follow_guide;
                Group followGuideGroup = ViewBindings.findChildViewById(rootView, id);
                if (followGuideGroup != null) {
                    id = R.id.imCheatNoticeBottom;
                    View imCheatNoticeBottom = ViewBindings.findChildViewById(rootView, id);
                    if (imCheatNoticeBottom != null) {
                        id = R.id.imCheatNoticeCloseIv;
                        AppCompatImageView imCheatNoticeCloseIv = ViewBindings.findChildViewById(rootView, id);
                        if (imCheatNoticeCloseIv != null) {
                            id = R.id.imCheatNoticeIv;
                            ImageView imCheatNoticeIv = ViewBindings.findChildViewById(rootView, id);
                            if (imCheatNoticeIv != null) {
                                id = R.id.imCheatNoticeTv;
                                TextView imCheatNoticeTv = ViewBindings.findChildViewById(rootView, id);
                                if (imCheatNoticeTv != null) {
                                    id = R.id.imCheatTipsGroup;
                                    Group imCheatTipsGroup = ViewBindings.findChildViewById(rootView, id);
                                    if (imCheatTipsGroup != null) {
                                        id = R.id.ivFollowGuideCloseIv;
                                        ImageView ivFollowGuideCloseIv = ViewBindings.findChildViewById(rootView, id);
                                        if (ivFollowGuideCloseIv != null) {
                                            id = R.id.iv_more;
                                            ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
                                            if (moreIv != null) {
                                                id = R.id.nickName;
                                                TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
                                                if (nickNameTv != null) {
                                                    id = R.id.relationBtn;
                                                    CheckedTextView relationBtn = ViewBindings.findChildViewById(rootView, id);
                                                    if (relationBtn != null) {
                                                        id = R.id.titleHeightSpace;
                                                        Space titleHeightSpace = ViewBindings.findChildViewById(rootView, id);
                                                        if (titleHeightSpace != null) {
                                                            id = R.id.tv_follow_guide;
                                                            SleTextButton tvFollowGuide = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvFollowGuide != null) {
                                                                id = R.id.tv_follow_tip;
                                                                TextView tvFollowTip = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvFollowTip != null) {
                                                                    id = R.id.tv_heart_value;
                                                                    TextView heartValueTv = ViewBindings.findChildViewById(rootView, id);
                                                                    if (heartValueTv != null) {
                                                                        id = R.id.unreadCount;
                                                                        TextView unreadCountTv = ViewBindings.findChildViewById(rootView, id);
                                                                        if (unreadCountTv != null) {
                                                                            // Reached only when all 17 lookups returned
                                                                            // non-null, so every NonNull field of the binding is
                                                                            // satisfied.
                                                                            return new CustomImChatTitlebarBinding(rootView, backBtn, barrierBottom,
                                                                                    followGuideGroup, imCheatNoticeBottom, imCheatNoticeCloseIv,
                                                                                    imCheatNoticeIv, imCheatNoticeTv, imCheatTipsGroup,
                                                                                    ivFollowGuideCloseIv, moreIv, nickNameTv, relationBtn,
                                                                                    titleHeightSpace, tvFollowGuide, tvFollowTip, heartValueTv,
                                                                                    unreadCountTv);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if backBtn is found but barrier_bottom is not, id still equals
        // R.id.barrier_bottom, and the message names that entry in the form
        // package:id/barrier_bottom.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
