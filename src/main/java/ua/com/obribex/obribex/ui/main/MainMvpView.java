/*
 * Main screen view contract, adding a logout-success callback to profile-update view methods.
 */
package ua.com.obribex.obribex.ui.main;

import ua.com.obribex.obribex.ui.base.common.ProfileUpdateMvpView;

/**
 * View for Main Activity
 */
public interface MainMvpView extends ProfileUpdateMvpView {

    void successfulLogout();
}
