package com.valvatec.social.setting.beauty;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zebra.social.databinding.FragmentBeautyOptionsBinding;

import java.util.ArrayList;
import java.util.List;

import bridge.BeautySettingCommunication;

/**
 * One page of the beauty-setting screen: a row of options of type T, one of them picked. Picks go
 * to the screen through BeautySettingCommunication; when the page comes into view again, or after
 * a reset, it shows and reports the stored pick.
 */
public abstract class BaseBeautyFragment<T> extends Fragment implements TiBeautyAdapter.BeautyOptionListener<T> {
    public FragmentBeautyOptionsBinding mBinding;
    public final List<T> list = new ArrayList<>();
    public TiBeautyAdapter<T> mAdapter;
    public BeautySettingCommunication mBeautySettingCommunication;
    public boolean mViewCreated;

    /** The stored pick, as a position in list; -1 for none. */
    public abstract int getSelectedPosition();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BeautySettingCommunication) {
            mBeautySettingCommunication = (BeautySettingCommunication) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentBeautyOptionsBinding.inflate(inflater, container, false);
        mBinding.beautyOptionsRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewCreated = false;
        mBinding = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A page that comes into view reports its pick, so the slider edits what this page shows.
        if (isVisibleToUser && mViewCreated) {
            scrollToSelectedPosition(getSelectedPosition());
        }
    }

    /** Marks the given pick in the list and scrolls to it. */
    public void scrollToSelectedPosition(int selected) {
        if (mAdapter != null) {
            mAdapter.setSelectedPosition(selected);
        }
        if (mBinding != null && selected >= 0) {
            mBinding.beautyOptionsRv.scrollToPosition(selected);
        }
    }

    public T getSelected(int position) {
        return list.get(position);
    }

    /** After the settings were reset: shows the stored pick again. */
    public void reset() {
        if (mViewCreated) {
            scrollToSelectedPosition(getSelectedPosition());
        }
    }
}
