/*
 * Fetches a fresh QR code from the REST service and records it in two places: consumer prefs, then
 * the stored profile through a Realm instance. After the profile write it shows the code on the
 * attached view. While the request runs the refresh button is disabled, and it is re-enabled on
 * completion or error. The running chain is kept in a field so detachView can unsubscribe it.
 * getQRCode reads the cached value back, falling back to a caller-supplied default.
 */
package ua.com.obribex.obribex.ui.qr;

import android.support.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.ApiRestService;
import ua.com.obribex.obribex.data.local.ConsumerPrefs;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.local.RealmInstance;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.ui.base.BasePresenter;
import ua.com.obribex.obribex.utils.Logger;

public class QrCodePresenter extends BasePresenter<QrCodeMvpView> {

    public static final String TAG = QrCodePresenter.class.getSimpleName();

    private final DataManager mDataManager;
    private final Logger mLogger;
    /**
     * Holds the chain started by the latest updateQrCode call; it is replaced on each call and
     * unsubscribed in detachView so callbacks stop reaching a detached view.
     */
    private Subscription mSubscription;

    @Inject
    public QrCodePresenter(DataManager dataManager, Logger logger) {
        this.mDataManager = dataManager;
        this.mLogger = logger;
    }

    @Override
    public void attachView(QrCodeMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) mSubscription.unsubscribe();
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

    public void updateQrCode() {
        // Runs first because doOnSubscribe and the completion and error callbacks below call
        // getMvpView.
        checkViewAttached();
        // Only JSON-object responses pass the filter, so any other response emits nothing and only
        // doOnCompleted runs. For an object, the "qr_code" field is read as a string and delivered
        // on the main thread. doOnNext saves it to prefs before the subscriber writes it to the
        // profile.
        mSubscription = getRestService()
                .flatMap(ApiRestService::updateQrCode)
                .subscribeOn(Schedulers.newThread())
                .filter(JsonElement::isJsonObject)
                .map(JsonElement::getAsJsonObject)
                .map((JsonObject jsonResponse) -> jsonResponse.get("qr_code"))
                .map(JsonElement::getAsString)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> getMvpView().disableRefreshButton())
                .doOnCompleted(() -> getMvpView().enableRefreshButton())
                .doOnError(throwable -> getMvpView().enableRefreshButton())
                .doOnNext(this::executeSaveQR)
                .subscribe(this::executeSaveQRToProfile,
                        throwable -> executeLogError(TAG, "updateQrCode", throwable));
    }

    /*default*/ final void executeSaveQR(String qrCode) {
        // Writes the code into consumer prefs, and logs any failure under this method's name.
        getConsumerPrefs().subscribe(consumerPrefs ->
                consumerPrefs.setQRCode(qrCode),
                throwable -> executeLogError(TAG, "executeSaveQR", throwable));
    }

    /*default*/ final void executeSaveQRToProfile(final String qrCode) {
        // Emits the data manager's profile only when it is non-null.
        Observable<Profile> profileObservable = getDataManagerObservable()
                .flatMap(dataManager -> Observable.just(dataManager.getProfile()))
                .filter(profile -> profile != null)
                .asObservable();
        Observable<RealmInstance> realmObservable = getRealm();

        // zipWith pairs one Realm instance with one profile, so a null qrCode or a missing profile
        // yields no pair, and nothing is written or shown.
        realmObservable
                .filter(realmInstance -> qrCode != null)
                .zipWith(profileObservable, (realmInstance, profile) -> {
                    realmInstance.setQrCode(profile, qrCode);
                    return qrCode;
                })
                .subscribe(this::executeShowQRCode,
                        throwable -> executeLogError(TAG, "executeShowBalanceHistory", throwable));
    }

    /*default*/ final void executeShowQRCode(String qrCode) {
        // Guarded because the Realm write can finish after the view has been detached.
        if (isViewAttached()) getMvpView().showQrCode(qrCode);
    }

    /**
     * Returns defValue when either the data manager or its consumer prefs is null.
     */
    public String getQRCode(String defValue) {
        DataManager dataManager = getDataManager();
        if (dataManager != null) {
            ConsumerPrefs consumerPrefs = dataManager.getConsumerPrefs();
            if (consumerPrefs != null) return consumerPrefs.getQRCode(defValue);
        }
        return defValue;
    }
}
