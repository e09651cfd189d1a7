/*
 * Drives the promo-object feed screen. It fetches pages of promo objects for a city, either
 * unfiltered or narrowed to a rubric's children, and hands each page and its next-page number to
 * the attached view, with a progress indicator shown around the request. Rubric loading is handed
 * to the superclass. Favourite toggles go through the rest service and update one list position on
 * an "OK" reply, and a server-time request stores the device-to-server clock offset in consumer
 * prefs. Every request writes into the single shared mSubscription, so detaching cancels only the
 * most recent one.
 */
package ua.com.obribex.obribex.ui.po.feed;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.ApiRestService;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.data.model.Rubric;
import ua.com.obribex.obribex.data.response.PromoObjectsResponse;
import ua.com.obribex.obribex.ui.base.common.ProgressPresenter;
import ua.com.obribex.obribex.ui.base.common.RubricsPresenter;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.Logger;

public class PoFeedPresenter extends RubricsPresenter<PoFeedMvpView> implements ProgressPresenter {

    public static final String TAG = PoFeedPresenter.class.getSimpleName();

    private final DataManager mDataManager;
    private final Logger mLogger;

    /**
     * Holds whichever request was started last; each load, favourite toggle or time request
     * overwrites it.
     */
    private Subscription mSubscription;

    @Inject
    public PoFeedPresenter(DataManager dataManager, Logger logger) {
        mDataManager = dataManager;
        mLogger = logger;
    }

    @Override
    public void attachView(PoFeedMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Requests whose subscription was already overwritten keep running, so their view
        // callbacks guard themselves with isViewAttached.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    @Override
    public DataManager getDataManager() {
        return mDataManager;
    }

    @Override
    public Logger getLogger() {
        return mLogger;
    }

    /**
     * Default entry point: reloads rubrics and requests page 1 as a new load.
     */
    public void loadPromoObjectsAndRubricsIfNeeded(int cityID) {
        loadPromoObjectsAndRubricsIfNeeded(true, cityID, 1);
    }

    /**
     * Forwards with newLoad set to true.
     */
    public void loadPromoObjectsAndRubricsIfNeeded(boolean downloadRubricsAgain, int cityID, int pageNumber) {

        loadPromoObjectsAndRubricsIfNeeded(downloadRubricsAgain, cityID, pageNumber, true);
    }

    public void loadPromoObjectsAndRubricsIfNeeded(boolean downloadRubricsFirstTime, int cityID, int pageNumber, boolean newLoad) {

        checkViewAttached();

        // Rubrics come from a separate superclass request that runs independently of the
        // promo-object request below.
        if (downloadRubricsFirstTime) super.loadRubrics(cityID);

        // Progress is shown on subscribe and hidden on either completion or error, so the
        // indicator and the refresh control are restored even when the request fails.
        mSubscription = getRestService()
                .flatMap(restService -> restService.getConsumerPO(cityID, pageNumber))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::executeShowProgress)
                .doOnCompleted(this::executeHideProgress)
                .doOnError(error -> executeHideProgress())
                .subscribe(
                        promoObjectsResponse -> executeLoadPromoObjects(promoObjectsResponse, newLoad, null),
                        error -> executeLogError(TAG, "loadPromoObjectsAndRubricsIfNeeded", error)
                );
    }

    @Override
    public void executeShowProgress() {
        if (isViewAttached()) getMvpView().showProgress();
    }

    @Override
    public void executeHideProgress() {
        // Refresh is re-enabled on every hide, including each load's error path.
        setRefreshEnable(true);
        if (isViewAttached()) getMvpView().hideProgress();
    }

    public void addToFavorite(int poID, int position) {
        Observable<JsonElement> observable = getRestService()
                .flatMap(restService -> restService.addPoToFavorite(poID));
        performFavouriteChange(observable, position, true);
    }

    public void deleteFromFavorite(int poID, int position) {
        Observable<JsonElement> observable = getRestService()
                .flatMap(restService -> restService.deletePoFromFavorite(poID));
        performFavouriteChange(observable, position, false);
    }

