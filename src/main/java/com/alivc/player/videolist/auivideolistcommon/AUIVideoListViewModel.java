/*
 * Passes each load request to the DataProvider given at construction and publishes the answer on
 * one of two LiveData fields, chosen by the isRefresh flag of that request, so observers can tell
 * a replaced list from rows to append.
 */
package com.alivc.player.videolist.auivideolistcommon;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the video list pages: a refresh result and load-more results, each fetched through the
 * DataProvider the screen gives.
 */
public class AUIVideoListViewModel<T> extends ViewModel {

    public interface DataCallback<T> {
        void onData(T data);
    }

    public interface DataProvider<T> {
        void onLoadData(boolean isRefresh, DataCallback<T> callback);
    }

    public final MutableLiveData<T> mRefreshVideoListLiveData = new MutableLiveData<>();
    public final MutableLiveData<T> mLoadMoreVideoListLiveData = new MutableLiveData<>();
    private final DataProvider<T> mDataProvider;

    public AUIVideoListViewModel(DataProvider<T> dataProvider) {
        mDataProvider = dataProvider;
    }

    public void loadData(boolean isRefresh) {
        // The flag is captured per call, so an answer lands in the stream of the request that
        // asked for it. The provider must call back on the main thread, because LiveData.setValue
        // rejects other threads.
        mDataProvider.onLoadData(isRefresh, data -> {
            if (isRefresh) {
                mRefreshVideoListLiveData.setValue(data);
            } else {
                mLoadMoreVideoListLiveData.setValue(data);
            }
        });
    }
}
