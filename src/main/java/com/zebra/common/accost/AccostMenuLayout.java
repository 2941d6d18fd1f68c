/*
 * Menu view that inflates merge_accost into itself and switches between a collapsed and an
 * expanded state. Tapping the arrow or its text toggles the state, and tapping voice, video or the
 * default item tells the click listener and then collapses. Expanding and collapsing animate the
 * voice group, the video group when quick accost is on, and the arrow rotation through a
 * ConstraintSet with an auto transition, and they notify the expand-state listener. The quick
 * accost group and the activity banner group are mutually exclusive, and the banner gets its pages
 * and dot indicator from setActivityBannerData.
 */
package com.zebra.common.accost;

import android.content.Context;
import android.graphics.Color;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.ConvertUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zebra.common.ui.ScaleCircleNavigator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import commonres.R;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 社交邀约菜单
 */
public class AccostMenuLayout extends ConstraintLayout implements View.OnClickListener {

    /**
     * Length of the expand and collapse transition, used until setAnimationDuration changes
     * mDuration.
     */
    public static final int DEFAULT_DURATION_MS = 200;
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_EXPANDED = 1;
    /**
     * Holds STATE_DEFAULT (collapsed) or STATE_EXPANDED; isExpanded and the arrow click read it.
     */
    private int mState = STATE_DEFAULT;
    private int mDuration = DEFAULT_DURATION_MS;
    private View mGroupQuickAccost;
    private View mGroupVideo, mGroupVoice;
    private TextView mArrowText;
    private ImageView mArrowIv;
    private View mGroupActivityBanner;
    private Banner activityBanner;
    private MagicIndicator activityBannerIndicator;
    public ActivityBannerAdapter mBannerAdapter;

    /**
     * Decides whether expanding and collapsing touch the video group; set only through
     * setQuickAccostEnable.
     */
    private boolean mQuickAccostEnabled;
    private OnAccostMenuClickListener mOnAccostMenuClickListener;
    private OnExpandStateListener mOnExpandStateListener;

    public interface OnAccostMenuClickListener {
        default void onVideoClicked() {
        }

        default void onVoiceClicked() {
        }

        default void onDefaultClicked(boolean active) {
        }

        default void onBannerClicked(ActivityBannerBean model) {
        }
    }

    public interface OnExpandStateListener {

        default void onExpanded() {
        }

        default void onCollapsed() {
        }
    }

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
        mGroupActivityBanner = findViewById(R.id.groupActivityBanner);
        activityBanner = findViewById(R.id.activityBanner);
        activityBannerIndicator = findViewById(R.id.activityBannerIndicator);
        mArrowText = findViewById(R.id.accostArrowText);
        mArrowIv = findViewById(R.id.accostArrow);

