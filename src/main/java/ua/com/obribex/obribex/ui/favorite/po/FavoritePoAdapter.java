/*
 * Binds favorite promo objects to grid cells inflated from item_favorite_po, with one view holder
 * per cell. A click on a cell's root view goes to the PoItemClickListener set on the adapter,
 * together with the holder's adapter position. getItemId maps that position back to a promo id, so
 * the listener can find the item. Each holder receives the listener when it is created, so the
 * listener must be set before holders exist; a holder built earlier keeps a null listener and
 * ignores clicks.
 */
package ua.com.obribex.obribex.ui.favorite.po;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.databinding.ItemFavoritePoBinding;
import ua.com.obribex.obribex.ui.base.adapter.BaseAdapter;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;
import ua.com.obribex.obribex.ui.po.PoItemClickListener;

public class FavoritePoAdapter extends BaseAdapter<PromoObject, FavoritePoAdapter.FavPOViewHolder> {

    private PoItemClickListener poItemClickListener;

    @Inject
    public FavoritePoAdapter() {

    }

    @Override
    public FavPOViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout is inflated with attachToParent false, because the RecyclerView adds the
        // item view itself.
        ItemFavoritePoBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_favorite_po,
                parent,
                false
        );
        FavPOViewHolder holder = new FavPOViewHolder(binding.getRoot(), poItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(FavPOViewHolder holder, int position) {
        // Reads the item at the holder's current adapter position rather than at the position
        // argument.
        PromoObject promo = getItem(holder.getAdapterPosition());
        holder.getBinding().setPromoObject(promo);
    }

    @Override
    public long getItemId(int position) {
        // -1 means "no item". It is returned for NO_POSITION, an empty adapter or a null item, and
        // the click handler checks for it before opening details.
        long id = -1L;
        if (position != RecyclerView.NO_POSITION && getItemCount()!= 0) {
            PromoObject promo = getItem(position);
            if (promo != null) {
                id = promo.getId();
            }
        }
        return id;
    }

    public void setPoItemClickListener(PoItemClickListener poItemClickListener) {
        this.poItemClickListener = poItemClickListener;
    }

    public static class FavPOViewHolder extends BaseViewHolder {

        public FavPOViewHolder(View itemView, @Nullable final PoItemClickListener listener) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(FavPOViewHolder.this, getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public ItemFavoritePoBinding getBinding() {
            return (ItemFavoritePoBinding) super.getBinding();
        }
    }
}
