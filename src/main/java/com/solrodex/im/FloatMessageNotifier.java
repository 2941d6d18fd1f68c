/*
 * Shows an in-app floating banner for incoming IM messages on top of the most recently started
 * activity. Activity lifecycle callbacks keep a stack of started activities. onNewMessage filters
 * each message by the cached user flag, the current screen, the tab state and, for one branch, a
 * per-session cooldown. showNotify then resolves an avatar URL and may load the bitmap, after
 * which createNotifyView inflates the banner into the activity's decor view. A two-second timer
 * leads to clearCurrent, which slides the banner out and detaches it; stopping an activity
 * detaches its banner at once. getInstance returns one shared instance, whose constructor
 * registers the lifecycle callbacks.
 */
package com.solrodex.im;

import app.base.BaseApplication;
import app.chat.ServiceController;
import app.chat.UserRepository;
import app.log.Logger;
import app.archive.FrescoImageLoader;
import app.archive.FrescoImageLoader;
import app.log.Logger;
import com.sankuai.waimai.router.Router;
import app.userinfo.UserInfoHelper;
import app.util.DisplayUtil;
import app.util.SpringAnimUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultRegistry;
import androidx.dynamicanimation.animation.DynamicAnimation;

import com.solrodex.im.databinding.FloatImReceiveBinding;
import com.solrodex.im.ui.MyChatP2PActivity;
import com.facebook.drawee.drawable.ScalingUtils;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zebra.common.model.UserInfo;
import com.zebra.common.system.ConfigManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Stack;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

//系统消息显现，activity的管理
public class FloatMessageNotifier {
    /**
     * Auto-dismiss timer for the latest banner. createNotifyView disposes the old one before
     * starting a new one, so only the newest timer stays live.
     */
    public Disposable timerSubscription;
    @Nullable
    public volatile IMMessage pendingMessage; // 当前待显示的消息

