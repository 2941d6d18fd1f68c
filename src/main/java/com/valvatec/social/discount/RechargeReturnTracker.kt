/*
 * Detects a return from RechargeActivity in steps: its pause sets rechargePaused, the next start
 * of any activity other than ZbP2pDispatchActivity turns that into pendingDiscountCheck, and the
 * following resume runs DiscountManager's recharge check when that activity is a FragmentActivity.
 */
package com.valvatec.social.discount

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zebra.account.recharge.ui.RechargeActivity
import com.zebra.p2p.ui.ZbP2pDispatchActivity

/**
 * Requests a discount check once the user comes back from the recharge screen.
 */
class RechargeReturnTracker : Application.ActivityLifecycleCallbacks {
    private var rechargePaused: Boolean = false

    private var pendingDiscountCheck: Boolean = false

    /**
     * Creation clears the flag before the start callback, so opening a new activity from the
     * recharge screen triggers no check; only returning to an existing one does.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        rechargePaused = false
    }

    override fun onActivityStarted(activity: Activity) {
        // A start of ZbP2pDispatchActivity clears rechargePaused without setting the pending flag.
        if (rechargePaused && activity !is ZbP2pDispatchActivity) {
            pendingDiscountCheck = true
        }
        rechargePaused = false
    }

    override fun onActivityResumed(activity: Activity) {
        if (pendingDiscountCheck && activity !is ZbP2pDispatchActivity) {
            pendingDiscountCheck = false
            // An activity that is not a FragmentActivity still consumes the pending flag without a
            // check.
            if (activity is FragmentActivity) {
                DiscountManager.requestDiscountCheck("recharge", activity, null)
            }
        }
        rechargePaused = false
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is RechargeActivity) {
            rechargePaused = true
        }
    }

    override fun onActivityStopped(activity: Activity) {
        rechargePaused = false
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        rechargePaused = false
    }
}
