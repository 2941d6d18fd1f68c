/*
 * Renders a moment-detail screen as a RecyclerView with three row kinds: the moment itself, a
 * comment-count header, and single comments. The row kind is chosen from the runtime class of each
 * item in the shared dataList. onCreateViewHolder builds VH, CommentTitleVH or CommentVH from that
 * view type, and onBindViewHolder casts the item at the same position back to its model class. The
 * moment row handles like, chat, profile, gallery, video and report actions through Router URIs or
 * explicit Intents, and hands comment actions and the first-greeting case to the
 * MomentActionListener. Moment rows also cancel any pending like request when they detach from the
 * window.
 */
package com.zebra.moment.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseApplication;
import app.channel.ChannelHelper;
import app.chat.AnalyticsTracker;
import app.chat.ServiceController;
import event.Events;
import app.archive.FrescoImageLoader;
import app.log.Logger;
import app.net.ServiceCache;
import zebra.online.OnlineStatusManager;
import app.res.AppResources;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.Router;
import app.support.AesUtils;
import app.support.EventBusHelper;
import app.support.SpUtils;
import app.toast.CustomToast;
import app.recommend.ui.DebouncedClickListener;
import app.util.ActivityUtils;
import app.archive.FeatureGate;
import app.archive.VerifyChecker;

import com.alivc.player.videolist.auivideofunctionlist.VideoListActivity;
import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo;
import com.blankj.utilcode.util.KeyboardUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zebra.biz_common.LargeTransactionCache;
import com.zebra.biz_common.model.BaseUser;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.model.UserInfo;
import com.zebra.common.resource.HeartButton;
import com.zebra.common.ngv.ImageGridAdapter;
import com.zebra.moment.api.MomentService;
import com.zebra.moment.databinding.ItemCommentBinding;
import com.zebra.moment.databinding.ItemCommentTitleBinding;
import com.zebra.moment.databinding.ItemMomentListBinding;
import com.zebra.moment.model.MomentComment;
import com.zebra.moment.model.MomentCommentTitle;
import com.zebra.moment.model.MomentInfo;
import com.zebra.moment.model.MomentLikeResp;
import com.zebra.profile.ProfileGalleryActivity;
import com.zebra.profile.model.ProfileMedia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * The adapter keeps the very list object passed to its constructor, so callers that change that
 * list must notify the adapter themselves.
 */
