/*
 * Builds RxJava chains that fetch the user's profile from the REST service, store parts of it in
 * consumer preferences, and send the device's notification token to the server when it differs
 * from the stored one. getProfileObservable is the base chain, and getOnlyNetworkProfileObservable
 * adds main-thread delivery and Crashlytics user details on top of it. The token chain compares
 * the stored token with the current Firebase token, sends an update only when they differ, and
 * saves the new token after the server answers with a profile.
 */
package ua.com.obribex.obribex.ui.base;

import android.support.annotation.Nullable;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.Collections;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.ui.signup.TokenCheckListener;

public class PresenterFactory {

    /**
     * Only static helpers live here, so the private constructor prevents instances.
     */
    private PresenterFactory() {
    }

    /**
     * Both saves run on the new network thread before any downstream operator sees the profile,
     * and the referral code is stored as the consumer code.
     */
    public static Observable<Profile> getProfileObservable(DataManager dataManager) {
        //Doing the network call on a new thread
        return dataManager.getRestService()
                .getProfile()
                .subscribeOn(Schedulers.newThread())
                .doOnNext((profile) -> saveQRCode(dataManager, profile.getQrCode()))
                .doOnNext((profile) -> saveConsumerCode(dataManager, profile.getReferralCode()));
    }

    /**
     * Observable will return profile from Network
     * and initialize Crashlytics on Main thread.
     */
    public static Observable<Profile> getOnlyNetworkProfileObservable(DataManager dataManager) {
        // first() keeps a single profile, and in RxJava 1 it signals an error if the request
        // completes without emitting one; Crashlytics setup then runs on the main thread.
        return getProfileObservable(dataManager)
                .observeOn(AndroidSchedulers.mainThread())
                .first()
                .filter(profile -> profile != null)
                .doOnNext(PresenterFactory::initCrashlytics);
    }

    public static Observable<Profile> getTokenUpdateObservable(DataManager dataManager, @Nullable TokenCheckListener listener) {
        // getConsumerPrefs is called when this method runs, but the stored token is read only on
        // subscription, inside flatMap.
        Observable<String> tokenFromSettings = Observable.just(dataManager.getConsumerPrefs())
                .flatMap(consumerPrefs -> Observable.just(consumerPrefs.getNotificationToken()));

        // The Firebase token is read once when this method is called, not when the chain is
        // subscribed.
        Observable<String> tokenFromSystem = Observable.just(dataManager.getFirebaseToken());

        // A null from compareTokens ends the chain here, so no update request is made. A changed
        // token is saved locally once the update request returns a profile.
        return tokenFromSettings.zipWith(tokenFromSystem, (settingToken, systemToken)
                        -> compareTokens(settingToken, systemToken, listener))
                .filter(token -> token != null)
                .map(token -> Collections.<String, Object>singletonMap("notification_token", token))
                .subscribeOn(Schedulers.newThread())
                .zipWith(Observable.just(dataManager.getRestService()),
                        (requestObject, retrofitService) -> retrofitService.updateProfile(requestObject)
                                .doOnNext((profile) -> saveToken(dataManager, (String) requestObject.get("notification_token"))))
                .flatMap(profileObservable -> profileObservable)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the system token if it differs from the stored one, otherwise null.
     */
    private static String compareTokens(String tokenFromSettings, String tokenFromSystem, @Nullable TokenCheckListener listener) {
        // Only two equal non-null tokens count as current. For example, stored null and system "b"
        // returns "b". A null system token returns null without notifying the listener, and the
        // filter then drops it.
        if (tokenFromSettings != null && tokenFromSystem != null && tokenFromSystem.equals(tokenFromSettings)) {
            if (listener != null) {
                listener.onActualToken();
            }
            return null;
        }

        return tokenFromSystem;
    }

    private static void saveToken(DataManager dataManager, String token) {
        dataManager.getConsumerPrefs().setNotificationToken(token);
    }

    private static void saveQRCode(DataManager dataManager, String qrCode){
        dataManager.getConsumerPrefs().setQRCode(qrCode);
    }

    private static void saveConsumerCode(DataManager dataManager, String consumerCode){
        dataManager.getConsumerPrefs().setConsumerCode(consumerCode);
    }

    public static void initCrashlytics(Profile profile) {
        // When Fabric is not initialized these calls are skipped, so a profile can pass through
        // before Crashlytics starts.
        if (Fabric.isInitialized()) {
            Crashlytics.setUserIdentifier(profile.getFullName());
            Crashlytics.setUserEmail(profile.getEmail());
            Crashlytics.setString("phone", profile.getMobilePhone());
        }
    }
}
