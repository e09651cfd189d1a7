/*
 * Drives the shops screen: it loads favorite shops and concerns page by page through the REST
 * service, changes a shop's favorite state, and hands each result to the attached view. Every
 * request is an Rx chain that runs on a new thread and switches to the main thread before
 * delivering results. Each chain stores its Subscription in one shared field, so a newer request
 * replaces the stored handle, and detachView unsubscribes only the latest one. A favorite change
 * takes effect only when the response is a JSON object whose "status" is "OK".
 */
package ua.com.obribex.obribex.ui.shops;

import android.support.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.ApiRestService;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.Concern;
import ua.com.obribex.obribex.data.model.Shop;
import ua.com.obribex.obribex.data.response.ConcernsResponse;
import ua.com.obribex.obribex.data.response.ShopsResponse;
import ua.com.obribex.obribex.ui.base.BasePresenter;
import ua.com.obribex.obribex.ui.base.common.ProgressPresenter;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.Logger;

public class ShopsPresenter extends BasePresenter<ShopsMvpView> implements ProgressPresenter {

    public static final String TAG = ShopsPresenter.class.getSimpleName();
    private final DataManager mDataManager;
    private final Logger mLogger;
    /**
     * Holds the most recent request's subscription. Every load or favorite call overwrites it, and
     * detachView unsubscribes it.
     */
    private Subscription mSubscription;

    @Inject
    public ShopsPresenter(DataManager dataManager, Logger logger) {
        mDataManager = dataManager;
        mLogger = logger;
    }

    @Override
    public void attachView(ShopsMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a view that detaches before any request was started.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    @Override
    public DataManager getDataManager() {
        return mDataManager;
    }

    @Override
    @Nullable
    public Logger getLogger() {
        return mLogger;
    }

    @Override
    public void executeHideProgress() {
        // Progress callbacks can arrive after the view has detached, so both progress methods
        // check attachment first.
        if (isViewAttached()) getMvpView().hideProgress();
    }

    @Override
    public void executeShowProgress() {
        if (isViewAttached()) getMvpView().showProgress();
    }


    /**
     * Loads the given page of the consumer's favorite shops and shows it in the view.
     */
    public void loadFavoriteShops(int page) {
        checkViewAttached();

        // The emitted service is cast to ApiRestService to make the call. Progress shows on
        // subscribe and hides on either completion or error. Errors then go to executeLogError
        // instead of reaching the view.
        mSubscription = getRestService()
                .flatMap(restService -> ((ApiRestService) restService).getConsumerFavoriteShops(page))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::executeShowProgress)
                .doOnCompleted(this::executeHideProgress)
                .doOnError(error -> executeHideProgress())
                .subscribe(response -> executeShowFavShops((ShopsResponse) response),
                        throwable -> executeLogError(TAG, "loadFavoriteShops", throwable));
    }

    final void executeShowFavShops(ShopsResponse response) {
        // The page number derived from the response's next value goes to the view with the list,
        // as the page to request next.
        final Integer nextPage = AppUtil.getNextPageNumber(response.getNext());

        // A null list from the response becomes an empty list, so the view never receives null
        // here.
        final List<Shop> shopList = response.getShopList() != null ?
                response.getShopList() : new ArrayList<>();

        if (isViewAttached()) getMvpView().showFavoriteShops(shopList, nextPage);
    }

