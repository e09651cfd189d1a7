/*
 * Shows the signed-in user's stored profile in a data-bound layout and lets the user edit name,
 * email, phone, gender, birth date, city and referral code through dialogs, sending each change to
 * the presenter as a map of field names to values. Loading is deferred: loadFragmentDataIfNeeded
 * does its one-time work from onStart, guarded by isLoaded, and onViewCreated rebinds only after
 * that pass has run. A city change goes through a local unconfirmed city kept in consumer prefs
 * and shown in a red banner until the presenter approves it with device coordinates. Approval
 * needs location permission and the GoogleApiClient, which is connected in onStart and
 * disconnected in onStop. The presenter is attached in onViewCreated and detached in
 * onDestroyView.
 */
package ua.com.obribex.obribex.ui.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.City;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.data.response.error.ErrorResponse;
import ua.com.obribex.obribex.databinding.FragmentProfileBinding;
import ua.com.obribex.obribex.ui.base.dialog.BirthDatePickerDialog;
import ua.com.obribex.obribex.ui.base.dialog.CityChooseDialog;
import ua.com.obribex.obribex.ui.base.dialog.GenderChooseDialog;
import ua.com.obribex.obribex.ui.base.dialog.SendCoordinatesDialog;
import ua.com.obribex.obribex.ui.base.fragment.ViewPagerFragment;
import ua.com.obribex.obribex.ui.base.listeners.DialogChooseListener;
import ua.com.obribex.obribex.ui.base.listeners.LocationConfirmListener;
import ua.com.obribex.obribex.ui.base.listeners.SaveCodeListener;
import ua.com.obribex.obribex.ui.other.SocialNetworksActivity;
import ua.com.obribex.obribex.ui.refferal.InviteCodeDialog;
import ua.com.obribex.obribex.ui.refferal.InviteFriendActivity;
import ua.com.obribex.obribex.ui.refferal.OnCameraPermissionListener;
import ua.com.obribex.obribex.ui.signup.SignUpActivity;
import ua.com.obribex.obribex.ui.signup.TextDialog;
import ua.com.obribex.obribex.utils.AppUtil;

/**
 * Serves as the presenter's view and as the Google API client's connection callbacks and location
 * listener.
 */
