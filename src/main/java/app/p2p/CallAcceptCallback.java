/*
 * Finishes an accepted call once the permission request returns. It removes the banner, accepts
 * through CallOverlayManager, clears the current call and releases the banner's tag.
 */
package app.p2p;

import android.view.ViewGroup;

import app.archive.PermissionRequester;
import app.util.ActivityUtils;

public class CallAcceptCallback implements PermissionRequester.ResultCallback {
    private CallAcceptListener listener;
    public CallAcceptCallback(CallAcceptListener listener) {
        this.listener = listener;
    }
    @Override
    public void onResult(int result) {
        ((ViewGroup)listener.decorView).removeView(listener.layout);
        // The accept has to run before currentCall is cleared, because acceptCall returns early
        // when currentCall is null.
        listener.overlayManager.acceptCall(ActivityUtils.activityToFragmentActivity(listener.activity));
        listener.overlayManager.currentCall = null;
        listener.overlayTag.release();
    }
}
