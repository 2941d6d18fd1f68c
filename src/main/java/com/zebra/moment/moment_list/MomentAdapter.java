/*
 * Displays a list of MomentInfo rows in a RecyclerView and handles the taps on them. Each row is
 * one of two kinds: a row whose bannerData is non-null becomes a looping image banner (BannerVH),
 * and every other row becomes a moment card (VH). The adapter keeps the caller's list by
 * reference, and removeById and updateCounts edit it in place on the main thread before notifying.
 * Each card is given the listener and tracker at the moment it is created, so setListener has to
 * be called before rows are laid out. Banner holders start their auto-loop when attached to the
 * window and stop it when detached.
 */
package com.zebra.moment.moment_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.archive.FeatureGate;
import app.archive.VerifyChecker;
import app.base.BaseApplication;
import app.channel.ChannelHelper;
import app.chat.AnalyticsTracker;
import app.chat.ServiceController;
import app.recommend.ui.DebouncedClickListener;
import app.archive.FrescoImageLoader;
import app.log.Logger;
import app.net.ServiceCache;
import app.res.AppResources;
import rx.android.schedulers.AndroidSchedulers;
import app.support.AesUtils;
import app.toast.CustomToast;
import app.util.ActivityUtils;
import app.util.DisplayUtil;

import com.alivc.player.videolist.auivideofunctionlist.VideoListActivity;
import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.listener.OnBannerListener;
import com.zebra.biz_common.LargeTransactionCache;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.model.UserInfo;
import com.zebra.common.resource.HeartButton;
import com.zebra.common.ngv.ImageGridAdapter;
import com.zebra.moment.ImageBannerAdapter;
import com.zebra.moment.api.MomentService;
import com.zebra.moment.databinding.ItemBannerContainerBinding;
import com.zebra.moment.databinding.ItemMomentListBinding;
import com.zebra.moment.detail.MomentDetailActivity;
import com.zebra.moment.model.BannerData;
import com.zebra.moment.model.MomentInfo;
import com.zebra.moment.model.MomentLikeResp;
import com.zebra.profile.ProfileGalleryActivity;
import com.zebra.profile.model.ProfileMedia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

import event.Events;

import com.lxj.xpopup.XPopup;

import rx.android.schedulers.AndroidSchedulers;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import com.sankuai.waimai.router.Router;

import router.handler.RouteHandler;

import rx.schedulers.Schedulers;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import org.json.JSONException;
import org.json.JSONObject;

import zebra.online.OnlineStatusListener;
import zebra.online.OnlineStatusManager;

