/*
 * Callbacks a presenter uses to show a profile, report a taken email, refresh bonuses and report
 * invite-code results.
 */
package ua.com.obribex.obribex.ui.base.common;

import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.ui.base.MvpView;

public interface ProfileUpdateMvpView extends MvpView {

	void showProfile(Profile profile);

	void alreadyUsedEmail();

	void updateBonuses();

	void showSuccessInviteCode(String message);

	void showErrorInviteCode();
}
