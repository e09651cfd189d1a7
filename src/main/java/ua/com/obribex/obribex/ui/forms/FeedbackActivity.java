/*
 * Shows a feedback form that is prefilled from the stored profile and, when the send action is
 * picked, posts the typed email, phone and message to the REST service. onCreate must inject the
 * DataManager, NetworkUtil and Logger before it reads the consumer code, city ID and profile from
 * them. Tapping send reads the trimmed fields, refuses an empty message with a toast and checks
 * the network through NetworkUtil. It then builds a request map with getFeedbackObject and hands
 * it to postFeedback, which closes the screen only after a successful reply.
 */
package ua.com.obribex.obribex.ui.forms;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.databinding.ActivityFeedbackBinding;
import ua.com.obribex.obribex.ui.base.BaseActivity;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.Logger;
import ua.com.obribex.obribex.utils.NetworkUtil;

public class FeedbackActivity extends BaseActivity {

    private static final String TAG = FeedbackActivity.class.getSimpleName();

    @Inject DataManager mDataManager;
    @Inject NetworkUtil mNetworkUtil;
    @Inject Logger mLogger;

    private ActivityFeedbackBinding mBinding;
    private Profile profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        // Injection has to come after the layout is bound and before any use of mDataManager
        // below, since the injected fields stay null until this call.
        ObribexApplication.getAppComponent().inject(this);

        String consumerCode = mDataManager.getConsumerPrefs().getConsumerCode();
        int cityID = mDataManager.getCityID(true);
        // The consumer code and city ID read above go, with a fixed screen title, to
        // AppUtil.openScreen.
        AppUtil.openScreen("Зворотній зв’язок", consumerCode, cityID);

        setSupportActionBar(mBinding.toolbar);
        // The up arrow depends on the toolbar set just above, and its taps arrive in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        profile = mDataManager.getProfile();
        // With no stored profile, the contact fields start empty for the user to fill in.
        if(profile != null) {
            mBinding.emailEdit.setText(profile.getEmail());
            mBinding.phoneEdit.setText(profile.getMobilePhone());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.feedback, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.send:
                String message = mBinding.messageEdit.getText().toString().trim();
                // Only the message is required: a message of spaces alone trims to empty and is
                // refused here, while email and phone may stay blank.
                if(message.isEmpty()){
                    Toast.makeText(this, R.string.enter_message, Toast.LENGTH_SHORT).show();
                }else {
                    // Feedback is posted only when handleNextActionCozNoInet returns false;
                    // otherwise nothing is sent and the form keeps what was typed.
                    if (!mNetworkUtil.handleNextActionCozNoInet(this)) {
                        postFeedback(getFeedbackObject());
                    }
                }
                break;

            case android.R.id.home:
                finish();
                break;
        }

        // Both handled cases break rather than return, so every item, send and home included,
        // still passes on to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the request body so that blank fields are left out rather than sent as empty strings,
     * while the app version and device description are always present. For example, with email
     * blank, phone blank and message "hi", the map holds message, mobile_app_version and
     * mobile_phone_info but no user_email or mobile_phone key.
     */
    private Map<String, Object> getFeedbackObject() {
        String email = mBinding.emailEdit.getText().toString().trim();
        String phoneNumber = mBinding.phoneEdit.getText().toString().trim();
        String message = mBinding.messageEdit.getText().toString().trim();

        String androidVersion = Build.VERSION.RELEASE;
        String appVersion = "3.0.5.1";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("android version: ").append(androidVersion).append(", ");
        stringBuilder.append("manufacturer: ").append(Build.MANUFACTURER).append(", ");
        stringBuilder.append("brand: ").append(Build.BRAND).append(", ");
        // The device line reads "android version: A, manufacturer: M, brand: B, model: X", with
        // separators only between parts.
        stringBuilder.append("model: ").append(Build.MODEL);
        Map<String, Object> feedBackObject = new HashMap<>();
        if(!email.isEmpty())
            feedBackObject.put("user_email", email);
        if(!phoneNumber.isEmpty())
            feedBackObject.put("mobile_phone", phoneNumber);
        // On the send path this check always passes, because onOptionsItemSelected already refused
        // an empty trimmed message from the same field.
        if(!message.isEmpty())
            feedBackObject.put("message", message);
        // The version value is the fixed prefix "Android_app_v" followed by appVersion.
        feedBackObject.put("mobile_app_version", "Android_app_v" + appVersion);
        feedBackObject.put("mobile_phone_info", stringBuilder.toString());

        return feedBackObject;
    }

    /**
     * The call runs on a new thread and the result is delivered on the main thread, where the
     * toast and finish() must run. On error the throwable is logged, a toast is shown and the
     * screen stays open with the typed text kept.
     */
    private void postFeedback(Map<String, Object> requestObject) {
                mDataManager.getRestService().sendFeedBack(requestObject)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonElement -> {
                    Toast.makeText(this, R.string.message_sent, Toast.LENGTH_SHORT).show();
                    finish();
                },throwable -> {
                    mLogger.logThrowable(TAG, "postFeedback", throwable);
                    Toast.makeText(this, R.string.sending_error, Toast.LENGTH_SHORT).show();
                });
    }
}