    /**
     * Counts as success only when the reply is a JSON object whose "status" field equals "OK". Any
     * other shape or status is filtered out, which leaves the view unchanged and logs nothing;
     * only exceptions reach the error handler. position passes through untouched so the view can
     * find the row.
     */
    private void performFavouriteChange(Observable<JsonElement> observable, int position, boolean isFavourite) {

        checkViewAttached();

        // The request runs on a new thread, and only the final view update moves to the main
        // thread.
        mSubscription = observable
                .subscribeOn(Schedulers.newThread())
                .filter(JsonElement::isJsonObject)
                .map(JsonElement::getAsJsonObject)
                .map(jsonObject -> jsonObject.get("status"))
                .filter(statusElement -> statusElement != null)
                .map(JsonElement::getAsString)
                .filter(status -> "OK".equals(status))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        statusOK -> executeShowFavourite(isFavourite, position),
                        throwable -> executeLogError(TAG, "PoFeedPresenter#performFavouriteChange", throwable)
                );
    }

    private void executeShowFavourite(boolean isFavourite, int position) {
        if (isViewAttached()) getMvpView().showFavoriteState(isFavourite, position);
    }

    private void setRefreshEnable(boolean refreshEnable) {
        if (isViewAttached()) getMvpView().setRefreshEnable(refreshEnable);
    }

    private void showPromoObjects(List<PromoObject> promoObjects, Integer nextPage, boolean newLoad, Rubric rubric) {
        if (isViewAttached()) getMvpView().showPromoObjects(promoObjects, nextPage, newLoad, rubric);
    }

    /**
     * A missing list becomes an empty one, so the view never receives a null list; nextPage is
     * derived by AppUtil from the response's next field.
     */
    private void executeLoadPromoObjects(final PromoObjectsResponse response, boolean newLoad, Rubric rubric) {

        Integer nextPage = AppUtil.getNextPageNumber(response.getNext());
        List<PromoObject> poList = response.getPromoObjectList()!=null ? response.getPromoObjectList() : new ArrayList<>();

        showPromoObjects(poList, nextPage, newLoad, rubric);
    }

    public void loadPromoObjectsByRubric(Rubric rubric) {

        loadPromoObjectsByRubric(rubric, 1, true);
    }

    /**
     * The rubric is handed to the view together with the results, and page and newLoad are
     * forwarded unchanged.
     */
    public void loadPromoObjectsByRubric(Rubric rubric, int page, boolean newLoad) {

        // A null rubric or an id of 0 means no filter: this branch falls back to the unfiltered
        // feed, page 1, for the stored city without reloading rubrics, so the page and newLoad
        // arguments are ignored here.
        if (rubric == null || rubric.getId() == 0) {

            // Once the city ID arrives, the nested call replaces mSubscription with the feed
            // request. Progress is therefore shown around the city lookup and again inside the
            // feed request.
            mSubscription = getDataManagerObservable()
                    .map(DataManager::getCityID)
                    .doOnError(error -> setRefreshEnable(true))
                    .doOnSubscribe(this::executeShowProgress)
                    .doOnCompleted(this::executeHideProgress)
                    .doOnError(error -> executeHideProgress())
                    .subscribe(
                            cityID -> loadPromoObjectsAndRubricsIfNeeded(false, cityID, 1),
                            error -> executeLogError(TAG, "loadPromoObjectsByRubric", error)
                    );

            return;
        }

        // The filter is built from the rubric's children, not from the rubric's own id.
        String rubricsIDs = AppUtil.getRubricIDs(rubric.getChildren());
        // The city ID is read synchronously here, unlike the observable lookup in the branch
        // above.
        int cityID = mDataManager.getCityID();

        mSubscription = getRestService()
                .flatMap(restService -> restService.getConsumerPoByInterests(cityID, rubricsIDs, page))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::executeShowProgress)
                .doOnCompleted(this::executeHideProgress)
                .doOnError(error -> executeHideProgress())
                .subscribe(
                        promoObjectsResponse -> executeLoadPromoObjects(promoObjectsResponse, newLoad, rubric),
                        throwable -> executeLogError(TAG, "loadPromoObjectsByRubric", throwable)
                );
    }

    public void loadServerTimeToCache() {

        // A reply that is not an object or has no timestamp field emits nothing, so no offset is
        // saved. Otherwise the value is multiplied by 1000 before saving; for example, 1700
        // becomes 1700000.
        mSubscription = getRestService()
                .flatMap(ApiRestService::getServerTime)
                .subscribeOn(Schedulers.newThread())
                .filter(JsonElement::isJsonObject)
                .map(JsonElement::getAsJsonObject)
                .map(jsonObject -> jsonObject.get("timestamp"))
                .filter(timestampElement -> timestampElement != null)
                .map(JsonElement::getAsLong)
                .map(timestamp -> timestamp * 1000L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::executeSaveTime,
                        throwable -> executeLogError(TAG, "loadServerTime", throwable)
                );
    }

    // Stores the offset between the device clock and the server clock
    final void executeSaveTime(Long timestamp) {

        Long deviceTime = getDataManager().getCurrentTime();
        // A positive diff means the device clock is ahead: a device time of 5000 and a server
        // value of 3000 give 2000.
        Long diff = deviceTime - timestamp;
        // The offset is written through the consumer prefs observable, and a failure there is only
        // logged.
        getConsumerPrefs().subscribe(
                consumerPrefs -> consumerPrefs.setTimeDiff(diff),
                error -> executeLogError(TAG, "executeSaveTime", error)
        );

    }
}
