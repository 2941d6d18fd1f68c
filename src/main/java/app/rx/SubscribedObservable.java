/*
 * Couples an RxJava Observable with a Subscription, so a caller holding the observable can check
 * or cancel that subscription directly; both Subscription methods delegate to it.
 */
package app.rx;

import rx.Observable;
import rx.Subscription;

public class SubscribedObservable<T> extends Observable<T> implements Subscription {
    public final Subscription subscription;

    public SubscribedObservable(OnSubscribe<T> f, Subscription subscription) {
        super(f);
        this.subscription = subscription;
    }

    @Override
    public boolean isUnsubscribed() {
        return subscription.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        subscription.unsubscribe();
    }
}
