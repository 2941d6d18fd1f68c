package app.chat;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.SoftReference;

import rx.Subscription;

/**
 * Service for the heart and quick-accost requests started from a screen; the callback runs on
 * success. Implemented by app.p2p.CallActionService.
 */
public interface SubscriptionProvider {
    Subscription heartClick(SoftReference<FragmentActivity> activity, long userId, SoftReference<Callback2<Void>> callback);

    Subscription quickAccost(SoftReference<Activity> activity, SoftReference<Callback2<Void>> callback);
}
