/*
 * Backs an autocomplete dropdown with place predictions from the Google Places GeoDataApi. The
 * Filter from getFilter runs findPlaces for each typed constraint, which waits on the API for up
 * to 60 seconds, copies each prediction's ID and its primary and secondary text into a Place, and
 * releases the buffer. publishResults then swaps that list into mResults, which getCount, getItem
 * and getView read to fill two-line rows. Queries reach the API only after setGoogleApiClient has
 * been given a connected client; until then every lookup yields no results.
 */
package ua.com.obribex.obribex.ui.forms;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ua.com.obribex.obribex.R;

public class PlaceAdapter extends BaseAdapter implements Filterable {

    private static final int MAX_RESULTS = 10;

    private final Context mContext;

    private GoogleApiClient mGoogleApiClient;

    private List<Place> mResults;

    /**
     * The bounds and filter are set only in the constructor and are passed unchanged with every
     * prediction query.
     */
    private LatLngBounds mBounds;
    private AutocompleteFilter mPlaceFilter;

    public PlaceAdapter(Context context, LatLngBounds bounds, AutocompleteFilter filter) {
        mContext = context;
        mBounds = bounds;
        mPlaceFilter = filter;
        mResults = new ArrayList<>();
    }

    /**
     * Sets the Google API client for retrieving place prediction lists
     * @param googleApiClient - kept only if it is connected, otherwise the client is cleared
     */
    public void setGoogleApiClient(GoogleApiClient googleApiClient) {
        // A missing or disconnected client is dropped, so findPlaces skips the API call instead of
        // querying through it. The connection is checked only here, not again before each query.
        if (googleApiClient == null || !googleApiClient.isConnected()) {
            mGoogleApiClient = null;
        } else {
            mGoogleApiClient = googleApiClient;
        }
    }

    @Override
    public int getCount() {
        return mResults == null ? 0 : mResults.size();
    }

    @Override
    public Object getItem(int position) {
        // position must be below getCount(). The list is never null, because the constructor
        // starts it empty and publishResults replaces it only with a non-null list.
        return mResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new row is inflated only when no old view is offered, and both
        // texts are overwritten every time, so no stale text remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_place_dropdown_2line, parent, false);
        }
        Place place = (Place) getItem(position);
        ((TextView) convertView.findViewById(R.id.text_primary)).setText(place.getPrimaryText());
        ((TextView) convertView.findViewById(R.id.text_secondary)).setText(place.getSecondaryText());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {

                    List<Place> places = findPlaces(constraint.toString());

                    if (places != null) {
                        // The API successfully returned results.
                        filterResults.values = places;
                        filterResults.count = places.size();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {
                // When there are no results, mResults keeps the previous list and only
                // notifyDataSetInvalidated is sent.
                if (results != null && results.count > 0) {
                    // The cast holds because performFiltering only ever stores a List<Place> in
                    // values.
                    mResults = (List<Place>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * Returns null when no client is set or the query fails, and a list, possibly empty, on
     * success. The filter treats null as no results.
     */
    private List<Place> findPlaces(String query) {
        List<Place> resultList = null;
        if (mGoogleApiClient != null) {
            // Submit the query to the autocomplete API and retrieve a PendingResult that will
            // contain the results when the query completes.
            PendingResult<AutocompletePredictionBuffer> results =
                    Places.GeoDataApi.getAutocompletePredictions(mGoogleApiClient, query, mBounds, mPlaceFilter);

            // This method should have been called off the main UI thread. Block and wait for at most 60s
            // for a result from the API.
            AutocompletePredictionBuffer predictions = results.await(60, TimeUnit.SECONDS);

            // Confirm that the query completed successfully, otherwise return null
            final Status status = predictions.getStatus();
            // A failed query is released before returning, just as the buffer is released after
            // copying on success.
            if (!status.isSuccess()) {
                predictions.release();
                return null;
            }

            // Copy the results into our own list
            Iterator<AutocompletePrediction> iterator = predictions.iterator();
            resultList = new ArrayList<>(predictions.getCount());
            while (iterator.hasNext()) {
                AutocompletePrediction prediction = iterator.next();
                String placeId = prediction.getPlaceId();
                // The spans style the matched part, but toString drops all styling, so each Place
                // holds plain text.
                CharSequence primaryText = prediction.getPrimaryText(new StyleSpan(Typeface.BOLD));
                CharSequence secondaryText = prediction.getSecondaryText(new StyleSpan(Typeface.NORMAL));

                resultList.add(new Place(placeId, primaryText.toString(), secondaryText.toString()));
            }

            // Release the buffer now that all data has been copied.
            predictions.release();
        }

        return resultList;
    }

    /**
     * Holds one prediction's ID and its two display texts as plain strings, copied out so they
     * outlive the released prediction buffer.
     */
    public class Place {
        private String placeId;
        private String primaryText;
        private String secondaryText;

        public Place (String placeID, String primary, String secondary)
        {
            this.placeId = placeID;
            this.primaryText = primary;
            this.secondaryText = secondary;
        }

        public String getPlaceId() {
            return placeId;
        }

        public String getPrimaryText() {
            return primaryText;
        }

        public String getSecondaryText() {
            return secondaryText;
        }
    }
}
