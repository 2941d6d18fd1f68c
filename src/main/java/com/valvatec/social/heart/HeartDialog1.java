/*
 * Shows a dialog of candidate users in a three-column grid, lets the current user check some of
 * them, and sends them a "heart" greeting through HeartVM. Its behaviour splits on mWoman, which
 * showHeartDialog sets before showing. In woman mode it fetches 9 users, restores the saved text,
 * audio and image greeting choices, and enables sending only when the countdown registered in
 * CountDownManager under TIMER_NAME has run out. In man mode it fetches 6 users and enables
 * sending only while a free count, kept per uid in SpUtils, is above zero. The three greeting
 * panels open child fragments that report back through one shared MessageDialog callback, which
 * sets the choice fields that confirm() reads. After a successful send, onHeartSuccess updates
 * stored counters, notifies HeartListener, posts EventBus events and closes the dialog.
 */
package com.valvatec.social.heart;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseApplication;
import app.chat.Callback2;
import app.chat.MessageApi;
import app.chat.MessageDialog;
import app.chat.UserRepository;
import countdown.CountDownManager;
import countdown.CountDownTask;
import event.Events;
import app.archive.FrescoImageLoader;
import app.log.Logger;
import app.main.MainResources;
import app.res.AppResources;
import app.response.ErrorMessages;
import app.social.heart.UserInfo2;
import app.support.AesUtils;
import app.support.EventBusHelper;
import app.support.SpUtils;
import app.toast.CustomToast;
import app.util.DateUtil;
import app.util.DisplayUtil;
import com.sankuai.waimai.router.Router;

import com.ixdeza.widget.ResourceIds;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.zebra.biz_common.vm.FetchResultObserver;
import com.zebra.common.model.CustomMessage;
import com.zebra.common.model.UserInfo;
import com.zebra.common.system.ConfigManager;
import com.zebra.common.system.SystemConfig;
import com.zebra.profile.custom_msg.CustomAudioHeartFragment;
import com.zebra.profile.custom_msg.CustomImageHeartFragment;
import com.zebra.profile.custom_msg.CustomTextHeartFragment;
import com.zebra.social.main.databinding.DialogHeart1Binding;

import java.util.ArrayList;
import java.util.List;

/**
 * 「心动」弹窗
 */
public class HeartDialog1 extends DialogFragment implements View.OnClickListener, HeartUserAdapter.CheckStateListener {

    /**
     * Set in onCreateView. Every view access in this class goes through it, including the
     * observers and the async message callback, so these run against the current view.
     */
    private DialogHeart1Binding mBinding;
    private HeartUserAdapter mUserAdapter;
    private HeartListener mHeartListener;
    /**
     * Key of the countdown in the CountDownManager singleton. onHeartSuccess schedules it and
     * onViewCreated reads what is left of it, so the cooldown keeps running after the dialog
     * closes and carries over to the next instance.
     */
    public static final String TIMER_NAME = "heart_internal_timer";
    /**
     * Sentinel ids compared against CustomMessage.customMsgId. confirm() uses -2 for a type that
     * has no choice at all.
     */
    private int RANDOM = 0, NO = -1;
    //发送消息类型：-1->表示不发送消息；0->随机字符；大于0表示自定义消息id
    private boolean textRandom, audioRandom, imgRandom = false;
    private boolean textNo, audioNo, imgNo = false;
    /**
     * The selected custom message for each type, or null. When it is null, confirm() falls back to
     * the RANDOM and NO flags.
     */
    private CustomMessage textCustomMessage, audioCustomMessage, imgCustomMessage;
    /**
     * Public, so a caller can fill it before the dialog shows. It is replaced by each successful
     * fetch, and onHeartSuccess reads it to build the AccostListEvent.
     */
    public List<UserInfo2> heartUsers;
    /**
     * Created lazily by getIChatSettingHeartCallback. The same instance is handed to every setting
     * fragment this dialog opens.
     */
    public MessageDialog mIChatSettingHeartCallback;
    /**
     * The callback currently registered on the shared timer. It is swapped on every positive
     * countdown value and removed in onDestroyView, so the timer stops calling into this dialog's
     * binding after the view is gone.
     */
    private CountDownTask.CountDownCallback mTimerCallback;
    private HeartVM mHeartVM;
    /**
     * Cleared whenever HeartListener has already been told about a success, a started countdown or
     * error 40037, so that onDismiss does not also call its dismiss().
     */
    private boolean isNeedCallbackDismiss = true;
    /**
     * Number of users checked at the moment confirm() sends. onHeartSuccess adds it to the stored
     * greeting total.
     */
    private int checkUserCount = 0;
    /**
     * Assigned only in showHeartDialog, before show(). If the dialog is shown any other way, it
     * stays false and man mode is used.
     */
    private boolean mWoman;

    public HeartDialog1() {
    }

