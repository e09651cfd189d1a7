/*
 * Handles an email-confirmation link that opens this activity, and reports the outcomes with
 * dialogs and navigation. On the first onStart it reads two values from the intent's data URI. A
 * temp value goes to presenter.confirmEmail and a token to presenter.loadProfile. The presenter
 * then calls back one of the ConfirmEmailMvpView methods. Success shows a welcome dialog that
 * loads the profile when dismissed. Failure shows an expiry dialog that leads to the email
 * registration screen.
 */
package ua.com.obribex.obribex.ui.signup.confirm;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import javax.inject.Inject;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.databinding.ActivityConfirmEmailBinding;
import ua.com.obribex.obribex.ui.base.BaseActivity;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.signup.email.EmailRegisterActivity;
import ua.com.obribex.obribex.utils.AppUtil;

public class ConfirmEmailActivity extends BaseActivity implements ConfirmEmailMvpView {

    @Inject ConfirmEmailPresenter presenter;

    private ActivityConfirmEmailBinding mBinding;

    /**
     * Kept only in memory, so an activity that is recreated handles the link again on its first
     * onStart.
     */
    private boolean mLinkHandled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_email);
        // Injection must come before attachView, because the presenter field stays null until
        // inject runs.
        ObribexApplication.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * The link is handled only on the first onStart of this instance. It requires a
     * data URI; without one, link.toString() throws.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mLinkHandled) {
            return;
        }
        mLinkHandled = true;
        Uri link = getIntent().getData();
        // Both values are parsed from the same URI and checked separately. If both are present,
        // confirmEmail and loadProfile(token) are both started, in that order.
        String temp = AppUtil.getTempValue(link.toString());
        String token = AppUtil.getTokenValue(link.toString());
        if (temp != null) {
            presenter.confirmEmail(temp);
        }
        if (token != null) {
            presenter.loadProfile(token);
        }
    }


    @Override
    public void onConfirmSuccess() {
        // Dismissal, whether by the OK button or by back, triggers the no-argument loadProfile.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.msg_email_welcome))
                .setNeutralButton(R.string.ok, null)
                .setOnDismissListener(dialog -> presenter.loadProfile())
                .show();
    }

    @Override
    public void openMainScreen() {
        Intent intent = new Intent(this, MainContainerActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task, so back from the main screen
        // does not return here. finish() also ends this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("after_registration", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void loadProfileFailed() {

    }

    private void openRegisterScreen() {
        Intent intent = new Intent(this, EmailRegisterActivity.class);
        // CLEAR_TASK removes this activity along with the rest of the task, even without a
        // finish() call here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onConfirmFailed() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.msg_link_expired))
                .setNeutralButton(R.string.ok, null)
                .setOnDismissListener(dialog -> openRegisterScreen())
                .show();
    }

    @Override
    public void showProgress() {
        mBinding.progress.show();

    }

    @Override
    public void hideProgress() {
        mBinding.progress.hide();
    }
}
