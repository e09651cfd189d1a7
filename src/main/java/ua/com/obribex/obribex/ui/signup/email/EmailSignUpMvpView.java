package ua.com.obribex.obribex.ui.signup.email;

import ua.com.obribex.obribex.ui.base.MvpView;

/**
 * Callbacks the e-mail sign-in presenter uses to drive the screen.
 */
public interface EmailSignUpMvpView extends MvpView {

    void signInFailed();

    void openMainScreen();

    void showProgress();

    void hideProgress();
}
