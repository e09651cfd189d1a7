/*
 * Callbacks through which the orders screen receives a page with its next page number, a rate for
 * a list position, or a rate failure.
 */
package ua.com.obribex.obribex.ui.order;

import java.util.List;

import ua.com.obribex.obribex.data.model.Order;
import ua.com.obribex.obribex.data.model.OrderRate;
import ua.com.obribex.obribex.ui.base.common.ProgressMvpView;

public interface OrdersMvpView extends ProgressMvpView {

    void showOrders(List<Order> orders, Integer nextPage);

    void showRate(int itemPosition, OrderRate rate);

    void showRateFailed();
}
