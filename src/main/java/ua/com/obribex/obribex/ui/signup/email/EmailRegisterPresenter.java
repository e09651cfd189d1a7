/*
 * Drives the e-mail sign-up screen: it posts e-mail, password and city id to the REST service and
 * loads the list of cities the view offers. Each request is a chain started from getRestService(),
 * run on a new thread and delivered on the Android main thread, and its Subscription is kept so
 * detachView() can cancel it. Results reach the view only through execute helpers that check
 * isViewAttached(), because a response can arrive after the view is gone. attachView() has to come
 * before registerViaEmail() or loadCities(), which both begin with checkViewAttached().
 */
package ua.com.obribex.obribex.ui.signup.email;

import android.support.annotation.Nullable;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.City;
import ua.com.obribex.obribex.data.response.CitiesResponse;
import ua.com.obribex.obribex.data.response.error.ErrorResponse;
import ua.com.obribex.obribex.ui.base.BasePresenter;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.Logger;

public class EmailRegisterPresenter extends BasePresenter<EmailRegisterMvpView> {
    public static final String TAG = EmailRegisterPresenter.class.getSimpleName();
    private final Logger mLogger;
    private final DataManager mDataManager;
    /**
     * Holds only the latest registration request; a second registerViaEmail() call overwrites it
     * without cancelling the first, so detachView() cancels only the newest.
     */
    private Subscription mSubscription;
    private Subscription mCitiesSubscription;

    @Inject
    public EmailRegisterPresenter(final DataManager dataManager, final Logger logger) {
        this.mDataManager = dataManager;
        this.mLogger = logger;
    }

    @Override
    public void attachView(EmailRegisterMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        // Unsubscribing both pending requests stops their callbacks after the view leaves; the
        // null checks cover a request that was never started.
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (mCitiesSubscription != null) {
            mCitiesSubscription.unsubscribe();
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

    public void registerViaEmail(final String email, final String password, final int cityID) {
        checkViewAttached();
        final Map<String, Object> requestObject = new HashMap<>();
        requestObject.put("email", email);
        requestObject.put("password", password);
        requestObject.put("city", cityID);

        mSubscription = getRestService()
                .flatMap(restService -> restService.registrationByEmail(requestObject))
                .subscribeOn(Schedulers.newThread())
                .filter(item -> item.isJsonObject())
                .map(item -> item.getAsJsonObject())
                .map(item -> item.get("email"))
                .map(JsonElement::getAsString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(emailRes -> executeRegisterSuccess(emailRes),
                        error -> executeRegisterFailed(error));
    }

    final void executeRegisterSuccess(final String email) {
        if (isViewAttached()) {
            getMvpView().registerSuccess(email);
        }
    }

    final void executeRegisterFailed(Throwable error) {
        // Every failure is logged first; only an HttpException whose body parses to an
        // ErrorResponse can lead to the already-used message, and everything else falls through to
        // registerFailed().
        executeLogError(TAG, "registerViaEmail", error);
        if (error instanceof HttpException) {
            HttpException he = (HttpException) error;
            ErrorResponse errorResponse = AppUtil.getErrorResponse(he);
            // HTTP 420 with error code 3 means the e-mail is already registered
            if (he.code() == 420 && errorResponse != null) {
                if (errorResponse.getErrorCode() == 3) {
                    if (isViewAttached()) {
                        getMvpView().alreadyUsedEmail();
                    }
                    // Returning here keeps the view from also getting registerFailed().
                    return;
                }
            }
        }
        if (isViewAttached()) {
            getMvpView().registerFailed();
        }
    }

    public void loadCities() {
        checkViewAttached();

        mCitiesSubscription = getRestService()
                .flatMap(restService -> restService.getCities())
                .subscribeOn(Schedulers.newThread())
                .flatMap(response -> Observable.just(((CitiesResponse) response).getCityList()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> executeShowProgress())
                .doOnCompleted(() -> executeHideProgress())
                .doOnError(error -> executeHideProgress())
                .subscribe(list -> executeShowCities(list),
                        error -> executeLogError(TAG, "loadCities", error));
    }

    private void executeShowCities(List<City> list) {
        if (isViewAttached()) {
            getMvpView().fillCities(list);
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
