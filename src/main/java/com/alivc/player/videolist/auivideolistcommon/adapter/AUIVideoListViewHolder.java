package com.alivc.player.videolist.auivideolistcommon.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseApplication;

import app.support.AesUtils;

import app.support.EventBusHelper;

import app.archive.VerifyChecker;

import app.archive.FrescoImageLoader;

import app.util.ActivityUtils;

import app.response.ErrorMessages.ErrorCodes;

import app.chat.UserRepository;

import app.res.AppResources;

import app.net.ServiceCache;

import com.sankuai.waimai.router.Router;

import event.Events;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

import app.toast.CustomToast;

import com.alivc.player.videolist.auivideolistcommon.AUIVideoListViewType;
import com.alivc.player.videolist.auivideolistcommon.VideoApi;
import com.alivc.player.videolist.auivideolistcommon.bean.LikeVideoInfo;
import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo;
import com.alivc.player.videolist.auivideolistcommon.databinding.ViewVideoListItemBinding;
import com.alivc.player.videolist.auivideolistcommon.listener.OnRecyclerViewItemClickListener;
import com.alivc.player.videolist.auivideolistcommon.listener.PlayerListener;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.accost.AccostApi;
import com.zebra.common.accost.AccostReq;
import com.zebra.common.accost.AccostResultBean;
import com.zebra.common.model.UserInfo;
import com.zebra.common.system.ConfigManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief Base class for the ViewHolder for the AUIVideoList.
 * 视频列表的 ViewHolder 基类
 */
public abstract class AUIVideoListViewHolder extends RecyclerView.ViewHolder {

    public ViewVideoListItemBinding binding;
    public OnRecyclerViewItemClickListener mListener;
    public PlayerListener mOnPlayerListener;
    public UserInfo mResult;
    public boolean mIsSelf;
    public VideoInfo mInfo;

    public AUIVideoListViewHolder(ViewVideoListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The play icon starts hidden on every new holder; only showPlayIcon makes it visible.
        binding.ivPlay.setVisibility(View.GONE);
        binding.fmRoot.setOnClickListener(view -> {
            if (mListener != null) {
                // Position is read at click time, so it follows moves in the adapter; it can be
                // RecyclerView.NO_POSITION (-1) while the item is being removed.
                mListener.onItemClick(getAdapterPosition());
            }
        });
    }

    /**
     * Sets the OnRecyclerViewItemClickListener for handling item click events。
     * 设置 ItemClickListener
     *
     * @param listener the OnRecyclerViewItemClickListener to be set
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Sets the PlayerListener for handling video player events。
     * 设置 PlayerListener
     *
     * @param listener the PlayerListener to be set。
     */
    public void setOnPlayerListener(PlayerListener listener) {
        mOnPlayerListener = listener;
    }

 
    /**
     * Binds a video URL to the holder.
     * 绑定视频 URL。
     *
     * @param url the URL of the video to bind.
     */
    public abstract void bindUrl(String url);

    /**
     * Changes the play state of the video.
     * 修改播放状态。
     */
    public void changePlayState() {
    }

