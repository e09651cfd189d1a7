/*
 * Collects an email, password and city for sign-up, checks them on the device, and sends the user
 * through a privacy policy screen before asking the presenter to register. The presenter is
 * injected and attached in onCreate, loads cities on every onStart, and answers through the view
 * callbacks. fillCities stores the list and turns the city field into a picker dialog, while the
 * three register outcomes each show a dialog. The chosen city is kept as an index into the list
 * from the last fillCities call, and a success dialog's dismissal restarts the task at
 * EmailSignUpActivity.
 */
package ua.com.obribex.obribex.ui.signup.email;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import java.util.List;

import javax.inject.Inject;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.City;
import ua.com.obribex.obribex.databinding.ActivityEmailRegisterBinding;
import ua.com.obribex.obribex.ui.base.BaseActivity;
import ua.com.obribex.obribex.ui.other.PrivacyPolicyActivity;
import ua.com.obribex.obribex.utils.AppUtil;

public class EmailRegisterActivity extends BaseActivity implements EmailRegisterMvpView {

    private ActivityEmailRegisterBinding mBinding;

    @Inject
    EmailRegisterPresenter presenter;

    private List<City> cityList;
    /**
     * -1 means no city chosen yet, which performRegister treats as a blocking error.
     */
    private int selectedCityIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_email_register);
        // Injection has to come before attachView, since presenter stays null until this call
        // fills it.
        ObribexApplication.getAppComponent().inject(this);
        presenter.attachView(this);
        initOnClickListeners();
        initImeOptions();
    }

    public ActivityEmailRegisterBinding getBinding() {
        return mBinding;
    }

    private void initOnClickListeners() {
        mBinding.registerButton.setOnClickListener(view -> performRegister());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen reloads cities and fillCities
        // replaces both the list and the focus listener.
        presenter.loadCities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure; errors are cleared first
     * so a corrected field loses its old message. Email is trimmed but password is not. For
     * example, a valid email with a 5-character password gets the short error, and one with 41
     * characters gets the long error.
     */
    private void performRegister() {
        String email = mBinding.emailText.getText().toString().trim();
        String password = mBinding.passwordText.getText().toString();
        mBinding.emailLayout.setErrorTextAppearance(R.style.TextInputErrorTextAppearance);
        mBinding.emailLayout.setErrorEnabled(false);
        mBinding.passwordLayout.setErrorEnabled(false);
        if (email.length() == 0) {
            mBinding.emailLayout.setErrorEnabled(true);
            mBinding.emailLayout.setError(getString(R.string.t_email_empty));
            mBinding.emailText.requestFocus();
        } else if (!AppUtil.isValidEmail(email)) {
            mBinding.emailLayout.setErrorEnabled(true);
            mBinding.emailLayout.setError(getString(R.string.t_email_invalid));
            mBinding.emailText.requestFocus();
        } else if (password.length() < 6) {
            mBinding.passwordLayout.setErrorEnabled(true);
            mBinding.passwordLayout.setError(getString(R.string.t_password_short));
            mBinding.passwordText.requestFocus();
        } else if (password.length() > 40) {
            mBinding.passwordLayout.setErrorEnabled(true);
            mBinding.passwordLayout.setError(getString(R.string.t_password_long));
            mBinding.passwordText.requestFocus();
        } else if (selectedCityIndex == -1) {
            Toast.makeText(this, R.string.t_empty_city, Toast.LENGTH_SHORT).show();
        } else {
            // The dialog row index matches the list position because the item names were copied in
            // list order.
            int cityID = cityList.get(selectedCityIndex).getId();
            openPrivacyPolicy(email, password, cityID);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 30 is the request code passed by openPrivacyPolicy; registration is requested only on
        // RESULT_OK, with the city falling back to 0 if the extra is absent.
        if (requestCode == 30) {
            if (resultCode == RESULT_OK) {
                String email = data.getStringExtra("email");
                String password = data.getStringExtra("password");
                int cityID = data.getIntExtra("city", 0);
                presenter.registerViaEmail(email, password, cityID);
            }
        }
    }

    @Override
    public void registerSuccess(String email) {
        // OK has no handler of its own, so moving on happens in the dismiss listener, which also
        // fires if the dialog is closed another way.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.msg_send_confirm_letter, email))
                .setNeutralButton(R.string.ok, null)
                .setOnDismissListener(dialog -> openSignUpScreen())
                .show();
    }

    public void openSignUpScreen() {
        Intent intent = new Intent(getApplicationContext(), EmailSignUpActivity.class);
        // CLEAR_TASK with NEW_TASK removes this task's activities, so Back cannot return to
        // registration.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish(); //To close the registration screen
    }

    @Override
    public void registerFailed() {
        new AlertDialog.Builder(this)
                .setNeutralButton(R.string.ok, null)
                .setMessage(R.string.msg_registration_error)
                .show();
    }

    @Override
    public void alreadyUsedEmail() {
        new AlertDialog.Builder(this)
                .setNeutralButton(R.string.ok, null)
                .setMessage(R.string.msg_email_already_used)
                .show();
    }

    private void openPrivacyPolicy(String email, String password, int cityID) {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("password", password);
        intent.putExtra("city", cityID);
        startActivityForResult(intent, 30);
    }

    @Override
    public void fillCities(List<City> cities) {
        cityList = cities;
        final String[] spinnerArray = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            spinnerArray[i] = cities.get(i).getName();
        }
        // The field works as a button: gaining focus opens the picker. Focus is cleared at once so
        // the next tap raises a focus change again. With an empty city list, focus is only cleared
        // and no dialog opens.
        mBinding.cityText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (spinnerArray.length == 0) {
                    resetCityFocus();
                } else {
                    resetCityFocus();
                    new AlertDialog.Builder(this)
                            .setOnDismissListener(dialog -> resetCityFocus())
                            .setCancelable(false)
                            .setTitle(getString(R.string.choose_city))
                            .setItems(spinnerArray, (dialog, cityIndex) -> {
                                selectedCityIndex = cityIndex;
                                mBinding.cityText.setText(cityList.get(cityIndex).getName());
                                resetCityFocus();
                            })
                            .show();
                }
            }
        });
    }

    /**
     * Clearing focus lets the next focus gain fire the picker again, and the keyboard is hidden
     * because the field is never typed into.
     */
    private void resetCityFocus() {
        mBinding.cityText.clearFocus();
        AppUtil.hideKeyboard(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    private void initImeOptions() {
        // Done on the password field clears, then requests focus on the city field, so the focus
        // listener opens the picker; returning true consumes the action.
        mBinding.passwordText.setOnEditorActionListener((v, actionId, event) -> {
            boolean isActionNext = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                resetCityFocus();
                mBinding.cityText.requestFocus();
                isActionNext = true;
            }
            return isActionNext;
        });
    }
}
