/*
 * Feeds a RecyclerView with a list of HomeData. An entry with non-null bannerData becomes an
 * auto-looping image banner row, and every other entry becomes a user card. Binding a card fills
 * its cover, gender and age, signature, photos, job, online marker, newcomer mark and level icon,
 * and the layout differs between the main channel and other channels as ChannelHelper reports.
 * Card holders register with OnlineStatusManager under their uid while attached to the window and
 * unregister on detach or when rebound to another uid, so online changes update the marker in
 * place. Banner holders start looping on attach and stop on detach.
 */
package com.zebra.home.suggest_list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.archive.FeatureGate;
import app.archive.FrescoImageLoader;
import app.archive.VerifyChecker;
import app.base.BaseApplication;
import app.chat.AnalyticsTracker;
import app.chat.ServiceController;
import app.channel.ChannelHelper;
import app.common.Gender;
import app.archive.FrescoImageLoader;
import app.log.Logger;
import app.recommend.ui.DebouncedClickListener;
import app.res.AppResources;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import app.support.AesUtils;
import app.util.ActivityUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.youth.banner.listener.OnBannerListener;
import com.zebra.common.resource.HeartButton;
import com.zebra.common.system.ConfigManager;
import com.zebra.home.ImageBannerAdapter;
import com.zebra.home.databinding.ItemBannerContainerBinding;
import com.zebra.home.databinding.ItemSuggestListBinding;
import com.zebra.home.model.BannerData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.sankuai.waimai.router.Router;

import router.handler.RouteHandler;

import rx.Subscription;

import zebra.online.OnlineStatusListener;
import zebra.online.OnlineStatusManager;

/**
 * 列表Adapter
 */
