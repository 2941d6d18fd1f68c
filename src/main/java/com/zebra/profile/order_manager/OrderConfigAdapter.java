/*
 * A RecyclerView adapter that lists price tiers and keeps exactly one of them marked as chosen.
 * The callMode flag, fixed at construction, decides whether every row uses the call layout (video
 * and voice prices) or the IM layout (one IM price). getItemViewType is not overridden, so all
 * rows share one layout. The adapter tracks selection in two places: the isChecked flag on each
 * model and checkedStates, keyed by list position. setPriceConfigs rebuilds checkedStates from the
 * flags, and selectPriceConfig moves the single true entry. A tap on an unlocked, unchecked row is
 * reported through OnPriceItemClickListener. A tap on a locked row only shows a toast.
 */
package com.zebra.profile.order_manager;

import android.annotation.SuppressLint;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.profile.databinding.ItemOrderCallPriceSettingBinding;
import com.zebra.profile.databinding.ItemOrderImPriceSettingBinding;
import com.zebra.profile.order_manager.model.OrderConfig;

import java.util.List;

import app.toast.CustomToast;

public class OrderConfigAdapter extends RecyclerView.Adapter<OrderConfigAdapter.BasePriceConfigVh> {
    public interface OnPriceItemClickListener {
        void onPriceItemClick(boolean isCall, OrderConfig.PriceConfig config, int position);
    }

    /**
     * The base holder owns the click handling, and subclasses only fill their own views in bind.
     * The listener and callMode are copied in at creation.
     */
    public static class BasePriceConfigVh extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final OnPriceItemClickListener listener;
        /**
         * Kept per holder so that a new tap can cancel this holder's previous toast instead of
         * queueing another one.
         */
        public Toast toast;
        public OrderConfig.PriceConfig priceConfig;
        public final boolean callMode;

        public BasePriceConfigVh(@NonNull View itemView, OnPriceItemClickListener listener, boolean callMode) {
            super(itemView);
            this.listener = listener;
            this.callMode = callMode;
            itemView.setOnClickListener(this);
        }

        /**
         * Subclasses must call super.bind first, because onClick reads the stored priceConfig.
         */
        public void bind(OrderConfig.PriceConfig priceConfig) {
            this.priceConfig = priceConfig;
        }

        /**
         * Each view's checked state mirrors the selection, and its enabled state mirrors whether
         * the tier is unlocked.
         */
        public void applyCheckedState(CheckedTextView v, boolean isChecked, boolean isUnlocked) {
            v.setChecked(isChecked);
            v.setEnabled(isUnlocked);
        }

