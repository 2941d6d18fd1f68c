/*
 * Drives a one-to-one chat screen for the peer held in mUid, built on the chat kit's P2P fragment.
 * onViewCreated sets up the title bar, the input callbacks and the view-model observers, then
 * starts the peer profile fetch. Its result, mUserProfileResult, gates most later actions, such as
 * calls, images, following and blocking. Outgoing text goes straight to ImPresenter through
 * doSend, while images and audio are uploaded by MediaUploader first and sent only after the
 * upload succeeds. A gift panel, a half-height recharge sheet and several dialogs open on demand,
 * and EventBus events and netty gift pushes feed more updates into the same views. Listeners and
 * the EventBus registration added in onViewCreated are removed in onDestroyView, and the gift push
 * registration lasts only from onResume to onPause.
 */
package com.solrodex.im.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.archive.FastClickUtils;
import app.archive.FeatureGate;
import app.archive.MediaUploader;
import app.archive.PermissionRequester;
import app.archive.PluginGate;
import app.archive.UserSessionHelper;
import app.archive.VerifyChecker;
import app.attachment.OtherAlreadyVerifyAttachment;
import app.attachment.QuickReplyAttachment;
import app.attachment.UserCardAttachment;
import app.base.BaseApplication;
import app.channel.ChannelHelper;
import app.chat.ActionCallback;
import app.chat.Callback2;
import app.chat.ChatViewFactory;
import app.chat.MessageApi;
import app.chat.ServiceController;
import app.chat.UserRepository;
import event.Events;
import heart.HeartScoreStore;
import app.im.PayHostCallback;
import app.im.UploadFailureRecorder;
import app.log.Logger;
import app.model3.FileUploadResponse;
import app.netty.MsgDispatcher;
import app.net.ServiceCache;
import app.response.ErrorMessages;
import observer.SimpleObserver;
import app.netty.listener.NettyListener;
import app.support.AesUtils;
import app.support.EventBusHelper;
import app.support.RxUtils;
import app.support.SpUtils;
import app.toast.CustomToast;
import app.util.DisplayUtil;
import location.manager.LocationManager2;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.Router;
import zebra.online.OnlineStatusListener;
import zebra.online.OnlineStatusManager;

import com.solrodex.im.ImPresenter;
import com.solrodex.im.ZbImViewModel;
import com.solrodex.im.api.ImApi;
import com.solrodex.im.model.HeartReq;
import com.solrodex.im.ui.dialog.ImChatMoreDialog;
import com.solrodex.im.ui.dialog.ImHeartLevelDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.ChatMessageType;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.page.fragment.ChatP2PFragment;
import com.netease.yunxin.kit.chatkit.ui.view.input.InputState;
import com.netease.yunxin.kit.chatkit.ui.view.input.MessageBottomLayout;
import com.netease.yunxin.kit.common.utils.BarUtils;
import com.netease.yunxin.kit.corekit.im.repo.SettingRepo;
import com.zebra.biz_common.response.DataResponse;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.biz_common.vm.FetchResult2;
import com.zebra.common.model.CustomMessage;
import com.zebra.common.model.CustomMsgData;
import com.zebra.common.model.HeartScoreDetailBean;
import com.zebra.common.model.UserInfo;
import com.zebra.common.model.UserProfile;
import com.zebra.common.online.OnlineRep;
import com.zebra.common.resource.BottomSheet;
import com.zebra.common.resource.ZbConfirmDialog;
import com.zebra.common.resource.ZbConfirmDialogKt;
import com.zebra.common.system.ConfigManager;
import com.zebra.common.ui.dialog.OpenLocationPermissionTipDialog;
import com.zebra.gift.GiftApi;
import com.zebra.gift.GiftListInfo;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

/**
 * Besides overriding chat kit hooks, the fragment serves as the pay host for ImPresenter, as the
 * input bar's keyboard, hint, pre-send and audio callbacks, and as a netty listener for gift
 * pushes; each role is attached to its view or dispatcher in the lifecycle methods below.
 */
public class MyChatP2PFragment extends ChatP2PFragment implements PayHostCallback, MessageBottomLayout.OnKeyboardVisibleCallback, MessageBottomLayout.OnInputHintInterceptor, MessageBottomLayout.OnMsgPreSendInterceptor, NettyListener, MessageBottomLayout.OnClickAudioCallback {
    /**
     * Log tag passed to Logger.log and Log.i.
     */
    private String TAG = "MyChatP2PFragment";
    private ServiceController mImService;
    private MessageApi mProfileService;
    private ServiceController.StatusListener mUnreadCountChangedListener;
    private UserRepository mUserService;
    private OnlineStatusListener mOnlineStateWatcher;
    /**
     * Unread count of this session when the screen opened. It is subtracted from the global unread
     * figure so the title bar counts only other chats, and the first change callback that uses it
     * resets it to 0.
     */
    private int thisSessionUnreadNum;
    /**
     * Tracks the latest profile fetch; fetchUserProfile unsubscribes the previous one before
     * starting another, and onDestroyView unsubscribes whatever is left.
     */
    private Subscription mSubscription;
    private UserInfo myselfUserInfo;
    /**
     * Set when the user closes the quick message bar or sends one of its entries. From then on
     * handleQuickMsg stops showing the bar, and the gift panel uses the larger shrink.
     */
    private boolean quickMsgCloseManually;
    /**
     * Whether the last quick message list handled had entries; showGiftPanelView reads it to
     * choose how far to shrink the chat view.
     */
    private boolean mHasQuickMsgList;
    private Runnable mDelayHideKeyboardAction;
    /**
     * Height of the chat view in pixels before the gift panel shrinks it; hideGiftPanelView
     * restores exactly this value.
     */
    private int chatViewPreHeight;
    private ZbImViewModel mZbImViewModel;
    /**
     * Quick message list from the view model. It is null until the first successful load, and
     * handleQuickMsg and onMessageSend then do nothing.
     */
    private List<CustomMessage> customMsgDataList;
    /**
     * Peer profile from the last fetch, or null before it arrives; the follow button, calls, heart
     * score checks and the more dialog all wait for it.
     */
    private UserProfile mUserProfileResult;
    private ViewModelProvider mViewModelProvider;
    private boolean mHasChatWithCurrentUser;
    private ZbConfirmDialog mZbConfirmDialog;
    /**
     * Created lazily by onViewCreated, sendMsgByServer or preSendMsg, whichever runs first; doSend
     * relies on preSendMsg having created it.
     */
    private ImPresenter mPayPresenter;
    public boolean halfRechargeShown = false;//充值界面是否展示了

    /**
     * Gift view factory, fetched lazily from Router. It stays null when no implementation is
     * registered, and each method that looks it up checks for that first.
     */
    private ChatViewFactory giftService;

