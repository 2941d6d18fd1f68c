/*
 * Bottom sheet built on BaseBottomSheet that hosts a business fragment, hides the navigation bar,
 * skips the stable-layout setup and dims the background at 0.45. Once onBehavior receives the
 * sheet behavior, the sheet is made non-hideable. Its peek height is then kept equal to the
 * content view's height after each layout pass, so the collapsed sheet shows the whole content.
 * onHeightChanged applies the same rule on request.
 */
package com.zebra.common.resource;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import com.ixdeza.widget.ResourceIds;
import com.ixdeza.widget.dialog.BaseBottomSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZbBottomSheet extends BaseBottomSheet {

    private Fragment mBizFragment;

    @Override
    public Fragment getFragment() {
        return mBizFragment;
    }

    @Override
    public int getTheme() {
        return ResourceIds.StyleRes.Translucent_BottomSlideDialog_NoPaddingBottom;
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

    /**
     * Only the sign of height matters: for any positive value the peek height is taken from the
     * current view height, and soft_insets is not read.
     */
    public void onHeightChanged(int height, int[] soft_insets) {
        BottomSheetBehavior<View> bottomSheetBehavior = getBehavior();
        if (bottomSheetBehavior != null) {
            if (height > 0) {
                try {
                    if (getView() != null) {
                        bottomSheetBehavior.setPeekHeight(getView().getHeight());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBehavior(BottomSheetBehavior<View> sheetBehavior) {
        super.onBehavior(sheetBehavior);
        if (sheetBehavior != null) {
            sheetBehavior.setHideable(false);
        }

        try {
            if (getView() != null) {
                // The listener stays registered and fires after every layout pass, so content that
                // grows or shrinks updates the peek height.
                getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (getView() != null && sheetBehavior != null) {
                            sheetBehavior.setPeekHeight(getView().getHeight());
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
        if (dialog.getWindow() != null) {
            // Replaces any dim amount set by the base dialog.
            dialog.getWindow().setDimAmount(0.45f);
        }
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setBusinessFragment(Fragment fragment) {
        mBizFragment = fragment;
    }
}
