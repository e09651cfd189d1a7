/*
 * Declares the single callback through which the presenter hands a loaded page and the next page
 * number to the view.
 */
package ua.com.obribex.obribex.ui.po.list;

import java.util.List;

import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.ui.base.MvpView;

public interface PromoObjectsMvpView extends MvpView {
    void showPromoObjects(List<PromoObject> promoObjects, Integer next);
}
