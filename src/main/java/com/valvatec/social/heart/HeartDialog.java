/*
 * Shows a dialog where the current user checks people in a grid and sends them all a greeting in
 * one tap, in one of two modes chosen by the user's gender. showHeartDialog must run before the
 * view is built, because it sets mWoman, and onViewCreated reads mWoman to choose between a shared
 * cooldown timer and a daily free count. In the women's mode, a text, an audio and an image
 * greeting are picked in editor child fragments, which all report back through one shared
 * MessageDialog callback. HeartVM LiveData feed the user grid, the quick messages and the send
 * result, and refreshConfirmButtonState recomputes the send button after each change.
 */
package com.valvatec.social.heart;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseApplication;

import app.chat.Callback2;
import app.chat.MessageApi;
import app.chat.MessageDialog;
import app.chat.UserRepository;

import com.ixdeza.widget.list.DividerDecoration;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SizeUtils;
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
import com.zebra.social.main.databinding.DialogHeartBinding;

import event.Events;

import app.archive.FrescoImageLoader;

import app.log.Logger;

import mainres.R;

import com.sankuai.waimai.router.Router;

import app.social.heart.UserInfo2;

import app.support.AesUtils;
import app.support.EventBusHelper;
import app.support.SpUtils;

import countdown.CountDownManager;
import countdown.CountDownTask;

import app.toast.CustomToast;

import app.util.DateUtil;
import app.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's CheckStateListener so that checking or unchecking a user re-evaluates
 * whether the send button is enabled.
 */
public class HeartDialog extends DialogFragment implements View.OnClickListener, HeartUserAdapter.CheckStateListener {

    /**
     * Created in onViewCreated and scoped to this fragment, so it holds the loaded users, the
     * cooldown seconds and the free count while the dialog lives.
     */
    private HeartVM mHeartVM;
    private HeartListener mHeartListener;
    private DialogHeartBinding mBinding;
    private HeartUserAdapter mUserAdapter;
    private QuickMsgAdapter mQuickMsgAdapter;
    /**
     * Set only by showHeartDialog from the current user, so it stays false if the dialog is shown
     * some other way; every mode branch in this class reads it.
     */
    private boolean mWoman;
    /**
     * May be filled by the caller before showing, for an instant grid. It is replaced by each
     * successful load, and its uids are broadcast after a send.
     */
    public List<UserInfo2> heartUsers;
    /**
     * The concrete greeting picked for each kind, or null when that kind is unset, random or "no".
     */
    private CustomMessage textCustomMessage, audioCustomMessage, imgCustomMessage;
    /**
     * Sentinel customMsgId values: 0 means a random message of that kind and -1 means send none of
     * that kind. confirm adds -2 for a kind left unset.
     */
    private int RANDOM = 0, NO = -1;
    /**
     * For each kind, at most one of its random and no flags is set by the editor callbacks, and
     * choosing a concrete message clears both.
     */
    private boolean textRandom, audioRandom, imgRandom;
    private boolean textNo, audioNo, imgNo;
    /**
     * The single tick listener attached to the shared timer. It is swapped out before a new one is
     * added and removed in onDestroyView, so updates never pile up.
     */
    private CountDownTask.CountDownCallback mTimerCallback;
    /**
     * Name of the shared CountDownManager timer. Because the manager outlives the dialog, a
     * cooldown started by one dialog is seen by the next.
     */
    public static final String TIMER_NAME = "heart_internal_timer";
    /**
     * Number of users in the last confirmed send, captured in confirm and added to the stored
     * greeting total in onHeartSuccess.
     */
    private int checkUserCount = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // horizontalMargin is a fraction of the screen width, so 26dp is converted to pixels and
        // divided by the width. For example, 78px on a 1080px screen gives about 0.072.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.horizontalMargin = DisplayUtil.dpToPxRounded(26f) / (float) dialog.getContext().getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DialogHeartBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public int getTheme() {
        return com.ixdeza.widget.R.style.Translucent_BottomSlideDialog_FullWidth;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window animation is set on each start, after the window exists, so it overrides
            // the theme's bottom slide with a centered scale.
            dialog.getWindow().setWindowAnimations(commonres.R.style.CenterScaleInAndOutStyle);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mHeartVM = new ViewModelProvider(this).get(HeartVM.class);

        mBinding.heartCloseBtn.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        // The listener set further down, after the mode setup, replaces this one. Both end in
        // refresh.
        mBinding.heartChangeBtn.setOnClickListener(v -> {
            refresh();
        });

