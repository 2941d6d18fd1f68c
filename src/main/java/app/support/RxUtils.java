/*
 * Wraps a single emission of 1 in an Observable, so that a Subscriber's onNext runs once as a task
 * on a chosen scheduler.
 */
package app.support;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class RxUtils {

    /**
     * Subscription happens on AndroidSchedulers, not a background scheduler.
     */
    public static void subscribeInBackground(Subscriber<Integer> subscriber) {
        Observable.just(1)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Returns the Subscription, so the caller can unsubscribe before the delay ends and onNext is
     * then skipped.
     */
    public static Subscription subscribeDelayed(Subscriber<Integer> subscriber, long milliseconds) {
        return Observable.just(1)
                .subscribeOn(Schedulers.io())
                .delay(milliseconds, TimeUnit.MILLISECONDS)
                .subscribe(subscriber);
    }

    /**
     * Emits 1 once on Schedulers. The caller cannot cancel it.
     */
    public static void subscribeAsync(Subscriber<Integer> subscriber) {
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
