/*
 * Shows a full-screen popup confirming a sign-in, filling in the awarded coin count, the
 * remaining-days tip and a coin icon from the constructor values. Its only action button opens the
 * system notification settings when notifications are disabled and then dismisses; when
 * notifications are enabled it just dismisses.
 */
package com.zebra.account.sign

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zebra.account.R
import com.zebra.account.databinding.FragmentSignInSucBinding
import app.archive.FrescoImageLoader
import app.view.setOnSafeClickListener

class SignInSucDialog(
    activity: Activity,
    private val iconUrl:String = "",
    private val coin:Int = 0,
    private val day :Int = 0
) : FullScreenPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.fragment_sign_in_suc
    }

    override fun onCreate() {
        super.onCreate()
        val binding = FragmentSignInSucBinding.bind(popupImplView)
        binding.apply {
            numberTv.text = coin.toString()
            // day is inlined into the fixed tip text, e.g. the default 0 yields a tip asking for 0
            // more days.
            signInTipTv.text = "再连续签到 $day 天参与抽大奖"
            FrescoImageLoader.forView(binding.ivCoin)
                .setImageUrl(iconUrl)
            btnNoticeMe.setOnSafeClickListener {
                val notiManager = NotificationManagerCompat.from(activity)
                if (!notiManager.areNotificationsEnabled()) {
                    val localIntent = Intent()
                    // From Android 8.0 the package goes in the platform extra; older versions get
                    // the app_package and app_uid extras instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // android 8.0引导
                        localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        localIntent.putExtra(
                            "android.provider.extra.APP_PACKAGE",
                            activity.packageName
                        )
                    } else {
                        localIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        localIntent.putExtra("app_package", activity.packageName)
                        localIntent.putExtra("app_uid", activity.applicationInfo.uid)
                    }
                    activity.startActivity(localIntent)
                }
                dismiss()
            }
        }
    }
}
