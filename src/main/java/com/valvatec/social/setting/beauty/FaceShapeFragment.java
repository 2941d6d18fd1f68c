/*
 * Shows every FaceTrimItem as a tinted row and stores the chosen position in both
 * BeautySelection.faceShape and BeautyManager. On view creation it builds the adapter, registers
 * itself as the listener and, when the page is visible, either replays the stored item to the host
 * or, for -1, tells the host to close its panel. Taps reach onOptionSelected and then come back
 * through onBeautyOptionChanged.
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
import model.FaceTrimItem;

public class FaceShapeFragment extends BaseBeautyFragment<FaceTrimItem> {


    @Override
    public int getSelectedPosition() {
        // -1 means no option is selected, as both onViewCreated and scrollToSelectedPosition treat
        // it.
        return BeautySelection.faceShape;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no binding there is no view to fill, so the adapter is not built and mViewCreated
        // is not set here.
        if (mBinding == null) {
            return;
        }
        // Clearing first keeps a recreated view from appending the options a second time.
        list.clear();
        list.addAll(Arrays.asList(FaceTrimItem.values()));
        int selected = getSelectedPosition();
        (mAdapter = new TiBeautyAdapter<FaceTrimItem>(list, selected) {
            @Override
            public void onOptionSelected(int position) {
                // Both stores are written, so later reads through either one agree.
                BeautySelection.faceShape = position;
                BeautyManager.getInstance().setFaceShapeSelection(position);
            }

            @Override
            public int getIconRes(FaceTrimItem option) {
                return option.iconRes;
            }

            @Override
            public int getLabelRes(FaceTrimItem option) {
                return option.labelRes;
            }

            @Override
            public boolean shouldTintIcon() {
                return true;
            }
        }).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mBinding.beautyOptionsRv.setAdapter(mAdapter);
        mAdapter.setListener(this);
        if (selected != -1) {
            mBinding.beautyOptionsRv.scrollToPosition(selected);
            // Exceptions from looking up or forwarding the item are printed and swallowed, so
            // mViewCreated is still set.
            try {
                if (getUserVisibleHint()) {
                    onBeautyOptionChanged(getSelected(selected));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getUserVisibleHint() && mBeautySettingCommunication != null) {
            mBeautySettingCommunication.onPanelToggled(false);
        }
        mViewCreated = true;
    }

    @Override
    public void scrollToSelectedPosition(int selected) {
        super.scrollToSelectedPosition(selected);
        if (selected != -1) {
            try {
                onBeautyOptionChanged(getSelected(selected));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mBeautySettingCommunication != null) {
            mBeautySettingCommunication.onPanelToggled(false);
        }
    }

    @Override
    public void onBeautyOptionChanged(FaceTrimItem o) {
        // The item goes to the host's onFaceTrimSelected. Nothing happens while no host is
        // attached.
        if (mBeautySettingCommunication != null) {
            mBeautySettingCommunication.onFaceTrimSelected(o);
        }
    }

}
