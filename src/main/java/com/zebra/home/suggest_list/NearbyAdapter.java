/*
 * Feeds a RecyclerView with a mixed list of HomeData rows: a row whose bannerData is non-null is
 * drawn as an auto-looping image carousel, and every other row as a user card. The adapter picks
 * the view type per row, inflates the matching binding and hands the row to the holder's bind
 * method. A partial rebind whose first payload is the Integer 1 refreshes only the greeting
 * button. User-card holders subscribe to OnlineStatusManager for their uid while attached and
 * unsubscribe on detach, so the online badge follows live status. Banner holders start and stop
 * their carousel on the same attach and detach calls.
 */
package com.zebra.home.suggest_list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.archive.FeatureGate;
import app.archive.FrescoImageLoader;
import app.archive.VerifyChecker;
import app.channel.ChannelHelper;
import app.base.BaseApplication;
import app.chat.AnalyticsTracker;
import app.chat.ServiceController;
import app.common.Gender;
import app.archive.FrescoImageLoader;
import app.log.Logger;
import app.recommend.ui.DebouncedClickListener;
import app.res.AppResources;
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
import com.zebra.home.databinding.ItemNearbyListBinding;
import com.zebra.home.model.BannerData;

import com.sankuai.waimai.router.Router;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import router.handler.RouteHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zebra.online.OnlineStatusListener;
import zebra.online.OnlineStatusManager;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class NearbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this default with the caller's list by reference, so later edits
     * the caller makes to that list show up only after one of the notify calls; getItemCount and
     * getItem also tolerate a null list.
     */
    public List<HomeData> data = new ArrayList<>();

    public NearbyAdapter(List<HomeData> data) {
        this.data = data;
        // The tracker is looked up once and passed to every card holder created later; if the
        // lookup returns null, trackItemClick does nothing.
        tracker = Router.getService(AnalyticsTracker.class);
    }

    /**
     * Returned by getItemViewType and checked in onCreateViewHolder; any type other than
     * TYPE_BANNER builds a user card, including the base-class fallback type 0.
     */
    public static final int TYPE_VH = 0;

    public static final int TYPE_BANNER = 1;

    /**
     * Returns null for a position at or past the end, for example pos 5 on a five-row list; a
     * negative pos still reaches List.get and throws.
     */
    public HomeData getItem(int pos) {
        if (data != null && pos < data.size()) {
            return data.get(pos);
        }
        return null;
    }

    /**
     * insertPos 0 is a fresh load and redraws everything. addedCount 0 sends no notification at
     * all. A positive addedCount inside the list refreshes addedCount rows from insertPos, for
     * example insertPos 20 and addedCount 10 refreshes rows 20 to 29. Anything else falls back to
     * a full refresh.
     */
    public void notifyItemsChanged(List<HomeData> newItems, int insertPos, int addedCount) {
        //新加载
        if (insertPos == 0) {
            notifyDataSetChanged();
        } else if (addedCount == 0) {

        } else if (addedCount > 0 && data.size() > insertPos) {
            notifyItemRangeChanged(insertPos, addedCount);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Each bind copies this listener into the holder, so a listener set before the first layout
     * reaches every card, while cards bound earlier keep the old one until they are rebound.
     */
    public void setListener(SuggestListFragment.OnItemClickListener listener) {
        this.listener = listener;
    }

    public SuggestListFragment.OnItemClickListener listener;
    public SuggestListDiffCallback diffCallback;

    /**
     * Created lazily from the first parent's context and reused for every later inflation.
     */
    public LayoutInflater inflater;
    public AnalyticsTracker tracker;

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Every banner row reports the same fixed id 1000000L, and a user row reports its uid; if
     * reading the row throws, the exception is logged before the uid is read again.
     */
    @Override
    public long getItemId(int position) {
        try {
            if (data.get(position).bannerData != null) {
                return 1000000L;
            }
            return data.get(position).getUid();
        } catch (Exception e) {
            Logger.logException(e);
        }
        return data.get(position).getUid();
    }

    @Override
    public int getItemViewType(int position) {
        // If reading the row throws, for example for an out-of-range position, the failure is
        // logged and the base adapter's type is returned, which is 0 and so equals TYPE_VH.
        try {
            if (data.get(position).bannerData != null) {
                return TYPE_BANNER;
            }
        } catch (Exception e) {
            Logger.logException(e);
            return super.getItemViewType(position);
        }
        return TYPE_VH;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position passed to bind is kept by the holder and sent as the index in click
        // tracking; the listener is reapplied because recycled holders may carry one from an
        // earlier bind.
        if (holder instanceof VH) {
            ((VH) holder).bind(data.get(position), position);
            ((VH) holder).setListener(listener);
        } else if (holder instanceof BannerVH) {
            ((BannerVH) holder).bindBanner(data.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation is keyed only on viewType, so a banner row always gets an
        // ItemBannerContainerBinding and every other row gets an ItemNearbyListBinding.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_BANNER) {
            ItemBannerContainerBinding itemBinding = ItemBannerContainerBinding.inflate(inflater, parent, false);
            holder = new BannerVH(itemBinding);
        } else {
            ItemNearbyListBinding binding = ItemNearbyListBinding.inflate(inflater, parent, false);
            holder = new VH(binding, tracker);
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Attachment lets a card resubscribe to online status for its uid and lets a banner resume
        // its auto-loop.
        if (holder instanceof VH) {
            ((VH) holder).onViewAttachedToWindow();
        } else if (holder instanceof BannerVH) {
            ((BannerVH) holder).onViewAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Detachment undoes the attach step: cards stop listening for online changes and banners
        // stop looping.
        if (holder instanceof VH) {
            ((VH) holder).onViewDetachedFromWindow();
        } else if (holder instanceof BannerVH) {
            ((BannerVH) holder).onViewDetachedFromWindow();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof VH) {
            // An empty payload list means a full rebind; otherwise only partialBind runs, so every
            // view except the greeting button keeps its earlier content. Banner rows always rebind
            // fully, whatever the payload.
            if (payloads.isEmpty()) {
                ((VH) holder).bind(data.get(position), position);
            } else {
                ((VH) holder).partialBind(data.get(position), position, payloads);
            }
            ((VH) holder).setListener(listener);
        } else if (holder instanceof BannerVH) {
            ((BannerVH) holder).bindBanner(data.get(position));
        }
    }

    public static class VH extends RecyclerView.ViewHolder implements OnlineStatusListener {

        /**
         * item, uid and position describe the last row bound; the click handlers and onlineChanged
         * read them when they fire, not when they were set up.
         */
        public final ItemNearbyListBinding binding;
        public HomeData item;
        /**
         * Also the key of this holder's online-status subscription; it stays 0 until the first
         * bind, and while it is 0 no listener is added on attach.
         */
        public long uid;
        public int position;
        /**
         * Cached at bind time so that onlineChanged can apply the same badge rule without the row.
         */
        public boolean isWomanItem;
        public SuggestListFragment.OnItemClickListener listener;
        public AnalyticsTracker tracker;

        public VH(@NonNull ItemNearbyListBinding binding, AnalyticsTracker tracker) {
            super(binding.getRoot());
            this.tracker = tracker;
            this.binding = binding;
            // Reads the item field at tap time, so the profile opened is always that of the row
            // currently bound to this recycled holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackItemClick(item, "avatar");
                    DefaultUriRequest builder = new DefaultUriRequest(itemView.getContext(), "/profile");
                    builder.putExtra("uid", item.uid);
                    Router.startUri(builder);
                }
            });
            binding.itemHeartButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(@Nullable View v) {
                    super.onDebouncedClick(v);
                    try {
                        trackItemClick(item, "chat");
                        FragmentActivity activity = ActivityUtils.getFragmentActivity(itemView.getContext());
                        if (activity != null) {
                            // When a FragmentActivity can be found and checkVerified returns
                            // false, the tap ends here; with no FragmentActivity the check is
                            // skipped and the tap goes on.
                            if (!VerifyChecker.checkVerified(activity.getSupportFragmentManager())) {
                                return;
                            }
                        }
                        // A greeting-type button hands the row to the fragment's listener, and any
                        // other type opens a chat through ServiceController when that service is
                        // registered. Any exception thrown here is printed and swallowed.
                        if (binding.itemHeartButton.getHeartType() == HeartButton.HeartType.TypeAccost) {
                            listener.onItemClick(item);
                        } else {
                            ServiceController controller = Router.getService(ServiceController.class);
                            if (controller != null) {
                                controller.startChat(item.uid, itemView.getContext());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        public void bind(HomeData item, int position) {
            this.item = item;
            // When the holder is rebound to a different uid, the old subscription is removed and,
            // if the view is already attached, the new uid is subscribed at once; otherwise
            // onViewAttachedToWindow subscribes later. For example, a holder moving from uid 42 to
            // uid 77 while on screen drops 42 and adds 77. On the first bind uid is still 0, so
            // this block is skipped.
            if (0 != uid && uid != item.uid) {
                OnlineStatusManager.getInstance().removeListener(uid, this);
                if (0 != item.uid && itemView.isAttachedToWindow()) {
                    OnlineStatusManager.getInstance().addListener(item.uid, this);
                }
            }
            uid = item.uid;
            isWomanItem = item.isWoman();
            this.position = position;
            // Holders are recycled, so optional views are reset to GONE first; otherwise a view
            // shown for the previous row would stay visible, and later branches turn on only what
            // this row needs.
            binding.ivPic1.setVisibility(View.GONE);
            binding.ivPic2.setVisibility(View.GONE);
            binding.ivPic3.setVisibility(View.GONE);
            binding.itemSplit.setVisibility(View.GONE);
            binding.extraInfo.setVisibility(View.GONE);
            binding.itemLocation.setVisibility(View.GONE);
            //用户头像
            if (TextUtils.isEmpty(item.portrait)) {
                FrescoImageLoader.forView(binding.itemCover).setImageResource(AppResources.Drawable2.default_user_cover);
            } else {
                // The brand channel loads the cover as is; other channels round only the top two
                // corners by 12dp and leave the bottom corners square.
                if (ChannelHelper.INSTANCE.isBrandChannel()) {
                    FrescoImageLoader.forView(binding.itemCover).setImageUrl(item.portrait);
                } else {
                    RoundingParams params = new RoundingParams();
                    params.setCornersRadii(ConvertUtils.dp2px(12.0F), ConvertUtils.dp2px(12.0F), 0.0F, 0.0F);
                    FrescoImageLoader.forView(binding.itemCover).setRoundingParams(params).setImageUrl(item.portrait);
                }
            }
            binding.genderAgeView.setAge(item.age + "");
            binding.genderAgeView.setGender(Gender.fromValue(item.gender));

            binding.itemSignature.setVisibility(View.GONE);

            //打招呼
            if (!item.isFirstSayHello()) {
                // The same isFirstSayHello rule is repeated in partialBind, so the two must change
                // together.
                binding.itemHeartButton.setButtonType(HeartButton.TYPE_CHAT);
            } else {
                binding.itemHeartButton.setButtonType(HeartButton.TYPE_ACCOST);
            }

            if (ChannelHelper.INSTANCE.isBrandChannel()) {
                //用户昵称
                binding.itemUserName.setText(item.nickName);
                binding.verifyBadgeNamed.setVisibility(item.namedVerify == 1 && !ChannelHelper.INSTANCE.isBrandChannel() ? View.VISIBLE : View.GONE);
                //个人签名
                if (TextUtils.isEmpty(item.signature)) {
                    binding.itemSignature.setText("TA还没有签名");
                } else {
                    binding.itemSignature.setText(item.signature);
                }
                String affectiveStr = "";
                if (!TextUtils.isEmpty(item.affective)) {
                    affectiveStr = item.affective;
                }
                // A woman with photos shows up to three of them in place of the signature. Photos
                // past the third are ignored, so a list of five fills ivPic1 to ivPic3 and drops
                // the last two.
                if (item.isWoman() && item.photos != null && !item.photos.isEmpty()) {
                    binding.itemSignature.setVisibility(View.GONE);
                    for (int i = 0; i < item.photos.size(); i++) {
                        if (i == 0) {
                            binding.ivPic1.setVisibility(View.VISIBLE);
                            FrescoImageLoader.forViewWithScale(binding.ivPic1, ScalingUtils.ScaleType.CENTER_CROP).setImageUrl(item.photos.get(i));
                        } else if (i == 1) {
                            binding.ivPic2.setVisibility(View.VISIBLE);
                            FrescoImageLoader.forViewWithScale(binding.ivPic2, ScalingUtils.ScaleType.CENTER_CROP).setImageUrl(item.photos.get(i));
                        } else if (i == 2) {
                            binding.ivPic3.setVisibility(View.VISIBLE);
                            FrescoImageLoader.forViewWithScale(binding.ivPic3, ScalingUtils.ScaleType.CENTER_CROP).setImageUrl(item.photos.get(i));
                        }
                    }
                } else {
                    binding.itemSignature.setVisibility(View.VISIBLE);
                    binding.ivPic1.setVisibility(View.GONE);
                    binding.ivPic2.setVisibility(View.GONE);
                    binding.ivPic3.setVisibility(View.GONE);
                }
                //位置信息
                if (!TextUtils.isEmpty(item.location)) {
                    //如果是男的
                    if (item.isMan()) {
                        // For men the location goes in itemLocation and the affective text in
                        // extraInfo, which is restyled here as plain grey text with no icon. For
                        // women the location itself goes in extraInfo.
                        binding.itemSignature.setVisibility(View.GONE);
                        binding.itemLocation.setVisibility(View.VISIBLE);
                        binding.itemLocation.setText(item.location);
                        if (!TextUtils.isEmpty(affectiveStr)) {
                            binding.extraInfo.setVisibility(View.VISIBLE);
                            binding.extraInfo.setCompoundDrawables(null, null, null, null);
                            binding.extraInfo.setCompoundDrawablePadding(0);
                            binding.extraInfo.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_999999));
                            binding.itemSplit.setVisibility(View.VISIBLE);
                            binding.extraInfo.setText(affectiveStr);
                        } else {
                            binding.itemSplit.setVisibility(View.GONE);
                            binding.extraInfo.setVisibility(View.GONE);
                        }
                    } else {
                        //如果是女的
                        binding.extraInfo.setVisibility(View.VISIBLE);
                        binding.itemSplit.setVisibility(View.VISIBLE);
                        binding.extraInfo.setText(item.location);
                    }
                } else {
                    binding.extraInfo.setVisibility(View.GONE);
                    binding.itemSplit.setVisibility(View.GONE);
                }
                //工作
                if (!TextUtils.isEmpty(item.job)) {
                    // In this channel the tvOnline view and its split carry the job text, not an
                    // online status.
                    binding.tvOnline.setVisibility(View.VISIBLE);
                    binding.onlineSplit.setVisibility(View.VISIBLE);
                    binding.tvOnline.setText(item.job);
                } else {
                    binding.tvOnline.setVisibility(View.GONE);
                    binding.onlineSplit.setVisibility(View.GONE);
                }
            } else {
                //如果是其他渠道
                //用户昵称
                binding.itemUserName.setText(item.nickName);
                //清除原来的背景
                binding.genderAgeView.setTransparentColor();
                binding.genderAgeView.showSplit();
                //性别颜色改变
                binding.genderAgeView.setGenderAgeTextColor(item.isMan() ? BaseApplication.getInstance().getColor(AppResources.Color2.color_75b9eb) : BaseApplication.getInstance().getColor(AppResources.Color2.color_ff3ec9));
                if (!TextUtils.isEmpty(item.location)) {
                    // Outside the brand channel, onlineSplit is shown or hidden together with the
                    // location text.
                    binding.onlineSplit.setVisibility(View.VISIBLE);
                    binding.itemLocation.setVisibility(View.VISIBLE);
                    binding.itemLocation.setText(item.location);
                } else {
                    binding.onlineSplit.setVisibility(View.GONE);
                    binding.itemLocation.setVisibility(View.GONE);
                }
            }


            //在线
            if (!OnlineStatusManager.getInstance().isOnlineCode(item.online) && (!isWomanItem || ConfigManager.forceAlternateDomain)) {
                // Reached only when the status is not an online code and the row is a man or
                // forceAlternateDomain is set. An offline woman with the flag off still shows the
                // badge, while an offline man does not. onlineChanged applies the same rule. The
                // split beside the name follows the badge only outside the brand channel.
                binding.itemOnline.setVisibility(View.GONE);
                if (!ChannelHelper.INSTANCE.isBrandChannel()) {
                    binding.onlineSplitName.setVisibility(View.GONE);
                }
            } else {
                binding.itemOnline.setVisibility(View.VISIBLE);
                if (!ChannelHelper.INSTANCE.isBrandChannel()) {
                    binding.onlineSplitName.setVisibility(View.VISIBLE);
                }
            }
            // Controls the whole newcomer corner-mark group at once, so every view in the group is
            // shown or hidden together.
            if (item.isNewcomer()) {
                binding.groupNewcomerCornerMark.setVisibility(View.VISIBLE);
            } else {
                binding.groupNewcomerCornerMark.setVisibility(View.GONE);
            }

            //个人等级
            if (!TextUtils.isEmpty(item.levelIcon)) {
                binding.ivLevel.setVisibility(View.VISIBLE);
                // The bitmap arrives asynchronously. The previous image is cleared first, and a
                // result that arrives after this holder has been bound to another item is dropped.
                binding.ivLevel.setImageBitmap(null);
                FrescoImageLoader.getInstance().loadUrlBitmap(item.levelIcon, new FrescoImageLoader.ImageCallback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap result) {
                        // The check compares references, so a rebind with the same HomeData object
                        // still accepts the late bitmap, while a rebind with an equal but separate
                        // object drops it.
                        if (result != null && VH.this.item == item) {
                            binding.ivLevel.setImageBitmap(result);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
            } else {
                // Hiding the view leaves any bitmap from an earlier row in place, but it is not
                // visible.
                binding.ivLevel.setVisibility(View.GONE);
            }
        }

        //这里是payload刷新的时候
        public void partialBind(HomeData item, int position, @NonNull List<Object> payloads) {
            // Only the first payload is inspected. For example, notifyItemChanged(pos, 1)
            // refreshes just the greeting button, and any other payload leaves the card unchanged.
            if (!payloads.isEmpty() && payloads.get(0) instanceof Integer) {
                if ((int) payloads.get(0) == 1) {
                    if (!item.isFirstSayHello()) {
                        binding.itemHeartButton.setButtonType(HeartButton.TYPE_CHAT);
                    } else {
                        binding.itemHeartButton.setButtonType(HeartButton.TYPE_ACCOST);
                    }
                }
            }
        }

        public final boolean isStatusVisible(int status) {
            return FeatureGate.isEnabled(status, true, false, false);
        }

        /**
         * Sends the signed-in uid from AesUtils, the card's uid as rid, the bound position as
         * index and the module passed by the click handler, "avatar" or "chat". Any exception is
         * logged and the click goes on.
         */
        public void trackItemClick(HomeData item, String module) {
            if (tracker != null) {
                try {
                    Map<String, Object> prop = new HashMap<>();
                    prop.put("uid", AesUtils.getCurrentUid());
                    prop.put("rid", item.uid);
                    prop.put("index", position);
                    prop.put("module", module);
                    tracker.logEvent("recommend_list_item_click", prop);

                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }

        public final void openRecharge(FragmentActivity act) {
            Router.startUri(act, "/recharge");
        }

        public void setListener(SuggestListFragment.OnItemClickListener listener) {
            this.listener = listener;
        }

        /**
         * A subscription stored here is cancelled and cleared when the view detaches.
         */
        public Subscription unsubscriber;

        /**
         * Adds a listener only for a bound uid, and onViewDetachedFromWindow removes it, so a card
         * listens only while it is on screen.
         */
        public void onViewAttachedToWindow() {
            if (uid != 0) {
                OnlineStatusManager.getInstance().addListener(uid, this);
            }
        }

        public void onViewDetachedFromWindow() {
            if (unsubscriber != null && !unsubscriber.isUnsubscribed()) {
                unsubscriber.unsubscribe();
                unsubscriber = null;
            }
            //停止监听在线状态
            OnlineStatusManager.getInstance().removeListener(uid, this);
        }

        @Override
        public void onlineChanged(long uid, int onlineStatus) {
            // Callbacks for other uids are ignored; the parameter shadows the field, so this.uid
            // is the uid of the bound row.
            if (uid == this.uid) {
                boolean userIsOnline = OnlineStatusManager.getInstance().isOnlineCode(onlineStatus);
                binding.itemOnline.setVisibility(userIsOnline || (isWomanItem && !ConfigManager.forceAlternateDomain) ? View.VISIBLE:View.GONE);
                if (!ChannelHelper.INSTANCE.isBrandChannel()) {
                    binding.onlineSplitName.setVisibility(userIsOnline || (isWomanItem && !ConfigManager.forceAlternateDomain) ? View.VISIBLE:View.GONE);
                }
            }
        }
    }

    public static class BannerVH extends RecyclerView.ViewHolder {

        public final ItemBannerContainerBinding binding;

        public ImageBannerAdapter adapter;

        public BannerVH(@NonNull ItemBannerContainerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Turning off padding clipping lets neighbouring pages show in the pager's padding for
            // the gallery effect. The banner advances on its own every 5000 ms.
            binding.homeBanner.getViewPager2().setClipToPadding(false);
            //支持画廊效果
            binding.homeBanner.isAutoLoop(true)
                    .setLoopTime(5000L)
                    .setBannerGalleryEffect(10, 10, 1.0F);
        }

        /**
         * A non-empty mroute is routed with extra parsed as JSON, or an empty object when extra is
         * empty. Otherwise jumpUrl is opened through the "web" route under the key "link". The
         * item context is cast to Activity. A JSON error is printed and nothing opens.
         */
        private void onBannerClick(BannerData data, int position) {

            Context context = itemView.getContext();

            if (!TextUtils.isEmpty(data.mroute)) {
                try {
                    RouteHandler.INSTANCE.routeByUri((Activity) context, data.mroute, TextUtils.isEmpty(data.extra) ? new JSONObject() : new JSONObject(data.extra), 0L);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("link", data.jumpUrl);
                    RouteHandler.INSTANCE.routeByUri((Activity) context, "web", jsonObject, 0L);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        private void refreshTransform() {
            applyTransform();
        }

        /**
         * An empty or null list hides the banner and returns. The first non-empty bind creates the
         * ImageBannerAdapter and the click listener, and later binds only swap the data, so one
         * adapter serves the holder for its whole life.
         */
        public void bindBanner(HomeData item) {
            List<BannerData> bannerData = item.bannerData;
            if (binding != null) {
                if (bannerData == null || bannerData.size() == 0) {
                    binding.homeBanner.setVisibility(View.GONE);
                    return;
                }
                binding.homeBanner.setVisibility(View.VISIBLE);
                if (adapter == null) {
                    ImageBannerAdapter imageAdapter = new ImageBannerAdapter(bannerData);
                    this.adapter = imageAdapter;
                    binding.homeBanner.setAdapter(imageAdapter);
                    binding.homeBanner.setOnBannerListener((OnBannerListener<BannerData>) this::onBannerClick);
                } else {
                    binding.homeBanner.setDatas(bannerData);
                }
                // Posting puts the transform request on the view's message queue, so it runs after
                // this bind returns instead of during it.
                binding.homeBanner.post(() -> {
                    refreshTransform();
                });
            }
        }

        /**
         * requestTransform asks ViewPager2 to apply its page transformer to the current pages
         * again; any exception is printed and ignored.
         */
        public final void applyTransform() {
            try {
                binding.homeBanner.getViewPager2().requestTransform();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Starting on attach and stopping on detach keeps a banner from cycling while it is off
         * screen.
         */
        public void onViewAttachedToWindow() {
            if (binding != null) {
                binding.homeBanner.start();
            }
        }

        public void onViewDetachedFromWindow() {
            if (binding != null) {
                binding.homeBanner.stop();
            }
        }
    }

}
