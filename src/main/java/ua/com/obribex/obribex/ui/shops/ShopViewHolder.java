/*
 * Holder for shop list rows; getBinding returns the base binding cast to ItemShopBinding, so
 * adapters must pair it with that binding.
 */
package ua.com.obribex.obribex.ui.shops;

import android.view.View;

import ua.com.obribex.obribex.databinding.ItemShopBinding;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;

public class ShopViewHolder extends BaseViewHolder {

    public ShopViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public ItemShopBinding getBinding() {

        return (ItemShopBinding) super.getBinding();
    }
}
