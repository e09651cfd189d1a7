/*
 * Asks the REST service for a rating to show and, when the result carries an order, opens the
 * orders screen with that order's id. The intent's contents are never read; a non-null intent only
 * triggers the request.
 */
package ua.com.obribex.obribex.services;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.ui.order.OrdersActivity;
import ua.com.obribex.obribex.utils.Logger;

public class CheckRatingsService extends IntentService {
    private static final String TAG = CheckRatingsService.class.getSimpleName();

    @Inject
    DataManager mDataManager;

    @Inject
    Logger mLogger;

    public CheckRatingsService() {
        super(TAG);
        ObribexApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            // Null rates and rates without an order are filtered out, so nothing opens in those
            // cases. The request runs on a new thread, the activity launch happens on the main
            // thread, and errors are only logged.
            mDataManager.getRestService().getRateForShow()
                    .subscribeOn(Schedulers.newThread())
                    .filter(rate -> rate != null)
                    .map(rate -> rate.getOrder())
                    .filter(order -> order != null)
                    .map(order -> order.getId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rateID -> executeOpenRating(rateID),
                            error -> mLogger.logThrowable(TAG, "getRateForShow", error));
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context; the id arrives
     * in the last_rate_id extra.
     */
    private void executeOpenRating(int rateID) {
        Intent intent = new Intent(this, OrdersActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("last_rate_id", rateID);
        startActivity(intent);
    }
}
