package com.solsarel.ht_effect.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.solsarel.ht_effect.databinding.ItemHtFilter1Binding;
import com.solsarel.ht_effect.model.HtEffectFilterConfig;
import com.solsarel.ht_effect.utils.HtUICacheUtils;
import com.solsarel.hteffect.HTEffect;
import com.solsarel.hteffect.model.HTFilterEnum;

import me.drakeet.multitype.ItemViewBinder;

/** One filter of the filter panel; a tap applies it. */
public class HtEffectFilterItemViewBinder extends ItemViewBinder<HtEffectFilterConfig.HtEffectFilter, HtEffectFilterItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(ItemHtFilter1Binding.inflate(inflater));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HtEffectFilterConfig.HtEffectFilter item) {
        holder.binding.textTV.setText(item.title);
        holder.binding.coverIV.setSelected(holder.getAdapterPosition() == HtUICacheUtils.getFilterPosition());
        holder.itemView.setOnClickListener(v -> {
            HtUICacheUtils.setFilterPosition(holder.getAdapterPosition());
            HTEffect.shareInstance().setFilter(HTFilterEnum.HTFilterBeauty.getValue(), item.name);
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