        // Starts collapsed without animation and without calling a listener, since none is set
        // yet.
        collapseMenu(false);
        findViewById(R.id.bgAccostVoice).setOnClickListener(this);
        findViewById(R.id.bgAccostVideo).setOnClickListener(this);
        findViewById(R.id.bgAccostDefault).setOnClickListener(this);
        findViewById(R.id.accostArrow).setOnClickListener(this);
        findViewById(R.id.accostArrowText).setOnClickListener(this);
    }

    /**
     * With anim, runs onCollapse, which animates and calls onCollapsed. Without it, hides video
     * and voice at once, resets the arrow and sets the state without telling any listener.
     */
    public void collapseMenu(boolean anim) {
        if (anim) {
            onCollapse();
        } else {
            mGroupVideo.setVisibility(View.GONE);
            mGroupVoice.setVisibility(View.GONE);

            mArrowText.setText(baseres.R.string.accost_menu_expand);
            mArrowIv.setRotation(0);

            mState = STATE_DEFAULT;
        }
    }

    public boolean isActivityBannerEnabled() {
        return mGroupActivityBanner.getVisibility() == View.VISIBLE;
    }

    public boolean isExpanded() {
        return mState == STATE_EXPANDED;
    }

    public boolean isQuickAccostEnabled() {
        return mQuickAccostEnabled;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bgAccostVoice) {
            if (mOnAccostMenuClickListener != null) {
                mOnAccostMenuClickListener.onVoiceClicked();
            }
            // Each item click collapses, even when the menu is already collapsed, so onCollapsed
            // can fire again.
            onCollapse();
        } else if (v.getId() == R.id.bgAccostVideo) {
            if (mOnAccostMenuClickListener != null) {
                mOnAccostMenuClickListener.onVideoClicked();
            }
            onCollapse();
        } else if (v.getId() == R.id.bgAccostDefault) {
            if (mOnAccostMenuClickListener != null) {
                // The default item always reports true.
                mOnAccostMenuClickListener.onDefaultClicked(true);
            }
            onCollapse();
        } else if (v.getId() == R.id.accostArrowText || v.getId() == R.id.accostArrow) {
            // The arrow and its text toggle: a collapsed menu expands and an expanded one
            // collapses.
            if (mState == STATE_DEFAULT) {
                onExpanded();
            } else if (mState == STATE_EXPANDED) {
                onCollapse();
            }
        }
    }

    /**
     * State and text change at once, while the voice and video groups and the arrow rotation
     * animate through applyMenuCollapse.
     */
    private void onCollapse() {
        mState = STATE_DEFAULT;
        mArrowText.setText(baseres.R.string.accost_menu_expand);
        applyMenuCollapse(View.GONE);
        if (mOnExpandStateListener != null) {
            mOnExpandStateListener.onCollapsed();
        }
    }

    private void onExpanded() {
        mState = STATE_EXPANDED;
        mArrowText.setText(baseres.R.string.accost_menu_collapse);
        applyMenuCollapse(View.VISIBLE);
        if (mOnExpandStateListener != null) {
            mOnExpandStateListener.onExpanded();
        }
    }

    /**
     * Video visibility changes only when quick accost is on, so with it off the video group keeps
     * its current visibility. The arrow turns to 180 degrees on VISIBLE and back to 0 otherwise.
     */
    private void applyMenuCollapse(int visibility) {
        ConstraintSet set = buildTransition();
        if (mQuickAccostEnabled) {
            set.setVisibility(R.id.groupAccostVideo, visibility);
        }
        set.setVisibility(R.id.groupAccostVoice, visibility);
        set.setRotation(R.id.accostArrow, visibility == View.VISIBLE ? 180 : 0);
        set.applyTo(this);
    }

    @NonNull
    private ConstraintSet buildTransition() {
        // beginDelayedTransition must come before the ConstraintSet is applied: it records the
        // current layout, and the next layout pass animates to the applied set over mDuration.
        TransitionSet autoSet = new AutoTransition();
        autoSet.setDuration(mDuration);
        TransitionManager.beginDelayedTransition(this, autoSet);

        ConstraintSet set = new ConstraintSet();
        // Cloning copies the current constraints, so the caller changes only visibility and
        // rotation.
        set.clone(this);
        return set;
    }

    /**
     * Enabling the banner turns quick accost off first; disabling it leaves quick accost as it is.
     */
    public void setActivityBannerEnabled(boolean enabled) {
        if (enabled) {
            setQuickAccostEnable(false);
        }
        mGroupActivityBanner.setVisibility(enabled ? VISIBLE : GONE);
    }

    /**
     * Enabling calls setActivityBannerEnabled(false), which does not call back because it only
     * recurses when enabling, so the pair ends after one step. setQuickAccostEnable(true) leaves
     * the banner group GONE and the quick group VISIBLE.
     */
    public void setQuickAccostEnable(boolean enable) {
        mQuickAccostEnabled = enable;
        if (enable) {
            setActivityBannerEnabled(false);
        }
        mGroupQuickAccost.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * Besides showing or hiding the whole view, calls start or stop on the banner, but only when
     * the banner group is visible and setActivityBannerData has created the adapter.
     */
    public void setVisibility(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);

        if (mGroupActivityBanner != null
                && mGroupActivityBanner.getVisibility() == VISIBLE
                && mBannerAdapter != null
        ) {
            if (visible) {
                activityBanner.start();
            } else {
                activityBanner.stop();
            }
        }
    }

    public void setAnimationDuration(int durationInMills) {
        mDuration = durationInMills;
    }

    public void setActivityBannerData(List<ActivityBannerBean> dataIn) {
        // A null or empty list returns without changing the banner, so the old pages stay.
        if (mGroupActivityBanner == null || activityBanner == null || activityBannerIndicator == null || dataIn == null || dataIn.isEmpty()) {
            return;
        }

        // The first call creates the adapter and a click listener that forwards the tapped item to
        // onBannerClicked; later calls only replace the data with setDatas.
        if (mBannerAdapter == null) {
            mBannerAdapter = new ActivityBannerAdapter(dataIn);
            activityBanner.setAdapter(mBannerAdapter);
            activityBanner.setOnBannerListener((OnBannerListener<ActivityBannerBean>) (data, position) -> {
                if (mOnAccostMenuClickListener != null) {
                    mOnAccostMenuClickListener.onBannerClicked(data);
                }
            });
        } else {
            activityBanner.setDatas(dataIn);
        }

        // Forwards the banner's scroll, state and selection events to the indicator, so the dots
        // follow the pages.
        activityBanner.addOnPageChangeListener(new com.youth.banner.listener.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                activityBannerIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                activityBannerIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                activityBannerIndicator.onPageSelected(position);
            }
        });

        // A new navigator is built on every call, so its circle count matches the current list
        // size.
        ScaleCircleNavigator navigator = new ScaleCircleNavigator(getContext());
        navigator.setFollowTouch(false);
        navigator.setCircleCount(dataIn.size());
        // 间距
        navigator.setCircleSpacing(ConvertUtils.dp2px(4f));
        // Equal maximum and minimum radius keep selected and normal dots the same size; they
        // differ only in colour, the normal one being the same grey with added transparency.
        navigator.setMaxRadius(ConvertUtils.dp2px(2.5f));
        navigator.setMinRadius(ConvertUtils.dp2px(2.5f));
        navigator.setSelectedCircleColor(Color.parseColor("#D9D9D9"));
        navigator.setNormalCircleColor(Color.parseColor("#80D9D9D9"));
        // Tapping a dot moves the banner to that page.
        navigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onCircleClick(int index) {
                if (activityBanner != null) {
                    activityBanner.setCurrentItem(index);
                }
            }
        });
        activityBannerIndicator.setNavigator(navigator);

        // A single page needs no indicator, so it is hidden; two or more pages show it.
        if (dataIn.size() == 1) {
            activityBannerIndicator.setVisibility(View.GONE);
        } else {
            activityBannerIndicator.setVisibility(View.VISIBLE);
        }
    }

    public void setOnAccostMenuClickListener(OnAccostMenuClickListener listener) {
        mOnAccostMenuClickListener = listener;
    }

    public void setOnExpandStateListener(OnExpandStateListener listener) {
        mOnExpandStateListener = listener;
    }

}
