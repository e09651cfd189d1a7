/*
 * Drives the profile screen's city choice. loadCities fetches all cities from the REST service and
 * opens the view's chooser dialog with them, showing progress while the request runs. approveCity
 * sends the chosen city id with a "lat,lng" string, then turns a JSON object reply into a City for
 * the view, or an HTTP error into a status code and ErrorResponse. Both run the request on a new
 * thread and deliver results on the Android main thread. Every view callback rechecks that a view
 * is attached, since results can arrive after detach.
 */
package ua.com.obribex.obribex.ui.profile;

import android.location.Location;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.ApiRestService;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.City;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.data.response.CitiesResponse;
import ua.com.obribex.obribex.data.response.error.ErrorResponse;
import ua.com.obribex.obribex.ui.base.common.ProfileUpdaterPresenter;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.Logger;

public class ProfilePresenter extends ProfileUpdaterPresenter<ProfileMvpView> {
    public static final String TAG = ProfilePresenter.class.getSimpleName();

    /**
     * Only the latest request is held: a second call replaces this reference, so detachView
     * cancels just the most recent subscription.
     */
    private Subscription mSubscription;
    private final DataManager mDataManager;
    private final Logger mLogger;

    @Inject public ProfilePresenter(final DataManager dataManager, final Logger logger) {
        mDataManager = dataManager;
        mLogger = logger;
    }

    @Override public void attachView(ProfileMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override public void detachView() {
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override public DataManager getDataManager() {
        return mDataManager;
    }

    @Nullable @Override public Logger getLogger() {
        return mLogger;
    }

    public void loadCities() {
        checkViewAttached();
        // Progress is hidden on both the error and the completion path, so the indicator is
        // cleared whether or not the request fails. Failures are otherwise only logged.
        mSubscription = getRestService()
                .flatMap(apiRestService -> apiRestService.getAllCities())
                .subscribeOn(Schedulers.newThread())
                .flatMap(o -> Observable.just(((CitiesResponse)o).getCityList()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> getMvpView().showProgress())
                .doOnError(throwable -> executeHideLoading())
                .doOnCompleted(this::executeHideLoading)
                .subscribe(cityList -> executeShowCityChooseDialog((List<City>)cityList),
                        throwable -> executeLogError(TAG, "loadCities", throwable));
    }

    final void executeShowCityChooseDialog(final List<City> cityList) {
        if (isViewAttached()) {
            getMvpView().showCityChooseDialog(cityList);
        }
    }

    private void executeHideLoading() {
        if (isViewAttached()) {
            getMvpView().hideProgress();
        }
    }

    public void approveCity(int cityID, double lat, double lng) {
        checkViewAttached();
        // lat and lng are reassigned here, so they are copied into final locals that the anonymous
        // map initializer below can capture. Example: 50.45 and 30.52 give the latlng value
        // "50.45,30.52".
        lat = AppUtil.getNumber(lat);
        lng = AppUtil.getNumber(lng);
        final double newLat = lat;
        final double newLng = lng;
        Map<String, Object> requestObject = new HashMap<String, Object>() {{
            put("city_id", cityID);
            put("latlng", newLat + "," + newLng);
        }};
        // A reply that is not a JSON object is dropped by the filter, so the stream completes with
        // neither the success nor the error callback running.
        mSubscription = getRestService()
                .flatMap(apiRestService -> apiRestService.approveCity(requestObject))
                .subscribeOn(Schedulers.newThread())
                .filter(JsonElement::isJsonObject)
                .map(JsonElement::getAsJsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cityObject -> executeShowSuccessApproveCity((JsonObject)cityObject),
                        throwable -> executeShowErrorApproveCity((Throwable)throwable));
    }

    final void executeShowSuccessApproveCity(final JsonObject cityObject) {
        // Expects both "id" and "name" keys. Gson's get returns null for a missing key, and the
        // following getAs call then throws. These reads happen before the attached check.
        final int cityID = cityObject.get("id").getAsInt();
        final String cityName = cityObject.get("name").getAsString();
        if (isViewAttached()) {
            getMvpView().showSuccessApproveCity(new City(cityID, cityName));
        }
    }

    final void executeShowErrorApproveCity(final Throwable throwable) {
        if (isViewAttached()) {
            // Only HTTP errors reach the view, with their status code and parsed body; any other
            // failure, such as a parse or connection error, is just logged.
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                ErrorResponse errorResponse = AppUtil.getErrorResponse(httpException);
                if (isViewAttached()) {
                    getMvpView().showErrorApproveCity(httpException.code(), errorResponse);
                }
            } else {
                executeLogError(TAG, "executeShowErrorApproveCity", throwable);
            }
        }
    }

    public Profile getProfile() {
        DataManager dataManager = getDataManager();
        // Returns null when there is no DataManager; getLastLocation below has no such guard.
        return dataManager == null ? null : dataManager.getProfile();
    }

    public Location getLastLocation(GoogleApiClient client) {
        return getDataManager().getLastLocation(client);
    }
}