public class ProfileFragment extends ViewPagerFragment implements ProfileMvpView, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Tag passed to the presenter's error log when the banner subscription fails.
     */
    private static final String TAG = ProfileFragment.class.getSimpleName();
    /**
     * Request code for the fine plus coarse location request in getLocationAndApprove; the result
     * handler needs both of the two results granted.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 100;
    /**
     * Request code matched in onActivityResult.
     */
    private static final int CHECK_SETTINGS_REQUEST_CODE = 101;
    /**
     * Request code for the camera; passed to AppUtil.openCameraActivity and matched in
     * onRequestPermissionsResult.
     */
    public static final int PERM_CAMERA = 102;
    /**
     * Argument key under which the stored birth date string goes to BirthDatePickerDialog.
     */
    public static final String DATE = "date";
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Becomes true after the first loadFragmentDataIfNeeded pass; it keeps that pass from
     * repeating and tells onViewCreated whether it may bind.
     */
    private boolean isLoaded = false;
    /**
     * Last profile shown. The edit dialogs dereference it, so they rely on it being set before the
     * user can click.
     */
    private Profile profile;

    @Inject
    ProfilePresenter presenter;

    /**
     * Kept so that onActivityResult can fill in a scanned code after the camera screen returns.
     */
    private InviteCodeDialog inviteCodeDialog;

    private FragmentProfileBinding mBinding;
    private City selectedCity;

    /**
     * Last list given to showCityChooseDialog; the chooser reports an index into this list.
     */
    private List<City> cities;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onViewCreated, which uses the presenter.
        ObribexApplication.getAppComponent().inject(this);
        setHasOptionsMenu(true);

        // The null checks keep an existing client and request if onCreate runs again on the same
        // instance.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        if (mLocationRequest == null) {
            // Low-power updates every 10 seconds (10 * 1000 ms), and no more often than once a
            // second.
            mLocationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_LOW_POWER)
                    .setInterval(10 * 1000)
                    .setFastestInterval(1 * 1000);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        return mBinding.getRoot();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attached before anything here can reach the presenter through showProfile.
        presenter.attachView(this);
        profile = getDataManager().getProfile();
        // On a first creation onViewCreated runs before onStart, so isLoaded is still false and
        // listeners and profile are set by loadFragmentDataIfNeeded instead; when the view is
        // recreated later, this branch rebinds.
        if (isLoaded) {
            initOnClickListeners(mBinding);
            if (profile != null) {
                showProfile(profile);
            }
        }
    }

    @Override
    public void loadFragmentDataIfNeeded() {
        // One-time steps: referral dialog after registration, forced name dialog, banner,
        // listeners, then either show the profile or go to sign-up when nothing is stored.
        if (!isLoaded) {
            checkAfterRegistration();
            showNameDialog(false);

            initUnconfirmedCityAlertIfNeeded();
            // mBinding is null until onCreateView has run. A view created after this pass gets
            // its listeners in onViewCreated.
            if (mBinding != null) {
                initOnClickListeners(mBinding);
            }

            if (profile != null) {
                showProfile(profile);
            } else {
                // NEW_TASK with CLEAR_TASK clears the existing task, so Back cannot return to this
                // screen without a profile.
                Intent intent = new Intent(getContext(), SignUpActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getActivity().startActivity(intent);
            }

            // Set on the sign-up path as well, so the redirect is not started a second time.
            isLoaded = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Connected on every start and disconnected in onStop, so location lookups work only while
        // the fragment is started.
        mGoogleApiClient.connect();
        loadFragmentDataIfNeeded();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Updates are removed only while connected, because the fused location API takes the
        // connected client.
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
        mGoogleApiClient.disconnect();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void showProgress() {
        // hideProgress uses INVISIBLE, so the indicator keeps its space in the layout.
        mBinding.loadingProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mBinding.loadingProgressView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCityChooseDialog(List<City> cityList) {
        // selectPosition stays -1 when no city matches the stored id. Example: stored id 7 found
        // at index 2 gives "selected" = 2.
        Integer cityId = getDataManager().getCityID();
        int selectPosition = -1;
        cities = cityList;
        ArrayList<String> cityNames = new ArrayList<>();
        City city;
        for (int i = 0; i < cities.size(); i++) {
            city = cities.get(i);
            cityNames.add(city.getName());
            if (cityId.equals(city.getId())) {
                selectPosition = i;
            }
        }

        Bundle args = new Bundle();
        args.putInt("selected", selectPosition);
        args.putStringArrayList("items", cityNames);

        CityChooseDialog cityChooseDialog = new CityChooseDialog();
        cityChooseDialog.setDialogChooseListener(new DialogChooseListener() {
            @Override
            public void onItemClick(int position) {
                // The names list was built from cities in the same order, so the clicked index
                // picks the matching City.
                selectedCity = cities.get(position);
                showApproveCityDialog(selectedCity);
            }

            @Override
            public void onCancelClick() {}
        });
        cityChooseDialog.setArguments(args);

        cityChooseDialog.show(getActivity().getSupportFragmentManager(), "cityChooser");

    }

    @Override
    public void showProfile(Profile profile) {
        // Stored even when there is no binding yet, so a later bind can use it.
        this.profile = profile;
        if (mBinding != null) {
            mBinding.setProfile(profile);
            // The local city override from prefs is bound together with the profile.
            mBinding.setLocalCity(getDataManager().getConsumerPrefs().getCityLocal());
            // Applies the bindings now rather than on the next frame, so the direct view changes
            // made below come after the bound values.
            mBinding.executePendingBindings();

            updateBonusesView();

            initAvatar();

            // Re-applied after the bind so that a pending local city still shows the red banner.
            initUnconfirmedCityAlertIfNeeded();

            presenter.checkBalanceChanges(getContext(), profile);
        }

    }

    @Override
    public void showSuccessInviteCode(String code) {
        // Rebinds the current profile, then swaps the add-code row for the entered-code row.
        showProfile(profile);
        updateBonusesView();
        mBinding.addReferLayout.setVisibility(View.GONE);
        mBinding.referEnteredLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateBonuses() {
        updateBonusesView();
    }

    @Override
    public void showErrorInviteCode() {
        Toast.makeText(getActivity(), R.string.incorrect_code, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSuccessApproveCity(City city) {
        // The city is written to the stored profile (the one shown may be a server answer) before
        // the local override is cleared, so the rebind shows the saved city.
        profile = getDataManager().getProfile();
        getDataManager().getRealm().setCity(profile, city);

        // With the local override cleared and the unconfirmed flag hidden, the rebind shows the
        // saved city.
        getDataManager().getConsumerPrefs().removeCityLocal();
        getDataManager().getConsumerPrefs().hideUnconfirmedView();
        mBinding.setLocalCity(null);
        mBinding.setProfile(profile);
        mBinding.executePendingBindings();

        // The text and the green marker are set directly after the bind so that the confirmed city
        // shows at once.
        mBinding.cityText.setText(city.getName());
        mBinding.cityText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_map_marker_green_24dp, 0, 0, 0);
        mBinding.messageBanner.setVisibility(View.GONE);
    }

    @Override
    public void showErrorApproveCity(int statusCode, ErrorResponse errorResponse) {
        // A 400 drops the pending local city and restores the confirmed look: green marker, no
        // banner.
        if (statusCode == 400) {
            mBinding.cityText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_map_marker_green_24dp, 0, 0, 0);
            getDataManager().getConsumerPrefs().removeCityLocal();
            mBinding.setLocalCity(null);
            mBinding.executePendingBindings();
            mBinding.messageBanner.setVisibility(View.GONE);
            initUnconfirmedCityAlertIfNeeded();
        } else if (errorResponse != null && (statusCode == 404 || errorResponse.getErrorCode() == 2)) {
            int quantity = getDataManager().getConsumerPrefs().getCurrentCityChangingAttempts();

            String message = getResources().getQuantityString(R.plurals.numberOfAttemptsAvailable, quantity, quantity);
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            initUnconfirmedCityAlertIfNeeded();
        } else if (errorResponse != null && errorResponse.getErrorCode() == 1) {
            Toast.makeText(getContext(), getString(R.string.msg_change_city_once), Toast.LENGTH_LONG).show();
            initUnconfirmedCityAlertIfNeeded();
        } else {
            // The fallback toast shows the server's description, or the literal text "null" when
            // there is none.
            Toast.makeText(getContext(), (errorResponse != null && errorResponse.getErrorDescription() != null)? errorResponse.getErrorDescription() : "null", Toast
                    .LENGTH_LONG).show();

            // Each non-400 branch re-applies the banner, so the pending local city stays visible.
            initUnconfirmedCityAlertIfNeeded();
        }
    }

    private void initAvatar() {
        String imageUrl = getDataManager().getConsumerPrefs().getAvatar();
        // Loads only a non-empty URL. The placeholder and the error image are the same gray
        // account icon.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(this).load(imageUrl)
                    .placeholder(R.drawable.ic_account_gray_64dp)
                    .error(R.drawable.ic_account_gray_64dp)
                    .crossFade()
                    .dontAnimate()
                    .into(mBinding.avatarImage);
        }
    }

    /**
     * Routes each edit icon, social icon and row to its start or login method; these methods read
     * profile, so they need it set.
     */
    private void initOnClickListeners(FragmentProfileBinding binding)  {
        binding.gpImage.setOnClickListener(v -> loginWithGP());
        binding.fbImage.setOnClickListener(v -> loginWithFB());
        binding.vkImage.setOnClickListener(v -> loginWithVK());
        binding.cityText.setOnClickListener(v -> startCityChanging());
        binding.inviteFriendLayout.setOnClickListener(v -> inviteFriend());
        binding.addReferLayout.setOnClickListener(v -> addRefer());
        binding.phoneEditImage.setOnClickListener(v -> startPhoneEditing());
        binding.birthdayEditImage.setOnClickListener(v -> startBirthdayEditing());
        binding.genderEditImage.setOnClickListener(v -> startGenderEditing());
        binding.emailEditImage.setOnClickListener(v -> startEmailEditing());
        binding.nameEditImage.setOnClickListener(v -> startNameEditing());
    }

    public void openCameraActivity() {
        // 40 is the request code that onActivityResult matches to fill the invite code.
        AppUtil.openCameraActivity(getActivity(), PERM_CAMERA, 40);
    }

    /**
     * Falls back to the presenter's profile when the field is null and returns silently when both
     * are null. An empty full name opens a name dialog that cannot be cancelled.
     */
    private void showNameDialog(final boolean isCancelable) {
        if(profile == null) {
            profile = presenter.getProfile();
            if(null == profile) {
                return;
            }
        }
        String fullName = profile.getFullName();

        if (fullName == null || fullName.isEmpty()) {
            startNameEditing(false);
        }
    }

    @Override
    public void alreadyUsedEmail() {
        Toast.makeText(getContext(), R.string.msg_email_is_already_used, Toast.LENGTH_LONG).show();
    }

    private void startNameEditing() {
        startNameEditing(true);
    }

    /**
     * dismiss is called only for a non-empty trimmed name, so the update request goes out only
     * when there is a name.
     */
    private void startNameEditing(boolean isCancelable) {
        new TextDialog.Builder(getContext())
                .setType(TextDialog.TextFieldType.TYPE_NAME)
                .setText(profile.getFullName())
                .setCancelable(isCancelable)
                .setListener((dialog, which) -> {
                    EditText userName = (EditText) ((Dialog) dialog).findViewById(R.id.edit_text);
                    String name = userName.getText().toString().trim();
                    if (!name.isEmpty()) {
                        presenter.updateFullName(getContext(), mNetworkUtil, profile, name, mBinding.nameEditImage);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The dialog is dismissed whatever is entered; updateEmail decides whether anything is sent.
     */
    private void startEmailEditing() {
        new TextDialog.Builder(getContext())
                .setType(TextDialog.TextFieldType.TYPE_EMAIL)
                .setText(profile.getEmail())
                .setListener((dialog, which) -> {
                    EditText email = (EditText) ((Dialog) dialog).findViewById(R.id.edit_text);
                    updateEmail(email.getText().toString());
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * The stored gender goes to the chooser as "selected"; position 0 maps to "MALE" and any other
     * position to "FEMALE".
     */
    private void startGenderEditing() {
        Bundle args = new Bundle();
        args.putString("selected", profile.getGender());

        GenderChooseDialog genderChooseDialog = new GenderChooseDialog();
        genderChooseDialog.setDialogChooseListener(new DialogChooseListener() {
            @Override
            public void onItemClick(int position) {
                updateGender(position == 0 ? "MALE" : "FEMALE");
            }

            @Override
            public void onCancelClick() {}
        });
        genderChooseDialog.setArguments(args);

        genderChooseDialog.show(getActivity().getSupportFragmentManager(), "genderChoose");
    }

    private void startBirthdayEditing() {
        BirthDatePickerDialog birthDatePickerDialog = BirthDatePickerDialog.newInstance();
        // DatePicker months start at 0, hence the +1. No zero padding is added: 5 March 1990
        // arrives as monthOfYear 2 and becomes "1990-3-5".
        birthDatePickerDialog.setOnDateSetListener((datePicker, year, monthOfYear, dayOfMonth) -> {
            mBinding.birthdayEditImage.setImageResource(R.drawable.ic_calendar_gray_24dp);
            updateBirthDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        });
        Bundle dateDialogArgs = new Bundle();
        dateDialogArgs.putString(DATE, profile.getBirthDate());
        birthDatePickerDialog.setArguments(dateDialogArgs);

        birthDatePickerDialog.show(getActivity().getSupportFragmentManager(), "datePicker");
    }

    private void startPhoneEditing() {
        new TextDialog.Builder(getContext())
                .setType(TextDialog.TextFieldType.TYPE_PHONE)
                .setText(profile.getMobilePhone())
                .setListener((dialog, which) -> {
                    EditText phoneNumber = (EditText) ((Dialog) dialog).findViewById(R.id.edit_text);
                    updatePhone(phoneNumber.getText().toString());
                    dialog.dismiss();
                })
                .show();
    }

    private void addRefer() {
        // Continues only when the network helper returns false; the same guard starts every update
        // method below.
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            // The camera listener opens the scanner and the code listener sends the entered code
            // to the presenter.
            OnCameraPermissionListener cameraListener = () -> openCameraActivity();

            SaveCodeListener codeListener = code -> presenter.saveInviteCode(code);

            inviteCodeDialog = new InviteCodeDialog(getContext(), cameraListener, codeListener);
            inviteCodeDialog.show();
        }
    }

    private void inviteFriend() {
        Intent inviteIntent = new Intent(getActivity(), InviteFriendActivity.class);
        inviteIntent.putExtra("referral_code", profile.getReferralCode());
        // Started from the activity with request code 1000, so the result goes to the activity and
        // not to this fragment.
        getActivity().startActivityForResult(inviteIntent, 1000);
    }

    private void startCityChanging() {
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            String consumerCode = getDataManager().getConsumerPrefs().getConsumerCode();
            // Reports the screen with the consumer code and city id, then asks the presenter for
            // the city list.
            int cityID = getDataManager().getCityID(true);
            AppUtil.openScreen("Зміна міста", consumerCode, cityID);
            presenter.loadCities();
        }
    }

    /**
     * Requires the host activity to be a SocialNetworksActivity. The progress layout is handed
     * over before login starts; the two other login methods do the same.
     */
    private void loginWithGP() {
        ((SocialNetworksActivity) getActivity()).setProgressLayout(mBinding.layoutProgress);
        ((SocialNetworksActivity) getActivity()).loginViaGooglePlus(false);
    }

    private void loginWithFB() {
        ((SocialNetworksActivity) getActivity()).setProgressLayout(mBinding.layoutProgress);
        ((SocialNetworksActivity) getActivity()).loginViaFacebook(false);
    }

    private void loginWithVK() {
        ((SocialNetworksActivity) getActivity()).setProgressLayout(mBinding.layoutProgress);
        ((SocialNetworksActivity) getActivity()).loginViaVK(false);
    }

    private void updateFullName(String name) {
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            name = name.trim();

            String firstName = "";
            String lastName = "";
            String patronymic = "";

            Map<String, Object> requestObject = new HashMap<>();

            if (!name.isEmpty() && !profile.getFullName().equals(name)) {
                String[] split = name.split("\\s+");

                if (split.length >= 1) {
                    firstName = split[0];
                }
                if (split.length >= 2) {
                    lastName = split[1];
                }
                if (split.length >= 3) {
                    patronymic = split[2];
                }

                mBinding.nameEditImage.setImageResource(R.drawable.ic_plus_green_24dp);
                requestObject.put("first_name", firstName);
                requestObject.put("last_name", lastName);
                requestObject.put("patronymic", patronymic);

                presenter.updateProfile(requestObject);

            } else if (name.isEmpty() && profile.getFullName().isEmpty()) {
                mBinding.nameEditImage.setImageResource(R.drawable.ic_plus_green_24dp);
            }
        }
    }

    /**
     * An empty email shows a toast, and an email equal to the stored one sends nothing.
     */
    private void updateEmail(String email) {
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            email = email.trim();

            if (email.isEmpty()) {
                Toast.makeText(getContext(), R.string.t_email_empty, Toast.LENGTH_SHORT).show();
            } else if (!email.equals(profile.getEmail())) {

                Map<String, Object> requestObject = new HashMap<>();
                requestObject.put("email", email);

                presenter.updateProfile(requestObject);

            }
        }
    }

    /**
     * Sets the plus icon for an empty value and the pencil icon otherwise, and sends only when the
     * value differs from the stored gender.
     */
    private void updateGender(String gender) {
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            if (gender.isEmpty()) {
                mBinding.genderEditImage.setImageResource(R.drawable.ic_plus_green_24dp);
            } else {
                mBinding.genderEditImage.setImageResource(R.drawable.ic_pencil_gray_24dp);
            }

            if (!gender.equals(profile.getGender())) {

                Map<String, Object> requestObject = new HashMap<>();
                requestObject.put("gender", gender);

                presenter.updateProfile(requestObject);

            }
        }
    }

    /**
     * An empty phone changes the icon to plus and is still sent unless it equals the stored phone.
     */
    private void updatePhone(String phone) {
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            phone = phone.trim();

            if (phone.isEmpty()) {
                mBinding.phoneEditImage.setImageResource(R.drawable.ic_plus_green_24dp);
            }

            if (!phone.equals(profile.getMobilePhone())) {
                Map<String, Object> requestObject = new HashMap<>();
                requestObject.put("mobile_phone", phone);
                presenter.updateProfile(requestObject);
            }
        }
    }

    /**
     * Sends nothing for a null or empty date string.
     */
    private void updateBirthDate(String birthDateStr) {
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            if (birthDateStr != null && !birthDateStr.isEmpty()) {
                Map<String, Object> requestObject = new HashMap<>();
                requestObject.put("birth_date", birthDateStr);
                presenter.updateProfile(requestObject);
            }
        }
    }

    /**
     * Applies the success UI at once after queueing the update, without waiting for the
     * presenter's result.
     */
    private void updateCityWithoutCoordinates(City city) {
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            Map<String, Object> requestObject = new HashMap<>();
            requestObject.put("city", city.getId());
            presenter.updateProfile(requestObject);
            showSuccessApproveCity(city);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * The location branch retries with the stored city id from getCityID(), not the id of the city
     * that started the request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE:
                // Both requested location permissions must come back granted; any other result
                // shows a toast and keeps the banner.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    getLocationAndApprove(getDataManager().getCityID());
                } else {
                    Toast.makeText(getContext(), getString(R.string.msg_city_no_location), Toast.LENGTH_LONG).show();
                    initUnconfirmedCityAlertIfNeeded();
                }
                break;

            // A single granted camera result opens the scanner.
            case PERM_CAMERA:
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCameraActivity();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matches the request code given in openCameraActivity; on success the scanned
            // "invite_code" extra is filled into the open dialog.
            case 40:
                if (Activity.RESULT_OK == resultCode) {
                    String inviteCode = data.getStringExtra("invite_code");
                    inviteCodeDialog.fillCode(inviteCode);
                }
                break;

            case CHECK_SETTINGS_REQUEST_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        onConnected(null);
                        break;

                    case Activity.RESULT_CANCELED:
                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Runs in order: network check, permission check, attempt limit, last known location. Only
     * coarse location is checked, but both permissions are requested; the banner is re-applied
     * whenever approval cannot go ahead.
     */
    private void getLocationAndApprove(int cityId) {
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION},
                        PERMISSIONS_REQUEST_CODE);
                initUnconfirmedCityAlertIfNeeded();
            } else {
                // Both conditions must hold: zero attempts on a new day still goes ahead.
                if (getDataManager().getConsumerPrefs().getCurrentCityChangingAttempts() == 0
                        && getDataManager().getConsumerPrefs().isLastCityChangeAttemptMadeToday()) {
                    Toast.makeText(getContext(), getString(R.string.msg_no_attempts), Toast.LENGTH_LONG).show();
                    initUnconfirmedCityAlertIfNeeded();
                } else {
                    Location location = presenter.getLastLocation(mGoogleApiClient);

                    if (location != null) {
                        // The attempt is recorded in prefs before the approval request is sent.
                        getDataManager().getConsumerPrefs().processCityChanging();
                        presenter.approveCity(cityId, location.getLatitude(), location.getLongitude());
                    } else {
                        Toast.makeText(getContext(), getString(R.string.msg_city_no_location), Toast.LENGTH_LONG).show();
                        initUnconfirmedCityAlertIfNeeded();
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the city, the stored profile or its city is null. A city equal to the
     * profile's city restores the confirmed look, a special city is updated without coordinates,
     * and any other city asks whether to send coordinates.
     */
    private void showApproveCityDialog(City city) {
        if (city != null) {
            Profile profile = getDataManager().getProfile();
            if (profile != null) {
                City cityInProfile = profile.getCity();
                if (cityInProfile != null) {
                    if(city.getId().equals(cityInProfile.getId())) {
                        mBinding.cityText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_map_marker_green_24dp, 0, 0, 0);
                        mBinding.cityText.setText(cityInProfile.getName());
                        mBinding.messageBanner.setVisibility(View.GONE);
                        getDataManager().getConsumerPrefs().removeCityLocal();
                        getDataManager().getConsumerPrefs().hideUnconfirmedView();
                    } else if (city.isSpecialCity()) {
                        updateCityWithoutCoordinates(city);
                    } else {
                        SendCoordinatesDialog sendCoordinatesDialog = new SendCoordinatesDialog();
                        sendCoordinatesDialog.setCity(city);
                        sendCoordinatesDialog.setLocationConfirmListener(new LocationConfirmListener() {
                            @Override
                            public void onConfirmLocation() {
                                // Confirm and discard both store the local city and show the
                                // banner; only confirm goes on to the location check.
                                changeCityLocal(city);
                                getDataManager().getConsumerPrefs().showUnconfirmedView();
                                initUnconfirmedCityAlertIfNeeded();
                                getLocationAndApprove(city.getId());
                            }

                            @Override
                            public void onDiscardLocation() {
                                changeCityLocal(city);
                                getDataManager().getConsumerPrefs().showUnconfirmedView();
                                initUnconfirmedCityAlertIfNeeded();
                            }
                        });
                        // Shown through the child fragment manager so the dialog belongs to this
                        // fragment.
                        sendCoordinatesDialog.show(getChildFragmentManager(), "CONFIRM_LOCATION");
                    }
                }
            }
        }
    }

    private void changeCityLocal(City city) {
        mBinding.cityText.setText(city.getName());
        getDataManager().getConsumerPrefs().setCityLocal(city);
    }

    private City getCityLocal() {
        return getDataManager().getConsumerPrefs().getCityLocal();
    }

    /**
     * Observable.just emits the stored local city once and at once. The filters skip the banner
     * when there is no local city, binding or presenter, and errors go to the presenter's log.
     */
    private void initUnconfirmedCityAlertIfNeeded() {
        Observable.just(getCityLocal())
                .filter(localCity -> localCity != null)
                .filter(localCity -> mBinding != null)
                .filter(localCity -> presenter != null)
                .subscribe(localCity -> showUnconfirmedCityBanner(localCity),
                        error -> presenter.executeLogError(TAG, "initUnconfirmedCityAlertIfNeeded", error));
    }

    /**
     * Red marker and a banner with clickable links (LinkMovementMethod); clicking the banner
     * reopens approval for whatever local city is stored at that moment.
     */
    final void showUnconfirmedCityBanner(City localCity) {
        mBinding.cityText.setText(localCity.getName());
        mBinding.cityText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_map_marker_red_24dp, 0, 0, 0);
        mBinding.messageBanner.setVisibility(View.VISIBLE);
        mBinding.messageBanner.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.messageBanner.setText(AppUtil.getUnconfirmedCityAlertTextBuilder(localCity, null, true));
        mBinding.messageBanner.setOnClickListener(v -> showApproveCityDialog(getCityLocal()));
    }

    /**
     * Removes the "after_registration" extra after use, so the referral dialog does not come back
     * for the same intent.
     */
    private void checkAfterRegistration() {
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            boolean afterRegistration = extras.getBoolean("after_registration", false);
            if (afterRegistration) {
                this.addRefer();
                getActivity().getIntent().removeExtra("after_registration");
            }
        }
    }

    @Override
    public void refreshIfNeeded() {
        // getDataManager returns null when there is no presenter, hence both checks.
        if (getDataManager() != null && getDataManager().getProfile() != null) {
            showProfile(getDataManager().getProfile());
        }
    }

    @Override
    public int getMenuRecourse() {
        return R.menu.balance;
    }

    @Override
    public DataManager getDataManager() {
        // Returns null while no presenter is injected.
        return presenter != null ? presenter.getDataManager() : null;
    }

    @NonNull
    @Override
    public ViewDataBinding getBinding() {
        return mBinding;
    }
}
