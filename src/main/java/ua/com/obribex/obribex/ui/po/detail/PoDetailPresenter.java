/*
 * Drives the promo-object detail screen. Each public method builds an Rx chain that takes a rest
 * service, calls one endpoint on a new thread, and delivers the result to the attached view on the
 * Android main thread. Bonus awards and correct quiz answers end in executeSaveBalanceToProfile,
 * which stores the server's resulting balance in the locally held profile. Each chain started by a
 * public method is assigned to the single mSubscription field, so detachView cancels only the most
 * recent one. Methods that call checkViewAttached must run between attachView and detachView.
 */
package ua.com.obribex.obribex.ui.po.detail;

import android.content.Context;
import android.support.annotation.Nullable;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.local.RealmInstance;
import ua.com.obribex.obribex.data.model.BalanceChange;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.data.model.SocialNetwork;
import ua.com.obribex.obribex.data.response.AnswerResponse;
import ua.com.obribex.obribex.data.response.TransactionResponse;
import ua.com.obribex.obribex.ui.base.BasePresenter;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.Logger;

/**
 * Presenter for PoDetail feature
 */
public class PoDetailPresenter extends BasePresenter<PoDetailMvpView>{

    public static final String TAG = PoDetailPresenter.class.getSimpleName();

    private final DataManager mDataManager;

    private final Logger mLogger;
    /**
     * Only the last assigned chain is cancelled on detach. Earlier chains still finish, which is
     * why their handlers check isViewAttached before touching the view.
     */
    private Subscription mSubscription;

    @Inject
    public PoDetailPresenter(DataManager dataManager, Logger logger){
        mDataManager = dataManager;
        mLogger = logger;

    }

