/*
 * Collapsible accost menu that inflates its children into a ConstraintLayout, starts collapsed,
 * and switches between collapsed and expanded when the arrow or its label is tapped. Expanding and
 * collapsing go through onExpanded and onCollapse. Each sets mState, swaps the label text and
 * animates changes through a cloned ConstraintSet: the voice group, the arrow rotation and, when
 * quick accost is on, the video group. Taps on the voice, video and default backgrounds go to
 * AccostMenuClickListener and then collapse the menu. The quick-accost flag decides whether the
 * video group collapses with the menu or stays visible in the collapsed state.
 */
package com.zebra.resource;

import android.content.Context;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AccostMenuLayout extends ConstraintLayout implements View.OnClickListener {

    /**
     * STATE_DEFAULT is the collapsed state, and mState only ever holds one of these two values.
     */
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_EXPANDED = 1;
    /**
     * Transition length in milliseconds. buildTransition reads mDuration each time, so a value
     * from setAnimationDuration takes effect on the next animated expand or collapse.
     */
    public static final int DEFAULT_DURATION_MS = 200;

    /**
     * When true, the video group collapses along with the voice group. When false, it stays
     * visible in both states. It starts false, so the constructor's collapse leaves video shown.
     */
    private boolean mQuickAccostEnabled;
    private int mState = STATE_DEFAULT;
    private int mDuration = DEFAULT_DURATION_MS;

    private TextView mArrowText;
    private ImageView mArrowIv;
    private View mGroupVoice;
    private View mGroupVideo;
    private View mGroupQuickAccost;

    private ExpandStateListener mOnExpandStateListener;
    private AccostMenuClickListener mOnAccostMenuClickListener;


    public AccostMenuLayout(@NonNull Context context) {
        this(context, null);
    }

    public AccostMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccostMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(context, R.layout.merge_accost, this);

        mGroupQuickAccost = findViewById(R.id.groupQuickAccost);
        mGroupVideo = findViewById(R.id.groupAccostVideo);
        mGroupVoice = findViewById(R.id.groupAccostVoice);
        mArrowText = findViewById(R.id.accostArrowText);
        mArrowIv = findViewById(R.id.accostArrow);


        // Starts collapsed without animation. The video group stays visible while quick accost
        // is still off at this point.
        collapseMenu(false);

        findViewById(R.id.bgAccostVoice).setOnClickListener(this);
        findViewById(R.id.bgAccostVideo).setOnClickListener(this);
        findViewById(R.id.bgAccostDefault).setOnClickListener(this);
        findViewById(R.id.accostArrow).setOnClickListener(this);
        findViewById(R.id.accostArrowText).setOnClickListener(this);
    }

    @NonNull
    private ConstraintSet buildTransition() {
        TransitionSet transitionSet = new AutoTransition();
        transitionSet.setDuration(mDuration);
        // This call must come before the ConstraintSet is applied. It records the current layout,
        // so the changes made later by applyTo animate over mDuration instead of jumping.
        TransitionManager.beginDelayedTransition(this, transitionSet);
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies the live constraints, so only the visibility and rotation set afterwards
        // differ from the current layout.
        constraintSet.clone(this);
        return constraintSet;

    }

    private void onExpanded() {
        mState = STATE_EXPANDED;
        mArrowText.setText(R.string.accost_menu_collapse);
        applyMenuCollapse(View.VISIBLE);
        if (mOnExpandStateListener != null) {
            mOnExpandStateListener.onExpanded();
        }
    }

    private void onCollapse() {
        mState = STATE_DEFAULT;
        mArrowText.setText(R.string.accost_menu_expand);
        applyMenuCollapse(View.GONE);
        if (mOnExpandStateListener != null) {
            mOnExpandStateListener.onCollapsed();
        }
    }

    private void applyMenuCollapse(int visibility) {
        ConstraintSet constraintSet = buildTransition();
        if (mQuickAccostEnabled) {
            constraintSet.setVisibility(com.zebra.resource.R.id.groupAccostVideo, visibility);
        }
        constraintSet.setVisibility(com.zebra.resource.R.id.groupAccostVoice, visibility);
        // Expanded turns the arrow 180 degrees and collapsed resets it to 0. collapseMenu(false)
        // sets the same 0 directly on the view.
        constraintSet.setRotation(R.id.accostArrow, visibility == View.VISIBLE ? 180 : 0);
        constraintSet.applyTo(this);
    }

    public boolean isExpanded() {
        return mState == STATE_EXPANDED;
    }

    /**
     * With anim false, views are set directly with no transition. The voice group is hidden, and
     * the video group is hidden only when quick accost is on.
     */
    public void collapseMenu(boolean anim) {
        // The animated path also notifies the expand-state listener, while the direct path below
        // changes the views and state without any callback.
        if (anim) {
            onCollapse();
        } else {
            mGroupVideo.setVisibility(mQuickAccostEnabled ? View.GONE : View.VISIBLE);
            mGroupVoice.setVisibility(View.GONE);
            mArrowText.setText(R.string.accost_menu_expand);
            mArrowIv.setRotation(0);
            mState = STATE_DEFAULT;
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.bgAccostVoice) {
            if (mOnAccostMenuClickListener != null) {
                mOnAccostMenuClickListener.onVoiceClick();
            }
            // Every item tap collapses the menu, even when it is already collapsed, so onCollapsed
            // fires on each voice, video or default tap.
            onCollapse();
        } else if (id == R.id.bgAccostVideo) {
            if (mOnAccostMenuClickListener != null) {
                mOnAccostMenuClickListener.onVideoClick();
            }
            onCollapse();
        } else if (id == R.id.bgAccostDefault) {
            if (mOnAccostMenuClickListener != null) {
                mOnAccostMenuClickListener.onDefaultClick();
            }
            onCollapse();
        } else if (id == R.id.accostArrowText || id == R.id.accostArrow) {
            if (mState == STATE_DEFAULT) {
                onExpanded();
            } else if (mState == STATE_EXPANDED) {
                onCollapse();
            }
        }
    }

    public void setAnimationDuration(int duration) {
        mDuration = duration;
    }

    public void setOnAccostMenuClickListener(AccostMenuClickListener onAccostMenuClickListener) {
        mOnAccostMenuClickListener = onAccostMenuClickListener;
    }

    public void setOnExpandStateListener(ExpandStateListener onExpandStateListener) {
        mOnExpandStateListener = onExpandStateListener;
    }

    public void setQuickAccostEnable(boolean isEnable) {
        mQuickAccostEnabled = isEnable;
        mGroupQuickAccost.setVisibility(isEnable ? VISIBLE : GONE);
        // While expanded, the video group is already visible and is left as is. The next
        // onCollapse hides it only if the flag is on at that time.
        if (!isExpanded()) {
            mGroupVideo.setVisibility(isEnable ? GONE : VISIBLE);
        }
    }

    public interface AccostMenuClickListener {

        void onVoiceClick();

        void onVideoClick();

        void onDefaultClick();
    }

    public interface ExpandStateListener {

        void onExpanded();

        void onCollapsed();
    }
}
