/*
 * Callback that receives a position and Shop via onChangeListener.
 */
package ua.com.obribex.obribex.ui.base.listeners;

import ua.com.obribex.obribex.data.model.Shop;

public interface ShopItemFavoriteChangeListener {
    void onChangeListener(int position, Shop shop);
}
