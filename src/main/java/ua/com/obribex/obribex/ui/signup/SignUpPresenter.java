/*
 * Presenter for the sign-up screen that signs the user in through a social network. registration
 * and authentication each add the device's Firebase notification token to the request, read
 * "auth_token" from the JSON reply, save it in the consumer prefs and then tell the attached view.
 * loadProfile uses a profile cached in Realm and asks the network only when there is none, then
 * saves the profile and reports it. mSubscription holds the latest of these requests so that
 * detachView can cancel it. The consumer helpers read or reset the stored consumer data and allow
 * for a null data manager or prefs.
 */
package ua.com.obribex.obribex.ui.signup;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.local.ConsumerPrefs;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.local.RealmInstance;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.ui.base.BasePresenter;
import ua.com.obribex.obribex.ui.base.PresenterFactory;
import ua.com.obribex.obribex.utils.Logger;

public class SignUpPresenter extends BasePresenter<SignUpMvpView> {
    public static final String TAG = SignUpPresenter.class.getSimpleName();

    private final DataManager mDataManager;
    private final Logger mLogger;

    /**
     * loadProfile also unsubscribes this itself once its profile has been delivered.
     */
    private Subscription mSubscription;

    @Inject
    public SignUpPresenter(DataManager dataManager, Logger logger) {
        mDataManager = dataManager;
        mLogger = logger;
    }

