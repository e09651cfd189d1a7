/*
 * Runs the email-confirmation step of sign-up and the profile load that can follow it.
 * confirmEmail sends the temporary key to the REST service and reads "authorization_token" from
 * the JSON reply. On success it resets stored settings and Realm profiles, saves the token and
 * tells the view. loadProfile fetches the profile from the network, runs the token update, saves
 * the profile and opens the main screen. Both flows store their request in one shared subscription
 * field, which detachView cancels, and both show progress on subscribe and hide it on completion
 * or error.
 */
package ua.com.obribex.obribex.ui.signup.confirm;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.ui.base.BasePresenter;
import ua.com.obribex.obribex.ui.base.PresenterFactory;
import ua.com.obribex.obribex.utils.Logger;

public class ConfirmEmailPresenter extends BasePresenter<ConfirmEmailMvpView> {

    public final static String TAG = ConfirmEmailPresenter.class.getSimpleName();

    private final DataManager mDataManager;
    private final Logger mLogger;

    /**
     * Holds only the most recently started request, so a new call overwrites the old handle and
     * detachView cancels only the latest one.
     */
    private Subscription mSubscription;

    @Inject
    public ConfirmEmailPresenter(DataManager dataManager, Logger logger) {
        this.mDataManager = dataManager;
        this.mLogger = logger;
    }

    @Override
    public void attachView(ConfirmEmailMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();

        // Null until confirmEmail or loadProfile has started a request.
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

    public void confirmEmail(String tempKey) {

        // The server receives the key under "temp_key".
        Map<String, Object> requestObject = new HashMap<>();
        requestObject.put("temp_key", tempKey);

        // The request runs on a new thread and results arrive on the main thread. A reply that is
        // not a JSON object is dropped by the filter, so the stream completes with only the
        // progress hidden. A reply missing "authorization_token" makes get return null, and the
        // getAsString call then fails, so it ends in executeConfirmFailed.
        mSubscription = getRestService()
                .flatMap(restService -> restService.confirmEmail(requestObject))
                .subscribeOn(Schedulers.newThread())
                .filter(jsonElement -> jsonElement.isJsonObject())
                .map(jsonElement -> jsonElement.getAsJsonObject())
                .map(jsonObject -> jsonObject.get("authorization_token"))
                .map(jsonElement -> jsonElement.getAsString())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> executeShowProgress())
                .doOnCompleted(() -> executeHideProgress())
                .doOnError(error -> executeHideProgress())
                .subscribe(authToken -> executeConfirmSuccess(authToken),
                        error -> executeConfirmFailed(error));
    }

    @SuppressWarnings("WeakerAccess")
    final void executeConfirmSuccess(String authToken) {
        // Stored settings and Realm profiles are cleared first, and the new token is written after
        // them.
        getDataManager().getConsumerPrefs().clearSettings();
        getDataManager().getRealm().clearAllProfilesFromRealm();
        getDataManager().getConsumerPrefs().setAuthToken(authToken);

        if (isViewAttached()) {
            getMvpView().onConfirmSuccess();
        }
    }

    @SuppressWarnings("WeakerAccess")
    final void executeConfirmFailed(Throwable error) {
        // The error is logged under TAG even when no view is attached.
        executeLogError(TAG, "executeConfirmFailed", error);
        if (isViewAttached()) {
            getMvpView().onConfirmFailed();
        }
    }

    /**
     * Clears stored settings and profiles, saves the given auth token
     * and loads the profile from the network.
     *
     * @param token auth token to store
     */
    public void loadProfile(String token) {

        // Uses the same reset-then-store order as executeConfirmSuccess before it starts the
        // network load.
        getDataManager().getConsumerPrefs().clearSettings();
        getDataManager().getRealm().clearAllProfilesFromRealm();

        saveToken(token);
        loadProfile();
    }

    /**
     * Reuses the shared mSubscription field. On success it opens the main screen before it saves
     * the profile.
     */
    public void loadProfile() {
        // The profile is fetched from the network first, then the token update runs; the value
        // saved below is whatever the token update step emits, or the fetched profile when there
        // is no new push token to send.
        mSubscription = PresenterFactory.getOnlyNetworkProfileObservable(getDataManager())
                .flatMap(profile -> PresenterFactory.getTokenUpdateObservable(getDataManager(), null)
                        .defaultIfEmpty(profile))
                .doOnSubscribe(() -> executeShowProgress())
                .doOnCompleted(() -> executeHideProgress())
                .doOnError(error -> executeHideProgress())
                .subscribe(profile -> {
                    if (isViewAttached()) {
                        getMvpView().openMainScreen();
                    }
                    // The profile is saved whether or not a view is attached.
                    getDataManager().saveProfile(profile);
                    // Ends the stored subscription once a profile has been handled.
                    if (mSubscription != null) {
                        mSubscription.unsubscribe();
                    }
                }, throwable -> {
                    // Hides progress here as well as in doOnError.
                    executeHideProgress();
                    executeLogError(TAG, "ConfirmEmail#loadProfile", throwable);
                    getMvpView().loadProfileFailed();
                });
    }

    /**
     * Writes the token only and clears nothing.
     */
    private void saveToken(String token) {
        getDataManager().getConsumerPrefs().setAuthToken(token);
    }

    /**
     * Does nothing when no view is attached, as does executeHideProgress.
     */
    private void executeShowProgress() {
        if (isViewAttached()) {
            getMvpView().showProgress();
        }
    }

    private void executeHideProgress() {
        if (isViewAttached()) {
            getMvpView().hideProgress();
        }
    }
}
