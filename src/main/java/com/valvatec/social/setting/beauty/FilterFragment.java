/*
 * Lists the FilterOption values that come before HUIDIAO_FILTER as untinted rows and keeps the
 * chosen index in BeautyManager alone. On view creation it trims the list, builds the adapter with
 * itself as listener and scrolls to the stored index. When the page is visible, it passes the
 * selected filter's value to the host. Taps and later scroll requests reach the host the same way,
 * through onBeautyOptionChanged.
 */
package com.valvatec.social.setting.beauty;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import manager.BeautyManager;
import y6.FilterOption;

public class FilterFragment extends BaseBeautyFragment<FilterOption> {


    @Override
    public int getSelectedPosition() {
        return BeautyManager.getInstance().getFilterSelection();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //region 滤镜
        if (mBinding == null) {
            return;
        }
        list.clear();
        list.addAll(Arrays.asList(FilterOption.values()));
        // Keep only the filters that come before HUIDIAO_FILTER
        int i = 0;
        // If HUIDIAO_FILTER is absent, i reaches list.size() and the removal below drops nothing.
        for (; i < list.size(); i++) {
            if (list.get(i) == FilterOption.HUIDIAO_FILTER) {
                break;
            }
        }
        if (i != -1) {
            list.removeAll(list.subList(i, list.size()));
        }
        int selected = getSelectedPosition();
        mAdapter = new TiBeautyAdapter<FilterOption>(list, selected) {
            @Override
            public void onOptionSelected(int position) {
                // Only the manager is updated, and getSelectedPosition reads it back from there.
                BeautyManager.getInstance().setFilterSelection(position);
            }

            @Override
            public int getIconRes(FilterOption option) {
                return option.iconRes;
            }

            @Override
            public int getLabelRes(FilterOption option) {
                return option.labelRes;
            }
        };
        mBinding.beautyOptionsRv.setAdapter(mAdapter);
        mAdapter.setListener(this);
        mBinding.beautyOptionsRv.scrollToPosition(selected);
        // Exceptions here are printed and swallowed, so mViewCreated is still set.
        try {
            if (getUserVisibleHint()) {
                onBeautyOptionChanged(getSelected(getSelectedPosition()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mViewCreated = true;
        //endregion
    }

    @Override
    public void scrollToSelectedPosition(int selected) {
        super.scrollToSelectedPosition(selected);
        try {
            onBeautyOptionChanged(getSelected(selected));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBeautyOptionChanged(FilterOption o) {
        if (mBeautySettingCommunication != null) {
            // The host gets the option's getValue() result, not the option itself.
            mBeautySettingCommunication.onFilterChanged(o.getValue());
        }
    }
}
