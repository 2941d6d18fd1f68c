/*
 * Callbacks to the screen of an outgoing one-to-one call invite: invite and cancel results, the
 * callee's profile, a rejection, and the screen's lifecycle.
 */
package calling;

import androidx.lifecycle.Lifecycle;

import com.zebra.common.model.UserInfo;
import com.zebra.p2p.netty_receiver.InviteCallResp;

/**
 * View side of ZbCallingPresenter (an outgoing 1v1 invite).
 */
public interface CallingView {
    Lifecycle getLifecycle();

    void onBusinessSuccess(InviteCallResp callResp);

    void onBusinessFailed(String message);

    void onCancelSuccess();

    void onCancelFailure();

    void onOppositeUserInfo(UserInfo userInfo);

    void onReject();
}
