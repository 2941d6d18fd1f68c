/*
 * Shows a bottom dialog where the current user checks recommended users in a three-column grid and
 * sends them all a greeting in one HeartVM call. The mode is fixed by mWoman, which
 * showHeartDialog sets before show. Women fill a text, a voice and an image greeting slot through
 * an inline picker panel, then wait out a cooldown kept by the singleton CountDownManager under
 * TIMER_NAME. Men spend from a free count kept per day. refreshConfirmButton recomputes the
 * confirm button whenever a user check, a slot or a count changes, and after a send onHeartSuccess
 * writes per-uid preferences, posts bus events, informs the HeartListener and closes the dialog.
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
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.social.heart.HeartDialog2ChooseHelper;
import app.social.heart.UserInfo2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseApplication;

import app.channel.ChannelHelper;

import app.chat.Callback2;
import app.chat.MessageApi;
import app.chat.MessageDialog;
import app.chat.UserRepository;

import com.ixdeza.widget.ResourceIds;
import com.blankj.utilcode.util.TimeUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.zebra.biz_common.vm.FetchResultObserver;
import com.zebra.common.model.CustomMessage;
import com.zebra.common.model.CustomMsgData;
import com.zebra.common.model.UserInfo;
import com.zebra.common.system.ConfigManager;
import com.zebra.common.system.SystemConfig;
import com.zebra.social.main.databinding.DialogHeart2Binding;

import countdown.CountDownManager;
import countdown.CountDownTask;

import event.Events;

import app.archive.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import app.res.AppResources;

import app.response.ErrorMessages;

import com.sankuai.waimai.router.Router;

import socialres.SocialResources;

import app.support.AesUtils;
import app.support.EventBusHelper;
import app.support.SpUtils;

import app.toast.CustomToast;

import app.util.DateUtil;
import app.util.DisplayUtil;

/**
 * Bottom dialog for sending a greeting to several recommended users at once. Verified women pick
 * text, voice and image greetings and wait for a cooldown between sends. Men are limited by a
 * count read from preferences and config. Every preference key is suffixed with
 * AesUtils.getCurrentUid(), so reads and writes must build the same key.
 */
public class HeartDialog2 extends DialogFragment implements View.OnClickListener, HeartUserAdapter2.CheckStateListener {

    /**
     * Name under which the singleton CountDownManager keeps the women's cooldown. The manager is
     * reached through getInstance rather than owned by this fragment, so a dialog opened later
     * reads the remaining time under the same name.
     */
    public static final String TIMER_NAME = "heart_internal_timer";
    //常量
    private int RANDOM = 0;//随机
    /**
     * Sentinels compared against customMsgId of saved settings and sent in place of a message id
     * by confirm: RANDOM (0) means a random greeting, NO (-1) means the slot sends nothing.
     * confirm uses -2 for a slot left unset.
     */
    private int NO = -1;//不发送

    //文字
    private boolean textRandom = false;
    /**
     * Each picker callback leaves at most one of message, Random flag and No flag set for its
     * slot. confirm reads the message first, then Random, then No.
     */
    private CustomMessage textCustomMessage;
    private boolean textNo = false;

    //语音
    private boolean audioRandom = false;
    private CustomMessage audioCustomMessage;
    private boolean audioNo = false;

    //照片
    private boolean imgRandom = false;
    private CustomMessage imgCustomMessage;
    private boolean imgNo = false;

    /**
     * Assigned only by getAllCustomMessage and holds only entries of status 0. While it is null, a
     * slot click opens nothing, because showChatSetting returns early.
     */
    private CustomMsgData mCustomMsgData;

    /**
     * Kept at 0 while showChatSetting sets the checkbox states, so the cbNo and cbRandom listeners
     * ignore those programmatic changes.
     */
    public int curChatSettingType = 0;// 0 为没有 1：文字    2：语音   3：照片

    /**
     * Created lazily by getIChatSettingHeartCallback and reused by every picker list. Because the
     * field is public, an instance assigned before first use is the one that gets used.
     */
    public MessageDialog mIChatSettingHeartCallback;


    private DialogHeart2Binding mBinding;
    private HeartVM mHeartVM;
    /**
     * Optional users set by the caller before the view is created. They are shown in the grid at
     * once and are later used for the AccostListEvent. Users loaded by the view model do not
     * replace this field.
     */
    public List<UserInfo2> heartUsers;
    private HeartUserAdapter2 mUserAdapter;
    /**
     * Assigned only in showHeartDialog. If the dialog is shown by a plain show call, it stays
     * false and the male flow runs.
     */
    private boolean mWoman;

    private HeartListener mHeartListener;
    private boolean isNeedCallbackDismiss = true; // 是否需要在弹窗隐藏时回调监听器
    private CountDownTask.CountDownCallback mTimerCallback; // 倒计时回调
    /**
     * Number of users checked in the last confirm call. onHeartSuccess adds it to the stored
     * per-uid greeting count.
     */
    private int checkUserCount = 0;

