/*
 * Callbacks that the favorite-PO presenter makes on its view, beyond the shared progress
 * callbacks.
 */
package ua.com.obribex.obribex.ui.favorite.po;

import java.util.List;

import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.ui.base.common.ProgressMvpView;

public interface FavoritePoMvpView extends ProgressMvpView {

    void showFavoritePo(List<PromoObject> promoObjectList, Integer nextPage);

    void hideRefreshProgress();
}