public class SuggestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; TYPE_BANNER
     * selects the banner layout and any other value selects the user card.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_BANNER = 1;

    /**
     * Backing list, held by reference so the notify calls describe changes the caller has already
     * made to it; getItemCount and getItem treat null as an empty list.
     */
    public List<HomeData> items;
    /**
     * Handed to each card holder on every bind; the heart button passes items in accost mode to
     * it.
     */
    public SuggestListFragment.OnItemClickListener listener;
    public LayoutInflater inflater;
    /**
     * Looked up once from the router service registry and shared with every card holder;
     * trackClick skips logging when it is null.
     */
    public AnalyticsTracker tracker;
    public SuggestListDiffCallback diffCallback;

    public SuggestAdapter(List<HomeData> items) {
        this.items = items;
        tracker = Router.getService(AnalyticsTracker.class);
    }

    /**
     * Returns null instead of throwing when the list is null or the index is at or past the end; a
     * negative index is not guarded and List.get throws for it.
     */
    public HomeData getItem(int position) {
        if (null != items && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Picks how wide a refresh to post; newData is not read. A start of 0 redraws everything and a
     * count of 0 posts nothing. A positive count that starts inside the current list refreshes
     * only that range: start 20 and count 10 on a 30-item list call notifyItemRangeChanged(20,
     * 10). Any other case, such as a start at or past the end or a negative count, falls back to a
     * full refresh.
     */
    public void notifyItemsChanged(List<HomeData> newData, int startPosition, int countAfter) {
        if (startPosition == 0) {
            notifyDataSetChanged();
        } else if (countAfter == 0) {
            return;
        } else if (countAfter > 0 && items.size() > startPosition) {
            notifyItemRangeChanged(startPosition, countAfter);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setListener(SuggestListFragment.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * User rows use their uid as the stable id, and every banner row shares one fixed constant, so
     * ids stay distinct only while the list holds at most one banner and no user has that uid.
     */
    @Override
    public long getItemId(int position) {
        try {
            if (null != items.get(position).bannerData) {
                return 1000000L;
            }
            return items.get(position).getUid();
        } catch (Exception e) {
            Logger.logException(e);
        }
        return items.get(position).getUid();
    }

    /**
     * The view type depends only on whether bannerData is non-null. If the lookup throws, the
     * exception is logged and the superclass default of 0 is returned, which equals TYPE_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            if (null != items.get(position).bannerData) {
                return TYPE_BANNER;
            } else {
                return TYPE_ITEM;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return super.getItemViewType(position);
    }

    /**
     * Full bind used when there are no payloads. The listener is reassigned on every bind, so a
     * holder created before setListener still receives it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VH) {
            final VH vh = (VH) holder;
            vh.bind(items.get(position), position);
            vh.setListener(listener);
        } else if (holder instanceof BannerVH) {
            ((BannerVH) holder).bind(items.get(position));
        }
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created lazily from the first parent's context and reused for every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        if (viewType == TYPE_BANNER) {
            return new BannerVH(ItemBannerContainerBinding.inflate(inflater, parent, false));
        }
        return new VH(ItemSuggestListBinding.inflate(inflater, parent, false), tracker);
    }

    /**
     * Forwards attach events so card holders listen for online status, and banners loop, only
     * while they are on screen.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VH) {
            ((VH) holder).onViewAttachedToWindow();
        } else if (holder instanceof BannerVH) {
            ((BannerVH) holder).onViewAttachedToWindow();
        }
    }

    /**
     * Mirror of the attach hook: card holders unregister from online updates and banners stop
     * looping.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VH) {
            ((VH) holder).onViewDetachedFromWindow();
        } else if (holder instanceof BannerVH) {
            ((BannerVH) holder).onViewDetachedFromWindow();
        }
    }

    /**
     * bindPayload acts only when the first payload is an Integer; banner rows ignore payloads and
     * always rebind in full.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof VH) {
            // 支持局部更新
            if (payloads.isEmpty()) {
                ((VH) holder).bind(items.get(position), position);
            } else {
                ((VH) holder).bindPayload(items.get(position), position, payloads);
            }
            ((VH) holder).setListener(listener);
        } else if (holder instanceof BannerVH) {
            ((BannerVH) holder).bind(items.get(position));
        }
    }

    /**
     * 列表元素ViewHolder
     */
    public static class VH extends RecyclerView.ViewHolder implements OnlineStatusListener {
        /**
         * The holder reads from the views through this binding; the fields below record the last
         * bind so the click handlers and the online callback can work without the adapter.
         */
        public final ItemSuggestListBinding binding;
        public SuggestListFragment.OnItemClickListener listener;
        public AnalyticsTracker tracker;
        /**
         * Entry from the last bind; the click listeners read it, and the level-icon callback
         * checks it to drop results that belong to an earlier entry.
         */
        public HomeData data;
        /**
         * Adapter position at bind time, reported as the index in click events.
         */
        public int position;
        /**
         * Cached from data.isWoman() so onlineChanged can apply the same marker rule as bind
         * without holding the entry.
         */
        public boolean woman;
        /**
         * Uid this holder is registered under with OnlineStatusManager; 0 means no registration.
         */
        public long uid;
        /**
         * Cancelled and cleared on detach if it is still active.
         */
        public Subscription subscription;

        public VH(@NonNull ItemSuggestListBinding binding, AnalyticsTracker tracker) {
            super(binding.getRoot());
            this.tracker = tracker;
            this.binding = binding;

            // A tap anywhere on the card logs an "avatar" click and opens the profile route for
            // the bound uid; data is read without a null check, so this relies on bind having run
            // first.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackClick(data, "avatar");

                    DefaultUriRequest rb = new DefaultUriRequest(VH.this.itemView.getContext(), "/profile");
                    rb.putExtra("uid", data.uid);
                    Router.startUri(rb);
                }
            });

            // Debounced so rapid taps are handled once. After a "chat" click is logged,
            // accost-mode buttons pass the item to the fragment listener and chat-mode buttons
            // start a chat through ServiceController; any exception is printed, so a tap cannot
            // crash the list.
            binding.itemHeartButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(@Nullable View v) {
                    super.onDebouncedClick(v);
                    try {
                        trackClick(data, "chat");
                        Context context = VH.this.itemView.getContext();
                        FragmentActivity activity = ActivityUtils.getFragmentActivity(context);
                        // Verification is checked only when a FragmentActivity can be found from
                        // the view's context; without one the tap goes ahead.
                        if (null != activity && !VerifyChecker.checkVerified(activity.getSupportFragmentManager())) {
                            return;
                        }
                        if (binding.itemHeartButton.getHeartType() == HeartButton.HeartType.TypeAccost) {
                            listener.onItemClick(data);
                        } else {
                            ServiceController controller = Router.getService(ServiceController.class);
                            if (null != controller) {
                                controller.startChat(data.uid, VH.this.itemView.getContext());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Every optional view is reset to GONE first, so a recycled holder never shows leftovers
         * from its previous entry; each branch below then turns on only what the new entry needs.
         */
        public void bind(HomeData data, int position) {
            this.data = data;
            // On a rebind to a different user, the registration moves to the new uid, but only
            // while the view is attached. On the first bind uid is still 0, so registration waits
            // for onViewAttachedToWindow.
            if (0 != uid && uid != data.uid) {
                OnlineStatusManager.getInstance().removeListener(uid, this);
                if (0 != data.uid && itemView.isAttachedToWindow()) {
                    OnlineStatusManager.getInstance().addListener(data.uid, this);
                }
            }
            this.uid = data.uid;
            this.woman = data.isWoman();
            this.position = position;
            binding.ivPic1.setVisibility(View.GONE);
            binding.ivPic2.setVisibility(View.GONE);
            binding.ivPic3.setVisibility(View.GONE);
            binding.itemSplit.setVisibility(View.GONE);
            binding.extraInfo.setVisibility(View.GONE);

            if (TextUtils.isEmpty(data.portrait)) {
                FrescoImageLoader.forView(binding.itemCover).setImageResource(AppResources.Drawable2.default_user_cover);
            } else {
                // On the main channel the cover loads as-is; elsewhere it gets a 12dp radius on
                // the top-left and top-right corners only, with square bottom corners.
                if (ChannelHelper.INSTANCE.isMainChannel()) {
                    FrescoImageLoader.forView(binding.itemCover).setImageUrl(data.portrait);
                } else {
                    RoundingParams roundingParams = new RoundingParams();
                    roundingParams.setCornersRadii(ConvertUtils.dp2px(12), ConvertUtils.dp2px(12), 0, 0);
                    FrescoImageLoader.forView(binding.itemCover).setRoundingParams(roundingParams).setImageUrl(data.portrait);
                }
            }

            binding.genderAgeView.setAge(data.age + "");
            binding.genderAgeView.setGender(Gender.fromValue(data.gender));
            binding.itemSignature.setVisibility(View.GONE);
            // isFirstSayHello sets the heart button mode, and the click handler later reads that
            // mode back through getHeartType.
            if (data.isFirstSayHello()) {
                binding.itemHeartButton.setButtonType(HeartButton.TYPE_ACCOST);
            } else {
                binding.itemHeartButton.setButtonType(HeartButton.TYPE_CHAT);
            }
            // The main channel shows signature, affective text, photos and job. Other channels
            // only restyle the gender and age view, with a colour chosen by gender.
            if (ChannelHelper.INSTANCE.isMainChannel()) {
                binding.itemUserName.setText(data.nickName);
                binding.verifyBadgeNamed.setVisibility(data.namedVerify == 1 && !ChannelHelper.INSTANCE.isMainChannel() ? View.VISIBLE : View.GONE);
                if (data.isWoman()) {
                    // Only women get placeholder text for an empty signature; for men the raw
                    // value is set even when it is empty.
                    if (TextUtils.isEmpty(data.signature)) {
                        binding.itemSignature.setText("TA还没有签名");
                    } else {
                        binding.itemSignature.setText(data.signature);
                    }
                } else {
                    binding.itemSignature.setText(data.signature);
                }

                // Affective text fills the extra-info slot, and its divider is shown with it only
                // when the text is non-empty.
                String info = "";
                if (!TextUtils.isEmpty(data.affective)) {
                    info = data.affective;
                }
                if (!TextUtils.isEmpty(info)) {
                    binding.extraInfo.setVisibility(View.VISIBLE);
                    binding.itemSplit.setVisibility(View.VISIBLE);
                    binding.extraInfo.setText(info);
                } else {
                    binding.itemSplit.setVisibility(View.GONE);
                    binding.extraInfo.setVisibility(View.GONE);
                }

                // When photos exist, up to three are shown in ivPic1 to ivPic3 and the signature
                // is hidden; any photo past the third is skipped. With two photos, ivPic1 and
                // ivPic2 become visible and ivPic3 stays GONE from the reset at the top.
                if (null != data.photos && !data.photos.isEmpty()) {
                    if (ChannelHelper.INSTANCE.isMainChannel() || (!ChannelHelper.INSTANCE.isMainChannel() && !ConfigManager.forceAlternateDomain)) {
                        binding.itemSignature.setVisibility(View.GONE);

                        for (int j = 0; j < data.photos.size(); j++) {
                            if (j == 0) {
                                binding.ivPic1.setVisibility(View.VISIBLE);
                                FrescoImageLoader.forViewWithScale(binding.ivPic1, ScalingUtils.ScaleType.CENTER_CROP).setImageUrl(data.photos.get(j));
                            } else if (j == 1) {
                                binding.ivPic2.setVisibility(View.VISIBLE);
                                FrescoImageLoader.forViewWithScale(binding.ivPic2, ScalingUtils.ScaleType.CENTER_CROP).setImageUrl(data.photos.get(j));
                            } else if (j == 2) {
                                binding.ivPic3.setVisibility(View.VISIBLE);
                                FrescoImageLoader.forViewWithScale(binding.ivPic3, ScalingUtils.ScaleType.CENTER_CROP).setImageUrl(data.photos.get(j));
                            }
                        }
                    } else {
                        if (ChannelHelper.INSTANCE.isMainChannel()) {
                            binding.itemSignature.setVisibility(View.VISIBLE);
                        }
                        binding.ivPic1.setVisibility(View.GONE);
                        binding.ivPic2.setVisibility(View.GONE);
                        binding.ivPic3.setVisibility(View.GONE);
                    }
                } else {
                    // Without photos the signature is shown in their place.
                    if (ChannelHelper.INSTANCE.isMainChannel()) {
                        binding.itemSignature.setVisibility(View.VISIBLE);
                    }
                    binding.ivPic1.setVisibility(View.GONE);
                    binding.ivPic2.setVisibility(View.GONE);
                    binding.ivPic3.setVisibility(View.GONE);
                }
                // The job text reuses the tvOnline slot and its divider.
                if (!TextUtils.isEmpty(data.job)) {
                    binding.onlineSplit.setVisibility(View.VISIBLE);
                    binding.tvOnline.setVisibility(View.VISIBLE);
                    binding.tvOnline.setText(data.job);
                } else {
                    binding.onlineSplit.setVisibility(View.GONE);
                    binding.tvOnline.setVisibility(View.GONE);
                }
            } else {
                binding.itemUserName.setText(data.nickName);
                binding.genderAgeView.setTransparentColor();
                binding.genderAgeView.showSplit();
                int textColor = data.isMan() ? AppResources.Color2.color_75b9eb : AppResources.Color2.color_ff3ec9;
                binding.genderAgeView.setGenderAgeTextColor(BaseApplication.getInstance().getColor(textColor));
            }

            // The online marker shows for an online status code, or for any woman unless the
            // alternate domain is forced. onlineChanged repeats this rule, so live updates match
            // what bind produced.
            if (OnlineStatusManager.getInstance().isOnlineCode(data.online) || (woman && !ConfigManager.forceAlternateDomain)) {
                binding.itemOnline.setVisibility(View.VISIBLE);
                if (!ChannelHelper.INSTANCE.isMainChannel()) {
                    binding.onlineSplitName.setVisibility(View.VISIBLE);
                }
            } else {
                binding.itemOnline.setVisibility(View.GONE);
                if (!ChannelHelper.INSTANCE.isMainChannel()) {
                    binding.onlineSplitName.setVisibility(View.GONE);
                }
            }

            if (data.isNewcomer()) {
                binding.groupNewcomerCornerMark.setVisibility(View.VISIBLE);
            } else {
                binding.groupNewcomerCornerMark.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.levelIcon)) {
                binding.ivLevel.setVisibility(View.VISIBLE);
                // The level icon loads asynchronously. A result is applied only if the holder is
                // still bound to the same icon, and a failed or cancelled load leaves the view empty.
                final String levelIcon = data.levelIcon;
                // Cleared first so a recycled holder does not show the previous entry's icon while
                // the new one loads.
                binding.ivLevel.setImageDrawable(null);
                FrescoImageLoader.getInstance().loadUrlBitmap(data.levelIcon, new FrescoImageLoader.ImageCallback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // Matches by icon URL, not by entry, so a result is still applied if the
                        // holder was rebound to another entry with the same icon.
                        if (bitmap != null && null != VH.this.data && levelIcon.equals(VH.this.data.levelIcon)) {
                            binding.ivLevel.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFailure(Throwable th) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                binding.ivLevel.setVisibility(View.GONE);
            }
        }

        /**
         * Partial update: only the first payload is read, and only code 1 is acted on, resetting
         * the heart button mode from isFirstSayHello. Other codes and non-Integer payloads leave
         * the views as they are.
         */
        public void bindPayload(HomeData data, int position, @NonNull List<Object> payloads) {
            if (payloads.isEmpty() || !(payloads.get(0) instanceof Integer)) {
                return;
            }
            int code = (int) payloads.get(0);
            if (code == 1) {
                if (data.isFirstSayHello()) {
                    binding.itemHeartButton.setButtonType(HeartButton.TYPE_ACCOST);
                } else {
                    binding.itemHeartButton.setButtonType(HeartButton.TYPE_CHAT);
                }
            }
        }

        /**
         * Asks FeatureGate about the given scene with a fixed set of flags.
         */
        public final boolean isAllowed(int scene) {
            return FeatureGate.isEnabled(scene, true, false, false);
        }

        /**
         * 埋点 - 列表项点击
         */
        public void trackClick(HomeData info, String module) {
            // Logs the current user's uid, the clicked entry's uid, the position from the last
            // bind and the module name ("avatar" or "chat"); failures are logged, not thrown.
            if (null != tracker) {
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("uid", AesUtils.getCurrentUid());
                    map.put("rid", info.uid);
                    map.put("index", position);
                    map.put("module", module);
                    tracker.logEvent("recommend_list_item_click", map);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }

        /**
         * 打开充值页面
         */
        public final void openRecharge(FragmentActivity activity) {
            Router.startUri(activity, "/recharge");
        }

        public void setListener(SuggestListFragment.OnItemClickListener listener) {
            this.listener = listener;
        }


        /**
         * Registration is keyed by uid, so a holder that has not been bound yet (uid 0) stays
         * unregistered.
         */
        public void onViewAttachedToWindow() {
            if (0 != uid) {
                OnlineStatusManager.getInstance().addListener(uid, this);
            }
        }

        /**
         * Cancels any live subscription, then unregisters under the current uid whether or not it
         * is 0.
         */
        public void onViewDetachedFromWindow() {
            if (null != subscription && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
                subscription = null;
            }
            OnlineStatusManager.getInstance().removeListener(uid, this);
        }

        @Override
        public void onlineChanged(long uid, int status) {
            // Events for any other uid are ignored, so an update that arrives after the holder was
            // rebound to another user leaves this card unchanged.
            if (uid == this.uid) {
                boolean isOnline = OnlineStatusManager.getInstance().isOnlineCode(status);
                binding.itemOnline.setVisibility(isOnline || (woman && !ConfigManager.forceAlternateDomain) ? View.VISIBLE : View.GONE);
                if (!ChannelHelper.INSTANCE.isMainChannel()) {
                    binding.onlineSplitName.setVisibility(isOnline || (woman && !ConfigManager.forceAlternateDomain) ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * Banner Item ViewHolder
     */
    public static class BannerVH extends RecyclerView.ViewHolder {

        public final ItemBannerContainerBinding binding;
        public ImageBannerAdapter bannerAdapter;

        public BannerVH(@NonNull ItemBannerContainerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // With clip-to-padding turned off, pages next to the current one stay visible in the
            // padding for the gallery layout; the banner advances by itself every 5000 ms.
            binding.homeBanner.getViewPager2().setClipToPadding(false);
            binding.homeBanner
                    .isAutoLoop(true)
                    .setLoopTime(5000)
                    // 画廊效果
                    .setBannerGalleryEffect(10, 10, 1f);
        }

        /**
         * A null or empty banner list hides the banner. The image adapter and click listener are
         * created on the first bind only; later binds pass the new list to the existing adapter.
         */
        public void bind(HomeData data) {
            List<BannerData> bannerData = data.bannerData;

            if (null == binding) {
                return;
            }

            if (null == bannerData || bannerData.size() == 0) {
                binding.homeBanner.setVisibility(View.GONE);
                return;
            }
            binding.homeBanner.setVisibility(View.VISIBLE);

            if (bannerAdapter == null) {
                bannerAdapter = new ImageBannerAdapter(bannerData);
                binding.homeBanner.setAdapter(bannerAdapter);
                binding.homeBanner.setOnBannerListener((OnBannerListener<BannerData>) this::onBannerClick);
            } else {
                binding.homeBanner.setDatas(bannerData);
            }

            // Posted so the transform is requested after the bind has returned and the new data
            // has been handed to the banner, not in the middle of the bind.
            binding.homeBanner.post(this::scheduleTransform);
        }

        /**
         * Routes by mroute, passing extra parsed as JSON or an empty object when extra is empty;
         * without a route, jumpUrl is opened through the "web" route. Malformed extra JSON is
         * printed and the tap does nothing. The context is cast to Activity, so the banner must
         * sit in an activity context.
         */
        private void onBannerClick(BannerData data, int position) {
            Context context = this.itemView.getContext();
            if (!TextUtils.isEmpty(data.mroute)) {
                try {
                    RouteHandler.INSTANCE.routeByUri((Activity) context, data.mroute, TextUtils.isEmpty(data.extra) ? new JSONObject() : new JSONObject(data.extra), 0L);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                JSONObject params = new JSONObject();
                try {
                    params.put("link", data.jumpUrl);
                    RouteHandler.INSTANCE.routeByUri((Activity) context, "web", params, 0L);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        private void scheduleTransform() {
            applyTransform();
        }

        public final void applyTransform() {
            try {
                binding.homeBanner.getViewPager2().requestTransform();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Looping runs only while the row is attached; onViewDetachedFromWindow stops it.
         */
        public void onViewAttachedToWindow() {
            if (null != binding) {
                binding.homeBanner.start();
            }
        }

        public void onViewDetachedFromWindow() {
            if (null != binding) {
                binding.homeBanner.stop();
            }
        }
    }
}
