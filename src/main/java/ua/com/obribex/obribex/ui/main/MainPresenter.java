/*
 * Presents the main screen, reusing the profile update logic of ProfileUpdaterPresenter through
 * the DataManager and Logger it returns. At logout, sendEmptyTokenOnServer sends updateProfile
 * with an empty notification_token. It runs the request on a new thread and handles the result on
 * the main thread, calling successfulLogout on an attached view or passing errors to
 * executeLogError. detachView cancels the request kept in mSubscription.
 */
package ua.com.obribex.obribex.ui.main;

import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.ui.base.common.ProfileUpdaterPresenter;
import ua.com.obribex.obribex.utils.Logger;

/**
 * Presenter of Main Activity
 */
public class MainPresenter extends ProfileUpdaterPresenter<MainMvpView> {

    public final static String TAG = MainPresenter.class.getSimpleName();

    private final DataManager mDataManager;
    private final Logger mLogger;

    /**
     * Holds only the latest token request; a second call overwrites it, so detachView cancels only
     * that latest one.
     */
    private Subscription mSubscription;

    @Inject
    public MainPresenter(DataManager dataManager, Logger logger) {
        mDataManager = dataManager;
        mLogger = logger;
    }

    @Override
    public void attachView(MainMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();

        // Null until sendEmptyTokenOnServer has run at least once.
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
     * Making updateProfile request for clearing user push token
     */
    public void sendEmptyTokenOnServer() {
        // A one-entry immutable map; the empty string is what replaces the stored token.
        final Map<String, Object> requestObject = Collections.singletonMap("notification_token", "");
        mSubscription = getRestService()
                .flatMap(restService -> restService.updateProfile(requestObject))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        profile -> executeLogoutSuccessful(),
                        error -> executeLogError(TAG, "sendEmptyTokenOnServer", error));
    }

    private void executeLogoutSuccessful() {
        // Checked again here because a response handled after the view is gone must not reach it.
        if (isViewAttached()) {
            getMvpView().successfulLogout();
        }
    }
}
