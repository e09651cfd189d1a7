/*
 * Loads one page of balance history from the REST service, saves the reported balance against the
 * stored profile, then passes the items, balance and next page number to the attached view.
 * loadBalanceHistory runs the request on a new thread and delivers results on the main thread. It
 * shows progress when the request is subscribed and hides it on completion or error. The response
 * then goes to executeShowBalanceHistory, which pairs a realm instance with the current profile to
 * write the balance before updating the view. Every view call first checks isViewAttached, so
 * results that arrive after detachView are dropped.
 */
package ua.com.obribex.obribex.ui.history;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.local.RealmInstance;
import ua.com.obribex.obribex.data.model.HistoryItem;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.data.response.BalanceHistoryResponse;
import ua.com.obribex.obribex.ui.base.BasePresenter;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.Logger;

public class BalanceHistoryPresenter extends BasePresenter<BalanceHistoryMvpView> {

    public static final String TAG = BalanceHistoryPresenter.class.getSimpleName();

    private final DataManager mDataManager;
    private final Logger mLogger;
    private Subscription mSubscription;

    @Inject
    public BalanceHistoryPresenter(DataManager dataManager, Logger logger) {
        mDataManager = dataManager;
        mLogger = logger;
    }

    @Override
    public void attachView(BalanceHistoryMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels the request started by the most recent loadBalanceHistory call so its callbacks
        // stop running once the view is gone.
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
     * The page number goes both into the REST request and later into AppUtil.getBalance, so one
     * value drives what is fetched and how the balance is read from it.
     */
    public void loadBalanceHistory(int page) {
        checkViewAttached();
        // Failures are only logged through executeLogError; the view gets no error callback, just
        // hideProgress from doOnError.
        mSubscription = getRestService()
                .flatMap(restService -> restService.getBalanceHistory(page))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> executeShowProgress())
                .doOnCompleted(() -> executeHideProgress())
                .doOnError(error -> executeHideProgress())
                .subscribe((response) -> executeShowBalanceHistory(response, page),
                        error -> executeLogError(TAG, "loadBalanceHistory", error));
    }

    private void executeShowBalanceHistory(BalanceHistoryResponse response, int page) {
        // May be null; in that case nothing is written to the realm, but the view still receives
        // the null balance.
        Integer balance = AppUtil.getBalance(response, page);
        Integer nextPage = AppUtil.getNextPageNumber(response.getNext());
        List<HistoryItem> items;
        // A missing list becomes an empty list, so the view never receives null items.
        if (response.getHistoryItemList() != null) {
            items = response.getHistoryItemList();
        } else {
            items = new ArrayList<>();
        }
        // The filter drops a null profile; zip then has nothing to pair with, so neither the save
        // nor the view update happens.
        Observable<Profile> profileObservable = getDataManagerObservable()
                .flatMap(dataManager -> Observable.just(dataManager.getProfile()))
                .filter(profile -> profile != null)
                .asObservable();
        Observable<RealmInstance> realmObservable = getRealm();
        // zip waits for one realm instance and one profile, writes the balance inside the
        // combiner, and only then calls showBalanceHistory with its result.
        realmObservable
                .zipWith(profileObservable,
                        (realmInstance, profile) -> {
                            if (balance != null) {
                                realmInstance.setBalance(profile, balance);
                            }
                            return true;
                        })
                .doOnCompleted(() -> executeHideProgress())
                .doOnError(error -> executeHideProgress())
                .subscribe((result) -> showBalanceHistory(items, balance, nextPage),
                        error -> executeLogError(TAG, "executeShowBalanceHistory", error));
    }

    private void showBalanceHistory(List<HistoryItem> items, Integer balance, Integer nextPage) {
        // Results can arrive after detachView, so the view is checked before each call. The
        // progress helpers below follow the same rule.
        if (isViewAttached()) {
            getMvpView().showBalanceHistory(items, balance, nextPage);
        }
    }

    private void executeHideProgress() {
        if (isViewAttached()) {
            getMvpView().hideProgress();
        }
    }

    private void executeShowProgress() {
        if (isViewAttached()) {
            getMvpView().showProgress();
        }
    }
}
