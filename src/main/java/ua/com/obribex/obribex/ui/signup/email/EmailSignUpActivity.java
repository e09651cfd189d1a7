/*
 * Takes an email and password, validates them on the device, and passes valid input to
 * EmailSignUpPresenter. The presenter answers through the view methods: it toggles the button,
 * shows the failure dialog or opens the main screen. The presenter is attached in onCreate after
 * injection and detached in onDestroy. The button and the keyboard's done action both lead to
 * performSignIn, and a no-connection banner is refreshed on each resume.
 */
package ua.com.obribex.obribex.ui.signup.email;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import javax.inject.Inject;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.databinding.ActivityEmailSignUpBinding;
import ua.com.obribex.obribex.ui.base.BaseActivity;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.NetworkUtil;

/**
 * Sign-in screen for an e-mail account. Email and password are checked locally as on the
 * registration screen, then the presenter signs in, loads the profile and opens the main screen.
 */
public class EmailSignUpActivity extends BaseActivity implements EmailSignUpMvpView {

    private ActivityEmailSignUpBinding mBinding;

    @Inject
    EmailSignUpPresenter presenter;

    /**
     * Created directly with new rather than injected, so this instance does not come from the
     * Dagger graph.
     */
    private final NetworkUtil mNetworkUtil = new NetworkUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_email_sign_up);
        // Injection must come before attachView, or presenter is still null.
        ObribexApplication.getAppComponent().inject(this);
        presenter.attachView(this);
        initOnClickListeners();
        initImeOptions();
    }

    private void initOnClickListeners() {
        mBinding.signUpButton.setOnClickListener(view -> performSignIn());
        mBinding.registerButton.setOnClickListener(view -> openRegisterScreen());
    }

    private void initImeOptions() {
        // Returning true only for the done action marks it as handled; other actions return false
        // and keep the keyboard's default handling.
        mBinding.passwordText.setOnEditorActionListener((v, actionId, event) -> {
            boolean isActionDone = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The keyboard is hidden on every done action, even when validation then stops the
                // sign-in.
                AppUtil.hideKeyboard(this);
                performSignIn();
                isActionDone = true;
            }
            return isActionDone;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked only on resume, so the banner shows the state when the screen returns to the
        // front and does not change while it stays there.
        boolean hasConnection = mNetworkUtil.hasNetworkConnection(this);
        mBinding.noConnection.getRoot().setVisibility(hasConnection ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's detachView also unsubscribes its pending request, so no callback reaches
        // this finished screen.
        presenter.detachView();
    }

    /**
     * Only the first failing check is shown. Email is trimmed, password is not, and lengths 6 to
     * 40 inclusive pass.
     */
    private void performSignIn() {
        String email = mBinding.emailText.getText().toString().trim();
        String password = mBinding.passwordText.getText().toString();
        // Errors are cleared at the start of every attempt, so an error from an earlier attempt
        // disappears once its field passes.
        mBinding.emailLayout.setErrorTextAppearance(R.style.TextInputErrorTextAppearance);
        mBinding.passwordLayout.setErrorTextAppearance(R.style.TextInputErrorTextAppearance);
        mBinding.emailLayout.setErrorEnabled(false);
        mBinding.passwordLayout.setErrorEnabled(false);
        // Example: an email that passes AppUtil.isValidEmail with a five-character password stops
        // at the short-password branch, and nothing is sent.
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
        } else if (!mNetworkUtil.handleNextActionCozNoInet(this)) {
            presenter.signInViaEmail(email, password);
        }
    }

    private void openRegisterScreen() {
        startActivity(new Intent(this, EmailRegisterActivity.class));
    }

    @Override
    public void signInFailed() {
        // The neutral button has no click listener, so OK only closes the dialog.
        new AlertDialog.Builder(this)
                .setNeutralButton(R.string.ok, null)
                .setMessage(R.string.msg_sign_in_error)
                .show();
    }

    @Override
    public void openMainScreen() {
        Intent intent = new Intent(this, MainContainerActivity.class);
        // Clearing the task keeps Back from returning to the sign-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showProgress() {
        // Progress is shown only by disabling the button, which also blocks a second submit while
        // a request runs.
        mBinding.signUpButton.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        mBinding.signUpButton.setEnabled(true);
    }
}
