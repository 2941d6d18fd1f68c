/*
 * Drives the outgoing one-to-one call screen: it reads the call type, callee uid and source from
 * its arguments, asks ZbCallingPresenter for the callee's profile, and only once that profile
 * arrives fills in price, avatar and name and asks the presenter to place the call. While waiting,
 * a Timer ticks once a second and posts mAction to the main thread, which updates the connecting
 * text and cancels the call when the configured timeout is reached. A successful invite sets
 * mCallSuccess, which switches hang-up and back from simply finishing the activity to a presenter
 * cancel whose success callback finishes it. A looping ringtone, or a looping AliPlayer video when
 * the callee has a video URL, plays during the wait, and onDestroyView stops the timer and
 * releases both players.
 */
package com.zebra.p2p.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.zebra.common.model.UserInfo;
import com.zebra.common.system.ConfigManager;
import com.zebra.p2p.databinding.FragmentZbP2pCallingBinding;
import com.zebra.p2p.netty_receiver.InviteCallResp;
import com.zebra.p2p.presenter.ZbCallingPresenter;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import app.archive.DeviceSecurityUtils;

import app.base.BaseApplication;

import ui.callback.BackPressListener;

import app.channel.ChannelHelper;

import app.chat.UserRepository;

import calling.CallingView;
import dispatch.DispatchCommunication;

import app.archive.FrescoImageLoader;

import app.log.Logger;

import res.R;

import com.sankuai.waimai.router.Router;

import app.toast.CustomToast;

import java.util.Timer;
import java.util.TimerTask;

public class ZbCallingFragment extends Fragment implements CallingView, BackPressListener {

    private final String TAG = "ZbCallingFragment";

    private static final int CALL_AUTO_CANCEL_TIME = 20;

    private FragmentZbP2pCallingBinding mBinding;

    private DispatchCommunication mDispatchCommunication;

    private ZbCallingPresenter mPresenter;

    private Timer mTimer;

    private TextView mCallTipsTv;

    private boolean mIsVideoCall;

    /**
     * -1 means no call type was passed, and onViewCreated then finishes the activity; the value 2
     * is treated as a video call throughout and any other value as voice.
     */
    private int mCallingType = -1;

    /**
     * -1 means no callee was passed and triggers the same early finish in onViewCreated.
     */
    private long mUid = -1;

    private String source;

    /**
     * Set to true only in onBusinessSuccess; until then there is no placed call to cancel, so
     * hang-up and back just finish the activity.
     */
    private boolean mCallSuccess;

    private MediaPlayer mediaPlayer;

    private Vibrator vibrator;

    private AliPlayer aliPlayer;

    /**
     * Response of the successful invite; its acceptData supplies the acceptId sent along with a
     * cancel.
     */
    private InviteCallResp mCallResp;

    /**
     * Callee profile kept so it can be attached to the invite response handed to the dispatch
     * activity.
     */
    private UserInfo oppositeUser;

    /**
     * The argument keys written here must match the ones read back in onCreate.
     */
    public static ZbCallingFragment newInstance(int callingType, long uid, String source) {
        Bundle args = new Bundle();
        args.putInt("calling_type", callingType);
        args.putLong("uid", uid);
        args.putString("source", source);
        ZbCallingFragment zbCallingFragment = new ZbCallingFragment();
        zbCallingFragment.setArguments(args);
        return zbCallingFragment;
    }

