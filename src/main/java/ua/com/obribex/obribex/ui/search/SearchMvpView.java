/*
 * Declares the view side of a search screen, extending progress display with callbacks that
 * receive shop or promo result lists along with the query, offset and favorite counts, and
 * per-shop favorite state.
 */
package ua.com.obribex.obribex.ui.search;

import java.util.List;

import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.data.model.Shop;
import ua.com.obribex.obribex.ui.base.common.ProgressMvpView;

public interface SearchMvpView extends ProgressMvpView{

    void showShops(String query, List<Shop> shopList, Integer offset, boolean listNotNull, boolean isFavoriteListener, int favoriteShopCount);

    void showFavoriteState(boolean isFavorite, int shopId);

    void showPromo(String query, List<PromoObject> promoList, Integer offset, boolean listNotNull, boolean isFavoriteListener, int favoritePromoCount);
}
