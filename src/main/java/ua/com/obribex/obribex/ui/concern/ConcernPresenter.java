/*
 * Loads a concern and its shops from the REST service given by getRestService and hands each
 * result to the attached view. Each load starts its request on a new thread, drops a null result,
 * switches to the main thread and stores its subscription so that detachView can cancel it. Errors
 * go to executeLogError, tagged with the method name. Results are delivered through
 * executeShowConcern or executeLoadShops, which skip the call when no view is attached, and a view
 * must be attached before either load is called.
 */
package ua.com.obribex.obribex.ui.concern;

import android.support.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.DetailConcern;
import ua.com.obribex.obribex.data.model.DetailShop;
import ua.com.obribex.obribex.ui.base.BasePresenter;
import ua.com.obribex.obribex.utils.Logger;

public class ConcernPresenter extends BasePresenter<ConcernMvpView> {
    public static final String TAG = ConcernPresenter.class.getSimpleName();

    private final DataManager mDataManager;
    private final Logger mLogger;

    private Subscription mSubscription;
    private Subscription mShopsSubscription;

    @Inject
    public ConcernPresenter(DataManager dataManager, Logger logger) {
        mDataManager = dataManager;
        mLogger = logger;
    }

    @Override
    public void attachView(ConcernMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Each subscription is null until its load runs. Only the latest concern request and the
        // latest shops request are cancelled.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (mShopsSubscription != null) {
            mShopsSubscription.unsubscribe();
        }
    }

    /**
     * The fragment reads consumer prefs and the city id through this.
     */
    @Override
    public DataManager getDataManager() {
        return mDataManager;
    }

    @Nullable
    @Override
    public Logger getLogger() {
        return mLogger;
    }

    public void loadConcern(int concernID) {
        checkViewAttached();
        mSubscription = getRestService()
                .flatMap(restService -> restService.getDetailConcern(concernID))
                .subscribeOn(Schedulers.newThread())
                .filter(detailConcern -> detailConcern != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(concern -> executeShowConcern(concern),
                        throwable -> executeLogError(TAG, "loadConcern", throwable));
    }

    final void executeShowConcern(DetailConcern concern) {
        // Checked again at delivery time because the view may have detached after the request was
        // subscribed.
        if (isViewAttached()) {
            getMvpView().showConcern(concern);
        }
    }

    public void loadShops(int concernID) {
        checkViewAttached();
        mShopsSubscription = getRestService()
                .flatMap(restService -> restService.getConcernShops(concernID))
                .subscribeOn(Schedulers.newThread())
                .filter(detailShopsResponse -> detailShopsResponse.getShopList() != null)
                .flatMap(detailShopsResponse -> Observable.just(detailShopsResponse.getShopList()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shops -> executeLoadShops(shops),
                        throwable -> executeLogError(TAG, "loadShops", throwable));
    }

    final void executeLoadShops(List<DetailShop> shops) {
        if (isViewAttached()) {
            getMvpView().showConcernShops(shops);
        }
    }
}
