/*
 * Gives wheel-menu edit fragments a common way to load their items off the main thread.
 * initialMenu subscribes to the OnSubscribe a subclass provides, running it on the io scheduler
 * and delivering the list on the main thread, where it is handed to the menu at the subclass's
 * depth. The subscription is kept so onDestroyView can cancel it once the view is gone.
 */
package com.zebra.login.info_complete;

import androidx.annotation.NonNull;

import com.ixdeza.widget.wheel_menu.wheel.MenuItem;
import com.zebra.common.resource.EditMenuFragment;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public abstract class BaseProfileEditMenuFragment extends EditMenuFragment {

  public abstract int getMenuDepth();

  @NonNull
  public abstract Observable.OnSubscribe<ArrayList<MenuItem<?>>> getArrayListOnSubscribe();

  public Subscription mSubscription;

  @Override
  public void initialMenu() {
    super.initialMenu();
    // unsafeCreate wraps the OnSubscribe directly, so the subclass's emitter runs as written; the
    // stored subscription is what lets onDestroyView stop delivery after the view is torn down.
    mSubscription = Observable.unsafeCreate(getArrayListOnSubscribe())
        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<ArrayList<MenuItem<?>>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            // Load errors are only printed, so on failure the menu stays without these items.
            e.printStackTrace();
          }

          @Override
          public void onNext(ArrayList<MenuItem<?>> menuItems) {
            // A null list is skipped silently instead of being passed to the menu.
            if (menuItems != null)
              onMenuInitialized(getMenuDepth(), menuItems);
          }
        });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Only an active subscription is cancelled, so calling this before initialMenu, when the field
    // is still null, does nothing.
    if (mSubscription != null && !mSubscription.isUnsubscribed())
      mSubscription.unsubscribe();
  }
}