    @Override
    public int getTheme() {
        return ResourceIds.StyleRes.Translucent_BottomSlideDialog_FullWidth;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // WindowManager.LayoutParams.horizontalMargin is a fraction of the display width, so 26dp
        // in pixels is divided by the width. For example, if 26dp converts to 78px on a
        // 1080px-wide display, the margin is about 0.072 on each side.
        params.horizontalMargin = DisplayUtil.dpToPxRounded(26f) / (float) dialog.getContext().getResources().getDisplayMetrics().widthPixels; // 左右边距
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogHeart2Binding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so users, counts and send results survive configuration changes
        // of the dialog but not its removal.
        mHeartVM = new ViewModelProvider(this).get(HeartVM.class);
        // The fragment itself becomes this button's click listener further down, which replaces
        // this lambda. From then on refresh runs through onClick.
        mBinding.heartChangeBtn.setOnClickListener(v -> {
            refresh();
        });

        // With no item animator, grid updates such as check toggles redraw in place without
        // animation.
        mBinding.heartUserRv.setItemAnimator(null);
        if (!ChannelHelper.INSTANCE.isCustomChannel()) {
            mBinding.heartBtn.setBackgroundResource(AppResources.Drawable2.bg_corner_12dp_fd4186);
        }
        mUserAdapter = new HeartUserAdapter2();
        mUserAdapter.setListener(this);
        mBinding.heartUserRv.setAdapter(mUserAdapter);
        // Three columns, so the 9 users loaded for women fill three rows and the 6 loaded for men
        // fill two.
        mBinding.heartUserRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // A non-empty prefilled list is shown before any load finishes. An empty or null one
        // leaves the grid blank until usersLiveData answers.
        if (heartUsers != null && !heartUsers.isEmpty()) {
            mUserAdapter.refresh(heartUsers);
            if (heartUsers != null && !heartUsers.isEmpty()) {
                mBinding.heartEmpty.setVisibility(View.GONE);
            } else {
                mBinding.heartEmpty.setVisibility(View.VISIBLE);
            }
        }
        // When the loaded data has no text greetings, the click opens the custom message page at
        // tab index 0 instead of the picker. The voice and image slots below use index 1 and 2 the
        // same way.
        mBinding.llChatSettingText.setOnClickListener(v -> {
            if (mCustomMsgData != null && (mCustomMsgData.textList == null || mCustomMsgData.textList.isEmpty())) {
                DefaultUriRequest builder = new DefaultUriRequest(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "/custom_message");
                builder.putExtra("index", 0);
                Router.startUri(builder);
            } else {
                showChatSetting(1);
            }
        });
        mBinding.llChatSettingAudio.setOnClickListener(v -> {
            if (mCustomMsgData != null && (mCustomMsgData.voiceList == null || mCustomMsgData.voiceList.isEmpty())) {
                DefaultUriRequest builder = new DefaultUriRequest(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "/custom_message");
                builder.putExtra("index", 1);
                Router.startUri(builder);
            } else {
                showChatSetting(2);
            }
        });
        mBinding.llChatSettingImage.setOnClickListener(v -> {
            if (mCustomMsgData != null && (mCustomMsgData.imageList == null || mCustomMsgData.imageList.isEmpty())) {
                DefaultUriRequest builder = new DefaultUriRequest(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "/custom_message");
                builder.putExtra("index", 2);
                Router.startUri(builder);
            } else {
                showChatSetting(3);
            }
        });
        // "Don't send" checkbox. For each open picker, the callback method used sets that slot's
        // No flag: type 1 (text) calls onTextNoChecked, type 2 (voice) calls onAudioNoChecked, type
        // 3 (image) calls onImgNoChecked.
        mBinding.cbNo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (curChatSettingType == 0) {
                return;
            }
            if (curChatSettingType == 1){
                getIChatSettingHeartCallback().onTextNoChecked(isChecked);
            }
            if (curChatSettingType == 2){
                getIChatSettingHeartCallback().onAudioNoChecked(isChecked);
            }
            if (curChatSettingType == 3){
                getIChatSettingHeartCallback().onImgNoChecked(isChecked);
            }
            // Each opening of the picker accepts one checkbox change, then the type returns to 0
            // and the panel closes. Unchecking also reaches this point with isChecked false; for
            // example, onTextNoChecked(false) leaves the text slot with no message and both flags
            // false.
            curChatSettingType = 0;
            mBinding.clChoose.setVisibility(View.GONE);
        });
        // "Random" checkbox. Type 1 calls onTextRandomChecked (random text), type 2 calls
        // onAudioRandomChecked (random voice), type 3 calls onImgRandomChecked (random image).
        mBinding.cbRandom.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (curChatSettingType == 0){
                return;
            }

            if (curChatSettingType == 1){
                getIChatSettingHeartCallback().onTextRandomChecked(isChecked);
            }
            if (curChatSettingType == 2){
                getIChatSettingHeartCallback().onAudioRandomChecked(isChecked);
            }
            if (curChatSettingType == 3){
                getIChatSettingHeartCallback().onImgRandomChecked(isChecked);
            }
            curChatSettingType = 0;
            mBinding.clChoose.setVisibility(View.GONE);
        });
        mBinding.ivChooseBack.setOnClickListener(v -> {
            mBinding.clChoose.setVisibility(View.GONE);
        });
        // An empty listener makes the panel clickable, so taps on it are consumed instead of
        // reaching the views behind it.
        mBinding.clChoose.setOnClickListener(v -> {
        });
        // Observed with the fragment as owner. An error leaves the current grid in place and only
        // shows the empty view.
        mHeartVM.usersLiveData.observe(this, new FetchResultObserver<List<UserInfo2>>() {
            @Override
            public void onError(int errCode, String errMsg) {
                super.onError(errCode, errMsg);
                mBinding.heartEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<UserInfo2> userInfos) {
                super.onSuccess(userInfos);
                // Only the adapter gets the new list; heartUsers keeps whatever the caller set.
                mUserAdapter.refresh(userInfos);
                if (userInfos != null && !userInfos.isEmpty()) {
                    mBinding.heartEmpty.setVisibility(View.GONE);
                } else {
                    mBinding.heartEmpty.setVisibility(View.VISIBLE);
                }

            }
        });
        // A successful load only re-applies the gender visibility; the loaded messages are not
        // read here.
        mHeartVM.quickMessagesLiveData.observe(this, new FetchResultObserver<List<CustomMessage>>() {
            @Override
            public void onSuccess(List<CustomMessage> customMessages) {
                super.onSuccess(customMessages);
                changeGenderMode();
            }
        });

        mHeartVM.heartResultLiveData.observe(this, new FetchResultObserver<Void>() {
            @Override
            public void onError(int errCode, String errMsg) {
                super.onError(errCode, errMsg);

                // ErrorMessages turns the code and server text into a message. An empty result
                // shows no toast.
                String msg = ErrorMessages.INSTANCE.getMessage(errCode, errMsg);

                if (!TextUtils.isEmpty(msg)) {
                    CustomToast.showToastFromText(
                            BaseApplication.getInstance(),
                            msg

                    );
                }

                // Re-enables the button that confirm disabled before the request.
                mBinding.heartBtn.setEnabled(true);
                // Error code 40037 ends like a completed send for the host: onSuccess is reported,
                // the dismiss callback is suppressed and the dialog closes. No preferences, events
                // or timers are written on this path.
                if (errCode == 40037) {
                    if (mHeartListener != null) {
                        isNeedCallbackDismiss = false;
                        mHeartListener.onSuccess();
                    }
                    dismiss();
                }
            }

            @Override
            public void onSuccess(Void aVoid) {
                super.onSuccess(aVoid);
                onHeartSuccess(true);
            }
        });

        // Cooldown display for women. heartCountLiveData holds the seconds left, and the button
        // can be enabled only at 0.
        if (mWoman) {
            // Remaining cooldown in milliseconds, read before the observer is registered and
            // converted to seconds below.
            long countDownLeft = CountDownManager.getInstance().getRemainingTime(TIMER_NAME);
            mHeartVM.heartCountLiveData.observe(this, new Observer<Integer>() {

                @Override
                public void onChanged(Integer leftCount) {
                    // Example: 125 seconds gives 2.08 minutes, which is above 1, so the minute
                    // label shows 2. 45 seconds gives 0.75, so the seconds label shows 46. Exactly
                    // 60 gives 1.0, which is not above 1, so the seconds label shows 61.
                    if (leftCount != null && leftCount > 0) {
                        float minutes = leftCount / 60f;
                        if (minutes > 1) {
                            mBinding.heartBtn.setText(String.format("%d分钟后可使用", (int) minutes));
                        } else {
                            mBinding.heartBtn.setText(String.format("%d秒后可使用", leftCount + 1));
                        }
                        // Only one callback from this dialog stays registered. Each positive value
                        // removes the previous callback before adding a new one.
                        if (mTimerCallback != null) {
                            CountDownManager.getInstance().removeCallback(TIMER_NAME, mTimerCallback);
                        }
                        mTimerCallback = new CountDownTask.CountDownCallback() {
                            @Override
                            public void onFinish() {
                                // Setting 0 re-enters this observer's else branch, which restores
                                // the default label and lets refreshConfirmButton enable the
                                // button.
                                mHeartVM.heartCountLiveData.setValue(0);
                            }

                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Example: 59500 ms shows 59 + 1 = 60 seconds. 90000 ms is 1.5
                                // minutes and shows 1 minute. Exactly 60000 ms is 1.0 minute, not
                                // above 1, so the label stays unchanged for that tick.
                                if (millisUntilFinished < 60 * 1000) {
                                    mBinding.heartBtn.setText(String.format("%d秒后可使用", millisUntilFinished / 1000 + 1));
                                } else {
                                    float minutes = millisUntilFinished / (60f * 1000);
                                    if (minutes > 1) {
                                        mBinding.heartBtn.setText(String.format("%d分钟后可使用", (int) minutes));
                                    }
                                }
                            }

                        };
                        CountDownManager.getInstance().addCallback(TIMER_NAME, mTimerCallback);
                    } else {
                        // A zero or null count cancels the shared timer and shows the default
                        // label.
                        CountDownManager.getInstance().cancel(TIMER_NAME);
                        mBinding.heartBtn.setText("一键心动");
                    }
                    // Runs for every value, so the button is enabled only once the count is 0 and
                    // at least one user is checked.
                    refreshConfirmButton();
                }
            });
            // Example: 125400 ms left becomes 125 seconds. With no time left, 0 is posted and the
            // button can be enabled at once.
            if (countDownLeft > 0) {
                mHeartVM.heartCountLiveData.setValue((int) (countDownLeft / 1000));
            } else {
                mHeartVM.heartCountLiveData.setValue(0);
            }

        } else {
            // Male free count. It starts from config.chatUpTop, or 20 when the config or that
            // field is null.
            SystemConfig config = ConfigManager.getInstance().getConfig();
            int leftCount = 20;
            // Example: if the stored time is from today, the stored count is used, such as 5 left.
            // If it is from another day or missing (default 0), the count resets to chatUpTop,
            // such as 30.
            boolean isSameDay = DateUtil.isSameDay(SpUtils.getDefault().getLong("last_free_heart_count_" + AesUtils.getCurrentUid(), 0), System.currentTimeMillis());
            if (isSameDay) {
                leftCount = SpUtils.getDefault().getInt("free_heart_count_" + AesUtils.getCurrentUid(), config == null ? 20 : (config.chatUpTop == null ? leftCount : config.chatUpTop));
            } else {
                leftCount = (config == null || config.chatUpTop == null ? leftCount : config.chatUpTop);
            }
            // The value is set before observing. LiveData hands its current value to the new
            // observer once the fragment is started, and refreshLeftCount is also called directly
            // below.
            mHeartVM.freeHeartCountLiveData.setValue(leftCount);
            mHeartVM.freeHeartCountLiveData.observe(this, new Observer<Integer>() {

                @Override
                public void onChanged(Integer leftCount) {
                    refreshLeftCount(leftCount);
                    refreshConfirmButton();
                }
            });
            refreshLeftCount(leftCount);
            // The "don't show today" checkbox is made visible only in the male branch. Its initial
            // state comes from the per-uid preference, defaulting to unchecked.
            mBinding.cbNoShow.setVisibility(View.VISIBLE);
            // 设置CheckBox的初始状态 (根据本地存储的设置)
            boolean noShow = SpUtils.getDefault().getBoolean(
                    "accost_today_auto_show_" + AesUtils.getCurrentUid(),
                    false
            );
            mBinding.cbNoShow.setChecked(noShow);
        }
        // Registered in both modes. Each change is written to the per-uid preference at once.
        mBinding.cbNoShow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 保存设置到本地
            SpUtils.getDefault().putBoolean(
                    "accost_today_auto_show_" + AesUtils.getCurrentUid(),
                    isChecked
            );
        });
        mBinding.heartChangeBtn.setOnClickListener(this);
        mBinding.heartBtn.setOnClickListener(this);
        // Runs before any user is checked, so the button starts disabled.
        refreshConfirmButton();
        changeGenderMode();
        // Starts the user load that usersLiveData delivers.
        refresh();
        if (mWoman) {
            // Only women load greeting settings. getSetCustomMessage then chains to
            // getAllCustomMessage.
            getSetCustomMessage();
        }
    }

    /**
     * Returns one shared MessageDialog that updates the slot fields and labels and then recomputes
     * the confirm button. It is handed to every picker list and used by the checkbox listeners.
     */
    private MessageDialog getIChatSettingHeartCallback(){
        if (mIChatSettingHeartCallback == null) {
            mIChatSettingHeartCallback = new MessageDialog() {
                @Override
                public void onSettingDone(int type, boolean closeAll) {
                    mBinding.clChoose.setVisibility(View.GONE);
                }

                @Override
                public void clickText(@NonNull CustomMessage customMessage) {
                    textCustomMessage = customMessage;
                    mBinding.tvChatSettingText.setText(customMessage.content);
                    textNo = false;
                    textRandom = false;
                    refreshConfirmButton();
                }

                @Override
                public void clickAudio(@NonNull CustomMessage customMessage) {

                    audioCustomMessage = customMessage;
                    mBinding.tvChatSettingAudio.setVisibility(View.VISIBLE);
                    mBinding.tvChatSettingAudio.setText(customMessage.remark);
                    audioNo = false;
                    audioRandom = false;
                    mBinding.llChatSettingAudio.setSelected(false);
                    refreshConfirmButton();
                }

                @Override
                public void clickImg(@NonNull CustomMessage customMessage) {
                    imgCustomMessage = customMessage;
                    mBinding.ivChatSettingImage.setVisibility(View.VISIBLE);
                    mBinding.tvChatSettingImage.setVisibility(View.INVISIBLE);
                    FrescoImageLoader.forViewWithScale(mBinding.ivChatSettingImage, ScalingUtils.ScaleType.CENTER_CROP).load(customMessage.content);
                    imgNo = false;
                    imgRandom = false;
                    refreshConfirmButton();
                }

                // Clears the chosen image and the No flag, then stores checked as the "random
                // image" flag.
                @Override
                public void onImgRandomChecked(boolean checked) {
                    imgCustomMessage = null;
                    mBinding.ivChatSettingImage.setVisibility(View.GONE);
                    mBinding.tvChatSettingImage.setVisibility(View.VISIBLE);
                    mBinding.tvChatSettingImage.setText("随机图片招呼");
                    mBinding.tvChatSettingImage.setTextColor(BaseApplication.getInstance().getColor(R.color.color_999999));
                    imgNo = false;
                    imgRandom = checked;
                    refreshConfirmButton();
                }

                // Clears the chosen voice and the Random flag, and stores checked as the no-voice
                // flag.
                @Override
                public void onAudioNoChecked(boolean checked) {
                    audioCustomMessage = null;
                    mBinding.tvChatSettingAudio.setText("不发语音招呼");
                    audioNo = checked;
                    audioRandom = false;
                    refreshConfirmButton();
                }

                // Clears the chosen text and the No flag, and stores checked as the random-text
                // flag.
                @Override
                public void onTextRandomChecked(boolean checked) {
                    textCustomMessage = null;
                    mBinding.tvChatSettingText.setText("随机文字招呼");
                    textNo = false;
                    textRandom = checked;
                    refreshConfirmButton();
                }

                // Clears the chosen image and the Random flag, swaps the image view for the grey
                // label, and stores checked as the no-image flag.
                @Override
                public void onImgNoChecked(boolean checked) {
                    imgCustomMessage = null;
                    mBinding.ivChatSettingImage.setVisibility(View.GONE);
                    mBinding.tvChatSettingImage.setVisibility(View.VISIBLE);
                    mBinding.tvChatSettingImage.setText("不发图片招呼");
                    mBinding.tvChatSettingImage.setTextColor(BaseApplication.getInstance().getColor(R.color.color_999999));
                    imgNo = checked;
                    imgRandom = false;
                    refreshConfirmButton();
                }

                // Clears the chosen text message and the Random flag, then stores checked as the
                // "no text" flag.
                @Override
                public void onTextNoChecked(boolean checked) {
                    textCustomMessage = null;
                    mBinding.tvChatSettingText.setText("不发文字招呼");
                    textNo = checked;
                    textRandom = false;
                    refreshConfirmButton();
                }

                // Clears the chosen voice and the No flag, and stores checked as the random-voice
                // flag.
                @Override
                public void onAudioRandomChecked(boolean checked) {
                    audioCustomMessage = null;
                    mBinding.tvChatSettingAudio.setText("随机语音招呼");
                    audioNo = false;
                    audioRandom = checked;
                    refreshConfirmButton();
                }

            };
        }
        return mIChatSettingHeartCallback;
    }

    /**
     * Loads every custom greeting, keeps entries whose status is 0, updates the three slot labels,
     * and stores the result for the picker. If the MessageApi service is not available, nothing is
     * loaded and the labels keep their state.
     */
    private void getAllCustomMessage() {
        MessageApi messageApi = Router.getService(MessageApi.class);
        if (messageApi == null)
            return;
        messageApi.getCustomData(new Callback2<CustomMsgData>() {
            @Override
            public void onCallback(CustomMsgData customMsgData) {
                // The callback may arrive after the host activity is destroyed, the fragment is
                // hidden or the dialog is closed. In those cases the bound views are not touched
                // and mCustomMsgData stays as it was.
                if (getActivity() != null && getActivity().isDestroyed() || isHidden())
                    return;

                if (getDialog() == null || !getDialog().isShowing())
                    return;
                if (customMsgData == null) {
                    return;
                }
                // Example: a text list with entries of status 0, 1, 0 and one null entry keeps
                // two. The voice and image lists are filtered the same way.
                List<CustomMessage> list = new ArrayList<>();
                for (int i = 0; i < customMsgData.textList.size(); i++) {
                    if (customMsgData.textList.get(i) != null && customMsgData.textList.get(i).status == 0) {
                        list.add(customMsgData.textList.get(i));
                    }
                }
                customMsgData.textList = list;
                List<CustomMessage> voiceList = new ArrayList<>();
                for (int i = 0; i < customMsgData.voiceList.size(); i++) {
                    if (customMsgData.voiceList.get(i) != null && customMsgData.voiceList.get(i).status == 0) {
                        voiceList.add(customMsgData.voiceList.get(i));
                    }
                }
                customMsgData.voiceList = voiceList;
                List<CustomMessage> imageList = new ArrayList<>();
                for (int i = 0; i < customMsgData.imageList.size(); i++) {
                    if (customMsgData.imageList.get(i) != null && customMsgData.imageList.get(i).status == 0) {
                        imageList.add(customMsgData.imageList.get(i));
                    }
                }
                customMsgData.imageList = imageList;
                // An empty slot shows the add prompt in the highlight colour. A non-empty slot is
                // reset to the "click to choose" label only when it has no message and neither
                // flag, so choices loaded from saved settings keep their labels.
                if (customMsgData.textList == null || customMsgData.textList.isEmpty()) {
                    mBinding.tvChatSettingText.setText("去添加");
                    mBinding.tvChatSettingText.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_fd4186));
                } else {
                    mBinding.tvChatSettingText.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_999999));
                    if (textCustomMessage == null && !textNo && !textRandom) {
                        mBinding.tvChatSettingText.setText("点击选择");
                    }
                }
                if (customMsgData.voiceList == null || customMsgData.voiceList.isEmpty()) {
                    mBinding.tvChatSettingAudio.setText("去添加");
                    mBinding.tvChatSettingAudio.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_fd4186));
                } else {
                    mBinding.tvChatSettingAudio.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_999999));
                    if (audioCustomMessage == null && !audioNo && !audioRandom) {
                        mBinding.tvChatSettingAudio.setText("点击选择");
                    }
                }
                if (customMsgData.imageList == null || customMsgData.imageList.isEmpty()) {
                    mBinding.tvChatSettingImage.setText("去添加");
                    mBinding.tvChatSettingImage.setVisibility(View.VISIBLE);
                    mBinding.ivChatSettingImage.setVisibility(View.GONE);
                    mBinding.tvChatSettingImage.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_fd4186));
                } else {

                    if (imgCustomMessage == null && !imgNo && !imgRandom) {
                        mBinding.tvChatSettingImage.setText("点击选择");
                        mBinding.tvChatSettingImage.setVisibility(View.VISIBLE);
                        mBinding.ivChatSettingImage.setVisibility(View.GONE);
                        mBinding.tvChatSettingImage.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_999999));
                    }
                }
                // Assigned last, so slot clicks reach showChatSetting only after the lists are
                // filtered.
                mCustomMsgData = customMsgData;
            }
        });
    }

    /**
     * 读取已设置的招呼内容，再加载全部招呼内容
     */
    private void getSetCustomMessage() {
        // The second request starts only inside the first callback. Flags from the saved settings
        // therefore exist before getAllCustomMessage decides which labels to reset. If the service
        // is missing, neither request runs.
        MessageApi messageApi = Router.getService(MessageApi.class);
        if (messageApi == null)
            return;
        messageApi.getSetCustomMessages(new Callback2<List<CustomMessage>>() {
            @Override
            public void onCallback(List<CustomMessage> customMessages) {
                if (getActivity() != null && getActivity().isDestroyed() || isHidden())
                    return;

                if (getDialog() == null || !getDialog().isShowing())
                    return;
                if (customMessages != null) {
                    // type 1：文字  2：语音  3：图片
                    for (int i = 0; i < customMessages.size(); i++) {
                        // Types other than 1, 2 and 3 are skipped. A later entry of the same type
                        // overwrites the label set by an earlier one.
                        if (customMessages.get(i).type == 1) {
                            initTextCustomMsg(customMessages.get(i));
                        } else if (customMessages.get(i).type == 2) {
                            initAudioCustomMsg(customMessages.get(i));
                        } else if (customMessages.get(i).type == 3) {
                            initImgCustomMsg(customMessages.get(i));
                        }
                    }
                    refreshConfirmButton();
                }
                // Runs even when the saved list is null, but not when the guard above returns.
                getAllCustomMessage();
            }
        });
    }

    /**
     * Maps a saved text setting to slot state: customMsgId 0 sets Random, -1 sets No, and any
     * other id stores the message. A null setting shows the add prompt in the highlight colour.
     * Flags are only set here, never cleared.
     */
    private void initTextCustomMsg(CustomMessage customMessage) {
        if (customMessage == null) {
            mBinding.tvChatSettingText.setText("去添加");
            mBinding.tvChatSettingText.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_fd4186));
            return;
        }
        if (customMessage.customMsgId == RANDOM) {
            textRandom = true;
            mBinding.tvChatSettingText.setText("随机文字招呼");
            mBinding.tvChatSettingText.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_999999));
            return;
        }
        if (customMessage.customMsgId == NO) {
            textNo = true;
            mBinding.tvChatSettingText.setText("不发文字招呼");
            mBinding.tvChatSettingText.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_999999));
            return;
        }
        textCustomMessage = customMessage;
        mBinding.tvChatSettingText.setText(customMessage.content);
        mBinding.tvChatSettingText.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_999999));
    }

    /**
     * Same mapping for the voice slot; a stored message is labelled with its remark.
     */
    private void initAudioCustomMsg(CustomMessage customMessage) {
        if (customMessage == null) {
            mBinding.tvChatSettingAudio.setText("去添加");
            mBinding.tvChatSettingAudio.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_fd4186));
            return;
        }
        if (customMessage.customMsgId == RANDOM) {
            audioRandom = true;
            mBinding.tvChatSettingAudio.setText("随机语音招呼");
            mBinding.tvChatSettingAudio.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_999999));
            return;
        }
        if (customMessage.customMsgId == NO) {
            audioNo = true;
            mBinding.tvChatSettingAudio.setText("不发语音招呼");
            mBinding.tvChatSettingAudio.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_999999));
            return;
        }
        audioCustomMessage = customMessage;
        mBinding.tvChatSettingAudio.setVisibility(View.VISIBLE);
        mBinding.tvChatSettingAudio.setText(audioCustomMessage.remark);
        mBinding.tvChatSettingAudio.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_999999));
    }

    /**
     * Same mapping for the image slot. Each sentinel case shows the text label and hides the image
     * view, while a stored message loads its content into the image view.
     */
    private void initImgCustomMsg(CustomMessage customMessage) {
        if (customMessage == null) {
            mBinding.tvChatSettingImage.setVisibility(View.VISIBLE);
            mBinding.ivChatSettingImage.setVisibility(View.GONE);
            mBinding.tvChatSettingImage.setText("去添加");
            mBinding.tvChatSettingImage.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_fd4186));
            return;
        }
        if (customMessage.customMsgId == RANDOM) {
            imgRandom = true;
            mBinding.tvChatSettingImage.setVisibility(View.VISIBLE);
            mBinding.ivChatSettingImage.setVisibility(View.GONE);
            mBinding.tvChatSettingImage.setText("随机图片招呼");
            mBinding.tvChatSettingImage.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_999999));
            return;
        }
        if (customMessage.customMsgId == NO) {
            imgNo = true;
            mBinding.tvChatSettingImage.setVisibility(View.VISIBLE);
            mBinding.ivChatSettingImage.setVisibility(View.GONE);
            mBinding.tvChatSettingImage.setText("不发图片招呼");
            mBinding.tvChatSettingImage.setTextColor(BaseApplication.getInstance().getColor(AppResources.Color2.color_999999));
            return;
        }
        imgCustomMessage = customMessage;
        mBinding.ivChatSettingImage.setVisibility(View.VISIBLE);
        FrescoImageLoader.forViewWithScale(mBinding.ivChatSettingImage, ScalingUtils.ScaleType.CENTER_CROP).load(imgCustomMessage.content);
        mBinding.tvChatSettingImage.setVisibility(View.INVISIBLE);
    }

    /**
     * 招呼弹窗，打开文字、语音或图片的选择列表
     */
    private void showChatSetting(int type) {
        // Does nothing until getAllCustomMessage has stored the filtered lists.
        if (mCustomMsgData == null) {
            return;
        }
        // With the type at 0, the setChecked calls below do not trigger the checkbox callbacks.
        // The real type is set only after both checkboxes are in place.
        curChatSettingType = 0;
        mBinding.clChoose.setVisibility(View.VISIBLE);

        if (type == 1) {
            mBinding.ivChooseTitle.setImageResource(AppResources.Drawable2.ic_heart_dialog_top_title_text);
            // Passes the chosen message id as the selected id, or -1 when no message is chosen.
            HeartDialog2ChooseHelper.INSTANCE.setupTextRv(mBinding.rvChoose, mCustomMsgData.textList, textCustomMessage == null ? -1 : textCustomMessage.customMsgId, getIChatSettingHeartCallback());
            mBinding.cbNo.setText("不发文字招呼");
            mBinding.cbRandom.setText("随机文字招呼");
            mBinding.cbNo.setChecked(textNo);
            mBinding.cbRandom.setChecked(textRandom);
        }

        if (type == 2) {
            mBinding.ivChooseTitle.setImageResource(AppResources.Drawable2.ic_heart_dialog_top_title_audio);
            HeartDialog2ChooseHelper.INSTANCE.setupAudioRv(mBinding.rvChoose, mCustomMsgData.voiceList, audioCustomMessage == null ? -1 : audioCustomMessage.customMsgId, getIChatSettingHeartCallback());
            mBinding.cbNo.setText("不发语音招呼");
            mBinding.cbRandom.setText("随机语音招呼");
            mBinding.cbNo.setChecked(audioNo);
            mBinding.cbRandom.setChecked(audioRandom);
        }

        if (type == 3) {
            mBinding.ivChooseTitle.setImageResource(AppResources.Drawable2.ic_heart_dialog_top_title_img);
            HeartDialog2ChooseHelper.INSTANCE.setupImageRv(mBinding.rvChoose, mCustomMsgData.imageList, imgCustomMessage == null ? -1 : imgCustomMessage.customMsgId, getIChatSettingHeartCallback());
            mBinding.cbNo.setText("不发图片招呼");
            mBinding.cbRandom.setText("随机图片招呼");
            mBinding.cbNo.setChecked(imgNo);
            mBinding.cbRandom.setChecked(imgRandom);
        }
        // From here on, the next cbNo or cbRandom change applies to this slot.
        curChatSettingType = type;
    }

    /**
     * Shows the greeting slot group only for women.
     */
    private void changeGenderMode() {
        mBinding.heartQuickMsgGroup.setVisibility(mWoman ? View.VISIBLE : View.GONE);
    }

    private void refreshLeftCount(Integer leftCount) {
    }

    /**
     * Requests 9 users for women and 6 for men.
     */
    private void refresh() {
        mHeartVM.loadUsers(mWoman ? 9 : 6);
    }

    /**
     * Called by the adapter when a user's check changes.
     */
    @Override
    public void onCheckStateChange() {
        refreshConfirmButton();
    }

    /**
     * Enables the button only when at least one user is checked and the mode's counter allows a
     * send. For example, a woman with one checked user and a count of 12 seconds sees it disabled;
     * a man with two checked users and a free count of 3 sees it enabled.
     */
    private void refreshConfirmButton() {
        List<Long> checkList = mUserAdapter.getCheckedUserIds();
        boolean checkStart = checkList != null && checkList.size() != 0;
        boolean enable = false;
        if (mWoman) {
            enable = mHeartVM.heartCountLiveData.getValue() != null && mHeartVM.heartCountLiveData.getValue() == 0;
        } else {
            enable = mHeartVM.freeHeartCountLiveData.getValue() != null && mHeartVM.freeHeartCountLiveData.getValue() > 0;

        }
        mBinding.heartBtn.setEnabled(checkStart & enable);
    }

    /**
     * Validates and sends the greeting. The result comes back through heartResultLiveData.
     */
    private void confirm() {
        // With the feature switched off in the config, the button only closes the dialog.
        if(!ConfigManager.getInstance().isFeatureEnabled()){
            dismiss();
            return;
        }
        UserInfo userInfo = Router.getService(UserRepository.class).getCurrentUser();
        if (userInfo == null) return;
        // Checked again here because the current user may have changed since showHeartDialog.
        if (userInfo.isWoman() && !userInfo.isFullVerify()) {
            CustomToast.showToastFromText(
                    BaseApplication.getInstance(),
                    "请先完成认证"

            );
            Router.startUri(getActivity(), "/verify_center");
            return;
        }
        // A click with no checked user only logs and keeps the dialog open.
        List<Long> ids = mUserAdapter.getCheckedUserIds();
        if (ids == null || ids.isEmpty()) {
            Logger.log("checked users is null");
            return;
        }
        checkUserCount = ids.size();
        if (mWoman) {
            // Each slot resolves to a message id, then RANDOM, then NO, or stays -2. Example: text
            // message 17, random voice and no image choice give 17, 0 and -2.
            int text = -2;
            if (textCustomMessage != null)
                text = textCustomMessage.customMsgId;
            else if (textRandom)
                text = RANDOM;
            else if (textNo)
                text = NO;

            int audio = -2;
            if (audioCustomMessage != null)
                audio = audioCustomMessage.customMsgId;
            else if (audioRandom)
                audio = RANDOM;
            else if (audioNo)
                audio = NO;


            int img = -2;
            if (imgCustomMessage != null)
                img = imgCustomMessage.customMsgId;
            else if (imgRandom)
                img = RANDOM;
            else if (imgNo)
                img = NO;
            // 文字、语音、图片都未选择时不能发送
            if ((text == -2) && (audio == -2) && (img == -2)) {
                CustomToast.showToastFromText(
                        BaseApplication.getInstance(),
                        "文字、语音和照片招呼，至少选择一项吧~"

                );
                return;
            }
            // Order is text, voice, image, so the example above is sent as [17, 0, -2].
            List<Integer> helloIds = new ArrayList<>();
            helloIds.add(text);
            helloIds.add(audio); // audio
            helloIds.add(img);
            // Disabled until a result arrives. Both the error observer and onHeartSuccess enable
            // it again.
            mBinding.heartBtn.setEnabled(false);
            mHeartVM.sendHelloHeart(helloIds, ids);
        } else {
            mBinding.heartBtn.setEnabled(false);
            // Men send no greeting slots; the first argument is passed as 0.
            mHeartVM.sendHeart(0, ids);
        }
    }


    // 设置监听器
    public void setHeartListener(HeartListener listener) {
        mHeartListener = listener;
    }

    /**
     * 处理心动成功后的逻辑
     */
    private void onHeartSuccess(boolean isFree) {
        // 记录时间
        SpUtils.getDefault().putLong(
                "accost_today_count_down_" + AesUtils.getCurrentUid(),
                TimeUtils.getNowMills()
        );
        // The send time has just been stored per uid. The button is enabled again for the case
        // where the dialog does not close.
        mBinding.heartBtn.setEnabled(true);
        // 通知监听器
        if (mHeartListener != null) {
            // Clearing the flag keeps onDismiss from also calling the listener's dismiss after a
            // successful send.
            isNeedCallbackDismiss = false;
            mHeartListener.onSuccess();
        }

        if (mWoman) {
            // 为女性用户启动冷却计时器
            UserInfo userInfo = Router.getService(UserRepository.class).getCurrentUser();
            if (userInfo != null && userInfo.isWoman() && userInfo.isFullVerify()) {
                // Example: a stored count of 12 and 3 checked users store and post 15. Only
                // verified women update this count.
                int oldCount = SpUtils.getDefault().getInt("main_accost_time_" + AesUtils.getCurrentUid(), 0);
                oldCount = oldCount + checkUserCount;
                SpUtils.getDefault().putInt("main_accost_time_" + AesUtils.getCurrentUid(), oldCount);
                EventBusHelper.post(new Events.AccostCountEvent(oldCount));
            }
            // Any running cooldown is cancelled before a new one starts. Example: a chatUpInterval
            // of 300 seconds creates a 300000 ms timer that ticks every 1000 ms. With a null
            // interval, no timer starts and onTimerStarted is not called.
            CountDownManager.getInstance().cancel(TIMER_NAME);
            SystemConfig config = ConfigManager.getInstance().getConfig();
            Integer interval = config == null ? null : config.chatUpInterval;
            if (interval != null) {
                // 秒转换成毫秒
                CountDownManager.getInstance().create(interval * 1000, 1000L, TIMER_NAME);
                CountDownManager.getInstance().start(TIMER_NAME);
                if (mHeartListener != null) {
                    isNeedCallbackDismiss = false;
                    mHeartListener.onTimerStarted();
                }
            }
            // Unlike dismiss, this still closes the dialog when the host's state has already been
            // saved.
            dismissAllowingStateLoss();
            if (isFree) {
                CustomToast.showToastFromText(
                        BaseApplication.getInstance(),
                        "发送成功！去私信页面和他们聊天吧~"

                );
            }
        } else {
            // 保存发送日期
            SpUtils.getDefault().putString(
                    "accost_today_" + AesUtils.getCurrentUid(),

                    TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
            );
            // The date string is saved before the view model's consumeFreeHeart runs. The dialog
            // then closes.
            mHeartVM.consumeFreeHeart();
            if (isFree) {
                CustomToast.showToastFromText(
                        BaseApplication.getInstance(),
                        "已为您向她发送了搭讪信号，可在聊天页查看"

                );
            }

            dismiss();
        }

        // 发送打招呼事件
        if (heartUsers != null) {
            List<Long> ids = new ArrayList<>();
            for (int i = 0; i < heartUsers.size(); i++) {
                ids.add(heartUsers.get(i).uid);
            }
            EventBusHelper.post(new Events.AccostListEvent(ids));
        }
    }

    /**
     * Dispatches on the view id: the change button reloads users and the heart button runs
     * confirm.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == SocialResources.IdRes.heartChangeBtn) {
            refresh();
        } else if (id == SocialResources.IdRes.heartBtn) {
            confirm();
        }
    }

    /**
     * The listener's dismiss runs only when no success path cleared isNeedCallbackDismiss.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mHeartListener != null && isNeedCallbackDismiss) {
            mHeartListener.dismiss();
        }
    }

    /**
     * The timer callback writes to mBinding, so it is removed from the shared manager before the
     * view is destroyed, while the timer itself keeps running.
     */
    @Override
    public void onDestroyView() {
        if (mTimerCallback != null) {
            CountDownManager.getInstance().removeCallback(TIMER_NAME, mTimerCallback);
        }
        super.onDestroyView();
    }

    /**
     * The window animation is applied each time the dialog starts, after the window exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(AppResources.Style.CenterScaleInAndOutStyle);
        }
    }

    /**
     * 显示心动弹窗
     */
    public void showHeartDialog(Context context, FragmentManager fragmentManager) {
        // Sets mWoman, which onViewCreated depends on, so this must be called before the view is
        // created. The dialog is not shown when the user repository or current user is missing.
        // Unverified women are sent to the verify center instead.
        UserRepository userRepository = Router.getService(UserRepository.class);
        if (userRepository == null)
            return;
        UserInfo userInfo = userRepository.getCurrentUser();
        if (userInfo == null)
            return;
        mWoman = userInfo.isWoman();
        if (mWoman && !userInfo.isFullVerify()) {
            Router.startUri(context, "/verify_center");
            CustomToast.showToastFromText(
                    BaseApplication.getInstance(),
                    "请先完成认证"

            );
            return;
        }

        // Any exception from show, such as one raised when the fragment manager's state is already
        // saved, is ignored, and the dialog does not appear.
        try {
            show(fragmentManager, null);
        } catch (Exception e) {
        }
    }

    /**
     * 心动弹窗监听器接口
     */
    public interface HeartListener {
        // 心动发送成功
        void onSuccess();

        void onReset();

        // 冷却计时器已开始
        void onTimerStarted();

        // 弹窗消失
        void dismiss();
    }

}
