/*
 * Fills the base page with every BeautyOption in declaration order. It wires an adapter whose taps
 * go to BeautyManager as the skin selection, while the page, as the adapter's listener, passes the
 * picked option on to the hosting activity. The stored pick is read from
 * BeautySelection.skinIndex, so that index must match the option's position in the list.
 */
package com.valvatec.social.setting.beauty;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import manager.BeautyManager;
import model.BeautyOption;
import model.BeautySelection;

/** The 美颜 page: the skin items; the picked one is what the slider edits. */
public class BeautyFragment extends BaseBeautyFragment<BeautyOption> {

    @Override
    public int getSelectedPosition() {
        return BeautySelection.skinIndex;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mBinding == null) {
            return;
        }
        // The list is a field that survives onDestroyView, so a view created again on the same
        // fragment would double the options without this clear.
        list.clear();
        list.addAll(Arrays.asList(BeautyOption.values()));
        int selected = getSelectedPosition();
        (mAdapter = new TiBeautyAdapter<BeautyOption>(list, selected) {
            @Override
            public void onOptionSelected(int position) {
                BeautyManager.getInstance().setSkinSelection(position);
            }

            @Override
            public int getIconRes(BeautyOption option) {
                return option.iconRes;
            }

            @Override
            public int getLabelRes(BeautyOption option) {
                return option.labelRes;
            }

            @Override
            public boolean shouldTintIcon() {
                return true;
            }
        }).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mBinding.beautyOptionsRv.setAdapter(mAdapter);
        mAdapter.setListener(this);
        mBinding.beautyOptionsRv.scrollToPosition(selected);
        // getSelected throws for a position outside the list, e.g. -1 when nothing is picked; the
        // catch lets view creation go on and only the report to the activity is skipped.
        try {
            if (getUserVisibleHint()) {
                onBeautyOptionChanged(getSelected(selected));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set last, so setUserVisibleHint and reset in the base class do nothing until the adapter
        // and list exist.
        mViewCreated = true;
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
    public void onBeautyOptionChanged(BeautyOption o) {
        if (mBeautySettingCommunication != null) {
            mBeautySettingCommunication.onBeautyItemSelected(o);
        }
    }
}
