/*
 * Lists recharge products in a RecyclerView with one checked product and an optional trailing tile
 * that opens the "/recharge" route. As in NewRechargeAdapter, refresh resets the selection to
 * position 0 and trims the list to five products when showMore is on. Each product holder sends
 * clicks back to the adapter, which forwards them to the outside listener and unchecks the
 * previous position in the shared selectedMap. Unlike NewRechargeAdapter, this adapter sizes
 * product tiles as well as the more tile, formats prices per channel and never recolors tiles.
 */
package com.zebra.account.recharge.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.archive.FrescoImageLoader;
import app.archive.MoneyFormatter;
import app.channel.ChannelHelper;
import app.util.DisplayUtil;

import com.zebra.account.databinding.ItemRechargeMoreOptionBinding;
import com.zebra.account.databinding.ItemRechargeProductBinding;
import com.zebra.common.model.Purchase;

import androidx.annotation.NonNull;

import product.ProductSelectListener;

import java.util.List;

import com.sankuai.waimai.router.Router;

/**
 * Acts as its own ProductSelectListener so every product click passes through onProductSelected
 * before reaching the outside listener.
 */
public class RechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ProductSelectListener {
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_MORE = 2;
    /**
     * The secondary channel subtracts 32dp instead of 48dp before dividing by three. At 3x density
     * on a 1080 px short side that is (1080 - 96) / 3 = 328 px, against 312 px otherwise. Both
     * tile kinds use this width.
     */
    public final int itemWidth;
    /**
     * Position-to-checked map shared with every product holder. One entry stays true, and old
     * selections are set false rather than removed.
     */
    public final SparseBooleanArray selectedMap = new SparseBooleanArray();
    public LayoutInflater inflater;
    /**
     * null until refresh, which makes getItemCount return 0; after trimming it is a view of the
     * caller's list.
     */
    public List<Purchase> purchases;
    /**
     * Read by refresh when trimming, so set it first; changing it does not notify the
     * RecyclerView.
     */
    public boolean showMore;
    public ProductSelectListener productListener;
    /**
     * Only on the secondary channel, it picks 84dp over a square tile for both product and more
     * tiles.
     */
    public boolean useFullHeight = false;
    public RechargeAdapter(boolean useFullHeight) {
        itemWidth = (DisplayUtil.getScreenMinSide() - DisplayUtil.dpToPxRounded(ChannelHelper.INSTANCE.isSecondaryChannel() ? 32.0F : 48.0F)) / 3;
        this.useFullHeight = useFullHeight;
    }

