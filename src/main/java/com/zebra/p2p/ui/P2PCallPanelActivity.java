/*
 * Shows a translucent panel for choosing a video or voice call with the peer described by the
 * P2PCallBundle in the launch intent. checkAndLaunch filters the bundle by status before opening
 * the panel. onCreate copies the bundle into peerUser. A tap on video or voice requests microphone
 * permission, plus camera for video, through PermissionBuilder. When granted, the call is started
 * through P2pLauncher and the panel closes; when denied, the builder shows an explanation dialog.
 * Tapping cancel or the background closes the panel, and both the open and close transitions are
 * disabled.
 */
package com.zebra.p2p.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.base.BaseApplication;

import app.p2p.P2pLauncher;
import app.p2p.R2;
import app.permission.PermissionBuilder;
import app.permission.PermissionCallback;
import app.toast.CustomToast;

import butterknife.ButterKnife;

import com.zebra.p2p.databinding.Activity1v1CallEnterBinding;
import com.zebra.p2p.model.P2PCallBundle;
import com.zebra.p2p.model.P2PUser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class P2PCallPanelActivity extends AppCompatActivity {

    /**
     * Intent extra key written by launch and read back in onCreate.
     */
    public static final String BUNDLE_KEY = "bundle";

    /**
     * Read from the intent in onCreate and may be null; requestMediaPermissions does nothing while
     * it is null.
     */
    public P2PCallBundle callBundle;
    /**
     * Always set in onCreate, filled from callBundle only when that bundle exists.
     */
    public P2PUser peerUser;

    public View maskView;
    /**
     * Kept in a field so the denied callback can show its dialog through the same builder that
     * made the request.
     */
    public PermissionBuilder permissionRequest;

    /**
     * A null bundle is ignored, status 2 and status 1 each show their own prompt and stop, and any
     * other status opens the panel; for example, status 0 reaches launch.
     */
    public static void checkAndLaunch(Context context, P2PCallBundle callBundle) {
        if (callBundle == null) {
            return;
        }
        if (callBundle.getStatus() == 2) {
            CustomToast.makeText(BaseApplication.getInstance(), R2.TextRes.chat_prompt_no1, Toast.LENGTH_SHORT).show();
            return;
        }
        if (callBundle.getStatus() == 1) {
            CustomToast.makeText(BaseApplication.getInstance(), R2.TextRes.chat_prompt_no, Toast.LENGTH_SHORT).show();
            return;
        }
        launch(context, callBundle);
    }

    /**
     * Does no status check of its own; the bundle travels as a Parcelable extra under BUNDLE_KEY.
     */
    public static void launch(Context context, P2PCallBundle callBundle) {
        Intent intent = new Intent(context, P2PCallPanelActivity.class);
        intent.putExtra(BUNDLE_KEY, callBundle);
        context.startActivity(intent);
    }

    public final void askCallPermissions(final boolean isVideo) {
        requestMediaPermissions(isVideo);
    }

    /**
     * Video asks for two permissions and voice for one; the tip strings are listed in the same
     * order as the permissions they explain, and the dialog text differs per mode.
     */
    public final void requestMediaPermissions(final boolean isVideo) {
        P2PCallBundle bundle = callBundle;
        if (bundle == null) {
            return;
        }
        String[] permissionArray;
        final String dynamicFunction;
        final String[] tipsArray;
        if (isVideo) {
            permissionArray = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
            tipsArray = new String[] {getString(R2.TextRes.audio_permission), getString(R2.TextRes.camera_permission)};
            dynamicFunction = getString(R2.TextRes.chat_dynamic_function);
        } else {
            permissionArray = new String[]{Manifest.permission.RECORD_AUDIO};
            tipsArray = new String[] {getString(R2.TextRes.audio_permission)};
            dynamicFunction = getString(R2.TextRes.chat_dynamic_function1);
        }
        // Assigned before request() runs, so onDenied can find the builder through the field.
        permissionRequest = PermissionBuilder.create()
                .fromActivity(this)
                .permissions(permissionArray)
                .callback(new PermissionCallback() {

                    @Override
                    public void onGranted(int requestCode) {
                        super.onGranted(requestCode);
                        proceedOrExit(isVideo);
                    }

                    @Override
                    public void onDenied(int requestCode, @NonNull List<String> deniedPermissions) {
                        if (permissionRequest != null) {
                            permissionRequest.showDeniedDialog(P2PCallPanelActivity.this, dynamicFunction, tipsArray);
                        }
                    }
                });
        permissionRequest.request();
    }

    /**
     * A uid of 0 counts as no peer, so the panel closes without starting anything.
     */
    public final void proceedOrExit(boolean isVideo) {
        if (peerUser != null && peerUser.getUid() != 0) {
            navigateAndFinish(isVideo);
        } else {
            finish();
        }
    }

    public void onVideoClick() {
        askCallPermissions(true);
    }

    public void onAudioClick() {
        askCallPermissions(false);
    }

    /**
     * Any failure while setting the translucent status flag is swallowed and the status bar stays
     * as it was.
     */
    public void setTranslucentStatus() {
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } catch (Exception ex) {
            // ignored
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Suppresses the exit animation, matching the suppressed entry animation in onCreate.
        overridePendingTransition(0, 0);
    }

    /**
     * Video starts through startOnlineChat and voice through startChatIfOnline; the panel finishes
     * right after, so it does not stay behind the call.
     */
    public final void navigateAndFinish(boolean isVideo) {
        if (isVideo) {
            P2pLauncher.startOnlineChat(this, peerUser);
        } else {
            P2pLauncher.startChatIfOnline(this, peerUser);
        }
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        overridePendingTransition(0, 0);

        Activity1v1CallEnterBinding enterBinding = Activity1v1CallEnterBinding.inflate(getLayoutInflater());
        setContentView(enterBinding.getRoot());

        ButterKnife.bind(this);
        setTranslucentStatus();

        maskView = enterBinding.rootLayout;
        // The dimmed background appears 100 ms after creation and is skipped if the panel is
        // already finishing.
        maskView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && maskView != null) {
                    maskView.setBackgroundColor(Color.parseColor("#99000000"));
                }
            }
        }, 100);

        enterBinding.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoClick();
            }
        });

        enterBinding.voiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAudioClick();
            }
        });

        // One listener is shared by the cancel button and the root layout, so a tap anywhere
        // outside the two call buttons closes the panel.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        enterBinding.cancelView.setOnClickListener(onClickListener);
        enterBinding.rootLayout.setOnClickListener(onClickListener);

        // If the extra is missing, peerUser keeps its defaults and the call buttons do nothing,
        // because callBundle stays null.
        callBundle = getIntent().getParcelableExtra(BUNDLE_KEY);
        peerUser = new P2PUser();
        if (callBundle != null) {
            peerUser.setUid(callBundle.getUid());
            peerUser.setNick(callBundle.getNickName());
            peerUser.setAvatar(callBundle.getPortrait());
            peerUser.setVoicePrice(callBundle.getVoicePrice());
            peerUser.setVideoPrice(callBundle.getVideoPrice());
        }
    }

}
