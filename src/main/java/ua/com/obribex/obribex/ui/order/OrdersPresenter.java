/*
 * Loads a page of orders and an order's rate through the REST service, and pushes the results,
 * progress and failures to an attached OrdersMvpView. Each request flat-maps the observable from
 * getRestService into one API call, subscribes on a new thread and delivers on the Android main
 * thread. Progress is shown on subscribe and hidden on completion or error. Every view callback
 * first checks isViewAttached, so results that arrive after detachView are dropped. Both requests
 * share the single mSubscription field.
 */
package ua.com.obribex.obribex.ui.order;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.ApiRestService;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.Order;
import ua.com.obribex.obribex.data.model.OrderRate;
import ua.com.obribex.obribex.data.response.OrdersResponse;
import ua.com.obribex.obribex.ui.base.BasePresenter;
import ua.com.obribex.obribex.ui.base.common.ProgressPresenter;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.Logger;

public class OrdersPresenter extends BasePresenter<OrdersMvpView>
        implements ProgressPresenter {

    public static final String TAG = OrdersPresenter.class.getSimpleName();

    private final DataManager mDataManager;
    private final Logger mLogger;

    /**
     * Holds the most recently started request; getOrders and getRate each overwrite it, so
     * detachView unsubscribes only the latest one.
     */
    private Subscription mSubscription;

    @Inject
    public OrdersPresenter(DataManager dataManager, Logger logger) {
        mDataManager = dataManager;
        mLogger = logger;
    }

    @Override
    public void attachView(OrdersMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The field is null until a request has been started, hence the check.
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
     * page is passed straight to the API with a null second argument; on error the failure is only
     * logged, and the view sees nothing beyond hideProgress.
     */
    public void getOrders(int page) {
        mSubscription = getRestService()
                .flatMap(restService -> {
                    return ((ApiRestService) restService).getOrders(page, null);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::executeShowProgress)
                .doOnCompleted(this::executeHideProgress)
                .doOnError(error -> executeHideProgress())
                .subscribe(
                        response -> executeShowOrders((OrdersResponse) response),
                        throwable -> executeLogError(TAG, "getOrders", (Throwable) throwable)
                );
    }

    /**
     * A null orders list becomes an empty list, so showOrders always receives a non-null list;
     * nextPage comes from AppUtil applied to response.getNext() and is passed on unchanged.
     */
    private void executeShowOrders(OrdersResponse response) {
        Integer nextPage = AppUtil.getNextPageNumber(response.getNext());
        List<Order> items;

        if (response.getOrdersList() != null) {
            items = response.getOrdersList();
        } else {
            items = new ArrayList<>();
        }

        if (isViewAttached()) {
            getMvpView().showOrders(items, nextPage);
        }
    }

    /**
     * itemPosition plays no part in the request; it is carried through to showRate so the view can
     * match the rate to the item it asked about. Unlike getOrders, a failure here also reaches the
     * view through showRateFailed.
     */
    public void getRate(final int itemPosition, int rateID) {
        mSubscription = getRestService()
                .flatMap(restService -> {
                    return ((ApiRestService) restService).getRate(rateID);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::executeShowProgress)
                .doOnCompleted(this::executeHideProgress)
                .doOnError(error -> executeHideProgress())
                .subscribe(
                        response -> getRateSuccess(itemPosition, (OrderRate) response),
                        throwable -> getRateFailed((Throwable) throwable)
                );
    }

    private void getRateSuccess(int itemPosition, OrderRate rate) {
        if (isViewAttached()) {
            getMvpView().showRate(itemPosition, rate);
        }
    }

    /**
     * Logging runs even when the view is detached; only the view callback is guarded.
     */
    private void getRateFailed(Throwable error) {
        executeLogError(TAG, "getRate", error);
        if (isViewAttached()) {
            getMvpView().showRateFailed();
        }
    }

    @Override
    public void executeHideProgress() {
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