    /**
     * type is 1 for a user hang-up or back press and 2 for the no-answer timeout. Before an invite
     * response with acceptData exists, acceptId stays -1. Players are stopped but not released,
     * and the screen stays open until the presenter reports onCancelSuccess or onCancelFailure.
     */
    private void cancelCalling(int type) {
        long acceptId = -1;
        if (mCallResp != null && mCallResp.acceptData != null) {
            acceptId = mCallResp.acceptData.acceptId;
        }
        mPresenter.cancelCalling(mUid, acceptId, type);
        if (aliPlayer != null) {
            aliPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    private void startCalling() {
        mPresenter.startCalling(mCallingType, mUid, source);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof DispatchCommunication) {
            mDispatchCommunication = (DispatchCommunication) context;
        }
    }

    @Override
    public boolean onBackPress() {
        // Once the invite went through, the back press is turned into a presenter cancel and
        // consumed by returning true; the activity finishes later in onCancelSuccess.
        if (mCallSuccess) {
            cancelCalling(1);
            return true;
        }

        if (getActivity() != null) {
            Logger.log(TAG, "finish for on onBackPress");
            getActivity().finish();
        }
        return false;
    }

    @Override
    public void onBusinessFailed(String reason) {
        // Reasons longer than 50 characters are replaced by a generic retry message, an empty
        // reason shows no toast, and in every case the activity then finishes.
        if (reason.length() > 50) {
            CustomToast.createShortToastFromText(BaseApplication.getInstance(), "呼叫失败，请稍后重试~").show();
        } else if (!TextUtils.isEmpty(reason)) {
            CustomToast.createShortToastFromText(BaseApplication.getInstance(), reason).show();
        }
        if (getActivity() != null) {
            Logger.log(TAG, "finish for onBusinessFailed reason: " + reason);
            getActivity().finish();
        }
    }

    @Override
    public void onCancelFailure() {
        // The screen stays open on a failed cancel, so the user can try hanging up again.
        CustomToast.createShortToastFromText(BaseApplication.getInstance(), "取消失败").show();
    }

    @Override
    public void onCancelSuccess() {
        if (getActivity() != null) {
            Logger.log(TAG, "finish for onCancelSuccess");
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Without arguments the -1 sentinels remain, and onViewCreated rejects them.
        if (arguments != null) {
            mCallingType = arguments.getInt("calling_type", -1);
            mUid = arguments.getLong("uid", -1);
            source = arguments.getString("source", "");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentZbP2pCallingBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both the Timer thread and any mAction already posted to the text view are stopped, so no
        // tick runs against a destroyed view.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mCallTipsTv != null) {
            mCallTipsTv.removeCallbacks(mAction);
        }
        if (aliPlayer != null) {
            aliPlayer.stop();
            aliPlayer.release();
            aliPlayer = null;
        }
        // The ringtone player is released and cleared so the null checks in the other callbacks
        // skip it afterwards.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    @Override
    public void onOppositeUserInfo(UserInfo userInfo) {
        // With no profile the method returns before startCalling, so no call is placed at all.
        if (userInfo == null) {
            return;
        }
        oppositeUser = userInfo;
        boolean video = mCallingType == 2;
        //费用设置
        try {
            int price = video ? userInfo.videoPrice : userInfo.voicePrice;
            // A zero price sets the free text but then hides the label entirely.
            if (price == 0) {
                mBinding.callPriceTv.setText(getString(R.string.price_free));
                mBinding.callPriceTv.setVisibility(View.GONE);
            } else {
                String typeStr = video ? "视频通话计费：" : "语音通话计费：";
                mBinding.callPriceTv.setVisibility(View.VISIBLE);
                mBinding.callPriceTv.setText(typeStr + getString(R.string.price_fmt, price));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        //免费和优惠
        try {
            // Applies only when the callee is a woman and the config flag allows the tip. Free
            // minutes take priority: with freeMin 3 and discountMin 5 the free-minute tip is
            // appended to the hang-up text; the discount counts only for video calls and picks the
            // discount tip only when freeMin is 0.
            if (userInfo.isWoman()) {
                int freeMin = video ? oppositeUser.videoFreeMinutes : oppositeUser.voiceFreeMinutes;
                int discountMin = video ? oppositeUser.oneDiscountMinutes : 0;
                if ((freeMin > 0 || discountMin > 0) && ConfigManager.getInstance().isShow1v1CallFreeTip()) {
                    String freeDesc = freeMin > 0 ? ConfigManager.getInstance().getCallSenderMaleTip() : ConfigManager.getInstance().getCallSenderMaleDiscountOneTip();
                    mBinding.callHangupBtn.setText("挂断" + freeDesc);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        FrescoImageLoader.forView(mBinding.oppositeUserIv)
                .load(userInfo.getPortrait());
        FrescoImageLoader.forView(mBinding.ivAvatar)
                .load(userInfo.getPortrait());
        FrescoImageLoader.forView(mBinding.bgDecor)
                .blur(10)
                .load(userInfo.getPortrait());
        mBinding.callOppositeName.setText(userInfo.nickName);
        mBinding.tvName.setText(userInfo.nickName);
        // Both age labels get the same text; the drawable set beside them is what shows gender.
        mBinding.tvGenderAge.setText(userInfo.age + "");
        mBinding.tvGender.setText(userInfo.age + "");
        if (userInfo.isWoman()) {
            mBinding.tvGenderAge.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_gender_female_color, 0, 0, 0);
            mBinding.tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_gender_female_color, 0, 0, 0);
        } else {
            mBinding.tvGenderAge.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_gender_male_color, 0, 0, 0);
            mBinding.tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_gender_male_color, 0, 0, 0);
        }
        // The invite is sent only after the profile is displayed; then the waiting media is
        // prepared, a non-empty video URL selecting the AliPlayer and otherwise the ringtone.
        startCalling();
        if (!TextUtils.isEmpty(userInfo.video)) {
            handleInitVideo(userInfo.video);
        } else {
            handleInitAudio();
        }
    }

    @Override
    public void onReject() {
        // Playback is stopped but not released here; onDestroyView releases the players when the
        // view goes away.
        if (aliPlayer != null) {
            aliPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (getActivity() != null) {
            if (!"chat".equals(source)) {//从聊天点击的呼叫不显示对方拒绝提示
                CustomToast.createShortToastFromText(BaseApplication.getInstance(), "对方已拒绝").show();
            }
            Logger.log(TAG, "finish for on otherSideReject");
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both sentinels from onCreate are checked before the presenter is created, so a screen
        // without a call type or callee closes without contacting it.
        if (mCallingType == -1 || mUid == -1) {
            if (getActivity() != null) {
                Logger.log(TAG, "finish for mCallingType:" + mCallingType + ", uid:" + mUid);
                getActivity().finish();
            }

            return;
        }

        mPresenter = new ZbCallingPresenter(this);

        // The profile reply arrives in onOppositeUserInfo, which carries out the rest of the call
        // setup.
        mPresenter.fetchOppositeUserInfo(mUid);

        // Before a successful invite there is nothing to cancel remotely, so the screen just
        // closes.
        mBinding.callHangupBtn.setOnClickListener(v -> {
            if (mCallSuccess) {
                cancelCalling(1);
            } else {
                if (getActivity() != null) {
                    Logger.log(TAG, "finish for callHangupBtn click and mCallSuccess:" + mCallSuccess);
                    getActivity().finish();
                }
            }
        });

        if (!ChannelHelper.INSTANCE.isSpecialChannel()) {
            mBinding.callHangupBtn.setTextColor(getResources().getColor(R.color.color_fd4186));
        }
        mIsVideoCall = mCallingType == 2;
        mCallTipsTv = mBinding.callTipsTv;

        // The TimerTask runs on the Timer's background thread, so it only posts mAction to the
        // text view to do the work on the main thread, and skips posting once the view is gone.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                View view = getView();
                if (view == null) {
                    return;
                }
                mCallTipsTv.post(mAction);
            }
        };
        mTimer = new Timer();
        // The first tick fires immediately and then once per second, so mAction's counter tracks
        // roughly the elapsed seconds.
        mTimer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    @Override
    public void onBusinessSuccess(InviteCallResp callResp) {
        this.mCallResp = callResp;
        // The profile fetched earlier is attached to the response before the hosting dispatch
        // activity receives it.
        if (getActivity() instanceof ZbP2pDispatchActivity){
            if (callResp != null) {
                callResp.oppositeUserInfo = oppositeUser;
                ((ZbP2pDispatchActivity) getActivity()).onInviteCall(callResp);
            }
        }
        UserInfo currentUser = Router.getService(UserRepository.class).getCurrentUser();
        // For a female caller whose invite carries free calls of this call type, the free tip
        // replaces the price and the layout switches from the normal group to the recommend group.
        if (currentUser != null && currentUser.isWoman() && callResp != null && callResp.acceptData != null) {
            boolean video = mCallingType == 2;
            if ((video ? callResp.acceptData.videoFreeCount : callResp.acceptData.voiceFreeCount) > 0) {
                mBinding.callPriceTv.setVisibility(View.VISIBLE);
                String freeDesc = ConfigManager.getInstance().getCallSenderFemaleTip();
                mBinding.callPriceTv.setText(freeDesc);
                mBinding.groupRecommend.setVisibility(View.VISIBLE);
                mBinding.tvGender.setVisibility(View.VISIBLE);
                mBinding.groupNormal.setVisibility(View.GONE);
            }
        }
        // From here on hang-up and back cancel through the presenter. The ringtone prepared in
        // handleInitAudio starts only now, and only if it was created.
        mCallSuccess = true;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * The same instance is posted by the TimerTask and removed in onDestroyView, so
     * removeCallbacks finds any pending run.
     */
    private final Runnable mAction = new Runnable() {

        public long tickCount;

        @Override
        public void run() {
            if (getContext() == null) {
                return;
            }
            // Post-increment shows the count from before this tick, so the first tick displays 0;
            // tick k displays k-1 and leaves tickCount at k.
            mCallTipsTv.setText(getString(mIsVideoCall ? R.string.video_calling_connecting_fmt : R.string.voice_calling_connecting_fmt, tickCount++));
            // With a timeout of 20, the 20th tick, about 19 seconds in, displays 19 and then
            // cancels with type 2 and stops the timer. A timeout of 0 or less cancels on the first
            // tick.
            if (tickCount >= ConfigManager.getInstance().getCallAutoCancelTimeout()) {
                CustomToast.createShortToastFromText(BaseApplication.getInstance(), "当前无人接听，请稍后尝试").show();
                cancelCalling(2);
                if (mTimer != null) {
                    mTimer.cancel();
                }
            }
        }
    };

    private void handleInitAudio() {
        try {
            // MediaPlayer.create returns null when the resource cannot be prepared; the following
            // call then fails, the exception is logged, and mediaPlayer stays null so later
            // callers skip it. The player is only prepared here and started in onBusinessSuccess.
            mediaPlayer = MediaPlayer.create(getContext(), R.raw.ring);//设置循环播放
            mediaPlayer.setLooping(true);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void handleInitVideo(String video) {
        aliPlayer = AliPlayerFactory.createAliPlayer(BaseApplication.getInstance());
        aliPlayer.setTraceId(DeviceSecurityUtils.getDeviceId());
        // On a playback error the player is only stopped; the call itself goes on.
        aliPlayer.setOnErrorListener(errorInfo -> {
            // 播放器错误时触发
            ErrorCode code = errorInfo.getCode();//错误码
            String msg = errorInfo.getMsg();//错误信息
            Logger.info("AliPlayer", "onError code: " + code + ", msg: " + msg);
            if (aliPlayer != null) {
                aliPlayer.stop();
            }
        });
        mBinding.videoTexture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private Surface mSurface;

            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                Logger.info("AliPlayer", "onSurfaceTextureAvailable");
                if (aliPlayer != null) {
                    // A Surface wraps the texture and is handed to the player; it is kept in the
                    // field so it can be released when the texture is destroyed.
                    mSurface = new Surface(surface);
                    aliPlayer.setSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                Logger.info("AliPlayer", "onSurfaceTextureSizeChanged");
                if (aliPlayer != null) {
                    aliPlayer.surfaceChanged();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                Logger.info("AliPlayer", "onSurfaceTextureDestroyed");
                if (aliPlayer != null) {
                    aliPlayer.setSurface(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });
        mBinding.videoTexture.setVisibility(View.VISIBLE);
        aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        // Autoplay starts the video as soon as prepare completes, looping and with sound, unlike
        // the ringtone, which waits for onBusinessSuccess.
        aliPlayer.setAutoPlay(true);
        aliPlayer.setLoop(true);
        aliPlayer.setMute(false);

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(video);
        aliPlayer.setDataSource(urlSource);
        aliPlayer.prepare();
    }

}
