/*
 * Base activity that gives subclasses toolbar setup helpers, sticky immersive mode handling and
 * lifecycle hardening. Once enableImmersiveMode has run, the activity, acting as its own Runnable,
 * re-applies immersive mode 200 ms after each window focus gain. Those pending runs are cancelled
 * on focus loss, on stop and when the UI is reset. On creation it drops any fragments the
 * framework restored, and several lifecycle calls swallow exceptions. resetUi runs at teardown: in
 * onPause if the activity is finishing, otherwise in onDestroy.
 */
package com.zebra.biz_common.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.permission.PermissionHelper;
import app.statusbar.StatusBarUtils;

import com.ixdeza.widget.ResourceIds;

import java.util.List;

public class BaseActivity extends AppCompatActivity implements Runnable {

    /**
     * Simple name of the concrete subclass, not of BaseActivity.
     */
    public final String logTag = getClass().getSimpleName();

    /**
     * When false, setupToolbar and setupToolbarWithColor hide the action bar and return before any
     * title or icon is set.
     */
    public boolean actionBarEnabled = true;

    public boolean immersiveEnabled = true;
    /**
     * Set only by enableImmersiveMode; while it is false, focus changes schedule nothing.
     */
    public boolean immersiveActive;

    /**
     * The no-argument constructor binds to the looper of the thread creating the activity,
     * normally the main thread; this handler runs this activity's run method.
     */
    public final Handler handler = new Handler();

    /**
     * Records that resetUi already ran in onPause, so onDestroy does not repeat it.
     */
    public boolean finishingOnPause;

    public void showSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public void hideActionBar() {
        // Throws NullPointerException if no support action bar exists yet, for example before
        // setupToolbar has been called.
        getSupportActionBar().hide();
    }

