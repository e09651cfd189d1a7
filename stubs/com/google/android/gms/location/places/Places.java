// Stand-in for the Google Play services Places API.
// Autocomplete answers one prediction made from the typed text (its place id and primary text are
// that text; no secondary text), none for blank text. getPlaceById answers the place of the first
// id, named and addressed by that id, at the location given in a setting, or fails with no place.
// Setting (Java system property) read here:
//   stub.place.location = "lat,lng"  location of any place looked up by id (e.g. "50.45,30.52").
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {
    public static final Api<Void> GEO_DATA_API = new Api<>();
    public static final Api<Void> PLACE_DETECTION_API = new Api<>();

    public static final GeoDataApi GeoDataApi = new GeoDataApi() {
        @Override
        public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(
                GoogleApiClient client, final String query, LatLngBounds bounds,
                AutocompleteFilter filter) {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            if (query != null && !query.trim().isEmpty()) {
                predictions.add(new AutocompletePrediction() {
                    @Override
                    public String getPlaceId() {
                        return query.trim();
                    }

                    @Override
                    public CharSequence getPrimaryText(CharacterStyle matchStyle) {
                        return query.trim();
                    }

                    @Override
                    public CharSequence getSecondaryText(CharacterStyle matchStyle) {
                        return "";
                    }
                });
            }
            return new PendingResult<>(
                    new AutocompletePredictionBuffer(new Status(0), predictions));
        }

        @Override
        public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client,
                final String... placeIds) {
            String value = System.getProperty("stub.place.location");
            if (value == null || placeIds.length == 0) {
                return new PendingResult<>(new PlaceBuffer(new Status(13),
                        Collections.<Place>emptyList()));
            }
            String[] latLng = value.split(",");
            final LatLng location = new LatLng(Double.parseDouble(latLng[0].trim()),
                    Double.parseDouble(latLng[1].trim()));
            Place place = new Place() {
                @Override
                public String getId() {
                    return placeIds[0];
                }

                @Override
                public CharSequence getName() {
                    return placeIds[0];
                }

                @Override
                public CharSequence getAddress() {
                    return placeIds[0];
                }

                @Override
                public LatLng getLatLng() {
                    return location;
                }
            };
            return new PendingResult<>(new PlaceBuffer(new Status(0),
                    Collections.singletonList(place)));
        }
    };

    private Places() {
    }
}
