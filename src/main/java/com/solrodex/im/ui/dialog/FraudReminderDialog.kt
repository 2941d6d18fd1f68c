/*
 * Full-screen notice with a close icon and a button that opens the anti-spoofing web page through
 * the "web" route, then dismisses itself.
 */
package com.solrodex.im.ui.dialog

import android.app.Activity
import app.archive.WebUrls
import app.view.setOnSafeClickListener
import com.solrodex.im.AppResources
import com.solrodex.im.databinding.DialogFraudReminderBinding
import com.lxj.xpopup.impl.FullScreenPopupView
import org.json.JSONException
import org.json.JSONObject
import router.handler.RouteHandler

class FraudReminderDialog(
    private val activity: Activity,
) : FullScreenPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return AppResources.Layout2.dialog_fraud_reminder
    }

    override fun onCreate() {
        super.onCreate()
        with(DialogFraudReminderBinding.bind(popupImplView)) {
            closeIcon.setOnSafeClickListener {
                dismiss()
            }
            getButton.setOnSafeClickListener {
                try {
                    // The payload's "link" key carries the address from WebUrls.buildUrl for the
                    // given path; 0L is passed through as the last argument unchanged.
                    RouteHandler.routeByUri(activity, "web",
                        JSONObject().apply {
                            put("link", WebUrls.buildUrl("/h5/#/anti-spoofing"))
                        }, 0L)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                dismiss()
            }
        }
    }
}
