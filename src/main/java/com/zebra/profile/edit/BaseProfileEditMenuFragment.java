/*
 * Loads wheel-menu items asynchronously for an EditMenuFragment. initialMenu runs the subclass's
 * OnSubscribe on the io scheduler and observes on the main thread. It passes each non-null list,
 * together with getMenuDepth(), to onMenuInitialized. The Subscription is kept so onDestroyView
 * can cancel a load that is still running.
 */
package com.zebra.profile.edit;

import androidx.annotation.NonNull;

import com.ixdeza.widget.wheel_menu.wheel.MenuItem;
import com.zebra.common.resource.EditMenuFragment;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public abstract class BaseProfileEditMenuFragment extends EditMenuFragment {
    /**
     * Reassigned on every initialMenu call, so onDestroyView cancels only the most recent load.
     */
    public Subscription mSubscription;

    public abstract int getMenuDepth();

    @NonNull
    public abstract Observable.OnSubscribe<ArrayList<MenuItem<?>>> getArrayListOnSubscribe();

    @Override
    public void initialMenu() {
        super.initialMenu();
        // unsafeCreate adds no safe-subscriber wrapper, so each OnSubscribe must catch its own
        // exceptions and call onError itself, as the subclasses do.
        mSubscription = Observable.unsafeCreate(getArrayListOnSubscribe())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<MenuItem<?>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, so the menu keeps whatever super.initialMenu
                        // set up.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ArrayList<MenuItem<?>> menuItems) {
                        if (menuItems != null) {
                            onMenuInitialized(getMenuDepth(), menuItems);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skips subscriptions that have already been cancelled; otherwise stops delivery so
        // onMenuInitialized is not called after the view is gone.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
