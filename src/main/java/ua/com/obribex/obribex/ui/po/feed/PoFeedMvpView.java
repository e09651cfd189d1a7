/*
 * Screen contract that joins its parents' rubric and progress callbacks with methods to show promo
 * objects with a count and rubric, toggle refresh and set one object's favorite state by id.
 */
package ua.com.obribex.obribex.ui.po.feed;

import java.util.List;

import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.data.model.Rubric;
import ua.com.obribex.obribex.ui.base.common.ProgressMvpView;
import ua.com.obribex.obribex.ui.base.common.RubricsView;

public interface PoFeedMvpView extends RubricsView, ProgressMvpView {
    @Override
    void initRubrics(List<Rubric> rubrics);

    void showPromoObjects(List<PromoObject> promoObjects, Integer count, boolean clear, Rubric rubric);


    void setRefreshEnable(boolean enable);

    void onRefresh();


    void showFavoriteState(boolean favorite, int poId);
}