    @Override
    public void attachView(PoDetailMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The field is still null if no request was started while attached.
        if (mSubscription != null){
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

    public void loadPromoObject(final int poID) {
        loadPromoObject(poID, false);
    }

    /**
     * isRefresh picks the view callback: true gives refreshPromoObjectInfo, false gives
     * showPromoObject. The isViewAttached filter drops the result if the view detached while the
     * request was in flight.
     */
    public void loadPromoObject(int poID, boolean isRefresh) {
        checkViewAttached();
        mSubscription = getRestService()
                .flatMap(restService -> restService.getConsumerDetailPo(poID))
                .subscribeOn(Schedulers.newThread())
                .filter(depo -> isViewAttached())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(depo -> executeShowOrRefresh(depo, isRefresh),
                        error -> executeShowLoadError("loadPromoObject", error));

    }

    /**
     * Only an HTTP 404 is reported as loadPromoObjectFailed. Every other error goes to
     * loadPromoObjectNetworkFailed, whether it is another HTTP code such as 500 or a non-HTTP
     * throwable. The error is logged first in every case.
     */
    private void executeShowLoadError(String s, Throwable error) {
        executeLogError(TAG, s, error);
        if (error instanceof HttpException){
            HttpException httpError = (HttpException)error;
            if (httpError.code() == 404) {
                if (isViewAttached()) getMvpView().loadPromoObjectFailed();
                return;
            }
        }
        if (isViewAttached()) getMvpView().loadPromoObjectNetworkFailed();
    }

    /**
     * Has no attachment check of its own and relies on the filter in loadPromoObject.
     */
    private void executeShowOrRefresh(PromoObject depo, boolean isRefresh) {
        if (isRefresh){
            getMvpView().refreshPromoObjectInfo(depo);
        } else {
            getMvpView().showPromoObject(depo);
        }
    }

    /**
     * The phone information is collected on the caller's thread before subscribing. performCall
     * runs only after the stats request succeeds. If the request fails, the error is logged and no
     * call is placed.
     */
    public void phoneCallingStats(Context context, int poID) {
        Map<String, Object> obj = AppUtil.getPhoneStatInformation(context);
        mSubscription = getRestService()
                .flatMap(restService -> restService.sendConsumerPhoneCallingStats(poID, obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonElement -> { if (isViewAttached()) getMvpView().performCall(); }, error -> executeLogError(TAG, "phoneCallingStats", error));
    }

    public void addToFavorite(int po_id){
        Observable<JsonElement> favoriteObservable = getRestService()
                .flatMap(restService -> restService.addPoToFavorite(po_id));
        performFavouriteChange(favoriteObservable, true);
    }

    public void deleteFromFavorite(Integer po_id) {
        Observable<JsonElement> favoriteObservable = getRestService()
                .flatMap(restService -> restService.deletePoFromFavorite(po_id));
        performFavouriteChange(favoriteObservable, false);
    }

    /**
     * A response counts as success only when it is a JSON object whose "status" member is the
     * string "OK". Anything else completes without calling executeShowFavourite, so the view keeps
     * its previous state. For example, {"status":"ERROR"} is filtered out, and onCompleted then
     * re-enables the layout. doOnSubscribe disables the layout on the subscribing thread, and both
     * completion and error re-enable it, so the control comes back whether or not the change was
     * applied.
     */
    private void performFavouriteChange(final Observable<JsonElement> favoriteObservable, final boolean isFavourite){
        checkViewAttached();
        mSubscription = favoriteObservable
               .subscribeOn(Schedulers.newThread())
                .filter(JsonElement::isJsonObject)
                .map(JsonElement::getAsJsonObject)
                .map(jo -> jo.get("status"))
                .filter(status -> status != null)
                .map(status -> status.getAsString())
                .filter("OK"::equals)
                .filter(status -> isViewAttached())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> getMvpView().disableFavoriteLayout())
                .doOnCompleted(() -> { if (isViewAttached()) getMvpView().enableFavoriteLayout(); })
                .doOnError(error -> { if (isViewAttached()) getMvpView().enableFavoriteLayout(); })
                .subscribe(status -> executeShowFavourite(isFavourite),
                        error -> executeLogError(TAG, "PoDetailPresenter#performFavouriteChange", error));
    }

    private void executeShowFavourite(boolean isFavourite) {
        if (isViewAttached()) getMvpView().showFavoriteState(isFavourite);

    }


    /**
     * A response with no balance change is filtered out. In that case nothing is shown or saved,
     * but doOnCompleted still re-enables the bonuses layout. For a non-null change, the amount is
     * shown in doOnNext before the subscriber saves the resulting balance.
     */
    public void giveBonusesForView(int poID) {
        checkViewAttached();
        mSubscription = getRestService()
                .flatMap(restService -> restService.giveBonusesForView(poID))
                .subscribeOn(Schedulers.newThread())
                .map(TransactionResponse::getBalanceChange)
                .filter(balanceChange -> balanceChange != null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(balanceChange -> executeShowBonusesForViewing(balanceChange))
                .doOnError(e -> executeEnablingBonusesLayout())
                .doOnCompleted(() -> executeEnablingBonusesLayout())
                .subscribe(balanceChange -> executeSaveBalanceToProfile(balanceChange),
                        error -> executeLogError(TAG, "giveBonusesForView", error));
    }

    private void executeEnablingBonusesLayout() {
        if (isViewAttached()) getMvpView().enableBonusesLayout();
    }

    final void executeShowBonusesForViewing(BalanceChange balanceChange) {
        if (isViewAttached()) getMvpView().showBonusesForViewResult(balanceChange.getAmount());
    }

    /**
     * The network is sent as the enum constant's name lower-cased with the default locale. Unlike
     * giveBonusesForView, this chain re-enables no layout on completion or error.
     */
    public void giveBonusesForSharing(int poID, SocialNetwork.SocialNetworkCode sn) {
        checkViewAttached();
        mSubscription = getRestService()
                .flatMap(restService -> restService.giveBonusesForSharing(poID, sn.name().toLowerCase()))
                .subscribeOn(Schedulers.newThread())
                .map(TransactionResponse::getBalanceChange)
                .filter(balanceChange -> balanceChange != null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(balanceChange -> executeShowBonusesForSharing(sn, balanceChange))
                .subscribe(this::executeSaveBalanceToProfile,
                        error -> executeLogError(TAG, "giveBonusesForSharing", error)
                );
    }

    private void executeShowBonusesForSharing(SocialNetwork.SocialNetworkCode sn, BalanceChange balanceChange) {
        if (isViewAttached()) getMvpView().showBonusesForSharingResult(sn, balanceChange.getAmount());
    }

    /**
     * The profile observable emits only a non-null profile from the DataManager. zipWith pairs it
     * with the realm instance and writes the balance inside the zip function. If the balance
     * change, its resulting value or the profile is null, zip emits nothing and nothing is written
     * or logged. This subscription is not kept in mSubscription, so detachView does not cancel it.
     */
    final void executeSaveBalanceToProfile(final BalanceChange balanceChange) {

        Observable<Profile> profileObservable = getDataManagerObservable()
                .flatMap(dataManager -> Observable.just(dataManager.getProfile()))
                .filter(profile -> profile != null)
                .asObservable();

        Observable<RealmInstance> realmObservable = getRealm();

        realmObservable
                .filter(realm -> balanceChange != null)
                .filter(realm -> balanceChange.getResultingValue() != null)
                .zipWith(profileObservable, (realm, profile) -> {
                    // Stores the server's post-change total rather than adding the amount, so
                    // saving the same change twice leaves the balance unchanged.
                    realm.setBalance(profile, balanceChange.getResultingValue());
                    return true;
                })
                .subscribe(aBoolean -> executeLogResultToConsole(TAG, "saveBalanceToProfile", aBoolean.toString()),
                        error -> executeLogError(TAG, "executeSaveBalanceToProfile", error)
                );

    }

    /**
     * With a stored timeDiff of 2000 ms and a local clock of 1,000,000 ms, the view receives
     * 998,000. No schedulers are set, so the chain runs on whatever thread getConsumerPrefs emits
     * on.
     */
    public void loadServerTime() {
        checkViewAttached();
        mSubscription = getConsumerPrefs()
                .filter(prefs -> prefs != null)
                .map(prefs -> prefs.getTimeDiff())
                // local clock corrected by the stored offset to the server clock
                .map(timeDiff -> System.currentTimeMillis() - timeDiff)
                .subscribe(
                        time -> executeShowTime(time),
                        error -> executeLogError(TAG, "loadServerTime", error)
                );
    }

    final void executeShowTime(long time) {
        if (isViewAttached()) getMvpView().showTime(time);
    }

    /**
     * The answer index is sent as a decimal string under "answer", so position 2 becomes "2". The
     * double-brace initializer creates an anonymous HashMap subclass. No checkViewAttached here;
     * the result handler checks attachment before updating the view.
     */
    public void sendAnswer(int poID, int answerPosition) {
        Map<String,Object> body = new HashMap<String,Object>(){{
            put("answer", String.format(Locale.getDefault(), "%d", answerPosition));
        }};
        mSubscription = getRestService()
                .flatMap(restService -> restService.sendQuizAnswer(poID, body))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        answerResponse -> executeAnalyzeAnswerResponse(answerResponse),
                        error -> executeLogError(TAG, "sendAnswer", error)
                );
    }

    /**
     * Only a correct answer that carries a balance change is reported as true with its amount,
     * after the balance is saved. A wrong answer, or a correct one without a balance change, is
     * reported as false with amount 0. getCorrectAnswer must hold an integer string, or parseInt
     * throws NumberFormatException.
     */
    final void executeAnalyzeAnswerResponse(AnswerResponse ar) {
        if (ar.isCorrect()) {
            BalanceChange bc = ar.getBalanceChange();
            if (bc != null) {
                executeSaveBalanceToProfile(bc);
                int correctPosition = Integer.parseInt(ar.getCorrectAnswer());
                if (isViewAttached()) getMvpView().showAnswerResult(true, correctPosition, bc.getAmount());
                return;
            }
        }
        int correctPosition = Integer.parseInt(ar.getCorrectAnswer());
        if (isViewAttached()) getMvpView().showAnswerResult(false, correctPosition, 0);
    }
}
