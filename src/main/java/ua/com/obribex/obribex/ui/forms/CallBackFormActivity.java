/*
 * Shows a request-a-callback form for an office and sends the entered name and phone to the
 * server. onCreate injects DataManager and NetworkUtil, reports the screen opening and prefills
 * the fields from the stored profile. Text watchers revalidate each field as it changes. The send
 * button runs submitForm, which validates the fields, needs the "id" extra and then posts the
 * request on a new thread, with the result handled on the main thread. If the phone the server
 * returns differs from the profile's, a dialog offers to save it with a profile update before the
 * activity closes.
 */
package ua.com.obribex.obribex.ui.forms;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.databinding.ActivityCallbackFormBinding;
import ua.com.obribex.obribex.ui.base.BaseActivity;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.NetworkUtil;

public class CallBackFormActivity extends BaseActivity {
    /**
     * Reused across submits; both keys are overwritten on each send, so earlier values never
     * linger.
     */
    private Map<String, Object> requestObject  = new HashMap<>();
    private ActivityCallbackFormBinding mBinding;

    @Inject
    DataManager mDataManager;
    @Inject
    NetworkUtil mNetworkUtil;

    private Profile profile;

    private Subscription mCallbackSubscription;

    @Override
    protected void onDestroy() {
        if (mCallbackSubscription != null) mCallbackSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_callback_form);
        // Must run before the next lines read mDataManager, or they would use an unset field.
        ObribexApplication.getAppComponent().inject(this);

        String consumerCode = mDataManager.getConsumerPrefs().getConsumerCode();
        int cityID = mDataManager.getCityID(true);
        AppUtil.openScreen("Зворотній зв’язок", consumerCode, cityID);

        setSupportActionBar(mBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar is non-null because the toolbar was just installed; onOptionsItemSelected
        // handles the up arrow.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The watchers are attached before the prefill below, so each setText triggers validation
        // and clears any error on the prefilled field.
        mBinding.inputName.addTextChangedListener(new FormTextWatcher(mBinding.inputName));
        mBinding.inputPhone.addTextChangedListener(new FormTextWatcher(mBinding.inputPhone));

        profile = mDataManager.getProfile();
        // With no stored profile both fields stay empty.
        if(profile != null){
            String fullName = profile.getFullName();
            String phone = profile.getMobilePhone();
            if(fullName != null && ! fullName.isEmpty())
                mBinding.inputName.setText(fullName);
            if(phone != null && ! phone.isEmpty())
                mBinding.inputPhone.setText(phone);
        }
        initOnClickListeners();
    }

    private void initOnClickListeners() {
        mBinding.sendButton.setOnClickListener(v -> submitForm());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Валідація форми
     */
    public void submitForm() {
        // Short-circuit order: an empty name stops here, so the phone is not checked and only the
        // name error is shown and focused.
        if (!validateName() || !validatePhone()) {
            return;
        }

        Bundle extras = getIntent().getExtras();
        // Without extras the submit stops silently after validation, and nothing is sent.
        if(extras == null) return;

        // A true result ends the submit, so no request is made.
        if(mNetworkUtil.handleNextActionCozNoInet(this)) return;
        // A missing "id" extra falls back to office ID 0.
        int poId = extras.getInt("id", 0);

        requestObject.put("consumer_name", mBinding.inputName.getText().toString());
        requestObject.put("phone", mBinding.inputPhone.getText().toString());
        sendCallbackRequest(poId, requestObject);
    }

    private boolean validateName() {
        if (mBinding.inputName.getText().toString().trim().isEmpty()) {
            mBinding.inputLayoutName.setError(getString(R.string.err_msg_name));
            requestFocus(mBinding.inputName);
            return false;
        } else {
            mBinding.inputLayoutName.setErrorEnabled(false);
            return true;
        }
    }

    private boolean validatePhone() {
        if (mBinding.inputPhone.getText().toString().trim().isEmpty()) {
            mBinding.inputLayoutPhone.setError(getString(R.string.err_msg_phone));
            requestFocus(mBinding.inputPhone);
            return false;
        } else {
            mBinding.inputLayoutPhone.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * The soft keyboard is forced visible only if the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Асинхронне відправлення форми
     * @param poID офіс який викликав форму
     * @param mapObject дані які заповнив користувач
     */
    private void sendCallbackRequest(int poID, Map<String, Object> mapObject) {
        // A reply that is not a JSON object is filtered out, so neither handler runs and the
        // activity stays open with no toast. An object without a "phone" key gives null from
        // get(), getAsString then throws, and the error handler shows the sending-error toast.
        mCallbackSubscription = mDataManager.getRestService().sendCallBack(poID, mapObject)
                .subscribeOn(Schedulers.newThread())
                .filter(JsonElement::isJsonObject)
                .map(JsonElement::getAsJsonObject)
                .map(jsonObject -> jsonObject.get("phone"))
                .map(JsonElement::getAsString)
                .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::executeWorkWithPhone, this::executeWorkWithError);
    }

    /**
     * The success toast always shows. A dialog appears only when the profile has a phone that
     * differs from the server's: profile "0501" and server "0502" open the dialog, while equal
     * phones, a null profile phone or an empty server phone close the activity.
     */
    final void executeWorkWithPhone(String phoneNumber){
        Toast.makeText(this, R.string.request_send, Toast.LENGTH_SHORT).show();
        if(phoneNumber != null && ! phoneNumber.isEmpty()) {
            if(profile != null && profile.getMobilePhone() != null && !phoneNumber.equals(profile.getMobilePhone()))
                showSavePhoneDialog(phoneNumber);
            else
                finish();
        }
        else finish();
    }

    /**
     * The activity stays open after an error, so the user can send again.
     */
    final void executeWorkWithError(Throwable throwable){
        Toast.makeText(this, R.string.sending_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Діалог: запитання чи зберегти змінений номер телефона
     * @param phoneNumber телефон который надійшов з сервера
     */
    private void showSavePhoneDialog(String phoneNumber) {
        // The dialog is cancelable by default, and cancelling it runs neither button listener,
        // which leaves the activity open.
        new AlertDialog.Builder(this)
                .setMessage(R.string.msg_save_phone_number)
                .setPositiveButton(R.string.save, (dialog, which) -> updatePhoneNumber(phoneNumber))
                .setNegativeButton(R.string.cancel, (dialog, which) -> finish())
                .create().show();
    }

    /**
     * Асинхронна відправка нового номера телефона на сервер
     * @param phoneNumber новий номер телефона
     */
    private void updatePhoneNumber(String phoneNumber){
        // A double-brace anonymous HashMap subclass whose only entry is the new mobile phone.
        Map<String, Object> requestObject = new HashMap<String, Object>(){{
            put("mobile_phone", phoneNumber);
        }};
        mDataManager.getRestService().updateProfile(requestObject)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mDataManager.saveProfile((response));
                    finish();
                } , throwable -> finish());
    }

    /**
     * One shared watcher class that validates the field it was built for, chosen by view ID.
     */
    private class FormTextWatcher implements TextWatcher {
        private View mView;

        private FormTextWatcher(View view) {
            mView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // IDs other than the two form fields are ignored.
            switch (mView.getId()) {
                case R.id.input_name:
                    validateName();
                    break;
                case R.id.input_phone:
                    validatePhone();
                    break;
            }
        }
    }
}
