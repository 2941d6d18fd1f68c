/*
 * Loads call history pages from AppApi and keeps the accumulated records in one list that the
 * fragment's adapter also reads. Each loadHistory cancels the previous request, asks for 20 items
 * from the view's current offset, and delivers results on the main thread. A zero offset clears
 * the list before appending, so a fresh load replaces rather than adds. Failures are mapped to a
 * message for the view; responses arriving once isInitializedOrDestroyed returns true are dropped,
 * and destruction unsubscribes the pending request.
 */
package com.valvatec.social.history;

import app.net.ServiceCache;
import app.response.ErrorMessages;
import com.valvatec.social.api.AppApi;
import com.valvatec.social.history.model.CallHistory;
import com.valvatec.social.history.model.CallHistoryResultBean;
import com.zebra.biz_common.BaseContract;
import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.ModelResponseSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class HistoryPresenter extends BaseLifecyclePresenter implements BaseContract.ListProvider<CallHistory> {

    public final HistoryContract.HistoryView view;
    /**
     * Shared with the adapter through getItems and only ever changed in place.
     */
    public final List<CallHistory> records;
    public Subscription subscription;

    public HistoryPresenter(HistoryContract.HistoryView view) {
        super(view.getLifecycle());
        this.view = view;
        this.records = new ArrayList<>();
    }

    @Override
    public void onPresenterDestroyed() {
        super.onPresenterDestroyed();
        unsubscribeAll(subscription);
    }

    public void loadHistory() {
        // Cancelling first keeps an earlier, slower response from also appending its page.
        unsubscribeAll(subscription);
        subscription = ServiceCache.getInstance(AppApi.class)
                .callHistory(view.getItemOffset(), 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelResponseSubscriber<CallHistoryResultBean>() {
                    @Override
                    public void onResponseSucceed(CallHistoryResultBean r) {
                        super.onResponseSucceed(r);
                        if (HistoryPresenter.this.isInitializedOrDestroyed()) {
                            return;
                        }
                        // The offset is read when the response arrives; it is 0 after a refresh
                        // has emptied the list.
                        if (view.getItemOffset() == 0) {
                            records.clear();
                        }
                        // A null record list leaves records unchanged, but the view is still
                        // notified.
                        List<CallHistory> recordList = r.getRecordList();
                        if (recordList != null) {
                            records.addAll(recordList);
                        }
                        view.onBusinessSuccess(records, r.getUserRecommendList());
                    }

                    @Override
                    public void onResponseFailed(int code, String message) {
                        super.onResponseFailed(code, message);
                        message = ErrorMessages.ErrorCodes.getMessage(code, message);
                        if (HistoryPresenter.this.isInitializedOrDestroyed()) {
                            return;
                        }
                        view.onBusinessFailed(message);
                    }
                });
    }

    @Override
    public List<CallHistory> getItems() {
        // Returns the live list, which the adapter and fragment read and clear directly.
        return records;
    }
}
