package com.valvatec.social.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.social.main.databinding.MergeCustomNavigationBinding;

import app.channel.ChannelHelper;
import app.res.AppResources.Drawable2;
import app.config3.AppResources;
import event.Events;
import app.archive.FrescoImageLoader;
import app.support.EventBusHelper;

/**
 * 底部导航栏
 */
public class CustomNavigationView extends ConstraintLayout implements View.OnClickListener {


  /**
   * Bound to the merge layout inflated into this view; all tab icons, texts and badges come from
   * it.
   */
  private MergeCustomNavigationBinding mBinding;
  private SimpleDraweeView mNavProfileHeader;
  public static final int NAV_HOME = 1;
  public static final int NAV_MOMENT = 2;
  public static final int NAV_IM = 3;
  public static final int NAV_PROFILE = 4;
  /**
   * Only the four NAV_ values are matched; any other value passed to checkNav leaves every tab
   * unchecked.
   */
  private int mCurrentNav = NAV_HOME;

  private OnNavigationClickListener mOnNavigationClickListener;
  /**
   * Zero means no double-tap window is open on the IM tab.
   */
  public long lastClickMills = 0;
  public Handler mHandler = new Handler(Looper.getMainLooper());
  /**
   * Closes the double-tap window 300 ms after the first tap, so a later tap starts a new window.
   */
  public Runnable mRunnable = () -> {
    lastClickMills = 0;
  };


  public CustomNavigationView(@NonNull Context context) {
    this(context, null);
  }

  public CustomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CustomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    mBinding = MergeCustomNavigationBinding.inflate(LayoutInflater.from(context), this);

    mBinding.homeClick.setOnClickListener(this);
    mBinding.momentClick.setOnClickListener(this);
    mBinding.imClick.setOnClickListener(this);
    mBinding.profileClick.setOnClickListener(this);
    mNavProfileHeader = mBinding.profileHeader;
    if (ChannelHelper.INSTANCE.isEnabled()) {
      mNavProfileHeader.setVisibility(VISIBLE);
    } else {
      mNavProfileHeader.setVisibility(GONE);
    }

    // Applies the starting check states half a second after construction, posted on this view's
    // queue; a checkNav call before then is applied at once and again here.
    postDelayed(new Runnable() {
      @Override
      public void run() {
        updateCheckStates();
      }
    }, 500);

  }



  /**
   * Sets the same checked state on every button passed, so a tab's icon and text always match.
   */
  private void changeCheckState(boolean isChecked, CompoundButton... compoundButtons) {
    for (CompoundButton compoundButton : compoundButtons) {
      compoundButton.setChecked(isChecked);
    }
  }

  /**
   * Selects a tab without calling the listener.
   */
  public void checkNav(int currentNav) {
    mCurrentNav = currentNav;
    updateCheckStates();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // Home re-applies check states even when already selected; the other tabs do so only when the
    // selection changes.
    if (id == AppResources.IdRes.navHomeClick) {
      if (mCurrentNav != NAV_HOME) {
        mCurrentNav = NAV_HOME;
        if (mOnNavigationClickListener != null) {
          mOnNavigationClickListener.onHomeSelected();
        }
      }
      updateCheckStates();
    } else if (id == AppResources.IdRes.navMomentClick) {
      if (mCurrentNav != NAV_MOMENT) {
        mCurrentNav = NAV_MOMENT;
        if (mOnNavigationClickListener != null) {
          mOnNavigationClickListener.onMomentSelected();
        }
        updateCheckStates();
      }
    } else if (id == AppResources.IdRes.navImClick) {
      // Only a tab change calls the listener; tapping the selected tab does nothing except on IM.
      if (mCurrentNav != NAV_IM) {
        mCurrentNav = NAV_IM;
        if (mOnNavigationClickListener != null) {
          mOnNavigationClickListener.onImSelected();
        }
        updateCheckStates();
      } else {
        // Second tap on the IM tab within 300 ms counts as a double click
        long currentTimeMills = System.currentTimeMillis();
        // A first tap on the already-selected IM tab opens the window. Switching to IM never opens
        // it, so the next tap after switching is only the first tap.
        if (lastClickMills == 0) {
          lastClickMills = currentTimeMills;
          mHandler.postDelayed(mRunnable, 300);
        } else if (currentTimeMills - lastClickMills < 300) {
          mHandler.removeCallbacks(mRunnable);
          EventBusHelper.post(new Events.ImDoubleClickEvent());
          lastClickMills = 0;
        }
      }
    } else if (id == AppResources.IdRes.navProfileClick) {
      if (mCurrentNav != NAV_PROFILE) {
        mCurrentNav = NAV_PROFILE;
        if (mOnNavigationClickListener != null) {
          mOnNavigationClickListener.onProfileSelected();
        }
        updateCheckStates();
      }
    }
  }

  public void setImUnreadCount(int count) {
      // Zero or negative counts hide the badge. The text is still set, e.g. 150 gives "99+" and 7
      // gives "7".
      mBinding.imRedPoint.setVisibility(count <=0 ? GONE : VISIBLE);
      mBinding.imRedPoint.setText(count > 99 ? "99+" : count + "");
  }

  //设置底部导航头像
  public void setNavProfileHeader(String url) {
    // Null or empty URL shows the default circle drawable; otherwise the same drawable is the
    // placeholder while the URL loads.
    if (TextUtils.isEmpty(url)) {
      FrescoImageLoader.forView(mNavProfileHeader)
          .scaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
          .loadResource(Drawable2.default_user_cover_circle);
    } else {
      FrescoImageLoader.forView(mNavProfileHeader)
          .placeholder(Drawable2.default_user_cover_circle)
          .load(url);
    }

  }

  public void setOnNavigationClickListener(OnNavigationClickListener listener) {
    mOnNavigationClickListener = listener;
  }

  public void showProfileUnreadRedPoint(boolean visible) {
    mBinding.profileRedPoint.setVisibility(visible ? VISIBLE : GONE);
  }

  /**
   * Exactly one tab ends up checked while mCurrentNav holds a NAV_ value.
   */
  public void updateCheckStates() {
    changeCheckState(mCurrentNav == NAV_HOME, mBinding.homeIcon, mBinding.homeLabel);
    changeCheckState(mCurrentNav == NAV_MOMENT, mBinding.momentIcon, mBinding.momentLabel);
    changeCheckState(mCurrentNav == NAV_IM, mBinding.imIcon, mBinding.imLabel);
    changeCheckState(mCurrentNav == NAV_PROFILE, mBinding.profileIcon, mBinding.profileLabel);
  }

  /**
   * All callbacks default to no-ops, so callers override only the tabs they need.
   */
  public interface OnNavigationClickListener {

    default void onHomeSelected() {
    }

    default void onMomentSelected() {
    }

    default void onImSelected() {
    }

    default void onProfileSelected() {
    }
  }


}