    @Override
    public void attachView(SignUpMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // This cancels only the most recently stored subscription, from registration,
        // authentication or loadProfile.
        if (mSubscription != null) mSubscription.unsubscribe();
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
     * method makes API call for registration of user by social network and gets auth token
     */
    public void registration(Map<String, Object> requestObject) {
        // The caller's map is changed in place, so it must be mutable, and any
        // "notification_token" it already holds is overwritten.
        String token = getDataManager().getFirebaseToken();
        requestObject.put("notification_token", token);
        // The request runs on a new thread and the result is handled on the main thread. A reply
        // that is not a JSON object is filtered out, so the stream completes and neither callback
        // runs. A reply with no "auth_token" makes get return null, getAsString then throws, and
        // the failure path runs.
        mSubscription = getRestService()
                .flatMap(restService -> restService.registrationBySocial(requestObject))
                .subscribeOn(Schedulers.newThread())
                .filter(element -> element.isJsonObject())
                .map(element -> element.getAsJsonObject())
                .map(jsonObject -> jsonObject.get("auth_token"))
                .map(element -> element.getAsString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authToken -> executeRegistrationSuccess(authToken),
                        error -> executeRegistrationFailed());
    }

    private void executeRegistrationSuccess(String authToken) {
        // The token is stored before the view is notified, so the view can already use it.
        getDataManager().getConsumerPrefs().setAuthToken(authToken);
        if (isViewAttached()) getMvpView().onSuccessfulRegistration();
    }

    private void executeRegistrationFailed() {
        if (isViewAttached()) getMvpView().onFailedRegistration();
    }

    /**
     * method makes API call for authentication user and get token
     */
    public void authentication(String socialNetworkCode,
                               String uid,
                               String socialToken) {
        Map<String, Object> requestObject = new HashMap<>();
        requestObject.put("provider", socialNetworkCode);
        requestObject.put("social_uid", uid);
        requestObject.put("social_token", socialToken);
        String notificationToken = getDataManager().getFirebaseToken();
        requestObject.put("notification_token", notificationToken);
        mSubscription = getRestService()
                .flatMap(restService -> restService.authenticationBySocial(requestObject))
                .subscribeOn(Schedulers.newThread())
                .filter(element -> element.isJsonObject())
                .map(element -> element.getAsJsonObject())
                .map(jsonObject -> jsonObject.get("auth_token"))
                .map(element -> element.getAsString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authToken -> executeShowAuthSuccess(authToken),
                        error -> executeShowAuthFailed(socialNetworkCode, error));
    }

    private void executeShowAuthSuccess(String authToken) {
        getDataManager().getConsumerPrefs().setAuthToken(authToken);
        if (isViewAttached()) getMvpView().onSuccessfulAuth();
    }

    /**
     * The view receives the network code so it knows which provider failed. Unlike a failed
     * registration, this error is also logged.
     */
    private void executeShowAuthFailed(String code, Throwable error) {
        if (isViewAttached()) getMvpView().onFailedAuth(code);
        executeLogError(TAG, "executeShowAuthFailed", error);
    }

    /**
     * method loads profile at first from Realm then from network.
     */
    public void loadProfile(boolean afterRegistration) {
        checkViewAttached();
        // getProfiles is called right away, when loadProfile runs, not when the stream is
        // subscribed.
        Observable<Profile> loadedProfileFromRealm =
                Observable.just(mDataManager.getRealm().getProfiles()).asObservable()
                        .flatMap(results -> getProfileFromSearch(results));
        Observable<Profile> loadedProfileFromNetwork =
                PresenterFactory.getProfileObservable(getDataManager());
        // concat subscribes to the network source only if the Realm source completes without
        // emitting. first then takes one profile, so a cached profile means no network request. If
        // both sources are empty, first signals an error and the error handler runs.
        mSubscription = Observable.concat(loadedProfileFromRealm, loadedProfileFromNetwork)
                .observeOn(AndroidSchedulers.mainThread())
                .first()
                .filter(profile -> profile != null)
                .doOnNext(profile -> PresenterFactory.initCrashlytics(profile))
                .subscribe(profile -> {
                            // Even a profile read from Realm is saved again here.
                            getDataManager().saveProfile(profile);
                            if (isViewAttached())
                                getMvpView().showProfileSuccess(afterRegistration, profile.isFromRealm());
                            // One profile is enough, so the subscription is dropped once it has
                            // been handled.
                            if (mSubscription != null) mSubscription.unsubscribe();
                        },
                        throwable -> {
                            executeLogError(TAG, "loadProfile", throwable);
                            getMvpView().showProfileError();
                        });
    }

    /**
     * method updates firebase token on server and invokes openMainScreen method
     */
    public void updateTokenOnServer() {
        // This listener is handed to the token-update observable, which decides when to call it.
        // Like the success path, it opens the main screen with false.
        TokenCheckListener tokenCheckListener = () -> {
            if (isViewAttached()) getMvpView().openMainScreen(false);
        };
        // This subscription is not kept in mSubscription, so detachView does not cancel it.
        PresenterFactory.getTokenUpdateObservable(getDataManager(), tokenCheckListener)
                .subscribe(profile -> executeOpenMainScreen(),
                        error -> {
                            executeLogError(TAG, "updateTokenOnServer", error);
                        });
    }

    private void executeOpenMainScreen() {
        if (isViewAttached()) getMvpView().openMainScreen(false);
    }

    /**
     * Only the first stored profile is used, and it is marked as coming from Realm so the view can
     * tell a cached result from a fresh one. A null or empty list gives an empty observable, which
     * lets loadProfile fall through to the network.
     */
    private Observable<Profile> getProfileFromSearch(List<Profile> results) {
        Observable<Profile> result = Observable.empty();
        if (results != null && !results.isEmpty()) {
            Profile profile = results.get(0);
            profile.setFromRealm(true);
            result = Observable.just(profile);
        }
        return result;
    }

    public String getConsumerCode() {
        ConsumerPrefs prefs = getConsumerPreferences();
        return prefs == null ? null : prefs.getConsumerCode();
    }

    /**
     * -1 stands for "no consumer" here, the same value that resetConsumerID writes.
     */
    public int getConsumerID() {
        ConsumerPrefs prefs = getConsumerPreferences();
        return prefs == null ? -1 : prefs.getConsumerID();
    }

    private ConsumerPrefs getConsumerPreferences() {
        DataManager dataManager = getDataManager();
        return dataManager == null ? null : dataManager.getConsumerPrefs();
    }

    public void resetConsumerID() {
        ConsumerPrefs prefs = getConsumerPreferences();
        if (prefs != null) prefs.setConsumerID(-1);
    }

    /**
     * Once the Realm profiles are cleared, the next loadProfile finds nothing cached and loads the
     * profile from the network.
     */
    public void resetConsumer() {
        DataManager dataManager = getDataManager();
        if (dataManager != null) {
            RealmInstance realmInstance = dataManager.getRealm();
            if (realmInstance != null) realmInstance.clearAllProfilesFromRealm();
        }
    }
}
