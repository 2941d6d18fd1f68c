/*
 * Bottom-sheet fragment for choosing values on a wheel menu, with a title, a cancel action and a
 * confirm action. Callers may set the title, menu items, depth, pre-selected items and bottom
 * padding before the view exists, and onViewCreated then applies them. On confirm, the wheel's
 * current selection goes to MenuConfirmListener. Both actions dismiss the sheet.
 */
package com.zebra.resource;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdeza.widget.wheel_menu.WheelContainer;
import com.ixdeza.widget.wheel_menu.wheel.MenuItem;

import java.util.ArrayList;

public class EditMenuFragment extends ZbBottomSheetBusinessFragment {


    public String title;
    public TextView mTitleTv;
    /**
     * Extra bottom space added to the view's height and padding. It is read only in onViewCreated,
     * so it must be set before the view is created.
     */
    private int mBottom;

    public ArrayList<MenuItem<?>> mMenuItems;

    public int mMenuDepth;

    private MenuConfirmListener mOnMenuConfirmListener;

    public WheelContainer mWheelContainer;

    private MenuItem<?>[] mSelectedMenu;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_menu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleTv = view.findViewById(R.id.editTitle);
        mTitleTv.setText(title);

        view.findViewById(R.id.cancelEdit).setOnClickListener(v -> onCancel());
        view.findViewById(R.id.completeEdit).setOnClickListener(v -> onConfirm());

        mWheelContainer = view.findViewById(R.id.wheelContainer);
        // Items set before the view existed are handed to the wheel here. After that, initialMenu
        // runs as a hook, which is empty in this class.
        if (mMenuItems != null) {
            onMenuInitialized(mMenuDepth, mMenuItems);
        }
        initialMenu();

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The height grows by the same amount that becomes bottom padding. Note that setPadding
        // also sets the other three sides to zero.
        layoutParams.height = layoutParams.height + mBottom;
        view.setPadding(0,0,0,mBottom);
    }

    public void setPaddingBottom(int bottom) {
        mBottom = bottom;
    }

    public void setTitle(String title) {
        this.title = title;
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }


    public void setMenuItems(int depth, ArrayList<MenuItem<?>> menuItems) {
        this.mMenuDepth = depth;
        this.mMenuItems = menuItems;
    }

    public void initialMenu() {

    }

    /**
     * The selection passed to setSelectedMenu is read only here, so it must be set before this
     * call to reach the wheel. Without a wheel, the items are just stored for onViewCreated to
     * use.
     */
    public void onMenuInitialized(int depth, ArrayList<MenuItem<?>> menuItems) {
        setMenuItems(depth, menuItems);
        if (mWheelContainer != null) {
            mWheelContainer.setSelectedMenu(mSelectedMenu);
            mWheelContainer.initialMenu(depth,menuItems);
        }
    }

    public void setSelectedMenu(MenuItem<?>[] menuItems) {
        mSelectedMenu = menuItems;
    }

    public void onCancel() {
        dismiss();
    }

    public void onConfirm() {
        // If the view was never created there is no wheel and the listener is skipped, but the
        // sheet is dismissed either way.
        if (mOnMenuConfirmListener != null
                && mWheelContainer != null) {
            mOnMenuConfirmListener.onMenuConfirmed(mWheelContainer.getSelectedMenuItems());
        }

        dismiss();

    }

    public void setOnMenuConfirmListener(MenuConfirmListener onMenuConfirmListener) {
        mOnMenuConfirmListener = onMenuConfirmListener;
    }

    public interface MenuConfirmListener {
        void onMenuConfirmed(MenuItem<?>[] selectedMenus);
    }
}
