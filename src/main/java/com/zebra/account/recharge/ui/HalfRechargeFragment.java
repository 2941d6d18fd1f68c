/*
 * Bottom-sheet recharge panel of half height, registered with the router as a Fragment under the
 * key "half_recharge". onCreateView inflates the binding, and the base onViewCreated calls
 * initView to bind the views, the recharge button and a tap area above the content. This class
 * then registers for EventBus balance events and shows the current user's balance. The sheet is
 * closed through the bottom-sheet dismiss listener, from finish() and from a tap on the area above
 * when onBackClick allows it; a successful payment also dismisses it.
 */
package com.zebra.account.recharge.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import app.support.EventBusHelper;
import app.util.DisplayUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.sankuai.waimai.router.annotation.RouterService;
import com.zebra.account.databinding.FragmentHalfRechargeBinding;
import com.zebra.common.model.UserInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import event.Events;

import com.zebra.common.listener.CanBackListener;

import org.greenrobot.eventbus.ThreadMode;

import app.chat.UserRepository;
import app.recommend.ui.DebouncedClickListener;

import com.sankuai.waimai.router.Router;

import org.greenrobot.eventbus.Subscribe;

@RouterService(interfaces = Fragment.class, key = "half_recharge")
public class HalfRechargeFragment extends BaseRechargeFragment implements CanBackListener {
    private FragmentHalfRechargeBinding mBinding;
    private TextView mBalanceValueTv;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.BalanceEvent event) {
        // Delivered on the main thread; events arriving after destruction are ignored.
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        updateBalance(event.balance);
    }

    private void updateBalance(long balance) {
        if (mBalanceValueTv != null) {
            mBalanceValueTv.setText(String.valueOf(balance));
        }
    }

    @Override
    public boolean canBack() {
        return onBackClick();
    }

    @Override
    public void finish() {
        super.finish();
        // Without a dismiss listener, finish() does nothing here.
        if (getBottomSheetDismissListener() != null) {
            getBottomSheetDismissListener().dismiss();
        }
    }

    @Override
    public void initView() {
        super.initView();
        mAlipayTv = mBinding.alipayTv;
        mAlipayView = mBinding.alipayView;
        mWechatTv = mBinding.wechatTv;
        mWechatView = mBinding.wechatView;
        mRechargeBtn = mBinding.rechargeBtn;
        rechargeRv = mBinding.rechargeRv;
        mBalanceValueTv = mBinding.balanceValue;
        mBinding.viewClick.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(@Nullable View v) {
                super.onDebouncedClick(v);
                // A tap outside the content acts like back: retention dialogs run first, and the
                // sheet closes only on true.
                if (onBackClick()) {
                    if (getBottomSheetDismissListener() != null) {
                        getBottomSheetDismissListener().dismiss();
                    }
                }
            }
        });
        // Posted so contentLayout has been laid out and getHeight() is real. The tap area gets
        // ScreenUtils.getAppScreenHeight() minus that height; for example, 2000 and 800 give 1200.
        mBinding.contentLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = mBinding.viewClick.getLayoutParams();
                layoutParams.height = ScreenUtils.getAppScreenHeight() - mBinding.contentLayout.getHeight();
                mBinding.viewClick.setLayoutParams(layoutParams);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentHalfRechargeBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerIfAbsent in onViewCreated.
        EventBusHelper.unregisterIfRegistered(this);
    }

    @Override
    public boolean isHalf() {
        return true;
    }

    @Override
    public void onSuccess(int state) {
        super.onSuccess(state);
        // Any exception from dismiss() is printed and not rethrown.
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered after super, so mBalanceValueTv is already bound when the first event
        // arrives.
        EventBusHelper.registerIfAbsent(this);
        // The balance starts from the current user when the router service and the user both
        // exist; later events update it.
        UserRepository userRepository = Router.getService(UserRepository.class);
        if (userRepository != null) {
            UserInfo userInfo = userRepository.getCurrentUser();
            if (userInfo != null) {
                updateBalance(userInfo.balance);
            }
        }
        // This page never calls setFull, so the grid adapter is always created and shown with its
        // more option.
        if (mAdapter != null) {
            mAdapter.setShowMore(true);
        }
        // The list height is fixed at 168 dp, converted to pixels.
        rechargeRv.getLayoutParams().height = DisplayUtil.dpToPxRounded(168.0F);
    }
}
