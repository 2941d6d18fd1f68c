/*
 * Shows a dialog fragment that slides in from the bottom and fills the window, and hosts a
 * separately supplied business fragment inside a placeholder layout. `onCreateDialog` builds an
 * `AppCompatDialog` whose `onStart` runs `configWindow`. That dialog's attach and focus callbacks
 * reapply immersive or stable system-bar settings, depending on the overridable hooks
 * `fullScreen`, `hideNavigationBar`, `keepLayoutStable` and `windowDimAmount`. `onViewCreated`
 * attaches whatever `getFragment` returns, so `setBusinessFragment` must be called before the view
 * is created.
 */
package com.zebra.resource;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

import app.util.DisplayUtil;

public class ZbBottomDialog extends AppCompatDialogFragment {
    private Fragment mBizFragment;

    /**
     * Sets or clears only the translucent-status bit on a copy of the window attributes and writes
     * it back, leaving every other flag unchanged.
     */
    public static void setTransStatusBar(Window window, boolean enable) {
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        if(enable) {
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            localLayoutParams.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        window.setAttributes(localLayoutParams);
    }

    /**
     * Runs from the dialog's `onStart`, so it is reapplied on each start. A null window is
     * ignored.
     */
    public void configWindow(Window window) {
        if(window == null) return;
        if(fullScreen()) {
            // 全屏（隐藏状态栏）
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        if(hideNavigationBar()) { // 全屏（隐藏状态栏和导航栏）
            DisplayUtil.setImmersiveMode(window);
        }

        if(!hideNavigationBar()) {
            // The background alpha is derived from the dim amount; with the default 0.65, 255 ×
            // 0.65 = 165.75, which truncates to an alpha of 165 on black.
            Drawable drawable = new ColorDrawable(Color.argb((int) (255 * windowDimAmount()), 0, 0, 0));
            window.setBackgroundDrawable(drawable);
            window.setDimAmount(windowDimAmount());
            if(getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);// 要取消此处这个flag，否则设置了下面getWindow().setNavigationBarColor同样无效
                getActivity().getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
            }
        }

        // Failures while stabilising the layout are swallowed so that starting the dialog is never
        // interrupted.
        if(keepLayoutStable()) {
            try {
                setLayoutStable();
            } catch (Exception ignore){}
        }
    }

    public Fragment getFragment() {
        return mBizFragment;
    }

    /**
     * Subclass hooks; by default the status and navigation bars stay visible, the layout is kept
     * stable and the dim amount is 0.65.
     */
    public boolean fullScreen() {
        return false;
    }

    public boolean keepLayoutStable() {
        return true;
    }

    public float windowDimAmount() {
        return 0.65f;
    }

    public boolean hideNavigationBar() {
        return false;
    }

    @Override
    public int getTheme() {
        return com.ixdeza.widget.R.style.Translucent_BottomSlideDialog_FullWidth;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An anonymous dialog subclass is used so that window setup can hook into the dialog's own
        // lifecycle and focus events.
        Dialog dialog = new AppCompatDialog(getContext(), getTheme()) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
            }

            @Override
            public void onStart() {
                super.onStart();
                configWindow(getWindow());
            }

            @Override
            public void onAttachedToWindow() {
                super.onAttachedToWindow();
                // `getView()` here is the fragment's root view. Clearing `fitsSystemWindows` on
                // its grandparent and great-grandparent lets the content extend under the hidden
                // navigation bar. Any cast or null failure along that chain is swallowed.
                if(hideNavigationBar()) {
                    Window window = getWindow();
                    if(window != null) {
                        try{
                            View contentView = ((ViewGroup) ((ViewGroup) getView().getParent().getParent()).getParent());
                            if (contentView != null ) {
                                contentView.setFitsSystemWindows(false);
                            }

                            ((ViewGroup) getView().getParent().getParent()).setFitsSystemWindows(false);
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        } catch (Exception ignore){}
                    }
                }
            }

            @Override
            public void setContentView(@NonNull View view) {
                // The no-title feature has to be requested before content is added to the window,
                // so both `setContentView` variants request it first.
                supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                super.setContentView(view);
            }

            @Override
            public void setContentView(int layoutResId) {
                supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                super.setContentView(layoutResId);
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                super.onWindowFocusChanged(hasFocus);
                // Immersive mode takes precedence over the stable layout. Both are reapplied each
                // time focus returns, because the system can restore the bars while focus is away.
                if (hasFocus && hideNavigationBar()) {
                    DisplayUtil.setImmersiveMode(getWindow());
                } else if (hasFocus && keepLayoutStable()) {
                    try {
                        setLayoutStable();
                    } catch (Exception ignore){}
                }
            }
        };
        Window window = dialog.getWindow();
        if(window != null) {
            // 从底部弹出并铺满宽高
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflate a dummy layout and attach the real business fragment to it
        return inflater.inflate(com.ixdeza.widget.R.layout.base_bottom_sheet, container, false /* attachToParent */);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hosted fragment comes from `getFragment()`, which subclasses may override; any
        // exception while attaching it is printed and ignored.
        try {
            Fragment fragment = getFragment();
            if(fragment != null) {
                getChildFragmentManager().u().y(com.ixdeza.widget.R.id.bottom_sheet_place_holder, fragment).m();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBusinessFragment(Fragment fragment) {
        mBizFragment = fragment;
    }

    /**
     * Called from `configWindow` and on focus regain, and does nothing until a dialog with a
     * window exists. After clearing the full-screen-related flags, it requests sticky immersive
     * with a stable layout and sets the dim amount again from `windowDimAmount()`.
     */
    public void setLayoutStable() {
        Dialog dialog = getDialog();
        if(dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // 取消当前全屏状态带来的全局标志位
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 由窗口绘制系统栏背景，状态栏透明
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

            if(window.getDecorView() != null) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

            window.setDimAmount(windowDimAmount());
        }
    }
}
