package app.support;

import java.util.concurrent.TimeUnit;

import iothread.IoScheduler;
import mainthread.MainScheduler;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class RxUtils {

    /**
     * Subscription happens on MainScheduler, not a background scheduler.
     */
    public static void subscribeInBackground(Subscriber<Integer> subscriber) {
        Observable.just(1)
                .subscribeOn(MainScheduler.get())
                .subscribe(subscriber);
    }

    /**
     * Emits 1 once after the delay. The returned Subscription can cancel it before it fires.
     */
    public static Subscription subscribeDelayed(Subscriber<Integer> subscriber, long milliseconds) {
        return Observable.just(1)
                .subscribeOn(IoScheduler.get())
                .delay(milliseconds, TimeUnit.MILLISECONDS)
                .subscribe(subscriber);
    }

    /**
     * Emits 1 once on IoScheduler. The caller cannot cancel it.
     */
    public static void subscribeAsync(Subscriber<Integer> subscriber) {
        Observable.just(1)
                .subscribeOn(IoScheduler.get())
                .subscribe(subscriber);
    }
}