    @Override
    public int getTheme() {
        return ResourceIds.StyleRes.Translucent_BottomSlideDialog_FullWidth;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        mBinding = DialogHeart1Binding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ViewModel is scoped to this dialog fragment, so its LiveData and fetched lists
        // belong to this dialog and not to the host activity.
        mHeartVM = new ViewModelProvider(this).get(HeartVM.class);

        // dismissAllowingStateLoss closes the dialog even if the host's state has already been
        // saved.
        mBinding.heartCloseBtn.setOnClickListener(v -> dismissAllowingStateLoss());
        // This lambda is replaced at the end of onViewCreated by this class's onClick, which calls
        // refresh() as well.
        mBinding.heartChangeBtn.setOnClickListener(v -> refresh());

        // Without an item animator, check-state refreshes from the adapter are applied without
        // change animations.
        mBinding.heartUserRv.setItemAnimator(null);
        mUserAdapter = new HeartUserAdapter();
        mUserAdapter.setCheckStateListener(this);
        mBinding.heartUserRv.setAdapter(mUserAdapter);
        // With three columns, the 9 users of woman mode fill three rows and the 6 users of man
        // mode fill two.
        mBinding.heartUserRv.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // A list filled in before showing is displayed at once. The fetch issued at the end of
        // this method then replaces it through the usersLiveData observer.
        if (heartUsers != null && !heartUsers.isEmpty()) {
            mUserAdapter.refresh(heartUsers);
            if (this.heartUsers == null || this.heartUsers.isEmpty()) {
                mBinding.heartEmpty.setVisibility(View.VISIBLE);
            } else {
                mBinding.heartEmpty.setVisibility(View.GONE);
            }
        }

        // Text panel header, whose selected state means its setting panel is open. Clicking an
        // open panel hides the card and removes the child fragment. Clicking a closed one opens
        // setting type 1 and moves the indicator to text.
        mBinding.llChatSettingText.setOnClickListener(v -> {
            if (mBinding.llChatSettingText.isSelected()) {
                mBinding.llChatSettingText.setSelected(false);
                mBinding.cvChatSetting.setVisibility(View.GONE);
                FragmentUtils.removeAll(getChildFragmentManager());
                mBinding.textIndicator.setVisibility(View.GONE);
                mBinding.textTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
            } else {
                showChatSetting(1);
                mBinding.llChatSettingText.setSelected(true);//打开选择框
                mBinding.textTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_up);
                mBinding.textIndicator.setVisibility(View.VISIBLE);
                mBinding.audioIndicator.setVisibility(View.GONE);
                mBinding.imageIndicator.setVisibility(View.GONE);
            }

            // Both branches run this part, so the other two headers are always deselected and
            // their arrows point down, and no two panels are marked open at once.
            mBinding.llChatSettingImage.setSelected(false);
            mBinding.llChatSettingAudio.setSelected(false);
            mBinding.audioTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
            mBinding.imageTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
        });

