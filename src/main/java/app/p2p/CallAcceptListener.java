/*
 * Handles the Accept button on the call banner. It stops the ring, reports the accept and requests
 * call permissions, and CallAcceptCallback performs the accept itself.
 */
package app.p2p;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.archive.PermissionRequester;

public class CallAcceptListener implements View.OnClickListener {

    /**
     * These fields are package-visible so that CallAcceptCallback can read them after the
     * permission request returns.
     */
    final CallOverlayManager overlayManager;
    final View decorView;
    final ConstraintLayout layout;
    final Activity activity;
    final CallOverlayManager.OverlayTag overlayTag;
    final boolean isVideo;

    public CallAcceptListener(CallOverlayManager overlayManager, View decorView, ConstraintLayout layout, Activity activity, CallOverlayManager.OverlayTag overlayTag, boolean isVideo) {
        this.overlayManager = overlayManager;
        this.decorView = decorView;
        this.layout = layout;
        this.activity = activity;
        this.overlayTag = overlayTag;
        this.isVideo = isVideo;
    }

    @Override
    public void onClick(View v) {
        overlayManager.stopRingAndVibrate();
        overlayManager.reportCallEvent("half_call_accept");
        PermissionRequester requester = new PermissionRequester<>();
        // If no started activity remains, the click stops here, after the ring has already stopped
        // and the accept event has been sent.
        if (overlayManager.activityStack.isEmpty()) { return; }
        Activity topActivity = overlayManager.activityStack.peek();
        // Permissions are requested on the current top activity, which need not be the activity
        // that is showing the banner.
        requester.requestCallPermissions(topActivity, isVideo,  new CallAcceptCallback(this));
    }
}
