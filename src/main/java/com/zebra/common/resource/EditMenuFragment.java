/*
 * Bottom-sheet fragment that shows a title, cancel and confirm actions, and a wheel menu. Before
 * the sheet is shown, callers set the title, the preselected items, the bottom padding and a
 * confirm listener. onViewCreated wires the views and calls the initialMenu hook, which does
 * nothing in this class; items reach the wheel through onMenuInitialized. Confirming passes the
 * wheel's current selection to the listener and dismisses the sheet, while cancelling only
 * dismisses it.
 */
package com.zebra.common.resource;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdeza.widget.wheel_menu.WheelContainer;
import com.ixdeza.widget.wheel_menu.wheel.MenuItem;

import ui.R;

import java.util.ArrayList;

public class EditMenuFragment extends ZbBottomSheetBusinessFragment {

    /**
     * The default body makes overriding optional; a listener that does not override it ignores the
     * selection.
     */
    public interface OnMenuConfirmListener {
        default void onMenuConfirmed(MenuItem<?> [] selectedItem) {}
    }

    /**
     * Stored so that a title set before the view exists is applied in onViewCreated.
     */
    public String title;

    public TextView mTitleTv;
    public WheelContainer mWheelContainer;
    public ArrayList<MenuItem<?>> mMenuItems;
    public int mMenuDepth;

    private MenuItem<?> [] mSelectedMenu;
    private OnMenuConfirmListener mOnMenuConfirmListener;

    public EditMenuFragment() {
    }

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

        view.findViewById(R.id.cancelEdit).setOnClickListener((v) -> onCancel());
        view.findViewById(R.id.completeEdit).setOnClickListener((v) -> onConfirm());
        mWheelContainer = view.findViewById(R.id.wheelContainer);
        // The hook runs after mWheelContainer is assigned, so an onMenuInitialized call made from
        // it can feed the wheel.
        initialMenu();

        // Grows the root by mBottom and pads its bottom by the same amount, so the content keeps
        // its height above the extra space. For example, a 400px root with mBottom 60 becomes
        // 460px with 60px of bottom padding. setPaddingBottom must therefore be called before the
        // view is created.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height += mBottom;
        view.setPadding(0, 0, 0, mBottom);
    }

    /**
     * Only stores the values; the wheel is not updated here.
     */
    public void setMenuItems(int depth, ArrayList<MenuItem<?>> items) {

        mMenuItems = items;
        mMenuDepth = depth;
    }

    /**
     * Read only in onMenuInitialized, so it must be set before that call to take effect.
     */
    public void setSelectedMenu(MenuItem<?> [] menuItem) {
        mSelectedMenu = menuItem;
    }

    public void setTitle(String title) {
        this.title = title;
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    public void setOnMenuConfirmListener(OnMenuConfirmListener l) {

        mOnMenuConfirmListener = l;
    }

    public void onCancel() {

        dismiss();
    }

    public void onConfirm() {

        // Without a listener or a created wheel the selection is dropped, but the sheet is still
        // dismissed.
        if (mOnMenuConfirmListener != null && mWheelContainer != null) {
            mOnMenuConfirmListener.onMenuConfirmed(mWheelContainer.getSelectedMenuItems());
        }
        dismiss();
    }

    /**
     * Empty in this class.
     */
    public void initialMenu() {

    }

    /**
     * Records the depth and items. If the wheel exists, it applies the preselection before
     * building the menu, so the selection is in place when the items are laid out; before
     * onViewCreated only the fields are stored.
     */
    public void onMenuInitialized(int deep, ArrayList<MenuItem<?>> menuItems) {

        setMenuItems(deep, menuItems);

        if (mWheelContainer != null) {
            mWheelContainer.setSelectedMenu(mSelectedMenu);
            mWheelContainer.initialMenu(deep, menuItems);
        }
    }

    /**
     * Declared here, but read only in onViewCreated.
     */
    private int mBottom;

    public void setPaddingBottom(int bottom) {
        mBottom = bottom;
    }
}
