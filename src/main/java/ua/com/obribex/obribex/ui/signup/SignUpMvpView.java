/*
 * View contract that the sign-up presenter drives: progress display, results of authentication,
 * registration and profile loading, the city list and navigation to the main screen.
 */
package ua.com.obribex.obribex.ui.signup;

import java.util.List;

import ua.com.obribex.obribex.data.model.City;
import ua.com.obribex.obribex.ui.base.MvpView;

public interface SignUpMvpView extends MvpView {
    void showProgress();

    void hideProgress();
    void onSuccessfulAuth();
    void onFailedAuth(String error);
    void onSuccessfulRegistration();
    void onFailedRegistration();
    void showCitiesError();
    void showProfileError();
    void showProfileSuccess(boolean s, boolean p);
    void showCities(List<City> cities);
    void openMainScreen(boolean cache);
}
