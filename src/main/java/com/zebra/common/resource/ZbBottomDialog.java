/*
 * Dialog fragment that shows a full-width, full-height dialog anchored to the bottom and places a
 * separately supplied business fragment into a placeholder of its layout. Four overridable hooks
 * (dim amount, full screen, hidden navigation bar, stable layout) steer how configWindow and
 * setLayoutStable set up the window. The dialog built in onCreateDialog calls these from onStart,
 * onAttachedToWindow and onWindowFocusChanged. setBusinessFragment has to be called before the
 * view is created, since onViewCreated reads the fragment once.
 */
package com.zebra.common.resource;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

import app.util.DisplayUtil;

import com.ixdeza.widget.ResourceIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZbBottomDialog extends AppCompatDialogFragment {

    private Fragment mBizFragment;

    /**
     * Sets or clears only the translucent status bit and leaves the other flags as they were. The
     * attributes are written back so the change takes effect.
     */
    public static void setTransStatusBar(Window window, boolean on) {
        WindowManager.LayoutParams winParams = window.getAttributes();
        int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        window.setAttributes(winParams);
    }

    public void configWindow(Window window) {
        if (window != null) {
            if (fullScreen()) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            if (hideNavigationBar()) {
                DisplayUtil.setImmersiveMode(window);
            }
            // With the navigation bar visible, the window background becomes black at alpha 255
            // times the dim amount, which is 165 for the default 0.65 after truncation. The host
            // activity's navigation bar is also turned opaque white.
            if (!hideNavigationBar()) {
                window.setBackgroundDrawable(new ColorDrawable(Color.argb((int) (255 * windowDimAmount()), 0, 0, 0)));
                window.setDimAmount(windowDimAmount());
                if(getActivity() != null) {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    getActivity().getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
                }
            }
            if (keepLayoutStable()) {
                // Any exception from setLayoutStable is ignored so that it does not propagate out
                // of the dialog's onStart.
                try {
                    setLayoutStable();
                } catch (Exception e) {

                }
            }
        }
    }

    public float windowDimAmount() {
        return 0.65f;
    }

    public boolean fullScreen() {
        return false;
    }


    public boolean hideNavigationBar() {
        return false;
    }

    public boolean keepLayoutStable() {
        return true;
    }

    public Fragment getFragment() {
        return mBizFragment;
    }

    @Override
    public int getTheme() {
        // This theme is also passed to the AppCompatDialog below, so the fragment and the dialog
        // use the same theme.
        return ResourceIds.StyleRes.Translucent_BottomSlideDialog_FullWidth;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(getContext(), getTheme()) {
            @Override
            public void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (hideNavigationBar()) {
                    Window window = getWindow();
                    if (window != null) {
                        try {
                            // Walks two parents up from the fragment's view to its container, then
                            // one more to the content view. It turns off fitsSystemWindows on both
                            // so the content can extend under the hidden navigation bar. A missing
                            // view or parent throws, and the exception is swallowed.
                            ViewGroup parent = (ViewGroup) ZbBottomDialog.this.getView().getParent().getParent();
                            ViewGroup contentView = (ViewGroup) parent.getParent();
                            if (contentView != null) {
                                contentView.setFitsSystemWindows(false);
                            }
                            parent.setFitsSystemWindows(false);
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                        } catch (Exception e) {

                        }
                    }
                }
            }

            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
            }

            @Override
            public void onStart() {
                super.onStart();
                // Runs on every start, so the window flags are reapplied each time the dialog is
                // shown again.
                configWindow(getWindow());
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                super.onWindowFocusChanged(hasFocus);
                // Focus changes can bring the system bars back, so immersive mode or the stable
                // layout is reapplied whenever the dialog regains focus. When both hooks are true,
                // only immersive mode is used.
                if (hasFocus && hideNavigationBar()) {
                    DisplayUtil.setImmersiveMode(getWindow());
                } else if (hasFocus && keepLayoutStable()) {
                    try {
                        ZbBottomDialog.this.setLayoutStable();
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void setContentView(@NonNull View view) {
                // The no-title feature is requested before the content is set, since window
                // features cannot be requested after content is added.
                supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                super.setContentView(view);
            }

            @Override
            public void setContentView(int resourceId) {
                supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                super.setContentView(resourceId);
            }};
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Both dimensions fill the screen; the bottom gravity and the theme decide where the
            // content appears.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(lp);
        }

        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.LayoutRes.base_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            Fragment fragment = getFragment();
            // A null business fragment leaves the placeholder empty. The replace is committed
            // asynchronously, and any exception is only printed.
            if (fragment != null) {
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(ResourceIds.IdRes.bottom_sheet_place_holder, fragment)
                        .commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBusinessFragment(Fragment fragment) {
        mBizFragment = fragment;
    }

    public void setLayoutStable() {
        // Does nothing until the dialog and its window exist. It then reapplies the dim amount
        // from the hook last, after the flag changes.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

            if (window.getDecorView() != null) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

            window.setDimAmount(windowDimAmount());
        }
    }
}
