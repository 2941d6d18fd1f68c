/*
 * Shows a list of price tiers and lets the user pick one. The mode flags set at construction
 * choose one of three item layouts, used for every row: an Im price tier, a call price tier or a
 * match-call price tier. setPriceConfigs copies each tier's isChecked into checkedStates by
 * position, and selectItem keeps a single checked tier in both places. Tapping a row reports an
 * unlocked, unchecked tier to the PriceSelectListener, while tapping a locked tier only shows a
 * toast.
 */
package com.zebra.common.ordermanager;

import android.annotation.SuppressLint;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseApplication;
import app.toast.CustomToast;

import com.blankj.utilcode.util.ConvertUtils;
import com.zebra.common.databinding.ItemOrderCallPriceSettingBinding;
import com.zebra.common.databinding.ItemOrderImPriceSettingBinding;
import com.zebra.common.databinding.ItemOrderMatchCallPriceSettingBinding;
import com.zebra.common.ordermanager.model.OrderConfig;

import androidx.annotation.NonNull;

import java.util.List;

public class OrderConfigAdapter extends RecyclerView.Adapter<OrderConfigAdapter.BasePriceConfigVh> {

    public List<OrderConfig.PriceConfig> priceConfigs;
    public LayoutInflater inflater;
    public PriceSelectListener listener;
    /**
     * Mirrors isChecked keyed by adapter position. selectItem reads it to find which tier to
     * uncheck, so it must stay in step with priceConfigs.
     */
    public final SparseBooleanArray checkedStates;
    public final boolean callMode;
    public final boolean matchCallMode;

    public OrderConfigAdapter(boolean callMode) {
        this(callMode, false);
    }

    public OrderConfigAdapter(boolean callMode, boolean matchCallMode) {
        super();
        this.callMode = callMode;
        this.matchCallMode = matchCallMode;
        checkedStates = new SparseBooleanArray();
    }

