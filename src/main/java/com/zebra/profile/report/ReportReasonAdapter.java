/*
 * Shows report reasons as a grid of toggleable, rounded CheckedTextView cells and tracks which
 * ones are selected. The adapter owns one SparseBooleanArray keyed by adapter position and passes
 * it to every view holder, so a click in a holder writes straight into the adapter's selection.
 * getCheckedReasons later reads that array back against the reasons list. setReasons replaces the
 * list, preselects position 0 and redraws everything.
 */
package com.zebra.profile.report;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseApplication;

import androidx.annotation.NonNull;

import res.R;

import app.util.DisplayUtil;
import app.util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportReasonAdapter extends RecyclerView.Adapter<ReportReasonAdapter.ReasonVH> {

    /**
     * One reason cell. bind caches the position so onClick toggles the entry for the reason
     * currently shown, because holders are recycled across positions.
     */
    public static class ReasonVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final SparseBooleanArray checkedItems;
        public final CheckedTextView textView;
        public int position;

        public ReasonVH(@NonNull View itemView, SparseBooleanArray checkedItems) {
            super(itemView);
            this.checkedItems = checkedItems;
            this.textView = (CheckedTextView) itemView;
            textView.setOnClickListener(this);
        }

        public void bind(String reason, int position) {
            this.position = position;
            textView.setText(reason);
            // SparseBooleanArray.get returns false for a key never stored, so reasons that were
            // never toggled show unchecked.
            boolean checked = checkedItems.get(position);
            textView.setChecked(checked);
        }

        @Override
        public void onClick(View view) {
            // Flips the shared entry and this cell's checked state together; no notify call is
            // needed because only this cell's look changes.
            boolean newState = !checkedItems.get(position);
            checkedItems.put(position, newState);
            textView.setChecked(newState);
        }
    }

    /**
     * State sets pair with checkedColors by index: checked enabled cells get the first color,
     * unchecked enabled cells the second.
     */
    public static final int[][] checkedStates = new int[][]{
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public static final int[] checkedColors = new int[]{0xffffffff, 0xff222222};

    public final SparseBooleanArray checkedItems = new SparseBooleanArray();
    public final ArrayList<String> reasons = new ArrayList<>();

    /**
     * Walks only keys that were ever stored, skipping those toggled off, and maps each key back to
     * its reason. Keys come out in ascending order, so reasons follow list order: keys {0:true,
     * 2:false, 4:true} give reasons 0 and 4. An index outside reasons is caught, ending the loop
     * and returning what was collected so far.
     */
    public List<String> getCheckedReasons() {
        int size = checkedItems.size();
        List<String> checkedReasons = new ArrayList<>();
        try {
            for (int i = 0; i < size; i++) {
                if (checkedItems.valueAt(i)) {
                    checkedReasons.add(reasons.get(checkedItems.keyAt(i)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkedReasons;
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonVH holder, int position) {
        String reason = reasons.get(position);
        holder.bind(reason, position);
    }

    @NonNull
    @Override
    public ReasonVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cells are built in code: 36dp high, filling the grid column's width, with 5.5dp side
        // margins and a 10dp top margin.
        CheckedTextView itemView = new CheckedTextView(parent.getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dpToPxRounded(36.0f));
        int margin = DisplayUtil.dpToPxRounded(5.5f);
        int padding = DisplayUtil.dpToPxRounded(2.0f);
        layoutParams.leftMargin = layoutParams.rightMargin = margin;
        layoutParams.topMargin = DisplayUtil.dpToPxRounded(10.0f);
        itemView.setLayoutParams(layoutParams);
        itemView.setTextSize(14.0f);
        itemView.setGravity(Gravity.CENTER);
        itemView.setPadding(padding, 0, 0, padding);
        itemView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        float corners = DisplayUtil.dpToPxRounded(6.0f);
        int normalColor = BaseApplication.getInstance().getColor(R.color.color_efefef);
        Drawable normal = new DrawableUtils.ShapeBuilder(0)
                .setCornerRadius(corners)
                .setSolidColor(normalColor)
                .build();
        int checkedColor = BaseApplication.getInstance().getColor(R.color.color_fd4186);
        Drawable checked = new DrawableUtils.ShapeBuilder(0)
                .setCornerRadius(corners)
                .setSolidColor(checkedColor)
                .build();
        // The background swaps between the normal and checked shapes on state_checked, so
        // setChecked in the holder alone drives both background and text color.
        Drawable backgroundColors = DrawableUtils.createStateListDrawable(normal, checked, android.R.attr.state_checked);
        itemView.setBackgroundDrawable(backgroundColors);
        ColorStateList textColors = new ColorStateList(checkedStates, checkedColors);
        itemView.setTextColor(textColors);
        return new ReasonVH(itemView, checkedItems);
    }

    public void setReasons(List<String> reasons) {
        this.reasons.clear();
        this.reasons.addAll(reasons);
        // Only position 0 is forced on; earlier selections already in checkedItems are kept.
        checkedItems.put(0, true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }
}