public class MomentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's own list, shared rather than copied, so edits made here and by the caller are
     * seen by both; null counts as zero rows.
     */
    public final List<MomentInfo> moments;
    public MomentListener listener;
    public LayoutInflater inflater;
    /**
     * Looked up once through Router and passed into every moment holder.
     */
    public AnalyticsTracker service;

    /**
     * getItemViewType picks TYPE_BANNER whenever the row's bannerData is non-null, even an empty
     * list, and TYPE_MOMENT otherwise.
     */
    public static final int TYPE_MOMENT = 0;
    public static final int TYPE_BANNER = 1;
    /**
     * Receives fold/unfold taps with the row position and greet taps on a card whose heart button
     * is in first-hello state.
     */
    public interface MomentListener {
        void onExpandToggled(MomentInfo moment, boolean isExpanded, int position);
        void onGreet(MomentInfo moment);
    }
    public MomentAdapter(List<MomentInfo> moments) {
        this.moments = moments;
        service = Router.getService(AnalyticsTracker.class);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Moment cards need no attach hooks; only banner holders react, starting or stopping the
        // banner loop.
        if(!(holder instanceof VH)) {
            if(holder instanceof BannerVH) {
                ((BannerVH) holder).onViewAttachedToWindow();
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(!(holder instanceof VH)) {
            if(holder instanceof BannerVH) {
                ((BannerVH) holder).onViewDetachedFromWindow();
            }
        }
    }

    @Override
    public int getItemCount() {
        return moments == null ? 0 :moments.size();
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // If the lookup throws, for example from an out-of-range position, the error is logged
            // and the default type 0 is returned, which equals TYPE_MOMENT.
            return moments.get(position).bannerData == null ? TYPE_MOMENT: TYPE_BANNER;
        }catch (Exception e) {
            Logger.logException(e);
        }
        return super.getItemViewType(position);
    }

    /**
     * Removes only the first row whose id matches. The scan, the removal and the notify all run on
     * the main thread. An unknown id changes nothing.
     */
    public void removeById(long momentId) {
        if(moments == null || moments.isEmpty()) {
            return;
        }
       try {
           // With subscribeOn(mainThread) the scan is queued on the main looper, so it may run
           // after this method has already returned.
           Observable.<Integer>create(emitter -> {
                               int index = -1;
                                for(int i = 0; i < moments.size(); i++) {
                                    if(moments.get(i).id == momentId) {
                                        index = i;
                                        break;
                                    }
                                }
                               emitter.onNext(index);
                       })
                   .subscribeOn(AndroidSchedulers.mainThread())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(index -> {
                           // The list may have changed since the scan, so the index is checked again.
                           index = index >= 0 && index < moments.size()
                                   && moments.get(index).id == momentId ? index : indexOfMoment(momentId);
                           // Example: ids [5, 7] and removeById(7) scans index 1; if row 5 was
                           // removed in the meantime, index 1 is out of range and indexOfMoment
                           // finds 7 at 0.
                           if(index >= 0) {
                               // The cast makes this call remove(int index); a boxed Integer would
                               // call remove(Object) and look for an equal element instead.
                               moments.remove((int) index);
                               MomentAdapter.this.notifyItemRemoved(index);
                           }
                   });
       }catch (Exception e) {
           Logger.logException(e);
       }
    }
    /**
     * Linear search for the first row with this id, or -1 when none matches.
     */
    private int indexOfMoment(long momentId) {
        for(int i = 0; i < moments.size(); i++) {
            if(moments.get(i).id == momentId) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Only holders created after this call receive the listener, because VH copies it in its
     * constructor.
     */
    public void setListener(MomentListener listener) {
        this.listener = listener;
    }
    /**
     * Copies counts from a comment event onto the first row with the event's momentId; events with
     * no id or an id of zero or below are ignored.
     */
    public void updateCounts(Events.CommentCountEvent commentCount) {
        if(moments == null || moments.isEmpty()) {
            return;
        }
        if(commentCount == null || commentCount.momentId <= 0) {
            return;
        }
       try {
           Observable.<Integer>create(emitter -> {
                               int index = -1;
                                for(int i = 0; i < moments.size(); i++) {
                                    if(moments.get(i).id == commentCount.momentId) {
                                        index = i;
                                        break;
                                    }
                                }
                               emitter.onNext(index);
                       })
                   .subscribeOn(AndroidSchedulers.mainThread())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(index -> {
                           // The list may have changed since the scan, so the index is checked again.
                           index = index >= 0 && index < moments.size()
                                   && moments.get(index).id == commentCount.momentId ? index : indexOfMoment(commentCount.momentId);
                           if(index >= 0) {
                               MomentInfo moment = moments.get(index);
                               // A negative field means "leave as is": commentNum 4 with likeNum
                               // -1 and liked -1 changes only the comment count.
                               if (commentCount.commentNum >= 0) {
                                   moment.commentNum = commentCount.commentNum;
                               }
                               if (commentCount.likeNum >= 0) {
                                   moment.likeNum = commentCount.likeNum;
                               }
                               if (commentCount.liked >= 0) {
                                   moment.liked = commentCount.liked;
                               }
                               MomentAdapter.this.notifyItemChanged(index);
                           }
                   });
       }catch (Exception e) {
           Logger.logException(e);
       }
    }

    /**
     * Writes the new video like count and liked flag (true→1, false→0) onto the first row with the
     * same videoId during the scan; no notify follows, so the change appears when that row is next
     * bound.
     */
    public void updateVideoLike(Events.VideoLikeEvent videoLike) {
        if(moments == null || moments.isEmpty()) {
            return;
        }
        if(videoLike == null || videoLike.videoId <= 0) {
            return;
        }
        try {
            Observable.<Integer>create(emitter -> {
                                int index = -1;
                                for(int i = 0; i < moments.size(); i++) {
                                    if(moments.get(i).videoId == videoLike.videoId) {
                                        moments.get(i).videoLikeNum = videoLike.videoLikeNum;
                                        moments.get(i).videoLiked = videoLike.videoLiked ? 1 : 0;
                                        index = i;
                                        break;
                                    }
                                }
                                emitter.onNext(index);
                        }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Banner rows get only the MomentInfo; cards also get the position, which they keep for
        // their click handlers.
        if(holder instanceof VH) {
            ((VH) holder).bind(moments.get(position), position);
        }else if(holder instanceof BannerVH) {
            ((BannerVH) holder).bind(moments.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is taken from the first parent and reused for all later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        if(viewType == TYPE_BANNER) {
            ItemBannerContainerBinding binding = ItemBannerContainerBinding.inflate(inflater,parent,false);
            return new BannerVH(binding);
        }
        ItemMomentListBinding binding = ItemMomentListBinding.inflate(inflater,parent,false);
        // Passes the listener currently set, so a later setListener call does not reach this
        // holder.
        return new VH(binding,service,listener);
    }

    /**
     * Card for one moment: shows the author, text, media and counts, and turns taps into
     * navigation, likes and chat. The moment and position stored by bind are what every click
     * handler acts on.
     */
    public static class VH extends RecyclerView.ViewHolder implements OnlineStatusListener {
        public final ItemMomentListBinding binding;
        public MomentInfo moment;
        public int position;
        public MomentListener listener;
        public AnalyticsTracker service;
        public VH(@NonNull ItemMomentListBinding binding, AnalyticsTracker service, MomentListener listener) {
            super(binding.getRoot());
            this.service = service;
            this.listener = listener;
            this.binding = binding;

            // A tap anywhere on the row outside the child views opens the moment detail screen.
            itemView.setOnClickListener(this::onItemClick);

            // Outside the variant channel the heart button's content height is set to 10 dp.
            if(!ChannelHelper.INSTANCE.isVariantChannel()) {
                binding.itemHeartButton.setContentHeight(ConvertUtils.dp2px(10.0f));
            }
            // Chat flow for the heart button; bind installs a new listener on the same button,
            // replacing this one once the row has been bound.
            binding.itemHeartButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(@Nullable View v) {
                    super.onDebouncedClick(v);
                    try{
                        trackClick(moment,"chat");
                        FragmentActivity activity = ActivityUtils.getActivity(itemView.getContext());
                        // When an activity is found and the verification check fails, the tap
                        // stops here; with no activity the check is skipped.
                        if(activity != null && !VerifyChecker.checkVerified(activity.getSupportFragmentManager())) {
                            return;
                        }
                        // When FeatureGate does not allow chat at the author's imPrice, the
                        // recharge screen opens instead of the chat.
                        if(!isImAllowed(moment.userInfo.imPrice)) {
                            openRecharge(activity);
                            return;
                        }
                        ServiceController sc = Router.getService(ServiceController.class);
                        if (sc != null)
                            sc.startChat(moment.userInfo.uid,itemView.getContext());
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            binding.ivLike.setOnClickListener(this::onLikeIconClick);
            binding.tvLike.setOnClickListener(this::onLikeTextClick);
            binding.tvComment.setOnClickListener(this::onCommentClick);
            binding.itemCover.setOnClickListener(this::onCoverClick);
            binding.itemUserName.setOnClickListener(v -> onAvatarClick());
        }

        private void onLikeIconClick(View v) {
            onLikeClick();
        }

        private void onLikeTextClick(View v) {
            onLikeClick();
        }

        private void onCommentClick(View v) {
            openCommentDetail();
        }

        private void onCoverClick(View v) {
            onAvatarClick();
        }

        /**
         * Opens the "/report_moment" route with the current moment's id.
         */
        private void reportMoment(Activity activity, int position, String text) {
            DefaultUriRequest builder = new DefaultUriRequest(activity,"/report_moment");
            builder.putExtra("momentId", moment.id);
            Router.startUri(builder);
        }

        /**
         * Shows a one-entry popup anchored to the more button; the back key does not dismiss it,
         * and picking the entry opens the report route.
         */
        private void showReportMenu(View v) {
            Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
            new XPopup.Builder(activity)
                    .atView(binding.ivMore)
                    .dismissOnBackPressed(false)
                    .asAttachList(new String[]{"举报"}, null, (i, text) -> reportMoment(activity, i, text))
                    .show();
        }

        /**
         * The flag is true while the text is folded to three lines, so it tells the listener the
         * tap asks to expand.
         */
        private void onExpandClick(int position, View v) {
            if(listener != null) {
                listener.onExpandToggled(moment, binding.tvContent.getMaxLines() == 3, position);
            }
        }

        private void onVideoClick(View v) {
            openVideo(v.getContext());
        }

        private void onImageClick(Integer index, View v) {
            openImageGallery(v.getContext(), index);
        }

        /**
         * Callback used by ImageGridAdapter for each thumbnail: loads it center-cropped and makes
         * a tap open the gallery at that thumbnail's index; it returns null for the Kotlin Unit
         * result.
         */
        private Unit bindImage(SimpleDraweeView imgView, String imgUrl, Integer position) {
            FrescoImageLoader.forViewWithScale(imgView, ScalingUtils.ScaleType.CENTER_CROP)
                    .load(imgUrl);
            imgView.setOnClickListener(v -> onImageClick(position, v));
            return null;
        }

        /**
         * Reports the tap as "avatar" and then opens the detail screen for this moment id.
         */
        private void onItemClick(View v) {
            trackClick(moment,"avatar");

            Intent intent = new Intent(itemView.getContext(), MomentDetailActivity.class);
            intent.putExtra("moment_id", moment.id);
            itemView.getContext().startActivity(intent);
        }

        /**
         * Same detail screen as a row tap, with from_comment set to true.
         */
        public final void openCommentDetail() {
            Intent intent = new Intent(itemView.getContext(), MomentDetailActivity.class);
            intent.putExtra("moment_id", moment.id);
            intent.putExtra("from_comment", true);
            itemView.getContext().startActivity(intent);
        }

        /**
         * Builds one ProfileMedia per full-size image URL and starts the gallery at the tapped
         * index; the author's UserInfo is attached to the intent through LargeTransactionCache.
         */
        public final void openImageGallery(Context context, Integer position) {
            if(moment == null || moment.userInfo == null) { return; }

            ArrayList<ProfileMedia> mediaList = new ArrayList<>();
            for (String image : moment.images) {
                ProfileMedia photo = new ProfileMedia(image);
                mediaList.add(photo);
            }

            Intent intent = new Intent(context, ProfileGalleryActivity.class);
            intent.putExtra("right_to_profile", true);
            intent.putExtra("uid", moment.userInfo.uid);
            intent.putExtra("photo_index", position);
            intent.putParcelableArrayListExtra("photo_list", mediaList);
            LargeTransactionCache.getInstance().putInIntent(moment.userInfo, intent);
            context.startActivity(intent);
        }

        /**
         * Packs the video id, URL, like state and author into a VideoInfo, copies sayHello onto
         * that author's info, and passes it through LargeTransactionCache.
         */
        public final void openVideo(Context context) {
            if(moment == null || moment.userInfo == null) { return; }
            Intent intent = new Intent(context, VideoListActivity.class);
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.setId(moment.videoId);
            videoInfo.setUrl(moment.video);
            videoInfo.videoLiked = moment.videoLiked;
            videoInfo.videoLikeNum = moment.videoLikeNum;
            videoInfo.setUserInfo(moment.userInfo);
            videoInfo.getUserInfo().sayHello = moment.sayHello;
            LargeTransactionCache.getInstance().putInIntent(videoInfo, intent);
            context.startActivity(intent);
        }
        public final void openRecharge(FragmentActivity activity) {
            Router.startUri(activity,"/recharge");
        }

        /**
         * Asks FeatureGate with the author's chat price and three fixed flags; false leads the
         * callers to the recharge screen.
         */
        public final boolean isImAllowed(int price) {
            return FeatureGate.isEnabled(price, true, false, false);
        }

        public final void onAvatarClick() {
            if(moment == null || moment.userInfo == null) { return; }
            DefaultUriRequest builder = new DefaultUriRequest(itemView.getContext(), "/profile");
            builder.putExtra("uid", moment.userInfo.uid);
            Router.startUri(builder);
        }

        // No-op here; subclasses may override to track clicks.
        public void trackClick(MomentInfo moment,String type) {

        }

        /**
         * Sends a like request for the bound moment; nothing is sent when no moment is bound or
         * liked is already 1. target keeps the moment the request was made for, so a holder
         * recycled before the reply does not change another row's moment.
         */
        public final void onLikeClick() {
            if(moment == null) {
                return;
            }
            if(moment.liked == 1) {
                return;
            }
            boolean like = moment.liked == 0;
            final MomentInfo target = moment;
            ServiceCache.getInstance(MomentService.class)
                    .likeMoment(moment.id, like)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ModelResponseSubscriber<MomentLikeResp>() {
                        @Override
                        public void onResponseSucceed(MomentLikeResp body) {
                            // With a reply body the server count is used; without one the count is
                            // stepped locally, e.g. likeNum 3 with like true becomes 4, and a
                            // result below 0 is clamped to 0.
                            long newLikeCount = body != null ? body.likeNum :
                                    (like ? ++target.likeNum : --target.likeNum);
                            newLikeCount = Math.max(0, newLikeCount);
                            target.likeNum = newLikeCount;
                            target.liked = like ? 1 : 0;
                            // Rebinds this holder directly with its stored position, if it still
                            // shows this moment, instead of notifying the adapter.
                            if (VH.this.moment == target) {
                                bind(target, position);
                            }
                        }
                        @Override
                        public void onResponseFailed(int code, String msg) {
                            // The server message is always shown; for the two listed codes it also
                            // runs the verification check and hides the keyboard of the top
                            // activity.
                            CustomToast.showToastFromText(BaseApplication.getInstance(),msg);
                            if(code == 40006 || code == 60004) {
                                VerifyChecker.isVerified();
                                KeyboardUtils.hideSoftInput(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
                            }
                        }
                    });
        }

        @Override
        public void onlineChanged(long uid, int online) {
            if(moment != null && moment.userInfo.uid == uid) {
                binding.itemOnline.setVisibility(OnlineStatusManager.getInstance()
                        .isAwayCode(online) ? View.VISIBLE:View.GONE);
            }
        }

        /**
         * Fills every view from the moment and stores it with its position for the click handlers;
         * a null moment leaves the previous content and state in place.
         */
        public void bind(MomentInfo moment, int position) {
            if(moment == null) {
                return;
            }
            this.moment = moment;
            this.position = position;
            UserInfo info = moment.userInfo;
            // An empty portrait shows the default cover placeholder instead of loading a URL.
            if(TextUtils.isEmpty(info.portrait)) {
                FrescoImageLoader.forView(binding.itemCover).placeholder(AppResources.Drawable2.default_user_cover);
            }else {
                FrescoImageLoader.forView(binding.itemCover).load(info.portrait);
            }

            binding.genderAgeBadge.setGenderAge(info.isMan(),""+info.age);
            binding.itemUserName.setText(info.nickName);
            binding.verifyBadgeNamed.setVisibility(info.namedVerify == 1 ? View.VISIBLE:View.GONE);
            binding.itemHeartButton.setButtonType(HeartButton.TYPE_ACCOST);

            if (OnlineStatusManager.getInstance().isAwayCode(info.online)) {
                binding.itemOnline.setVisibility(View.VISIBLE);
            }else {
                binding.itemOnline.setVisibility(View.GONE);
            }

            // The heart button is hidden when the author's uid equals AesUtils.getCurrentUid().
            if(AesUtils.getCurrentUid() == info.uid) {
                binding.itemHeartButton.setVisibility(View.GONE);
            }else {
                binding.itemHeartButton.setVisibility(View.VISIBLE);
            }

            binding.itemTime.setText(moment.time);

            if(!TextUtils.isEmpty(moment.location)) {
                binding.groupLocation.setVisibility(View.VISIBLE);
                binding.tvLocation.setText(moment.location);
            }else {
                binding.groupLocation.setVisibility(View.GONE);
            }
            // Expanded text allows up to 100 lines. Folded text allows 3, and the toggle shows
            // only when the one-line text width exceeds 3 × (screen short side − 119 dp). Example:
            // short side 1080 px, 119 dp = 357 px at density 3, giving 3 × 723 = 2169 px, so text
            // measuring 2500 px shows the toggle.
            if(moment.showAllText) {
                binding.tvContent.setMaxLines(100);
                binding.tvFold.setText("收起");
                binding.tvFold.setVisibility(View.VISIBLE);
            }else {
                binding.tvContent.setMaxLines(3);
                binding.tvFold.setText("展开");
                if(binding.tvContent.getPaint()
                        .measureText(moment.content) > binding.tvContent.getMaxLines()
                        * (DisplayUtil.getScreenMinSide() - DisplayUtil.dpToPxRounded(119f))) {
                    binding.tvFold.setVisibility(View.VISIBLE);
                }else {
                    binding.tvFold.setVisibility(View.GONE);
                }
            }
            // Captures the position passed to this bind; the listener gets it when the fold toggle
            // is tapped.
            binding.tvFold.setOnClickListener(v -> onExpandClick(position, v));
            binding.tvContent.setText(moment.content);
            // Decides the final heart button type: greeting style while the first hello is
            // pending, chat style after that.
            if(moment.isFirstSayHello()) {
                binding.itemHeartButton.setButtonType(HeartButton.TYPE_ACCOST);
            }else {
                binding.itemHeartButton.setButtonType(HeartButton.TYPE_CHAT);
            }
            ChannelHelper channel = ChannelHelper.INSTANCE;
            if(channel.isVariantChannel()) {
                // viewNum is a string; empty shows zero, and the variant channel uses the shorter
                // label without the leading word.
                binding.tvViewer.setText(TextUtils.isEmpty(moment.viewNum)?"0次":moment.viewNum + "次");
            }else {
                binding.tvViewer.setText(TextUtils.isEmpty(moment.viewNum)?"浏览0次":"浏览"+moment.viewNum+"次");
            }
            // Counts of zero or below show a text label instead of a number; the like label text
            // depends on the channel.
            binding.tvLike.setText(moment.likeNum > 0 ? moment.likeNum+"":(channel.isVariantChannel()?"喜欢":"点赞"));
            binding.tvComment.setText(moment.commentNum > 0 ? moment.commentNum+"":"评论");
            int likeImgRes = moment.liked == 1 ? AppResources.Drawable2.ic_moment_liked
                    : AppResources.Drawable2.ic_moment_like;
            binding.ivLike.setImageResource(likeImgRes);
            binding.tvLike.setTextColor(BaseApplication.getInstance().getColor(moment.liked == 1 ?
                    AppResources.Color2.color_fd4186 : AppResources.Color2.color_222222));

            // 图片等
            if(!TextUtils.isEmpty(moment.video) && !TextUtils.isEmpty(moment.videoThumb)) {
                binding.viewImages.setVisibility(View.GONE);
                binding.groupVideo.setVisibility(View.VISIBLE);
                FrescoImageLoader.forViewWithScale(binding.ivVideo, ScalingUtils.ScaleType.CENTER_CROP)
                        .load(moment.videoThumb);
                binding.ivVideo.setOnClickListener(this::onVideoClick);
            }else if(moment.images != null && !moment.images.isEmpty()
                    && moment.imagesThum != null && !moment.imagesThum.isEmpty()) {
                binding.viewImages.setVisibility(View.VISIBLE);
                binding.groupVideo.setVisibility(View.GONE);

                // A new grid adapter is built on each bind, fed with the thumbnail URLs and
                // bindImage as the per-cell callback.
                ImageGridAdapter<String> adapter = new ImageGridAdapter<>(moment.imagesThum, this::bindImage);
                binding.viewImages.setAdapter(adapter);
            }else {
                binding.viewImages.setVisibility(View.GONE);
                binding.groupVideo.setVisibility(View.GONE);
            }
            // While the first hello is pending, a tap passes the verification gate and then goes
            // to listener.onGreet; otherwise it follows the same chat flow as the constructor
            // listener.
            binding.itemHeartButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(@Nullable View v) {
                    super.onDebouncedClick(v);
                    if(moment.isFirstSayHello()) {
                       FragmentActivity activity = ActivityUtils.getActivity(itemView.getContext());
                       if(activity != null && !VerifyChecker.checkVerified(activity.getSupportFragmentManager())) {
                           return;
                       }
                        listener.onGreet(moment);
                        return;
                    }
                    try{
                        trackClick(moment,"chat");
                        FragmentActivity activity = ActivityUtils.getActivity(itemView.getContext());
                        if(activity != null && !VerifyChecker.checkVerified(activity.getSupportFragmentManager())) {
                            return;
                        }
                        if(!isImAllowed(moment.userInfo.imPrice)) {
                            openRecharge(activity);
                            return;
                        }
                        ServiceController sc = Router.getService(ServiceController.class);
                        if (sc != null)
                            sc.startChat(moment.userInfo.uid,itemView.getContext());
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            binding.ivMore.setOnClickListener(this::showReportMenu);
        }
    }

    /**
     * Row that shows the moment's bannerData in a looping banner; the banner adapter is created
     * once per holder and reused across binds.
     */
    public static class BannerVH extends RecyclerView.ViewHolder {
        public final ItemBannerContainerBinding binding;

        public ImageBannerAdapter bannerAdapter;

        public BannerVH(@NonNull ItemBannerContainerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Turning off clip-to-padding lets the pager draw pages into its padding, which the
            // gallery effect below relies on to show neighbouring pages.
            binding.homeBanner.getViewPager2().setClipToPadding(false);
            // Auto-loop advances every 5000 ms.
            binding.homeBanner.isAutoLoop(true)
                    .setLoopTime(5000)
                    .setBannerGalleryEffect(10, 10,1f);
        }

        public void bind(MomentInfo moment) {
            List<BannerData> bannerData = moment.bannerData;
            if(binding == null) {
                return;
            }
            // A null or empty banner list hides the whole banner view.
            if (bannerData == null || bannerData.size() == 0) {
                binding.homeBanner.setVisibility(View.GONE);
                return;
            }
            binding.homeBanner.setVisibility(View.VISIBLE);
            // The first bind creates the adapter and click handler; later binds only swap in the
            // new data list.
            if (bannerAdapter == null) {
                bannerAdapter = new ImageBannerAdapter(bannerData);
                binding.homeBanner.setAdapter(bannerAdapter);
                binding.homeBanner.setOnBannerListener((OnBannerListener<BannerData>) this::openBannerTarget);
            } else {
                binding.homeBanner.setDatas(bannerData);
            }
            // Posted so the page transform is requested after the banner has been laid out with
            // the new data.
            binding.homeBanner.post(this::refreshTransform);
        }

        /**
         * A non-empty mroute is routed with extra parsed as JSON ({} when extra is empty);
         * otherwise the "web" route gets jumpUrl as "link". JSON errors are printed and nothing
         * opens. The row's context is cast to Activity.
         */
        private void openBannerTarget(BannerData data, int position) {
            Context context = itemView.getContext();
            if (!TextUtils.isEmpty(data.mroute)) {
                try {
                    RouteHandler.INSTANCE.routeByUri((Activity) context,
                            data.mroute, TextUtils.isEmpty(data.extra) ? new JSONObject(): new JSONObject(data.extra), 0L);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {
                JSONObject object = new JSONObject();
                try {
                    object.put("link", data.jumpUrl);
                    RouteHandler.INSTANCE.routeByUri((Activity) context, "web", object, 0L);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        private void refreshTransform() {
            requestTransform();
        }
        public final void requestTransform() {
            try {
                binding.homeBanner.getViewPager2().requestTransform();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Called by the adapter when the row is attached, to resume the auto-loop.
         */
        public void onViewAttachedToWindow() {
            if(binding != null)
                binding.homeBanner.start();
        }

        /**
         * Called by the adapter when the row is detached, to stop the auto-loop.
         */
        public void onViewDetachedFromWindow() {
            if(binding != null)
                binding.homeBanner.stop();
        }
    }

}
