/*
 * Presenter base that sends profile edits and invite codes to the REST service, stores the results
 * through the data manager, and reports outcomes to an attached view. Requests are subscribed on a
 * new thread and results are observed on the Android main thread. Each view callback first checks
 * that a view is attached, because it may detach while a request is in flight. updateFullName
 * turns typed text into the request map for updateProfile, saveInviteCode splits one response
 * between two subscribers, and checkBalanceChanges adds up balance changes for a bonus message.
 */
package ua.com.obribex.obribex.ui.base.common;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.BalanceChange;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.data.response.error.ErrorResponse;
import ua.com.obribex.obribex.ui.base.BasePresenter;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.NetworkUtil;

public abstract class ProfileUpdaterPresenter<T extends ProfileUpdateMvpView> extends BasePresenter<T> {

    public static final String TAG = ProfileUpdaterPresenter.class.getSimpleName();

    public ProfileUpdaterPresenter() {
    }

    public void updateProfile(final Map<String, Object> requestObject) {
        checkViewAttached();

        // The returned profile is saved through doOnNext before executeShowProfile runs, so the
        // view receives a profile that has already been stored; both steps run on the main thread
        // because they follow observeOn.
        getRestService()
                .flatMap(apiRestService -> apiRestService.updateProfile(requestObject))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(getDataManager()::saveProfile)
                .subscribe(
                        this::executeShowProfile,
                        this::executeUpdateFailed
                );
    }

    final void executeShowProfile(Profile profileNew) {
        if (isViewAttached()) getMvpView().showProfile(profileNew);
    }

    final void executeUpdateFailed(Throwable throwable) {
        executeLogError(TAG, "updateProfile", throwable);
        if (throwable instanceof HttpException) {
            final HttpException httpException = (HttpException) throwable;
            final ErrorResponse errorResponse = AppUtil.getErrorResponse(httpException);
            // Only status 420 with error code 3 leads to the already-used-email callback; any
            // other failure is only logged.
            if (httpException.code() == 420 && errorResponse != null && errorResponse.getErrorCode() == 3) {
                if (isViewAttached()) getMvpView().alreadyUsedEmail();
            }
        }
    }

    public void saveInviteCode(String code) {
        checkViewAttached();
        final Map<String, Object> requestObject = new HashMap<>();
        requestObject.put("invite_code", code);
        // share lets the two subscriptions below use one request while both are attached. A
        // response that is not a JSON object is filtered out, so neither subscriber gets a value.
        // An error in the request reaches both error handlers.
        final Observable<JsonObject> saveReferralObservable = getRestService()
                .flatMap(apiRestService -> apiRestService.enterReferralCode(requestObject))
                .subscribeOn(Schedulers.newThread())
                .filter(JsonElement::isJsonObject)
                .map(JsonElement::getAsJsonObject)
                .share();
        // If invite_code is absent, get returns null and getAsString throws, which routes to
        // executeShowErrorInviteCode.
        saveReferralObservable
                .map(jsonObject -> jsonObject.get("invite_code"))
                .map(JsonElement::getAsString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::executeShowSuccessInviteCode,
                        this::executeShowErrorInviteCode
                );
        // A missing or non-numeric consumer_balance is only logged; the invite-code branch above
        // is unaffected.
        saveReferralObservable
                .map(jsonObject -> jsonObject.get("consumer_balance"))
                .map(JsonElement::getAsInt)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::executeSaveBalance,
                        this::executeErrorGetBalance
                );
    }

    final void executeShowSuccessInviteCode(String inviteCode) {
        // The view is told about success whether or not the local save succeeds; a save failure is
        // only logged.
        getDataManagerObservable().subscribe(
                dataManager -> saveInviteCode(dataManager, inviteCode),
                throwable -> executeLogError(TAG, "executeShowSuccessInviteCode", throwable)
        );
        if (isViewAttached()) getMvpView().showSuccessInviteCode(inviteCode);
    }

    private void saveInviteCode(DataManager dataManager, String inviteCode) {
        final Profile profile = dataManager.getProfile();
        dataManager.getRealm().saveInviteCode(profile, inviteCode);
    }

    final void executeSaveBalance(int balance) {
        getDataManagerObservable().subscribe(
                dataManager -> saveBalance(dataManager, balance),
                throwable -> executeLogError(TAG, "executeErrorGetBalance", throwable)
        );
    }

    private void saveBalance(DataManager dataManager, int balance) {
        final Profile profile = dataManager.getProfile();
        dataManager.getRealm().setBalance(profile, balance);
        // The bonuses view is refreshed only after the new balance has been written to the stored
        // profile.
        if (isViewAttached()) getMvpView().updateBonuses();
    }

    final void executeErrorGetBalance(Throwable throwable) {
        executeLogError(TAG, "executeErrorGetBalance", throwable);
    }

    final void executeShowErrorInviteCode(Throwable throwable) {
        executeLogError(TAG, "executeShowErrorInviteCode", throwable);
        if (isViewAttached()) getMvpView().showErrorInviteCode();
    }

    public void updateFullName(Context context, NetworkUtil networkUtil, Profile profile, String name, @Nullable final ImageView actionView) {
        // With no connection the method returns at once: no icon change and no request.
        boolean hasNotInet = networkUtil.handleNextActionCozNoInet(context);
        if (hasNotInet) return;

        // Example: "  A  B C D " trims to "A  B C D" and splits on whitespace runs into [A, B, C,
        // D], giving first A, last B, patronymic C; D is dropped.
        final String trimmedName = name.trim();
        String mFistName = "";
        String mLastName = "";
        String mPatronymic = "";
        final Map<String, Object> requestMap = new HashMap<>();
        // A request is sent only for a non-blank name that differs from the stored full name. All
        // three keys are always sent, with missing parts as empty strings.
        if (!trimmedName.isEmpty() && !profile.getFullName().equals(trimmedName)) {
            final String fullName[] = trimmedName.split("\\s+");
            if (fullName.length >= 1) mFistName = fullName[0];
            if (fullName.length >= 2) mLastName = fullName[1];
            if (fullName.length >= 3) mPatronymic = fullName[2];

            if (actionView != null) actionView.setImageResource(R.drawable.ic_plus_green_24dp);

            requestMap.put("first_name", mFistName);
            requestMap.put("last_name", mLastName);
            requestMap.put("patronymic", mPatronymic);
            updateProfile(requestMap);
        } else if (name.isEmpty() && profile.getFullName().isEmpty()) {
            if (actionView != null) actionView.setImageResource(R.drawable.ic_plus_green_24dp);
        }
    }

    public void checkBalanceChanges(Context context, Profile profile) {
        // A null profile or a null or empty list shows nothing; otherwise amounts are summed, e.g.
        // changes of 5 and -2 show 3.
        if (profile != null && profile.getBalanceChanges() != null && !profile.getBalanceChanges().isEmpty()) {
            int amount = 0;
            for (BalanceChange balanceChange : profile.getBalanceChanges()) {
                amount += balanceChange.getAmount();
            }
            AppUtil.showGotBonusesMessage(context, amount);
        }
    }
}
