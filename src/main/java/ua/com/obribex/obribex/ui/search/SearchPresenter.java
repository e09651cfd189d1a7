/*
 * Runs promo and shop searches and favourite changes for a search screen, and pushes results and
 * progress state to the attached view. Each search takes the city ID from the data manager
 * observable, pairs it with the rest service, and calls the matching endpoint. Fast searches ask
 * for 2 items per page and other searches ask for 4. Results are delivered on the Android main
 * thread, and only non-fast results carry a next page number. Every operation stores its
 * subscription in one shared field, so detachView unsubscribes whichever request started last.
 */
package ua.com.obribex.obribex.ui.search;

import android.support.annotation.Nullable;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.data.model.Shop;
import ua.com.obribex.obribex.data.response.PromoObjectsResponse;
import ua.com.obribex.obribex.data.response.ShopsResponse;
import ua.com.obribex.obribex.ui.base.BasePresenter;
import ua.com.obribex.obribex.ui.base.common.ProgressPresenter;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.Logger;

public class SearchPresenter extends BasePresenter<SearchMvpView> implements ProgressPresenter {

    public static final String TAG = SearchPresenter.class.getSimpleName();

    public static final int MIN_STR_SIZE = 3;
    public static final boolean NEW_LOAD = true;
    public static final int FIRST_PAGE = 1;
    private static final int FAST_SEARCH_COUNT = 2;

    private final DataManager mDataManager;
    private final Logger mLogger;

    /**
     * Overwritten by each search or favourite call, so it refers only to the most recently started
     * request.
     */
    private Subscription mSubscription;

    @Inject
    public SearchPresenter(DataManager dataManager, Logger logger) {
        mDataManager = dataManager;
        mLogger = logger;
    }

    @Override
    public void attachView(SearchMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Null when no request has been started before the view detaches.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    // *** Data ***

    @Override
    public DataManager getDataManager() {
        return mDataManager;
    }

    @Nullable
    @Override
    public Logger getLogger() {
        return mLogger;
    }

    // *** Operations ***

    public void findPromoFast(String searchStr) {
        // A fast search always starts at FIRST_PAGE as a new load, and the true flag gives the
        // smaller page size and no next page.
        findPromo(searchStr, FIRST_PAGE, NEW_LOAD, true);
    }

    public void findPromo(String searchStr, int page, boolean newLoad) {
        findPromo(searchStr, page, newLoad, false);
    }

    private void findPromo(String searchStr, final int page, final boolean newLoad, final boolean isFast) {
        // zipWith pairs the city ID with the rest service, and flatMap then subscribes to the
        // endpoint observable returned from the zip function. Progress is shown on subscribe and
        // hidden on either completion or error, so the indicator is cleared in both outcomes.
        mSubscription = getDataManagerObservable()
                .map(dataManager -> dataManager.getCityID())
                .zipWith(getRestService(), (cityID, restService) -> {
                    // fast search asks for a smaller page
                    final Integer pageSize = (isFast) ? 2 : 4;
                    // Returned without subscribing; the flatMap below flattens it into the outer
                    // stream.
                    final Observable<PromoObjectsResponse> observable =
                	restService.findPromo(cityID, searchStr, page, pageSize);
                    return observable;
                })
                .flatMap(result -> result)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> executeShowProgress())
                .doOnCompleted(() -> executeHideProgress())
                .doOnError(error -> executeHideProgress())
                .subscribe(promoObjects -> executeFindPromo(searchStr, promoObjects, newLoad, isFast),
                        error -> executeLogError(TAG, "findPromo", error));
    }

    private void executeFindPromo(String searchStr, PromoObjectsResponse response, boolean newLoad, boolean isFast) {
        // Stays null for fast searches, so the view gets no page to continue from. For paged
        // searches it is derived from the response's next field.
        Integer nextPage = null;
        if (!isFast) {
            nextPage = AppUtil.getNextPageNumber(response.getNext());
        }

        List<PromoObject> result;
        // A missing list becomes an empty one, so the view never receives null.
        if (response.getPromoObjectList() != null) {
            result = response.getPromoObjectList();
        } else {
            result = new ArrayList<>();
        }
        response.getCount();
        // The response can arrive after the view detaches, so it is dropped in that case.
        if (isViewAttached()) {
            getMvpView().showPromo(searchStr, result, nextPage, newLoad, isFast,response.getCount());
        }
    }

