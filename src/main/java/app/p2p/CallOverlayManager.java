/*
 * Shows an incoming-call banner over whichever activity is in front, plays a looping ring with
 * vibration while the call is pending, and forwards accept or reject to ZbAcceptPresenter.
 * Activity lifecycle callbacks keep activityStack in start order, show the pending call again when
 * another activity starts and drop the banner when an activity stops. currentCall is the shared
 * state: showIncomingCall sets it, and endCall, the hangup button and CallAcceptCallback clear it.
 * Each banner is kept in overlayViews per activity and removed through removeOverlay and
 * detachView, which also release its OverlayTag and cancel its spring animations.
 */
package app.p2p;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultRegistry;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.fragment.app.FragmentActivity;

import com.zebra.common.system.ConfigManager;
import com.zebra.p2p.databinding.FloatP2pReceiveActivityBinding;
import com.zebra.p2p.netty_receiver.NettyInviteData;
import com.zebra.p2p.presenter.ZbAcceptPresenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseApplication;
import app.p2p.CallChainConstructorMarker;
import app.log.Logger;
import app.res.AppResources;
import app.toast.CustomToast;
import app.log.Logger;
import app.util.ActivityUtils;
import app.util.DisplayUtil;
import app.util.SpringAnimUtils;
import app.archive.FrescoImageLoader;
import app.chat.UserRepository;
import app.support.AesUtils;
import com.sankuai.waimai.router.Router;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.WeakHashMap;

