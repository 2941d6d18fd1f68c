/*
 * Loads paged income or expense transactions from the server and keeps them in one growing list
 * that the view renders. loadTransactions cancels any earlier request, asks the view for the
 * current offset, fetches a page of 20 on an IO thread and handles the result on the main thread.
 * A first page (offset 0) replaces the list, and later pages are appended. The view always
 * receives the whole accumulated list, which is also the list getItems returns, and destroying the
 * presenter cancels the in-flight request.
 */
package com.zebra.account.transaction;

import app.net.ServiceCache;
import app.response.ErrorMessages;

import com.zebra.account.transaction.model.Transaction;
import com.zebra.biz_common.BaseContract;
import com.zebra.biz_common.BaseLifecyclePresenter;
import com.zebra.biz_common.response.ListResponse;
import com.zebra.biz_common.response.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import rx.Subscription;

import rx.schedulers.Schedulers;

public class TransactionPresenter extends BaseLifecyclePresenter implements BaseContract.ListProvider<Transaction> {

    public final BaseContract.PagedContract<Transaction> view;

    public final ArrayList<Transaction> transactions;

    /**
     * Only the latest request is kept, because each load and onPresenterDestroyed unsubscribe it
     * first.
     */
    public Subscription subscription;

    public TransactionPresenter(BaseContract.PagedContract<Transaction> view) {
        super(view.getLifecycle());
        this.view = view;
        this.transactions = new ArrayList<>();
    }

    @Override
    public void onPresenterDestroyed() {
        super.onPresenterDestroyed();
        unsubscribeAll(subscription);
    }

    public void loadTransactions(boolean isIncomeType) {
        unsubscribeAll(subscription);
        String transactionType = isIncomeType ? "income" : "consume";
        final int offset = view.getItemOffset();
        final int size = 20;
        subscription = ServiceCache.getInstance(TransactionServiceApi.class)
                .getTransactionList(transactionType, offset, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Transaction>() {
                    @Override
                    public void onResponseSucceed(ListResponse<Transaction> listResponse) {
                        super.onResponseSucceed(listResponse);
                        // Drops the response when isInitializedOrDestroyed() reports true, so the
                        // view is not touched.
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        // A null response or a null list is ignored without any view callback, and
                        // the held list stays unchanged.
                        if (listResponse != null && listResponse.getList() != null) {
                            // offset is captured when the request starts: with offset 0 the list
                            // is reset, and with offset 20 the new page follows the 20 items
                            // already held.
                            if (offset == 0) {
                                transactions.clear();
                            }
                            transactions.addAll(listResponse.getList());
                            view.onBusinessSuccess(transactions);
                        }
                    }

                    @Override
                    public void onResponseFailed(int errorCode, String message) {
                        super.onResponseFailed(errorCode, message);
                        if (isInitializedOrDestroyed()) {
                            return;
                        }
                        // Maps the code and the server message to the text the view shows.
                        String errorMsg = ErrorMessages.ErrorCodes.getMessage(errorCode, message);
                        view.onBusinessFailed(errorMsg);
                    }
                });
    }

    @Override
    public List<Transaction> getItems() {
        return transactions;
    }
}
