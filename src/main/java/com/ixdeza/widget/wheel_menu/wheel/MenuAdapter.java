/*
 * RecyclerView adapter for one wheel column. It shows menuItems as centred text rows with an empty
 * placeholder row at each end, so n items give n+2 rows and adapter position p shows item p-1. Row
 * height is one third of the height passed to setItemHeight, which lets the first and last items
 * sit in the middle of a three-row view. The text size ceiling follows a scale held in a
 * one-element array shared with every MenuVH, so setScaleFactor reaches holders that already exist
 * at their next bind.
 */
package com.ixdeza.widget.wheel_menu.wheel;

import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger;

import app.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "MenuAdapter";

    public static final int TYPE_ITEM = 1;

    public static final int TYPE_PLACEHOLDER = 2;

    public static final int TYPE_EXTRA = 3;

    public static class PlaceHolder extends RecyclerView.ViewHolder {


        public PlaceHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Items in display order; an item's adapter position is its index plus 1.
     */
    public final ArrayList<MenuItem> menuItems = new ArrayList<>();

    public final SparseBooleanArray checkedStates = new SparseBooleanArray();

    /**
     * Cached by getItemCount. getItemViewType uses this value, so it reflects the most recent
     * getItemCount call.
     */
    public int itemCount;

    /**
     * Row height in pixels. A value of 0 means it is unset, and new rows then wrap their content.
     */
    public int itemHeight;

    /**
     * Shared by reference with every MenuVH. A value of 0 or less means no scaling.
     */
    public final float[] scaleFactors = new float[1];

    public int textColor = 0xFF999999;

    public int highlightColor = 0xFF000000;

    public static class MenuVH extends RecyclerView.ViewHolder {
        // 记录scaleFactor
        public final float[] scaleFactors;
        public final int textColor;
        public final AppCompatTextView textView;
        public MenuItem menuItem;
        public int padding, textSize;

        /**
         * The 0x99FFFFFF colour is replaced by textColor in bind. Autosize runs in pixel steps of
         * 1, from padding up to textSize times the scale. Example: textSize 28 with scale 1.5
         * gives a maximum of 42.
         */
        public MenuVH(@NonNull View itemView, final float[] scaleFactors, final int textColor) {
            super(itemView);
            this.scaleFactors = scaleFactors;
            this.textColor = textColor;
            textView = (AppCompatTextView) itemView;
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, 0, 0, 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            textView.setTextColor(0x99FFFFFF);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            padding = DisplayUtil.dpToPxRounded(2.0f);
            textSize = DisplayUtil.dpToPxRounded(14.0f);
            // 获取当前缩放因子，进行字号缩放
            float scale = scaleFactors[0] > 0 ? scaleFactors[0] : 1.0f;
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, padding, (int)(textSize * scale), 1, TypedValue.COMPLEX_UNIT_PX);

        }

        /**
         * updateTextSize runs on every bind so a scale change reaches rebound rows. Height is
         * corrected through the layout params only when the current height differs.
         */
        public void bind(MenuItem item, int itemHeight) {
            this.menuItem = item;
            // 每次绑定都动态更新字号缩放
            updateTextSize();
            if (itemHeight > 0 && this.itemView.getHeight() != itemHeight) {
                this.itemView.getLayoutParams().height = itemHeight;
            }
            this.textView.setText(item.getContent());
            this.textView.setTextColor(textColor);
            this.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.e("onClick %s", item.getContent());
                }
            });
        }

        // 动态更新TextView的缩放字号
        public final void updateTextSize() {
            // Both sizes are ints, so the threshold test is a plain inequality, and autosize is
            // reconfigured only when the target changes. Example: textSize 28 with scale 0.5
            // targets 14, and a scale of 0 or less restores 28.
            int currentTextSize = TextViewCompat.getAutoSizeMaxTextSize(textView);
            float scale = scaleFactors[0];
            if((scale <= 0)){
                if((Math.abs((currentTextSize - textSize)) > 0.000000001)){
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, padding, textSize, 1, TypedValue.COMPLEX_UNIT_PX);
                }
                return;
            }
            int newTextSize = (int) (textSize * scale);
            if (Math.abs((currentTextSize - newTextSize)) > 0.000000001) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, padding, newTextSize, 1, TypedValue.COMPLEX_UNIT_PX);
            }
        }
    }

    /**
     * Matches by compareTo, which compares content, and returns an index into menuItems rather
     * than an adapter position (add 1 for that); returns -1 when nothing matches.
     */
    public int indexOf(MenuItem menuItem) {
        if (menuItems.size() > 0) {
            for (int i = 0; i < menuItems.size(); i++) {
                if (menuItems.get(i).compareTo(menuItem) == 0) {
                    return i;
                }
            }
        }
        return -1;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    /**
     * Returns null for any index outside menuItems, including negative indexes.
     */
    public MenuItem getItem(int index) {
        if (menuItems.size() > 0 && menuItems.size() > index && index >= 0) {
            return menuItems.get(index);
        }
        return null;
    }

    public void clear() {
        checkedStates.clear();
        menuItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Check states are reset along with the items, followed by a full refresh.
     */
    public void setItems(List<? extends MenuItem> menuItemList) {
        checkedStates.clear();
        menuItems.clear();
        menuItems.addAll(menuItemList);
        notifyDataSetChanged();
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactors[0] = scaleFactor;
    }

    /**
     * Integer division, so 500 becomes 166. The full refresh lets existing rows pick up the new
     * height when they rebind.
     */
    public void setItemHeight(int h) {
        this.itemHeight = h / 3;
        notifyDataSetChanged();
    }

    /**
     * An empty list yields 0 rows, so no placeholders appear. Example: 4 items give 6 rows.
     */
    @Override
    public int getItemCount() {
        int count = menuItems.size();
        if (count == 0) {
            count = 0;
        } else {
            //extra item data to support snap to center, but with some extra weight
            count += 2;
        }
        itemCount = count;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first and last rows are placeholders.
        if (position == 0 || position == itemCount - 1)
            return TYPE_PLACEHOLDER;
        else
            return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            MenuVH vh = (MenuVH) holder;
            // Position 1 maps to item 0 because of the leading placeholder.
            MenuItem item = menuItems.get(position - 1);
            vh.bind(item, itemHeight);
        } else if (itemHeight > 0 && holder.itemView.getHeight() != itemHeight) {
            holder.itemView.getLayoutParams().height = itemHeight;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are sized to itemHeight when it is known and otherwise wrap their content;
        // placeholders are empty FrameLayouts.
        if (viewType == TYPE_ITEM) {
            final AppCompatTextView textView = new AppCompatTextView(parent.getContext());
            textView.setIncludeFontPadding(false);
            final ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, itemHeight > 0 ? itemHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = 0;
            lp.bottomMargin = 0;
            textView.setLayoutParams(lp);
            textView.setTextColor(textColor);
            return new MenuVH(textView, scaleFactors, textColor);
        } else {
            final FrameLayout eholder = new FrameLayout(parent.getContext());
            final ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, itemHeight > 0 ? itemHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = 0;
            lp.bottomMargin = 0;
            eholder.setLayoutParams(lp);
            return new PlaceHolder(eholder);
        }
    }
}