        @Override
        public void onClick(View v) {
            // A locked tier only shows the "not unlocked" toast. The earlier toast is cancelled
            // first, so rapid taps replace the message rather than stacking it.
            boolean isLock = !priceConfig.isUnlocked();
            if (isLock) {
                if (toast != null) {
                    toast.cancel();
                }
                toast = CustomToast.createShortToastFromText(itemView.getContext(), "该档位还未解锁，无法选择");
                toast.show();
            }
            // The row that is already checked is ignored, so tapping the current choice fires no
            // callback.
            if (!isLock && !priceConfig.isChecked && listener != null) {
                listener.onPriceItemClick(callMode, priceConfig, getBindingAdapterPosition());
            }
        }
    }

    public static class CallPriceConfigVh extends BasePriceConfigVh {
        public final ItemOrderCallPriceSettingBinding binding;

        public CallPriceConfigVh(@NonNull ItemOrderCallPriceSettingBinding binding, OnPriceItemClickListener listener, boolean callMode) {
            super(binding.getRoot(), listener, callMode);
            this.binding = binding;
        }

        @Override
        @SuppressLint({"DefaultLocale", "ClickableViewAccessibility"})
        public void bind(OrderConfig.PriceConfig priceConfig) {
            super.bind(priceConfig);
            boolean isUnlocked = priceConfig.isUnlocked();
            boolean isChecked = priceConfig.isChecked;
            // The numbers are shown raw through String.valueOf, with no unit formatting; separate
            // unit views sit beside them.
            binding.videoPriceTv.setText(String.valueOf(priceConfig.videoPrice));
            binding.voicePriceTv.setText(String.valueOf(priceConfig.voicePrice));
            binding.lockState.setText(priceConfig.describe);

            applyCheckedState(binding.priceCheckBg, isChecked, isUnlocked);
            applyCheckedState(binding.priceCheckInnerBg, isChecked, isUnlocked);

            applyCheckedState(binding.lockState, isChecked, isUnlocked);

            applyCheckedState(binding.videoPriceTag, isChecked, isUnlocked);
            applyCheckedState(binding.videoPriceTv, isChecked, isUnlocked);
            applyCheckedState(binding.priceVideoUnitTv, isChecked, isUnlocked);

            applyCheckedState(binding.voicePriceTag, isChecked, isUnlocked);
            applyCheckedState(binding.voicePriceTv, isChecked, isUnlocked);
            applyCheckedState(binding.priceVoiceUnitTv, isChecked, isUnlocked);
        }
    }

    public static class ImPriceConfigVh extends BasePriceConfigVh {
        public final ItemOrderImPriceSettingBinding binding;

        public ImPriceConfigVh(@NonNull ItemOrderImPriceSettingBinding binding, OnPriceItemClickListener listener, boolean callMode) {
            super(binding.getRoot(), listener, callMode);
            this.binding = binding;
        }

        @Override
        @SuppressLint({"DefaultLocale", "ClickableViewAccessibility"})
        public void bind(OrderConfig.PriceConfig priceConfig) {
            super.bind(priceConfig);
            boolean isUnlocked = priceConfig.isUnlocked();
            boolean isChecked = priceConfig.isChecked;
            // The IM row shows only imPrice. The video and voice prices in the same model are
            // unused here.
            binding.imPriceTv.setText(String.valueOf(priceConfig.imPrice));
            binding.lockState.setText(priceConfig.describe);

            applyCheckedState(binding.imPriceTv, isChecked, isUnlocked);
            applyCheckedState(binding.lockState, isChecked, isUnlocked);
            applyCheckedState(binding.priceCheckBg, isChecked, isUnlocked);
            applyCheckedState(binding.priceUnitTv, isChecked, isUnlocked);
        }
    }

    public List<OrderConfig.PriceConfig> priceConfigs;
    public LayoutInflater inflater;
    /**
     * Mirrors each item's isChecked by position. selectPriceConfig uses it to find the current
     * choice without scanning the list.
     */
    public final SparseBooleanArray checkedStates;
    public final boolean callMode;

    /**
     * Captured by each holder when onCreateViewHolder runs. Holders created before
     * setOnItemClickListener keep the old (possibly null) listener.
     */
    public OnPriceItemClickListener itemClickListener;

    public OrderConfigAdapter(boolean callMode) {
        this.callMode = callMode;
        checkedStates = new SparseBooleanArray();
    }

    @Override
    public void onBindViewHolder(@NonNull BasePriceConfigVh holder, int position) {
        holder.bind(priceConfigs.get(position));
    }

    @NonNull
    @Override
    public BasePriceConfigVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is built once from the first parent's context and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        if (callMode) {
            ItemOrderCallPriceSettingBinding binding = ItemOrderCallPriceSettingBinding.inflate(inflater, parent, false);
            // The mode passed to the holder is a literal that matches this branch, so holders
            // report the same mode as the adapter.
            return new CallPriceConfigVh(binding, itemClickListener, true);
        } else {
            ItemOrderImPriceSettingBinding binding = ItemOrderImPriceSettingBinding.inflate(inflater, parent, false);
            return new ImPriceConfigVh(binding, itemClickListener, false);
        }
    }

    public void setOnItemClickListener(OnPriceItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A null list leaves checkedStates untouched but still refreshes, and getItemCount then
     * reports 0. A non-null list replaces every entry; for example, flags [false, true, false]
     * give {0:false, 1:true, 2:false}.
     */
    public void setPriceConfigs(List<OrderConfig.PriceConfig> priceConfigs) {
        this.priceConfigs = priceConfigs;
        if (priceConfigs != null) {
            checkedStates.clear();
            int size = priceConfigs.size();
            for (int i = 0; i < size; i++) {
                checkedStates.put(i, priceConfigs.get(i).isChecked);
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Requires a non-null list and a position in range, since both get calls index it directly.
     * Example: with {0:false, 1:true, 2:false}, selecting 2 finds array index 1 and key 1, clears
     * item 1 and notifies it, then marks item 2 and notifies it. Only the first true entry is
     * cleared. If the position is already the checked one, it is cleared and set again, and both
     * notifications hit the same row.
     */
    public void selectPriceConfig(int position) {
        int index = checkedStates.indexOfValue(true);
        if (index != -1) {
            // indexOfValue gives an array index, not a key, so keyAt converts it to the list
            // position.
            int key = checkedStates.keyAt(index);
            checkedStates.put(key, false);
            priceConfigs.get(key).isChecked = false;
            notifyItemChanged(key);
        }
        priceConfigs.get(position).isChecked = true;
        checkedStates.put(position, true);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so the RecyclerView can attach before data
        // arrives.
        return priceConfigs == null ? 0 : priceConfigs.size();
    }

}
