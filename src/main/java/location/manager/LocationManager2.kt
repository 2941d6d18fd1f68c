package location.manager

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import app.base.BaseApplication
import app.net.ServiceCache
import app.permission.PermissionBuilder
import app.permission.PermissionCallback
import app.support.LocationUtils
import com.zebra.profile.ProfileApi
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The device location for the main screen, nearby list and chat: listens while the main screen
 * lives (through LocationUtils, which keeps the last fix), hands out the last fix and uploads it
 * (GET api/user/update/ipInfo).
 */
object LocationManager2 {

    fun hasLocationPermission(): Boolean {
        val context = BaseApplication.getInstance()
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    fun startLocationListener() {
        if (hasLocationPermission()) {
            LocationUtils.startLocationUpdates(BaseApplication.getInstance())
        }
    }

    fun stopLocationListener() {
        LocationUtils.stopLocationUpdates(BaseApplication.getInstance())
    }

    /**
     * Calls back with the last fix (longitude, latitude) when location is permitted; without the
     * permission it asks for it first (from the top screen) and goes on once it is allowed.
     */
    fun tryGetLocation(callback: (Double, Double) -> Unit) {
        if (!hasLocationPermission()) {
            val activity = ActivityUtils.getTopActivity() ?: return
            PermissionBuilder.create().fromActivity(activity)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .callback(object : PermissionCallback() {
                    override fun onGranted(requestCode: Int) {
                        super.onGranted(requestCode)
                        tryGetLocation(callback)
                    }
                })
                .request()
            return
        }
        startLocationListener()
        callback(LocationUtils.getLongitude(), LocationUtils.getLatitude())
    }

    /** onDone runs on the main thread once the upload has finished, whether it succeeded or not. */
    fun uploadLocation(longitude: String, latitude: String, onDone: () -> Unit) {
        ServiceCache.getInstance(ProfileApi::class.java).uploadUserLocation(longitude, latitude)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onDone() }, { onDone() })
    }
}
