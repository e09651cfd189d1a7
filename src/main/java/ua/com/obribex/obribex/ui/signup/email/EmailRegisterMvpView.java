/*
 * Callbacks the presenter uses to hand the screen the city list, the registration outcome, and
 * progress start and end.
 */
package ua.com.obribex.obribex.ui.signup.email;

import java.util.List;

import ua.com.obribex.obribex.data.model.City;
import ua.com.obribex.obribex.ui.base.MvpView;

public interface EmailRegisterMvpView extends MvpView {

    void registerSuccess(String email);

    void registerFailed();

    void alreadyUsedEmail();

    void fillCities(List<City> cities);

    void showProgress();

    void hideProgress();
}
