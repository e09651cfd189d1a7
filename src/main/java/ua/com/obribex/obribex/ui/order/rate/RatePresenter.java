/*
 * Sends an order rating to the server and reports progress and outcome to an attached RateMvpView.
 * sendRate builds a request map, flat-maps the rest service from getRestService into its sendRate
 * call, runs the call on a new thread and delivers results on the main thread. Every view callback
 * checks isViewAttached first, so results that arrive after detach are dropped. detachView also
 * cancels the pending request.
 */
package ua.com.obribex.obribex.ui.order.rate;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.ui.base.BasePresenter;
import ua.com.obribex.obribex.ui.base.common.ProgressPresenter;
import ua.com.obribex.obribex.utils.Logger;

public class RatePresenter extends BasePresenter<RateMvpView> implements ProgressPresenter {

    public static final String TAG = RatePresenter.class.getSimpleName();

    private final DataManager mDataManager;
    private final Logger mLogger;

    /**
     * The current or last request; it is null before the first send.
     */
    private Subscription mSubscription;

    @Inject
    public RatePresenter(DataManager dataManager, Logger logger) {
        this.mDataManager = dataManager;
        this.mLogger = logger;
    }

    @Override
    public void attachView(RateMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops any pending result, and because isUnsubscribed then returns true,
        // the next sendRate is not blocked.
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
     * A call made while a previous one is pending is ignored; otherwise it replaces mSubscription.
     * The body carries the keys "comment", "is_identified" and "value".
     */
    public void sendRate(int rateID, String comment, boolean isAuthor, int rateValue) {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) return;

        Map<String, Object> requestObject = new HashMap<>();
        requestObject.put("comment", comment);
        requestObject.put("is_identified", isAuthor);
        requestObject.put("value", rateValue);

        // doOnSubscribe sits after subscribeOn, so progress shows on the thread that calls
        // subscribe. An error hides progress before executeRateFailed runs. On success the view
        // gets the requested rateValue, not anything read from the response.
        mSubscription = getRestService()
                .flatMap(restService -> restService.sendRate(rateID, requestObject))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> executeShowProgress())
                .doOnCompleted(() -> executeHideProgress())
                .doOnError(error -> executeHideProgress())
                .subscribe(response -> executeRateSuccess(rateValue), error -> executeRateFailed(error));
    }

    private void executeRateSuccess(int rateValue) {
        if (isViewAttached()) getMvpView().rateSuccess(rateValue);
    }

    private void executeRateFailed(Throwable error) {
        // The failure is logged under TAG with "sendRate" before the view is told.
        executeLogError(TAG, "sendRate", error);
        if (isViewAttached()) getMvpView().rateFailed();
    }

    @Override
    public void executeHideProgress() {
        if (isViewAttached()) getMvpView().hideProgress();
    }

    @Override
    public void executeShowProgress() {
        if (isViewAttached()) getMvpView().showProgress();
    }

}