    public void findShopFast(String searchStr) {
        findShop(searchStr, FIRST_PAGE, NEW_LOAD, true);
    }

    public void findShop(String searchStr, int page, boolean newLoad) {
        findShop(searchStr, page, newLoad, false);
    }

    /**
     * Mirrors findPromo, with the shop endpoint and showShops in place of the promo ones.
     */
    private void findShop(String searchStr, int page, final boolean newLoad, final boolean isFast) {
        mSubscription = getDataManagerObservable()
                .map(dataManager -> dataManager.getCityID())
                .zipWith(getRestService(), (cityID, restService) -> {
                    // fast search asks for a smaller page
                    Integer pageSize = (isFast) ? 2 : 4;
                    final Observable<ShopsResponse> observable =
                            restService.findShop(cityID, searchStr, page, pageSize);
                    return observable;
                })
                .flatMap(result -> result)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> executeShowProgress())
                .doOnCompleted(() -> executeHideProgress())
                .doOnError(error -> executeHideProgress())
                .subscribe(shops -> executeFindShop(searchStr, shops, newLoad, isFast),
                        error -> executeLogError(TAG, "findShops", error));
    }

    private void executeFindShop(String searchStr, ShopsResponse response, boolean newLoad, boolean isFast) {
        // The same paging rule as the promo results: null for fast searches, otherwise taken from
        // the next field.
        Integer nextPage = null;
        if (!isFast) {
            nextPage = AppUtil.getNextPageNumber(response.getNext());
        }

        List<Shop> result;
        if (response.getShopList() != null) {
            result = response.getShopList();
        }  else {
            result = new ArrayList<>();
        }
        if (isViewAttached()) {
            getMvpView().showShops(searchStr, result, nextPage, newLoad, isFast,response.getCount());
        }
    }


    // *** Favorite operations ***

    public void addPromoToFavorite(int promoID, int position) {
        // The boolean tells the view which favourite state to show at this position once the
        // server confirms the change.
        performFavouriteChange(getRestService().flatMap(restService ->
                restService.addPoToFavorite(promoID)),
                position, true);
    }

    public void deletePromoFromFavorite(int promoID, int position) {
        performFavouriteChange(getRestService().flatMap(restService ->
                        restService.deletePoFromFavorite(promoID)),
                position, false);
    }

    public void addShopToFavorite(int shopID, int position) {
        performFavouriteChange(getRestService().flatMap(restService ->
                        restService.addShopToFavorite(shopID)),
                position, true);
    }

    public void deleteShopFromFavorite(int shopID, int position) {
        performFavouriteChange(getRestService().flatMap(restService ->
                        restService.deleteShopFromFavorite(shopID)),
                position, false);
    }


    /**
     * The view must be attached when this is called, because the check runs before subscribing.
     * The request runs on a new thread. A reply that is not a JSON object, has no status, or has a
     * status other than "OK" is filtered out silently, so nothing is shown and nothing is logged.
     * For example, {"status":"OK"} updates the view, while {"status":"FAIL"} leaves it unchanged.
     */
    private void performFavouriteChange(Observable<JsonElement> observable, int position, boolean isFavourite) {
        checkViewAttached();
        mSubscription = observable.subscribeOn(Schedulers.newThread())
                .filter(element -> element.isJsonObject())
                .map(element -> element.getAsJsonObject())
                .map(jsonObject -> jsonObject.get("status"))
                .filter(statusElement -> statusElement != null)
                .map(statusElement -> statusElement.getAsString())
                .filter(status -> "OK".equals(status))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(statusOK -> executeShowFavourite(isFavourite, position),
                        (throwable -> executeLogError(TAG, "PoFeedPresenter#performFavouriteChange", throwable)));
    }

    private void executeShowFavourite(boolean isFavourite, int position) {
        // Guards against a reply that arrives after the view has detached.
        if (isViewAttached()) {
            getMvpView().showFavoriteState(isFavourite, position);
        }
    }

    // *** Progress ***

    @Override
    public void executeHideProgress() {
        // Can be reached from a completion or error callback after detach, so the view is checked
        // first.
        if (isViewAttached()) {
            getMvpView().hideProgress();
        }
    }

    @Override
    public void executeShowProgress() {
        if (isViewAttached()) {
            getMvpView().showProgress();
        }
    }

}