        // Image header. It mirrors the text header but opens setting type 3.
        mBinding.llChatSettingImage.setOnClickListener(v -> {
            if (mBinding.llChatSettingImage.isSelected()) {
                mBinding.llChatSettingImage.setSelected(false);
                mBinding.cvChatSetting.setVisibility(View.GONE);
                FragmentUtils.removeAll(getChildFragmentManager());
                mBinding.imageIndicator.setVisibility(View.GONE);
                mBinding.imageTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
            } else {
                showChatSetting(3);
                mBinding.llChatSettingImage.setSelected(true);//打开选择框
                mBinding.imageTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_up);
                mBinding.textIndicator.setVisibility(View.GONE);
                mBinding.audioIndicator.setVisibility(View.GONE);
                mBinding.imageIndicator.setVisibility(View.VISIBLE);
            }

            mBinding.llChatSettingText.setSelected(false);
            mBinding.llChatSettingAudio.setSelected(false);
            mBinding.textTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
            mBinding.audioTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
        });

        // Audio header. It opens setting type 2. Types 1, 2 and 3 match the CustomMessage.type
        // values that getAllCustomMessage dispatches on.
        mBinding.llChatSettingAudio.setOnClickListener(v -> {
            if (mBinding.llChatSettingAudio.isSelected()) {
                mBinding.llChatSettingAudio.setSelected(false);
                mBinding.cvChatSetting.setVisibility(View.GONE);
                FragmentUtils.removeAll(getChildFragmentManager());
                mBinding.audioIndicator.setVisibility(View.GONE);
                mBinding.audioTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
            } else {
                showChatSetting(2);
                mBinding.llChatSettingAudio.setSelected(true);//打开选择框
                mBinding.audioTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_up);
                mBinding.textIndicator.setVisibility(View.GONE);
                mBinding.audioIndicator.setVisibility(View.VISIBLE);
                mBinding.imageIndicator.setVisibility(View.GONE);
            }

            mBinding.llChatSettingText.setSelected(false);
            mBinding.llChatSettingImage.setSelected(false);
            mBinding.textTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
            mBinding.imageTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
        });

        // Keeps heartUsers in step with what the adapter shows, because onHeartSuccess later reads
        // heartUsers. An empty or null result shows the empty view.
        mHeartVM.usersLiveData.observe(this, new FetchResultObserver<List<UserInfo2>>() {
            @Override
            public void onSuccess(List<UserInfo2> userInfo2s) {
                super.onSuccess(userInfo2s);
                heartUsers = userInfo2s;
                mUserAdapter.refresh(userInfo2s);

                if (userInfo2s == null || userInfo2s.isEmpty()) {
                    mBinding.heartEmpty.setVisibility(View.VISIBLE);
                } else {
                    mBinding.heartEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                // On error only the empty view is shown. The adapter keeps whatever list it had
                // before.
                mBinding.heartEmpty.setVisibility(View.VISIBLE);
            }
        });

        // A successful load only reapplies the gender-dependent views. The message list itself is
        // not read here.
        mHeartVM.customMsgLiveData.observe(this, new FetchResultObserver<List<CustomMessage>>() {
            @Override
            public void onSuccess(List<CustomMessage> customMessages) {
                super.onSuccess(customMessages);
                changeGenderMode();
            }
        });

        mHeartVM.heartResultLiveData.observe(this, new FetchResultObserver<Void>() {
            @Override
            public void onSuccess(Void unused) {
                super.onSuccess(unused);
                // true makes onHeartSuccess show its success toast.
                onHeartSuccess(true);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // ErrorMessages turns the code and server text into a display message. An empty
                // result shows no toast.
                String msg = ErrorMessages.INSTANCE.getMessage(code, message);
                if (!TextUtils.isEmpty(msg)) {
                    CustomToast.showToastFromText(BaseApplication.getInstance(), msg);
                }
                // confirm() disabled the button before sending, so it is re-enabled here to allow
                // a retry.
                mBinding.heartBtn.setEnabled(true);

                // Code 40037 is handled like a success toward the listener: onSuccess is called,
                // the dismiss callback is suppressed, and the dialog closes. This happens only
                // when a listener is set; without one the dialog closes and the dismiss callback
                // still runs.
                if (code == 40037) {
                    if (mHeartListener != null) {
                        isNeedCallbackDismiss = false;
                        mHeartListener.onSuccess();
                    }
                    dismiss();
                }
            }
        });

        // Woman mode is throttled by the shared countdown and not by a count.
        if (mWoman) {
            // 倒计时剩余的时间，单位为毫秒
            long totalMillis = CountDownManager.getInstance().getRemainingMillis(TIMER_NAME);
            // Worked examples of the label: 150 s gives 2.5 minutes and "2分钟后可使用"; 60 s gives
            // exactly 1.0, which is not above 1, so it shows "61秒后可使用"; 30 s shows "31秒后可使用".
            // Adding 1 keeps the last second from reading 0.
            mHeartVM.countdownLiveData.observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer remainSeconds) {
                    if (remainSeconds != null && (remainSeconds) > 0) {
                        float minutes = remainSeconds / 60f;
                        if (minutes > 1) {
                            mBinding.heartBtn.setText(String.format("%d分钟后可使用", (int) (minutes)));
                        } else {
                            mBinding.heartBtn.setText(String.format("%d秒后可使用", remainSeconds + 1));//小于1分钟显示倒计时剩多少秒
                        }
                        // The previous callback is dropped before the new one is registered, so
                        // this dialog has at most one callback on the timer.
                        if (mTimerCallback != null) {
                            CountDownManager.getInstance().removeCallback(TIMER_NAME, mTimerCallback);
                        }
                        mTimerCallback = new CountDownTask.CountDownCallback() {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Worked examples: 59000 ms gives 59 + 1, "60秒后可使用"; 90000 ms
                                // gives 1.5 minutes, "1分钟后可使用". At exactly 60000 ms neither branch
                                // writes, and the earlier text stays.
                                if (millisUntilFinished < 60000) {
                                    mBinding.heartBtn.setText(String.format("%d秒后可使用", millisUntilFinished / 1000 + 1));//小于1分钟显示倒计时剩多少秒
                                } else {
                                    float minutes = millisUntilFinished / 60_000f;
                                    if (minutes > 1) {
                                        mBinding.heartBtn.setText(String.format("%d分钟后可使用", (int) (minutes)));
                                    }
                                }
                            }

                            @Override
                            public void onFinish() {
                                // Hands 0 to countdownLiveData.r, the same call that seeds the
                                // countdown below.
                                mHeartVM.countdownLiveData.r(0);
                            }
                        };
                        CountDownManager.getInstance().addCallback(TIMER_NAME, mTimerCallback);
                    } else {
                        CountDownManager.getInstance().cancel(TIMER_NAME);
                        mBinding.heartBtn.setText("一键心动");
                    }
                    // Runs after every countdown value, so the button becomes enabled as soon as
                    // the value is 0 and users are checked.
                    refreshConfirmButtonState();
                }
            });
            // The remaining time is passed in whole seconds and truncated. For example, 125400 ms
            // becomes 125, and anything under 1000 ms becomes 0, as if the timer had finished.
            if (totalMillis > 0) {
                mHeartVM.countdownLiveData.r((int) (totalMillis / 1000));
            } else {
                mHeartVM.countdownLiveData.r(0);
            }
        } else {
            SystemConfig config = ConfigManager.getInstance().getConfig();
            // Male mode: the free count is kept per current uid. If the last record is from
            // today, the stored remaining count is used; otherwise the count resets to
            // config.chatUpTop. Without config or chatUpTop it falls back to 20 in both branches.
            long lastFreeHeartTime = SpUtils.getDefault().getLong("last_free_heart_count_" + AesUtils.getCurrentUid(), 0L);
            boolean isSameDay = DateUtil.isSameDay(lastFreeHeartTime, System.currentTimeMillis());
            int freeHeartCount = isSameDay ?
                    SpUtils.getDefault().getInt("free_heart_count_" + AesUtils.getCurrentUid(), config == null || config.chatUpTop == null ? 20 : config.chatUpTop) :
                    (config == null || config.chatUpTop == null ? 20 : config.chatUpTop);
            mHeartVM.leftCountLiveData.r(freeHeartCount);
            // Each change of the left count redraws the count and re-evaluates the send button.
            mHeartVM.leftCountLiveData.observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer leftCount) {
                    refreshLeftCount(leftCount);
                    refreshConfirmButtonState();
                }
            });
            refreshLeftCount(freeHeartCount);
        }

        // From here the change button and the send button both go through onClick, which
        // dispatches on the view id.
        mBinding.heartChangeBtn.setOnClickListener(this);
        mBinding.heartBtn.setOnClickListener(this);

        // Evaluated once now. Afterwards it runs again on check changes, countdown or count
        // changes, and greeting choice changes.
        refreshConfirmButtonState();//根据状态，设置按钮的可用

        changeGenderMode();

        // The number of users requested matches the grid: 9 in woman mode, 6 in man mode.
        mHeartVM.fetchHeartUsers(mWoman ? 9 : 6);

        // Only woman mode sends greetings, so only it restores the saved greeting choices.
        if (mWoman) {
            getAllCustomMessage();
        }
    }

    private void refreshLeftCount(Integer leftCount) {
    }

    private void changeGenderMode() {
        mBinding.womanModeView.setVisibility(mWoman ? View.VISIBLE : View.GONE);
        mBinding.topRightImage.setImageResource(mWoman ? AppResources.Drawable2.ic_heart_dialog_top_right_woman : AppResources.Drawable2.ic_heart_dialog_top_right_man);
    }

    /**
     * Requests a new batch of the same size. The result arrives through the usersLiveData
     * observer, which replaces both the grid and heartUsers.
     */
    private void refresh() {
        mHeartVM.fetchHeartUsers(mWoman ? 9 : 6);
    }

    /**
     * Checks run in order before anything is sent. If the feature is off, the dialog closes. If
     * there is no current user, nothing happens. An unverified woman is sent to verification. If
     * no user is checked, only a log line is written.
     */
    private void confirm() {
        if (!ConfigManager.getInstance().isFeatureEnabled()) {
            dismiss();
            return;
        }
        UserInfo u = ((UserRepository) Router.getService(UserRepository.class)).getCurrentUser();
        if (u == null) {
            return;
        }
        // The check uses the current user's own isWoman, not mWoman, and repeats the check made in
        // showHeartDialog at send time.
        if (u.isWoman() && !u.isFullVerify()) {//女生未完成认证
            CustomToast.showToastFromText(BaseApplication.getInstance(), "请先完成认证");
            Router.startUri(getActivity(), "/verify_center"); //跳转到认证中心
            return;
        }
        List<Long> userIds = mUserAdapter.getCheckedUserIds(); //获取选中的用户
        if (userIds == null || userIds.isEmpty()) {
            Logger.log("checked users is null");
            return;
        }
        // Stored now because the success callback arrives later, after an asynchronous request.
        checkUserCount = userIds.size();//记录选中的数量

        // Each type resolves in order: custom id, then RANDOM (0), then NO (-1), and otherwise -2.
        // For example, text custom id 15, audio random and image unset give [15, 0, -2].
        if (mWoman) {
            int freeMsgId = -2;
            if (textCustomMessage != null) {
                freeMsgId = textCustomMessage.customMsgId;
            }else {
                if(textRandom){
                    freeMsgId = RANDOM;
                }else if(textNo){
                    freeMsgId = NO;
                }
            }

            int audioMsgId = -2;
            if(audioCustomMessage != null){
                audioMsgId = audioCustomMessage.customMsgId;
            }else {
                if(audioRandom){
                    audioMsgId = RANDOM;
                }else if(audioNo){
                    audioMsgId = NO;
                }
            }

            int imgMsgId = -2;
            if(imgCustomMessage != null){
                imgMsgId = imgCustomMessage.customMsgId;
            }else {
                if(imgRandom){
                    imgMsgId = RANDOM;
                }else if(imgNo){
                    imgMsgId = NO;
                }
            }
            // Only when all three types are unset is the send refused.
            if(freeMsgId == -2 && audioMsgId == -2 && imgMsgId == -2){
                CustomToast.showToastFromText(BaseApplication.getInstance(), "文字、语音和照片招呼，至少选择一项吧~");
                return;
            }

            // Positional list in the order text, audio, image. This order is the contract with
            // sendHeartWoman.
            List<Integer> customMsgIds = new ArrayList<>();
            customMsgIds.add(freeMsgId);
            customMsgIds.add(audioMsgId);
            customMsgIds.add(imgMsgId);

            // Disabled to block a second send while the request runs. It is re-enabled by
            // onHeartSuccess or by the error observer.
            mBinding.heartBtn.setEnabled(false);
            mHeartVM.sendHeartWoman(customMsgIds, userIds); //女生选中用户，发送心动消息
        } else {
            mBinding.heartBtn.setEnabled(false);
            // Man mode sends no greeting choice, only 0 and the checked user ids.
            mHeartVM.sendHeartMan(0, userIds);//男生选中用户，发送心动消息
        }
    }

    /**
     * The button needs at least one checked user. Woman mode also needs the countdown value to be
     * exactly 0, and man mode needs a left count above 0; a null value in either LiveData keeps it
     * disabled. For example, a woman with 2 users checked and 45 seconds left sees it disabled.
     */
    private void refreshConfirmButtonState() {
        List<Long> userIds = mUserAdapter.getCheckedUserIds(); //获取选中的用户
        boolean enabled = userIds != null && userIds.size() != 0;
        enabled = enabled & (mWoman ?
                mHeartVM.countdownLiveData.getValue() != null && mHeartVM.countdownLiveData.getValue() == 0 :
                mHeartVM.leftCountLiveData.getValue() != null && mHeartVM.leftCountLiveData.getValue() > 0);
        mBinding.heartBtn.setEnabled(enabled); //按钮是否可点击
    }

    // 打开对应类型（1文字、2语音、3照片）的招呼设置页
    private void showChatSetting(int type) {
        // Removing all child fragments first keeps a single setting fragment in the container. Any
        // type other than 1, 2 or 3 only clears it.
        FragmentUtils.removeAll(getChildFragmentManager());
        if (type == 1) {
            mBinding.cvChatSetting.setVisibility(View.VISIBLE);
            CustomTextHeartFragment fragment = new CustomTextHeartFragment();
            Bundle bundle = new Bundle();
            // curId is -1 when no custom message is selected. The random and no states travel
            // separately in noChecked and randomChecked.
            bundle.putInt("curId", textCustomMessage == null ? -1 : textCustomMessage.customMsgId);
            bundle.putBoolean("noChecked", textNo);
            bundle.putBoolean("randomChecked", textRandom);
            fragment.setArguments(bundle);
            fragment.setIChatSettingHeartCallback(getIChatSettingHeartCallback());
            FragmentUtils.add(getChildFragmentManager(), fragment, mBinding.chatSettingContainer.getId());
        }
        if (type == 3) {
            mBinding.cvChatSetting.setVisibility(View.VISIBLE);
            CustomImageHeartFragment fragment = new CustomImageHeartFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("curId", imgCustomMessage == null ? -1 : imgCustomMessage.customMsgId);
            bundle.putBoolean("noChecked", imgNo);
            bundle.putBoolean("randomChecked", imgRandom);
            fragment.setArguments(bundle);
            fragment.setIChatSettingHeartCallback(getIChatSettingHeartCallback());
            FragmentUtils.add(getChildFragmentManager(), fragment, mBinding.chatSettingContainer.getId());
        }
        if (type == 2) {
            mBinding.cvChatSetting.setVisibility(View.VISIBLE);
            CustomAudioHeartFragment fragment = new CustomAudioHeartFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("curId", audioCustomMessage == null ? -1 : audioCustomMessage.customMsgId);
            bundle.putBoolean("noChecked", audioNo);
            bundle.putBoolean("randomChecked", audioRandom);
            fragment.setArguments(bundle);
            fragment.setIChatSettingHeartCallback(getIChatSettingHeartCallback());
            FragmentUtils.add(getChildFragmentManager(), fragment, mBinding.chatSettingContainer.getId());
        }
    }

    /**
     * Built once and reused, so every setting fragment reports into the same fields of this
     * dialog.
     */
    private MessageDialog getIChatSettingHeartCallback() {
        if (mIChatSettingHeartCallback == null) {
            mIChatSettingHeartCallback = new MessageDialog() {
                @Override
                public void onTextRandomChecked(boolean checked) {
                    textCustomMessage = null;
                    mBinding.tvChatSettingTextTip.setVisibility(View.VISIBLE);
                    mBinding.textSelectTip.setVisibility(View.GONE);
                    mBinding.viewLineText.setVisibility(View.GONE);
                    mBinding.tvChatSettingText.setVisibility(View.GONE);
                    mBinding.textIndicator.setVisibility(View.GONE);
                    mBinding.textTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
                    textNo = false;
                    textRandom = checked;
                    if (checked) {
                        mBinding.llChatSettingText.setSelected(false);
                    }
                    refreshConfirmButtonState();
                }

                @Override
                public void onAudioNoChecked(boolean checked) {
                    audioCustomMessage = null;
                    mBinding.tvChatSettingAudioTip.setVisibility(View.VISIBLE);
                    mBinding.audioSelectTip.setVisibility(View.GONE);
                    mBinding.viewLineAudio.setVisibility(View.GONE);
                    mBinding.tvChatSettingAudio.setVisibility(View.GONE);
                    mBinding.audioIndicator.setVisibility(View.GONE);
                    mBinding.audioTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
                    audioNo = checked;
                    audioRandom = false;
                    if (checked) {
                        mBinding.llChatSettingAudio.setSelected(false);
                    }
                    refreshConfirmButtonState();
                }

                @Override
                public void onImgRandomChecked(boolean checked) {
                    imgCustomMessage = null;
                    mBinding.tvChatSettingImageTip.setVisibility(View.VISIBLE);
                    mBinding.imageSelectTip.setVisibility(View.GONE);
                    mBinding.viewLineImage.setVisibility(View.GONE);
                    mBinding.imageSetting.setVisibility(View.GONE);
                    mBinding.imageIndicator.setVisibility(View.GONE);
                    mBinding.imageTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
                    imgNo = false;
                    imgRandom = checked;
                    if (checked) {
                        mBinding.llChatSettingImage.setSelected(false);
                    }
                    refreshConfirmButtonState();
                }

                @Override
                public void clickAudio(@NonNull CustomMessage message) {
                    audioCustomMessage = message;
                    mBinding.tvChatSettingAudioTip.setVisibility(View.GONE);
                    mBinding.audioSelectTip.setVisibility(View.VISIBLE);
                    mBinding.viewLineAudio.setVisibility(View.VISIBLE);
                    mBinding.tvChatSettingAudio.setVisibility(View.VISIBLE);
                    mBinding.tvChatSettingAudio.setText(message.remark);
                    mBinding.audioIndicator.setVisibility(View.GONE);
                    mBinding.audioTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
                    audioNo = false;
                    audioRandom = false;
                    mBinding.llChatSettingAudio.setSelected(false);
                    refreshConfirmButtonState();
                }

                @Override
                public void clickImg(@NonNull CustomMessage message) {
                    imgCustomMessage = message;
                    mBinding.tvChatSettingImageTip.setVisibility(View.GONE);
                    mBinding.imageSelectTip.setVisibility(View.VISIBLE);
                    mBinding.viewLineImage.setVisibility(View.VISIBLE);
                    mBinding.imageSetting.setVisibility(View.VISIBLE);
                    mBinding.imageIndicator.setVisibility(View.GONE);
                    mBinding.imageTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
                    // The image preview is loaded from message.content, scaled with center crop.
                    FrescoImageLoader.loadInto(mBinding.imageSetting, ScalingUtils.ScaleType.CENTER_CROP).load(message.content);
                    imgNo = false;
                    imgRandom = false;
                    mBinding.llChatSettingImage.setSelected(false);
                    refreshConfirmButtonState();
                }

                @Override
                public void clickText(@NonNull CustomMessage message) {
                    textCustomMessage = message;
                    mBinding.tvChatSettingTextTip.setVisibility(View.GONE);
                    mBinding.textSelectTip.setVisibility(View.VISIBLE);
                    mBinding.viewLineText.setVisibility(View.VISIBLE);
                    mBinding.tvChatSettingText.setVisibility(View.VISIBLE);
                    // For text, the header preview shows the message content.
                    mBinding.tvChatSettingText.setText(message.content);
                    mBinding.textIndicator.setVisibility(View.GONE);
                    mBinding.textTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
                    textNo = false;
                    textRandom = false;
                    mBinding.llChatSettingText.setSelected(false);
                    refreshConfirmButtonState();
                }

                @Override
                public void onTextNoChecked(boolean checked) {
                    textCustomMessage = null;
                    mBinding.tvChatSettingTextTip.setVisibility(View.VISIBLE);
                    mBinding.textSelectTip.setVisibility(View.GONE);
                    mBinding.viewLineText.setVisibility(View.GONE);
                    mBinding.tvChatSettingText.setVisibility(View.GONE);
                    mBinding.textIndicator.setVisibility(View.GONE);
                    mBinding.textTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
                    textNo = checked;
                    textRandom = false;
                    if (checked) {
                        mBinding.llChatSettingText.setSelected(false);
                    }
                    refreshConfirmButtonState();
                }

                @Override
                public void onImgNoChecked(boolean checked) {
                    imgCustomMessage = null;
                    mBinding.tvChatSettingImageTip.setVisibility(View.VISIBLE);
                    mBinding.imageSelectTip.setVisibility(View.GONE);
                    mBinding.viewLineImage.setVisibility(View.GONE);
                    mBinding.imageSetting.setVisibility(View.GONE);
                    mBinding.imageIndicator.setVisibility(View.GONE);
                    mBinding.imageTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
                    imgNo = checked;
                    imgRandom = false;
                    if (checked) {
                        mBinding.llChatSettingImage.setSelected(false);
                    }
                    refreshConfirmButtonState();
                }

                @Override
                public void onSettingDone(int type, boolean closeAll) {
                    mBinding.cvChatSetting.setVisibility(View.GONE);
                    if (closeAll) {
                        mBinding.llChatSettingText.setSelected(false);
                        mBinding.llChatSettingImage.setSelected(false);
                        mBinding.llChatSettingAudio.setSelected(false);
                        mBinding.textIndicator.setVisibility(View.GONE);
                        mBinding.audioIndicator.setVisibility(View.GONE);
                        mBinding.imageIndicator.setVisibility(View.GONE);
                        mBinding.textTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
                        mBinding.audioTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
                        mBinding.imageTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
                        return;
                    }
                    // 自动打开下一项尚未设置的招呼
                    if (type == 1 && imgCustomMessage == null && !imgNo && !imgRandom) {
                        // The cycle runs text → image → audio → text. Only the single next type is
                        // checked; if it already has a custom message or either flag, nothing
                        // opens.
                        mBinding.llChatSettingImage.performClick();
                    } else if (type == 2 && textCustomMessage == null && !textNo && !textRandom) {
                        mBinding.llChatSettingText.performClick();
                    } else if (type == 3 && audioCustomMessage == null && !audioNo && !audioRandom) {
                        mBinding.llChatSettingAudio.performClick();
                    }
                }

                @Override
                public void onAudioRandomChecked(boolean checked) {
                    audioCustomMessage = null;
                    mBinding.tvChatSettingAudioTip.setVisibility(View.VISIBLE);
                    mBinding.audioSelectTip.setVisibility(View.GONE);
                    mBinding.viewLineAudio.setVisibility(View.GONE);
                    mBinding.tvChatSettingAudio.setVisibility(View.GONE);
                    mBinding.audioIndicator.setVisibility(View.GONE);
                    mBinding.audioTipArrow.setImageResource(AppResources.Drawable2.ic_heart_chat_setting_arraw_down);
                    audioNo = false;
                    audioRandom = checked;
                    if (checked) {
                        mBinding.llChatSettingAudio.setSelected(false);
                    }
                    refreshConfirmButtonState();
                }
            };
        }
        return mIChatSettingHeartCallback;
    }

    @Override
    public void onCheckStateChange() {
        refreshConfirmButtonState();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == MainResources.IdRes.heartChangeBtn) {
            refresh();
        } else if (id == MainResources.IdRes.heartBtn) {
            confirm();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes(); // 获取对话框的布局参数
        // horizontalMargin is a fraction of the screen width. For example, 26 dp at density 3 is
        // 78 px, and 78 / 1080 is about 0.072 on each side.
        wmlp.horizontalMargin = DisplayUtil.dpToPxRounded(26.0F) / (float) dialog.getContext().getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(wmlp); // 设置对话框的布局参数
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // The timer is a shared singleton that outlives this view, so its callback, which writes
        // to mBinding, must be removed before the view goes away.
        if (mTimerCallback != null) {
            CountDownManager.getInstance().removeCallback(TIMER_NAME, mTimerCallback);
        }
        super.onDestroyView();
    }

    public void setHeartListener(HeartListener heartListener) {
        mHeartListener = heartListener;
    }

    /**
     * Entry point that sets mWoman before showing. It returns without showing when there is no
     * UserRepository or current user, and sends an unverified woman to the verification center.
     */
    public void showHeartDialog(Context context, FragmentManager fragmentManager) {
        UserRepository userRepository = Router.getService(UserRepository.class);
        if (userRepository == null) {
            return;
        }
        UserInfo u = userRepository.getCurrentUser();
        if (u == null) {
            return;
        }
        // Must be set before show(), because onViewCreated reads it to pick the mode.
        mWoman = u.isWoman();
        if (mWoman && !u.isFullVerify()) {//女生未完成认证
            Router.startUri(context, "/verify_center");//跳转到认证中心
            CustomToast.showToastFromText(BaseApplication.getInstance(), "请先完成认证");
            return;
        }
        try {
            show(fragmentManager, null);
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog(); // 获取对话框
        if (dialog != null) {
            Window window = dialog.getWindow(); // 获取对话框的窗口
            // The window animation is applied in onStart, once the dialog has a window.
            window.setWindowAnimations(AppResources.Style.CenterScaleInAndOutStyle); // 设置窗口的动画效果
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Skipped when a success or countdown callback has already been delivered to the listener.
        if (mHeartListener != null && isNeedCallbackDismiss) {
            mHeartListener.dismiss();
        }
    }


    /**
     * Host callbacks: onSuccess after a send or error 40037, onCountdownStart when a woman's
     * cooldown is scheduled, and dismiss on any other close.
     */
    public interface HeartListener {

        void onSuccess();

        void onCountdownStart();

        void onCancel();

        void dismiss();
    }

    /**
     * Loads the user's saved greeting choices asynchronously. The result is ignored if the
     * activity is destroyed or the fragment is hidden. Each message goes to the text, audio or
     * image initializer by its type 1, 2 or 3, and the send button is re-evaluated afterwards.
     */
    private void getAllCustomMessage() {
        MessageApi messageApi = Router.getService(MessageApi.class);
        if(messageApi != null){
            messageApi.getAllMessages(new Callback2<List<CustomMessage>>() {
                @Override
                public void onCallback(List<CustomMessage> customMessages) {
                    if ((getActivity() != null && getActivity().isDestroyed()) || isHidden()) {// 判断Activity和Fragment是否可用
                        return;
                    }
                    if(customMessages != null){
                        for (int i = 0; i < customMessages.size(); i++) {
                            if(customMessages.get(i).type == 1){
                                initTextCustomMsg(customMessages.get(i));
                            }else if(customMessages.get(i).type == 2){
                                initAudioCustomMsg(customMessages.get(i));
                            }else if(customMessages.get(i).type == 3){
                                initImgCustomMsg(customMessages.get(i));
                            }
                        }
                        refreshConfirmButtonState();//call after get all messages
                    }
                }
            });
        }
    }

    /**
     * Restores one saved audio choice. The RANDOM and NO ids only set a flag and leave the tip
     * text visible. Any other id becomes the selected message, and its remark is shown.
     */
    private void initAudioCustomMsg(CustomMessage customMessage) {
        if(customMessage == null){
            return;
        }
        if(customMessage.customMsgId == RANDOM){
            audioRandom = true;
            return;
        }else if(customMessage.customMsgId == NO){
            audioNo = true;
            return;
        }
        audioCustomMessage = customMessage;
        mBinding.tvChatSettingAudioTip.setVisibility(View.GONE);
        mBinding.audioSelectTip.setVisibility(View.VISIBLE);
        mBinding.viewLineAudio.setVisibility(View.VISIBLE);
        mBinding.tvChatSettingAudio.setVisibility(View.VISIBLE);
        mBinding.tvChatSettingAudio.setText(audioCustomMessage.remark);
        mBinding.llChatSettingAudio.setSelected(false);
    }

    /**
     * Restores the image choice in the same way as audio, and loads content into the preview.
     */
    private void initImgCustomMsg(CustomMessage customMessage) {
        if(customMessage == null){
            return;
        }
        if(customMessage.customMsgId == RANDOM){
            imgRandom = true;
            return;
        }else if(customMessage.customMsgId == NO){
            imgNo = true;
            return;
        }
        imgCustomMessage = customMessage;
        mBinding.tvChatSettingImageTip.setVisibility(View.GONE);
        mBinding.imageSelectTip.setVisibility(View.VISIBLE);
        mBinding.viewLineImage.setVisibility(View.VISIBLE);
        mBinding.imageSetting.setVisibility(View.VISIBLE);
        FrescoImageLoader.loadInto(mBinding.imageSetting, ScalingUtils.ScaleType.CENTER_CROP).load(imgCustomMessage.content);
        mBinding.llChatSettingImage.setSelected(false);
    }

    /**
     * Restores the text choice in the same way, and shows content as the preview.
     */
    private void initTextCustomMsg(CustomMessage customMessage) {
        if(customMessage == null){
            return;
        }
        if(customMessage.customMsgId == RANDOM){
            textRandom = true;
            return;
        }else if(customMessage.customMsgId == NO){
            textNo = true;
            return;
        }
        textCustomMessage = customMessage;
        mBinding.tvChatSettingTextTip.setVisibility(View.GONE);
        mBinding.textSelectTip.setVisibility(View.VISIBLE);
        mBinding.viewLineText.setVisibility(View.VISIBLE);
        mBinding.tvChatSettingText.setVisibility(View.VISIBLE);
        mBinding.tvChatSettingText.setText(textCustomMessage.content);
        mBinding.llChatSettingText.setSelected(false);
    }

    /**
     * The parameter only decides whether the success toast appears. Both gender branches close the
     * dialog.
     */
    private void onHeartSuccess(boolean dismiss) {
        // Records the send time under a per-uid key.
        SpUtils.getDefault().putLong("accost_today_count_down_" + AesUtils.getCurrentUid(), TimeUtils.getNowMills());
        mBinding.heartBtn.setEnabled(true);
        if (mHeartListener != null) {
            isNeedCallbackDismiss = false;
            mHeartListener.onSuccess();
        }


        if (mWoman) { //是否女生
            UserInfo u = ((UserRepository) Router.getService(UserRepository.class)).getCurrentUser();
            if (u != null) {
                if (u.isWoman()) {
                    if (u.isFullVerify()) {
                        // Adds this send to the stored per-uid greeting total and broadcasts it.
                        // For example, a stored 12 plus 3 checked users gives 15.
                        int sayHelloCount = SpUtils.getDefault().getInt("main_accost_time_" + AesUtils.getCurrentUid(), 0);
                        int allSayHelloCount = sayHelloCount + checkUserCount;
                        SpUtils.getDefault().putInt("main_accost_time_" + AesUtils.getCurrentUid(), allSayHelloCount);
                        EventBusHelper.post(new Events.AccostCountEvent(allSayHelloCount));
                    }
                }
            }
            // Restarts the cooldown with chatUpInterval seconds and 1000 ms ticks; 300 becomes
            // 300000 ms. With no config or no interval, no cooldown is scheduled and
            // onCountdownStart is not called.
            CountDownManager.getInstance().cancel(TIMER_NAME); // 取消之前的倒计时
            SystemConfig config = ConfigManager.getInstance().getConfig();
            Integer interval = config == null ? null : config.chatUpInterval;// 设置新的倒计时
            if (interval != null) {
                CountDownManager.getInstance().schedule(interval * 1000, 1000L, TIMER_NAME);
                CountDownManager.getInstance().start(TIMER_NAME);
                if (mHeartListener != null) {
                    isNeedCallbackDismiss = false;
                    mHeartListener.onCountdownStart();
                }
            }
            dismissAllowingStateLoss();  // 关闭对话框
            if (dismiss) {
                CustomToast.showToastFromText(BaseApplication.getInstance(), "发送成功！去私信页面和他们聊天吧~");
            }
        } else {
            // Man mode stores today's date as yyyy-MM-dd under a per-uid key and tells the
            // ViewModel.
            SpUtils.getDefault().putString("accost_today_" + AesUtils.getCurrentUid(), TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
            mHeartVM.markAccostSent();
            if (dismiss) {
                CustomToast.showToastFromText(BaseApplication.getInstance(), "已为您向她发送了搭讪信号，可在聊天页查看");
            }
            dismiss();
        }

        // Collects the uids of every listed user, not only the checked ones, for the
        // AccostListEvent. It runs after the dismiss call was made.
        List<Long> otherUserIds = new ArrayList<>();
        for (int i = 0; i < heartUsers.size(); i++) {
            otherUserIds.add(heartUsers.get(i).uid);
        }
        EventBusHelper.post(new Events.AccostListEvent(otherUserIds));
    }

}
