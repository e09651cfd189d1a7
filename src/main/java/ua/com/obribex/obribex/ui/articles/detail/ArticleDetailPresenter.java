/*
 * Drives the article detail screen: it loads an article, adds or removes it from favourites and
 * claims bonuses for sharing it. Each action is an Rx chain that makes its REST call on a new
 * thread and delivers results on the main thread. Every view callback first checks isViewAttached,
 * because a response can arrive after the view is gone. All three request methods write to
 * mSubscription, and each request method calls checkViewAttached first, so a view should be
 * attached before any of them is called.
 */
package ua.com.obribex.obribex.ui.articles.detail;

import android.support.annotation.Nullable;

import com.google.gson.JsonElement;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.local.RealmInstance;
import ua.com.obribex.obribex.data.model.Article;
import ua.com.obribex.obribex.data.model.BalanceChange;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.data.model.SocialNetwork;
import ua.com.obribex.obribex.ui.base.BasePresenter;
import ua.com.obribex.obribex.ui.base.common.ProgressPresenter;
import ua.com.obribex.obribex.utils.Logger;

/**
 * Represents presenter layer for the article detail view
 */
public class ArticleDetailPresenter extends BasePresenter<ArticleDetailMvpView> implements ProgressPresenter {

    public static final String TAG = ArticleDetailPresenter.class.getSimpleName();

    //preserve links to injected objects
    private final DataManager mDataManager;
    private final Logger mLogger;

    /**
     * Holds only the most recently started request. Starting another request overwrites the
     * reference without unsubscribing the earlier one.
     */
    private Subscription mSubscription;

    @Inject
    public ArticleDetailPresenter(DataManager dataManager, Logger logger) {
        mDataManager = dataManager;
        mLogger = logger;
    }

    @Override
    public void attachView(ArticleDetailMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a view that detaches before any request was started. Only the
        // latest subscription is cancelled here.
        if (mSubscription != null) { mSubscription.unsubscribe(); }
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

    // load info of article
    public void loadArticle(int articleID) {
        checkViewAttached();
        // doOnError also hides progress because doOnCompleted does not run when the chain fails.
        // The failure itself goes to executeShowLoadError.
        mSubscription = getRestService()
                .flatMap(restService -> restService.getArticle(articleID) )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> executeShowProgress())
                .doOnCompleted(() -> executeHideProgress() )
                .doOnError(error -> executeHideProgress())
                .subscribe(article -> executeShowArticle(article),
                        throwable -> executeShowLoadError("loadArticles", throwable));
    }

    final void executeShowArticle(Article article) {
        if (isViewAttached()) { getMvpView().showArticle(article); }
    }

    public void addToFavorite(int articleID) {
       performFavouriteChange(
                getRestService()
                .flatMap(restService -> restService.addArticleToFavorite(articleID)),
                true);
    }

    public void deleteFromFavorite(Integer articleID) {
        performFavouriteChange(
                getRestService()
                .flatMap(restService -> restService.deleteArticleFromFavorite(articleID)),
                false);
    }

