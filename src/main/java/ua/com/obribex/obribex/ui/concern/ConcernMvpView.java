/*
 * Callbacks a concern screen receives from ConcernPresenter: one with the concern's details and
 * one with its list of shops.
 */
package ua.com.obribex.obribex.ui.concern;

import java.util.List;

import ua.com.obribex.obribex.data.model.DetailConcern;
import ua.com.obribex.obribex.data.model.DetailShop;
import ua.com.obribex.obribex.ui.base.MvpView;

public interface ConcernMvpView extends MvpView {
    void showConcern(DetailConcern concern);

    void showConcernShops(List<DetailShop> shops);
}
