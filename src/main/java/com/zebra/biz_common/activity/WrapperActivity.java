/*
 * Hosts one fragment whose class name, arguments and tag come from intent extras, placing it in
 * the wrapper layout's container. Activity results are forwarded to every fragment the manager
 * holds, and back presses go first to the fragment that implements BackPressListener. The integer
 * read from "request_key" is set as the activity result both on back and on a failed launch.
 */
package com.zebra.biz_common.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zebra.biz_common.ResourceIds;

import androidx.annotation.Nullable;

import ui.callback.BackPressListener;

import java.util.List;

public class WrapperActivity extends AppCompatActivity {

    public int resultCode;
    public BackPressListener backHandlerFragment;
    /**
     * Result code used when the intent has no "request_key" extra.
     */
    public static final int DEFAULT_REQUEST_CODE = 1122867;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to every attached fragment
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null)
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Each attached listener fragment replaces the previous one, so the last one attached
        // handles back presses.
        if (fragment instanceof BackPressListener)
            this.backHandlerFragment = (BackPressListener) fragment;
    }

    @Override
    public void onBackPressed() {
        setResult(resultCode);
        // A listener returning true consumes the event; otherwise normal back handling finishes
        // the activity.
        if (!(backHandlerFragment != null && backHandlerFragment.onBackPress()))
            super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.activity_wrapper);
        int containerId = ResourceIds.ViewIds.activity_wrapper_container;
        findViewById(containerId);

        Intent intent = getIntent();
        try {
            resultCode = intent.getIntExtra("request_key", DEFAULT_REQUEST_CODE);
            // After recreation the fragment manager restores the fragment itself, so adding
            // another would duplicate it.
            if (savedInstanceState != null) return;
            // A missing class name, an unknown class or a class without a public no-argument
            // constructor throws here and lands in the catch, which finishes the activity.
            Class clazz = Class.forName(intent.getStringExtra("fragment_class_key"));
            Fragment fragment = (Fragment) clazz.newInstance();
            if (intent.hasExtra("fragment_data_key")) {
                fragment.setArguments(intent.getBundleExtra("fragment_data_key"));
            }

            getSupportFragmentManager().beginTransaction()
                    .replace(containerId, fragment, intent.getStringExtra("fragment_tag_key")).commit();
        } catch (Exception e) {
            e.printStackTrace();
            setResult(resultCode);
            finish();
        }
    }
}
