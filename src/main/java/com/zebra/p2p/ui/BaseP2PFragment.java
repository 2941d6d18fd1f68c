/*
 * Base fragment for the P2P screens: it supplies a back-press hook and a microphone or camera
 * permission flow that ends in onGrantedRequired. checkPermissionOrAccept picks a rationale and a
 * permission set. When PermissionDialog.isNonEmpty accepts the set, it waits for the user to
 * confirm a dialog; otherwise it goes straight on. doCheckPermissionOrAccept then builds and fires
 * a PermissionBuilder request. That request calls onGrantedRequired on a grant and shows a denied
 * dialog when a rationale is needed. The remaining overrides only call super.
 */
package com.zebra.p2p.ui;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.res.AppResources;

import java.util.List;

import app.p2p.R2;

import app.permission.PermissionBuilder;
import app.permission.PermissionCallback;

import app.archive.PermissionDialog;

public class BaseP2PFragment extends Fragment {
    private static final int REQUEST_CODE = 10006;
    public PermissionBuilder permissionsUtils;

    /**
     * Returns false by default; the call screens override it to cancel the call first.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onGrantedRequired() {
    }

    /**
     * hasVideo chooses audio plus camera or audio only, with rationale texts in the same order as
     * the permissions and a matching tip.
     */
    private void doCheckPermissionOrAccept(final boolean hasVideo) {
        final String[] permissions;
        final String[] rationale;
        final String tip;
        if (hasVideo) {
            permissions = new String[] { android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA };
            rationale = new String[] { getString(R2.TextRes.audio_permission), getString(R2.TextRes.camera_permission) };
            tip = getString(R2.TextRes.chat_dynamic_function);
        } else {
            permissions = new String[] { android.Manifest.permission.RECORD_AUDIO };
            rationale = new String[] { getString(R2.TextRes.audio_permission) };
            tip = getString(R2.TextRes.chat_dynamic_function1);
        }
        // The builder is stored in the field so the rationale callback can reach it to show the
        // denied dialog.
        permissionsUtils = PermissionBuilder.create().fromActivity(getActivity()).permissions(permissions).callback(new PermissionCallback() {
            @Override
            public boolean onRationaleRequested(int requestCode, @NonNull List<String> permission) {
                if (permissionsUtils != null) {
                    permissionsUtils.showDeniedDialog(getActivity(), tip, rationale);
                }
                return true;
            }

            @Override
            public void onGranted(int requestCode) {
                super.onGranted(requestCode);
                // The qualified this calls the fragment's hook, which subclasses override to send
                // the accept.
                BaseP2PFragment.this.onGrantedRequired();
            }
        });
        permissionsUtils.request();
    }

    public void checkPermissionOrAccept(final boolean hasVideo) {
        String rationale;
        String[] permissions;
        if (hasVideo) {
            rationale = getString(AppResources.Strings.permission_alert_call_video);
            permissions = new String[] { android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA };
        } else {
            rationale = getString(AppResources.Strings.permission_alert_call_audio);
            permissions = new String[] { android.Manifest.permission.RECORD_AUDIO };
        }
        // When isNonEmpty accepts the set, the real request waits for the user's confirm in this
        // dialog.
        if (PermissionDialog.isNonEmpty(permissions)) {
            PermissionDialog.showConfirmDialog(getActivity(), rationale, new PermissionDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    doCheckPermissionOrAccept(hasVideo);
                }
            });
        } else {
            doCheckPermissionOrAccept(hasVideo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