    /**
     * Runs after the kit has built the binding, so every step here can use binding.chatView.
     * Router services may be null, and each block that needs one checks it first. The profile
     * fetch, gift list request and location tip start only after the observers are in place.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SettingRepo.setHandsetMode(false); // 禁用听筒模式
        EventBusHelper.registerIfAbsent(this);

        this.mImService = Router.getService(ServiceController.class);
        this.mUserService = Router.getService(UserRepository.class);
        mViewModelProvider = new ViewModelProvider(this);
        mZbImViewModel = mViewModelProvider.get(ZbImViewModel.class);

        // 显示我的用户信息
        if (mUserService != null) {
            // The signed-in user's balance seeds the view model's secondary count, which the
            // balance observer below shows when no free messages remain.
            myselfUserInfo = mUserService.getCurrentUser();
            if (myselfUserInfo != null) {
                mZbImViewModel.setSecondaryCount(myselfUserInfo.balance);
            }
        }
        // The title bar needs the viewer's own gender to lay out both heads; nothing is set while
        // no current user is available.
        if (myselfUserInfo != null) {
            if (myselfUserInfo.isMan()) {
                binding.chatView.getCustomIMChatTitleBar().setManHead(myselfUserInfo.getPortrait());
            } else {
                binding.chatView.getCustomIMChatTitleBar().setWomanHead(myselfUserInfo.getPortrait());
            }
            binding.chatView.getCustomIMChatTitleBar().setMeIsMan(myselfUserInfo.isMan());
        }
        // 未读消息数量
        if (mImService != null) {
            try {
                int unreadCount = mImService.getUnreadCount(((AppCompatActivity) getActivity()));

                // If this query throws, the exception is printed and thisSessionUnreadNum keeps
                // its previous value.
                try {
                    thisSessionUnreadNum = NIMClient.getService(MsgService.class)
                            .queryRecentContact(sessionID, sessionType)
                            .getUnreadCount();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The session's own unread is removed only when the total is strictly larger: a
                // total of 5 with 2 here shows 3, while a total of 2 with 2 here still shows 2.
                unreadCount = unreadCount > thisSessionUnreadNum ? unreadCount - thisSessionUnreadNum : unreadCount;

                binding.chatView.getCustomIMChatTitleBar().setUnreadCount(unreadCount);
            } catch (Exception e) {
                Logger.logException(e);
            }
            mUnreadCountChangedListener = new ServiceController.StatusListener() {
                @Override
                public void onUnreadCountChanged(int count) {
                    // Subtracts this session's unread only once. With count 10 and 3 here the bar
                    // shows 7 and thisSessionUnreadNum becomes 0, so later counts pass through as
                    // given. A count below the stored number is shown as is, and the number is
                    // kept for a later call.
                    if (count >= thisSessionUnreadNum && thisSessionUnreadNum > 0) {
                        count = count - thisSessionUnreadNum;
                        thisSessionUnreadNum = 0;
                    }
                    int unread = count;
                    // The title bar is changed only in onNext, and only while the fragment still
                    // has a view, because the callback can arrive after the view is gone.
                    RxUtils.subscribeInBackground(new SimpleObserver<Integer>() {
                        @Override
                        public void onNext(Integer unused) {
                            super.onNext(unused);
                            if (getView() == null) {
                                return;
                            }
                            binding.chatView.getCustomIMChatTitleBar().setUnreadCount(unread);
                        }
                    });
                }
            };
            // The same listener object is passed to removeListener in onDestroyView.
            mImService.bindActivity(((AppCompatActivity) getActivity()), mUnreadCountChangedListener);

            // Follows only once the profile is loaded and its isFollow is not 2. The stored follow
            // state changes later, in the FollowEvent handler.
            binding.chatView.getCustomIMChatTitleBar().setFollowButtonClickAction(view1 -> {
                if (mUserProfileResult == null) {
                    return;
                }
                if (mUserProfileResult.isFollow != 2) {
                    if (mUserService != null) {
                        mUserService.follow(mUid);
                    }
                    binding.chatView.getCustomIMChatTitleBar().hideFollowGuideBar();
                }
            });

            // subscribe online state
            {
                // Status 1 shows as online and any other value as offline. The current state is
                // read right after the listener is added, and onDestroyView removes the listener
                // under the same uid.
                mOnlineStateWatcher = new OnlineStatusListener() {
                    @Override
                    public void onlineChanged(long uid, int status) {
                        if (getView() == null) {
                            return;
                        }
                        binding.chatView.getCustomIMChatTitleBar().setOnline(status == 1);
                    }
                };
                OnlineStatusManager.getInstance().addListener(mUid, mOnlineStateWatcher);
                // Reads the current state at once, so the title bar is right before the first
                // change arrives.
                binding.chatView.getCustomIMChatTitleBar().setOnline(OnlineStatusManager.getInstance().isOnline(mUid));

            }
        }

        // The global layout listener added below is removed in onDestroyView with the same view
        // tree observer.
        binding.chatView.getInputView().setOnMsgPreSendInterceptor(this);
        binding.chatView.getInputView().setOnClickAudioCallback(this);
        binding.chatView.getInputView().setOnKeyboardVisibleCallback(this);
        binding.chatView.getInputView().setOnInputHintInterceptor(this);
        binding.chatView.getInputView().addOnGlobalLayoutListener(binding.getRoot().getViewTreeObserver());
        // Quick messages picked in the input bar go through the server path, like those picked
        // from the quick message bar.
        binding.chatView.getInputView().setOnSendMsgByServerCallback(type -> {
            sendMsgByServer(type);
        });
        if (binding.chatView.getRechargeButton() != null) {
            binding.chatView.getRechargeButton().setOnClickListener(view1 -> {
                openHalfRecharge();
            });
        }

        // fetch profile
        {
            // When the profile arrives it is stored first. A banned peer then gets the blocking
            // dialog, the title bar is filled, and a user card is placed at the head of the list
            // if the profile asks for one. The getView check drops results that arrive after the
            // view is gone.
            fetchUserProfile(mUid, new Callback2<UserProfile>() {
                @Override
                public void onCallback(UserProfile data) {
                    if (getView() == null) {
                        return;
                    }
                    mUserProfileResult = data;
                    handleForbidden(data);
                    refreshUserInfo(data);
                    addUserCardMessage(mUserProfileResult);
                }
            });
        }

        mZbImViewModel.initData();
        // The bar under the input (men only): his free message cards while he has some, else his
        // balance, which follows the server's change_balance pushes (ImPresenter).
        if (mPayPresenter == null) {
            mPayPresenter = new ImPresenter(this);
        }
        // A positive free message count takes priority over the balance; for zero or null the
        // current secondary count goes to refreshBalance instead. The tip is then shown, to men
        // only (see showFreeMsgTipsInternal).
        mZbImViewModel.getImCount().observe(getViewLifecycleOwner(), count -> {
            if (count != null && count > 0) {
                updateFreeMsgCount(count);
            } else {
                refreshBalance(mZbImViewModel.getSecondaryCount().getValue());
            }
            showFreeMsgTips(true);
        });
        // Balance changes go straight to refreshBalance, which ignores them while free messages
        // remain.
        mZbImViewModel.getSecondaryCount().observe(getViewLifecycleOwner(), this::refreshBalance);

        binding.chatView.getCustomIMChatTitleBar().setBackButtonClickAction(v -> {
            requireActivity().onBackPressed();
        });
        binding.chatView.getCustomIMChatTitleBar().setNickNameClickAction(view1 -> {
            goToProfile(mUid);
        });

        // Tapping the heart score asks the view model for details; the dialog opens from the
        // heartScoreData observer below.
        binding.chatView.getCustomIMChatTitleBar().setHeartScoreClickAction(view1 -> mZbImViewModel.subscribeHeartScore(mUid));

        binding.chatView.getCustomIMChatTitleBar().setMoreClickAction(view1 -> {
            showMoreDialog();
        });

        // The dialog needs both portraits, so it is skipped until both the own user and the peer
        // profile are known.
        mZbImViewModel.heartScoreData.observe(getViewLifecycleOwner(), bean -> {
            if (myselfUserInfo == null) {
                myselfUserInfo = mUserService.getCurrentUser();
            }
            if (myselfUserInfo != null && mUserProfileResult != null) {
                showHeartScoreDetailDialog(bean, mUserProfileResult.getPortrait(), myselfUserInfo.getPortrait());
            }
        });
        // Updates and shows a toast only once the profile is loaded. The toast sits at the top
        // with a vertical offset of four fifths of the screen height, and the division runs first:
        // a 2000 px screen gives 2000 / 5 * 4 = 1600 px.
        mZbImViewModel.blackFlag.observe(getViewLifecycleOwner(), flag -> {
            if (mUserProfileResult != null) {
                mUserProfileResult.setBlack(flag);
                CustomToast customToast = new CustomToast(BaseApplication.getInstance(), flag ? "拉黑成功" : "该用户已从黑名单移除",
                        Gravity.TOP, 0, ScreenUtils.getScreenHeight() / 5 * 4);
                customToast.show();
            }
        });

        mZbImViewModel.getCustomMessageList().observe(getViewLifecycleOwner(), new Observer<FetchResult2<List<CustomMessage>>>() {
            @Override
            public void onChanged(FetchResult2<List<CustomMessage>> value) {
                // Any status other than SUCCESS keeps the previous list, so the bar keeps its last
                // content.
                if (value.status == FetchResult2.ResultStatus.SUCCESS) {
                    customMsgDataList = value.data;
                    // 显示快捷消息
                    handleQuickMsg();
                }
            }
        });

        // Starts the quick message load whose result reaches the observer above.
        mZbImViewModel.loadMessageList(mUid);

        // chat view 高度初始计算
        try {
            // The posted measurement runs only after this method returns, so the zero check below
            // normally still sees 0 and sets the screen's longest side first; the post then
            // overwrites that with the measured height.
            binding.chatView.post(() -> {
                chatViewPreHeight = binding.chatView.getBottom() - binding.chatView.getTop();
            });
        } catch (Exception e) {
            if (getContext() != null) {
                // Fallback estimate if posting throws: the longest screen side minus the status
                // and navigation bars.
                chatViewPreHeight = DisplayUtil.getScreenMaxSide() - BarUtils.getStatusBarHeight(getContext()) - BarUtils.getNavBarHeight(getContext());
            }
        }
        if(chatViewPreHeight == 0) {
            chatViewPreHeight = DisplayUtil.getScreenMaxSide();
        }
        // The gift list only decides the gift dot in the input bar; the location tip is offered
        // last.
        requestGiftList();
        checkLocationPermission();
    }

    // region ==================================== 位置信息 ====================================
    private void checkLocationPermission() {
        // Offers the location tip only when permission is missing and the channel enables the tip.
        if (!LocationManager2.INSTANCE.hasLocationPermission() && ChannelHelper.INSTANCE.isLocationTipEnabled()) {
            String dateStr = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
            // The stored value is the date the tip last showed, so it shows at most once a day per
            // AesUtils.getCurrentUid() key.
            if (dateStr != null) {
                // 每天最多提示一次
                if (!dateStr.equals(SpUtils.getDefault().getString("open_location_permission_tip_today_" + AesUtils.getCurrentUid()))) {
                    showOpenLocationPermissionTipDialog();
                    // The date is stored right after the dialog is shown, whether or not the user
                    // accepts it.
                    SpUtils.getDefault().putString("open_location_permission_tip_today_" + AesUtils.getCurrentUid(), dateStr);
                }
            }
        }
    }

    /**
     * Requests a location with a callback that ignores the coordinates.
     */
    private void tryOpenLocationPermission() {
        LocationManager2.INSTANCE.tryGetLocation((longitude, latitude) -> null);
    }