    /**
     * Registered on the application, so every activity of the process reports here. An activity is
     * pushed when started. When it stops, its banner is removed without animation and it leaves
     * the stack.
     */
    public FloatMessageNotifier() {
        BaseApplication.getApp().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Stack.add appends to the top, so peek returns the most recently started activity
                // that has not yet stopped.
                activityStack.add(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // The banner is detached without animation because the activity is leaving the
                // foreground. Dropping the activity from the stack afterwards makes
                // createNotifyView ignore any avatar load that finishes later for it.
                removeNotifyFor(activity);
                activityStack.remove(activity);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }


    /**
     * Banner view per activity, so a stopped activity's banner can be found and detached. Keys are
     * held weakly, and createNotifyView overwrites an earlier entry for the same activity.
     */
    public final WeakHashMap<Activity, View> viewByActivity = new WeakHashMap<>();

    /**
     * Activities between onStart and onStop, in start order. Its top is the activity the banner is
     * drawn on.
     */
    public final Stack<Activity> activityStack = new Stack<>();
    /**
     * Read only by onNewMessage. On the isMan path a popup needs it to be 0; otherwise a
     * MainActivity with value 2 suppresses popups.
     */
    public int mainTabState = 0;
    /**
     * Maps a session id to the System.currentTimeMillis() of its last popup. Only the isMan path
     * consults it, through shouldSkipByCooldown.
     */
    public ConcurrentHashMap<String, Long> lastNotifyTime = new ConcurrentHashMap<>();
    /**
     * Read from UserRepository's current user on the first message after construction or reset.
     * userChecked records that this read has been done.
     */
    public boolean isMan = false;
    public boolean userChecked = false;

    // 新消息处理核心入口
    public void onNewMessage(IMMessage msg) {
        if (msg == null) return;

        // Without a started activity there is no window to draw on, so the message is dropped.
        if (activityStack.isEmpty()) {
            return;
        }

        Activity currentActivity = activityStack.peek();
        if (currentActivity == null) {
            return;
        }
        try {
            // userChecked is set before the lookup. If getCurrentUser throws, the exception is
            // logged below and isMan stays false until reset.
            if (!userChecked) {
                userChecked = true;
                UserRepository userRepository = Router.getService(UserRepository.class);
                isMan = userRepository.getCurrentUser().isMan();
            }

            if (isMan) {
                // On the isMan path a popup appears only on MainActivity with mainTabState 0. The
                // check is a substring match on the local class name, so any class whose name
                // contains "MainActivity" passes.
                if (!currentActivity.getLocalClassName().contains("MainActivity")) {
                    return;
                }
                if (mainTabState != 0) {
                    return;
                }
            } else {
                // A message for the session already open in MyChatP2PActivity is not announced on
                // top of that same chat.
                if (currentActivity instanceof MyChatP2PActivity) {
                    if (TextUtils.equals(msg.getSessionId(), ((MyChatP2PActivity) currentActivity).getChatAccountId())) {
                        return;
                    }
                }

                if (currentActivity.getLocalClassName().contains("MainActivity")) {
                    if (mainTabState == 2) {
                        return;
                    }
                }

                // These screens never get a banner. They are matched by substring of the local
                // class name, like the checks above.
                if (currentActivity.getLocalClassName().contains("SplashActivity")
                        || currentActivity.getLocalClassName().contains("LoginActivity")
                        || currentActivity.getLocalClassName().contains("ZbP2pDispatchActivity")
                        || currentActivity.getLocalClassName().contains("ZbP2pMatchSucActivity")) {
                    return;
                }
            }

            if (isMan) {
                // A true result means a popup is allowed. The timestamp is refreshed only when a
                // popup is shown, so suppressed messages do not extend the cooldown. Example: with
                // an interval of 30000 ms, a popup 10000 ms ago gives false and nothing changes;
                // after 31000 ms it gives true.
                if (shouldSkipByCooldown(msg)) {//冷却时间
                    lastNotifyTime.put(msg.getSessionId(), System.currentTimeMillis());
                    showNotify(currentActivity, true, msg);
                }
            } else {
                // This path has no cooldown: every message that passes the screen checks is shown,
                // and its time is recorded.
                lastNotifyTime.put(msg.getSessionId(), System.currentTimeMillis());
                showNotify(currentActivity, true, msg);
            }

        } catch (Exception e) {
            // Every failure ends here and is only logged. That includes a non-String portrait in
            // the remote extension, which loadAvatarThenShow rethrows while still inside this
            // call.
            Logger.logException(e);
        }
    }

    // true when the session has no previous popup or the configured interval has elapsed
    public final boolean shouldSkipByCooldown(IMMessage msg) {
        String sessionId = msg.getSessionId();
        long currentTime = System.currentTimeMillis();
        Long lastTime = lastNotifyTime.get(sessionId);

        if (lastTime == null) {
            return true;
        }

        // The comparison is strict: a gap exactly equal to the configured interval does not yet
        // allow a popup.
        return (currentTime - lastNotifyTime.get(sessionId)) > ConfigManager.getInstance().getManHomeMsgPopIntervalMillis();
    }


    /**
     * Tag attached to each banner view. cleanupView calls release on it when the banner is
     * removed.
     */
    @Deprecated
    public static class NotifyViewTag {
        public String keyName = null;
        public int requestCode;
        public Map<String, Object> extraMap;
        public Map<Integer, String> codeToKey = null;
        public Map<String, Integer> keyToCode = null;
        public Method method = null;
        public ActivityResultRegistry registry = null;

        /**
         * When both keyName and method are set, invokes method on registry with keyName. It then
         * drops requestCode and keyName from the lookup maps and extraMap. Each phase catches its
         * own exception, so a failing reflective call does not skip the map cleanup.
         */
        public void release() {
            if (method != null && keyName != null) {
                try {
                    method.invoke(registry, keyName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                if (codeToKey != null) {
                    codeToKey.remove(requestCode);
                }
                if (keyName != null && keyToCode != null) {
                    keyToCode.remove(keyName);
                }
                if (extraMap != null && (keyName != null && extraMap.containsKey(keyName))) {
                    extraMap.remove(keyName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns at once for a null message. The banner may appear only after the avatar load
     * finishes, so callers cannot assume the view exists when this returns.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void showNotify(Activity activity, boolean animate, IMMessage message) {
        if (message == null) return;
        //查询头像是否成功
        loadAvatarThenShow(activity, animate, message);
    }

    /**
     * Resolves the avatar URL from one of two sources. A non-empty callback extension is parsed as
     * JSON and its "portrait" string is used. Otherwise the remote extension map's "portrait"
     * entry is used, and failing both the URL is empty. A callback extension without "portrait",
     * or with bad JSON, gives an empty URL, and the remote extension is then not consulted.
     */
    public final void loadAvatarThenShow(final Activity activity, final boolean animate, final IMMessage message) {
        String avatarUrl;
        if (message.getCallbackExtension() != null && message.getCallbackExtension().length() > 0) {
            try {
                JSONObject object = new JSONObject(message.getCallbackExtension());
                if (object.has("portrait")) {
                    avatarUrl = object.getString("portrait");
                } else {
                    avatarUrl = "";
                }
            } catch (JSONException e) {
                Logger.logException(e);
                avatarUrl = "";
            }
        } else if (message.getRemoteExtension() != null && message.getRemoteExtension().size() > 0
                && message.getRemoteExtension().containsKey("portrait")) {
            try {
                // A non-String value fails the cast and is rethrown unchecked, to be logged by
                // onNewMessage.
                avatarUrl = (String) message.getRemoteExtension().get("portrait");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            avatarUrl = "";
        }
        // Appends the "?x-oss-process=image/resize,h_100,m_lfit" query unless the URL already
        // contains a resize parameter. A null portrait from the remote extension skips this and is
        // treated as empty below.
        if (avatarUrl != null && avatarUrl.length() > 0 && !avatarUrl.contains("x-oss-process=image/resize")) {
            avatarUrl = avatarUrl + "?x-oss-process=image/resize,h_100,m_lfit";
        }

        if (TextUtils.isEmpty(avatarUrl)) {
            Log.i("ImNotifier", "tryDownloadHeadImg: portrait = " + avatarUrl);
        }

        // Success, failure and cancellation of the bitmap load all show the banner; only success
        // passes a bitmap. Without one, bindNotifyView falls back to the portrait from the user
        // info lookup.
        if (avatarUrl != null && avatarUrl.length() > 0) {
            FrescoImageLoader.getInstance()
                    .setResizeSize(com.blankj.utilcode.util.ConvertUtils.dp2px(100f), com.blankj.utilcode.util.ConvertUtils.dp2px(100f))
                    .loadUrlBitmap(avatarUrl, new FrescoImageLoader.ImageCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap data) {
                    createNotifyView(activity, animate, message, data);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    createNotifyView(activity, animate, message, null);
                }

                @Override
                public void onCancel() {
                    createNotifyView(activity, animate, message, null);
                }
            });
        } else {
            createNotifyView(activity, animate, message, null);
        }
    }

    /**
     * The avatar step can finish after the activity has stopped. The stack check then drops the
     * banner instead of adding it to a background window.
     */
    public final void createNotifyView(Activity activity, boolean animate, IMMessage message, Bitmap headImg) {
        if (!activityStack.contains(activity)) {
            return;
        }
        // An existing timer means a banner may still be up. This activity's banner is removed
        // without animation and the old timer is disposed, so the new banner replaces the old one
        // instead of stacking.
        if (timerSubscription != null) {
            removeNotify(activity, false);
            timerSubscription.dispose();
        }
        final View decorView = activity.getWindow().getDecorView();
        // The banner is inflated and then added to the decor view, so it floats over the
        // activity's content without changing that layout.
        final FloatImReceiveBinding binding = FloatImReceiveBinding.inflate(activity.getLayoutInflater());
        final View notifyView = binding.getRoot();
        notifyView.setTag(new NotifyViewTag());
        bindNotifyView((ViewGroup) decorView, binding, notifyView, animate, message, headImg);
        viewByActivity.put(activity, notifyView);
        // The delay runs on the io scheduler and the tick arrives on the main thread. onTimerTick
        // then removes the banner with animation two seconds after creation.
        this.timerSubscription = Single
                .timer(2, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onTimerTick);
    }

    /**
     * Places the banner full width at the top, with 16 dp side margins and 44 dp top margin, and
     * adds it to the decor view. It then fills in name, text and avatar, and starts a user info
     * lookup that updates the name and may load the portrait.
     */
    public final void bindNotifyView(ViewGroup decorView, FloatImReceiveBinding binding, final View notifyView, boolean animate, final IMMessage message, final Bitmap imgData) {
        notifyView.setOnClickListener(FloatMessageNotifier::onNotifyClick);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lp.rightMargin = lp.leftMargin = DisplayUtil.dpToPxRounded(16f);
        lp.topMargin = DisplayUtil.dpToPxRounded(44f);

        if (animate) {
            // The view stays invisible until its first layout, because the slide-in start offset
            // needs the measured height, which is 0 before layout.
            notifyView.setAlpha(0);
            notifyView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the animation starts on the first
                    // layout pass only and not on every later relayout.
                    notifyView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    try {
                        // Offsets the view by its own height times the direction's factor, makes
                        // it visible, and hands it to the spring animation.
                        notifyView.setTranslationY(notifyView.getHeight() * SpringAnimUtils.Direction.TOP_TO_BOTTOM.getValue());
                        notifyView.setAlpha(1f);
                        final DynamicAnimation<?> animation = SpringAnimUtils.springSlideVertical(notifyView,
                                SpringAnimUtils.Direction.TOP_TO_BOTTOM, 0.5f, 3000f,
                                0
                        );
                        // Stored under a key tag so cleanupView can cancel the slide-in if the
                        // banner is removed while it is still running.
                        notifyView.setTag(R.id.tag_key_of_animation_in, animation);
                        SpringAnimUtils.startAll(animation);
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            });
        }
        // Added after the layout listener is registered, so the first layout of the attached view
        // triggers the animation.
        decorView.addView(notifyView, lp);

        try {
            String content = message.getContent();
            // Empty text is replaced by a placeholder string for image and audio messages; other
            // types keep the empty text. Non-empty text with subtype 4 is replaced by the gift
            // notifier string.
            if (TextUtils.isEmpty(content)) {
                final MsgTypeEnum msgType = message.getMsgType();
                if (msgType == MsgTypeEnum.image) {
                    content = notifyView.getContext().getString(com.netease.yunxin.kit.conversationkit.ui.R.string.msg_type_image_notifier);
                } else if (msgType == MsgTypeEnum.audio) {
                    content = notifyView.getContext().getString(com.netease.yunxin.kit.conversationkit.ui.R.string.msg_type_audio_notifier);
                }
            } else if (message.getSubtype() == 4) {
                content = notifyView.getContext().getString(com.netease.yunxin.kit.conversationkit.ui.R.string.msg_type_gift_notifier);
            }
            binding.tvName.setText(message.getFromNick());
            binding.tvContent.setText(content);

            // Tapping binding.root opens the conversation through openChatFromNotice.
            binding.root.setOnClickListener(v -> openChatFromNotice(message, binding, v));

            if (imgData != null) {
                binding.ivAvatar.setImageBitmap(imgData);
            }
                // Queried whether or not a bitmap arrived. The result's nickname always replaces
                // getFromNick, while its portrait is loaded only when imgData is null.
                UserInfoHelper.getUserInfo(message.getFromAccount(),
                        new UserInfoHelper.UserInfoCallback() {
                            @Override
                            public void onResult(@NonNull UserInfo data) {
                                // The sender's name comes with the same user info as the avatar.
                                binding.tvName.setText(data.getNick());
                                if (imgData != null) {
                                    return;
                                }
                                try {
                                    FrescoImageLoader.forViewWithScale(binding.ivAvatar, ScalingUtils.ScaleType.CENTER_CROP)
                                            .setImageUrl(data.getPortrait());
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            }
                        });
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Fires on the main thread two seconds after the most recent banner was created.
     */
    private void onTimerTick(Long tick) throws Exception {
        clearCurrent();
    }

    public void onTimeout() {
    }

    /**
     * Clears all cooldowns and makes the next message re-read the user flag from UserRepository.
     * Banners already on screen are left in place.
     */
    public void reset() {
        if (lastNotifyTime != null) {
            lastNotifyTime.clear();
        }
        isMan = false;
        userChecked = false;
    }

    public void removeNotifyFor(Activity activity) {
        removeNotify(activity, false);
    }

    /**
     * Returns false only for a null activity or when no banners are tracked. Otherwise it returns
     * true even when this activity had no banner; then removeWithMode does nothing and only the
     * map entry is dropped.
     */
    public boolean removeNotify(Activity activity, boolean animate) {
        if (activity == null || viewByActivity.isEmpty()) return false;
        Logger.e("removeNotify() %s", animate);
        final View v = viewByActivity.get(activity);
        removeWithMode(animate, v);
        viewByActivity.remove(activity);
        return true;
    }

    public final void removeWithMode(boolean animate, View v) {
        if (v != null) {
            if (animate) {
                animateOut(v);
            } else {
                cleanupView(v);
            }
        }
    }

    /**
     * Moves the banner up by minus its height and the 44 dp top margin. For example, a 180 px
     * banner at 3x density gets -(180 + 132) = -312 px. The view is detached in the end listener.
     */
    public final void animateOut(View v) {
        final DynamicAnimation animationOut = SpringAnimUtils.springSlideVerticalDistance(v,
                SpringAnimUtils.Direction.FROM_ORIGIN, 200f, -v.getHeight() - DisplayUtil.dpToPxRounded(44f));
        animationOut.addEndListener((animation, canceled, value, velocity) -> onAnimationEnd(v, animation, canceled, value, velocity));
        // Stored so cleanupView can cancel the slide-out if the banner is removed another way
        // first.
        v.setTag(R.id.tag_key_of_animation_out, animationOut);
        SpringAnimUtils.startAll(animationOut);
    }

    private void onAnimationEnd(View v, DynamicAnimation<?> animation, boolean canceled, float value, float velocity) {
        cleanupView(v);
    }

    /**
     * Detaches the banner, releases its NotifyViewTag, then cancels any stored slide-out and
     * slide-in animations. Each step has its own try, so one failure does not stop the rest. On a
     * view that is already detached, the removal is skipped and the animations are still
     * cancelled.
     */
    public final void cleanupView(View v) {
        try {
            final ViewParent parent = v.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup vp = (ViewGroup) parent;
                vp.removeView(v);
            }
            final Object tag = v.getTag();
            if (tag instanceof NotifyViewTag) {
                ((NotifyViewTag) tag).release();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        try {
            final Object tag = v.getTag(R.id.tag_key_of_animation_out);
            if (tag instanceof DynamicAnimation<?>) {
                ((DynamicAnimation<?>) tag).cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            final Object tag = v.getTag(R.id.tag_key_of_animation_in);
            if (tag instanceof DynamicAnimation<?>) {
                ((DynamicAnimation<?>) tag).cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onNotifyClick(View v) {
    }

    /**
     * Clears pendingMessage, then removes, with the slide-out animation, the banner of whichever
     * activity is on top of the stack at call time. An empty stack leaves nothing to remove.
     */
    public void clearCurrent() {
        try {
            pendingMessage = null;
            if (activityStack.isEmpty()) return;
            final Activity activity = activityStack.peek();
            removeNotify(activity, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A session id equal to "3" opens the "/system_notice" route. Any other id is parsed as a long
     * and passed to ServiceController.startChat. A non-numeric or null id throws, and the
     * exception is logged. Nothing happens if no ServiceController is registered.
     */
    public static void openChatFromNotice(IMMessage message, FloatImReceiveBinding binding, View rootView) {
        try {
            if (message.getSessionId().equals("3")) {
                Router.startUri(binding.getRoot().getContext(), "/system_notice");
            } else {
                ServiceController serviceController = Router.getService(ServiceController.class);
                if (serviceController != null) {
                    serviceController.startChat(Long.parseLong(message.getSessionId()),
                            rootView.getContext()
                    );
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    // ------------------------- 单例定义 -------------------------

    public static final class SingletonHolder {
        /**
         * Created when the holder class is first loaded by getInstance, which the JVM does once.
         * BaseApplication.getApp() must be ready by then, since the constructor registers on it.
         */
        public static final FloatMessageNotifier INSTANCE = new FloatMessageNotifier();
    }

    public static FloatMessageNotifier getInstance() {
        return SingletonHolder.INSTANCE;
    }
}