    /**
     * Each holder gets the listener at creation and keeps it in a final field, so setListener must
     * be called before the first rows are created; later calls do not reach existing holders. The
     * inflater is cached from the first parent's context.
     */
    @NonNull
    @Override
    public BasePriceConfigVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // matchCallMode only matters when callMode is true; with callMode false the Im layout is
        // used either way. The Im holder gets callMode false and the other two get true, and that
        // is the value onPriceClick receives.
        if (callMode) {
            if (matchCallMode) {
                ItemOrderMatchCallPriceSettingBinding binding = ItemOrderMatchCallPriceSettingBinding.inflate(inflater, parent, false);
                return new MatchCallPriceConfigVh(binding, listener, true);
            } else {
                ItemOrderCallPriceSettingBinding binding = ItemOrderCallPriceSettingBinding.inflate(inflater, parent, false);
                return new CallPriceConfigVh(binding, listener, true);
            }
        }
        ItemOrderImPriceSettingBinding binding = ItemOrderImPriceSettingBinding.inflate(inflater, parent, false);
        return new ImPriceConfigVh(binding, listener, false);
    }

    @Override
    public void onBindViewHolder(@NonNull BasePriceConfigVh holder, int position) {
        holder.bind(priceConfigs.get(position), position);
    }

    public void setListener(PriceSelectListener listener) {
        this.listener = listener;
    }

    /**
     * A null list leaves checkedStates as it was, but getItemCount then returns 0. Every row is
     * redrawn because the whole list is replaced.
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
     * Unchecks the first position marked true, then checks the given one and refreshes both rows.
     * With position 1 checked, selectItem(3) clears 1 and sets 3; selecting the position that is
     * already checked clears it and sets it again. The position must be inside priceConfigs, and
     * the listener is not notified.
     */
    public void selectItem(int position) {
        int checkedIndex = checkedStates.indexOfValue(true);
        if (checkedIndex != -1) {
            int key = checkedStates.keyAt(checkedIndex);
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
        return priceConfigs == null ? 0 : priceConfigs.size();
    }

    /**
     * Stores the bound tier and position and handles row taps for all three layouts; each subclass
     * calls super.bind first so onClick sees the current tier.
     */
    public static class BasePriceConfigVh extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final PriceSelectListener listener;
        public final boolean callMode;
        public OrderConfig.PriceConfig priceConfig;
        public Toast toast;
        public int position;

        public BasePriceConfigVh(@NonNull View itemView, final PriceSelectListener listener, boolean callMode) {
            super(itemView);
            this.listener = listener;
            this.callMode = callMode;
            itemView.setOnClickListener(this);
        }

        public void bind(OrderConfig.PriceConfig priceConfig, int position) {
            this.position = position;
            this.priceConfig = priceConfig;
        }

        /**
         * checked drives the checked state and unlock drives the enabled state, so a locked tier's
         * views render disabled.
         */
        public void updateCheckState(CheckedTextView textView, boolean checked, boolean unlock) {
            textView.setChecked(checked);
            textView.setEnabled(unlock);
        }

        @Override
        public void onClick(View v) {
            // isUnlock is true here when the tier is locked, which is the reverse of the same
            // local name in the subclasses' bind.
            boolean isUnlock = !priceConfig.isUnlocked();
            if (isUnlock) {
                // Cancels the previous toast so that repeated taps on locked tiers replace the
                // message instead of queueing it.
                if (toast != null) {
                    toast.cancel();
                }
                toast = CustomToast.showToastFromText(BaseApplication.getInstance(), "该档位还未解锁，无法选择");
                toast.show();
            }
            if (!isUnlock && !priceConfig.isChecked) {
                if (listener != null) {
                    // Uses the holder's current adapter position rather than the stored position
                    // field, which can be stale after items move; RecyclerView returns NO_POSITION
                    // (-1) if the item was removed before layout.
                    listener.onPriceClick(callMode, priceConfig, getBindingAdapterPosition());
                }
            }
        }
    }

    public static class ImPriceConfigVh extends BasePriceConfigVh {

        public final ItemOrderImPriceSettingBinding binding;

        public ImPriceConfigVh(@NonNull ItemOrderImPriceSettingBinding binding, PriceSelectListener listener, boolean callMode) {
            super(binding.getRoot(), listener, callMode);
            this.binding = binding;
        }

        @SuppressLint({"DefaultLocale", "ClickableViewAccessibility"})
        @Override
        public void bind(OrderConfig.PriceConfig priceConfig, int position) {
            super.bind(priceConfig, position);
            // 是否已解锁
            final boolean isUnlock = priceConfig.isUnlocked();
            final boolean checked = priceConfig.isChecked;

            binding.imPriceTv.setText(String.valueOf(priceConfig.imPrice));
            binding.lockTv.setText(priceConfig.describe);
            binding.priceLevelTv.setText(priceConfig.name);

            updateCheckState(binding.imPriceTv, checked, isUnlock);
            updateCheckState(binding.priceUnitTv, checked, isUnlock);
            updateCheckState(binding.priceCheckBg, checked, isUnlock);
            updateCheckState(binding.lockTv, checked, isUnlock);
            updateCheckState(binding.priceLevelTv, checked, isUnlock);

            // The cast needs binding.layout to carry RecyclerView layout params, that is, to be
            // the row's root view. The first row gets a 16dp left margin and the others get 10dp;
            // both branches set the margin because holders are recycled between positions.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) binding.layout.getLayoutParams();
            if (position != 0) {
                lp.setMargins(ConvertUtils.dp2px(10.0F), 0, 0, 0);
            } else {
                lp.setMargins(ConvertUtils.dp2px(16.0F), 0, 0, 0);
            }
            binding.layout.setLayoutParams(lp);
        }
    }

    public static class CallPriceConfigVh extends BasePriceConfigVh {

        public final ItemOrderCallPriceSettingBinding binding;

        public CallPriceConfigVh(@NonNull ItemOrderCallPriceSettingBinding binding, PriceSelectListener listener, boolean callMode) {
            super(binding.getRoot(), listener, callMode);
            this.binding = binding;
        }

        @SuppressLint({"DefaultLocale", "ClickableViewAccessibility"})
        @Override
        public void bind(OrderConfig.PriceConfig priceConfig, int position) {
            super.bind(priceConfig, position);
            final boolean isUnlock = priceConfig.isUnlocked();
            final boolean checked = priceConfig.isChecked;

            binding.tvLv.setText(priceConfig.name);
            // The lock icon shows only for locked tiers. With videoPrice 30 and voicePrice 20 the
            // text reads "视频30金币/分 语音20金币/分".
            binding.lockState.setVisibility(isUnlock ? View.GONE : View.VISIBLE);

            String desc = "视频" + priceConfig.videoPrice + "金币/分 语音" + priceConfig.voicePrice + "金币/分";
            binding.priceTv.setText(desc);

            updateCheckState(binding.priceCheckBg, checked, isUnlock);
            updateCheckState(binding.ivStatus, checked, isUnlock);
            updateCheckState(binding.tvLv, checked, isUnlock);
            updateCheckState(binding.priceTv, checked, isUnlock);
        }
    }

    /**
     * Binds the same way as CallPriceConfigVh, but to the match-call item layout.
     */
    public static class MatchCallPriceConfigVh extends BasePriceConfigVh {

        public final ItemOrderMatchCallPriceSettingBinding binding;

        public MatchCallPriceConfigVh(@NonNull ItemOrderMatchCallPriceSettingBinding binding, PriceSelectListener listener, boolean callMode) {
            super(binding.getRoot(), listener, callMode);
            this.binding = binding;
        }

        @SuppressLint({"DefaultLocale", "ClickableViewAccessibility"})
        @Override
        public void bind(OrderConfig.PriceConfig priceConfig, int position) {
            super.bind(priceConfig, position);
            final boolean isUnlock = priceConfig.isUnlocked();
            final boolean checked = priceConfig.isChecked;

            binding.tvLv.setText(priceConfig.name);
            binding.lockState.setVisibility(isUnlock ? View.GONE : View.VISIBLE);

            String desc = "视频" + priceConfig.videoPrice + "金币/分 语音" + priceConfig.voicePrice + "金币/分";
            binding.priceTv.setText(desc);

            updateCheckState(binding.priceCheckBg, checked, isUnlock);
            updateCheckState(binding.ivStatus, checked, isUnlock);
            updateCheckState(binding.tvLv, checked, isUnlock);
            updateCheckState(binding.priceTv, checked, isUnlock);
        }
    }

    /**
     * Fired only from BasePriceConfigVh.onClick, for a tier that is unlocked and not already
     * checked.
     */
    public interface PriceSelectListener {

        /**
         * 价格点击
         * @param callMode 是否是语音视频挂价
         * @param priceConfig 价格item
         * @param position 位置
         */
        void onPriceClick(boolean callMode, OrderConfig.PriceConfig priceConfig, int position);
    }
}
