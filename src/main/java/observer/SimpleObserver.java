package observer;

import rx.Subscriber;

/**
 * Subscriber whose callbacks do nothing until overridden; subclasses override onNext.
 */
public abstract class SimpleObserver<T> extends Subscriber<T> {
    public SimpleObserver() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
