/*
 * Gives ViewModelProvider an AUIVideoListViewModel built around the data provider passed to the
 * constructor.
 */
package com.alivc.player.videolist.auivideolistcommon;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class AUIVideoListViewModelFactory<T> implements ViewModelProvider.Factory {
    private final AUIVideoListViewModel.DataProvider<T> mDataProvider;

    public AUIVideoListViewModelFactory(AUIVideoListViewModel.DataProvider<T> dataProvider) {
        mDataProvider =dataProvider;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Ignores modelClass and always returns an AUIVideoListViewModel. The unchecked cast
        // assumes the caller asked for that class.
        return (T) new AUIVideoListViewModel<>(mDataProvider);
    }
}
