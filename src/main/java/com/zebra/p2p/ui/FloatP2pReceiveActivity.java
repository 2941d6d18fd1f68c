/*
 * Shows a small call-receive card pinned to the top centre of the screen, built from a UserInfo
 * and a call type in the launching intent. onCreate first reshapes the window, then fills avatar,
 * name, age, gender icon, height and price, and closes the card when no user is supplied. Call
 * type 1 gets a blurred avatar background and the video price. Any other type gets a gradient
 * background and the voice price. Only the hang-up button closes the card, because back is
 * ignored.
 */
package com.zebra.p2p.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zebra.common.model.UserInfo;
import com.zebra.p2p.databinding.FloatP2pReceiveActivityBinding;

import androidx.annotation.Nullable;

import app.util.DisplayUtil;
import app.util.DrawableUtils;

import commonres.R;

import app.archive.FrescoImageLoader;

import app.log.Logger;

import com.sankuai.waimai.router.annotation.RouterUri;

@Deprecated
@RouterUri(path = "/p2pCallReceive")
public class FloatP2pReceiveActivity extends AppCompatActivity {

    @SuppressLint({"", "DefaultLocale"})
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // A dimAmount of 0 keeps the screen behind the card undimmed.
        layoutParams.dimAmount = 0.0F;
        // Plain assignment replaces every existing window flag with these two.
        // FLAG_NOT_TOUCH_MODAL passes touches outside the card to the windows behind it.
        layoutParams. flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

        // Sizes are converted from dp to rounded pixels. For example, 343 dp at density 2.0 gives
        // 686 px.
        layoutParams.width = DisplayUtil.dpToPxRounded(343);
        layoutParams.height = DisplayUtil.dpToPxRounded(218);

        getWindow().setAttributes(layoutParams);

        FloatP2pReceiveActivityBinding binding = FloatP2pReceiveActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        UserInfo user = intent.getParcelableExtra("user_info");
        // This check must come before any field access, because every later line dereferences
        // user. The content view is already set by then.
        if (user == null) {
            finish();
            return;
        }

        int callType = intent.getIntExtra("call_type", -1);
        // Type 1 is the only value that takes the blurred-background branch. -1, meaning no extra,
        // falls into the other branch.
        if(callType == 1){
            binding.callBgIv.setVisibility(View.VISIBLE);
            FrescoImageLoader.forView(binding.callBgIv).
                    blur(10)
                    .load(user.getAvatar());
            binding.callType.setText("");
        }else{
            binding.callType.setText("");
            binding.getRoot().setBackground(DrawableUtils.createGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{}, DisplayUtil.dpToPxRounded(20)));
        }

        FrescoImageLoader.forView(binding.callIv)
                .placeholder(R.drawable.ic_default_header_80dp)
                .load(user.getAvatar());

        binding.callerName.setText(user.nickName);

        binding.callAge.setText(""+user.age);
        // Gender 0 shows the female icon; any other value shows the male one.
        binding.callAge.setCompoundDrawablesRelativeWithIntrinsicBounds(user.gender == 0 ? R.drawable.ic_gender_female_color_16dp : R.drawable.ic_gender_male_color_16dp, 0, 0, 0);

        binding.callHeight.setText( user.height +"");

        // The price uses the same type test as the background: video price for type 1, voice price
        // otherwise.
        binding.callPrice.setText(String.format("", callType == 1 ? user.videoPrice : user.voicePrice));

        binding.callHangup.setOnClickListener(view -> finish());
    }

    @Override
    public void onBackPressed() {
        // disable
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.tag("p2pCallReceive").log("onNewIntent: ");
    }

}