    /**
     * Changes the play state of the video.
     * 修改播放状态。
     *
     * @param isPlaying true if the video should be playing, false otherwise.
     *                  true 需要播放，false 需要暂停
     */
    public void changePlayState(boolean isPlaying) {
    }

 
    /**
     * Shows or hides the play icon based on the given flag.
     * 根据指定的标志显示或隐藏播放图标。
     *
     * @param show true to show the play icon, false to hide it.
     *             true 显示播放图标，false 隐藏播放图标
     */
    public void showPlayIcon(boolean show) {
        binding.ivPlay.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public abstract AUIVideoListViewType getViewType();

    /**
     * Binds + Handle user information data。
     * 绑定 + 处理用户信息
     *
     * @param info the VideoInfo containing user information.
     *             包含用户信息的 VideoInfo 对象。
     */
    public void onBind(VideoInfo info) {
        // Holders are recycled, so every bind replaces the item and user; the click handlers read
        // these fields when tapped, not when bound.
        mInfo = info;
        mResult = info.getUserInfo();
        handleUserInfo();
    }
    private void handleUserInfo() {
        // Without user info the user views are cleared and hidden, and only the like icon and
        // count are refreshed.
        if (mResult == null) {
            binding.ivAvatar.setVisibility(View.GONE);
            binding.genderAgeBadge.setVisibility(View.GONE);
            binding.tvNick.setText("");
            binding.tvOnline.setVisibility(View.GONE);
            binding.verifyBadgeNamed.setVisibility(View.GONE);
            binding.tvFollow.setVisibility(View.GONE);
            binding.tvChat.setVisibility(View.INVISIBLE);
            binding.tvAccost.setVisibility(View.GONE);
            refreshLike();
            return;
        }
        binding.ivAvatar.setVisibility(View.VISIBLE);
        binding.genderAgeBadge.setVisibility(View.VISIBLE);
        FrescoImageLoader.forView(binding.ivAvatar).load(mResult.getPortrait());
        binding.tvNick.setText(mResult.getNick());
        binding.genderAgeBadge.setGenderAge(mResult.gender == 1, mResult.age + "");

        // The value from AesUtils.getCurrentUid() is compared with the row's uid; a match marks
        // the viewer's own video and hides online, follow, chat and hi.
        long myself = AesUtils.getCurrentUid();
        // Chat is hidden with INVISIBLE rather than GONE, so it keeps its space in the layout.
        mIsSelf = mResult.uid == myself;
        //Determine whether to display the "Online" label
        //计算"在线"标签
        binding.tvOnline.setVisibility(mResult.online == 1 && !mIsSelf ? View.VISIBLE : View.GONE);
        //Determine whether to display the "Named" verification badge
        //"已命名"认证标签
        binding.verifyBadgeNamed.setVisibility(mResult.namedVerify == 1 ? View.VISIBLE : View.GONE);
        //Determine whether to display the "Follow" button
        //计算"关注"按钮
        binding.tvFollow.setVisibility(mIsSelf || mResult.isFollowed() ? View.GONE : View.VISIBLE);
        //Calculate "Chat" button
        //计算"私信"按钮
        binding.tvChat.setVisibility(mIsSelf ? View.INVISIBLE : View.VISIBLE);

        //Calculate the "Hi" button (set the "Chat" button based on whether you have said "Hi" to the user.)
        //计算"打招呼"按钮（根据是否向用户打过招呼，设置"私信"按钮，如果打过招呼，则显示"私信"；反之，则显示"打招呼"（私信按钮不显示）。如果是自己，则不显示；一个用户同时只显示"私信"或"打招呼按钮"中的一个）
        if (mResult.isFirstSayHello()) {
            //Display the "Hi" button
            //显示"打招呼"按钮
            binding.tvAccost.setVisibility(mIsSelf ? View.GONE : View.VISIBLE);
            //Hide the "Chat" button
            //隐藏"私信"按钮
            binding.tvChat.setVisibility(View.INVISIBLE);
        } else {
            //Hide the Hi button
            //隐藏"打招呼"按钮
            binding.tvAccost.setVisibility(View.GONE);
            //Display the "Chat" button
            //显示"私信"按钮
            binding.tvChat.setVisibility(mIsSelf ? View.INVISIBLE : View.VISIBLE);
        }

        // ====== Click event handling
        // ====== 点击事件
        //Follow
        //关注
        binding.tvFollow.setOnClickListener(v -> onFollowClick());
        //Say Hi
        //打招呼
        binding.tvAccost.setOnClickListener(v -> onAccostClick());
        //"like" button
        //点赞
        binding.ivLike.setOnClickListener(v -> onLikeClick());
        //Chat
        //聊天
        binding.tvChat.setOnClickListener(v -> {
            // Chat goes through the item listener with the user bound at click time; nothing
            // happens when no listener is set.
            if (mListener != null) mListener.onChatClick(mResult);
        });
        //Profile page switching 主页切换
        binding.ivAvatar.setOnClickListener(v -> onAvatarClick());
        refreshLike();
    }

    private void onAccostClick() {
        if (mInfo == null || mResult == null) {
            return;
        }
        final VideoInfo info = mInfo;
        final long uid = mResult.uid;

        FragmentActivity fragmentActivity = ActivityUtils.getActivity(itemView.getContext());
        // Verification is checked only when the context resolves to a FragmentActivity; a false
        // result from checkVerified stops the request.
        if (fragmentActivity != null && !VerifyChecker.checkVerified(fragmentActivity.getSupportFragmentManager())) {
            return;
        }

        // With the feature turned off in ConfigManager the tap does nothing.
        if (!ConfigManager.getInstance().isFeatureEnabled()) return;
        AccostReq accostReq = new AccostReq();
        accostReq.setRid(uid);
        ServiceCache.getInstance(AccostApi.class)
                .accostUser(accostReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<AccostResultBean>() {
                    @Override
                    public void onResponseFailed(int code, String msg) {
                        super.onResponseFailed(code, msg);
                        // ErrorCodes maps the code, with the server message, to the text used in
                        // the branches below.
                        String errorMessage = ErrorCodes.getMessage(code, msg);

                        // Codes 60003, 20008, 40005 and 40006 get their own handling; any other
                        // code only shows the mapped message as a toast.
                        if (code == 60003) {
                            Router.startUri(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "/recharge");
                            CustomToast.showToastFromText(BaseApplication.getInstance(), errorMessage);

                        } else if (code == 20008) {
                            EventBusHelper.post(new Events.ToastEvent(errorMessage));
                        } else if (code == 40005) {
                            Router.startUri(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "/custom_message");
                            CustomToast.showToastFromText(BaseApplication.getInstance(), errorMessage);
                        } else if (code == 40006) {
                            CustomToast.showToastFromText(BaseApplication.getInstance(), errorMessage);
                            if (fragmentActivity != null) {
                                VerifyChecker.checkVerified(fragmentActivity.getSupportFragmentManager());
                            }
                        } else {
                            CustomToast.showToastFromText(BaseApplication.getInstance(), errorMessage);
                        }
                    }

                    @Override
                    public void onResponseSucceed(AccostResultBean data) {
                        super.onResponseSucceed(data);
                        CustomToast.showToastFromText(BaseApplication.getInstance(), "搭讪成功");
                        // After a successful hi the row swaps the hi button for chat, keeping only
                        // one of the two visible.
                        if (mInfo == info) {
                            binding.tvAccost.setVisibility(View.GONE);
                            binding.tvChat.setVisibility(View.VISIBLE);
                        }
                        // The event carries a one-element uid list holding the user just greeted.
                        List<Long> uids = new ArrayList<>();
                        uids.add(uid);
                        EventBusHelper.post(new Events.AccostListEvent(uids));
                    }
                });
    }

    //Jump to the profile page 跳转至用户主页
    private void onAvatarClick() {
        if (mResult == null) return;

        //Profile:“/profile”
        DefaultUriRequest builder = new DefaultUriRequest(itemView.getContext(), "/profile");
        // The profile route receives the user's uid under the key "uid".
        builder.putExtra("uid", mResult.uid);
        Router.startUri(builder);
    }

    /**
     * Concatenating videoLikeNum with "" turns it into text; an int passed straight to setText is
     * read as a string resource id.
     */
    private void refreshLike() {
        if (mInfo == null) return;
        //Set the like icon 点赞图标
        binding.ivLike.setImageResource(
                mInfo.isVideoLiked() ? AppResources.Drawable2.ic_video_liked : AppResources.Drawable2.ic_video_like);
        //Set the like number 点赞数量
        binding.tvLikeNum.setText(mInfo.videoLikeNum + "");
    }

    //"Follow" settings
    //关注设置
    private void onFollowClick() {
        // Already-followed users are skipped; the follow button hides only when a UserRepository
        // is available.
        if (mResult == null || mResult.isFollowed()) return;
        UserRepository userRepo = Router.getService(UserRepository.class);
        if (userRepo != null) {
            userRepo.follow(mResult.uid);
            binding.tvFollow.setVisibility(View.GONE);
        }
    }

    public void onLikeClick() {
        if (mInfo == null) return;
        // The request asks for the opposite of the current liked state; mInfo stays unchanged
        // until the server answers.
        final VideoInfo info = mInfo;
        long vid = info.getId();
        ServiceCache.getInstance(VideoApi.class)
                .likeVideo(vid, !info.isVideoLiked())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<LikeVideoInfo>() {
                    @Override
                    public void onResponseFailed(int code, String msg) {
                        // Failures with an empty message stay silent, and the local like state is
                        // left as it was.
                        if (!TextUtils.isEmpty(msg)) {
                            CustomToast.showToastFromText(BaseApplication.getInstance(), msg);
                        }
                    }

                    @Override
                    public void onResponseSucceed(LikeVideoInfo data) {
                        super.onResponseSucceed(data);
                        // Either the holder's item or the response may be null here; either one
                        // ends the update.
                        if (info == null || data == null) {
                            return;
                        }

                        // The server's flag and count replace the local ones, e.g. liked false
                        // with 10 likes sends true and shows whatever count comes back, not a
                        // local 11.
                        info.videoLiked = data.videoLiked;
                        info.videoLikeNum = data.videoLikeNum;
                        // The new state is broadcast with the video id before the holder redraws
                        // itself.
                        EventBusHelper.post(new Events.VideoLikeEvent(info.getId(),
                                info.videoLikeNum,
                                info.isVideoLiked()));
                        if (mInfo == info) {
                            refreshHolderLike(AUIVideoListViewHolder.this);
                        }
                    }
                });
    }

    /**
     * Static entry to the private refreshLike, so code outside the holder can redraw one holder's
     * like icon and count.
     */
    public static void refreshHolderLike(AUIVideoListViewHolder holder) {
        holder.refreshLike();
    }
}
