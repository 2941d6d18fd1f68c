package com.ixdeza.imkit_comon.view;

import android.content.Context;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixdeza.imkit_comon.databinding.CustomImChatTitlebarBinding;

import imkit.R;

import app.util.DisplayUtil;
import app.util.DrawableUtils;

/**
 * Chat title bar built from the custom_im_chat_titlebar layout. The m-prefixed fields point at the
 * same views as binding, found again by id.
 */
public class CustomIMChatTitleBar extends ConstraintLayout implements View.OnClickListener {
    private boolean meIsMan = true;
    public CustomImChatTitlebarBinding binding;
    private View mBackBtn;
    private TextView mNickNameTv;
    private CheckedTextView mRelationBtn;
    private View mImCheatTipsGroup;
    private TextView mUnreadCountTv;

    public CustomIMChatTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public CustomIMChatTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomIMChatTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this makes the title bar itself the binding root. This call throws if any
        // required child is missing, so the findViewById calls below find their views.
        binding = CustomImChatTitlebarBinding.inflate(LayoutInflater.from(getContext()), this);
        mBackBtn = findViewById(R.id.backBtn);
        mUnreadCountTv = findViewById(R.id.unreadCount);
        mUnreadCountTv.setBackgroundDrawable(DrawableUtils.createRoundRectShape(getResources().getColor(res.R.color.color_ffe9f1), DisplayUtil.dpToPxRounded(13f)));
        mNickNameTv = findViewById(R.id.nickName);
        mRelationBtn = findViewById(R.id.relationBtn);
        mImCheatTipsGroup = findViewById(R.id.imCheatTipsGroup);
        // Must run after mImCheatTipsGroup is assigned. The cheat tips start visible.
        showImCheatTips(true);
        ((TextView) findViewById(R.id.imCheatNoticeTv)).setSelected(true);
        findViewById(R.id.imCheatNoticeCloseIv).setOnClickListener(this);
        findViewById(R.id.ivFollowGuideCloseIv).setOnClickListener(this);
    }

    public View getBackBtn() {
        return mBackBtn;
    }

    public View getMoreView() {
        return binding.moreIv;
    }

    public void hideFollowGuideBar() {
        // Hiding the Group hides every view it references.
        binding.followGuideGroup.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imCheatNoticeCloseIv) { // 作弊提示关闭按钮
            showImCheatTips(false);
        } else if (id == R.id.ivFollowGuideCloseIv) {
            hideFollowGuideBar();
        }
    }

    public void setBackButtonClickAction(View.OnClickListener clickAction) {
        if (mBackBtn != null) {
            mBackBtn.setOnClickListener(clickAction);
        }
    }

    public void setFollowButtonClickAction(View.OnClickListener clickAction) {
        binding.tvFollowGuide.setOnClickListener(clickAction);
    }

    public void setHeartScoreClickAction(View.OnClickListener clickAction) {
        if (binding != null && binding.heartValueTv != null) {
            binding.heartValueTv.setOnClickListener(clickAction);
        }
    }

    public void setHeartLevelUrl(String heartLevelUrl) {
    }

    public void setHeartValue(double heartValue) {
        // Concatenating a double always gives a decimal part. For example, 12.0 becomes "12.0" and
        // is trimmed to "12", while 12.5 stays "12.5".
        String value = heartValue + "";
        // drop the fraction of whole numbers only
        if (value.endsWith(".0")) {
            value = value.substring(0, value.length() - 2);
        }
        binding.heartValueTv.setText("心动值 " + value);
    }

    public void setManHead(String headImgUrl) {
    }

    public void setManHeadClickAction(View.OnClickListener clickAction) {
    }

    public void setMeIsMan(boolean meIsMan) {
        this.meIsMan = meIsMan;
    }

    public void setMoreClickAction(View.OnClickListener clickAction) {
        if (binding != null && binding.moreIv != null) {
            binding.moreIv.setOnClickListener(clickAction);
        }
    }

    public void setNickNameClickAction(View.OnClickListener clickAction) {
        if (binding != null && binding.nickNameTv != null) {
            binding.nickNameTv.setOnClickListener(clickAction);
        }
    }

    public void setOnline(boolean online) {
    }

    public void setRelation(int relation) {
        // Mapping: 0 shows the follow text unchecked, 1 shows followed and checked, and any other
        // value shows friend unchecked.
        boolean isCoupleRelation = relation == 0;
        if (isCoupleRelation) {
            mRelationBtn.setText(res.R.string.follow);
            mRelationBtn.setChecked(false);
        } else {
            boolean isFriendRelation = relation == 1;
            mRelationBtn.setText(isFriendRelation ? res.R.string.followed : res.R.string.friend);
            mRelationBtn.setChecked(isFriendRelation);
        }
    }

    public void showRelationButton(boolean visibility) {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        mRelationBtn.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTitle(String nickName) {
        mNickNameTv.setText(nickName);
    }

    public void setUnreadCount(int unreadCount) {
        // Only exactly 0 hides the badge; negative counts are shown as text. INVISIBLE keeps the
        // badge's layout space.
        if (unreadCount == 0) {
            mUnreadCountTv.setVisibility(View.INVISIBLE);
        } else {
            mUnreadCountTv.setVisibility(View.VISIBLE);
            mUnreadCountTv.setText("" + unreadCount);
        }
    }

    public void showImCheatTips(boolean visibility) {
        // The transition has to begin before the visibility change so that the change is animated.
        // It also runs on the first call from the constructor.
        TransitionManager.beginDelayedTransition(this);
        mImCheatTipsGroup.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setWomanHead(String headImgUrl) {
    }

    public void setWomanHeadClickAction(View.OnClickListener clickAction) {
    }

    public void showFollowGuideBar() {
    }
}
