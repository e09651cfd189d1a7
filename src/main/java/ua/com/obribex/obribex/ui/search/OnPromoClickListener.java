/*
 * Callback that receives a clicked promo row's view holder together with its PromoObject.
 */
package ua.com.obribex.obribex.ui.search;

import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;

/**
 * Listener of promo item click
 */

public interface OnPromoClickListener {

    void onPromoClick(BaseViewHolder baseViewHolder, PromoObject promoObject);
}
