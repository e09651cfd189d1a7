/*
 * Loads one page of promo objects for a shop or a concern from the REST service and hands it to
 * the attached view. loadPromoObjects picks the endpoint from the forConcern flag, runs the
 * request on a new thread and delivers the result on the Android main thread. It keeps the
 * subscription so that detachView can cancel it. Results reach the view only while it is attached,
 * and errors go to executeLogError with the TAG. checkViewAttached runs before any request is
 * built.
 */
package ua.com.obribex.obribex.ui.po.list;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.data.response.PromoObjectsResponse;
import ua.com.obribex.obribex.ui.base.BasePresenter;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.Logger;

public class PromoObjectsPresenter extends BasePresenter<PromoObjectsMvpView> {

    public static final String TAG = PromoObjectsPresenter.class.getSimpleName();
    private final DataManager mDataManager;
    private final Logger mLogger;
    /**
     * Only the latest request is kept; a new load overwrites this field, so detachView cancels
     * only that one.
     */
    private Subscription mSubscription;

    @Inject
    public PromoObjectsPresenter(DataManager dataManager, Logger logger) {
        mDataManager = dataManager;
        mLogger = logger;
    }

    @Override
    public void attachView(PromoObjectsMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Null until the first load.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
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

    public void loadPromoObjects(int placeID, boolean forConcern, Integer page) {
        checkViewAttached();
        Observable<PromoObjectsResponse> observable;
        if (forConcern) {
            // getRestService emits the service, and flatMap turns it into the concern or shop
            // request for the same id and page.
            observable = getRestService().flatMap(service -> service.getConcernPromoObjects(placeID, page));
        } else {
            observable = getRestService().flatMap(service -> service.getShopPromoObjects(placeID, page));
        }
        mSubscription = observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> executeShowPO(response),
                        throwable -> executeLogError(TAG, "loadPromoObjects", throwable));
    }

    /**
     * A response that arrives after detachView is dropped by the isViewAttached check. A null list
     * becomes an empty one, so the fragment's insert of size 0 still runs and hides the spinner.
     */
    final void executeShowPO(PromoObjectsResponse response) {
        if (isViewAttached()) {
            Integer nextPage = AppUtil.getNextPageNumber(response.getNext());
            List<PromoObject> result = response.getPromoObjectList() != null ?
                    response.getPromoObjectList() : new ArrayList<>();
            getMvpView().showPromoObjects(result, nextPage);
        }
    }
}
