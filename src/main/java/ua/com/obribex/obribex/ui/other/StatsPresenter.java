/*
 * Reports a followed link to the server along with phone statistics and, when asked, claims
 * bonuses for it, then saves the new balance and updates the view. The statistics request disables
 * the link-follow layout while it runs, and the bonus request runs beside it on a new thread. Both
 * subscriptions share one CompositeSubscription, which detachView cancels. finishStatsOperations
 * is called once the bonus request ends, or right away when no bonuses are given.
 */
package ua.com.obribex.obribex.ui.other;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.BalanceChange;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.ui.base.BasePresenter;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.Logger;

public class StatsPresenter extends BasePresenter<StatsMvpView> {

    private static final  String TAG = StatsPresenter.class.getSimpleName();

    private final DataManager mDataManager;
    private final Logger mLogger;

    /**
     * Holds every request subscription started here, so one unsubscribe in detachView cancels all
     * of them.
     */
    private CompositeSubscription mSubscription;

    @Inject
    public StatsPresenter(DataManager dataManager, Logger logger) {
        mDataManager = dataManager;
        mLogger = logger;
        mSubscription = new CompositeSubscription();
    }

    @Override
    public void attachView(StatsMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Once unsubscribed, a CompositeSubscription unsubscribes anything added to it later, so
        // requests started after detaching are cancelled at once.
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

    public void linkFollowingStat(Context context, int poID, boolean giveBonuses) {
        // The phone details are gathered on the calling thread before any request starts.
        final Map<String, Object> requestObject = AppUtil.getPhoneStatInformation(context);

        // The server reply is ignored and errors are only logged; doOnTerminate re-enables the
        // layout after both success and error.
        Subscription subscription = getRestService()
                .flatMap(restService -> restService.sendConsumerLinkFollowStats(poID, requestObject))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> executeDisableLinkFollowLayout())
                .doOnTerminate(() -> executeEnableLinkFollowLayout())
                .subscribe(response -> {},
                        throwable -> executeLogError(TAG, "linkFollowingStat", throwable));
        mSubscription.add(subscription);

        // The bonus request does not wait for the statistics request, so the two run at the same
        // time.
        if (giveBonuses) {
            subscription = getRestService()
                    .flatMap(apiRestService -> apiRestService.giveBonusesForLinkFollow(poID))
                    .subscribeOn(Schedulers.newThread())
                    .map(transactionResponse -> transactionResponse.getBalanceChange())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(balanceChange -> executeBalanceChange(balanceChange),
                            throwable -> {
                                executeLogError(TAG, "bonusesForLinkFollow", throwable);
                                if (isViewAttached()) getMvpView().finishStatsOperations();
                            });
            mSubscription.add(subscription);
        } else {
            // This can run before the statistics request has finished.
            if (isViewAttached()) getMvpView().finishStatsOperations();
        }
    }

    private void executeEnableLinkFollowLayout() {
        if (isViewAttached()) getMvpView().enableLinkFollowLayout();
    }

    private void executeDisableLinkFollowLayout() {
        if (isViewAttached()) getMvpView().disableLinkFollowLayout();
    }

    private void executeBalanceChange(BalanceChange balanceChange) {
        // With a null change the balance and message are skipped, but the view is still told to
        // finish.
        if (balanceChange != null) {
            Profile profile = getDataManager().getProfile();
            // The resulting value replaces the balance rather than adding the amount. For example,
            // amount 10 with resulting value 110 stores 110.
            getDataManager().getRealm().setBalance(profile, balanceChange.getResultingValue());
            if (isViewAttached()) getMvpView().showGotBonusesMessage(balanceChange.getAmount());
        }
        if (isViewAttached()) getMvpView().finishStatsOperations();
    }
}
