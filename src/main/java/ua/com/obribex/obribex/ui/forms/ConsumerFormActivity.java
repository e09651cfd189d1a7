/*
 * Collects a consumer's name, email and city, merges them with social sign-in data passed in as a
 * JSON extra, and posts the result as one map to the REST service. onCreate wires the Places
 * client, the city autocomplete and per-field watchers, then fills requestObject and the name and
 * email fields from the extra. Picking a suggestion resolves its place id asynchronously into
 * city_* entries of requestObject. Editing the city text clears city_place_id again, so submit
 * passes only once a suggestion has been picked after the last edit. The Places client connects in
 * onStart and disconnects in onStop, and the adapter holds it only while connected.
 */
package ua.com.obribex.obribex.ui.forms;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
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
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.ApiRestService;
import ua.com.obribex.obribex.databinding.ActivityConsumerFormBinding;
import ua.com.obribex.obribex.ui.base.BaseActivity;
import ua.com.obribex.obribex.utils.Constants;
import ua.com.obribex.obribex.utils.Logger;

public class ConsumerFormActivity extends BaseActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = ConsumerFormActivity.class.getSimpleName();

    public static final String INPUT_DATA = "input_data";

    /**
     * Body of the consumer request, filled from the intent extra, the place lookup and the form on
     * submit; the watchers and validators share it through the city_place_id key.
     */
    private Map<String, Object> requestObject = new HashMap<>();

    private GoogleApiClient mGoogleApiClient;

    private PlaceAdapter placeAdapter;

    /**
     * Held so that onDestroy can cancel a send that is still in flight.
     */
    private Subscription mSendSubscription;

    private ActivityConsumerFormBinding mBinding;

    @Inject ApiRestService  mApiRestService;
    @Inject Logger          mLogger;

    private AdapterView.OnItemClickListener mAutocompleteClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
            final PlaceAdapter.Place item = (PlaceAdapter.Place) placeAdapter.getItem(position);
            // Setting the text first matters: the city watcher clears city_place_id on this
            // change, so the lookup started afterwards is what stores the id.
            mBinding.autoCompleteCity.setText(item.getPrimaryText());
            final String placeId = item.getPlaceId();
            placeById(placeId);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_consumer_form);
        ObribexApplication.getAppComponent().inject(this);

        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both Places APIs are registered on one client, and this activity is its connection and
        // failure listener.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        AutocompleteFilter autocompleteFilter = new AutocompleteFilter.Builder()
                .setTypeFilter(AutocompleteFilter.TYPE_FILTER_CITIES)
                .build();
        // The adapter is built with Constants.BOUNDS and a cities-only filter, and it has no
        // client to query with until onConnected supplies one.
        placeAdapter = new PlaceAdapter(this, Constants.BOUNDS, autocompleteFilter);
        // Suggestions are requested only after three characters have been typed.
        mBinding.autoCompleteCity.setThreshold(3);
        mBinding.autoCompleteCity.setOnItemClickListener(mAutocompleteClickListener);
        mBinding.autoCompleteCity.setAdapter(placeAdapter);

        mBinding.autoCompleteCity.addTextChangedListener(new FormTextWatcher(mBinding.autoCompleteCity));
        mBinding.inputName.addTextChangedListener(new FormTextWatcher(mBinding.inputName));
        mBinding.inputEmail.addTextChangedListener(new FormTextWatcher(mBinding.inputEmail));

        // parse input
        Bundle extras = getIntent().getExtras();
        // Without extras the social fields stay absent from requestObject; a JSON parse error is
        // only printed, and the form still opens.
        if (extras != null) {
            String jsonStr = extras.getString(INPUT_DATA);
            try {
                initRequestObjectFromInput(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        initOnClickListeners();
    }

    private void initOnClickListeners() {
        // The send button only starts validation; submitForm decides whether a request goes out.
        mBinding.sendButton.setOnClickListener((View view) -> submitForm());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow closes the activity rather than navigating to a parent
                // screen.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * provider and social_uid are read as required keys, so if either is missing a JSONException
     * is thrown before anything is stored. The other keys are optional and are stored as null when
     * absent. Email only prefills its field here and enters requestObject on submit.
     */
    private void initRequestObjectFromInput(String inputJsonStr) throws JSONException {
        JSONObject inputJsonObject = new JSONObject(inputJsonStr);

        String socialNetworkCode = inputJsonObject.getString("provider");
        String socialNetworkUid = inputJsonObject.getString("social_uid");

        String firstName = null;
        if (inputJsonObject.has("first_name"))
            firstName = inputJsonObject.getString("first_name");

        String lastName = null;
        if (inputJsonObject.has("last_name"))
            lastName = inputJsonObject.getString("last_name");

        String email = null;
        if (inputJsonObject.has("email"))
            email = inputJsonObject.getString("email");

        String gender = null;
        if (inputJsonObject.has("gender"))
            gender = inputJsonObject.getString("gender");

        String birthDate = null;
        if (inputJsonObject.has("birth_date"))
            birthDate = inputJsonObject.getString("birth_date");

        String mobilePhone = null;
        if (inputJsonObject.has("mobile_phone"))
            mobilePhone = inputJsonObject.getString("mobile_phone");

        String fullName = getFullName(firstName, lastName);

        requestObject.put("social_network_code", socialNetworkCode);
        requestObject.put("social_network_uid", socialNetworkUid);
        requestObject.put("user_name", fullName);
        requestObject.put("gender", gender);
        requestObject.put("birth_date", birthDate);
        requestObject.put("mobile_phone", mobilePhone);

        if (!fullName.isEmpty())
            mBinding.inputName.setText(fullName);
        if (email != null && !email.isEmpty())
            mBinding.inputEmail.setText(email);
    }

    /**
     * Joins the names with one space and trims the result. For example, (null, "Lee") builds "
     * Lee" and returns "Lee"; with both null it returns an empty string, which leaves the name
     * field unfilled.
     */
    private String getFullName(String firstName, String lastName) {
        StringBuilder stringBuilder = new StringBuilder();
        if (firstName != null)
            stringBuilder.append(firstName);
        if (lastName != null)
            stringBuilder.append(" ").append(lastName);

        return stringBuilder.toString().trim();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting here and disconnecting in onStop ties the client to the activity's
        // visibility; onConnected then hands it to the adapter.
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onDestroy() {
        // Cancels a pending send so that its callbacks, which show a toast and finish, do not run
        // after destruction.
        if (mSendSubscription != null)
            mSendSubscription.unsubscribe();
        super.onDestroy();
    }

    private void placeById(String placeID) {
        PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi
                .getPlaceById(mGoogleApiClient, placeID);

        // The callback runs later. On success, the first buffer entry fills the city_* keys, and
        // the buffer is released whether or not the lookup succeeded.
        placeResult.setResultCallback((places) -> {
            if (places.getStatus().isSuccess()) {
                final Place myPlace = places.get(0);

                requestObject.put("city_place_id", myPlace.getId());
                requestObject.put("city_name", myPlace.getName());
                requestObject.put("city_formatted_address", myPlace.getAddress());
                requestObject.put("city_latitude", myPlace.getLatLng().latitude);
                requestObject.put("city_longitude", myPlace.getLatLng().longitude);
            }
            places.release();
        });
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The adapter can query only with a connected client; it is given null while the
        // connection is suspended.
        placeAdapter.setGoogleApiClient(mGoogleApiClient);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        placeAdapter.setGoogleApiClient(null);
    }

    @Override
    public void onConnectionFailed(@Nullable ConnectionResult connectionResult) {
    }

    /**
     * Validating form
     */
    public void submitForm() {
        // Checks stop at the first failing field, which also receives focus; the typed name and
        // email then overwrite any values stored earlier.
        if (!validateName())
            return;

        if (!validateEmail())
            return;

        if (!validateCity())
            return;

        // Stores the raw, untrimmed text, although validation checked the trimmed text.
        requestObject.put("user_name", mBinding.inputName.getText().toString());
        requestObject.put("user_email", mBinding.inputEmail.getText().toString());

        sendConsumerRequest(requestObject);
    }

    private boolean validateName() {
        if (mBinding.inputName.getText().toString().trim().isEmpty()) {
            mBinding.inputLayoutName.setError(getString(R.string.err_msg_full_name));
            requestFocus(mBinding.inputName);
            return false;
        } else {
            mBinding.inputLayoutName.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateEmail() {
        String email = mBinding.inputEmail.getText().toString().trim();

        if (email.isEmpty() || !isValidEmail(email)) {
            mBinding.inputLayoutEmail.setError(getString(R.string.err_msg_email));
            requestFocus(mBinding.inputEmail);
            return false;
        } else {
            mBinding.inputLayoutEmail.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Checks only that the city text is non-empty. When it is empty, it also drops any chosen
     * place, so submit fails until a new suggestion is picked.
     */
    private boolean simpleValidateCity() {
        if (mBinding.autoCompleteCity.getText().toString().trim().isEmpty()) {
            setCityInputError();
            requestObject.put("city_place_id", null);
            return false;
        } else {
            mBinding.inputLayoutCity.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Requires a resolved place first, then non-empty text. For example, typing a city without
     * picking a suggestion leaves city_place_id null, and the check fails here.
     */
    private boolean validateCity() {
        String placeId = (String) requestObject.get("city_place_id");
        if (placeId == null) {
            setCityInputError();
            return false;
        } else {
            return simpleValidateCity();
        }
    }

    private void setCityInputError() {
        mBinding.inputLayoutCity.setError(getString(R.string.err_msg_city));
        requestFocus(mBinding.autoCompleteCity);
    }

    /**
     * The keyboard is forced visible only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The network call runs on a new thread, and its results arrive on the main thread. On
     * success, allow_city_request is recorded as false in app preferences and the form closes; on
     * failure, the error is logged and a toast is shown, leaving the form open for another try.
     */
    private void sendConsumerRequest(Map<String, Object> requestObject) {
        mSendSubscription = mApiRestService.sendConsumerRequest(requestObject)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((JsonElement responseJson) -> {
                            SharedPreferences appSharedPreferences = ObribexApplication.getInstance().getAppSharedPreferences();
                            appSharedPreferences.edit().putBoolean("allow_city_request", false).apply();

                            Toast.makeText(this, R.string.request_send, Toast.LENGTH_SHORT).show();
                            finish();
                        },
                        throwable -> {
                            mLogger.logThrowable(TAG, "sendConsumerRequest", throwable);
                            Toast.makeText(this, R.string.sending_error, Toast.LENGTH_SHORT).show();
                        });
    }

    /**
     * Revalidates its one field after each edit, so error messages appear and clear while the user
     * types.
     */
    private class FormTextWatcher implements TextWatcher {
        private View mView;

        private FormTextWatcher(View view) {
            mView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // City text changes drop the chosen place and check for non-empty text; the place
            // check waits for submit, since the suggestion is picked after typing.
            switch (mView.getId()) {
                case R.id.input_name:
                    validateName();
                    break;
                case R.id.auto_complete_city:
                    requestObject.put("city_place_id", null);
                    simpleValidateCity();
                    break;
                case R.id.input_email:
                    validateEmail();
                    break;
            }
        }
    }
}
