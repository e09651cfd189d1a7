/*
 * Holder for favorite shop rows that lets callers use getBinding as ItemFavoriteShopBinding
 * without casting; the cast inside fails with ClassCastException for any other binding type.
 */
package ua.com.obribex.obribex.ui.shops;

import android.view.View;

import ua.com.obribex.obribex.databinding.ItemFavoriteShopBinding;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;

public class FavouriteShopViewHolder extends BaseViewHolder {
    public FavouriteShopViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public ItemFavoriteShopBinding getBinding() {
        return (ItemFavoriteShopBinding) super.getBinding();
    }
}
