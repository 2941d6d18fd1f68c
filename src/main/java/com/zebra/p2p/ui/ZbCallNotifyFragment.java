/*
 * Shows a full-screen incoming-call notice built from a pushed invite, and lets the user accept or
 * reject it. setData must be called before the view is created: onViewCreated finishes the
 * activity when the calling type from the arguments or the uid from the invite is still -1.
 * handleUserInfo fills the price text, the free-time tip, the portraits, the name and age, wires
 * the two buttons, and starts a looping preview video on a TextureView along with vibration.
 * Accepting asks for permissions and then posts an accept request, and on success it cancels
 * matching and opens the chat. Rejecting posts a reject request and closes. The player and the
 * vibration follow resume, pause and view destruction. Each step is reported as a call_notify
 * event, and the shared static end flag decides whether onDestroy reports the end event.
 */
package com.zebra.p2p.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archive.DeviceSecurityUtils;
import app.archive.PermissionRequester;
import app.archive.VerifyChecker;

import app.base.BaseApplication;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.ActivityUtils;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.common.system.ConfigManager;
import com.zebra.p2p.P2PApi;
import com.zebra.p2p.databinding.FragmentZbP2pCallNotifyBinding;
import com.zebra.p2p.model.AcceptCallReq;
import com.zebra.p2p.model.AcceptCallResp;
import com.zebra.p2p.netty_receiver.NettyInviteData;

import event.Events;

import app.archive.FrescoImageLoader;

import java.util.HashMap;
import java.util.Locale;

import app.log.Logger;

import app.match.MatchManager;

import app.net.ServiceCache;

import app.p2p.CallEventReporter;
import app.p2p.P2pLauncher;

import app.res.AppResources;

import app.response.ErrorMessages;

import com.sankuai.waimai.router.common.DefaultUriRequest;

import com.sankuai.waimai.router.Router;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

import app.support.AesUtils;
import app.support.EventBusHelper;

import app.toast.CustomToast;

public class ZbCallNotifyFragment extends Fragment {

    /**
     * -1 marks "not set" for both the calling type and the caller uid; onViewCreated closes the
     * screen if either is still -1.
     */
    private int mCallingType = -1;
    private long mUid = -1;
    private FragmentZbP2pCallNotifyBinding mBinding;

    private NettyInviteData inviteData;

    private AliPlayer aliPlayer;

    private Vibrator vibrator;

    /**
     * Static, so shared by all instances; setData resets it to false and onDestroy reports the end
     * event only when it is true.
     */
    public static boolean end;

