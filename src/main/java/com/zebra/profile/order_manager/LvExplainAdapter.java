/*
 * RecyclerView adapter that renders a list of OrderConfig.LevelExplain entries, one row per entry,
 * showing its level and its explanation text. The caller supplies the list through setData, and
 * each row's view holder copies the two fields into an inflated item binding.
 */
package com.zebra.profile.order_manager;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zebra.common.ordermanager.model.OrderConfig;
import com.zebra.profile.databinding.ItemOrderLvExplainBinding;

import androidx.annotation.NonNull;

import java.util.List;

public class LvExplainAdapter extends RecyclerView.Adapter<LvExplainAdapter.LvExplainConfigVh> {
    private List<OrderConfig.LevelExplain> levelExplains;
    /**
     * Created lazily from the first parent's context and then reused for every later row.
     */
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(@NonNull LvExplainConfigVh holder, int position) {
        // Relies on setData having supplied a list whenever getItemCount reported rows.
        OrderConfig.LevelExplain explain = levelExplains.get(position);
        holder.bind(explain);
    }

    @NonNull
    @Override
    public LvExplainConfigVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null){
            inflater = LayoutInflater.from(parent.getContext());
        }
        ItemOrderLvExplainBinding binding = ItemOrderLvExplainBinding.inflate(inflater, parent, false);
        return new LvExplainConfigVh(binding);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return levelExplains == null ? 0 : levelExplains.size();
    }

    public void setData(List<OrderConfig.LevelExplain> levelExplains){
        this.levelExplains = levelExplains;
        // Redraws the whole list, because no finer change information is available when the list
        // is swapped.
        notifyDataSetChanged();
    }

    public static class LvExplainConfigVh extends RecyclerView.ViewHolder {
        private final ItemOrderLvExplainBinding binding;

        public LvExplainConfigVh(@NonNull ItemOrderLvExplainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(OrderConfig.LevelExplain explain) {
            binding.tvLevel.setText(explain.level);
            binding.tvExplain.setText(explain.explain);
        }
    }
}
