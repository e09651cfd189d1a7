/*
 * Fetches one page of the consumer's favorite promo objects and passes the result to the attached
 * view. loadFavoritePo chains the REST service observable into getConsumerFavoritePo, runs the
 * request on a new thread and delivers results on the Android main thread. executeShowFavPO turns
 * each response into a list and a next page number, while errors are logged and the refresh
 * spinner is stopped. The subscription is kept so that detachView can cancel it, and every view
 * call checks isViewAttached, because a result can arrive after the view is gone.
 */
package ua.com.obribex.obribex.ui.favorite.po;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.ApiRestService;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.data.response.PromoObjectsResponse;
import ua.com.obribex.obribex.ui.base.BasePresenter;
import ua.com.obribex.obribex.ui.base.common.ProgressPresenter;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.Logger;

public class FavoritePoPresenter extends BasePresenter<FavoritePoMvpView> implements ProgressPresenter {

    private static final String TAG = FavoritePoPresenter.class.getSimpleName();
    private final DataManager mDataManager;
    private Subscription mSubscription;
    private final Logger mLogger;

    @Inject
    public FavoritePoPresenter(DataManager dataManager, Logger logger) {
        mDataManager = dataManager;
        mLogger = logger;
    }

    @Override
    public void attachView(FavoritePoMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();

        // Cancelling the subscription keeps pending callbacks from reaching the detached view; it
        // is null until the first load.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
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

    public void loadFavoritePo(final int page) {
        checkViewAttached();

        // Progress is shown when the subscription starts and hidden on completion or error.
        // Success passes the response to executeShowFavPO, and failure goes to executeLogError.
        mSubscription = getRestService()
                .flatMap(new Func1<ApiRestService, Observable<PromoObjectsResponse>>() {
                    @Override
                    public Observable<PromoObjectsResponse> call(ApiRestService apiRestService) {
                        // The page is sent as given: the fragment passes 1 on refresh and the
                        // stored next page when the user scrolls.
                        return apiRestService.getConsumerFavoritePo(page);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        executeShowProgress();
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        executeHideProgress();
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        executeHideProgress();
                    }
                })
                .subscribe(new Action1<PromoObjectsResponse>() {
                    @Override
                    public void call(PromoObjectsResponse response) {
                        executeShowFavPO(response);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        executeLogError(TAG, "loadFavoritePo", throwable);
                    }
                });
    }

    final void executeShowFavPO(PromoObjectsResponse response) {
        // nextPage may be null, which the view treats as the last page.
        Integer nextPage = AppUtil.getNextPageNumber(response.getNext());
        List<PromoObject> promoObjectList;
        // A missing list becomes an empty one, so the view can test isEmpty without a null check.
        if (response.getPromoObjectList() != null) {
            promoObjectList = response.getPromoObjectList();
        } else {
            promoObjectList = new ArrayList<>();
        }

        if (isViewAttached()) {
            getMvpView().showFavoritePo(promoObjectList, nextPage);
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

    @Override
    public void executeLogError(String TAG, String funcName, Throwable throwable) {
        // The class TAG is used in place of the caller's tag argument. After logging, the view's
        // swipe-to-refresh spinner is stopped, because the error path never reaches
        // showFavoritePo.
        super.executeLogError(FavoritePoPresenter.TAG, funcName, throwable);
        if (isViewAttached()) {
            getMvpView().hideRefreshProgress();
        }
    }
}
