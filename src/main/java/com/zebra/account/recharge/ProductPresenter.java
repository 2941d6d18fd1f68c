/*
 * Fetches the product list for one location from RechargeService and hands it to the
 * ProductsCallback view. The presenter is tied to the view's lifecycle. Each load cancels the
 * previous one, and onPresenterDestroyed cancels the last.
 */
package com.zebra.account.recharge;

import com.zebra.account.recharge.api.RechargeService;
import com.zebra.account.recharge.model.Products;
import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.ModelResponseSubscriber;

import app.net.ServiceCache;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import rx.Subscription;

public class ProductPresenter extends BaseLifecyclePresenter {
    private final RechargeContract.ProductsCallback view;
    /**
     * Sent as the location query parameter. Because it is public, a change applies to the next
     * loadProducts call.
     */
    public int location;
    public Subscription productsSubscription;

    public ProductPresenter(RechargeContract.ProductsCallback view, int location) {
        super(view.getLifecycle());

        this.view = view;
        this.location = location;
    }

    @Override
    public void onPresenterDestroyed() {
        super.onPresenterDestroyed();
        unsubscribeAll(productsSubscription);
    }

    public void loadProducts() {
        // Cancelling first means only the newest request can call back into the view.
        unsubscribeAll(productsSubscription);

        productsSubscription = ServiceCache.getInstance(RechargeService.class)
                .getProductsList("10001", location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Products>() {
                    @Override
                    public void onResponseSucceed(Products productsList) {
                        super.onResponseSucceed(productsList);
                        // Nothing reaches the view when isInitializedOrDestroyed is true or the
                        // body is null.
                        if (isInitializedOrDestroyed()) return;
                        if (productsList == null) return;
                        view.onBusinessSuccess(productsList);
                    }

                    // Failures go only to the base subscriber, and the view is not notified.
                    @Override
                    public void onResponseFailed(int errCode, String errMsg) {
                        super.onResponseFailed(errCode, errMsg);
                    }
                });
    }
}