    /**
     * @param showBack 是否需要显示返回键
     */
    public void setupToolbarWithBack(Toolbar toolbar, String title, boolean showBack) {
        setupToolbar(toolbar, title);
        // setupToolbar already enables the up arrow when the action bar is enabled; this only
        // routes taps on it to onBackPressed.
        if (showBack) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    public final void resetUi() {
        showSystemUi();
        // A null token removes every pending callback and message on this handler, including a
        // delayed immersive re-apply.
        handler.removeCallbacksAndMessages(null);
    }

    public void enableImmersiveMode() {
        // Sticky immersive hides the navigation bar and lets it reappear briefly on a swipe. The
        // layout flags lay content out as if the bars were hidden, so showing them again does not
        // resize it.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        immersiveActive = true;

        StatusBarUtils.setTransparentStatusBar(getWindow(), true);
    }

    public void setImmersiveModeAllowed(boolean allowed) {
        this.immersiveEnabled = allowed;
    }

    /**
     * This sets the right image of the title bar.
     * 传0则隐藏该图片
     */
    public void setToolbarRightImage(int resourceDrawable) {
        ImageView toolbarImage = findViewById(ResourceIds.IdRes.toolbar_right_image);
        if (toolbarImage != null) {
            toolbarImage.setImageResource(resourceDrawable);
            // A value of 0 clears the image and also hides the view.
            toolbarImage.setVisibility(resourceDrawable == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * This sets the right image of the title bar.
     */
    public void setToolbarRightDrawable(Drawable drawable) {
        ImageView toolbarImage = findViewById(ResourceIds.IdRes.toolbar_right_image);
        if (toolbarImage != null) {
            toolbarImage.setImageDrawable(drawable);
            toolbarImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置右侧按钮监听
     */
    public void setToolbarRightClickListener(View.OnClickListener onClickListener) {
        ImageView toolbarImage = findViewById(ResourceIds.IdRes.toolbar_right_image);
        if (toolbarImage != null) {
            toolbarImage.setOnClickListener(onClickListener);
        }
    }

    /**
     * Configures a support action bar on this screen.
     *
     * @param toolbar The Toolbar to use as the action bar.
     * @param title   The title of the screen, or null if no title.
     */
    public void setupToolbar(Toolbar toolbar, String title) {
        // Must come before the getSupportActionBar calls below, which read the action bar built
        // from this toolbar.
        setSupportActionBar(toolbar);

        if (!actionBarEnabled) {
            getSupportActionBar().hide();
            return;
        }

        getSupportActionBar().show();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is turned off because the title goes into the layout's toolbar_title
        // view when one exists.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        final TextView toolbarTitle = findViewById(ResourceIds.IdRes.toolbar_title);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        } else {
            getSupportActionBar().setTitle(title);
        }

        // Fully qualified because the imported ResourceIds is a different class from this module's
        // holder.
        toolbar.setNavigationIcon(com.zebra.biz_common.ResourceIds.DrawableIds.nav_icon_back);
    }

    public void setupToolbarWithColor(Toolbar toolbar, String title,
                                      @DrawableRes int iconRes, @ColorRes int color) {
        setSupportActionBar(toolbar);

        if (!actionBarEnabled) {
            getSupportActionBar().hide();
            return;
        }

        getSupportActionBar().show();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        final TextView toolbarTitle = findViewById(ResourceIds.IdRes.toolbar_title);

        // Resources.getColor(int) resolves the color resource to an ARGB value without applying a
        // theme.
        toolbarTitle.setTextColor(getResources().getColor(color));

        toolbarTitle.setText(title);

        toolbar.setNavigationIcon(iconRes);
    }

    /**
     * 可开启监听往返按钮
     * @param backListener 设置返回按钮点击事件
     */
    public void setupToolbarWithListener(Toolbar toolbar, String title,
                                         View.OnClickListener backListener) {
        setupToolbar(toolbar, title);
        // A null listener leaves whatever navigation handling setupToolbar set up.
        if (backListener != null) {
            toolbar.setNavigationOnClickListener(backListener);
        }
    }

    /**
     * Makes the status bar translucent.
     *
     * <p>In Android, the status bar is the line at the top on the screen which shows the time.
     * This method forces the background of the status bar to be transparent.</p>
     */
    public void enableTranslucentStatusBar() {
        try {
            // Any failure is ignored, and the window is then left as it was.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // Runs first, so fragments restored from savedInstanceState already exist when they
            // are removed below. Any exception in this block, including one from here, is ignored.
            super.onCreate(savedInstanceState);
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {
                int count = fragmentManager.getBackStackEntryCount();
                List<Fragment> listFragments = fragmentManager.getFragments();
                // Removes every fragment the framework re-created, so subclasses start with an
                // empty fragment manager. commitNowAllowingStateLoss applies the removal at once
                // and does not throw if state was already saved.
                if (count > 0
                        || (listFragments != null && listFragments.size() > 0)) {
                    FragmentTransaction trasection = fragmentManager.beginTransaction();
                    int size = listFragments.size();
                    for (int i = 0; i < size; i++) {
                        trasection.remove(listFragments.get(i));
                    }
                    trasection.commitNowAllowingStateLoss();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        try {
            final TextView toolbarTitle = findViewById(ResourceIds.IdRes.toolbar_title);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception ignored) {
        }

        // Skips a second resetUi when onPause already handled a finishing activity.
        if (!finishingOnPause) {
            resetUi();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // isFinishing is true once finish has been called, so the UI reset happens here rather
        // than waiting for onDestroy.
        if (isFinishing()) {
            finishingOnPause = true;
            resetUi();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 动态申请权限回调
        PermissionHelper.getInstance().dispatchPermissionResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStop() {
        // Stops a pending immersive re-apply from firing after the activity is stopped.
        handler.removeCallbacks(this);

        try {
            super.onStop();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (!immersiveActive) {
            return;
        }

        // Removing first keeps at most one run pending, so rapid focus changes restart the 200 ms
        // wait instead of stacking runs.
        if (hasFocus) {
            handler.removeCallbacks(this);
            handler.postDelayed(this, 200);
        } else {
            handler.removeCallbacks(this);
        }
    }

    @Override
    public void run() {
        // Called from the handler; each call re-applies the flags and leaves immersiveActive true.
        enableImmersiveMode();
    }
}
