package ua.com.obribex.obribex.ui.other;

import ua.com.obribex.obribex.ui.base.MvpView;

/**
 * A screen that sends link-follow stats and may get bonuses for the follow.
 */
public interface StatsMvpView extends MvpView {

    void finishStatsOperations();

    void enableLinkFollowLayout();

    void disableLinkFollowLayout();

    void showGotBonusesMessage(int amount);
}
