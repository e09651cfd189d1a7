/*
 * Callbacks the presenter uses to hand results to the view; the fragment stores each nextPage and
 * stops paging when it is null.
 */
package ua.com.obribex.obribex.ui.shops;

import java.util.List;

import ua.com.obribex.obribex.data.model.Concern;
import ua.com.obribex.obribex.data.model.Shop;
import ua.com.obribex.obribex.ui.base.common.ProgressMvpView;

public interface ShopsMvpView extends ProgressMvpView {

    void showConcerns(List<Concern> concerns, Integer nextPage);

    void showFavorite(Shop shop, int position);

    void showFavoriteShops(List<Shop> shopList, Integer nextPage);

    void showFavoriteState(boolean favorite, int position);
}