        // With item animations off, a refresh or a check toggle redraws cells at once, without a
        // fade.
        mBinding.heartUserRv.setItemAnimator(null);
        mUserAdapter = new HeartUserAdapter();
        mUserAdapter.setListener(this);
        mBinding.heartUserRv.setAdapter(mUserAdapter);
        mBinding.heartUserRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // A list preset by the caller is shown straight away and hides the empty view; loadUsers
        // below still runs and replaces it.
        if (heartUsers != null && !heartUsers.isEmpty()) {
            mUserAdapter.refresh(heartUsers);
            if (heartUsers != null && !heartUsers.isEmpty()) {
                mBinding.heartEmpty.setVisibility(View.GONE);
            } else {
                mBinding.heartEmpty.setVisibility(View.VISIBLE);
            }
        }

        // Each of the three tabs works as a toggle. Tapping the selected tab closes the editor
        // card and drops its child fragment; tapping another opens that kind's editor. Either way
        // the other two tabs are deselected, so at most one is selected.
        mBinding.textLayout.setOnClickListener(v -> {
            if (mBinding.textLayout.isSelected()) {
                mBinding.textLayout.setSelected(false);
                mBinding.chatSettingCard.setVisibility(View.GONE);
                FragmentUtils.removeAll(getChildFragmentManager());
            } else {
                // Type code 1 opens the text editor; 3 is image and 2 is audio, as in
                // showChatSetting.
                showChatSetting(1);
                mBinding.textLayout.setSelected(true);
            }
            mBinding.imageLayout.setSelected(false);
            mBinding.audioLayout.setSelected(false);
        });
        mBinding.imageLayout.setOnClickListener(v -> {

            if (mBinding.imageLayout.isSelected()) {
                mBinding.imageLayout.setSelected(false);
                mBinding.chatSettingCard.setVisibility(View.GONE);
                FragmentUtils.removeAll(getChildFragmentManager());
            } else {
                showChatSetting(3);
                mBinding.imageLayout.setSelected(true);
            }
            mBinding.textLayout.setSelected(false);
            mBinding.audioLayout.setSelected(false);
        });
        mBinding.audioLayout.setOnClickListener(v -> {

            if (mBinding.audioLayout.isSelected()) {
                mBinding.audioLayout.setSelected(false);
                mBinding.chatSettingCard.setVisibility(View.GONE);
                FragmentUtils.removeAll(getChildFragmentManager());
            } else {
                showChatSetting(2);
                mBinding.audioLayout.setSelected(true);
            }
            mBinding.textLayout.setSelected(false);
            mBinding.imageLayout.setSelected(false);
        });

        mQuickMsgAdapter = new QuickMsgAdapter();
        // Only the first item gets extra spacing (16dp left, 10dp right); between items sits a
        // transparent 10dp horizontal divider.
        DividerDecoration divider = new DividerDecoration.Builder(getContext())
                .setSpacingProvider(new DividerDecoration.SpacingProvider() {
                    @Override
                    public boolean hasSpacing(int index) {
                        return index == 0;
                    }

                    @Override
                    public DividerDecoration.ItemSpacing getSpacing(int index) {
                        DividerDecoration.ItemSpacing spacing = new DividerDecoration.ItemSpacing();
                        spacing.setLeft(DisplayUtil.dpToPxRounded(16f))
                                .setRight(DisplayUtil.dpToPxRounded(10f));
                        return spacing;
                    }
                })
                .setOrientation(DividerDecoration.Builder.Orientation.HORIZONTAL)
                .setDividerSizeDp(10).setDividerColor(Color.TRANSPARENT).build();
        mBinding.heartQuickMsgRv.addItemDecoration(divider);
        mBinding.heartQuickMsgRv.setItemAnimator(null);
        mBinding.heartQuickMsgRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.heartQuickMsgRv.setAdapter(mQuickMsgAdapter);


