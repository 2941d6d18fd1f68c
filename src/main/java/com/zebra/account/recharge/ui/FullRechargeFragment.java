/*
 * Full-page recharge screen: onCreateView inflates the binding, and initView binds the views and
 * marks the page full so the base class may pick the list adapter. finish() closes the whole
 * hosting activity.
 */
package com.zebra.account.recharge.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zebra.account.databinding.FragmentFullRechargeBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FullRechargeFragment extends BaseRechargeFragment {
    private FragmentFullRechargeBinding mBinding;

    @Override
    public void finish() {
        super.finish();
        // Closing the activity is how back presses and retention dialogs end this page.
        requireActivity().finish();
    }

    @Override
    public void initView() {
        super.initView();
        // Must be set here, before onViewCreated chooses the adapter.
        setFull(true);
        mAlipayTv = mBinding.alipayTv;
        mAlipayView = mBinding.alipayView;
        mWechatTv = mBinding.wechatTv;
        mWechatView = mBinding.wechatView;
        rechargeRv = mBinding.rechargeRv;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentFullRechargeBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }
}
