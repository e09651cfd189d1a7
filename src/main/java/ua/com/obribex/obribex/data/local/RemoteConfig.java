/*
 * Wraps Firebase Remote Config. The constructor starts a fetch and activates the fetched values
 * once it succeeds. Each getter emits one value read from the activated config, so before
 * activation the values are defaults or earlier activated ones.
 */
package ua.com.obribex.obribex.data.local;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import javax.inject.Inject;

import rx.Observable;

import ua.com.obribex.obribex.utils.Logger;

public class RemoteConfig {

    public static final String TAG = RemoteConfig.class.getSimpleName();

    private Logger mLogger;
    private FirebaseRemoteConfig mRemoteConfig;

    @Inject
    public RemoteConfig(Logger logger) {
        mLogger = logger;

        mRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();

        mRemoteConfig.setConfigSettings(configSettings);

        // The fetch is asynchronous, so the constructor returns before any new values arrive. A
        // failed fetch is not logged and leaves the current values in place.
        Task<Void> remoteConfigOperation = mRemoteConfig.fetch();

        remoteConfigOperation.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                try {
                    // Only activated values are visible to getValue; an exception here is logged
                    // and dropped.
                    mRemoteConfig.activateFetched();
                } catch (Exception anyEx) {
                    mLogger.logThrowable(TAG, "fetch", anyEx);
                }
            }
        });
    }

    protected Observable<FirebaseRemoteConfigValue> getRemoteConfigObservable(final String param) {
        // getValue runs inside flatMap, so each subscription reads the value current at that
        // moment, not at the time this method was called.
        return Observable.just(mRemoteConfig)
                .flatMap(result -> Observable.just(mRemoteConfig.getValue(param)));
    }

    public Observable<Long> getLastAppVersionCode() {
        // asLong throws for a value that cannot be read as a long, and the subscriber then gets it
        // through onError.
        return getRemoteConfigObservable("app_last_version_code")
                .map(FirebaseRemoteConfigValue::asLong)
                .flatMap(Observable::just);
    }

    public Observable<Long> getMinAppVersionCode() {
        return getRemoteConfigObservable("app_min_version_code")
                .map(FirebaseRemoteConfigValue::asLong)
                .flatMap(Observable::just);
    }

    public Observable<String> getNewObjectsCheckInterval() {
        // Emitted as a raw string; any parsing into an interval is left to the subscriber.
        return getRemoteConfigObservable("app_new_objects_check")
                .map(FirebaseRemoteConfigValue::asString)
                .flatMap(Observable::just);
    }
}
