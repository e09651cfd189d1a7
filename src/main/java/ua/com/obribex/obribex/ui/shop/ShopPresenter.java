/*
 * Presenter for a shop screen. It asks the rest service from the base presenter for a shop's
 * details, for pages of its permanent offers, and to add or remove the shop as a favourite, then
 * hands each result to the attached view on the Android main thread. Shop-load errors split into a
 * not-found case (HTTP 404) and every other failure, while errors from the other actions are only
 * logged. Each view call first checks that a view is still attached, because a response may arrive
 * after detachView.
 */
package ua.com.obribex.obribex.ui.shop;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.google.gson.JsonElement;

import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.DetailShop;
import ua.com.obribex.obribex.data.model.PermanentOffer;
import ua.com.obribex.obribex.ui.base.BasePresenter;
import ua.com.obribex.obribex.utils.Logger;

public class ShopPresenter extends BasePresenter<ShopMvpView> {

    public static final String TAG = ShopPresenter.class.getSimpleName();

    private final DataManager mDataManager;
    private final Logger mLogger;
    /**
     * Holds only the latest favourite-status subscription; each changeShopFavStatus call
     * overwrites it, so detachView cancels just the most recent one and none of the request
     * subscriptions.
     */
    private Subscription mSubscription;

    @Inject
    public ShopPresenter(DataManager dataManager, Logger logger) {
        mDataManager = dataManager;
        mLogger = logger;
    }

    @Override
    public void attachView(ShopMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Stays null until a favourite response has been handled, hence the check.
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
     * Results are switched to the main thread so showShop and the error callbacks can touch the
     * UI.
     */
    public void loadShop(int shopID) {
        checkViewAttached();
        getRestService()
                .flatMap(restService -> restService.getConsumerDetailShop(shopID))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::executeShowShop,
                        error -> executeShowLoadError("loadShop", error));
    }

    final void executeShowShop(DetailShop shop) {
        if (isViewAttached()) getMvpView().showShop(shop);
    }

    /**
     * The error is always logged first. Example: an HttpException with code 404 calls
     * loadShopFailed and returns, while a 500 response or any non-HTTP error falls through to
     * loadShopNetworkFailed.
     */
    private void executeShowLoadError(String funcName, Throwable error) {
        executeLogError(TAG, funcName, error);
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            if (httpException.code() == 404) {
                if (isViewAttached()) getMvpView().loadShopFailed();
                return;
            }
        }
        if (isViewAttached()) getMvpView().loadShopNetworkFailed();
    }

    /**
     * The view is told the shop is a favourite only after changeShopFavStatus confirms an "OK"
     * status; a failed request is logged and the view gets no feedback.
     */
    public void addToFavorite(int shopID) {
        getRestService()
                .flatMap(restService -> restService.addShopToFavorite(shopID))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> changeShopFavStatus(result, true), error -> executeLogError(TAG,
                        "addToFavorite", error));
    }

    public void deleteFromFavorite(int shopID) {
        getRestService()
                .flatMap(restService -> restService.deleteShopFromFavorite(shopID))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> changeShopFavStatus(result, false), error -> executeLogError(TAG,
                        "deleteFromFavorite", error));
    }

    /**
     * Parsing runs on a new thread. A non-object body, a missing "status" member or any value
     * other than "OK" emits nothing, so the view keeps its previous favourite state. A status that
     * is not a primitive makes getAsString throw, and that error is logged.
     */
    private void changeShopFavStatus(JsonElement result, boolean isFavourite) {
        checkViewAttached();
        mSubscription = Observable.just(result)
                .subscribeOn(Schedulers.newThread())
                .filter(JsonElement::isJsonObject)
                .map(JsonElement::getAsJsonObject)
                .map(jsonObject -> jsonObject.get("status"))
                .filter(status -> status != null)
                .map(JsonElement::getAsString)
                .filter(status -> "OK".equals(status))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> changeFavStatus(isFavourite),
                        throwable -> executeLogError(TAG, "changeShopFavStatus", throwable));
    }

    private void changeFavStatus(boolean isFavourite) {
        if (isViewAttached()) getMvpView().showFavorite(isFavourite);
    }

    /**
     * There is no observeOn here, so the shortcut is installed on whichever thread
     * getDataManagerObservable emits on.
     */
    public void installShopShortcut(ImageView imageView, DetailShop shop) {
        getDataManagerObservable()
                .subscribe(dataManager -> dataManager.installShopShortcut(imageView, shop),
                        error -> executeLogError(TAG, "installShopShortcut", error));
    }

    /**
     * Page size is fixed at 20, so page 2 requests getShopPermanentOffers(shopID, 20, 2). A null
     * response or null result list is filtered out silently, and the view receives nothing for
     * that page.
     */
    public void loadPermanentOffers(int shopID, int page) {
        getRestService()
                .flatMap(restService -> restService.getShopPermanentOffers(shopID, 20, page))
                .filter(permanentOffersResponse -> permanentOffersResponse != null)
                .filter(permanentOffersResponse -> permanentOffersResponse.getResult() != null)
                .map(permanentOffersResponse -> permanentOffersResponse.getResult())
                .filter(permanentOffer -> permanentOffer != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::executeShowPO, throwable -> executeLogError(TAG,
                        "loadPermanentOffers", throwable));
    }

    /**
     * The list is passed on as received and may be empty.
     */
    final void executeShowPO(List<PermanentOffer> permanentOffers) {
        if (isViewAttached()) getMvpView().showPermanentOffers(permanentOffers);
    }

}
