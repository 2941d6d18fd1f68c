/*
 * Configures a `BaseBottomSheet` that hides the navigation bar, skips the stable-layout handling,
 * uses its own theme and dims the background at 0.45. Once the base class hands over the
 * `BottomSheetBehavior`, the sheet is made non-hideable and a global-layout listener keeps the
 * peek height equal to the content height. As a result, the collapsed position coincides with the
 * fully open one. The hosted business fragment is supplied through `setBusinessFragment` and
 * returned by `getFragment`.
 */
package com.zebra.resource;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixdeza.widget.dialog.BaseBottomSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ZbBottomSheet extends BaseBottomSheet {
    private Fragment mBizFragment;

    @Override
    public Fragment getFragment() {
        return mBizFragment;
    }

    @Override
    public boolean fullScreen() {
        return false;
    }

    @Override
    public boolean hideNavigationBar() {
        return true;
    }

    @Override
    public boolean keepLayoutStable() {
        return false;
    }

    @Override
    public int getTheme() {
        return com.ixdeza.widget.R.style.Translucent_BottomSlideDialog_NoPaddingBottom;
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
    }

    /**
     * Does nothing unless a behavior exists and `defResId` is positive; it then sets the peek
     * height to the current view height. Exceptions are printed and ignored.
     */
    public void onHeightChanged(int defResId, int[] style) {
        BottomSheetBehavior<View> behavior = getBehavior();
        if (behavior != null && defResId > 0) {
            try {
                // to hide the half state
                if(getView() != null) {
                    behavior.setPeekHeight(getView().getHeight());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBehavior(BottomSheetBehavior<View> behavior) {
        super.onBehavior(behavior);
        if(behavior != null) {
            behavior.setHideable(false);
        }

        try {
            // to hide the half state
            if(getView() != null) {
                // The listener fires on every layout pass, so the peek height follows later
                // changes in content height, not just the first measurement.
                getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (getView() != null) {
                            if(behavior != null) {
                                behavior.setPeekHeight(getView().getHeight());
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if(dialog.getWindow() != null) {
            // This value is applied after the base dialog is created, so 0.45 replaces any dim
            // amount the base class set.
            dialog.getWindow().setDimAmount(0.45f);
        }

        return dialog;
    }

    public void setBusinessFragment(Fragment fragment) {
        mBizFragment = fragment;
    }
}
