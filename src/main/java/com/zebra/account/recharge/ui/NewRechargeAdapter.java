/*
 * Shows recharge product tiles in a RecyclerView with at most one product checked, plus an
 * optional trailing tile that opens the "/recharge" route. A caller sets showMore and a listener,
 * then calls refresh. refresh resets the selection to position 0, trims the list to five products
 * when showMore is on, and redraws everything. Product holders share the adapter's selectedMap and
 * send clicks back to the adapter. The adapter forwards each choice to the outside listener and
 * then unchecks the previously selected position. A row's checked state lives only in selectedMap,
 * and bind re-reads it on every redraw.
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
import app.base.BaseApplication;
import app.channel.ChannelHelper;
import app.res.AppResources;
import app.util.DisplayUtil;

import com.zebra.account.databinding.ItemRechargeMoreOptionBinding;
import com.zebra.account.databinding.ItemRechargeProductNewBinding;
import com.zebra.common.model.Purchase;

import androidx.annotation.NonNull;

import product.ProductSelectListener;

import java.util.List;

import com.sankuai.waimai.router.Router;

/**
 * Acts as its own ProductSelectListener so every product click passes through onProductSelected,
 * where the single-selection bookkeeping happens.
 */
public class NewRechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ProductSelectListener {

    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_MORE = 2;
    /**
     * Tile width is the screen's shorter side minus 48dp, divided by three, so three tiles fit
     * across in either orientation. At 3x density on a 1080 px short side this is (1080 - 144) / 3
     * = 312 px, and integer division drops any remainder. Here it sizes only the more tile.
     */
    public final int itemWidth;
    /**
     * Maps adapter position to checked state and is shared with every product holder. refresh
     * seeds position 0, a click adds the new position, and onProductSelected sets the old one
     * false instead of removing it, so one entry stays true and false entries pile up until the
     * next refresh.
     */
    public final SparseBooleanArray selectedMap = new SparseBooleanArray();
    /**
     * Created lazily from the first parent's context in onCreateViewHolder and reused for every
     * later holder.
     */
    public LayoutInflater inflater;
    /**
     * The list being shown, possibly a five-item subList view of the list passed to refresh; it
     * stays null until refresh, which makes getItemCount return 0.
     */
    public List<Purchase> purchases;
    /**
     * refresh reads this when trimming, so set it before calling refresh; setting it alone does
     * not notify the RecyclerView.
     */
    public boolean showMore;
    /**
     * Outside receiver of the chosen purchase and position; may stay null, in which case choices
     * are only tracked locally.
     */
    public ProductSelectListener productListener;
    /**
     * Matters only on the secondary channel, where it picks the fixed 64dp height over a square
     * tile for the more item.
     */
    public boolean useFullHeight = false;

    public NewRechargeAdapter(boolean useFullHeight) {
        itemWidth = (DisplayUtil.getScreenMinSide() - DisplayUtil.dpToPxRounded(48.0F)) / 3;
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
        // Example: eight purchases with showMore on are trimmed by refresh to five, giving 5 + 1 =
        // 6 items.
        return purchases == null ? 0 : purchases.size() + (showMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The more tile is recognised only at position 5, the slot right after the five products
        // that refresh keeps when trimming; every other position is treated as a product.
        if (showMore && position == 5) {
            return TYPE_MORE;
        }
        return TYPE_PRODUCT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Only product holders need data; the more tile has fixed content and gets its click
        // handler when it is created.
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
            ItemRechargeProductNewBinding binding = ItemRechargeProductNewBinding.inflate(inflater, viewGroup, false);
            // Passing the adapter as the holder's listener makes each click go through
            // onProductSelected, which forwards it and then clears the old selection.
            return new RechargeVh(binding, selectedMap, this);
        } else {
            ItemRechargeMoreOptionBinding binding = ItemRechargeMoreOptionBinding.inflate(inflater, viewGroup, false);
            // Inflating with the parent and attachToRoot false gives the root layout params from
            // that parent, so they can be resized here before the view is attached.
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            layoutParams.width = itemWidth;
            // On the secondary channel the tile is square (itemWidth tall) unless useFullHeight
            // asks for the fixed 64dp height; other channels use 64dp.
            if (ChannelHelper.INSTANCE.isSecondaryChannel()) {
                layoutParams.height = useFullHeight ? DisplayUtil.dpToPxRounded(64.0F) : itemWidth;
            } else {
                layoutParams.height = DisplayUtil.dpToPxRounded(64.0F);
            }
            return new MoreVh(binding.getRoot());
        }
    }

    @Override
    public void onProductSelected(Purchase purchase, int position) {
        // The outside listener hears the new choice first. The search below runs before the
        // clicked holder writes its own position into selectedMap, so the only true entry is still
        // the previous selection. If no entry is true, nothing is redrawn.
        if (productListener != null) productListener.onProductSelected(purchase, position);
        // indexOfValue finds the first true value and keyAt turns its index back into an adapter
        // position. For example, with {0:true}, clicking position 3 sets 0 to false and redraws
        // row 0 unchecked.
        int index = selectedMap.indexOfValue(true);
        if (index != -1) {
            int lastFrame = selectedMap.keyAt(index);
            selectedMap.put(lastFrame, false);
            notifyItemChanged(lastFrame);
        }
    }

