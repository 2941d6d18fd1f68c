/*
 * Builds a row of wheel columns and fills them as a cascade. initialMenu chains menuDepth
 * WheelWidgets horizontally with a ConstraintSet and gives only column 0 its list. Each later
 * column is filled in onMenuSelected when the column to its left reports an item, using that
 * item's subMenuItems. An optional preset path from setSelectedMenu chooses where columns start,
 * and its entries are set to null once they are reached or abandoned. getSelectedMenuItems reads
 * back each column's current item.
 */
package com.ixdeza.widget.wheel_menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.ixdeza.widget.R;
import com.ixdeza.widget.wheel_menu.wheel.MenuItem;
import com.ixdeza.widget.wheel_menu.wheel.WheelWidget;

import java.util.List;

public class WheelContainer extends ConstraintLayout implements WheelWidget.OnMenuSelectedListener {

    /**
     * Preset item per column index. It is read for later columns only when its length equals
     * mDepth.
     */
    private MenuItem<?>[] mSelectedMenu;

    /**
     * Column index to widget. initialMenu puts keys 0 to menuDepth-1.
     */
    private ArrayMap<Integer, WheelWidget> mMenuMap;

    /**
     * The colours apply only to widgets created in initialMenu; XML attributes may override them
     * first.
     */
    private int mDefaultColor = 0xFF999999;

    private int mHighlightColor = 0xFF000000;

    private int mDepth = 1;

    public WheelContainer(@NonNull Context context) {
        this(context, null);
    }

    public WheelContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(attrs);

