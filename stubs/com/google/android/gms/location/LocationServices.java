// Stand-in for the Google Play services location services.
// Setting (Java system property) read here:
//   stub.location = "lat,lng"  the device's last known location (e.g. "50.45,30.52");
//                              when it is not set, getLastLocation answers null.
// The location settings check always answers SUCCESS; no location updates are ever sent.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class LocationServices {
    public static final Api<Void> API = new Api<>();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            String value = System.getProperty("stub.location");
            if (value == null) {
                return null;
            }
            String[] latLng = value.split(",");
            Location location = new Location("fused");
            location.setLatitude(Double.parseDouble(latLng[0].trim()));
            location.setLongitude(Double.parseDouble(latLng[1].trim()));
            location.setTime(System.currentTimeMillis());
            return location;
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client,
                LocationListener listener) {
            return new PendingResult<>(new Status(0));
        }
    };

    public static final SettingsApi SettingsApi = new SettingsApi() {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                LocationSettingsRequest request) {
            return new PendingResult<>(new LocationSettingsResult(
                    new Status(LocationSettingsStatusCodes.SUCCESS)));
        }
    };

    private LocationServices() {
    }
}