    /**
     * The calling type goes into the arguments under calling_type; the invite itself is passed
     * separately through setData.
     */
    public static ZbCallNotifyFragment newInstance(int callingType) {
        Bundle args = new Bundle();
        args.putInt("calling_type", callingType);
        ZbCallNotifyFragment fragment = new ZbCallNotifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentZbP2pCallNotifyBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            try {
                // Falls back to -1 when the key is absent, which makes onViewCreated finish the
                // activity.
                mCallingType = args.getInt("calling_type", -1);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (mCallingType == -1 || mUid == -1) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        handleUserInfo(inviteData);
    }

    /**
     * A null invite leaves mUid at -1, so the screen closes once its view is created.
     */
    public void setData(NettyInviteData data) {
        this.inviteData = data;
        if (data != null) {
            this.mUid = data.uid;
        }
        end = false;
    }

    public void handleUserInfo(NettyInviteData data) {
        if (data == null) {
            return;
        }
        // Only calling type 2 counts as video; any other value uses the voice wording.
        boolean isVideo = mCallingType == 2;
        // 文案
        try {
            if (data.isWoman()) {
                String pre = isVideo ? "邀你视频聊天：" : "邀你语音通话：";
                // For example, a video invite priced at 30 gives "邀你视频聊天：30金币 / 分钟".
                mBinding.callPriceTv.setText(String.format(Locale.CHINESE, "%s%d金币 / 分钟", pre, data.price));
            } else {
                mBinding.callPriceTv.setText(isVideo ? "邀你视频通话..." : "邀你语音通话...");
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        // 处理免费时长和折扣提示
        try {
            int videoFreeMinutes = data.getFreeMinutes();
            int oneDiscountMinutes = data.getOneDiscountMinutes();
            // Shown only when free or discount minutes are positive and the config flag is on. The
            // woman branch shows an image, preferring the free-minutes image over the discount
            // one. The other branch replaces the invite text with a config string.
            if ((videoFreeMinutes > 0 || oneDiscountMinutes > 0) && ConfigManager.getInstance().isShow1v1CallFreeTip()) {
                if (data.isWoman()) {
                    mBinding.freeTip.setVisibility(View.VISIBLE);
                    mBinding.freeTip.setImageResource(videoFreeMinutes > 0 ? AppResources.Drawable2.ic_discount_free_notifier_1 : AppResources.Drawable2.ic_discount_one_notifier);
                } else {
                    String callReceiverFemaleTip = ConfigManager.getInstance().getCallReceiverFemaleTip();
                    mBinding.callPriceTv.setText(callReceiverFemaleTip);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        // 头像
        FrescoImageLoader.forView(mBinding.oppositeUserIv).load(data.getPortrait());
        // The background uses the same portrait, blurred with radius 10.
        FrescoImageLoader.forView(mBinding.bgDecor).blur(10).load(data.getPortrait());

        mBinding.callOppositeName.setText(data.nickName);
        // The age is concatenated with an empty string to turn the number into text.
        mBinding.genderAgeTv.setText( data.age + "" );
        if (data.isWoman()) {
            mBinding.genderAgeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(AppResources.Drawable2.ic_gender_female_color, 0, 0, 0);
        } else {
            mBinding.genderAgeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(AppResources.Drawable2.ic_gender_male_color, 0, 0, 0);
        }


        // 处理按钮事件
        mBinding.callHangupBtn.setOnClickListener(view -> onRejectClick());
        mBinding.callAcceptBtn.setOnClickListener(view -> onAcceptClick());

        // 视频处理
        try {
            // Wrapped so that a player setup failure is logged and the show event below is still
            // reported.
            handleInitVideo(data.video);
        } catch (Exception e) {
            Logger.logException(e);
        }

        reportCallEvent("full_call_show");
    }

    public void onAcceptClick() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        PermissionRequester permissionRequester = new PermissionRequester();
        // Passes whether the call is video, and continues to doAccept from the callback.
        permissionRequester.requestCallPermissions(getActivity(), mCallingType == 2, result -> {
            doAccept();
        });
    }

    private void doAccept() {
        // The request is built from the invite's call source, type, uid and stream id.
        AcceptCallReq req = new AcceptCallReq();
        req.callSource = inviteData.callSource;
        req.type = inviteData.callType;
        req.uid = inviteData.uid;
        req.streamId = inviteData.streamId;
        // The request runs on the IO scheduler and the result is handled on the main thread, so
        // the UI work in the callbacks is allowed.
        ServiceCache.getInstance(P2PApi.class).acceptCalling(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ModelResponseSubscriber<AcceptCallResp>() {
            @Override
            public void onResponseSucceed(AcceptCallResp model) {
                super.onResponseSucceed(model);
                // 取消匹配
                MatchManager.INSTANCE.cancelMatching();
                ActivityUtils.finishActivity(ZbP2pPrepareMatchingActivity.class);
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }

                // 优先使用推送里的 streamId，没有则取接口返回的
                long streamId = inviteData.streamId;
                if (streamId <= 0) {
                    streamId = model.streamId;
                }
                P2pLauncher.startP2pChatting(getActivity(), model.type, streamId, model.agoraToken, inviteData.uid, inviteData);
                getActivity().finish();
            }

            @Override
            public void onResponseFailed(int errCode, String errMessage) {
                super.onResponseFailed(errCode, errMessage);
                if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                    return;
                }
                String errString = ErrorMessages.instance.getMessage(errCode, errMessage);
                // This code only posts a toast event and returns, with no recharge or
                // verification.
                if (errCode == 20008) {
                    EventBusHelper.post(new Events.ToastEvent(errString));
                    return;
                }

                // This code and 60003 both open /recharge, tagging it video_call when the call
                // type is 2 and voice_call otherwise, with the caller uid as sessionID. They
                // differ only in the toast text.
                if (errCode == 40003) {
                    CustomToast.showToastFromText(BaseApplication.getInstance(), "余额不足");
                    DefaultUriRequest chatRuteBuild = new DefaultUriRequest(getActivity(), "/recharge");
                    chatRuteBuild.putExtra("from", inviteData.callType == 2 ? "video_call" : "voice_call");
                    chatRuteBuild.putExtra("sessionID", inviteData.uid);
                    Router.startUri(chatRuteBuild);
                } else if (errCode == 60003) {
                    CustomToast.showToastFromText(BaseApplication.getInstance(), errString);
                    DefaultUriRequest chatRuteBuild = new DefaultUriRequest(getActivity(), "/recharge");
                    chatRuteBuild.putExtra("from", inviteData.callType == 2 ? "video_call" : "voice_call");
                    chatRuteBuild.putExtra("sessionID", inviteData.uid);
                    Router.startUri(chatRuteBuild);
                } else if (errCode == 40006) {
                    // The verification check runs on the top activity's fragment manager.
                    Context currentActivity = ActivityUtils.getTopActivity();
                    VerifyChecker.checkVerified(((FragmentActivity) currentActivity).getSupportFragmentManager());
                } else if (TextUtils.isEmpty(errString)) {
                    CustomToast.showToastFromText(BaseApplication.getInstance(), "接通失败");
                } else {
                    CustomToast.showToastFromText(BaseApplication.getInstance(), errString);
                }
            }
        });
        // The preview stops as soon as the request is sent, without waiting for the response.
        if (aliPlayer != null) {
            aliPlayer.stop();
        }
        reportCallEvent("full_call_accept");
    }

    public void onRejectClick() {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        // Sends the reject with the fixed values "3.0" and 1 and a subscriber with no overrides,
        // then closes the screen without waiting for the reply.
        ServiceCache.getInstance(P2PApi.class).rejectCalling(inviteData.uid, inviteData.callSource, "3.0", 1, inviteData.streamId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ModelResponseSubscriber());
        getActivity().finish();
        reportCallEvent("full_call_reject");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (aliPlayer != null) {
            aliPlayer.start();
        }
        try {
            if (vibrator == null) {
                vibrator = (Vibrator) BaseApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
            }
            // The pattern waits 1000 ms, vibrates 50, pauses 50, vibrates 100 and pauses 50, and
            // repeat index 0 loops the whole pattern until cancel.
            vibrator.vibrate(new long[]{1000, 50, 50, 100, 50}, 0);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (aliPlayer != null) {
            // Pausing here and starting again in onResume keeps the preview playing only while the
            // screen is in the foreground.
            aliPlayer.pause();
        }
        // 停止振动
        try {
            if (vibrator != null) {
                vibrator.cancel();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (aliPlayer != null) {
            aliPlayer.stop();
            // The player is released and nulled, so the error and surface callbacks that check for
            // null leave it alone afterward.
            aliPlayer.release();
            aliPlayer = null;
        }
        // 停止振动
        try {
            if (vibrator != null) {
                vibrator.cancel();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (end) {
            reportCallEvent("full_call_end");
        }
    }

    private void handleInitVideo(String videoUrl) {
        // 加载视频
        aliPlayer = AliPlayerFactory.createAliPlayer(BaseApplication.getInstance());
        aliPlayer.setTraceId(DeviceSecurityUtils.getDeviceId());
        // 设置监听
        aliPlayer.setOnErrorListener(errorInfo -> {
            ErrorCode errorCode = errorInfo.getCode();
            String msg = errorInfo.getMsg();
            Logger.info("AliPlayer", "onError code: " + errorCode + ", msg: " + msg);
            // Checked because the error can arrive after onDestroyView has released and nulled the
            // player.
            if (aliPlayer != null) {
                aliPlayer.stop();
            }
        });

        mBinding.videoTexture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            // Keeps the Surface wrapper so it can be released when the texture is destroyed.
            private Surface mSurface;

            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                Logger.info("AliPlayer", "onSurfaceTextureAvailable");
                // surface创建完成的时候，设置surface
                if (aliPlayer != null) {
                    mSurface = new Surface(surface);
                    aliPlayer.setSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                Logger.info("AliPlayer", "onSurfaceTextureSizeChanged");
                // surface大小变化的时候，通知player刷新surface的尺寸
                if (aliPlayer != null) {
                    aliPlayer.surfaceChanged();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                Logger.info("AliPlayer", "onSurfaceTextureDestroyed");
                // 当surface销毁的时候，清除player的surface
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
        // With auto play on, playback starts once prepare finishes, with no explicit start call.
        aliPlayer.setAutoPlay(true); //设置自动播放
        aliPlayer.setLoop(true);
        aliPlayer.setMute(false);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoUrl);
        aliPlayer.setDataSource(urlSource);
        // The video source is the invite's video URL passed in by handleUserInfo.
        aliPlayer.prepare();

        // 开始振动
        try {
            if (vibrator == null) {
                vibrator = (Vibrator) BaseApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
            }
            // Vibration is started here at setup as well as in onResume, with the same pattern.
            vibrator.vibrate(new long[]{1000, 50, 50, 100, 50}, 0);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    // 上报事件
    private void reportCallEvent(String type) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", type);
            // uid is the current user and rid is the caller from the invite.
            params.put("uid", AesUtils.getCurrentUid());
            params.put("rid", inviteData.uid);
            params.put("callSource", inviteData.callSource);
            // 来电的类型
            params.put("callType", inviteData.callType);
            params.put("sex", inviteData.gender);
            params.put("oneDiscountTime", inviteData.oneDiscountMinutes);
            params.put("videoTime", inviteData.videoFreeMinutes);
            params.put("voiceTime", inviteData.voiceFreeMinutes);
            // Any failure while building or sending the event is logged and does not reach the
            // caller.
            CallEventReporter.reportEvent("call_notify", params);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

}
