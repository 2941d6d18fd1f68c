/*
 * Holds the exchange screen's data in LiveData: the cash and gold option lists, the exchange rule,
 * and the result of the latest exchange. Each load method runs its request on the io scheduler,
 * observes on the main thread, and posts the reply into its LiveData unless the model has been
 * cleared. Subscriptions are kept in fields so onCleared can cancel them together. loadGoldList
 * also calls loadCnyList, so one call fills both lists.
 */
package com.zebra.account.income;

import androidx.lifecycle.MutableLiveData;

import app.net.ServiceCache;
import app.response.ErrorMessages;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import com.zebra.account.income.model.ExchangeGoldReq;
import com.zebra.account.income.model.ExchangeItem;
import com.zebra.account.income.model.ExchangeRuleBean;
import com.zebra.biz_common.response.ListResponse;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import com.zebra.biz_common.response.ResultSubscriber;
import com.zebra.biz_common.vm.BaseViewModel;
import com.zebra.biz_common.vm.FetchResult2;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public class ExchangeVM extends BaseViewModel {
    public final MutableLiveData<List<ExchangeItem>> cnyItems = new MutableLiveData<>();
    public final MutableLiveData<List<ExchangeItem>> goldItems = new MutableLiveData<>();
    public final MutableLiveData<FetchResult2<Void>> exchangeResult = new MutableLiveData<>();
    public final MutableLiveData<ExchangeRuleBean> exchangeRule = new MutableLiveData<>();
    /**
     * Holds the exchange rule request.
     */
    public Subscription requestSubscription;
    public Subscription exchangeSubscription;
    public Subscription cnyListSubscription;
    public Subscription goldListSubscription;

    @Override
    public void onCleared() {
        super.onCleared();
        unsubscribe(cnyListSubscription, goldListSubscription, requestSubscription, exchangeSubscription);
    }

    /**
     * Sends only the item's productId, then posts SUCCESS, or FAILED with a mapped message, to
     * exchangeResult.
     */
    public void exchange(ExchangeItem item) {
        ExchangeGoldReq exchangeGoldRequest = new ExchangeGoldReq();
        exchangeGoldRequest.productId = item.productId;
        // This cancels a pending exchange. Only the latest exchange reports a result.
        unsubscribe(exchangeSubscription);
        exchangeSubscription = ServiceCache.getInstance(ExchangeApi.class).exchangeGold(exchangeGoldRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<Void>() {
                    @Override
                    public void onResponseSucceed(Void data) {
                        super.onResponseSucceed(data);
                        // Skips posting once the model has been cleared.
                        if (isCleared()) return;
                        FetchResult2<Void> result = new FetchResult2<>();
                        result.status = FetchResult2.ResultStatus.SUCCESS;
                        // postValue delivers on a later main-thread pass, so two results posted in
                        // quick succession can reach observers as only the last one.
                        exchangeResult.postValue(result);
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String message) {
                        super.onResponseFailed(errorCode, message);
                        if (isCleared()) return;
                        // The mapped message may be empty, so observers of a FAILED result must
                        // handle that.
                        String msg = ErrorMessages.INSTANCE.getMessage(errorCode, message);
                        FetchResult2<Void> result = new FetchResult2<>();
                        result.status = FetchResult2.ResultStatus.FAILED;
                        result.message = msg;
                        exchangeResult.postValue(result);
                    }
                });
    }

    /**
     * Stores the rule in exchangeRule on success; on failure nothing is posted and the previous
     * value stays.
     */
    public void loadExchangeRule() {
        requestSubscription = ServiceCache.getInstance(ExchangeApi.class).exchangeRule()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<ExchangeRuleBean>() {
                    @Override
                    public void onResponseSucceed(ExchangeRuleBean model) {
                        super.onResponseSucceed(model);
                        if (isCleared()) return;
                        exchangeRule.postValue(model);
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String message) {
                        super.onResponseFailed(errorCode, message);
                        ErrorMessages.INSTANCE.getMessage(errorCode, message);
                    }
                });
    }

    public void loadCnyList() {
        cnyListSubscription = subscribeList(ServiceCache.getInstance(ExchangeApi.class).exchangeCNYList(), cnyItems);
    }

    public void loadGoldList() {
        // Also refreshes the cash list, so both cnyItems and goldItems are reloaded.
        loadCnyList();
        goldListSubscription = subscribeList(ServiceCache.getInstance(ExchangeApi.class).exchangeGoldList(), goldItems);
    }

    /**
     * Shared by both list loads. Only success is overridden, so a failed request leaves target
     * unchanged.
     */
    public final Subscription subscribeList(Observable<ListResponse<ExchangeItem>> observable, MutableLiveData<List<ExchangeItem>> target) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ExchangeItem>() {
                    @Override
                    public void onResponseSucceed(ListResponse<ExchangeItem> list) {
                        super.onResponseSucceed(list);
                        // A null response posts nothing. Otherwise the inner list is posted, which
                        // the adapter shows as zero rows if it is null.
                        if (list != null) {
                            if (isCleared()) return;
                            target.postValue(list.getList());
                        }
                    }
                });
    }
}
