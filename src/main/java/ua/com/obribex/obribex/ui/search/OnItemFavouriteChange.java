/*
 * Callback for favourite toggles on promo and shop rows, carrying the row's view holder, the item
 * id and the new favourite state.
 */
package ua.com.obribex.obribex.ui.search;

import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;

public interface OnItemFavouriteChange {

    void onPromoFavouriteChange(BaseViewHolder baseViewHolder, int promoId, boolean isNewValue);

    void onShopFavouriteChange(BaseViewHolder baseViewHolder, int shopId, boolean newValue);
}
