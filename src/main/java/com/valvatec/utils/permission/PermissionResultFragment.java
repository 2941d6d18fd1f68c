/*
 * Headless fragment that runs a single permission request or a single activity-for-result launch
 * and hands the outcome to a caller's callback. The chosen constructor fixes the mode by setting
 * either the permission array or the intent. onCreateView registers the matching launcher, and
 * onViewCreated launches it. When the result arrives, the callback receives it and the fragment
 * removes itself from its parent manager.
 */
package com.valvatec.utils.permission;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class PermissionResultFragment extends Fragment implements ActivityResultCallback<Map<String, Boolean>> {
    private String[] mPerms;
    private Intent mIntent;
    private ActivityResultCallback<Map<String, Boolean>> mPermissionResultCallback;
    private ActivityResultCallback<ActivityResult> mRequestCodeResultCallback;
    private ActivityResultLauncher<String[]> mPermissionResultLauncher;
    private ActivityResultLauncher<Intent> mRequestCodeResultLauncher;

    /**
     * Leaves both modes unset, so nothing is registered or launched and the fragment never removes
     * itself.
     */
    public PermissionResultFragment() {
    }

    public PermissionResultFragment(String[] perms, ActivityResultCallback<Map<String, Boolean>> callback) {
        mPerms = perms;
        mPermissionResultCallback = callback;
    }

    public PermissionResultFragment(Intent intent, ActivityResultCallback<ActivityResult> callback) {
        mIntent = intent;
        mRequestCodeResultCallback = callback;
    }

    /**
     * Uses commitAllowingStateLoss because a result can come back after the host has saved its
     * state, when a plain commit would throw; any failure is only printed.
     */
    private void releaseThis() {
        try {
            if (this.getParentFragmentManager() != null) {
                this.getParentFragmentManager().beginTransaction().remove(PermissionResultFragment.this).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration is done here, before the fragment reaches STARTED, as the result API
        // requires; launching waits for onViewCreated.
        if (mPerms != null) {
            mPermissionResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this);
        }
        if (mIntent != null) {
            mRequestCodeResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (mRequestCodeResultCallback != null) {
                        mRequestCodeResultCallback.onActivityResult(result);
                    }
                    releaseThis();
                }
            });
        }
        // An empty layout is returned; the view only exists so that onViewCreated runs and fires
        // the launch.
        return new FrameLayout(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPermissionResultLauncher != null && mPerms != null) {
            mPermissionResultLauncher.launch(mPerms);
        }
        if (mRequestCodeResultLauncher != null && mIntent != null) {
            mRequestCodeResultLauncher.launch(mIntent);
        }
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        if (mPermissionResultCallback != null) {
            mPermissionResultCallback.onActivityResult(result);
        }
        releaseThis();
    }
}
