/*
 * Loads exchange records 20 at a time and keeps them in one list that it shares with the adapter
 * and hands to the view. Each loadRecords call cancels the previous request, reads the offset from
 * the view and either replaces the list (offset 0) or appends to it, then calls onBusinessSuccess
 * or onBusinessFailed. The lifecycle comes from the view, and on destroy the pending request is
 * cancelled.
 */
package com.zebra.account.transaction;

import com.zebra.account.transaction.model.ExchangeRecord;
import com.zebra.biz_common.BaseContract;
import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.ListResponse;
import com.zebra.biz_common.response.ResultSubscriber;

import app.response.ErrorMessages;
import app.net.ServiceCache;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import rx.Subscription;

public class ExchangeRecordPresenter extends BaseLifecyclePresenter implements
        BaseContract.ListProvider<ExchangeRecord> {

    public final ArrayList<ExchangeRecord> records;
    public final BaseContract.PagedContract<ExchangeRecord> view;
    public Subscription requestSubscription;

    public ExchangeRecordPresenter(final BaseContract.PagedContract<ExchangeRecord> pagedContract) {
        // The view supplies the lifecycle that this presenter's destroy handling is tied to.
        super(pagedContract.getLifecycle());
        this.view = pagedContract;
        records = new ArrayList<>();
    }

    @Override public void onPresenterDestroyed() {
        super.onPresenterDestroyed();
        unsubscribeAll(requestSubscription);
    }

    public void loadRecords() {
        // Cancels an earlier page request so that responses cannot arrive out of order.
        unsubscribeAll(requestSubscription);

        // The offset is captured before the call so the callback can tell whether the response is
        // the first page.
        final int offset = view.getItemOffset();
        requestSubscription = ServiceCache.getInstance(TransactionServiceApi.class)
                .getExchangeRecordList(offset, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ExchangeRecord>() {
                    @Override public void onResponseSucceed(final ListResponse<ExchangeRecord> response) {
                        super.onResponseSucceed(response);
                        // Responses are dropped whenever isInitializedOrDestroyed reports true, so
                        // the view is not called.
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        // A null response or list reaches neither view callback.
                        if (response != null && response.getList() != null) {
                            // Offset 0 means refresh, so old records are cleared before the new
                            // page is added.
                            if (offset == 0) {
                                records.clear();
                            }
                            records.addAll(response.getList());
                            view.onBusinessSuccess(records);
                        }
                    }

                    @Override public void onResponseFailed(final int status, final String message) {
                        super.onResponseFailed(status, message);

                        if (isInitializedOrDestroyed()) {
                            return;
                        }

                        String errorMsg = ErrorMessages.ErrorCodes.getErrorMessage(status, message);
                        view.onBusinessFailed(errorMsg);
                    }
                });
    }

    @Override public List<ExchangeRecord> getItems() {
        return records;
    }
}
