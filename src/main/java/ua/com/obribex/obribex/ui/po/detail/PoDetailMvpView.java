/*
 * Contract the presenter uses to drive the promo-object detail screen. It covers progress, two
 * kinds of load failure (network and other), showing and refreshing the object, a time value, and
 * bonus results for a quiz answer, a view or a share. It also covers enabling the bonus area, the
 * favorite state and starting a call.
 */
package ua.com.obribex.obribex.ui.po.detail;

import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.data.model.SocialNetwork;
import ua.com.obribex.obribex.ui.base.MvpView;
import ua.com.obribex.obribex.ui.base.common.MutableFavouriteMvpView;

public interface PoDetailMvpView extends MvpView, MutableFavouriteMvpView {
    void showProgress();
    void hideProgress();
    void loadPromoObjectNetworkFailed();
    void loadPromoObjectFailed();
    void showPromoObject(PromoObject promoObject);
    void refreshPromoObjectInfo(PromoObject promoObject);
    void showTime(long time);
    /**
     * Receives whether the answer was correct, the chosen answer number and the bonuses awarded.
     */
    void showAnswerResult(boolean correct, int answer, int bonuses);
    void showBonusesForViewResult(int bonuses);
    void showBonusesForSharingResult(SocialNetwork.SocialNetworkCode code, int bonuses);
    void enableBonusesLayout();
    void disableBonusesLayout();
    void showFavoriteState(boolean isInFavorite);
    void performCall();
}
