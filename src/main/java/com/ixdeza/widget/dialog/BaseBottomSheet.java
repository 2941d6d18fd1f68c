package com.ixdeza.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixdeza.widget.ResourceIds;

/**
 * Base of the app's bottom sheets: a material bottom-sheet dialog in the theme getTheme() names.
 * Subclasses either inflate their own view or hand over a business fragment (getFragment()) that is
 * placed into the sheet's placeholder. When the sheet shows, its behavior is handed to onBehavior;
 * fullScreen() stretches the sheet to the window height, hideNavigationBar() hides the navigation
 * bar while the sheet is up, keepLayoutStable() lays the window out as if the system bars stayed.
 */
public abstract class BaseBottomSheet extends BottomSheetDialogFragment {

    private BottomSheetBehavior<View> mBehavior;

    /** The fragment hosted in the sheet's placeholder, or null when the subclass has its own view. */
    public Fragment getFragment() {
        return null;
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

    /** Called once the sheet is shown, with its behavior. */
    public void onBehavior(BottomSheetBehavior<View> behavior) {
    }

    /** Null until the sheet has been shown. */
    public BottomSheetBehavior<View> getBehavior() {
        return mBehavior;
    }

    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.LayoutRes.base_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment fragment = getFragment();
        if (fragment != null && savedInstanceState == null && view.findViewById(ResourceIds.IdRes.bottom_sheet_place_holder) != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(ResourceIds.IdRes.bottom_sheet_place_holder, fragment)
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            int flags = window.getDecorView().getSystemUiVisibility();
            if (hideNavigationBar()) {
                flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            if (keepLayoutStable()) {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
        View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet == null) {
            return;
        }
        if (fullScreen()) {
            ViewGroup.LayoutParams lp = sheet.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            sheet.setLayoutParams(lp);
        }
        mBehavior = BottomSheetBehavior.from(sheet);
        if (fullScreen()) {
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        onBehavior(mBehavior);
    }
}