    /**
     * Chains three async steps: get a location, upload it, then fetch the peer profile again. Each
     * step stops if the fragment is detached or being removed. The new profile is written into the
     * user card, which addUserCardMessage puts at the head of the list, so only position 0 is
     * redrawn. Each lambda returns null because the callback type expects a return value.
     */
    @Override
    public void onOpenLocationPermissionClick() {
        LocationManager2.INSTANCE.tryGetLocation((longitude, latitude) -> {
            if (isDetached() || isRemoving()) return null;

            LocationManager2.INSTANCE.uploadLocation(String.valueOf(longitude), String.valueOf(latitude), () -> {
                if (isDetached() || isRemoving()) return null;

                fetchUserProfile(mUid, new Callback2<UserProfile>() {
                    @Override
                    public void onCallback(UserProfile data) {
                        if (isDetached() || isRemoving() || data == null) {
                            return;
                        }
                        try {
                            mUserProfileResult = data;
                            // Only a first message whose attachment is a UserCardAttachment is
                            // changed; any other first message leaves the list as it is.
                            ChatMessageBean firstMessageBean = binding.chatView.getMessageListView().getMessageAdapter().getFirstMessage();
                            if (firstMessageBean != null &&
                                    firstMessageBean.getMessageData() != null &&
                                    firstMessageBean.getMessageData().getMessage() != null &&
                                    firstMessageBean.getMessageData().getMessage().getAttachment() != null &&
                                    firstMessageBean.getMessageData().getMessage().getAttachment() instanceof UserCardAttachment) {
                                ((UserCardAttachment) firstMessageBean.getMessageData().getMessage().getAttachment()).setProfile(mUserProfileResult);
                                if (binding.chatView.getMessageListView().getMessageAdapter().getItemCount() > 0) {
                                    binding.chatView.getMessageListView().getMessageAdapter().notifyItemChanged(0);
                                }
                            }
                        } catch (Exception e) {
                            Logger.log(TAG, "onOpenLocationPermissionClick 获取位置后刷新 view 报错:" + (e != null ? e.getMessage() : "null"));
                            e.printStackTrace();
                        }
                    }
                });
                return null;
            });
            return null;
        });
    }

