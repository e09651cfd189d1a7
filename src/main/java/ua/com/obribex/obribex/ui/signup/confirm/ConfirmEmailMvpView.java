/*
 * Callbacks a confirm-email presenter uses to report confirmation, profile loading and progress.
 */
package ua.com.obribex.obribex.ui.signup.confirm;

import ua.com.obribex.obribex.ui.base.MvpView;

public interface ConfirmEmailMvpView extends MvpView {
    void onConfirmSuccess();
    void openMainScreen();
    void loadProfileFailed();
    void showProgress();
    void hideProgress();
    void onConfirmFailed();
}
