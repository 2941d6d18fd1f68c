/*
 * Tracks whether the app is in the foreground, paused or in the background, and notifies listeners
 * of each change. Process-wide ON_RESUME, ON_PAUSE and ON_STOP events from ProcessLifecycleOwner
 * set the mInBackground and mPaused flags and fan out onForeground or onBackground. Per-activity
 * callbacks keep a count of started activities, and that count is used only to decide when
 * destruction of one named main activity is reported. Every broadcast visits both the mListeners
 * set and a deprecated, weakly held single listener. Activity counting needs register to have been
 * called with a non-null application, and register also attaches the process observer.
 */
package com.valvatec.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArraySet;

public class BackgroundDetectManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static final String TAG = "ActivityLifecycle";
    /**
     * Lazily created by getInstance, so the initializer and every other caller share this one
     * object.
     */
    public static BackgroundDetectManager sInstance;
    /**
     * Number of activities between onActivityStarted and onActivityStopped. It is clamped at zero,
     * so a stop without a matching start, such as one for an activity started before register,
     * cannot drive it negative.
     */
    public int mStartedCount;
    /**
     * Set on process ON_STOP and cleared on ON_RESUME; false until the first stop.
     */
    public boolean mInBackground;
    public boolean mRegistered;
    /**
     * Set on ON_PAUSE and cleared only on ON_RESUME, so it stays true while the app is stopped as
     * well.
     */
    public boolean mPaused;
    /**
     * Legacy single listener held through a WeakReference, so it drops out once collected; it is
     * notified after the set in every broadcast.
     */
    @Deprecated
    public WeakReference<AppStateListener> mListener;

    /**
     * A copy-on-write set lets a listener add or remove itself during a broadcast without
     * disturbing the running loop, and adding the same listener twice keeps one entry.
     */
    public final CopyOnWriteArraySet<AppStateListener> mListeners = new CopyOnWriteArraySet<>();

    private BackgroundDetectManager() {
    }

    public static BackgroundDetectManager getInstance() {
        if (sInstance == null) {
            sInstance = new BackgroundDetectManager();
        }
        return sInstance;
    }

    /**
     * A null application skips activity tracking but still adds the process lifecycle observer;
     * mRegistered reflects only the activity-callback registration.
     */
    public void register(Application application) {
        if (application != null) {
            mRegistered = true;
            application.registerActivityLifecycleCallbacks(this);
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Removes only the activity callbacks; the process observer stays attached, so foreground and
     * background events keep arriving.
     */
    public void unregister(Application application) {
        if (application != null) {
            mRegistered = false;
            application.unregisterActivityLifecycleCallbacks(this);
        }

    }

    public boolean isRegistered() {
        return mRegistered;
    }

    public boolean isInBackground() {
        return mInBackground;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void addListener(AppStateListener listener) {
        mListeners.add(listener);
    }

    @Deprecated
    public void setListener(AppStateListener listener) {
        // Replaces any earlier legacy listener; passing null makes later broadcasts skip it.
        mListener = new WeakReference<>(listener);
    }

    @Override
    public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        logActivityEvent(activity, "onActivityPreCreated");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        logActivityEvent(activity, "onActivityCreated");
    }

    @Override
    public void onActivityPreStarted(@NonNull Activity activity) {
        logActivityEvent(activity, "onActivityPreStarted");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        logActivityEvent(activity, "onActivityStarted");
        mStartedCount++;

    }

    @Override
    public void onActivityPreResumed(@NonNull Activity activity) {
        logActivityEvent(activity, "onActivityPreResumed");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        logActivityEvent(activity, "onActivityResumed");
    }

    @Override
    public void onActivityPrePaused(@NonNull Activity activity) {
        logActivityEvent(activity, "onActivityPrePaused");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        logActivityEvent(activity, "onActivityPaused");
    }

    @Override
    public void onActivityPreStopped(@NonNull Activity activity) {
        logActivityEvent(activity, "onActivityPreStopped");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        logActivityEvent(activity, "onActivityStopped");
        --mStartedCount;
        if (mStartedCount < 0) {
            mStartedCount = 0;
        }
    }

    @Override
    public void onActivityPreSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        logActivityEvent(activity, "onActivityPreSaveInstanceState");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        logActivityEvent(activity, "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityPreDestroyed(@NonNull Activity activity) {
        logActivityEvent(activity, "onActivityPreDestroyed");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        logActivityEvent(activity, "onActivityDestroyed");
        boolean isMainActivity = false;
        if (activity.getComponentName() != null) {
            isMainActivity = TextUtils.equals("chat.meme.inke.activity.MainActivity", activity.getComponentName().getClassName());
        }
        // Fires only when no activity remains started and the destroyed activity has the fixed
        // main class name. For example, with a count of 1 because another activity is still
        // visible, nothing is sent.
        if (mStartedCount <= 0 && isMainActivity) {
            for (AppStateListener listener : mListeners) {
                listener.onMainActivityDestroyed();
            }
            if (mListener != null) {
                AppStateListener listener = mListener.get();
                if (listener != null) {
                    listener.onMainActivityDestroyed();
                }
            }

        }
    }

    /**
     * Only calls getClass on the activity, so a null activity throws inside the try and is printed
     * rather than propagated to the lifecycle caller.
     */
    public final void logActivityEvent(Activity activity, String event) {
        try {
            // Logging is disabled; only the activity is touched here
            activity.getClass();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onAppCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppResume() {
        // Both flags are cleared before notifying, so listeners that query isInBackground or
        // isPaused already see the foreground state.
        mInBackground = false;
        mPaused = false;
        for (AppStateListener listener : mListeners) {
            listener.onForeground();
        }
        if (mListener != null) {
            AppStateListener listener = mListener.get();
            if (listener != null) {
                listener.onForeground();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAppPause() {
        mPaused = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppStop() {
        // Set before the loop so listeners that query isInBackground during onBackground already
        // see true.
        mInBackground = true;
        Log.i(TAG, "onAppStop: ");
        for (AppStateListener listener : mListeners) {
            listener.onBackground();
        }
        if (mListener != null) {
            AppStateListener listener = mListener.get();
            if (listener != null) {
                listener.onBackground();
            }
        }
    }

    public void removeListener(AppStateListener listener) {
        mListeners.remove(listener);
    }


    /**
     * onMainActivityDestroyed has an empty default, so implementers need only the two state
     * callbacks.
     */
    public interface AppStateListener {

        void onForeground();

        void onBackground();

        default void onMainActivityDestroyed() {
        }
    }
}
