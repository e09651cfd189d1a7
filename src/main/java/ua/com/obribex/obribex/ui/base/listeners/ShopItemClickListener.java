/*
 * Callback that receives a list position together with its Shop.
 */
package ua.com.obribex.obribex.ui.base.listeners;

import ua.com.obribex.obribex.data.model.Shop;

public interface ShopItemClickListener {
    void onShopClick(int position, Shop shop);
}