public class MomentDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_MOMENT = 1;
    public static final int TYPE_COMMENT_TITLE = 2;
    public static final int TYPE_COMMENT = 3;
    /**
     * Created lazily from the first parent's context, then reused to inflate every later row.
     */
    public LayoutInflater inflater;
    public final List<Object> dataList;
    /**
     * Looked up once in the constructor and handed to each moment row holder.
     */
    public AnalyticsTracker service;
    /**
     * Holders copy this reference when they are created, so setListener must run before rows are
     * created; a later call does not reach holders that already exist.
     */
    public MomentActionListener listener;

    public MomentDetailAdapter(List<Object> dataList) {
        this.dataList = dataList;
        service = Router.getService(AnalyticsTracker.class);
    }

    public void setListener(MomentActionListener listener) {
        this.listener = listener;
    }

    public interface MomentActionListener {
        void onSayHelloClick(MomentInfo momentInfo);

        void onCommentClick();

        void onCommentLongClick(MomentComment comment);
    }

    public List<Object> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any other item class falls through to the default type, which onCreateViewHolder treats
        // like TYPE_MOMENT, and the bind cast then requires a MomentInfo; the list is therefore
        // expected to hold only the three model classes.
        Object item = dataList.get(position);
        if (item instanceof MomentInfo) {
            return TYPE_MOMENT;
        } else if (item instanceof MomentCommentTitle) {
            return TYPE_COMMENT_TITLE;
        } else if (item instanceof MomentComment) {
            return TYPE_COMMENT;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than by view type; each cast matches because the
        // holder was created from the type of the item at this same position.
        if (holder instanceof VH) {
            VH vh = (VH) holder;
            vh.bind((MomentInfo) dataList.get(position));
        } else if (holder instanceof CommentTitleVH) {
            CommentTitleVH vh = (CommentTitleVH) holder;
            vh.bind((MomentCommentTitle) dataList.get(position));
        } else if (holder instanceof CommentVH) {
            CommentVH vh = (CommentVH) holder;
            vh.bind((MomentComment) dataList.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The else branch covers TYPE_MOMENT as well as any unrecognised type.
        if (viewType == TYPE_COMMENT_TITLE) {
            return new CommentTitleVH(ItemCommentTitleBinding.inflate(inflater, parent, false));
        } else if (viewType == TYPE_COMMENT) {
            return new CommentVH(ItemCommentBinding.inflate(inflater, parent, false), listener);
        } else {
            return new VH(ItemMomentListBinding.inflate(inflater, parent, false), service, listener);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only the moment row has attach and detach hooks; the other two row kinds need none.
        if (holder instanceof VH) {
            ((VH) holder).onViewAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VH) {
            ((VH) holder).onViewDetachedFromWindow();
        }
    }

    /**
     * Moment row holder. The click handlers read momentInfo, which bind sets, and several of them
     * return early while it or its userInfo is still null.
     */
    public static class VH extends RecyclerView.ViewHolder {

        public final ItemMomentListBinding binding;
        public AnalyticsTracker service;
        public MomentInfo momentInfo;
        /**
         * If this subscription is still active, it is cancelled and cleared when the row detaches.
         */
        public Subscription likeSubscription;
        public MomentActionListener listener;

        public VH(@NonNull ItemMomentListBinding binding, AnalyticsTracker service, MomentActionListener listener) {
            super(binding.getRoot());
            this.service = service;
            this.listener = listener;
            this.binding = binding;
            itemView.setOnClickListener(this::onItemClick);
            // This debounced heart-button handler runs the verification check first, then the IM
            // price gate, then starts a chat. bind installs a new listener on the same button, so
            // this one applies only until the first bind.
            binding.itemHeartButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(@Nullable View v) {
                    super.onDebouncedClick(v);
                    try {
                        logClick(momentInfo, "chat");
                        FragmentActivity activity = ActivityUtils.getFragmentActivity(itemView.getContext());
                        // If no FragmentActivity can be found from the view context, the
                        // verification step is skipped and the flow continues.
                        if (activity != null && !VerifyChecker.checkVerified(activity.getSupportFragmentManager())) {
                            return;
                        }
                        // When the price gate fails, the recharge page opens instead of the chat.
                        if (!isImPriceValid(momentInfo.userInfo.imPrice)) {
                            openRechargePage(activity);
                            return;
                        }

                        ServiceController controller = Router.getService(ServiceController.class);
                        if (controller != null) {
                            controller.startChat(momentInfo.userInfo.uid, itemView.getContext());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            binding.ivLike.setOnClickListener(this::onLikeIconClick);
            binding.tvLike.setOnClickListener(this::onLikeTextClick);
            binding.tvComment.setOnClickListener(this::onCommentButtonClick);
            binding.itemCover.setOnClickListener(this::onAvatarButtonClick);
            binding.itemUserName.setOnClickListener(v -> onAvatarClick());
            // The bottom divider is always hidden for the moment row on this screen.
            binding.lineBottom.setVisibility(View.GONE);
        }

        private void onAvatarButtonClick(View view) {
            onAvatarClick();
        }

        public final void onCommentClick() {
            if (listener != null) {
                listener.onCommentClick();
            }
        }

        public void onViewAttachedToWindow() {

        }

        public void onViewDetachedFromWindow() {
            // Unsubscribing here stops a late like response from calling bind on a row that is no
            // longer attached.
            if (likeSubscription != null && !likeSubscription.isUnsubscribed()) {
                likeSubscription.unsubscribe();
                likeSubscription = null;
            }
        }

        public final boolean isImPriceValid(int price) {
            return FeatureGate.isEnabled(price, true, false, false);
        }

        private void showReportDialog(View view) {
            // Uses the top activity instead of the item's context. The popup is anchored to ivMore
            // with a single entry, and choosing that entry calls reportMoment.
            Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
            new com.lxj.xpopup.XPopup.Builder(activity)
                    .atView(binding.ivMore)
                    .hasShadowBg(false)
                    .asAttachList(new String[]{"举报"}, null, (pos, text) -> reportMoment(activity, pos, text))
                    .show();
        }

        private void onVideoClick(View view) {
            openVideo(view.getContext());
        }

        private void onImageClick(Integer index, View view) {
            openGallery(view.getContext(), index);
        }

        /**
         * Returns kotlin Unit so the method fits ImageGridAdapter's callback type. It loads the
         * thumbnail center-cropped, then wires a tap that opens the gallery at that grid index.
         */
        private Unit loadThumbnail(SimpleDraweeView imageView, String url, Integer index) {
            FrescoImageLoader.forViewWithScale(imageView, ScalingUtils.ScaleType.CENTER_CROP).load(url);
            imageView.setOnClickListener(v -> onImageClick(index, v));
            return null;
        }

        private void reportMoment(Activity activity, int position, String text) {
            // The report route reads the id under the key "momentId", while the detail route in
            // onItemClick uses "moment_id"; keep each key matched to its route.
            DefaultUriRequest builder = new DefaultUriRequest(activity, "/report_moment");
            builder.putExtra("momentId", momentInfo.id);
            Router.startUri(builder);
        }

        /**
         * A tap on the whole row opens the detail route again for this moment.
         */
        private void onItemClick(View view) {
            logClick(momentInfo, "avatar");
            DefaultUriRequest builder = new DefaultUriRequest(itemView.getContext(), "/moment_detail");
            builder.putExtra("moment_id", momentInfo.id);
            Router.startUri(builder);
        }

        private void onLikeIconClick(View view) {
            onLikeClick();
        }

        private void onLikeTextClick(View view) {
            onLikeClick();
        }

        private void onCommentButtonClick(View view) {
            onCommentClick();
        }

        public final void openGallery(Context context, Integer index) {
            if (momentInfo == null || momentInfo.userInfo == null) {
                return;
            }
            // The gallery is built from the full-size images list, while the grid shows
            // imagesThum, and the grid index becomes photo_index. The two lists are therefore
            // expected to line up: tapping the third thumbnail passes index 2 and opens the third
            // full-size image.
            ArrayList<ProfileMedia> images = new ArrayList<>();
            for (String url : momentInfo.images) {
                ProfileMedia media = new ProfileMedia(url);
                images.add(media);
            }
            Intent intent = new Intent(context, ProfileGalleryActivity.class);
            intent.putExtra("right_to_profile", true);
            intent.putExtra("uid", momentInfo.userInfo.uid);
            intent.putExtra("photo_index", index);
            intent.putParcelableArrayListExtra("photo_list", images);
            // The user object travels through LargeTransactionCache, keyed into this intent,
            // rather than as a normal extra.
            LargeTransactionCache.getInstance().putInIntent(momentInfo.userInfo, intent);
            context.startActivity(intent);
        }

        public final void openVideo(Context context) {
            if (momentInfo == null || momentInfo.userInfo == null) {
                return;
            }
            Intent intent = new Intent(context, VideoListActivity.class);
            // The VideoInfo carries the moment's video id, URL, like state and like count, plus
            // the sayHello flag set on its user info, so the video screen can show them.
            VideoInfo info = new VideoInfo();
            info.setId(momentInfo.videoId);
            info.setUrl(momentInfo.video);
            info.videoLiked = momentInfo.videoLiked;
            info.videoLikeNum = momentInfo.videoLikeNum;
            info.setUserInfo(momentInfo.userInfo);
            info.getUserInfo().sayHello = momentInfo.sayHello;

            LargeTransactionCache.getInstance().putInIntent(info, intent);
            context.startActivity(intent);
        }

        public final void openRechargePage(FragmentActivity activity) {
            Router.startUri(activity, "/recharge");
        }

        public final void onAvatarClick() {
            if (momentInfo == null || momentInfo.userInfo == null) {
                // 没有用户信息无法打开
                return;
            }
            DefaultUriRequest builder = new DefaultUriRequest(itemView.getContext(), "/profile");
            builder.putExtra("uid", momentInfo.userInfo.uid);
            Router.startUri(builder);
        }

        /**
         * The liked value decides the request. With 1 nothing is sent, with 0 a like is sent, and
         * any other value sends an unlike (like=false). For example, liked=2 sends like=false.
         */
        public final void onLikeClick() {
            if (momentInfo == null) {
                return;
            }
            boolean like;
            if (momentInfo.liked == 1) {
                // 已点赞，不操作
                return;
            } else if (momentInfo.liked == 0) {
                // 未点赞
                like = true;
            } else {
                like = false;
            }
            ServiceCache.getInstance(MomentService.class)
                    .likeMoment(momentInfo.id, like)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ModelResponseSubscriber<MomentLikeResp>() {
                        @Override
                        public void onResponseSucceed(MomentLikeResp data) {
                            try {
                                // The new count comes from the server response when one is
                                // present. Without it the local count moves by one and is clamped
                                // at zero: likeNum 0 with like=false and no data gives max(0, -1)
                                // = 0.
                                momentInfo.likeNum = Math.max(0, data != null ? data.likeNum : like ? momentInfo.likeNum + 1 : momentInfo.likeNum - 1);
                                momentInfo.liked = like ? 1 : 0;
                                // Rebinding redraws the count, icon and color. The posted event,
                                // whose second argument is -1L, broadcasts the new count and state
                                // to other listeners.
                                bind(momentInfo);
                                EventBusHelper.post(new Events.MomentLikeEvent(momentInfo.id, -1L, momentInfo.likeNum, momentInfo.liked));
                            } catch (Exception e) {
                                Logger.logException(e);
                            }
                        }

                        @Override
                        public void onResponseFailed(int code, String msg) {
                            // Every failure shows the server message. Only for the two listed
                            // codes does it also call VerifyChecker.isVerified and hide the soft
                            // keyboard of the top activity.
                            CustomToast.showToastFromText(BaseApplication.getInstance(), msg);
                            if (code == 40006 || code == 60004) {
                                VerifyChecker.isVerified();
                                KeyboardUtils.hideSoftInput(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
                            }
                        }
                    });
        }

        /**
         * Fills every view of the moment row from data. A null argument leaves the previous
         * binding untouched, while data.userInfo is dereferenced without a check and must be
         * non-null. For example, with viewNum "12" the viewer text is "12次" on the target channel
         * and "浏览12次" elsewhere, and an empty viewNum shows a zero count.
         */
        public void bind(MomentInfo data) {
            if (data == null) {
                return;
            }
            momentInfo = data;
            UserInfo userInfo = data.userInfo;
            if (TextUtils.isEmpty(userInfo.portrait)) {
                FrescoImageLoader.forView(binding.itemCover).loadResource(AppResources.Drawable2.default_user_cover);
            } else {
                FrescoImageLoader.forView(binding.itemCover).load(userInfo.portrait);
            }
            // The badge is shown only on the target channel but is filled in either way.
            binding.genderAgeBadge.setVisibility(ChannelHelper.INSTANCE.isTargetChannel() ? View.VISIBLE : View.GONE);
            binding.genderAgeBadge.setGenderAge(userInfo.isMan(), "" + userInfo.age);
            binding.itemUserName.setText(userInfo.nickName);
            binding.verifyBadgeNamed.setVisibility(userInfo.namedVerify == 1 ? View.VISIBLE : View.GONE);
            // This chat style is provisional; the isFirstSayHello check further down sets the
            // final button type.
            binding.itemHeartButton.setButtonType(HeartButton.TYPE_CHAT);
            if (OnlineStatusManager.getInstance().isOnlineCode(userInfo.online)) {
                binding.itemOnline.setVisibility(View.VISIBLE);
            } else {
                binding.itemOnline.setVisibility(View.GONE);
            }
            // The heart button is hidden when AesUtils.getCurrentUid() equals the poster's uid.
            if (AesUtils.getCurrentUid() == userInfo.uid) {
                binding.itemHeartButton.setVisibility(View.GONE);
            } else {
                binding.itemHeartButton.setVisibility(View.VISIBLE);
            }
            binding.itemTime.setText(data.time);
            if (ChannelHelper.INSTANCE.isTargetChannel()) {
                binding.tvViewer.setText(TextUtils.isEmpty(data.viewNum) ? "0次" : data.viewNum + "次");
            } else {
                binding.tvViewer.setText(TextUtils.isEmpty(data.viewNum) ? "浏览0次" : "浏览" + data.viewNum + "次");
            }
            if (!TextUtils.isEmpty(data.location)) {
                binding.groupLocation.setVisibility(View.VISIBLE);
                binding.tvLocation.setText(data.location);
            } else {
                binding.groupLocation.setVisibility(View.GONE);
            }
            // Folding is turned off on this screen: up to 100 lines are allowed and the fold
            // toggle stays hidden.
            binding.tvContent.setMaxLines(100);
            binding.tvFold.setVisibility(View.GONE);
            binding.tvContent.setText(data.content);

            if (data.isFirstSayHello()) {
                // 首次留言时，变更按钮样式
                binding.itemHeartButton.setButtonType(HeartButton.TYPE_ACCOST);
            } else {
                // 已留言时，恢复按钮样式
                binding.itemHeartButton.setButtonType(HeartButton.TYPE_CHAT);
            }

            // A zero count shows the text label instead of a number; likeNum 5 shows "5".
            binding.tvLike.setText(data.likeNum > 0 ? "" + data.likeNum : "喜欢");
            binding.tvComment.setText(data.commentNum > 0 ? "" + data.commentNum : "评论");
            int likeIcon = data.liked == 1 ? AppResources.Drawable2.ic_moment_liked : AppResources.Drawable2.ic_moment_like;
            binding.ivLike.setImageResource(likeIcon);
            // The liked state picks both the icon and the text color, so the two always change
            // together.
            binding.tvLike.setTextColor((data.liked == 1 ? BaseApplication.getInstance().getColor(AppResources.Color2.color_fd4186) : BaseApplication.getInstance().getColor(AppResources.Color2.color_222222)));
            // Video wins over images only when both the video URL and its thumbnail are present.
            // Images need both the full and the thumbnail lists to be non-empty, and otherwise
            // both media areas are hidden.
            if (!TextUtils.isEmpty(data.video) && !TextUtils.isEmpty(data.videoThumb)) {
                binding.viewImages.setVisibility(View.GONE);
                binding.groupVideo.setVisibility(View.VISIBLE);
                FrescoImageLoader.forViewWithScale(binding.ivVideo, ScalingUtils.ScaleType.CENTER_CROP).load(data.videoThumb);
                binding.ivVideo.setOnClickListener(this::onVideoClick);
            } else if ((data.images != null) && (!data.images.isEmpty()) && (data.imagesThum != null) && (!data.imagesThum.isEmpty())) {
                binding.viewImages.setVisibility(View.VISIBLE);
                binding.groupVideo.setVisibility(View.GONE);
                // A new grid adapter is built on each bind, so thumbnail click handlers always
                // point at the current moment's list.
                ImageGridAdapter<String> adapter = new ImageGridAdapter<>(data.imagesThum, this::loadThumbnail);
                binding.viewImages.setAdapter(adapter);
            } else {
                binding.viewImages.setVisibility(View.GONE);
                binding.groupVideo.setVisibility(View.GONE);
            }
            // This listener replaces the one set in the constructor on each bind. A first greeting
            // goes to listener.onSayHelloClick; otherwise it follows the same verify, price and
            // chat path.
            binding.itemHeartButton.setOnClickListener(new DebouncedClickListener() {

                @Override
                public void onDebouncedClick(@Nullable View v) {
                    super.onDebouncedClick(v);
                    FragmentActivity activity = ActivityUtils.getFragmentActivity(itemView.getContext());
                    if (activity != null && !VerifyChecker.checkVerified(activity.getSupportFragmentManager())) {
                        return;
                    }
                    if (momentInfo.isFirstSayHello()) {
                        listener.onSayHelloClick(momentInfo);
                    } else {
                        try {
                            logClick(momentInfo, "chat");
                            if (activity != null && !VerifyChecker.checkVerified(activity.getSupportFragmentManager())) {
                                return;
                            }
                            if (!isImPriceValid(momentInfo.userInfo.imPrice)) {
                                openRechargePage(activity);
                                return;
                            }
                            ServiceController controller = Router.getService(ServiceController.class);
                            if (controller != null) {
                                controller.startChat(momentInfo.userInfo.uid, itemView.getContext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            binding.ivMore.setOnClickListener(this::showReportDialog);
        }

        public void logClick(MomentInfo data, String target) {
        }
    }

    /**
     * Comment row holder. A long press forwards the comment set by the last bind to the listener.
     */
    public static class CommentVH extends RecyclerView.ViewHolder {

        public final ItemCommentBinding binding;
        public MomentComment comment;

        public CommentVH(@NonNull ItemCommentBinding binding, MomentActionListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnLongClickListener(v -> onCommentLongClick(listener, v));
        }

        private boolean onCommentLongClick(MomentActionListener listener, View v) {
            if (listener != null) {
                listener.onCommentLongClick(comment);
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }

        public void bind(MomentComment data) {
            comment = data;
            // userInfo must be non-null. A gender value of 1 is passed as male to the badge, and
            // any other value as not male.
            BaseUser userInfo = data.userInfo;
            if (TextUtils.isEmpty(userInfo.portrait)) {
                FrescoImageLoader.forViewWithScale(binding.itemCover, ScalingUtils.ScaleType.CENTER_CROP).loadResource(AppResources.Drawable2.default_user_cover);
            } else {
                FrescoImageLoader.forViewWithScale(binding.itemCover, ScalingUtils.ScaleType.CENTER_CROP).load(userInfo.portrait);
            }
            binding.itemUserName.setText(userInfo.nickName);
            binding.genderAgeBadge.setVisibility(ChannelHelper.INSTANCE.isTargetChannel() ? View.VISIBLE : View.GONE);
            binding.genderAgeBadge.setGenderAge(userInfo.gender == 1, "" + userInfo.age);
            binding.verifyBadgeNamed.setVisibility(userInfo.namedVerify == 1 ? View.VISIBLE : View.GONE);
            if (OnlineStatusManager.getInstance().isOnlineCode(userInfo.online)) {
                binding.itemOnline.setVisibility(View.VISIBLE);
            } else {
                binding.itemOnline.setVisibility(View.GONE);
            }
            binding.tvContent.setText(data.content);
        }
    }

    /**
     * Header holder showing the comment count and an optional long-press tip.
     */
    public static class CommentTitleVH extends RecyclerView.ViewHolder {

        public final ItemCommentTitleBinding binding;

        public CommentTitleVH(@NonNull ItemCommentTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The tip flag is read only when the holder is constructed. It shows the tip on the
            // target channel until the user closes it once, and closing it persists the flag so
            // later headers start hidden.
            if (!SpUtils.getDefault().getBoolean("moment_comment_long_click_tip_closed", false)
                    && ChannelHelper.INSTANCE.isTargetChannel()) {
                binding.tvTip.setVisibility(View.VISIBLE);
                binding.tvTip.setOnClickListener(this::onTipCloseClick);
            } else {
                binding.tvTip.setVisibility(View.GONE);
            }
        }

        private void onTipCloseClick(View view) {
            SpUtils.getDefault().putBoolean("moment_comment_long_click_tip_closed", true);
            binding.tvTip.setVisibility(View.GONE);
        }

        public void bind(MomentCommentTitle data) {
            // Concatenating with "" turns the int into text, so setText receives a String instead
            // of an int that would be read as a resource id.
            binding.tvCommentNum.setText("" + data.commentNum);
        }
    }
}
