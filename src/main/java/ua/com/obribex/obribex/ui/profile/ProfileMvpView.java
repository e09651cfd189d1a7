/*
 * View contract for the profile screen: besides the inherited profile-update and progress
 * callbacks, it receives the list of cities to choose from and the outcome of confirming a city.
 */
package ua.com.obribex.obribex.ui.profile;

import java.util.List;

import ua.com.obribex.obribex.data.model.City;
import ua.com.obribex.obribex.data.response.error.ErrorResponse;
import ua.com.obribex.obribex.ui.base.common.ProfileUpdateMvpView;
import ua.com.obribex.obribex.ui.base.common.ProgressMvpView;

public interface ProfileMvpView extends ProfileUpdateMvpView, ProgressMvpView {
    void showCityChooseDialog(List<City> cityList);
    void showSuccessApproveCity(City city);
    void showErrorApproveCity(int code, ErrorResponse errorResponse);
}