    public void setProductListener(ProductSelectListener productListener) {
        this.productListener = productListener;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    @Override
    public int getItemCount() {
        // Eight purchases with showMore on become five products plus the more tile, 6 items.
        return purchases == null ? 0 : purchases.size() + (showMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The more tile is expected only at position 5, right after the five products refresh
        // keeps.
        if (showMore && position == 5) {
            return TYPE_MORE;
        }
        return TYPE_PRODUCT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The more tile has fixed content, so only product holders are bound.
        if (holder.getItemViewType() == TYPE_PRODUCT) {
            ((RechargeVh) holder).bind(purchases.get(i), i);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        if (viewType == TYPE_PRODUCT) {
            ItemRechargeProductBinding binding = ItemRechargeProductBinding.inflate(inflater, viewGroup, false);
            // Product tiles are itemWidth wide. Their height is 84dp, except on the secondary
            // channel, where the tile is square unless useFullHeight is set.
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            layoutParams.width = itemWidth;
            if (ChannelHelper.INSTANCE.isSecondaryChannel()) {
                layoutParams.height = useFullHeight ? DisplayUtil.dpToPxRounded(84.0F) : itemWidth;
            } else {
                layoutParams.height = DisplayUtil.dpToPxRounded(84.0F);
            }
            return new RechargeVh(binding, selectedMap, this);
        } else {
            // The more tile gets the same size rules as product tiles so it lines up with them.
            ItemRechargeMoreOptionBinding binding = ItemRechargeMoreOptionBinding.inflate(inflater, viewGroup, false);
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            layoutParams.width = itemWidth;
            if (ChannelHelper.INSTANCE.isSecondaryChannel()) {
                layoutParams.height = useFullHeight ? DisplayUtil.dpToPxRounded(84.0F) : itemWidth;
            } else {
                layoutParams.height = DisplayUtil.dpToPxRounded(84.0F);
            }
            return new MoreVh(binding.getRoot());
        }
    }

    @Override
    public void onProductSelected(Purchase purchase, int position) {
        // Runs before the clicked holder records its own position, so the single true entry found
        // here is the previous selection; it is set false and its row redrawn unchecked.
        if (productListener != null) productListener.onProductSelected(purchase, position);
        int index = selectedMap.indexOfValue(true);
        if (index != -1) {
            int lastFrame = selectedMap.keyAt(index);
            selectedMap.put(lastFrame, false);
            notifyItemChanged(lastFrame);
        }
    }

    public void refresh(List<Purchase> purchases) {
        selectedMap.clear();
        selectedMap.put(0, true);
        // Keeps items 0 to 4 as a subList view. With showMore on, a null list cannot be passed
        // because size() is called; each refresh also rechecks position 0.
        if (showMore && purchases.size() > 5) {
            this.purchases = purchases.subList(0, 5);
        } else {
            this.purchases = purchases;
        }

        notifyDataSetChanged();
    }

    /**
     * Holder for one product tile. It keeps the last bound purchase so a click can report it, and
     * it shares the adapter's selectedMap.
     */
    public static class RechargeVh extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final SparseBooleanArray selectedMap;
        public final CheckedTextView checkBox;
        /**
         * Bound to the binding's priceTv and shows the formatted price.
         */
        public final TextView iconView;
        public final TextView coinText;
        public Purchase purchase;
        public final ProductSelectListener productListener;
        public ItemRechargeProductBinding binding;

        public RechargeVh(@NonNull ItemRechargeProductBinding itemView, SparseBooleanArray selectedMap, ProductSelectListener productListener) {
            super(itemView.getRoot());
            this.binding = itemView;
            this.selectedMap = selectedMap;
            this.productListener = productListener;
            checkBox = itemView.productCb;
            iconView = itemView.priceTv;
            coinText = itemView.coinCount;
            checkBox.setOnClickListener(this);
        }

        public void bind(Purchase purchase, int position) {
            this.purchase = purchase;
            // Positions never recorded in selectedMap read as false, so only the selected tile
            // draws checked.
            checkBox.setChecked(selectedMap.get(position));
            // The secondary channel shows the price followed by the 元 unit; other channels prefix
            // the ￥ sign.
            if (ChannelHelper.INSTANCE.isSecondaryChannel()) {
                iconView.setText(MoneyFormatter.formatNumber(purchase.price) + "元");
            } else {
                iconView.setText("￥" + MoneyFormatter.formatNumber(purchase.price));
            }
            coinText.setText(String.valueOf(purchase.coin));
            if(binding != null){
                // The sale icon needs both a non-empty firstIcon and promotions enabled. It is
                // made visible before the bitmap loads and filled only on a non-null success,
                // while failure and cancel leave it unchanged.
                if (!TextUtils.isEmpty(purchase.firstIcon) && ChannelHelper.INSTANCE.isPromotionEnabled()) {
                    FrescoImageLoader.getInstance().loadUrlBitmap(purchase.firstIcon, new FrescoImageLoader.ImageCallback<Bitmap>() {
                        @Override
                        public void onFailure(Throwable tr) {

                        }
                        @Override
                        public void onCancel() {

                        }
                        @Override
                        public void onSuccess(Bitmap result) {
                            if(result != null){
                                binding.ivSaleActivity.setImageBitmap(result);
                            }
                        }
                    });
                    binding.ivSaleActivity.setVisibility(View.VISIBLE);
                } else {
                    binding.ivSaleActivity.setVisibility(View.GONE);
                }

                // The sale message depends only on firstMsg, not on the promotion flag, and is
                // parsed as HTML.
                if (!TextUtils.isEmpty(purchase.firstMsg)) {
                    binding.tvSaleActivity.setText(Html.fromHtml(purchase.firstMsg));
                    binding.tvSaleActivity.setVisibility(View.VISIBLE);
                } else {
                    binding.tvSaleActivity.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Clicking an already checked tile does nothing, so a selection can move but never be
            // cleared.
            if (checkBox.isChecked()) return;
            // The adapter has to clear the old selection before this position is written into
            // selectedMap, or its search could find and clear this one.
            if (productListener != null) productListener.onProductSelected(purchase, getBindingAdapterPosition());
            // Only the check mark changes here; the rest of the tile looks the same whether
            // checked or not.
            checkBox.setChecked(true);
            selectedMap.put(getBindingAdapterPosition(), true);
        }
    }

    /**
     * Fixed-content tile that opens the "/recharge" route from the item view's context when
     * clicked.
     */
    public static class MoreVh extends RecyclerView.ViewHolder {

        public MoreVh(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = itemView.getContext();
                    Router.startUri(context, "/recharge");
                }
            });
        }
    }
}
