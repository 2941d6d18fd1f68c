/*
 * Starts from the splash layout, writes "V" plus the app's version name into it, then asks the
 * router for the main screen when UserSession reports an active session, else the login. It
 * finishes itself right away, so back never returns to the splash.
 */
package com.valvatec.social;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.zebra.login.UserSession;
import com.zebra.social.main.databinding.ActivitySplashBinding;

import com.sankuai.waimai.router.Router;

/**
 * The launcher (/splash_activity): opens the main screen when a session is active, else the login.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvVersion.setText("V" + AppUtils.getAppVersionName());
        Router.startUri(this, UserSession.isActive() ? "/main_activity" : "/login");
        finish();
    }
}
