/*
 * Base presenter that registers itself as an observer of an Android Lifecycle and removes itself
 * when ON_DESTROY fires. Registration happens on the main thread. When the presenter is
 * constructed off the main thread, it records a CheckThread event with a stack trace and posts the
 * registration to the main looper instead. Subclasses hook teardown through onPresenterDestroyed
 * and can call isInitializedOrDestroyed to skip work outside an active lifecycle.
 */
package com.zebra.biz_common;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.annotation.Nullable;

import rx.Subscription;

import tracking.EventRecordFactory;

public abstract class BaseLifecyclePresenter implements BaseContract.ILifecyclePresenter {

    public final Lifecycle lifecycle;
    /**
     * Created only when the constructor runs off the main thread; onDestroyInternal reuses it to
     * post observer removal.
     */
    @Nullable public Handler handler;

    @SuppressLint("RestrictedApi")
    public BaseLifecyclePresenter(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // With a null lifecycle nothing is registered, so ON_DESTROY never reaches this presenter
        // and getLifecycleState returns null.
        if (this.lifecycle != null) {
            if (ArchTaskExecutor.getInstance().isMainThread()) {
                this.lifecycle.addObserver(this);
            } else {
                EventRecordFactory.create("CheckThread")
                        .putString("sub-flow", this.toString())
                        .putThrowable("stack", new RuntimeException())
                        .commit();
                handler = new Handler(Looper.getMainLooper());
                // postAtFrontOfQueue returns false when the message could not be queued. A plain
                // post is then tried once, and its result is not checked.
                if (!handler.postAtFrontOfQueue(this::addObserverOnMain)) {
                    handler.post(this::addObserverDeferred);
                }
            }
        }
    }

    private void addObserverOnMain() {
        lifecycle.addObserver(this);
    }

    private void addObserverDeferred() {
        lifecycle.addObserver(this);
    }

    private void removeObserverDeferred() {
        lifecycle.removeObserver(this);
    }

    @Override
    public boolean isInitializedOrDestroyed() {
        Lifecycle.State state = getLifecycleState();
        // When there is no lifecycle, the state counts as neither initialized nor destroyed.
        if (state == null) {
            return false;
        }
        return state == Lifecycle.State.INITIALIZED || state == Lifecycle.State.DESTROYED;
    }

    public void unsubscribeAll(Subscription... subscriptions) {
        if (subscriptions == null) {
            return;
        }
        for (int i = 0; i < subscriptions.length; i++) {
            Subscription subscription = subscriptions[i];
            // Null entries and already-unsubscribed entries are skipped, so repeated calls with
            // the same subscriptions have no further effect.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @SuppressLint("RestrictedApi")
    public void onDestroyInternal() {
        if (lifecycle != null) {
            if (ArchTaskExecutor.getInstance().isMainThread()) {
                lifecycle.removeObserver(this);
            } else if (handler != null) {
                handler.postAtFrontOfQueue(this::removeObserverDeferred);
            }
        }
        // Runs immediately even when removal was only posted, so it can run before the observer is
        // actually removed.
        onPresenterDestroyed();
    }

    @Nullable
    @Override
    public Lifecycle.State getLifecycleState() {
        return lifecycle != null ? lifecycle.getCurrentState() : null;
    }

    public void onPresenterDestroyed() {
        // default no-op
    }
}
