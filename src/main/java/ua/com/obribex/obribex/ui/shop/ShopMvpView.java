/*
 * Declares the callbacks a shop detail view handles: showing a shop and its permanent offers, a
 * general and a network load failure, favorite state, more-downloads checks and description
 * toggling.
 */
package ua.com.obribex.obribex.ui.shop;

import java.util.List;

import ua.com.obribex.obribex.data.model.DetailShop;
import ua.com.obribex.obribex.data.model.PermanentOffer;
import ua.com.obribex.obribex.ui.base.MvpView;

public interface ShopMvpView extends MvpView{

    void showShop(DetailShop shop);

    void showPermanentOffers(List<PermanentOffer> offers);

    void loadShopFailed();

    void loadShopNetworkFailed();

    void showFavorite(Boolean isFavorite);

    void checkForMoreDownloads();

    void collapseDescription();

    void expandDescription();
}
