/*
 * Shows the FaceItem options that come before JAW_TRANSFORMING as tinted rows. The selection lives
 * in BeautyManager and is mirrored in BeautySelection.faceTrim. On view creation it trims the
 * list, syncs the static field from the manager and builds the adapter with itself as listener. If
 * the page is visible, it then forwards the selected item to the host. Taps store the new position
 * in both places and return through onBeautyOptionChanged.
 */
package com.valvatec.social.setting.beauty;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import manager.BeautyManager;
import model.BeautySelection;
import model.FaceItem;

public class FaceTrimFragment extends BaseBeautyFragment<FaceItem> {


    @Override
    public int getSelectedPosition() {
        return BeautySelection.faceTrim;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mBinding == null) {
            return;
        }
        list.clear();
        list.addAll(Arrays.asList(FaceItem.values()));
        // Keep only the options that come before JAW_TRANSFORMING
        int i = 0;
        // Stops at the first JAW_TRANSFORMING. If there is none, i ends at list.size(), the
        // sub-list is empty and nothing is removed. Example: with it at index 6 of 9 values,
        // indices 6 to 8 are removed and 6 options remain.
        for (; i < list.size(); i++) {
            if (list.get(i) == FaceItem.JAW_TRANSFORMING) {
                break;
            }
        }
        if (i != -1) {
            list.removeAll(list.subList(i, list.size()));
        }
        int selected = BeautyManager.getInstance().getFaceTrimSelection();
        // Copies the manager's value into the static field so the two start out equal.
        BeautySelection.faceTrim = selected;
        (mAdapter = new TiBeautyAdapter<FaceItem>(list, selected) {
            @Override
            public void onOptionSelected(int position) {
                BeautySelection.faceTrim = position;
                BeautyManager.getInstance().setFaceTrimSelection(position);
            }

            @Override
            public int getIconRes(FaceItem option) {
                return option.iconRes;
            }

            @Override
            public int getLabelRes(FaceItem option) {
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
        // Exceptions from looking up or forwarding the item are printed, so mViewCreated is still
        // set.
        try {
            if (getUserVisibleHint()) {
                onBeautyOptionChanged(getSelected(selected));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mViewCreated = true;
    }

    @Override
    public void scrollToSelectedPosition(int selected) {
        super.scrollToSelectedPosition(selected);
        // Every scroll request also forwards the item at that position to the host. Failures are
        // only printed.
        try {
            onBeautyOptionChanged(getSelected(selected));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBeautyOptionChanged(FaceItem o) {
        if (mBeautySettingCommunication != null) {
            mBeautySettingCommunication.onFaceItemSelected(o);
        }
    }

}
