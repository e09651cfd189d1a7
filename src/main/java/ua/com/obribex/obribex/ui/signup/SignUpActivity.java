package ua.com.obribex.obribex.ui.signup;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ua.com.obribex.obribex.BuildConfig;
import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.ConsumerPrefs;
import ua.com.obribex.obribex.data.local.RemoteConfig;
import ua.com.obribex.obribex.data.model.City;
import ua.com.obribex.obribex.databinding.ActivitySignUpBinding;
import ua.com.obribex.obribex.ui.forms.ClientFormActivity;
import ua.com.obribex.obribex.ui.forms.FeedbackActivity;
import ua.com.obribex.obribex.ui.guide.AppGuideActivity;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.other.MinAppVersionActivity;
import ua.com.obribex.obribex.ui.other.PrivacyPolicyActivity;
import ua.com.obribex.obribex.ui.other.SocialNetworksActivity;
import ua.com.obribex.obribex.ui.signup.email.EmailSignUpActivity;
import ua.com.obribex.obribex.utils.NetworkUtil;

/**
 * Launcher. It blocks versions older than the remote minimum, shows the guide on the first start,
 * restores a stored session into the main screen, and otherwise offers sign-in through a social
 * network or e-mail. A social account the server does not know goes through the privacy policy
 * and the city choice to registration.
 */
public class SignUpActivity extends SocialNetworksActivity implements SignUpMvpView {

    private static final String TAG = SignUpActivity.class.getSimpleName();

    @Inject
    SignUpPresenter presenter;

    @Inject
    NetworkUtil mNetworkUtil;

    @Inject
    RemoteConfig mRemoteConfig;

    private ActivitySignUpBinding mBinding;

    /**
     * Set by showProfileSuccess, so the main screen can offer the invite code after registration.
     */
    private boolean afterRegistration = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        // Injection must come before attachView, or presenter is still null.
        ObribexApplication.getAppComponent().inject(this);
        presenter.attachView(this);
        setProgressLayout(mBinding.layoutProgress);
        initOnClickListeners();
        checkMinAppVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showConnectionState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * The app goes on only when its version code is not below the remote minimum; otherwise the
     * blocking screen replaces this one.
     */
    private void checkMinAppVersion() {
        mRemoteConfig.getMinAppVersionCode()
                .subscribe(minVersionCode -> {
                    if (minVersionCode != null && minVersionCode > BuildConfig.VERSION_CODE) {
                        openMinAppVersionScreen();
                    } else {
                        openStartScreen();
                    }
                }, throwable -> {
                    getLogger().logThrowable(TAG, "checkMinAppVersion", throwable);
                    openStartScreen();
                });
    }

    private void openMinAppVersionScreen() {
        Intent intent = new Intent(this, MinAppVersionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * First start opens the guide, a stored token loads the profile, anything else stays on the
     * sign-in screen.
     */
    private void openStartScreen() {
        ConsumerPrefs consumerPrefs = getDataManager().getConsumerPrefs();
        if (consumerPrefs.isFirstStart()) {
            startActivity(new Intent(this, AppGuideActivity.class));
            finish();
        } else if (consumerPrefs.getAuthToken() != null) {
            showProgress();
            getProfileInformation(false);
        }
    }

    private void initOnClickListeners() {
        mBinding.gpImage.setOnClickListener(view -> {
            if (!mNetworkUtil.handleNextActionCozNoInet(this)) {
                loginViaGooglePlus(false);
            }
        });
        mBinding.fbImage.setOnClickListener(view -> {
            if (!mNetworkUtil.handleNextActionCozNoInet(this)) {
                loginViaFacebook(false);
            }
        });
        mBinding.vkImage.setOnClickListener(view -> {
            if (!mNetworkUtil.handleNextActionCozNoInet(this)) {
                loginViaVK(false);
            }
        });
        mBinding.emailRegisterText.setOnClickListener(
                view -> startActivity(new Intent(this, EmailSignUpActivity.class)));
        mBinding.feedbackText.setOnClickListener(
                view -> startActivity(new Intent(this, FeedbackActivity.class)));
        mBinding.advertisersText.setOnClickListener(
                view -> startActivity(new Intent(this, ClientFormActivity.class)));
    }

    private void showConnectionState() {
        boolean hasConnection = mNetworkUtil.hasNetworkConnection(this);
        mBinding.noConnection.getRoot().setVisibility(hasConnection ? View.GONE : View.VISIBLE);
        mBinding.socialLoginLayout.setVisibility(hasConnection ? View.VISIBLE : View.GONE);
    }

    //==============================================================================================
    // SocialNetworksActivity
    //==============================================================================================
    @Override
    public void getProfileInformation(boolean afterRegistration) {
        presenter.loadProfile(afterRegistration);
    }

    @Override
    public void authentication(String socialProvider, String userID, String token) {
        presenter.authentication(socialProvider, userID, token);
    }

    @Override
    public void registration(Map<String, Object> object) {
        showProgress();
        presenter.registration(object);
    }

    //==============================================================================================
    // SignUpMvpView
    //==============================================================================================
    @Override
    public void showProgress() {
        mBinding.layoutProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mBinding.layoutProgress.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessfulAuth() {
        getProfileInformation(false);
    }

    /**
     * The server does not know this account: the privacy policy comes first, and its result
     * (request code 30) carries the provider on to the city choice and registration.
     */
    @Override
    public void onFailedAuth(String error) {
        hideProgress();
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra(KEY_SOCIAL_NETWORK, error);
        startActivityForResult(intent, 30);
    }

    @Override
    public void onSuccessfulRegistration() {
        getProfileInformation(true);
    }

    @Override
    public void onFailedRegistration() {
        hideProgress();
        Toast.makeText(this, R.string.msg_registration_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCitiesError() {
    }

    @Override
    public void showProfileError() {
        hideProgress();
    }

    /**
     * The push token is sent when the device has one; without one there is nothing to update.
     */
    @Override
    public void showProfileSuccess(boolean afterRegistration, boolean fromRealm) {
        this.afterRegistration = afterRegistration;
        if (getDataManager().getFirebaseToken() == null) {
            openMainScreen(false);
        } else {
            presenter.updateTokenOnServer();
        }
    }

    @Override
    public void showCities(List<City> cities) {
    }

    /**
     * May be called from the token check's worker thread, so the screen change is posted to the
     * main thread.
     */
    @Override
    public void openMainScreen(boolean cache) {
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            Intent intent = new Intent(this, MainContainerActivity.class);
            if (afterRegistration) {
                intent.putExtra("after_registration", true);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }
}
