/*
 * Centered popup asking the user to turn on location. It shows the current user's portrait with
 * two wave animations that loop forever. The open button runs openCallback and then closes; the
 * close icon only closes. onDismiss stops both animations.
 */
package com.zebra.common.ui.dialog

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.core.CenterPopupView
import com.zebra.common.databinding.DialogOpenLocationPermissionTipBinding

import animations.R
import app.archive.FrescoImageLoader
import app.archive.Resource
import com.sankuai.waimai.router.Router
import app.chat.UserRepository
import app.view.setOnSafeClickListener

class OpenLocationPermissionTipDialog(private val context: FragmentActivity) :
    CenterPopupView(context) {

    /**
     * Null until onCreate binds it to popupImplView, hence the safe calls.
     */
    var mBinding: DialogOpenLocationPermissionTipBinding? = null

    /**
     * Does nothing by default; set it before the popup is shown for the open button to have an
     * effect.
     */
    var openCallback: () -> Unit = {}

    override fun getImplLayoutId(): Int {
        return Resource.Layout2.dialog_open_location_permission_tip
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogOpenLocationPermissionTipBinding.bind(popupImplView)
        mBinding?.ivClose?.setOnSafeClickListener {
            dismiss()
        }

        mBinding?.tvOpen?.setOnSafeClickListener {
            // The callback runs before the popup closes.
            openCallback.invoke()
            dismiss()
        }

        mBinding?.ivHead?.let {
            // The portrait is null if the UserRepository service or the current user is missing,
            // and then null is passed to load.
            FrescoImageLoader.forView(it).load(Router.getService(UserRepository::class.java)?.getCurrentUser()?.portrait)
        }

        // Each wave view gets its own loaded animation. The 1000 ms duration and infinite repeat
        // are set here.
        var animation = AnimationUtils.loadAnimation(context, R.anim.anim_open_location_wave_90dp)
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.duration = 1000
        animation.repeatCount = Animation.INFINITE
        mBinding?.viewWave90?.startAnimation(animation)

        animation = AnimationUtils.loadAnimation(context, R.anim.anim_open_location_wave_120dp)
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.duration = 1000
        animation.repeatCount = Animation.INFINITE
        mBinding?.viewWave120?.startAnimation(animation)

    }

    /**
     * The animations repeat forever, so they are cleared here.
     */
    override fun onDismiss() {
        super.onDismiss()
        mBinding?.viewWave90?.clearAnimation()
        mBinding?.viewWave120?.clearAnimation()
    }


}
