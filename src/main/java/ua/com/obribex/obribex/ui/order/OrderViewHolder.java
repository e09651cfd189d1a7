/*
 * Holder for one order row; getBinding narrows the base holder's binding to the order item binding
 * type.
 */
package ua.com.obribex.obribex.ui.order;

import android.view.View;

import ua.com.obribex.obribex.databinding.ItemOrderBinding;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;

public class OrderViewHolder extends BaseViewHolder {

    public OrderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public ItemOrderBinding getBinding() {
        return (ItemOrderBinding) super.getBinding();
    }
}
