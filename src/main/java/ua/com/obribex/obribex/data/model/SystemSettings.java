/*
 * Stores a server-supplied setting as a Realm object: the maximum number of geolocation changes,
 * read from max_geoloc_change_attempts by Gson; a missing key gives 0.
 */
package ua.com.obribex.obribex.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class SystemSettings extends RealmObject {

    @SerializedName("max_geoloc_change_attempts")
    private int maxGeoChangeAttempts;

    public int getMaxGeoChangeAttempts(){
        return maxGeoChangeAttempts;
    }

    public void setMaxGeoChangeAttempts(int attempts) {
        maxGeoChangeAttempts = attempts;
    }
}
