/*
 * Keeps the device's latest coordinates and a reverse-geocoded Address in static fields.
 * startLocationUpdates checks the fine-location permission and picks a provider.
 * requestFromProvider then uses that provider's last known fix at once, or registers the shared
 * ProviderLocationListener, whose fixes also go to updateLocation. updateLocation stores the
 * coordinates at once and geocodes them on an io thread through RxUtils.subscribeAsync, replacing
 * lastAddress only when the lookup finds a result. getAdminAreaName instead does a blocking lookup
 * on the caller's thread.
 */
package app.support;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

import app.permission.PermissionBuilder;
import app.log.Logger;
import rx.Subscriber;

public class LocationUtils {

    /**
     * Written both by getAdminAreaName and by the background geocode in updateLocation, so it
     * holds whichever lookup finished last.
     */
    public static Address lastAddress;
    public static double latitude;
    public static double longitude;

    public static ProviderLocationListener listener;

    public static Address getLastAddress() {
        return lastAddress;
    }

    /**
     * The parameters come longitude first, while getFromLocation takes latitude first, and the
     * call puts them back in that order. Returns "" when the lookup throws or finds nothing, and
     * may return null when the address found has no admin area.
     */
    public static String getAdminAreaName(Context context, double longitude, double latitude){
        Geocoder geocoder = new Geocoder(context);
        List<Address> addresses = null;

        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (addresses == null || addresses.size() == 0) {
            return "";
        }
        lastAddress = addresses.get(0);
        Logger.debug("address = %s, %s", lastAddress.getCountryName(), lastAddress.getAdminArea());
        return lastAddress.getAdminArea();
    }

    public static void setLastAddress(Address lastAddress) {
        LocationUtils.lastAddress = lastAddress;
    }

    public static Address getCachedAddress() {
        return lastAddress;
    }

    public static double getLatitudeValue() {
        return latitude;
    }

    public static double getLongitudeValue() {
        return longitude;
    }

    public static double getLatitude() {
        return latitude;
    }

    public static double getLongitude() {
        return longitude;
    }

    public static void updateLocation(final Context context, Location location) {
        if (location == null) {
            return;
        }
        // The coordinates are stored before the background lookup starts, and onNext reads the
        // static fields only when it runs, so if a newer fix arrives first, that lookup uses the
        // newer coordinates.
        longitude = location.getLongitude();
        latitude = location.getLatitude();
        RxUtils.subscribeAsync(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer integer) {
                // Geocoder lookups block, which is why this runs on the io scheduler and not on
                // the calling thread.
                Geocoder geocoder = new Geocoder(context);
                List<Address> addresses = null;
                try {
                    addresses = geocoder.getFromLocation(LocationUtils.getLatitudeValue(), LocationUtils.getLongitudeValue(), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed or empty lookup leaves the previous lastAddress in place.
                if (addresses == null || addresses.isEmpty()) {
                    return;
                }
                LocationUtils.setLastAddress(addresses.get(0));
                Logger.debug("address = %s, %s", LocationUtils.getCachedAddress().getCountryName(), LocationUtils.getCachedAddress().getAdminArea());
            }
        });
    }

    public static void startLocationUpdates(Context context) {
        if (!PermissionBuilder.getInstance().hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!isGPSEnabled && !isNetworkEnabled) {
                return;
            }
            // Prefer the network provider when it is available
            String locationProvider = isNetworkEnabled ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            requestFromProvider(context, locationManager, locationProvider);
        }
    }

    @SuppressLint("MissingPermission")
    public static void requestFromProvider(Context context, LocationManager locationManager, String locationProvider) {
        // When a cached fix exists it is used alone: no listener is registered, so this call does
        // not track later movement.
        Location lastKnownLocation = locationManager.getLastKnownLocation(locationProvider);
        if (lastKnownLocation == null) {
            // One listener is created and kept for the process, and its context is set only when
            // it is created, so later calls with another context keep the first one.
            if (listener == null) {
                listener = new ProviderLocationListener();
                listener.setContext(context);
            }
            // Asks for updates with no minimum interval and at least 100 metres of movement
            // between them, delivered on the main looper.
            locationManager.requestLocationUpdates(locationProvider, 0, 100, listener, Looper.getMainLooper());
        } else {
            updateLocation(context, lastKnownLocation);
        }
    }

    public static void stopLocationUpdates(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && listener != null) {
            // The listener object is kept after it is removed, so a later requestFromProvider
            // registers the same instance again.
            locationManager.removeUpdates(listener);
        }
    }

    public static class ProviderLocationListener implements LocationListener {

        public Context context;

        public void setContext(Context context) {
            this.context = context;
        }

        @Override
        public void onLocationChanged(Location location) {
            LocationUtils.updateLocation(context, location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }
}