    /**
     * Accepting the tip runs the same chain as onOpenLocationPermissionClick; the dismiss callback
     * adds nothing beyond the default.
     */
    private void showOpenLocationPermissionTipDialog() {
        OpenLocationPermissionTipDialog dialog = new OpenLocationPermissionTipDialog(requireActivity());
        dialog.setOpenCallback(() -> {
            onOpenLocationPermissionClick();
            return null;
        });
        new com.lxj.xpopup.XPopup.Builder(requireContext())
                .setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);

                    }
                })
                .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(dialog)
                .show();
    }
    // endregion

    private void beginDelayedTransition() {
        // Animates the next layout change of the chat view over 300 ms; used when the keyboard or
        // a panel opens or closes.
        TransitionSet transitionSet = new AutoTransition();
        transitionSet.setDuration(300);
        TransitionManager.beginDelayedTransition(binding.chatView, transitionSet);
    }

    /**
     * Does nothing until the quick message list has loaded. The bar is shown only when no input
     * panel is open and the user has not closed it, and the show is posted after scrolling to the
     * end. The bar's close and click handlers are set up in every case.
     */
    @Override
    public void handleQuickMsg() {
        if (customMsgDataList == null) {
            return;
        }
        InputState inputState = binding.chatView.getInputView().getInputState();
        mHasQuickMsgList = customMsgDataList != null && !customMsgDataList.isEmpty();
        if (inputState == InputState.none) {
            binding.chatView.post(() -> {
                binding.chatView.scrollToEnd();

                showQuickMsg(!quickMsgCloseManually && mHasQuickMsgList);
            });
        }
        binding.chatView.setupQuickMsg(customMsgDataList,
                closeView -> {
                    showQuickMsg(false);
                    quickMsgCloseManually = true;
                }, quickMsgBean -> {
                    // Taps within 500 ms of each other are dropped, so one tap sends one quick
                    // message.
                    if (FastClickUtils.isFastClick(500L)) {
                        return;
                    }
                    onOtherPanelShow();
                    sendMsgByServer(quickMsgBean.customMsgId);
                    // Sending an entry counts as closing the bar, so it does not come back.
                    quickMsgCloseManually = true;
                    binding.chatView.showQuickMsg(false);
                });
    }

    /**
     * Adds the verify tip at most once per list. Women never get it, and a message of subtype 12
     * already in the list means it is there. If any step of the scan throws, the tip is added
     * anyway.
     */
    private void tryAddOtherAlreadyVerifyMessage() {
        try {
            if (myselfUserInfo != null && myselfUserInfo.isWoman()) {
                return;
            }
            List<ChatMessageBean> messageBeans = binding.chatView.getMessageListView().getMessageAdapter().getMessageList();
            if (messageBeans != null) {
                boolean found;
                int i = 0;
                while (true) {
                    if (i >= messageBeans.size()) {
                        found = false;
                        break;
                    }
                    if (messageBeans.get(i).getMessageData().getMessage().getSubtype() == 12) {
                        found = true;
                        break;
                    }
                    i++;
                }
                if (!found) {
                    addOtherAlreadyVerifyMessage();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            addOtherAlreadyVerifyMessage();
        }
    }

    /**
     * Builds a local custom message and appends it to the view without sending it. It is stamped
     * with the last message's time + 1, so it sorts after it; if there is no last message, the
     * exception is printed and the builder's time stays.
     */
    private void addOtherAlreadyVerifyMessage() {
        Log.i(TAG, "addOtherAlreadyVerifyMessage: ");
        IMMessage status = MessageBuilder.createCustomMessage(sessionID, sessionType, ConfigManager.getInstance().getOtherAlreadyVerifyMsgTip(), new OtherAlreadyVerifyAttachment());
        status.setContent(ConfigManager.getInstance().getOtherAlreadyVerifyMsgTip());
        try {
            IMMessageInfo messageData = binding.chatView.getMessageListView().getMessageAdapter().getLastMessage().getMessageData();
            if (messageData != null) {
                long time = messageData.getMessage().getTime();
                ((IMMessageImpl) status).setTime(time + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ChatMessageBean bean = new ChatMessageBean(new IMMessageInfo(status));
        binding.chatView.appendMessage(bean);
    }

    private void showQuickMsg(boolean show) {
        binding.chatView.showQuickMsg(show);
    }

    /**
     * Like the user card, a local placeholder stamped with the last message's time - 1, but it is
     * appended at the end rather than at the head.
     */
    private void addQuickReplyMsgMessage() {
        IMMessage status = MessageBuilder.createCustomMessage(sessionID, sessionType, "[快捷回复语]", new QuickReplyAttachment());
        // 追溯时间
        try {
            IMMessageInfo messageData = binding.chatView.getMessageListView().getMessageAdapter().getLastMessage().getMessageData();
            if (messageData != null) {
                long time = messageData.getMessage().getTime();
                ((IMMessageImpl) status).setTime(time - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ChatMessageBean bean = new ChatMessageBean(new IMMessageInfo(status));
        binding.chatView.appendMessage(bean);
    }

    /**
     * Skips when the view is gone, the profile is null or does not ask for a card, or the
     * lifecycle is already destroyed. The card is stamped with the last message's time - 1 and
     * added through addMessageListForward at the head of the list, and enableLoadMoreForward then
     * stops paging past it.
     */
    private void addUserCardMessage(UserProfile profile) {
        if (getView() == null) {
            return;
        }
        if (profile == null) {
            return;
        }
        if (!profile.isShowProfileCard()) {
            return;
        }
        if(getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        UserCardAttachment customAttachment = new UserCardAttachment();
        customAttachment.setUid(mUid);
        customAttachment.setProfile(profile);
        IMMessage status = MessageBuilder.createCustomMessage(sessionID, sessionType, "[用户小卡]", customAttachment);
        // 追溯时间
        try {
            IMMessageInfo messageData = binding.chatView.getMessageListView().getMessageAdapter().getLastMessage().getMessageData();
            if (messageData != null) {
                long time = messageData.getMessage().getTime();
                ((IMMessageImpl) status).setTime(time - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ChatMessageBean bean = new ChatMessageBean(new IMMessageInfo(status));
        ArrayList<ChatMessageBean> beans = new ArrayList<>();
        beans.add(bean);
        binding.chatView.addMessageListForward(beans);
    }

    /**
     * Keyboard show and hide both use the same 300 ms transition.
     */
    private void doKeyboardShow() {
        beginDelayedTransition();
    }

    private void doKeyboardHide() {
        beginDelayedTransition();
    }

    /**
     * The back key first closes an open gift panel and is consumed; otherwise the kit decides what
     * it does.
     */
    @Override
    public boolean onBackPressed() {
        if (isGiftPanelShowing) {
            // gift panel
            hideGiftPanelView();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * True from showGiftPanelView until hideGiftPanelView; onBackPressed reads it.
     */
    private boolean isGiftPanelShowing = false;

    /**
     * Reverses showGiftPanelView. It restores the saved chat view height, makes the backdrop
     * non-clickable, hides the factory's view and empties the panel container. It does nothing
     * once the activity is finishing or destroyed, and exceptions are only logged.
     */
    private void hideGiftPanelView() {
        try {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            Logger.log(TAG, "hideGiftPanelView start, " + "chatViewPreHeight: " + chatViewPreHeight);
            isGiftPanelShowing = false;
            // 恢复 view
            binding.chatView.getLayoutParams().height = chatViewPreHeight;

            binding.containerGift.setClickable(false);
            giftService.hide();
            binding.containerGiftPanel.removeAllViews();
        } catch(Exception e) {
            Logger.log(TAG, "hideGiftPanelView exception: " + e);
        }
    }

    /**
     * Puts the gift view in a container 370 dp tall and shrinks the chat view to make room. The
     * shrink is 180 dp when the quick message bar is gone (closed or empty) and 140 dp when it
     * shows. With a saved height of 2000 px on a 3x screen that gives 2000 - 540 = 1460 px or 2000
     * - 420 = 1580 px. Tapping the backdrop closes the panel.
     */
    private void showGiftPanelView(View view) {
        try {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
            view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPxRounded(370)));
            binding.containerGiftPanel.removeAllViews();
            binding.containerGiftPanel.addView(view);
            binding.containerGift.setClickable(true);
            isGiftPanelShowing = true;
            // 压缩 view
            int newHeight = chatViewPreHeight - DisplayUtil.dpToPxRounded(quickMsgCloseManually || !mHasQuickMsgList ? 180 : 140);
            Logger.log(TAG, "onClickGift showPanel preHeight=" + chatViewPreHeight + ", newHeight=" + newHeight);
            binding.chatView.getLayoutParams().height = newHeight;
            binding.containerGift.setOnClickListener(v -> hideGiftPanelView());
        } catch(Exception e) {
            Logger.log(TAG, "showGiftPanelViewexception: " + e);
        }
    }

    /**
     * Builds a new floating gift view each time, after hiding any earlier one. A null factory or
     * view stops here and shows no panel.
     */
    private void onClickGift() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        if (giftService == null) {
            giftService = Router.getService(ChatViewFactory.class);
        }

        if (giftService == null) {
            return;
        }

        giftService.hide();
        View view = giftService.createFloatingView(getActivity(), false, mUid, 0);
        if (view == null) {
            return;
        }
        try {
            // 收起键盘
            if (binding.chatView.getInputView().getInputState() != InputState.none) {
                binding.chatView.getInputView().hideCurrentInput();
                binding.chatView.postDelayed(() -> showGiftPanelView(view), 300L);
            }else{
                showGiftPanelView(view);
            }
        } catch (Exception e) {
            Logger.log(TAG, "onClickGift showPanel exception: " + e);
        }
    }

    /**
     * Passes call type 2 here and 1 in onClickVoiceCall. A registered ActionCallback takes over
     * the whole flow; otherwise this fragment checks permissions itself. A chatTo that is not a
     * number makes parseLong throw, and the exception is caught and printed.
     */
    private void onClickVideoCall(Context context, String chatTo, int price) {
        try {
            ActionCallback actionCallback = Router.getService(ActionCallback.class);
            if (actionCallback != null) {
                actionCallback.onItemUpdated(2, chatTo, price, "chat");
            } else {
                checkPermissionToCall(context, 2, Long.parseLong(chatTo), price);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as onClickVideoCall, with call type 1.
     */
    private void onClickVoiceCall(Context context, String chatTo, int price) {
        try {
            ActionCallback actionCallback = Router.getService(ActionCallback.class);
            if (actionCallback != null) {
                actionCallback.onItemUpdated(1, chatTo, price, "chat");
            } else {
                checkPermissionToCall(context, 1, Long.parseLong(chatTo), price);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once when PluginGate reports the plugin available. FeatureGate decides from the
     * price and call type whether the call may go ahead; if it refuses, the full recharge page
     * opens instead. Video calls also ask for the id-card check. startCall runs for any result the
     * permission callback reports.
     */
    private void checkPermissionToCall(Context context, int callingType, long uid, int price) {
        if (PluginGate.isPluginAvailable(getActivity())) return;
        boolean needCheckIdCard = callingType == 2;
        if (!FeatureGate.isEnabled(price, false, callingType == 1, callingType == 2)) {
            // 提示充值
            openRecharge();
            return;
        }

        PermissionRequester permissionRequester = new PermissionRequester();
        permissionRequester.requestCallPermissions((Activity) context, needCheckIdCard, new PermissionRequester.ResultCallback() {
            @Override
            public void onResult(int result) {
                startCall(context, callingType, uid);
            }
        });
    }

    /**
     * Checks verification with the top activity's fragment manager when that activity is a
     * FragmentActivity, and otherwise with this fragment's child manager. An unverified user gets
     * the keyboard hidden and no call. The call starts by routing to /p2p_dispatch with
     * dispatch_to 2 and source "chat".
     */
    private void startCall(Context context, int callingType, long uid) {
        Activity activity = ActivityUtils.getTopActivity();
        FragmentManager fragmentManager = getChildFragmentManager();
        if (activity instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        }

        if (!VerifyChecker.checkVerified(fragmentManager)) {
            KeyboardUtils.hideSoftInput(requireActivity());
            return;
        }

        DefaultUriRequest routeBuilder = new DefaultUriRequest(context, "/p2p_dispatch");
        routeBuilder.putExtra("uid", uid);
        routeBuilder.putExtra("dispatch_to", 2);
        routeBuilder.putExtra("calling_type", callingType);
        routeBuilder.putExtra("source", "chat");
        routeBuilder.start();
    }

    /**
     * Shows the half-height recharge sheet, hosting the fragment Router registers as
     * "half_recharge". halfRechargeShown blocks a second sheet until dismissal clears it and posts
     * HalfRechargeDismissEvent.
     */
    private void openHalfRecharge() {
        if (halfRechargeShown) return;
        BottomSheet chooseMediaDialog = new BottomSheet(requireActivity());
        chooseMediaDialog.setBusinessFragment(Router.getService(Fragment.class, "half_recharge"));
        new com.lxj.xpopup.XPopup.Builder(requireContext())
                .setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        halfRechargeShown = false;
                        EventBusHelper.post(new Events.HalfRechargeDismissEvent());
                    }
                })
                .enableDrag(false)
                .isViewMode(true)
                .asCustom(chooseMediaDialog)
                .show();
        // Set after show() returns; only the dismiss callback resets it.
        halfRechargeShown = true;
    }
    /**
     * Full recharge page, used when FeatureGate refuses a call.
     */
    private void openRecharge() {
        Router.startUri(getActivity(), "/recharge");
    }

    /**
     * The layout listener and running transitions are cleared before super.onDestroyView. The
     * profile subscription, the unread and online listeners and the EventBus registration from
     * onViewCreated are released after it.
     */
    @Override
    public void onDestroyView() {
        LocationManager2.INSTANCE.stopLocationListener();
        binding.chatView.getInputView().removeOnGlobalLayoutListener(binding.getRoot().getViewTreeObserver());
        try {
            TransitionManager.endTransitions(binding.chatView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroyView();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mImService != null && mUnreadCountChangedListener != null) {
            mImService.removeListener(mUnreadCountChangedListener);
        }
        OnlineStatusManager.getInstance().removeListener(mUid, mOnlineStateWatcher);
        EventBusHelper.unregisterIfRegistered(this);
    }

    /**
     * Looks up MessageApi lazily and shares it with onMessageSend. Only one fetch is tracked at a
     * time: a new one unsubscribes the previous. Without the service no fetch starts and the
     * callback never runs.
     */
    private void fetchUserProfile(long uid, Callback2<UserProfile> callback) {
        if (mProfileService == null) {
            mProfileService = Router.getService(MessageApi.class);
        }
        if (mProfileService != null) {
            if (mSubscription != null && !mSubscription.isUnsubscribed()) {
                mSubscription.unsubscribe();
            }
            mSubscription = mProfileService.fetchData(uid, callback);
        }
    }

    /**
     * Opens the peer's profile page; any exception, such as requireContext throwing without a
     * context, is swallowed.
     */
    private void goToProfile(long uid) {
        try {
            DefaultUriRequest routeBuilder = new DefaultUriRequest(requireContext(), "/profile");
            routeBuilder.putExtra("uid", uid);
            Router.startUri(routeBuilder);
        } catch (Exception e) {

        }
    }

    /**
     * Called with the peer profile, so UserProfile must be a UserInfo. Status 2 clears the message
     * list and shows a dialog that cannot be cancelled; its only button finishes the activity.
     */
    private void handleForbidden(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        try {
            if (userInfo.status == 2) {
                binding.chatView.getMessageListView().clearMessageList();
                ZbConfirmDialog dialog = new ZbConfirmDialog();
                dialog.setCloseButtonVisible(false).setCancelButtonVisible(false).setTitle("该用户因违规已被系统封禁").setMessageVisible(false).setConfirmButtonVisible(true).setConfirmButtonText("好的").setOnConfirmDialogListener(new ZbConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }).setCancelable(false);
                dialog.show(getChildFragmentManager(), "forbidden_dialog");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Dismisses any earlier unfollow dialog still showing before creating a new one; confirming
     * unfollows the peer.
     */
    private void showUnfollowDialog() {
        if (mZbConfirmDialog != null && mZbConfirmDialog.getDialog() != null) {
            mZbConfirmDialog.getDialog().dismiss();
        }
        mZbConfirmDialog = new ZbConfirmDialog();
        mZbConfirmDialog.setTitleVisible(true).setTitle("是否取消关注").setMessageVisible(false).setCloseButtonVisible(false).setCancelButtonVisible(true).setCancelButtonText("否").setConfirmButtonVisible(true).setConfirmButtonText("是");
        mZbConfirmDialog.setOnConfirmDialogListener(new ZbConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onConfirm() {
                if (mUserService != null) {
                    mUserService.unfollow(mUid);
                }
            }
        });
        mZbConfirmDialog.show(getChildFragmentManager(), "offline_notice");
    }

    /**
     * Returns false and shows the dialog only when the signed-in user is a woman and the loaded
     * peer profile's heart score is below the IM minimum; without a profile the check passes.
     */
    @Override
    public boolean checkAllowHeartScore() {
        UserRepository userRepository = Router.getService(UserRepository.class);
        boolean isWoman = userRepository != null && userRepository.getCurrentUser() != null && userRepository.getCurrentUser().isWoman();
        if (mUserProfileResult != null && isWoman && ConfigManager.getInstance().isBelowMinIMHeartScore(mUserProfileResult.heartScore)) {
            showHeartNotEnoughDialog(ConfigManager.getInstance().getMinIMHeartScoreValue());
            return false;
        }
        return true;
    }

    /**
     * Adds nothing to the kit's handling.
     */
    @Override
    public void handleSendMsgCount(int count) {
        super.handleSendMsgCount(count);
    }

    /**
     * Returns true only when the extra count, set from the profile's imPrice, is positive and the
     * free message count is zero or less; a null value for either returns false. An imPrice of 10
     * with 0 free messages gives true, and with 3 free messages gives false.
     */
    @Override
    public boolean onInputHintUpdate(EditText inputEditLayout, String currentHint) {
        if (mZbImViewModel != null) {
            Integer extraCount = mZbImViewModel.getExtraCount().getValue();
            if (extraCount == null) {
                return false;
            }
            Integer primaryCount = mZbImViewModel.getImCount().getValue();
            if (primaryCount == null) {
                return false;
            }
            if (extraCount > 0 && primaryCount <= 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Paging back stops at the user card, which addUserCardMessage places at the head of the list.
     */
    @Override
    public boolean enableLoadMoreForward(ChatMessageBean chatMessageBean) {
        return !(chatMessageBean.getMessageData().getMessage().getAttachment() instanceof UserCardAttachment);
    }

    /**
     * Text from the input bar takes the same path as media, with no file and a duration of zero.
     */
    @Override
    public void onPreSend(String text, ChatMessageBean messageBean, IMMessage sendingMessage, SendMsgAsyncCallback asyncCallback) {
        preSendMsg(mUid, null, 0, text, sendingMessage, ChatMessageType.NORMAL_MESSAGE_VIEW_TYPE_TEXT, asyncCallback);
    }

    /**
     * Once no older messages remain, the list is checked for the verify tip.
     */
    @Override
    public void onMessageListForwardUpdated(boolean loadMoreEnabled) {
        super.onMessageListForwardUpdated(loadMoreEnabled);
        if (!loadMoreEnabled) {
            tryAddOtherAlreadyVerifyMessage();
        }
    }

    private void showFreeMsgTips(boolean show) {
        showFreeMsgTipsInternal(show);
    }

    /**
     * Fetches UserRepository only if onViewCreated did not get one.
     */
    private void obtainUserService() {
        if (mUserService == null) {
            mUserService = Router.getService(UserRepository.class);
        }
    }

    /**
     * If the service was missing, this call only fetches it and leaves the tip as it was; a later
     * call does the work. The tip shows only for a man, and only when show is true.
     */
    private void showFreeMsgTipsInternal(boolean show) {
        if (mUserService == null) {
            obtainUserService();
            return;
        }
        if (myselfUserInfo == null) {
            myselfUserInfo = mUserService.getCurrentUser();
        }
        binding.chatView.showFreeMsgTips(myselfUserInfo != null && myselfUserInfo.isMan() && show);
    }

    /**
     * Sends a heart request for this peer alone, marked as a P2P chat. On success the quick hello
     * model is switched off and the quick message bar is worked out again. On failure, code 20008
     * posts its message on EventBus as a ToastEvent, and any other code shows a toast here, with a
     * default text when the message is empty.
     */
    public void requestHeart(int wordId) {
        HeartReq heartReq = new HeartReq();
        heartReq.wordId = wordId;
        List<Long> ridList = new ArrayList<>();
        ridList.add(mUid);
        heartReq.ridList = ridList;
        heartReq.isP2pChat = true;
        ServiceCache.getInstance(ImApi.class).heartUser(heartReq)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void data) {
                        super.onResponseSucceed(data);
                        shouldShowQuickHelloModel = false;
                        handleQuickMsg();
                    }

                    @Override
                    public void onResponseFailed(final int code, String description) {
                        super.onResponseFailed(code, description);

                        // 显示 toast
                        String message = ErrorMessages.INSTANCE.getMessage(code, description);
                        if (code == 20008) {
                            Events.ToastEvent event = new Events.ToastEvent(message);
                            EventBusHelper.post(event);
                        } else {
                            // just show toast
                            CustomToast.showToastFromText(BaseApplication.getInstance(), TextUtils.isEmpty(message) ? "发送失败" : message);
                        }
                    }
                });

    }

    /**
     * Cancels any pending delayed keyboard hide, animates the layout, and hides the free call tip
     * and the free heart tip.
     */
    @Override
    public void onKeyboardShow() {
        removeCallbacks(mDelayHideKeyboardAction);
        doKeyboardShow();

        try {
            binding.freeTip.setVisibility(View.GONE);
            binding.chatView.hideFreeHeartTip();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Acts only when the input closes to plain input, none or a null state. The free call tip can
     * show only on the first such hide in this fragment, and only once across fragments thanks to
     * the free_time_tip_msg_showed preference. It also needs free video minutes and the config
     * switch. If the own user is null and the earlier checks pass, the exception is logged and
     * isFirstHide stays true.
     */
    @Override
    public void onKeyboardHide(InputState inputState) {
        if (inputState == null || inputState == InputState.input || inputState == InputState.none) {
            doKeyboardHide();
            try {
                if (isFirstHide && !SpUtils.getDefault().getBoolean("free_time_tip_msg_showed", false) && myselfUserInfo.videoFreeMinutes > 0 && ConfigManager.getInstance().isShow1v1CallFreeTip()) {
                    binding.freeTip.setVisibility(View.VISIBLE);
                    binding.freeTip.setOnClickListener(v -> binding.freeTip.setVisibility(View.GONE));
                    binding.tvFreeTip.setText(ConfigManager.getInstance().getP2pMsgTip());
                    SpUtils.getDefault().putBoolean("free_time_tip_msg_showed", true);
                }
                isFirstHide = false;
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

    }

    /**
     * Cleared by the first qualifying keyboard hide, so each fragment considers the free call tip
     * only once.
     */
    private boolean isFirstHide = true;

    /**
     * Same as onKeyboardShow, for the other input panels.
     */
    @Override
    public void onOtherPanelShow() {
        removeCallbacks(mDelayHideKeyboardAction);
        doKeyboardShow();
        try {
            binding.freeTip.setVisibility(View.GONE);
            binding.chatView.hideFreeHeartTip();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * A closing panel animates and hides both tips, without the first-hide tip of onKeyboardHide.
     */
    @Override
    public void onOtherPanelHide() {
        doKeyboardHide();
        try {
            binding.freeTip.setVisibility(View.GONE);
            binding.chatView.hideFreeHeartTip();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Any action bar click hides both tips before the action runs.
     */
    @Override
    public void beforeCustomActionClick(View view, String action) {
        try {
            binding.freeTip.setVisibility(View.GONE);
            binding.chatView.hideFreeHeartTip();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The gift action is handled before the gender lookup. Once the peer profile is loaded,
     * sending an image is blocked below the IM minimum heart score for men and women alike. Calls
     * need the chat config, its input menu and the profile, and only women are held to the call
     * minimum. Call prices come from the profile.
     */
    @Override
    public void onCustomActionClick(View view, String action) {
        super.onCustomActionClick(view, action);
        if(TextUtils.equals("gift_action", action)){
            onClickGift();
            return;
        }
        UserRepository userRepository = Router.getService(UserRepository.class);
        boolean isWoman = userRepository != null && userRepository.getCurrentUser() != null && userRepository.getCurrentUser().isWoman();
        if (TextUtils.equals("p2p_send_image", action)) {
            if (mUserProfileResult != null && ConfigManager.getInstance().isBelowMinIMHeartScore(mUserProfileResult.heartScore)) {
                showHeartNotEnoughDialog(ConfigManager.getInstance().getMinIMHeartScoreValue());
            } else {
                startSelectImage();
            }
        } else if (chatConfig != null && chatConfig.chatInputMenu != null && mUserProfileResult != null) {
            if ((TextUtils.equals("p2p_video_call", action) || TextUtils.equals("p2p_voice_call", action)) && ConfigManager.getInstance().isBelowMinHeartScore(mUserProfileResult.heartScore) && isWoman) {
                showHeartNotEnoughDialog(ConfigManager.getInstance().getMinHeartScoreValue());
            } else if (TextUtils.equals("p2p_video_call", action)) {
                onClickVideoCall(requireContext(), sessionID, mUserProfileResult.videoPrice);
            } else if (TextUtils.equals("p2p_voice_call", action)) {
                onClickVoiceCall(requireContext(), sessionID, mUserProfileResult.voicePrice);
            }
        }
    }

    /**
     * Removes each runnable from the fragment view's queue; does nothing once the view is gone.
     */
    private void removeCallbacks(Runnable... runnables) {
        if (getView() == null) {
            return;
        }
        if (runnables != null) {
            for (Runnable runnable : runnables) {
                getView().removeCallbacks(runnable);
            }
        }
    }

    /**
     * Free messages and balance share one tip view, so whichever of these two ran last is what
     * shows. The DefaultLocale lint warning is suppressed for the %d format.
     */
    @SuppressLint("DefaultLocale")
    private void updateFreeMsgCount(int freeMsgCount) {
        binding.chatView.setFreeMsgTip(String.format("免费消息：%d条", freeMsgCount));
    }

    @SuppressLint("DefaultLocale")
    private void updateBalance(int balance) {
        binding.chatView.setFreeMsgTip(String.format("余额：%d金币", balance));
    }

    private void refreshBalance(Integer balance) {
        Integer imCount = mZbImViewModel.getImCount().getValue();
        // The balance shows when there is no free message count, or it is zero, and a balance is
        // present.
        if ((imCount == null || imCount == 0) && balance != null) {
            updateBalance(balance);
        }
    }

    /**
     * A null profile resets the heart level, the heart value and the man head. Otherwise the
     * profile's online flag goes to OnlineStatusManager and the heart score to HeartScoreStore,
     * and then the title bar is filled.
     */
    private void refreshUserInfo(UserProfile userProfile) {
        if (userProfile == null) {
            binding.chatView.getCustomIMChatTitleBar().setHeartLevelUrl("");
            binding.chatView.getCustomIMChatTitleBar().setHeartValue(0.0);
            binding.chatView.getCustomIMChatTitleBar().setManHead("");
            return;
        }
        OnlineRep onlineRep = new OnlineRep(userProfile.uid, userProfile.online);
        List<OnlineRep> onlineReps = new ArrayList<>();
        onlineReps.add(onlineRep);
        OnlineStatusManager.getInstance().updateStatuses(onlineReps);

        HeartScoreStore.INSTANCE.update(userProfile.uid, userProfile.heartScore);
        binding.chatView.getCustomIMChatTitleBar().setTitle(userProfile.getNick());
        if (userProfile.isMan()) {
            binding.chatView.getCustomIMChatTitleBar().setManHead(userProfile.getPortrait());
        } else {
            binding.chatView.getCustomIMChatTitleBar().setWomanHead(userProfile.getPortrait());
        }
        binding.chatView.getCustomIMChatTitleBar().setHeartLevelUrl(userProfile.heartLevelUrl);
        binding.chatView.getCustomIMChatTitleBar().setHeartValue(userProfile.heartScore);

        if (mZbImViewModel != null) {
            // The peer's imPrice becomes the extra count that onInputHintUpdate reads.
            mZbImViewModel.setExtraCount(userProfile.imPrice);
        }

        // isFollow 2 hides the follow guide. Otherwise the guide is shown only for a woman peer,
        // and for a man peer it is left as it is.
        if(userProfile.isFollow == 2) {
            binding.chatView.getCustomIMChatTitleBar().hideFollowGuideBar();
        }else if(userProfile.isWoman()) {
            binding.chatView.getCustomIMChatTitleBar().showFollowGuideBar();
        }
        binding.chatView.setFreeHeartTip(userProfile.freeMsgTips);
    }

    /**
     * Lets the kit send first, then asks ImPresenter to send the same type to the peer. The
     * callback is passed inside a SoftReference, which the garbage collector may clear under
     * memory pressure.
     */
    @Override
    public void sendMsgByServer(int type) {
        super.sendMsgByServer(type);

        if (mPayPresenter == null) {
            mPayPresenter = new ImPresenter(this);
        }
        mPayPresenter.sendMessageByServer(mUid, type, new SoftReference<>(new SendMsgAsyncCallback() {

            // 40002 opens the half recharge sheet, while 40006 and 40035 both run the verification
            // check; each of these also hides the keyboard, and other codes are ignored.
            private void handleErrorCode(int code) {
                if (code == 40002) {
                    openHalfRecharge();
                    KeyboardUtils.hideSoftInput(requireActivity());
                } else if (code == 40006) {
                    VerifyChecker.isVerified();
                    KeyboardUtils.hideSoftInput(requireActivity());
                } else if (code == 40035) {
                    VerifyChecker.isVerified();
                    KeyboardUtils.hideSoftInput(requireActivity());
                }
            }

            @Override
            public void onEnableSendMsg(boolean enable, IMMessage sendingMessage, int value, int code, String key, String extras) {
                // A successful send reloads the quick message list, unless the user closed the bar
                // or the own user is unknown.
                if (enable && !quickMsgCloseManually && myselfUserInfo != null) {
                    mZbImViewModel.loadMessageList(mUid);
                }
                if (!enable) {
                    // Failures are handled 500 ms later on the UI thread.
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        handleErrorCode(code);
                    },500L);
                }
            }


        }));
    }

    /**
     * Built on the top activity rather than this fragment, and it cannot be dismissed by an
     * outside tap or by back. The threshold is joined into the text as a double, so 20 prints as
     * 20.0. Confirm opens the gift panel after 500 ms, but only if the fragment is still added.
     */
    private void showHeartNotEnoughDialog(double minHeartScore) {
        Activity activity = ActivityUtils.getTopActivity();

        ZbConfirmDialogKt confirmDialog = new ZbConfirmDialogKt(activity);
        confirmDialog.setCancelButtonText("文字聊").setConfirmButtonText("送礼物").setMessage("心动值达到" + minHeartScore + "才能解锁该功能，文字聊天和送礼物可以提高心动值哦~").setCloseButtonVisible(false).setTitleVisible(false).setOnConfirmDialogListener(new ZbConfirmDialogKt.OnConfirmDialogListener() {
            @Override
            public void onConfirm() {
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            onClickGift();
                        }

                    }
                }, 500L);
            }

            // The cancel, close and no-more callbacks do nothing here.
            @Override
            public void onCancel() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onNoMoreCheck(boolean noMore) {
            }

        });

        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(activity);
        builder.dismissOnTouchOutside(false).dismissOnBackPressed(false).popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter).asCustom(confirmDialog).show();
    }

    /**
     * Gets the peer portrait and the own portrait, in that order, and slides in from the top.
     */
    private void showHeartScoreDetailDialog(HeartScoreDetailBean bean, String toPortrait, String meUrl) {
        ImHeartLevelDialog dialog = new ImHeartLevelDialog(requireActivity(), bean, toPortrait, meUrl);
        new com.lxj.xpopup.XPopup.Builder(requireContext()).enableDrag(false).isLightStatusBar(true).popupAnimation(com.lxj.xpopup.enums.PopupAnimation.TranslateAlphaFromTop).asCustom(dialog).show();
    }

    /**
     * Needs the peer profile and the title bar's more view, which anchors the popup with an x
     * offset of -10. Errors are printed, and then no dialog opens.
     */
    private void showMoreDialog() {
        try {
            if (mUserProfileResult == null || binding.chatView.getCustomIMChatTitleBar().getMoreView() == null) {
                return;
            }
            Activity activity = ActivityUtils.getTopActivity();

            ImChatMoreDialog imChatMoreDialog = new ImChatMoreDialog(activity, mUid, mUserProfileResult.black());
            // A blocked peer is unblocked (cancelBlack), others blocked (addBlack). Both results arrive
            // through blackFlag, whose observer writes the black state into the profile and shows
            // the toast.
            imChatMoreDialog.setBlackCallback(isBlack -> {
                // 刷新拉黑状态
                if (isBlack) {
                    mZbImViewModel.cancelBlack(mUid);
                } else {
                    mZbImViewModel.addBlack(mUid);
                }
                return null;
            });

            new com.lxj.xpopup.XPopup.Builder(requireContext()).atView(binding.chatView.getCustomIMChatTitleBar().getMoreView())
                    .offsetX(-10)
                    .isLightStatusBar(true)
                    .hasShadowBg(false)
                    .asCustom(imChatMoreDialog)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the kit the provider created in onViewCreated; null before that.
     */
    @Override
    public ViewModelProvider getViewModelProvider() {
        return mViewModelProvider;
    }

    /**
     * A successful payment is handled like a sent message.
     */
    @Override
    public void onPaySuccess() {
        onMessageSend();
    }

    /**
     * Prompts women who have set no greeting to set one. Only an empty, loaded quick message list
     * counts. The server's custom data is then checked, and the dialog appears only when the text,
     * voice and image lists are all null or empty. The callback is dropped once the activity is
     * gone.
     */
    public void onMessageSend() {
        obtainUserService();
        boolean isWoman = mUserService.getCurrentUser().isWoman();
        if (!isWoman || customMsgDataList == null) {
            return;
        }

        // 没有设置打招呼语且之前没有提示过时提示
        if (customMsgDataList.isEmpty()) {
            // 判断标识是否显示
            boolean showed = SpUtils.getDefault().getBoolean("show_set_normal_" + AesUtils.getCurrentUid(), false);
            // The flag is stored before the server answers, so this prompt is offered at most once
            // per AesUtils.getCurrentUid() key, even if the answer does not lead to the dialog.
            if (!showed) {
                SpUtils.getDefault().putBoolean("show_set_normal_" + AesUtils.getCurrentUid(), true);
                if (mProfileService == null) {
                    mProfileService = Router.getService(MessageApi.class);
                }
                if (mProfileService != null) {
                    mProfileService.getCustomData(new Callback2<CustomMsgData>() {
                        @Override
                        public void onCallback(CustomMsgData customMsgData) {
                            if(getActivity() == null || getActivity().isDestroyed()) {
                                return;
                            }
                            if (customMsgData != null) {
                                if (customMsgData.textList == null || customMsgData.textList.isEmpty()) {
                                    if (customMsgData.voiceList == null || customMsgData.voiceList.isEmpty()) {
                                        if (customMsgData.imageList == null || customMsgData.imageList.isEmpty()) {
                                            // 显示
                                            showSetNormalStrDialog();
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Confirm routes to /custom_message with index 0, and the other callbacks do nothing. The
     * popup ignores outside taps and back.
     */
    private void showSetNormalStrDialog() {
        Activity activity = ActivityUtils.getTopActivity();

        ZbConfirmDialogKt confirmDialog = new ZbConfirmDialogKt(activity);
        confirmDialog.setSingleConfirmButtonText("立即设置").setSingleConfirmButtonVisible(true).setTitleVisible(false).setMessage("去设置自定义打招呼语，更容易获得回复呦").setCloseButtonVisible(true).setOnConfirmDialogListener(new ZbConfirmDialogKt.OnConfirmDialogListener() {
            @Override
            public void onConfirm() {
                DefaultUriRequest routeBuilder = new DefaultUriRequest(ActivityUtils.getTopActivity(), "/custom_message");
                routeBuilder.putExtra("index", 0);
                Router.startUri(routeBuilder);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onNoMoreCheck(boolean noMore) {
            }

        });

        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(activity);
        builder.dismissOnTouchOutside(false).dismissOnBackPressed(false).popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter).asCustom(confirmDialog).show();
    }

    /**
     * Applies follow changes for this peer only. A follow stores friendStatus, or 1 when it is
     * null, and an unfollow stores 0. friendStatus 2 with followed true gives isFollow 2, which
     * also turns the follow button into a no-op.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.FollowEvent event) {
        if (event != null) {
            if (event.uid == mUid) {
                try {
                    Integer flag = event.friendStatus;
                    int f = (flag != null) ? flag : 1;
                    if (mUserProfileResult != null) {
                        mUserProfileResult.isFollow = event.followed ? f : 0;
                    }
                    // hide follow guide bar
                    if (event.followed) {
                        binding.chatView.getCustomIMChatTitleBar().hideFollowGuideBar();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Women see the next-unread tip as the event asks; for men it is hidden in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.NextUnreadTipEvent event) {
        if (Router.getService(UserRepository.class).getCurrentUser().isWoman()) {
            binding.chatView.showNextUnreadTip(event.show);
        } else {
            binding.chatView.showNextUnreadTip(false);
        }
    }

    /**
     * Registered with EventBus but does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.ChatActionEvent event) {
    }

    /**
     * Network state is passed straight to the chat view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.NetworkStateEvent event) {
        binding.chatView.setNetWorkState(event.state);
    }

    /**
     * These three events let other screens close or open the gift panel and the recharge sheet
     * through EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.HideGiftPanelEvent event) {
        hideGiftPanelView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.ShowGiftPanelEvent event) {
        onClickGift();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.OpenHalfRechargeEvent event) {
        openHalfRecharge();
    }

    /**
     * Clears the gift dot unless the fragment is being removed or is detached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.GiftDotClearedEvent event) {
        if (!isRemoving() && !isDetached()) {
            binding.chatView.getInputView().actionGiftUpdateDot(false);
        }
    }

    /**
     * Same heart score gate as the call actions in onCustomActionClick; without a loaded profile
     * the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.VideoCallEvent event) {
        if (mUserProfileResult == null) {
            return;
        }
        // 跳转一对一页面时，等级不够拦截
        boolean isWoman = Router.getService(UserRepository.class).getCurrentUser().isWoman();
        if (isWoman && ConfigManager.getInstance().isBelowMinHeartScore(mUserProfileResult.heartScore)) {
            showHeartNotEnoughDialog(ConfigManager.getInstance().getMinHeartScoreValue());
        } else {
            onClickVideoCall(requireContext(), sessionID, mUserProfileResult.videoPrice);
        }

    }

    /**
     * Applies only to this peer; the title bar is updated even when no profile is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.HeartScoreUpdateEvent heartScoreUpdateEvent) {
        if (mUid == heartScoreUpdateEvent.data.getUid()) {
            if (mUserProfileResult != null) {
                mUserProfileResult.heartScore = heartScoreUpdateEvent.data.getHeartScore();
            }
            binding.chatView.getCustomIMChatTitleBar().setHeartValue(heartScoreUpdateEvent.data.getHeartScore());
            binding.chatView.getCustomIMChatTitleBar().setHeartLevelUrl(heartScoreUpdateEvent.data.getHeartScoreUrl());
        }
    }

    /**
     * Rebuilds the gift card view on every resume and receives gift pushes only while resumed;
     * onPause undoes both.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeGiftDisplay();
        MsgDispatcher.getInstance().register(1, "action_receive_gift", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseGiftDisplay();
        MsgDispatcher.getInstance().unregister(this);
    }

    /**
     * Releases the gift factory's views, fetching the factory first if needed.
     */
    private void pauseGiftDisplay(){
        if(giftService == null) {
            giftService = Router.getService(ChatViewFactory.class);
        }

        if (giftService == null) {
            return;
        }
        giftService.recycle();
    }

    /**
     * Recycles the factory's views before placing a new card for this peer in the display
     * container; a null factory or card leaves the container as it was.
     */
    private void resumeGiftDisplay(){
        if(giftService == null) {
            giftService = Router.getService(ChatViewFactory.class);
        }

        if (giftService == null) {
            return;
        }
        giftService.recycle();

        View view = giftService.createCardView(getActivity(), mUid,0);
        if (view == null) {
            return;
        }

        try {
            binding.containerGiftDisplay.removeAllViews();
            binding.containerGiftDisplay.addView(view);
        } catch(Exception e) {
            Logger.log(TAG, "resumeGiftDisplay exception: " + e);
        }
    }

    /**
     * The dispatcher's body holds the action name, and the command string is passed on to the gift
     * factory as the message text.
     */
    @Override
    public void onReceiveNettyText(String command, String body, int size, long time) {
        if(body == null) {
            return;
        }
        if(body.equals("action_receive_gift")) {
            onReceiveActionGift(command);
        }
    }

    private void onReceiveActionGift(String jsonStr){
        if (giftService == null) {
            giftService = Router.getService(ChatViewFactory.class);
        }

        if (giftService == null) {
            return;
        }
        giftService.showMessage(jsonStr);
    }

    /**
     * Logs into the IM client again when it is not logged in, without waiting for the result. With
     * an own user, images and audio are uploaded first and everything else goes straight to
     * doSend; the audioFile parameter also carries the image file. Without an own user nothing is
     * sent this time, and only a user info fetch starts.
     */
    @Override
    public void preSendMsg(long uid, File audioFile, long audioDuration, String msg, IMMessage sendingMsg, int normalMessageViewType, SendMsgAsyncCallback asyncCallback) {
        UserInfo userInfo = mUserService.getCurrentUser();
        logEvent("SendMsg", "preSendMsg, " + "toUid:" + uid + ", msg:" + msg + ", nimLoginStatus:" + NIMClient.getStatus().toString());
        // 网易云信未登录时重新登录
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            UserSessionHelper.login(AesUtils.getCurrentUid());
        }
        if (userInfo != null) {
            if (mPayPresenter == null) {
                mPayPresenter = new ImPresenter(this);
            }
            if (normalMessageViewType == ChatMessageType.NORMAL_MESSAGE_VIEW_TYPE_IMAGE) {
                // For images the file arrives in the audioFile parameter.
                uploadImageFile(uid, audioFile, msg, normalMessageViewType, sendingMsg, asyncCallback);
            } else if (normalMessageViewType == ChatMessageType.NORMAL_MESSAGE_VIEW_TYPE_AUDIO) {
                uploadAudioFile(uid, audioFile, audioDuration, msg, normalMessageViewType, sendingMsg, asyncCallback);
            } else {
                doSend(uid, msg, null, 0L, sendingMsg, normalMessageViewType, asyncCallback);
            }
        } else {
            logEvent("SendMsg", "preSendMsg - userInfo is null, go fetchUserInfo, " + "toUid:" + uid + ", msg:" + msg);
            mUserService.fetchUserInfo();
        }
        // 重新请求拿用户信息
        if (mUserProfileResult == null) {
            // A missing peer profile is fetched again; unlike onViewCreated, no user card is added
            // here.
            logEvent("SendMsg", "preSendMsg - mUserProfileResult is null, fetchUserProfile, " + "toUid:" + uid + ", msg:" + msg);
            fetchUserProfile(mUid, new Callback2<UserProfile>() {
                @Override
                public void onCallback(UserProfile data) {
                    mUserProfileResult = data;
                    handleForbidden(data);
                    refreshUserInfo(data);
                }
            });
        }
    }

    /**
     * Wraps the caller's callback, which is told first, with the original sendingMsg. On failure
     * the pending message is also removed from the view model, and codes 40002 (half recharge) and
     * 40006 (verification) get their handling, each hiding the keyboard. mPayPresenter must
     * already exist, which preSendMsg ensures.
     */
    private void doSend(long uid, String msg, File file, Long duration, IMMessage sendingMsg, int type, SendMsgAsyncCallback asyncCallback) {
        SendMsgAsyncCallback tmpCallback = new SendMsgAsyncCallback() {
            @Override
            public void onEnableSendMsg(boolean enable, IMMessage sendingMessage, int imSendMsgCount, int code, String key, String extras) {
                if (asyncCallback != null) {
                    asyncCallback.onEnableSendMsg(enable, sendingMsg, imSendMsgCount, code, key, extras);
                }
                if (!enable) {
                    logEvent("SendMsg", "preSendMsg enable is false, code: " + code + " " + "toUid:" + uid + ", msg:" + msg);
                    viewModel.deletePostMessageSend(new IMMessageInfo(sendingMsg));
                    if (code == 40002) {
                        openHalfRecharge();
                        KeyboardUtils.hideSoftInput(requireActivity());
                    } else if (code == 40006) {
                        VerifyChecker.isVerified();
                        KeyboardUtils.hideSoftInput(requireActivity());
                    }
                }
            }
        };
        mPayPresenter.payMessage(sendingMsg, uid, type, msg, file, duration, new SoftReference<>(tmpCallback));
    }

    /**
     * A null file returns without calling the callback. After a successful upload, doSend pays for
     * and sends the message with duration 0. On error, a fragment that is leaving only records the
     * failure. Otherwise code 30008 inserts the message as an illegal image, and a toast shows the
     * error or a default text.
     */
    private void uploadImageFile(long uid, File file, String msg, int type, IMMessage sendingMsg, SendMsgAsyncCallback asyncCallback) {
        if (file == null) {
            return;
        }
        MediaUploader<FileUploadResponse> mediaUploader = new MediaUploader<FileUploadResponse>(BaseApplication.getApp()) {
            @NonNull
            @Override
            public Observable<DataResponse<FileUploadResponse>> requestUpload(MultipartBody.Part part, Map<String, String> jsonParams) {
                return ServiceCache.getInstance(ImApi.class).uploadImImage(part);
            }
        };
        mediaUploader.uploadImage(Uri.fromFile(file), new MediaUploader.UploadCallback<FileUploadResponse>() {
            @Override
            public void onSuccess(FileUploadResponse data) {
                doSend(uid, msg, file, 0L, sendingMsg, type, asyncCallback);
            }

            @Override
            public void onError(long code, String errorMsg) {
                if (isRemoving() || isDetached()) {
                    // 不显示了，只记录
                    UploadFailureRecorder.INSTANCE.recordImageFailure(uid, file, sendingMsg, (int) code);
                    return;
                }
                if(code==30008){
                     viewModel.insertIllegalImage(sendingMsg,file,-1);
                }
                CustomToast.showToastFromText(BaseApplication.getInstance(), TextUtils.isEmpty(errorMsg) ? "图片发送失败" : errorMsg);
            }
        });
    }

    /**
     * Audio version of uploadImageFile; the recorded duration goes to doSend, the failure record
     * and the illegal-audio insert.
     */
    private void uploadAudioFile(long uid, File file, long duration, String msg, int type, IMMessage sendingMsg, SendMsgAsyncCallback asyncCallback) {
        if (file == null) {
            return;
        }
        MediaUploader<FileUploadResponse> mediaUploader = new MediaUploader<FileUploadResponse>(BaseApplication.getApp()) {
            @NonNull
            @Override
            public Observable<DataResponse<FileUploadResponse>> requestUpload(MultipartBody.Part part, Map<String, String> jsonParams) {
                return ServiceCache.getInstance(ImApi.class).uploadImAudio(part);
            }
        };
        mediaUploader.uploadAudio(Uri.fromFile(file), new MediaUploader.UploadCallback<FileUploadResponse>() {
            @Override
            public void onSuccess(FileUploadResponse data) {
                doSend(uid, msg, file, duration, sendingMsg, type, asyncCallback);

            }

            @Override
            public void onError(long code, String errorMsg) {
                if (isRemoving() || isDetached()) {
                    // 不显示了，只记录
                    UploadFailureRecorder.INSTANCE.recordAudioFailure(uid, file, duration, sendingMsg, (int) code);
                    return;
                }

                if(code==30008){
                     viewModel.insertIllegalAudio(sendingMsg,file,-1,duration);
                }

                CustomToast.showToastFromText(BaseApplication.getInstance(), TextUtils.isEmpty(errorMsg) ? "语音发送失败" : errorMsg);
            }
        });
    }

    /**
     * The list only sets the gift dot, which showBagDot decides. Failures get just the default
     * handling, and results are ignored once the fragment is leaving or the data is null.
     */
    public void requestGiftList() {
        ServiceCache.getInstance(GiftApi.class).fetchGiftList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<GiftListInfo>() {
                    @Override
                    public void onResponseSucceed(GiftListInfo data) {
                        super.onResponseSucceed(data);
                        if (isRemoving() || isDetached()) {
                            return;
                        }
                        if(data == null) {
                            return;
                        }
                        binding.chatView.getInputView().actionGiftUpdateDot(data.showBagDot());
                    }

                    @Override
                    public void onResponseFailed(int code, String description) {
                        super.onResponseFailed(code, description);
                    }
                });
    }

}
