/*
 * Callback through which a list row reports a click with its holder and order.
 */
package ua.com.obribex.obribex.ui.order;

import ua.com.obribex.obribex.data.model.Order;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;

public interface OnOrderClickListener {
    void onOrderClick(BaseViewHolder holder, Order item);
}
