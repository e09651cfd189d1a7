package ua.com.obribex.obribex.ui.signup.email;

import android.support.annotation.Nullable;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.ui.base.BasePresenter;
import ua.com.obribex.obribex.ui.base.PresenterFactory;
import ua.com.obribex.obribex.utils.Logger;

/**
 * Presenter for e-mail sign-in. It holds the pending request subscription so detachView can
 * cancel it.
 */
public class EmailSignUpPresenter extends BasePresenter<EmailSignUpMvpView> {
    public static final String TAG = EmailSignUpPresenter.class.getSimpleName();
    private final Logger mLogger;
    private final DataManager mDataManager;
    private Subscription mSubscription;

    @Inject
    public EmailSignUpPresenter(final DataManager dataManager, final Logger logger) {
        this.mDataManager = dataManager;
        this.mLogger = logger;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public DataManager getDataManager() {
        return mDataManager;
    }

    @Nullable
    @Override
    public Logger getLogger() {
        return mLogger;
    }

    /**
     * Signs in with "email" and "password", stores the returned "auth_token" and loads the
     * profile from the network. The view must be attached when this is called.
     */
    public void signInViaEmail(final String email, final String password) {
        checkViewAttached();
        final Map<String, Object> requestObject = new HashMap<>();
        requestObject.put("email", email);
        requestObject.put("password", password);

        executeShowProgress();
        mSubscription = getRestService()
                .flatMap(restService -> restService.authenticationByEmail(requestObject))
                .subscribeOn(Schedulers.newThread())
                .filter(JsonElement::isJsonObject)
                .map(JsonElement::getAsJsonObject)
                .map(jsonObject -> jsonObject.get("auth_token"))
                .map(JsonElement::getAsString)
                .doOnNext(authToken -> saveToken(authToken))
                .flatMap(authToken ->
                        PresenterFactory.getOnlyNetworkProfileObservable(getDataManager()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> executeSignInSuccess(profile),
                        error -> executeSignInFailed(error));
    }

    /**
     * A new account starts from a clean state: old settings and stored profiles are removed
     * before the token is saved.
     */
    private void saveToken(String authToken) {
        getDataManager().getConsumerPrefs().clearSettings();
        getDataManager().getRealm().clearAllProfilesFromRealm();
        getDataManager().getConsumerPrefs().setAuthToken(authToken);
    }

    final void executeSignInSuccess(Profile profile) {
        getDataManager().saveProfile(profile);
        updateTokenOnServer();
    }

    final void executeSignInFailed(Throwable error) {
        executeLogError(TAG, "signInViaEmail", error);
        // A token stored before the profile failed to load is dropped again.
        getDataManager().getConsumerPrefs().setAuthToken(null);
        executeHideProgress();
        if (isViewAttached()) {
            getMvpView().signInFailed();
        }
    }

    /**
     * Sends the push token when it changed. The main screen opens once this completes or fails;
     * an unchanged or missing token completes without a request.
     */
    private void updateTokenOnServer() {
        mSubscription = PresenterFactory.getTokenUpdateObservable(getDataManager(), null)
                .subscribe(profile -> {},
                        error -> {
                            executeLogError(TAG, "updateTokenOnServer", error);
                            executeOpenMainScreen();
                        },
                        () -> executeOpenMainScreen());
    }

    private void executeOpenMainScreen() {
        executeHideProgress();
        if (isViewAttached()) {
            getMvpView().openMainScreen();
        }
    }

    private void executeHideProgress() {
        if (isViewAttached()) {
            getMvpView().hideProgress();
        }
    }

    private void executeShowProgress() {
        if (isViewAttached()) {
            getMvpView().showProgress();
        }
    }
}
