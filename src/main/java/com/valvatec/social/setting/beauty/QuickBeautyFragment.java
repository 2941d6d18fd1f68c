/*
 * Shows every QuickBeautyOption as an untinted row, with the chosen index kept in BeautyManager.
 * On view creation it builds the adapter with itself as listener. Only when the stored index is 0
 * or more and the page is visible does it scroll there and forward that option's value to the
 * host. Later scroll requests only open or close the host's panel.
 */
package com.valvatec.social.setting.beauty;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import manager.BeautyManager;
import y6.QuickBeautyOption;

public class QuickBeautyFragment extends BaseBeautyFragment<QuickBeautyOption> {


    @Override
    public int getSelectedPosition() {
        return BeautyManager.getInstance().getQuickBeautySelection();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mBinding == null) {
            return;
        }
        list.clear();
        list.addAll(Arrays.asList(QuickBeautyOption.values()));
        int selected = getSelectedPosition();
        mAdapter = new TiBeautyAdapter<QuickBeautyOption>(list, selected) {
            @Override
            public void onOptionSelected(int position) {
                BeautyManager.getInstance().setQuickBeautySelection(position);
            }

            @Override
            public int getIconRes(QuickBeautyOption option) {
                return option.iconRes;
            }

            @Override
            public int getLabelRes(QuickBeautyOption option) {
                return option.labelRes;
            }
        };
        mBinding.beautyOptionsRv.setAdapter(mAdapter);
        mAdapter.setListener(this);
        // A negative index means nothing is selected. The scroll and the forward are then skipped,
        // and they are also skipped while the page is hidden.
        if (selected >= 0 && getUserVisibleHint()) {
            mBinding.beautyOptionsRv.scrollToPosition(selected);
            try {
                onBeautyOptionChanged(getSelected(selected));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mViewCreated = true;
    }

    @Override
    public void scrollToSelectedPosition(int selected) {
        super.scrollToSelectedPosition(selected);
        if (mBeautySettingCommunication != null) {
            // Opens the panel for any index of 0 or more and closes it for a negative one, without
            // forwarding an option.
            mBeautySettingCommunication.onPanelToggled(selected >= 0);
        }
    }

    @Override
    public void onBeautyOptionChanged(QuickBeautyOption o) {
        if (mBeautySettingCommunication != null) {
            mBeautySettingCommunication.onOnekeySelected(o.getValue());
        }
    }
}