        // Keeps heartUsers in step with the grid so that onHeartSuccess broadcasts the uids
        // actually shown. An error leaves the grid as it was and shows the empty view.
        mHeartVM.usersLiveData.observe(this, new FetchResultObserver<List<UserInfo2>>() {
            @Override
            public void onError(int errCode, String errMsg) {
                super.onError(errCode, errMsg);
                mBinding.heartEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<UserInfo2> data) {
                super.onSuccess(data);
                heartUsers = data;
                mUserAdapter.refresh(data);
                if (data != null && !data.isEmpty()) {
                    mBinding.heartEmpty.setVisibility(View.GONE);
                } else {
                    mBinding.heartEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
        mHeartVM.quickMessagesLiveData.observe(this, new FetchResultObserver<List<CustomMessage>>() {
            @Override
            public void onSuccess(List<CustomMessage> data) {
                super.onSuccess(data);
                mQuickMsgAdapter.refresh(data);
                // Re-run because the arrow's visibility depends on whether a quick message is
                // selected, which can change after a reload.
                changeGenderMode();
            }
        });

        mHeartVM.heartResultLiveData.observe(this, new FetchResultObserver<Void>() {
            @Override
            public void onSuccess(Void data) {
                super.onSuccess(data);
                // Every successful send, in either mode, goes through onHeartSuccess with its
                // toast enabled.
                onHeartSuccess(true);
            }
        });

        // In the women's mode, heartCountLiveData holds the cooldown seconds left, and the send
        // button is enabled only at 0. The remaining time is read from the shared timer before the
        // observer is attached, then pushed in below so that the observer sets up the display.
        if (mWoman) {
            long remainMillis = CountDownManager.getInstance().getRemainingMillis(TIMER_NAME);
            mHeartVM.heartCountLiveData.observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer value) {
                    // For 150s, minute is 2.5, so the minutes text shows 2. For 45s it is 0.75, so
                    // the seconds text shows 46. At exactly 60s, minute is 1.0 and not above 1, so
                    // 61 seconds is shown.
                    if (value != null && value > 0) {
                        float minute = value / 60f;
                        if (minute > 1) {
                            mBinding.heartBtn.setText(String.format("%d分钟后可使用", (int) minute));
                        } else {
                            mBinding.heartBtn.setText(String.format("%d秒后可使用", value + 1));
                        }
                        // Removing the previous callback first keeps one tick listener per dialog
                        // when the count is pushed more than once.
                        if (mTimerCallback != null) {
                            CountDownManager.getInstance().removeCallback(TIMER_NAME, mTimerCallback);
                        }
                        mTimerCallback = new CountDownTask.CountDownCallback() {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Below one minute the text counts seconds, rounded up by one; for
                                // example, 59,500ms left shows 60. From one minute up, whole
                                // minutes are shown, and the text is only updated while more than
                                // one full minute remains.
                                if (millisUntilFinished < 60000) {
                                    mBinding.heartBtn.setText(String.format("%d秒后可使用", millisUntilFinished / 1000 + 1));
                                } else {
                                    float minute = (float) millisUntilFinished / 60000;
                                    if (minute > 1) {
                                        mBinding.heartBtn.setText(String.format("%d分钟后可使用", (int) minute));
                                    }
                                }
                            }

                            @Override
                            public void onFinish() {
                                // Pushing 0 sends the observer down its else path, which cancels
                                // the timer, restores the default text and re-enables sending if
                                // users are checked.
                                mHeartVM.heartCountLiveData.setValue(0);
                            }
                        };
                        CountDownManager.getInstance().addCallback(TIMER_NAME, mTimerCallback);
                    } else {
                        CountDownManager.getInstance().cancel(TIMER_NAME);
                        mBinding.heartBtn.setText("一键搭讪");
                    }

                    refreshConfirmButtonState();
                }
            });
            // The millisecond remainder is dropped: 90,500ms becomes 90 seconds, and anything
            // under 1000ms becomes 0, which allows sending at once.
            if (remainMillis > 0) {
                mHeartVM.heartCountLiveData.setValue((int) (remainMillis / 1000));
            } else {
                mHeartVM.heartCountLiveData.setValue(0);
            }
        } else {
            // In the other mode the limit is a daily free count. chatUpTop from the config, or 20
            // when the config or the field is missing, is both the fresh-day value and the default
            // when nothing is stored.
            SystemConfig config = ConfigManager.getInstance().getConfig();
            // These preference keys carry the getCurrentUid() suffix. Any code that reads or
            // writes them elsewhere must build the keys the same way.
            long last = SpUtils.getDefault().getLong("last_free_heart_count_" + AesUtils.getCurrentUid(), 0L);
            int freeCount;
            // The stored count is used only if the stored timestamp falls on today. On a new day,
            // or with no timestamp (0), the full quota applies again.
            if (DateUtil.isSameDay(last, System.currentTimeMillis())) {
                freeCount = SpUtils.getDefault().getInt("free_heart_count_" + AesUtils.getCurrentUid(), config != null && config.chatUpTop != null ? config.chatUpTop : 20);
            } else {
                freeCount = config != null && config.chatUpTop != null ? config.chatUpTop : 20;
            }
            // The value is set before observing. The explicit refreshLeftCount below shows it at
            // once, and the observer handles later values.
            mHeartVM.freeHeartCountLiveData.setValue(freeCount);
            mHeartVM.freeHeartCountLiveData.observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer value) {
                    refreshLeftCount(value);
                    refreshConfirmButtonState();
                }
            });
            refreshLeftCount(freeCount);
        }


        mBinding.heartChangeBtn.setOnClickListener(this);
        // Both buttons route through onClick, which dispatches on the view id.
        mBinding.heartBtn.setOnClickListener(this);
        // Runs before any user is checked, so the button starts disabled.
        refreshConfirmButtonState();


        changeGenderMode();

        // Nine users fill three rows of the three-column grid in the women's mode; six fill two
        // rows otherwise. refresh uses the same counts.
        mHeartVM.loadUsers(mWoman ? 9 : 6);

        if (mWoman) {
            // Only the women's mode restores the greetings saved earlier, since only it shows the
            // greeting tabs.
            getAllCustomMessage();
        }

    }

    private void getAllCustomMessage() {
        // If no MessageApi service is registered, nothing is restored and every kind stays unset.
        MessageApi messageApi = Router.getService(MessageApi.class);
        if (messageApi != null) {
            messageApi.getAllMessages(new Callback2<List<CustomMessage>>() {
                @Override
                public void onCallback(List<CustomMessage> data) {
                    // The result arrives asynchronously, so it is dropped when the host activity
                    // is already destroyed or the fragment is hidden.
                    if ((getActivity() != null && getActivity().isDestroyed()) || isHidden()) {
                        return;
                    }
                    if (data != null) {
                        // Types other than 1, 2 and 3 are skipped. If several messages share a
                        // type, each is applied in turn, so the last concrete one is the one
                        // shown.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).type == 1) {
                                initTextCustomMsg(data.get(i));
                            } else if (data.get(i).type == 2) {
                                initAudioCustomMsg(data.get(i));
                            } else if (data.get(i).type == 3) {
                                initImgCustomMsg(data.get(i));
                            }
                        }
                        refreshConfirmButtonState();
                    }
                }
            });
        }
    }

    private void initTextCustomMsg(CustomMessage message) {
        if (message == null) {
            return;
        }
        // A restored random or no choice only raises its flag. These init methods never clear a
        // flag or a stored message.
        if (message.customMsgId == RANDOM) {
            textRandom = true;
            return;
        }
        if (message.customMsgId == NO) {
            textNo = true;
            return;
        }
        // A concrete message swaps the empty tip for the preview line and text. The tab is
        // deselected so that the tab's next tap opens its editor.
        textCustomMessage = message;
        mBinding.textTip.setVisibility(View.GONE);
        mBinding.textSelectTip.setVisibility(View.VISIBLE);
        mBinding.textLine.setVisibility(View.VISIBLE);
        mBinding.text.setVisibility(View.VISIBLE);
        mBinding.text.setText(textCustomMessage.content);
        mBinding.textLayout.setSelected(false);
    }

    private void initAudioCustomMsg(CustomMessage message) {
        if (message == null) {
            return;
        }
        if (message.customMsgId == RANDOM) {
            audioRandom = true;
            return;
        }
        if (message.customMsgId == NO) {
            audioNo = true;
            return;
        }
        audioCustomMessage = message;
        mBinding.audioTip.setVisibility(View.GONE);
        mBinding.audioSelectTip.setVisibility(View.VISIBLE);
        mBinding.audioLine.setVisibility(View.VISIBLE);
        mBinding.audioText.setVisibility(View.VISIBLE);
        // Audio greetings are previewed by their remark text, not their content.
        mBinding.audioText.setText(audioCustomMessage.remark);
        mBinding.audioLayout.setSelected(false);
    }

    private void initImgCustomMsg(CustomMessage message) {
        if (message == null) {
            return;
        }
        if (message.customMsgId == RANDOM) {
            imgRandom = true;
            return;
        }
        if (message.customMsgId == NO) {
            imgNo = true;
            return;
        }
        imgCustomMessage = message;
        mBinding.imageText.setVisibility(View.GONE);
        mBinding.imageSelectTip.setVisibility(View.VISIBLE);
        mBinding.imageLine.setVisibility(View.VISIBLE);
        mBinding.chatSettingImage.setVisibility(View.VISIBLE);
        // For images, content is used as the image source, center-cropped into the preview.
        FrescoImageLoader.forViewWithScale(mBinding.chatSettingImage, ScalingUtils.ScaleType.CENTER_CROP).load(imgCustomMessage.content);
        mBinding.imageLayout.setSelected(false);
    }

    private void changeGenderMode() {
        // The quick message group appears only in the women's mode, and its arrow only when a
        // quick message is selected. The background's bottom constraint switches between two
        // spacers, so its height follows whichever set of controls is shown.
        boolean selectMsg = mQuickMsgAdapter.getSelectedMessage() != null;
        mBinding.heartQuickMsgGroup.setVisibility(mWoman ? View.VISIBLE : View.GONE);
        mBinding.heartWindowBg2Arrow.setVisibility(mWoman && selectMsg ? View.VISIBLE : View.GONE);
        ((ConstraintLayout.LayoutParams) mBinding.heartWindowBg2.getLayoutParams()).bottomToBottom =
                mWoman ? R.id.heartUserBottomSpace : R.id.heartBottomSpace;
    }

    @Override
    public void onCheckStateChange() {
        refreshConfirmButtonState();
    }

    public MessageDialog mIChatSettingHeartCallback;

    /**
     * Created lazily and reused, so all three editor fragments report to the same object and share
     * the dialog's greeting state.
     */
    private MessageDialog getIChatSettingHeartCallback() {
        if (mIChatSettingHeartCallback == null) {
            // Type codes are shared by the whole dialog: 1 is text, 2 is audio, 3 is image,
            // matching showChatSetting and the type field read in getAllCustomMessage. On a
            // close without closeAll, the editor for the next still-unset kind opens, in the order
            // text, image, audio, then back to text. A kind counts as set if it has a message,
            // random or no.
            mIChatSettingHeartCallback = new MessageDialog() {
                @Override
                public void onSettingDone(int type, boolean closeAll) {
                    // The card is hidden on every completion, including when another editor is
                    // opened next via performClick.
                    mBinding.chatSettingCard.setVisibility(View.GONE);
                    if (closeAll) {
                        mBinding.textLayout.setSelected(false);
                        mBinding.imageLayout.setSelected(false);
                        mBinding.audioLayout.setSelected(false);
                    } else {
                        if (type == 1 && imgCustomMessage == null && !imgNo && !imgRandom) {
                            // performClick goes through the tab listeners in onViewCreated, so the
                            // next editor opens through showChatSetting and its tab becomes
                            // selected.
                            mBinding.imageLayout.performClick();
                        } else if (type == 2 && textCustomMessage == null && !textNo && !textRandom) {
                            mBinding.textLayout.performClick();
                        } else if (type == 3 && audioCustomMessage == null && !audioNo && !audioRandom) {
                            mBinding.audioLayout.performClick();
                        }
                    }
                }

                // Unlike HeartDialog2, four of these bodies do not change the slot their method
                // (the editors' checkbox) names; go by the bodies. This one clears the text message
                // and makes text random when checked is true. onImgRandomChecked sets text to no,
                // onAudioRandomChecked sets audio to random, onTextRandomChecked sets audio to no,
                // onAudioNoChecked sets image to random, and onImgNoChecked sets image to no.
                @Override
                public void onTextNoChecked(boolean checked) {
                    // Each of these checkbox bodies clears its slot's message and restores that
                    // slot's empty tip. It then sets one flag of the slot from checked and clears
                    // the other, so the slot's random and no flags are never both true. Unchecking
                    // leaves the slot fully unset.
                    textCustomMessage = null;
                    mBinding.textTip.setVisibility(View.VISIBLE);
                    mBinding.textSelectTip.setVisibility(View.GONE);
                    mBinding.textLine.setVisibility(View.GONE);
                    mBinding.text.setVisibility(View.GONE);
                    textNo = false;
                    textRandom = checked;
                    // Deselecting only when checked means a tick collapses the tab highlight,
                    // while an untick leaves the tab selected with its editor open.
                    if (checked) {
                        mBinding.textLayout.setSelected(false);
                    }
                    refreshConfirmButtonState();
                }

                @Override
                public void onAudioNoChecked(boolean checked) {
                    imgCustomMessage = null;
                    mBinding.imageText.setVisibility(View.VISIBLE);
                    mBinding.imageSelectTip.setVisibility(View.GONE);
                    mBinding.imageLine.setVisibility(View.GONE);
                    mBinding.chatSettingImage.setVisibility(View.GONE);
                    imgNo = false;
                    imgRandom = checked;
                    if (checked) {
                        mBinding.imageLayout.setSelected(false);
                    }
                    refreshConfirmButtonState();
                }

                @Override
                public void onImgRandomChecked(boolean checked) {
                    textCustomMessage = null;
                    mBinding.textTip.setVisibility(View.VISIBLE);
                    mBinding.textSelectTip.setVisibility(View.GONE);
                    mBinding.textLine.setVisibility(View.GONE);
                    mBinding.text.setVisibility(View.GONE);
                    textNo = checked;
                    textRandom = false;
                    if (checked) {
                        mBinding.textLayout.setSelected(false);
                    }
                    refreshConfirmButtonState();
                }

                @Override
                public void onTextRandomChecked(boolean checked) {
                    audioCustomMessage = null;
                    mBinding.audioTip.setVisibility(View.VISIBLE);
                    mBinding.audioSelectTip.setVisibility(View.GONE);
                    mBinding.audioLine.setVisibility(View.GONE);
                    mBinding.audioText.setVisibility(View.GONE);
                    audioNo = checked;
                    audioRandom = false;
                    if (checked) {
                        mBinding.audioLayout.setSelected(false);
                    }
                    refreshConfirmButtonState();
                }

                @Override
                public void onAudioRandomChecked(boolean checked) {
                    audioCustomMessage = null;
                    mBinding.audioTip.setVisibility(View.VISIBLE);
                    mBinding.audioSelectTip.setVisibility(View.GONE);
                    mBinding.audioLine.setVisibility(View.GONE);
                    mBinding.audioText.setVisibility(View.GONE);
                    audioNo = false;
                    audioRandom = checked;
                    if (checked) {
                        mBinding.audioLayout.setSelected(false);
                    }
                    refreshConfirmButtonState();
                }

                @Override
                public void clickImg(@NonNull CustomMessage message) {
                    // Choosing a concrete message clears both flags of its kind, which keeps the
                    // kind in exactly one state: message, random, no or unset.
                    imgCustomMessage = message;
                    mBinding.imageText.setVisibility(View.GONE);
                    mBinding.imageSelectTip.setVisibility(View.VISIBLE);
                    mBinding.imageLine.setVisibility(View.VISIBLE);
                    mBinding.chatSettingImage.setVisibility(View.VISIBLE);
                    FrescoImageLoader.forViewWithScale(mBinding.chatSettingImage, ScalingUtils.ScaleType.CENTER_CROP).load(message.content);
                    imgRandom = false;
                    imgNo = false;
                    refreshConfirmButtonState();
                    mBinding.imageLayout.setSelected(false);
                }

                @Override
                public void clickText(@NonNull CustomMessage message) {
                    textCustomMessage = message;
                    mBinding.textTip.setVisibility(View.GONE);
                    mBinding.textSelectTip.setVisibility(View.VISIBLE);
                    mBinding.textLine.setVisibility(View.VISIBLE);
                    mBinding.text.setVisibility(View.VISIBLE);
                    mBinding.text.setText(message.content);
                    textRandom = false;
                    textNo = false;
                    refreshConfirmButtonState();
                    mBinding.textLayout.setSelected(false);
                }

                @Override
                public void clickAudio(@NonNull CustomMessage message) {
                    audioCustomMessage = message;
                    mBinding.audioTip.setVisibility(View.GONE);
                    mBinding.audioSelectTip.setVisibility(View.VISIBLE);
                    mBinding.audioLine.setVisibility(View.VISIBLE);
                    mBinding.audioText.setVisibility(View.VISIBLE);
                    mBinding.audioText.setText(message.remark);
                    audioRandom = false;
                    audioNo = false;
                    refreshConfirmButtonState();
                    mBinding.audioLayout.setSelected(false);
                }

                @Override
                public void onImgNoChecked(boolean checked) {
                    imgCustomMessage = null;
                    mBinding.imageText.setVisibility(View.VISIBLE);
                    mBinding.imageSelectTip.setVisibility(View.GONE);
                    mBinding.imageLine.setVisibility(View.GONE);
                    mBinding.chatSettingImage.setVisibility(View.GONE);
                    imgNo = checked;
                    imgRandom = false;
                    if (checked) {
                        mBinding.imageLayout.setSelected(false);
                    }
                    refreshConfirmButtonState();
                }
            };
        }

        return mIChatSettingHeartCallback;
    }

    private void showChatSetting(int type) {

        // Removing every child first keeps at most one editor in the container, so switching tabs
        // never stacks fragments.
        FragmentUtils.removeAll(getChildFragmentManager());


        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.chatSettingCard.getLayoutParams();
        // The image editor's card is 255dp tall and the text and audio editors' cards are 288dp. A
        // type other than 1, 2 or 3 only resizes the card.
        params.height = SizeUtils.dp2px(type == 3 ? 255f : 288f);
        mBinding.chatSettingCard.setLayoutParams(params);

        if (type == 1) {
            mBinding.chatSettingCard.setVisibility(View.VISIBLE);
            CustomTextHeartFragment textFragment = new CustomTextHeartFragment();

            Bundle args = new Bundle();
            // The editor is given the current state so it can preselect it: curId is the stored
            // message's id, or -1 when there is none, alongside the two flags.
            args.putInt("curId", textCustomMessage == null ? -1 : textCustomMessage.customMsgId);
            args.putBoolean("noChecked", textNo);
            args.putBoolean("randomChecked", textRandom);
            textFragment.setArguments(args);

            textFragment.setIChatSettingHeartCallback(getIChatSettingHeartCallback());
            FragmentUtils.add(getChildFragmentManager(), textFragment, mBinding.chatSettingContainer.getId());
        }
        if (type == 3) {
            mBinding.chatSettingCard.setVisibility(View.VISIBLE);
            CustomImageHeartFragment imageFragment = new CustomImageHeartFragment();

            Bundle args = new Bundle();
            args.putInt("curId", imgCustomMessage == null ? -1 : imgCustomMessage.customMsgId);
            args.putBoolean("noChecked", imgNo);
            args.putBoolean("randomChecked", imgRandom);
            imageFragment.setArguments(args);

            imageFragment.setIChatSettingHeartCallback(getIChatSettingHeartCallback());
            FragmentUtils.add(getChildFragmentManager(), imageFragment, mBinding.chatSettingContainer.getId());
        }
        if (type == 2) {
            mBinding.chatSettingCard.setVisibility(View.VISIBLE);
            CustomAudioHeartFragment audioFragment = new CustomAudioHeartFragment();

            Bundle args = new Bundle();
            args.putInt("curId", audioCustomMessage == null ? -1 : audioCustomMessage.customMsgId);
            args.putBoolean("noChecked", audioNo);
            args.putBoolean("randomChecked", audioRandom);
            audioFragment.setArguments(args);

            audioFragment.setIChatSettingHeartCallback(getIChatSettingHeartCallback());
            FragmentUtils.add(getChildFragmentManager(), audioFragment, mBinding.chatSettingContainer.getId());
        }

    }


    private void confirm() {
        // With the feature turned off in the config, the dialog just closes and nothing is sent.
        if (!ConfigManager.getInstance().isFeatureEnabled()) {
            this.dismiss();
            return;
        }
        UserRepository repository = Router.getService(UserRepository.class);
        UserInfo currentUser = repository.getCurrentUser();
        if (currentUser == null) {
            return;
        }
        // Re-checked at send time, as in showHeartDialog, because the verification state may
        // change while the dialog is open.
        if (currentUser.isWoman() && !currentUser.isFullVerify()) {
            CustomToast.showToastFromText(BaseApplication.getInstance(), "请先完成认证");
            Router.startUri(getActivity(), "/verify_center");
            return;
        }
        List<Long> uidList = mUserAdapter.getCheckedUserIds();
        // With no checked user, nothing is sent and only a warning is logged; the send button is
        // normally disabled in that state anyway.
        if (uidList == null || uidList.isEmpty()) {
            Logger.warn("checked users is null");
        } else {
            checkUserCount = uidList.size();
            if (mWoman) {
                // -2 means nothing was chosen for that kind of message
                int textMsgId = textCustomMessage != null ? textCustomMessage.customMsgId :
                        textRandom ? RANDOM : textNo ? NO : -2;
                int audioMsgId = audioCustomMessage != null ? audioCustomMessage.customMsgId :
                        audioRandom ? RANDOM : audioNo ? NO : -2;
                int imgMsgId = imgCustomMessage != null ? imgCustomMessage.customMsgId :
                        imgRandom ? RANDOM : imgNo ? NO : -2;

                // At least one kind must be chosen; "no" counts as a choice, so [-1, -1, -1] is
                // still sent.
                if (textMsgId == -2 && audioMsgId == -2 && imgMsgId == -2) {
                    CustomToast.showToastFromText(BaseApplication.getInstance(), "文字、语音和照片招呼，至少选择一项吧~");
                    return;
                }
                // The list order is text, audio, image, which is the slot order the ids are sent
                // in.
                List<Integer> msgIdList = new ArrayList<>();
                msgIdList.add(textMsgId);
                msgIdList.add(audioMsgId);
                msgIdList.add(imgMsgId);

                mHeartVM.sendHelloHeart(msgIdList, uidList);
            } else {
                // The other mode sends no greeting selection, only 0 and the checked uids.
                mHeartVM.sendHeart(0, uidList);
            }
        }
    }


    private void refreshConfirmButtonState() {
        List<Long> uidList = mUserAdapter.getCheckedUserIds();
        boolean checkUser = uidList != null && uidList.size() != 0;
        boolean enabled;
        if (mWoman) {
            // Women can send only when at least one user is checked and the cooldown is exactly 0.
            // Others need a checked user and a free count above 0; for example, a count of 0 keeps
            // the button off even with users checked.
            enabled = checkUser && mHeartVM.heartCountLiveData.getValue() != null
                    && mHeartVM.heartCountLiveData.getValue() == 0;
        } else {
            enabled = checkUser && mHeartVM.freeHeartCountLiveData.getValue() != null
                    && mHeartVM.freeHeartCountLiveData.getValue() > 0;
        }
        mBinding.heartBtn.setEnabled(enabled);
    }

    private void onHeartSuccess(boolean toast) {
        // The send time is stored under a key built with the current uid.
        SpUtils.getDefault().putLong("accost_today_count_down_" + AesUtils.getCurrentUid(), TimeUtils.getNowMills());
        if (mHeartListener != null) {
            mHeartListener.onHeartSent();
        }
        if (mWoman) {
            UserRepository repository = Router.getService(UserRepository.class);
            UserInfo currentUser = repository.getCurrentUser();
            if (currentUser != null && currentUser.isWoman() && currentUser.isFullVerify()) {
                // Only a fully verified woman's running total grows, by the number of users in
                // this send: 5 stored plus 3 sent gives 8, which is saved and posted.
                int count = SpUtils.getDefault().getInt("main_accost_time_" + AesUtils.getCurrentUid(), 0) + checkUserCount;
                SpUtils.getDefault().putInt("main_accost_time_" + AesUtils.getCurrentUid(), count);
                EventBusHelper.post(new Events.AccostCountEvent(count));
            }
            // Any running cooldown is cancelled before a new one is created under the same name.
            // Without chatUpInterval in the config, no cooldown starts and onTimerStarted is not
            // called.
            CountDownManager.getInstance().cancel(TIMER_NAME);
            Integer chatUpInterval = ConfigManager.getInstance().getConfig() != null ? ConfigManager.getInstance().getConfig().chatUpInterval : null;
            if (chatUpInterval != null) {
                // chatUpInterval is in seconds and ticks come every second; for example, 300 gives
                // a 300,000ms countdown.
                CountDownManager.getInstance().create(chatUpInterval * 1000, 1000L, TIMER_NAME);
                CountDownManager.getInstance().start(TIMER_NAME);
                if (mHeartListener != null) {
                    mHeartListener.onTimerStarted();
                }
            }
            this.dismissAllowingStateLoss();
            if (toast) {
                CustomToast.showToastFromText(BaseApplication.getInstance(), "发送成功！去私信页面和他们聊天吧~");
            }
        } else {
            // Stores today's date as a yyyy-MM-dd string under another uid-suffixed key, then asks
            // the view model to spend one free greeting.
            SpUtils.getDefault().putString("accost_today_" + AesUtils.getCurrentUid(), TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
            mHeartVM.consumeFreeHeart();

            if (toast) {
                CustomToast.showToastFromText(BaseApplication.getInstance(), "已为您向她发送了搭讪信号，可在聊天页查看");
            }
            this.dismiss();
        }

        // The event carries the uids of every user shown in the grid, not only the checked ones.
        List<Long> uidList = new ArrayList<>();
        for (int i = 0; heartUsers != null && i < heartUsers.size(); i++) {
            uidList.add(heartUsers.get(i).uid);
        }
        EventBusHelper.post(new Events.AccostListEvent(uidList));
    }

    private void refresh() {
        mHeartVM.loadUsers(mWoman ? 9 : 6);
    }

    private void refreshLeftCount(Integer count) {
        // A null count leaves the previous text in place.
        if (count != null) {
            mBinding.heartLeftTips.setText(String.format("今日剩余次数：%d次", count));
        }
    }


    public void setHeartListener(HeartListener listener) {
        mHeartListener = listener;
    }

    /**
     * Must be used to show this dialog, because it sets mWoman. With no UserRepository service or
     * no current user, it returns without showing anything.
     */
    public void showHeartDialog(Context context, FragmentManager manager) {
        UserRepository repository = Router.getService(UserRepository.class);
        if (repository == null) {
            return;
        }
        UserInfo user = repository.getCurrentUser();
        if (user == null) {
            return;
        }
        mWoman = user.isWoman();
        // An unverified woman is sent to the verification page instead, and the dialog is not
        // shown.
        if (mWoman && !user.isFullVerify()) {
            Router.startUri(context, "/verify_center");
            CustomToast.showToastFromText(BaseApplication.getInstance(), "请先完成认证");
            return;
        }
        try {
            // Any exception thrown by show, for example when the manager's state is already saved,
            // is dropped, and the dialog simply does not appear.
            show(manager, null);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroyView() {
        // Only the tick listener is detached; the shared timer keeps running, so the next dialog
        // can read the time left.
        if (mTimerCallback != null) {
            CountDownManager.getInstance().removeCallback(TIMER_NAME, mTimerCallback);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether from the close button, a send or the system, so the
        // host hears about each one.
        if (mHeartListener != null) {
            mHeartListener.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.heartChangeBtn) {
            refresh();
        } else if (v.getId() == R.id.heartBtn) {
            confirm();
        }
    }

    /**
     * Callbacks for the host: onHeartSent after each successful send, onTimerStarted when a
     * cooldown starts, and dismiss when the dialog closes.
     */
    public interface HeartListener {
        void onHeartSent();

        void onTimerStarted();

        void onHeartCanceled();

        void dismiss();
    }
}