public class CallOverlayManager {
    /**
     * The holder idiom creates the single instance on the first getInstance call, so the lifecycle
     * callbacks are registered exactly once.
     */
    private static final class Holder {
        private static final CallOverlayManager instance = new CallOverlayManager();
    }
    private CallOverlayManager() {
        // Registered on the application; only the start and stop callbacks change state, and the
        // rest just log.
        BaseApplication.getApp().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                Logger.log("ActivityLifecycleCallback", "onActivityCreated -- " + activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                Logger.log("ActivityLifecycleCallback", "onActivityStarted -- " + activity);
                // The stack holds every started, not yet stopped activity in start order, and peek
                // returns the most recently started one, which is where the banner goes.
                activityStack.add(activity);
                // The banner is shown again only when the stack already held another activity. An
                // activity that starts into an empty stack (size 1 after adding) gets no banner
                // here.
                if (activityStack.size() > 1) {
                    showPendingCall(activity);
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                Logger.log("ActivityLifecycleCallback", "onActivityResumed -- " + activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                Logger.log("ActivityLifecycleCallback", "onActivityPaused -- " + activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                Logger.log("ActivityLifecycleCallback", "onActivityStopped -- " + activity);
                // The banner is removed without animation, but currentCall is kept, so
                // showPendingCall can put the banner back when a later activity starts.
                hideOverlay(activity);
                activityStack.remove(activity);
                // Ring and vibration stop once no started activity remains, while the call itself
                // stays pending.
                if (activityStack.isEmpty()) {
                    stopRingAndVibrate();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                Logger.log("ActivityLifecycleCallback", "onActivityDestroyed -- " + activity);
            }
        });
    }

    public static CallOverlayManager getInstance() {
        return Holder.instance;
    }

    /**
     * Package-visible so CallAcceptListener can pick the top activity for its permission request.
     */
    final Stack<Activity> activityStack = new Stack<>();
    /**
     * Weak keys let a destroyed activity and its banner be collected even if removeOverlay never
     * ran for that activity.
     */
    private final WeakHashMap<Activity, View> overlayViews = new WeakHashMap<>();

    /**
     * Called before each new incoming call so the paused, looping ring starts from the beginning
     * instead of from where stopRingAndVibrate left it.
     */
    private void rewindRing() {
        MediaPlayer mp = ringPlayer;
        try {
            if (mp != null) mp.seekTo(0); // 重置到开头
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void reset () {
    }

    /**
     * Ignored when data is null or no activity has started; in those cases currentCall keeps its
     * old value.
     */
    public void showIncomingCall (final CallChainConstructorMarker data) {
        if (data == null || activityStack.isEmpty()) return;
        Activity activity = activityStack.peek();
        if (activity == null) return;
        currentCall = data;
        rewindRing();
        // true is passed through as animShow, so a new call slides in, while showPendingCall shows
        // the banner again without animation.
        tryShowCall(activity, true);
    }

    /**
     * Volatile so that a write on one thread is seen by others; showCallOverlay and acceptCall
     * copy the field into a local before using its fields.
     */
    @Nullable
    volatile CallChainConstructorMarker currentCall;
    private MediaPlayer ringPlayer;
    private Vibrator vibrator;

    /**
     * Ring and vibration sit in separate try blocks, so a failure to play sound still lets
     * vibration start.
     */
    private void startRingAndVibrate() {
        try {
            // The player is created once, set to loop and then reused, because stopRingAndVibrate
            // only pauses it.
            if (ringPlayer == null) {
                ringPlayer = MediaPlayer.create(BaseApplication.getInstance(), AppResources.Raw.ring);
                ringPlayer.setLooping(true);
            }
            // Starts the player only when it is not already playing, so repeated shows keep one
            // continuous ring.
            if (!ringPlayer.isPlaying()) {
                ringPlayer.start();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        try {
            if (vibrator == null) {
                vibrator = (Vibrator) BaseApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
            }
            // The pattern lists off and on durations in milliseconds, starting with a 1000 ms
            // wait. Repeat index 0 loops the whole pattern until vibrator.cancel is called.
            vibrator.vibrate(new long[]{1000,50,50,100,50}, 0);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Does nothing when there is no current call. When outsideController is true, a
     * half_call_timeout event is sent before half_call_end. Both events go out before currentCall
     * is cleared, so they still carry the caller's details.
     */
    public void endCall (boolean outsideController) {
        try {
            if (currentCall == null) {
                return;
            }
            stopRingAndVibrate();
            if (outsideController) {
                reportCallEvent("half_call_timeout");
            }
            reportCallEvent("half_call_end");
            currentCall = null;
            if (activityStack.isEmpty()) {
                return;
            }
            Activity activity = activityStack.peek();
            // Only the top activity's banner is removed, and it slides out with animation.
            removeOverlay(activity, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCallTimeout () {
        endCall(true);
    }

    /**
     * Pauses rather than stops, so the same player can start again; rewindRing resets its position
     * for the next call.
     */
    void stopRingAndVibrate() {
        try {
            if (ringPlayer != null) {
                ringPlayer.pause();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        try {
            if (vibrator != null) {
                vibrator.cancel();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Shows the current call again without the slide-in animation; does nothing when there is no
     * call or no invite data.
     */
    public void showPendingCall (Activity activity) {
       tryShowCall(activity, false);
    }

    public void tryShowCall (Activity activity, boolean fromDesktop) {
        if (currentCall != null && currentCall.inviteData != null) {
            showCallOverlay(activity, fromDesktop);
        }
    }

    public void hideOverlay(Activity activity) {
        removeOverlay(activity, false);
    }

    /**
     * 有来电时提示“当前正忙”，并返回是否有来电
     */
    public boolean showBusyIfInCall(Context context) {
        // Returns true whenever currentCall is set, even if no banner is currently visible, for
        // example after every activity has stopped.
        boolean isInCall = isInCall();
        if (isInCall) {
            CustomToast.createShortToastFromText(BaseApplication.getInstance(), "当前正忙").show();
        }
        return isInCall;
    }

    public boolean isInCall() {
        return currentCall != null;
    }

    private static void onOverlayTapped(View view) {
    }

    /**
     * Attaches layoutView to the decor view and fills both the regular views and the recommend
     * views of the binding from inviteData.
     */
    private void fillOverlay(NettyInviteData inviteData, boolean isVideoCall, ViewGroup rootDecorView, FloatP2pReceiveActivityBinding binding, final ConstraintLayout layoutView, boolean animShow) {
        // Setting a click listener makes the banner clickable, so taps on it are consumed instead
        // of reaching the activity underneath.
        layoutView.setOnClickListener(CallOverlayManager::onOverlayTapped);

        // The banner spans the full width minus 16 dp on each side and sits 44 dp below the top of
        // the decor view.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lp.topMargin = DisplayUtil.dpToPxRounded(44);
        lp.leftMargin = lp.rightMargin = DisplayUtil.dpToPxRounded(16);

        // Alpha stays 0 until the first layout pass, when the height is known. The listener then
        // removes itself so it runs only once, and it stores the spring animation in a tag so
        // detachView can cancel it.
        if (animShow) {
            layoutView.setAlpha(0f);
            layoutView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layoutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    layoutView.setTranslationY(layoutView.getHeight() * SpringAnimUtils.Direction.TOP_TO_BOTTOM.getValue());
                    layoutView.setAlpha(1f);
                    DynamicAnimation<?> anim = SpringAnimUtils.springSlideVertical(layoutView,
                            SpringAnimUtils.Direction.TOP_TO_BOTTOM,
                            0.5F,
                            3000.0F, 0);
                    layoutView.setTag(R2.Id.tag_key_of_animation_in, anim);
                    SpringAnimUtils.startAll(anim);
                }
            });
        }
        // Added only after the listener is in place, so the first layout pass after attaching runs
        // that listener.
        rootDecorView.addView(layoutView, lp);

        // Gender 0 selects the isMaleCall texts, the price line, the icons and the free-tip image
        // below.
        boolean isMaleCall = inviteData.gender == 0;

        if (isVideoCall) {
            binding.callType.setText(isMaleCall ? "邀你视频聊天：" : "邀你视频通话...");
            binding.tvRecCallType.setText(isMaleCall ?"邀你视频聊天：" :"邀你视频通话...");
        } else {
            binding.callType.setText(isMaleCall ? "邀你语音通话：" : "邀你语音通话...");
            binding.tvRecCallType.setText(isMaleCall ?"邀你语音通话：" :"邀你语音通话...");
        }

        FrescoImageLoader.forView(binding.callIv).placeholder(AppResources.Drawable2.ic_default_header_80dp)
                .load(inviteData.getAvatar());

        if (inviteData.getNewDepositBoy()) {
            binding.ivNewRechargeBoyCorner.setVisibility(View.VISIBLE);
        }

        // Failures while loading the recommend avatars or looking up the current user are logged,
        // and the text setup below still runs.
        try {
            FrescoImageLoader.forView(binding.ivRecLeft).placeholder(AppResources.Drawable2.ic_default_header_80dp)
                    .load(inviteData.getAvatar());
            if (inviteData.getNewDepositBoy()) {
                binding.ivNewRechargeBoyCornerRec.setVisibility(View.VISIBLE);
            }

            // UserRepository is looked up through the router on first use and then cached in
            // userService.
            if (userService == null) {
                userService = Router.getService(UserRepository.class);
            }
            FrescoImageLoader.forView(binding.ivRecRight).placeholder(AppResources.Drawable2.ic_default_header_80dp)
                    .load(userService.getCurrentUser().getPortrait());
        } catch (Exception e) {
            Logger.logException(e);
        }

        binding.callerName.setText(inviteData.nickName);
        binding.tvRecName.setText(inviteData.nickName);

        binding.callAge.setText(inviteData.age+"");
        binding.callAge.setCompoundDrawablesRelativeWithIntrinsicBounds(isMaleCall
                ? AppResources.Drawable2.ic_gender_female_call
                : AppResources.Drawable2.ic_gender_male_call, 0, 0, 0);
        binding.tvRecAge.setText(inviteData.age+"");
        binding.tvRecAge.setCompoundDrawablesRelativeWithIntrinsicBounds(isMaleCall
                ? AppResources.Drawable2.ic_gender_female_call
                : AppResources.Drawable2.ic_gender_male_call, 0, 0, 0);

        // The per-minute price is shown only for isMaleCall; for example, price 30 fills the %d
        // with 30.
        if (isMaleCall) {
            binding.callPrice.setText(String.format("%d金币 / 分钟", inviteData.price));
            binding.callPrice.setVisibility(View.VISIBLE);
            binding.tvRecCallPrice.setText(String.format("%d金币 / 分钟", inviteData.price));
        } else {
            binding.callPrice.setVisibility(View.GONE);
            binding.tvRecCallPrice.setVisibility(View.GONE);
        }

        try {
            // Free minutes come from the video or the voice field, and one-discount minutes count
            // only for video. For example, a voice call with voiceFreeMinutes 0 and
            // oneDiscountMinutes 5 gives freeTimes 0 and oneTime 0, so no tip is shown.
            int freeTimes = isVideoCall ? inviteData.videoFreeMinutes : inviteData.voiceFreeMinutes;
            int oneTime = isVideoCall ? inviteData.oneDiscountMinutes : 0;

            // The tip also requires ConfigManager's isShow1v1CallFreeTip flag.
            if ((freeTimes > 0 || oneTime > 0) && ConfigManager.getInstance().isShow1v1CallFreeTip()) {
                if (isMaleCall) {
                    binding.freeTip.setVisibility(View.VISIBLE);
                    // The free-minutes image wins when both counts are positive; the one-discount
                    // image appears only when freeTimes is 0.
                    binding.freeTip.setImageResource(freeTimes > 0 ? AppResources.Drawable2.ic_discount_free_notifier
                            : AppResources.Drawable2.ic_discount_one_notifier);
                } else {
                    // In the other branch, the regular type and price views are hidden, and the
                    // recommend group shows the configured text in white.
                    String freeTipForFemale = ConfigManager.getInstance().getCallReceiverFemaleTip();
                    binding.tvRecCallType.setText(freeTipForFemale);
                    binding.tvRecCallType.setVisibility(View.VISIBLE);
                    binding.tvRecCallPrice.setVisibility(View.VISIBLE);
                    binding.callType.setVisibility(View.GONE);
                    binding.callPrice.setVisibility(View.GONE);
                    binding.tvRecCallType.setTextColor(Color.WHITE);
                    binding.groupRecommend.setVisibility(View.VISIBLE);
                    binding.callBg.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void showCallOverlay(final Activity activity, boolean animShow) {
        // Using a local copy means that clearing the field during this method cannot turn the
        // reads below into null. callType 2 marks a video call.
        CallChainConstructorMarker callInfo = this.currentCall;
        if (callInfo == null) {
            return;
        }
        final NettyInviteData inviteData = callInfo.inviteData;

        final boolean isVideoCall = callInfo.callType == 2;

        // removeOverlay runs before inflating, so each activity holds at most one banner from this
        // manager, and the ring starts even when a banner is shown again.
        startRingAndVibrate();
        removeOverlay(activity, false);
        final View decorView = activity.getWindow().getDecorView();

        final FloatP2pReceiveActivityBinding binding = FloatP2pReceiveActivityBinding.inflate(activity.getLayoutInflater());
        final ConstraintLayout root = binding.getRoot();
        // The OverlayTag travels on the root view so that detachView and CallAcceptCallback can
        // release it.
        final OverlayTag tag = new OverlayTag();
        root.setTag(tag);

        fillOverlay(inviteData, isVideoCall,  (ViewGroup) decorView, binding, root, animShow);

        binding.callHangup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRingAndVibrate();
                reportCallEvent("half_call_reject");
                // removeOverlay returns false only when the activity is null or overlayViews is
                // empty, and in that case this root view is removed directly.
                if (!removeOverlay(activity, true)) {
                    removeOverlayView(true, root);
                }
                // Must run before currentCall is cleared, because rejectCall returns early when
                // currentCall is null; the reject report above also relies on it for the call
                // details.
                rejectCall(ActivityUtils.activityToFragmentActivity(activity));
                currentCall = null;
            }
        });
        // Accept is handled by CallAcceptListener, which asks for permissions before accepting.
        binding.callAccept.setOnClickListener(new CallAcceptListener(this, decorView, root, activity, tag, isVideoCall));
        // Stored last, so the removeOverlay call at the start of this method could not have
        // removed this same view.
        this.overlayViews.put(activity, root);

        reportCallEvent("half_call_show");
    }

    /**
     * Uses a ZbAcceptPresenter bound to the activity's lifecycle, and does nothing without a
     * current call, an activity or invite data.
     */
    private void rejectCall(FragmentActivity activity) {
        if (currentCall == null || activity == null || currentCall.inviteData == null) { return; }
        new ZbAcceptPresenter(activity.getLifecycle())
                .rejectCall(currentCall.inviteData, true);
    }

    /**
     * Called by CallAcceptCallback before it clears currentCall; logs and returns when the call or
     * the activity is null.
     */
    void acceptCall(FragmentActivity activity) {
        if (currentCall == null || activity == null) {
            Logger.info("acceptCall failed");
            return;
        }
        CallChainConstructorMarker callInfo = this.currentCall;
        final NettyInviteData inviteData = callInfo.inviteData;
        if (inviteData == null) {
            return;
        }
        new ZbAcceptPresenter(activity.getLifecycle()).acceptCall(inviteData, new SoftReference<>(activity));
    }

    /**
     * Slides the banner up by its height plus the 44 dp top margin, so it ends fully above the top
     * edge. For example, a 300 px banner with a 132 px margin (44 dp at density 3) moves by -432
     * px. detachView then runs at the end, whether the animation was canceled or not.
     */
    private void animateOverlayOut (final View overlayView) {
        DynamicAnimation<?> anim = SpringAnimUtils.springSlideVerticalDistance(overlayView,
                SpringAnimUtils.Direction.FROM_ORIGIN, 200.0F, -overlayView.getHeight() - DisplayUtil.dpToPxRounded(44));
        anim.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation ani, boolean canceled, float value, float velocity) {
                detachView(overlayView);
            }
        });
        overlayView.setTag(R2.Id.tag_key_of_animation_out, anim);
        SpringAnimUtils.startAll(anim);
    }

    /**
     * Also returns true when the activity has no banner: if the map holds only activity A's view,
     * a call for B finds null, removes nothing and still returns true.
     */
    public boolean removeOverlay(Activity activity, boolean withAnim) {
        if (activity == null || overlayViews.isEmpty()) {
            return false;
        }
        Logger.debugArgs("removeNotify() %s", withAnim);
        View overlayView = overlayViews.get(activity);
        removeOverlayView(withAnim, overlayView);
        // The map entry is dropped at once, even while the slide-out animation still holds the
        // view.
        overlayViews.remove(activity);
        return true;
    }

    private void removeOverlayView(boolean withAnim, View overlay) {
        if (overlay != null) {
            if (withAnim) {
                animateOverlayOut(overlay);
            } else {
                detachView(overlay);
            }
        }
    }

    /**
     * Works on a view that is already detached: removal needs a ViewGroup parent, and each cleanup
     * step checks the tag type first. It releases the OverlayTag, then cancels both stored spring
     * animations, and any cancel failure is printed and ignored.
     */
    private void detachView(View overlayView) {
        ViewParent parent = overlayView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(overlayView);
        }
        Object tag = overlayView.getTag();
        if (tag instanceof OverlayTag) {
            ((OverlayTag) tag).release();
        }
        try {
            Object obj = overlayView.getTag(R2.Id.tag_key_of_animation_out);
            if (obj instanceof DynamicAnimation) {
                ((DynamicAnimation<? extends DynamicAnimation<?>>) obj).cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Object obj = overlayView.getTag(R2.Id.tag_key_of_animation_in);
            if (obj instanceof DynamicAnimation) {
                ((DynamicAnimation<? extends DynamicAnimation<?>>) obj).cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every event carries the type and the current uid. Caller and discount fields are added only
     * while currentCall and its invite data exist, so events sent after clearing lack them. All
     * events go out as call_notify through CallEventReporter, and failures are logged.
     */
    void reportCallEvent(String type) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("uid", AesUtils.getCurrentUid());
            if (currentCall != null && currentCall.inviteData != null) {
                map.put("rid", currentCall.inviteData.uid);
                map.put("callSource", currentCall.inviteData.callSource);
                map.put("callType", currentCall.inviteData.callType);
                map.put("sex", currentCall.inviteData.gender);
                map.put("oneDiscountTime", currentCall.inviteData.oneDiscountMinutes);
                map.put("videoTime", currentCall.inviteData.videoFreeMinutes);
                map.put("voiceTime", currentCall.inviteData.voiceFreeMinutes);
            }
            CallEventReporter.reportEvent("call_notify", map);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Caches the UserRepository that Router returns, filled on the first fillOverlay.
     */
    private UserRepository userService;

    /**
     * Holds the keys of one activity-result registration, and release undoes that registration.
     */
    @Deprecated
    public static class OverlayTag {
        String requestKey = null;
        Map<Integer, String> keyByCode = null;
        Map<String, Integer> codeByKey = null;
        int requestCode;
        ArrayList<String> pendingKeys = null;
        Map<String, Object> extras;
        Method unregisterMethod = null;
        ActivityResultRegistry registry = null;
        /**
         * Unregisters requestKey by calling unregisterMethod reflectively on registry, then
         * removes requestCode and requestKey from the lookup maps and from extras. Any step whose
         * fields are null is skipped, and exceptions are printed, not thrown.
         */
        public void release() {
            if (unregisterMethod != null && requestKey != null) {
                try {
                    // 尝试注销 request key 的注册
                    unregisterMethod.invoke(registry, requestKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                if (keyByCode != null) keyByCode.remove(requestCode);
                if (requestKey != null && codeByKey != null) codeByKey.remove(requestKey);
                if (extras != null && requestKey != null && extras.containsKey(requestKey)) extras.remove(requestKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