    /**
     * Removes the shop from the consumer's favorites.
     * <p>On an "OK" status the item at the given position is shown as not favorite.
     */
    public void deleteFromFavorite(int shopID, int position) {
        checkViewAttached();

        // This chain shows no progress. A response that is not a JSON object, has no "status", or
        // has any status other than "OK" is dropped silently, so the view changes only on "OK".
        mSubscription = getRestService()
                .flatMap(restService -> ((ApiRestService) restService).deleteShopFromFavorite(shopID))
                .subscribeOn(Schedulers.newThread())
                .filter(o -> ((JsonElement) o).isJsonObject())
                .map(o -> ((JsonElement) o).getAsJsonObject())
                .map(o -> ((JsonObject) o).get("status"))
                .filter(o -> (JsonElement) o != null)
                .map(o -> ((JsonElement) o).getAsString())
                .filter(o -> "OK".equals((String) o))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> getMvpView().showFavoriteState(false, position),
                        throwable -> executeLogError(TAG, "deleteFromFavorite", throwable));
    }

    /**
     * Loads the given page of concerns for the specified city.
     */
    public void loadConcerns(int cityID, int page) {
        // Mirrors loadFavoriteShops for the concerns of cityID, and casts each response to
        // ConcernsResponse.
        mSubscription = getRestService()
                .flatMap(restService -> ((ApiRestService) restService).getConsumerConcerns(cityID, page))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::executeShowProgress)
                .doOnCompleted(this::executeHideProgress)
                .doOnError(error -> executeHideProgress())
                .subscribe(response -> executeShowConcerns((ConcernsResponse) response),
                        throwable -> executeLogError(TAG, "loadConcerns", throwable));
    }

    final void executeShowConcerns(ConcernsResponse response) {
        final Integer nextPage = AppUtil.getNextPageNumber(response.getNext());

        // As with shops, a null concern list is replaced by an empty one.
        final List<Concern> concernList = response.getConcernList() != null ?
                response.getConcernList() : new ArrayList<>();

        if (isViewAttached()) getMvpView().showConcerns(concernList, nextPage);
    }

    /**
     * Adds the shop to the consumer's favorites.
     */
    public void addToFavorite(Shop shop, int position) {
        // This only builds the chain. Nothing is sent until performFavouriteChange subscribes to
        // it.
        Observable<JsonElement> observable = getRestService()
                .flatMap(restService -> ((ApiRestService) restService).addShopToFavorite(shop.getId()));
        performFavouriteChange(observable, shop, position, true);
    }

    /**
     * Removes the shop from the consumer's favorites.
     */
    public void deleteFromFavorite(Shop shop, int position) {
        Observable<JsonElement> observable = getRestService()
                .flatMap(restService -> ((ApiRestService) restService).deleteShopFromFavorite(shop.getId()));
        performFavouriteChange(observable, shop, position, false);
    }

    /**
     * Shared status pipeline for adding and removing favorites. For example, {"status":"OK"} with
     * isFavourite true sets the shop's flag to true and passes the shop and position to
     * showFavorite. {"status":"FAIL"} or a JSON array emits nothing, and the view is left
     * untouched.
     */
    private void performFavouriteChange(Observable<JsonElement> observable,
                                        Shop shop, int position,
                                        boolean isFavourite) {
        checkViewAttached();

        mSubscription = observable
                .subscribeOn(Schedulers.newThread())
                .filter(o -> ((JsonElement) o).isJsonObject())
                .map(o -> ((JsonElement) o).getAsJsonObject())
                .map(o -> ((JsonObject) o).get("status"))
                .filter(o -> (JsonElement) o != null)
                .map(o -> ((JsonElement) o).getAsString())
                .filter(o -> "OK".equals((String) o))
                .map(statusOK -> setShopFavourite(shop, isFavourite))
                .filter(favouriteShop -> isViewAttached())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(finalShop -> executeShowFavourite((Shop) finalShop, position),
                        throwable -> executeLogError(TAG, "ShopsPresenter#performFavouriteChange", throwable));
    }

    /**
     * Changes the given Shop instance itself and returns that same object, so the map step can
     * pass it downstream.
     */
    private Shop setShopFavourite(Shop shop, boolean isFavourite) {
        shop.setFavorite(isFavourite);
        return shop;
    }

    private void executeShowFavourite(Shop shop, int position) {
        // Checked again because the view may detach between the background filter and delivery on
        // the main thread.
        if (isViewAttached())
            getMvpView().showFavorite(shop, position);
    }
}
