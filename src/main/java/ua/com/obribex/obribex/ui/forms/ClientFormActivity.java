/*
 * Screen where a user enters a name, a phone and a city, then sends them as one key/value map to
 * the REST service. The city field autocompletes through a place adapter that can only query while
 * the Google API client is connected; picking a suggestion fetches that place's details into
 * requestObject. Any edit to the city text discards the stored place, so a city counts as valid
 * only when it was last set by picking a suggestion. On submit the fields are checked, the name
 * and phone are added to the same map, and the map is posted off the main thread.
 */
package ua.com.obribex.obribex.ui.forms;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.ApiRestService;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.databinding.ActivityClientFormBinding;
import ua.com.obribex.obribex.ui.base.BaseActivity;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.Constants;
import ua.com.obribex.obribex.utils.Logger;
import ua.com.obribex.obribex.utils.NetworkUtil;

/**
 * Acts as its own Google API client listener, so the autocomplete adapter gets the client on
 * connect and loses it on suspension.
 */
public class ClientFormActivity extends BaseActivity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = ClientFormActivity.class.getSimpleName();
    private ActivityClientFormBinding mBinding;
    private ApiRestService apiRestService;
    /**
     * Holds the city_* fields from placeById, plus user_name and mobile_phone added at submit. It
     * is replaced by an empty map whenever the city text changes.
     */
    private Map<String, Object> requestObject = new HashMap<>();
    private GoogleApiClient mGoogleApiClient;
    private PlaceAdapter placeAdapter;
    private Subscription mSendSubscription;

    @Inject DataManager mDataManager;
    @Inject Logger mLogger;
    @Inject NetworkUtil mNetworkUtil;

    /**
     * Setting the text fires the city FormTextWatcher, which drops stored place data before the
     * lookup stores the picked place.
     */
    private AdapterView.OnItemClickListener mAutocompleteClickListener
            = (adapterView, view, i, l) -> {
        PlaceAdapter.Place place = (PlaceAdapter.Place) placeAdapter.getItem(i);
        // Running setText before placeById matters: the watcher empties requestObject
        // synchronously, and the async callback then fills the new map. The reverse order would
        // let the watcher wipe the freshly stored place.
        mBinding.autoCompleteCity.setText(place.getPrimaryText());
        placeById(place.getPlaceId());
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_client_form);

        // Injection must come before the first use of mDataManager on the next line, or the field
        // is still null.
        ObribexApplication.getAppComponent().inject(this);
        String consumerCode = mDataManager.getConsumerPrefs().getConsumerCode();
        int cityID = mDataManager.getCityID(true);
        AppUtil.openScreen("Для рекламодавців", consumerCode, cityID);
        apiRestService = ObribexApplication.getAppComponent().getApiRestService();

        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        AutocompleteFilter autocompleteFilter = new AutocompleteFilter.Builder()
                .setTypeFilter(AutocompleteFilter.TYPE_FILTER_CITIES)
                .build();

        placeAdapter = new PlaceAdapter(
                this,
                Constants.BOUNDS,
                autocompleteFilter
        );
        // Suggestions are requested only once at least three characters are typed.
        mBinding.autoCompleteCity.setThreshold(3);
        mBinding.autoCompleteCity.setOnItemClickListener(mAutocompleteClickListener);
        mBinding.autoCompleteCity.setAdapter(placeAdapter);

        // The watchers are attached before the profile prefill below, so the prefill's setText
        // also runs validateName and validatePhone, which clear their errors because the text is
        // non-empty.
        mBinding.autoCompleteCity.addTextChangedListener(new FormTextWatcher(mBinding.autoCompleteCity));
        mBinding.inputName.addTextChangedListener(new FormTextWatcher(mBinding.inputName));
        mBinding.inputPhone.addTextChangedListener(new FormTextWatcher(mBinding.inputPhone));

        Profile profile = mDataManager.getProfile();
        if (profile != null) {
            String fullName = profile.getFullName();
            String phone = profile.getMobilePhone();
            if (fullName != null && !fullName.isEmpty()) {
                mBinding.inputName.setText(fullName);
            }
            if (phone != null && !phone.isEmpty()) {
                mBinding.inputPhone.setText(phone);
            }
        }

        initOnClickListeners();
    }

    private void initOnClickListeners() {
        mBinding.sendButton.setOnClickListener(v -> submitForm());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The connection is tied to the visible lifetime: connect here, disconnect in onStop.
        // While disconnected, onConnected has not handed the client to the adapter, or
        // onConnectionSuspended has cleared it.
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps a response that arrives after destruction from showing a toast or
        // calling finish on a dead activity.
        if (mSendSubscription != null) {
            mSendSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void placeById(final String placeID) {
        PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi
                .getPlaceById(mGoogleApiClient, placeID);
        placeResult.setResultCallback(places -> {
            // On failure nothing is stored, so city_place_id stays absent and validateCity rejects
            // the city. The first buffer entry is used because a lookup by one id yields one
            // place.
            if (places.getStatus().isSuccess()) {
                final Place place = places.get(0);
                requestObject.put("city_place_id", place.getId());
                requestObject.put("city_name", place.getName());
                requestObject.put("city_formatted_address", place.getAddress());
                requestObject.put("city_latitude", place.getLatLng().latitude);
                requestObject.put("city_longitude", place.getLatLng().longitude);
            }
            // The buffer is released on both outcomes.
            places.release();
        });
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        placeAdapter.setGoogleApiClient(mGoogleApiClient);
    }

    @Override
    public void onConnectionSuspended(int i) {
        placeAdapter.setGoogleApiClient(null);
    }

    @Override
    public void onConnectionFailed(@Nullable ConnectionResult connectionResult) {

    }

    /**
     * Validating form
     */

    public void submitForm() {
        // Checks run in screen order and stop at the first failure, so only one field gets the
        // error focus at a time.
        if (!validateName()) {
            return;
        }
        if (!validatePhone()) {
            return;
        }
        if (!validateCity()) {
            return;
        }

        // When there is no connection the helper handles the case itself and the request is
        // skipped.
        if (mNetworkUtil.handleNextActionCozNoInet(this)) {
            return;
        }

        // Puts overwrite these keys in the map, so submitting again after a failed send reuses the
        // same place data with the current name and phone.
        requestObject.put("user_name", mBinding.inputName.getText().toString());
        requestObject.put("mobile_phone", mBinding.inputPhone.getText().toString());
        sendClientRequest(requestObject);
    }

    private boolean validateName() {
        boolean result = false;

        if (mBinding.inputName.getText().toString().trim().isEmpty()) {
            mBinding.inputLayoutName.setError(getString(R.string.err_msg_full_name));
            requestFocus(mBinding.inputName);

        } else {
            mBinding.inputLayoutName.setErrorEnabled(false);
            result = true;
        }
        return result;
    }

    private boolean validatePhone() {
        boolean result = false;

        if (mBinding.inputPhone.getText().toString().trim().isEmpty()) {
            mBinding.inputLayoutPhone.setError(getString(R.string.err_msg_phone));
            requestFocus(mBinding.inputPhone);

        } else {
            mBinding.inputLayoutPhone.setErrorEnabled(false);
            result = true;
        }
        return result;
    }

    private boolean simpleValidateCity() {
        boolean result = false;

        // Whitespace-only text counts as empty; "  " fails, and the stored place is dropped too.
        if (mBinding.autoCompleteCity.getText().toString().trim().isEmpty()) {
            setCityInputError();
            requestObject = new HashMap<>(); // clear place data

        } else {
            mBinding.inputLayoutCity.setErrorEnabled(false);
            result = true;
        }
        return result;
    }

    private boolean validateCity() {
        // A null id means no suggestion was picked since the last edit, because both the watcher
        // and simpleValidateCity replace the map without city keys. Only with an id does the text
        // itself get checked.
        String placeId = (String) requestObject.get("city_place_id");

        boolean result;
        if (placeId == null) {
            setCityInputError();
            result = false;
        } else {
            result = simpleValidateCity();
        }
        return result;
    }

    private void setCityInputError() {
        mBinding.inputLayoutCity.setError(getString(R.string.err_msg_city));
        requestFocus(mBinding.autoCompleteCity);
    }

    private void requestFocus(View view) {
        // The keyboard is forced visible only if the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Re-validates its field after every edit, so an error clears as soon as the field becomes
     * non-empty. For the city field, any edit also discards the stored place.
     */
    private class FormTextWatcher implements TextWatcher {

        private View mView;

        /**
         * The view is kept so afterTextChanged can branch on its id. An id not listed in the
         * switch is ignored.
         */
        private FormTextWatcher(View view) {
            mView = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        public void afterTextChanged(Editable editable) {
            switch (mView.getId()) {
                case R.id.input_name:
                    validateName();
                    break;
                case R.id.input_phone:
                    validatePhone();
                    break;
                case R.id.auto_complete_city:
                    // Typing even one character after picking a place empties the map, and the
                    // user must pick a suggestion again before submitting.
                    requestObject = new HashMap<>(); // clear place data
                    simpleValidateCity();
                    break;
            }
        }
    }

    private void sendClientRequest(Map<String, Object> mapObject) {
        // The request runs on a new thread, and both callbacks run on the main thread so they can
        // touch views.
        mSendSubscription = apiRestService.sendClientRequest(mapObject)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonElement -> {
                    Toast.makeText(this, R.string.request_send, Toast.LENGTH_SHORT).show();
                    // The form closes only on success. On error it stays open with its fields
                    // filled so the user can retry.
                    finish();

                }, throwable -> {
                    mLogger.logThrowable(TAG, "sendClientRequest", throwable);
                    Toast.makeText(this, R.string.sending_error, Toast.LENGTH_SHORT).show();
                });
    }
}
