/*
 * Parses "lat,lon" strings and opens navigation in a Google or Yandex maps app, choosing by which
 * app can handle its URI. openRoute resolves both URIs and either launches the only available app
 * or shows a MapAppChooser; the Yandex path checks location permission and, when the current
 * position is known, builds a route from it. That position is read through the static apiClient,
 * which only startDetectLocation creates and connects, so startDetectLocation must run before
 * openYandex and stopDetectLocation. URIs are formatted with Locale.ENGLISH so decimals always use
 * a dot.
 */
package ua.com.obribex.obribex.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

import ua.com.obribex.obribex.ui.other.MapAppChooser;

public class MapsUtil {

    public static final String G_URI_PATTERN = "google.navigation:q=%f,%f";
    public static final String Y_URI_PATTERN = "yandexmaps://maps.yandex.ru/?rtext=%f,%f~%f,%f";
    public static final String Y_SHORT_URI_PATTERN = "yandexmaps://?whatshere[point]=%f,%f";
    public static final int LOCATION_PERMISSIONS_REQUEST_CODE = 100;

    /**
     * Shared by every caller; each startDetectLocation call replaces it with a new client.
     */
    private static GoogleApiClient apiClient;

    public static boolean areCoordinatesValid(String coordinates) {
        return getCoordinates(coordinates) != null;
    }

    /**
     * Splits on commas and parses the first two parts, so "50.45, 30.52" gives (50.45, 30.52)
     * since parseDouble trims spaces. A missing second part or bad number is caught and gives
     * null, as does null input; parts after the second are ignored.
     */
    public static LatLng getCoordinates(String coordinates) {
        LatLng result = null;

        if (coordinates != null) {
            String[] str = coordinates.split(",");
            try {
                double lat = Double.parseDouble(str[0]);
                double lon = Double.parseDouble(str[1]);
                result = new LatLng(lat, lon);
            } catch (Exception e) {

            }
        }

        return result;
    }

    /**
     * The component only decides between null and an intent; the intent is an ACTION_VIEW on the
     * URI.
     */
    public static Intent getMapIntent(ComponentName component, String uri) {
        return component == null ? null :
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /**
     * resolveActivity returns null when no installed activity handles the URI, which is how
     * callers detect a missing app.
     */
    public static ComponentName getMapAppInfo(Context context, String uriString) {
        Uri uri = Uri.parse(uriString);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
        return mapIntent.resolveActivity(context.getPackageManager());
    }

    /**
     * Strings that getCoordinates rejects end here without any feedback.
     */
    public static void openRoute(Context context, String location, FragmentManager fm) {
        LatLng coordinates = getCoordinates(location);
        if (coordinates == null) return;
        double lat = coordinates.latitude;
        double lon = coordinates.longitude;

        String gUri = String.format(Locale.ENGLISH, G_URI_PATTERN, lat, lon);
        String yUri = String.format(Locale.ENGLISH, Y_SHORT_URI_PATTERN, lat, lon);

        ComponentName gAppInfo = getMapAppInfo(context, gUri);
        ComponentName yAppInfo = getMapAppInfo(context, yUri);

        // Exactly one app resolved: launch it directly.
        if (gAppInfo != null && yAppInfo == null) {
            context.startActivity(getMapIntent(gAppInfo, gUri));
        } else if (yAppInfo != null && gAppInfo == null) {
            openYandex(context, location);
        } else {
            // Reached when both apps resolve and also when neither does, in which case both items
            // added are null.
            MapAppChooser chooser = new MapAppChooser();
            chooser.addItem(gAppInfo);
            chooser.addItem(yAppInfo);
            chooser.setAppSelectListener(appComponent -> {
                // Reference comparison with the captured yAppInfo picks the Yandex path; any other
                // choice opens the Google URI.
                if (appComponent == yAppInfo) {
                    openYandex(context, location);
                } else {
                    context.startActivity(getMapIntent(appComponent, gUri));
                }
            });
            chooser.show(fm, chooser.getClass().getSimpleName());
        }
    }

    /**
     * The cast requires context to be an Activity whenever neither fine nor coarse location is
     * granted; a granted one of the two is enough to continue.
     */
    public static void openYandex(Context context, String location) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    (Activity) context,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_PERMISSIONS_REQUEST_CODE
            );
        } else {
            openYandex(context, true, location);
        }
    }

    /**
     * Builds a route from the current position when it can and otherwise falls back to a point
     * marker on the target.
     */
    public static void openYandex(Context context, boolean locationPermission, String location) {
        double lat1 = 0.0;
        double lon1 = 0.0;

        if (locationPermission) {
            try {
                // Needs the apiClient from startDetectLocation; a null last location or a
                // SecurityException switches to the marker.
                Location currentLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
                if (currentLocation != null) {
                    lat1 = currentLocation.getLatitude();
                    lon1 = currentLocation.getLongitude();
                } else {
                    locationPermission = false;
                }
            } catch (SecurityException se) {
                locationPermission = false;
            }
        }

        LatLng coordinates = getCoordinates(location);
        if (coordinates == null) return;
        double lat2 = coordinates.latitude;
        double lon2 = coordinates.longitude;

        String yUri;

        // Route example: current (50.0, 30.0) and target (50.45, 30.52) give
        // rtext=50.000000,30.000000~50.450000,30.520000.
        if (locationPermission && getCoordinates(location) != null) {
            yUri = String.format(Locale.ENGLISH, Y_URI_PATTERN, lat1, lon1, lat2, lon2);
        } else {
            // the point marker takes longitude first
            yUri = String.format(Locale.ENGLISH, Y_SHORT_URI_PATTERN, lon2, lat2);
        }

        // If no app handles yUri, getMapIntent returns null and that null goes to startActivity.
        context.startActivity(getMapIntent(getMapAppInfo(context, yUri), yUri));
    }

    /**
     * Builds and connects the client that openYandex reads; connect is asynchronous, so an early
     * getLastLocation may find no position.
     */
    public static void startDetectLocation(Context context) {
        apiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .build();
        apiClient.connect();
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_LOW_POWER)
                .setInterval(10 * 1000)
                .setFastestInterval(1000);
    }

    /**
     * Must follow startDetectLocation, since apiClient is used without a null check.
     */
    public static void stopDetectLocation() {
        if (apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

}
