/*
 * Binds a list of options to BeautySettingVh rows and tracks one selected position. Subclasses
 * supply each option's icon and label and react to a new position through onOptionSelected, while
 * an optional listener receives the chosen item itself. A tap updates selectedPosition, calls
 * onOptionSelected, redraws the old and new rows and then notifies the listener.
 * setSelectedPosition changes the position from outside and redraws every row without calling
 * either hook.
 */
package com.valvatec.social.setting.beauty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.social.databinding.ItemBeautyOptionBinding;

import java.util.List;

public abstract class TiBeautyAdapter<T> extends RecyclerView.Adapter<BeautySettingVh> {
    public final List<T> items;
    public LayoutInflater inflater;
    /**
     * -1 means no row is selected. Each row compares its own position with this value when it is
     * bound.
     */
    public int selectedPosition;
    public BeautyOptionListener<T> listener;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    public TiBeautyAdapter(List<T> items, int selected) {
        this.items = items;
        selectedPosition = selected;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BeautySettingVh holder, int position) {
        T option = items.get(position);
        int iconRes = getIconRes(option);
        boolean selected = selectedPosition == position;
        holder.bind(iconRes, getLabelRes(option), selected);
        if (shouldTintIcon()) {
            holder.bindTint(iconRes, selected);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.itemView.isSelected()) {
                    return;
                }
                int lastSelectedPosition = selectedPosition;
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder has no
                // valid position, and the stored position is then left unchanged.
                if (holder.getAdapterPosition() != -1) {
                    selectedPosition = holder.getAdapterPosition();
                    onOptionSelected(selectedPosition);
                }
                // Both rows are redrawn so their indicators swap. Example: from 2, tapping row 4
                // sets selectedPosition to 4, calls onOptionSelected(4), refreshes rows 2 and 4
                // and hands items.get(4) to the listener.
                if (lastSelectedPosition != -1) {
                    notifyItemChanged(lastSelectedPosition);
                }
                if (selectedPosition != -1) {
                    notifyItemChanged(selectedPosition);
                    if (listener != null) {
                        listener.onBeautyOptionChanged(items.get(selectedPosition));
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public BeautySettingVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is taken from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ItemBeautyOptionBinding binding = ItemBeautyOptionBinding.inflate(inflater, parent, false);
        return new BeautySettingVh(binding, scaleType);
    }

    public abstract int getIconRes(T option);

    public abstract int getLabelRes(T option);

    public abstract void onOptionSelected(int selectedPosition);

    public boolean shouldTintIcon() {
        return false;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setListener(BeautyOptionListener<T> listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public interface BeautyOptionListener<T> {
        void onBeautyOptionChanged(T o);
    }

}
