/*
 * A bottom sheet that invites the user to verify. The two flags come from the fragment arguments
 * in onCreate or from setVerifiedParam. onViewCreated marks each completed kind of verification
 * with a check icon, and the button routes to the verify center and closes the sheet.
 */
package com.zebra.verify.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.res.AppResources;

import com.sankuai.waimai.router.annotation.RouterService;
import com.zebra.common.resource.BottomSheetFragment;
import com.zebra.verify.databinding.FragmentVerifyGuideBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sankuai.waimai.router.Router;

/**
 * <p>
 * 引导认证用户的弹窗
 * </p>
 */
@RouterService(interfaces = {Fragment.class}, key = "verifyGuide")
public class VerifyGuideFragment extends BottomSheetFragment {

    private FragmentVerifyGuideBinding mBinding;
    // Both flags default to false, so without arguments or a setter call, neither row gets the
    // check icon.
    private boolean mNameVerified;
    private boolean mHumanVerified;

    private void goVerify() {
        // Navigates with the hosting activity, then dismisses the sheet so it is not left under
        // the new screen.
        Router.startUri(getActivity(), "/verify_center");
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, values from setVerifiedParam are kept. With arguments, they overwrite
        // them, and missing keys become false.
        if (bundle != null) {
            mNameVerified = bundle.getBoolean("nameVerified", false);
            mHumanVerified = bundle.getBoolean("humanVerified", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentVerifyGuideBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (mNameVerified) {
            // Places the icon at the start edge, and the zeros clear the other three drawable
            // positions.
            mBinding.namedVerify.setCompoundDrawablesRelativeWithIntrinsicBounds(AppResources.Drawable2.ic_verified_12dp, 0, 0, 0);
        }

        if (mHumanVerified) {
            mBinding.humanVerify.setCompoundDrawablesRelativeWithIntrinsicBounds(AppResources.Drawable2.ic_verified_12dp, 0, 0, 0);
        }

        mBinding.verifyClose.setOnClickListener(v -> dismiss());
        mBinding.verifyBtn.setOnClickListener(v -> goVerify());
    }

    // Affects the icons only if called before onViewCreated. Values set before onCreate are
    // overwritten whenever arguments are present.
    public void setVerifiedParam(boolean nameVerified, boolean humanVerified) {
        mNameVerified = nameVerified;
        mHumanVerified = humanVerified;
    }
}
