/*
 * View contract for the map screen that adds to the rubric and progress callbacks three ways to
 * show data: shops, nested lists of promo objects, and the nested promo lists of one rubric.
 */
package ua.com.obribex.obribex.ui.map;

import java.util.List;

import ua.com.obribex.obribex.data.model.DetailShop;
import ua.com.obribex.obribex.data.model.MapPromoObject;
import ua.com.obribex.obribex.data.model.Rubric;
import ua.com.obribex.obribex.ui.base.common.ProgressMvpView;
import ua.com.obribex.obribex.ui.base.common.RubricsView;

public interface MapMvpView extends RubricsView, ProgressMvpView {

    void showShopsOnMap(List<DetailShop> result);

    void showPromoObjectsOnMap(List<List<MapPromoObject>> result);

    void showPromosOfRubric(List<List<MapPromoObject>> result, Rubric rubric);

}
