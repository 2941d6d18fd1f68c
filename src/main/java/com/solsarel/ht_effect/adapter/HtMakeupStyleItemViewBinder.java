package com.solsarel.ht_effect.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.solsarel.ht_effect.databinding.ItemHtFilter1Binding;
import com.solsarel.ht_effect.model.HtMakeupStyle;
import com.solsarel.hteffect.HTEffect;

import me.drakeet.multitype.ItemViewBinder;

/** One make-up style of the make-up style panel. */
public class HtMakeupStyleItemViewBinder extends ItemViewBinder<HtMakeupStyle, HtMakeupStyleItemViewBinder.ViewHolder> {
    private int selected;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(ItemHtFilter1Binding.inflate(inflater));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HtMakeupStyle item) {
        holder.binding.textTV.setText(item.title);
        holder.binding.coverIV.setSelected(holder.getAdapterPosition() == selected);
        holder.itemView.setOnClickListener(v -> {
            selected = holder.getAdapterPosition();
            // NONE is HTStyleTypeNone (0); the styles take the style types from 1 in their order.
            HTEffect.shareInstance().setStyle(item.ordinal());
            RxBus.get().post("ACTION_SYNC_PROGRESS", "");
            getAdapter().notifyDataSetChanged();
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemHtFilter1Binding binding;

        ViewHolder(ItemHtFilter1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