        mMenuMap = new ArrayMap<>();
    }

    /**
     * Attributes missing from XML keep the field defaults, and the TypedArray is recycled in
     * finally even if reading throws.
     */
    private void initAttrs(AttributeSet attrs) {
        if (getContext() == null || attrs == null) {
            return;
        }
        // 读取属性
        TypedArray ta = null;
        try {
            ta = getContext().obtainStyledAttributes(attrs, R.styleable.WheelContainer);
            if (ta.hasValue(R.styleable.WheelContainer_menuDefaultColor))
                mDefaultColor = ta.getColor(R.styleable.WheelContainer_menuDefaultColor, mDefaultColor);
            if (ta.hasValue(R.styleable.WheelContainer_menuHighlightColor))
                mHighlightColor = ta.getColor(R.styleable.WheelContainer_menuHighlightColor, mHighlightColor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ta != null)
                ta.recycle();
        }
    }

    /**
     * The result always has mDepth slots; a slot stays null when no widget exists for that column.
     */
    public MenuItem<?>[] getSelectedMenuItems() {
        MenuItem[] selectedMenuItems = new MenuItem[mDepth];
        for (int i = 0; i < mDepth; i++) {
            WheelWidget wheelWidget = mMenuMap.get(i);
            if (wheelWidget != null) {
                selectedMenuItems[i] = wheelWidget.getCurrentMenuItem();
            }
        }
        return selectedMenuItems;
    }

    public void initialMenu(int menuDepth, List<MenuItem<?>> menuList) {
        this.mDepth = menuDepth;
        removeAllViews();

        // Ids are generated up front because each column's constraints name its right-hand
        // neighbour before that view exists.
        final int[] itemIds = new int[menuDepth];
        for (int i = 0; i < menuDepth; i++) {
            itemIds[i] = View.generateViewId();
        }

        // constraint layout 约束
        final ConstraintSet set = new ConstraintSet();
        set.clone(this);

        WheelWidget first = null;
        for (int i = 0; i < menuDepth; i++) {
            // A width of 0 means match-constraint, so the start/end links form a horizontal chain
            // whose columns share the parent width evenly.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT);
            // Example: with depth 3, column 0 runs from the parent start to column 1, column 1
            // sits between 0 and 2, and column 2 ends at the parent end. With depth 1, column 0
            // spans the parent.
            if (i == 0) {
                set.connect(itemIds[i],
                        ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                if (menuDepth > 1) {
                    set.connect(itemIds[i],
                            ConstraintSet.END, itemIds[i + 1], ConstraintSet.START);
                } else {
                    set.connect(itemIds[i],
                            ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                }
            } else if (i == menuDepth - 1) {
                set.connect(itemIds[i],
                        ConstraintSet.START, itemIds[i - 1], ConstraintSet.END);
                set.connect(itemIds[i],
                        ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            } else {
                set.connect(itemIds[i],
                        ConstraintSet.START, itemIds[i - 1], ConstraintSet.END);
                set.connect(itemIds[i],
                        ConstraintSet.END, itemIds[i + 1], ConstraintSet.START);
            }
            set.connect(itemIds[i],
                    ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(itemIds[i],
                    ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            WheelWidget selectItem = new WheelWidget(getContext());
            selectItem.setDefaultColor(mDefaultColor);
            selectItem.setHighLightColor(mHighlightColor);
            selectItem.setId(itemIds[i]);
            addView(selectItem, params);

            if (i == 0) {
                first = selectItem;
            }
            mMenuMap.put(i, selectItem);
        }

        // Applied after every column is added, because the constraints target the children by
        // their ids.
        set.applyTo(this);
        // 初始化后再填充列表
        if (first != null) {
            // Only column 0 receives a list here. It starts on the preset's first entry when one
            // exists, so setSelectedMenu must be called before initialMenu to take effect.
            final MenuItem<?>[] selectedMenu = this.mSelectedMenu;
            final MenuItem<?> firstItem = selectedMenu != null && selectedMenu.length > 0 ? selectedMenu[0] : null;
            first.setMenuList(menuList, this, firstItem);
        }
    }

    @Override
    public void onMenuSelected(WheelWidget wheelWidget, MenuItem menuItems) {
        int position = -1;
        // With keys 0 to n-1, Integer hash order makes indexOfKey(i) equal i, so this compares
        // each column with the reporting widget by identity.
        for (int i = 0; i < mDepth; i++) {
            int key = mMenuMap.indexOfKey(i);
            if (mMenuMap.get(key) == wheelWidget) {
                position = key;
                break;
            }
        }

        if (position == -1) {
            return;
        }

        // Example: with preset first item "A", if column 0 reports "B", slot 0 is set to null and
        // the method returns before column 1 is refilled for this report.
        if (position == 0 && mSelectedMenu != null && mSelectedMenu.length == mDepth) {
            MenuItem<?> menuItem = mSelectedMenu[0];
            if (menuItem != null) {
                if (menuItem.compareTo(menuItems) != 0) {
                    mSelectedMenu[0] = null;
                    return;
                }
            }
        }

        int subPosition = position + 1;
        // An item with sub-items refills the next column, which starts on the preset entry for
        // that column or else scrolls to index 0. Nothing happens at the last column.
        if (menuItems != null && menuItems.subMenuItems != null) {
            WheelWidget subWheelWidget = subPosition < mDepth ? mMenuMap.get(subPosition) : null;
            if (subWheelWidget != null) {
                MenuItem<?> selectedItem = null;
                if (mSelectedMenu != null && mSelectedMenu.length == mDepth) {
                    selectedItem = mSelectedMenu[subPosition];
                }
                subWheelWidget.setMenuList(menuItems.subMenuItems, this, selectedItem);
                if (selectedItem == null) {
                    subWheelWidget.scrollToMenuItemByIndex(0);
                }
            }
        } else {
            // A leaf item that matches the preset at its column marks that slot reached by setting
            // it to null.
            if (mSelectedMenu != null && position < mSelectedMenu.length) {
                MenuItem<?> menuItem = mSelectedMenu[position];
                if (menuItem != null) {
                    if (menuItem.compareTo(menuItems) == 0) {
                        mSelectedMenu[position] = null;
                    }
                }
            }
        }
    }

    /**
     * The array is stored as given, so the nulls written by onMenuSelected also appear in the
     * caller's array.
     */
    public void setSelectedMenu(MenuItem<?>[] selectedMenus) {
        this.mSelectedMenu = selectedMenus;
    }
}
