/*
 * Registers with the router as an AvailabilityChecker and answers isAvailable by returning,
 * unchanged, whatever CallOverlayManager.showBusyIfInCall gives for the context.
 */
package app.p2p;

import android.content.Context;

import app.chat.AvailabilityChecker;

import com.sankuai.waimai.router.annotation.RouterService;

/**
 * P2P 通话占线检测
 */
@RouterService(interfaces = AvailabilityChecker.class)
public class P2pAvailabilityChecker implements AvailabilityChecker {
    /**
     * 交由 CallOverlayManager 判断
     *
     * @param context 上下文
     */
    @Override
    public boolean isAvailable(Context context) {
        return CallOverlayManager.getInstance().showBusyIfInCall(context);
    }
}
