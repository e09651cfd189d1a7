/*
 * Adapts the list of orders to rows built from the item_order binding layout. Each bound row
 * forwards its clicks, with its holder and order, to the listener that the activity sets.
 */
package ua.com.obribex.obribex.ui.order;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Order;
import ua.com.obribex.obribex.databinding.ItemOrderBinding;
import ua.com.obribex.obribex.ui.base.adapter.BaseAdapter;

public class OrdersAdapter extends BaseAdapter<Order, OrderViewHolder> {

    private OnOrderClickListener orderClickListener;

    @Inject
    public OrdersAdapter() {
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOrderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_order, parent, false);
        return new OrderViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        Order order = getItem(position);
        if (order != null) {
            ItemOrderBinding binding = holder.getBinding();
            binding.setOrder(order);
            binding.getRoot().setOnClickListener((View v) -> performOrderClick(holder, order));
        }
    }

    public void setOrderClickListener(OnOrderClickListener listener) {
        orderClickListener = listener;
    }

    /**
     * Clicks that arrive before a listener is set are ignored.
     */
    private void performOrderClick(OrderViewHolder holder, Order order) {
        if (orderClickListener != null) {
            orderClickListener.onOrderClick(holder, order);
        }
    }
}