    /**
     * A change counts as successful only if the response is a JSON object whose "status" member
     * reads "OK". Any other shape is filtered out without an error. In that case the stream still
     * completes, so the layout is re-enabled but the favourite state is not updated.
     */
    private void performFavouriteChange(Observable<JsonElement> observable, boolean isFavourite) {
        String funcName = "ArticleDetailPresenter#performFavouriteChange";
        checkViewAttached();
        mSubscription = observable
                .subscribeOn(Schedulers.newThread())
                .filter(element -> element.isJsonObject())
                .map(element -> element.getAsJsonObject())
                .map(jsonObject -> jsonObject.get("status"))
                .filter(statusElement -> statusElement != null)
                .map(statusElement -> statusElement.getAsString())
                .filter(statusOK -> "OK".equals(statusOK))
                .filter(statusOK -> isViewAttached())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> executeDisableFavoriteLayout())
                .doOnCompleted(() -> executeEnableFavoriteLayout())
                .doOnError(error -> executeEnableFavoriteLayout())
                .subscribe(statusOK -> executeShowFavourite(isFavourite),
                        throwable -> executeLogError(TAG, funcName, throwable));

    }

    private void executeShowFavourite(boolean isFavourite) {
        if (isViewAttached()) { getMvpView().showFavoriteState(isFavourite); }
    }

    private void executeDisableFavoriteLayout() {
        if (isViewAttached()) { getMvpView().disableFavoriteLayout(); }
    }

    private void executeEnableFavoriteLayout() {
        if (isViewAttached()) { getMvpView().enableFavoriteLayout(); }
    }

    @Override
    public void executeHideProgress() {
        if (isViewAttached()) { getMvpView().hideProgress(); }
    }

    @Override
    public void executeShowProgress() {
        if (isViewAttached()) { getMvpView().showProgress(); }
    }

    /**
     * The error is logged first. An HttpException with code 404 maps to loadArticleFailed. Every
     * other failure maps to loadArticleNetworkFailed, for example a 500 response or an exception
     * that is not an HttpException.
     */
    private void executeShowLoadError(String funcName, Throwable error) {
        executeLogError(TAG, funcName, error);
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            if (httpException.code() == 404) {
                if (isViewAttached()) { getMvpView().loadArticleFailed(); }
                return;
            }
        }
        if (isViewAttached()) { getMvpView().loadArticleNetworkFailed(); }
    }

    /**
     * The network is sent as the enum constant's name in lower case. A response without a balance
     * change is dropped, so the view shows nothing and nothing is saved. When a change is present,
     * doOnNext shows the amount to the user before subscribe stores it.
     */
    public void giveBonusesForSharing(int articleID, SocialNetwork.SocialNetworkCode snCode) {
        checkViewAttached();
        mSubscription = getRestService()
                .flatMap(restService -> restService.giveBonusesForArticleSharing(articleID, snCode.name().toLowerCase()))
                .subscribeOn(Schedulers.newThread())
                .map(transactionResponse -> transactionResponse.getBalanceChange())
                .filter(change -> change != null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(change -> executeShowBonusesForSharing(snCode, change))
                .subscribe(change -> executeSaveBalanceToProfile(change),
                        throwable -> executeLogError(TAG, "giveBonusesForSharing", throwable));
    }

    private void executeShowBonusesForSharing(SocialNetwork.SocialNetworkCode snCode, BalanceChange balanceChange) {
        if (isViewAttached()) { getMvpView().showBonusesForSharingResult(snCode, balanceChange.getAmount()); }
    }

    /**
     * The realm instance is zipped with the locally stored profile. If there is no profile, or the
     * change or its resulting value is null, one side emits nothing and no balance is written.
     * This subscription is not kept in mSubscription, so detachView does not cancel it.
     */
    final void executeSaveBalanceToProfile(BalanceChange balanceChange) {
        Observable<Profile> profileObservable = getDataManagerObservable()
                .flatMap(dataManager -> Observable.just(dataManager.getProfile()))
                .filter(profile -> profile != null)
                .asObservable();
        Observable<RealmInstance> realmObservable = getRealm();

        realmObservable
                .filter(realmInstance -> balanceChange != null)
                .filter(realmInstance -> balanceChange.getResultingValue() != null)
                .zipWith(profileObservable, (realmInstance, profile) -> {
                    // Writes the resulting value as the profile balance; it does not add the
                    // change amount to the current balance.
                    realmInstance.setBalance(profile, balanceChange.getResultingValue());
                    return true;
                })
                .subscribe(result -> executeLogResultToConsole(TAG, "saveBalanceToProfile", result.toString()),
                        error -> executeLogError(TAG, "executeSaveBalanceToProfile", error));
    }
}
