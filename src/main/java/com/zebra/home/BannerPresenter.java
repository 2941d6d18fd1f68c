/*
 * Loads banner data from HomeService on an IO thread and delivers it on the Android main thread.
 * At most one Subscription is held; it is cancelled when a new load starts and when the presenter
 * is destroyed. The lifecycle handed to the base class comes from the owner given to the
 * constructor.
 */
package com.zebra.home;

import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.ListResponse;
import com.zebra.biz_common.response.ResultSubscriber;
import com.zebra.home.api.HomeService;
import com.zebra.home.model.BannerData;

import app.net.ServiceCache;

import rx.Subscription;

public class BannerPresenter extends BaseLifecyclePresenter {

    public final HomeContract.HasLifecycle lifecycleOwner;
    public Subscription subscription;

    public BannerPresenter(HomeContract.HasLifecycle lifecycleOwner) {
        super(lifecycleOwner.getLifecycle());
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onPresenterDestroyed() {
        super.onPresenterDestroyed();
        unsubscribeAll(subscription);
    }

    /** Called on the main thread when a banner load has succeeded. */
    public void onLoadFinished() {
    }

    /**
     * 获取banner数据
     */
    public void loadBanner() {
        // Cancels any earlier request first, so two overlapping loads cannot both reach
        // onLoadFinished.
        unsubscribeAll(subscription);
        HomeService homeService = ServiceCache.getInstance(HomeService.class);
        subscription = homeService.getBanner()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<BannerData>() {
                    @Override
                    public void onResponseSucceed(ListResponse<BannerData> response) {
                        super.onResponseSucceed(response);
                        // Runs after the base subscriber has processed the response;
                        // onLoadFinished itself does nothing here.
                        BannerPresenter.this.onLoadFinished();
                    }
                });
    }
}