    public void refresh(List<Purchase> purchases) {
        // Every refresh starts with the first product checked, whatever was selected before.
        selectedMap.clear();
        selectedMap.put(0, true);
        // Keeps items 0 to 4 through subList, a view backed by the caller's list rather than a
        // copy. With showMore on, the list must not be null because size() is called. With it off,
        // a null list is stored and the count becomes 0.
        if (showMore && purchases.size() > 5) {
            this.purchases = purchases.subList(0, 5);
        } else {
            this.purchases = purchases;
        }

        // A full redraw is needed because both the list and the selection may have changed.
        notifyDataSetChanged();
    }

    /**
     * Holder for one product tile. It keeps the last bound purchase so a click can report it, and
     * it reads and writes the adapter's shared selectedMap.
     */
    public static class RechargeVh extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final SparseBooleanArray selectedMap;
        public final CheckedTextView checkBox;
        public final TextView priceText;
        public final TextView coinText;
        public final TextView tagText;
        public Purchase purchase;
        public final ProductSelectListener productListener;
        public ItemRechargeProductNewBinding binding;

        public RechargeVh(@NonNull ItemRechargeProductNewBinding itemView, SparseBooleanArray selectedMap, ProductSelectListener productListener) {
            super(itemView.getRoot());
            this.binding = itemView;
            this.selectedMap = selectedMap;
            this.productListener = productListener;
            checkBox = itemView.productCb;
            priceText = itemView.priceTv;
            coinText = itemView.coinCount;
            tagText = itemView.coinDesc;
            checkBox.setOnClickListener(this);
        }

        /**
         * selectedMap.get returns false for positions never recorded, so only the selected
         * position draws checked and highlighted.
         */
        public void bind(Purchase purchase, int position) {
            this.purchase = purchase;
            checkBox.setChecked(selectedMap.get(position));
            priceText.setText("￥" + MoneyFormatter.formatNumber(purchase.price));
            coinText.setText(String.valueOf(purchase.coin));
            updateColors(selectedMap.get(position));
            if(binding != null){
                // Promotional views are updated only while promotions are enabled; otherwise
                // neither is touched and both keep their earlier visibility.
                if (ChannelHelper.INSTANCE.isPromotionEnabled()) {
                    if (!TextUtils.isEmpty(purchase.firstIcon) && ChannelHelper.INSTANCE.isPromotionEnabled()) {
                        // The bitmap arrives asynchronously. The icon view is made visible right
                        // away and filled only on a non-null success, while failure and cancel
                        // leave it as it was.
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

                    if (!TextUtils.isEmpty(purchase.firstMsg)) {
                        // firstMsg is parsed as HTML, so markup in it styles the text.
                        binding.tvSaleActivity.setText(Html.fromHtml(purchase.firstMsg));
                        binding.tvSaleActivity.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvSaleActivity.setVisibility(View.GONE);
                    }
                }
            }

        }

        /**
         * Checked tiles draw price, coin count and tag in the color_fd4186 resource. Unchecked
         * tiles use color_666666 for the price and color_222222 for the other two. Colors are
         * resolved from the application context on each call.
         */
        public void updateColors(boolean checked){
            if (checked) {
                priceText.setTextColor(BaseApplication.getAppContext().getColor(AppResources.Color2.color_fd4186));
                coinText.setTextColor(BaseApplication.getAppContext().getColor(AppResources.Color2.color_fd4186));
                tagText.setTextColor(BaseApplication.getAppContext().getColor(AppResources.Color2.color_fd4186));
            } else{
                priceText.setTextColor(BaseApplication.getAppContext().getColor(AppResources.Color2.color_666666));
                coinText.setTextColor(BaseApplication.getAppContext().getColor(AppResources.Color2.color_222222));
                tagText.setTextColor(BaseApplication.getAppContext().getColor(AppResources.Color2.color_222222));
            }
        }

        @Override
        public void onClick(View v) {
            // Clicking an already checked tile does nothing, so the user can move the selection
            // but never clear it.
            if (checkBox.isChecked()) return;
            // The adapter must run before this holder records itself in selectedMap; otherwise the
            // adapter's search for the old true entry could find and clear this new one.
            if (productListener != null) productListener.onProductSelected(purchase, getBindingAdapterPosition());
            // The tile is checked and recolored directly instead of waiting for a rebind.
            checkBox.setChecked(true);
            updateColors(true);
            selectedMap.put(getBindingAdapterPosition(), true);
        }
    }

    /**
     * Tile with fixed content whose click opens the "/recharge" route using the item view's
     * context; RechargeActivity declares that path.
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
