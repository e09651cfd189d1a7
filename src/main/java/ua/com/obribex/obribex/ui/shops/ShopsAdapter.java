/*
 * Shows a mixed list of concerns and shops in a RecyclerView and picks one of three row layouts
 * per item. A concern with exactly one shop is drawn as a single shop row, other concerns as
 * expandable groups whose shops are added as inner views, and bare Shop items as favourite rows.
 * Clicks go to listeners set through the public setters, and each callback reports the holder's
 * adapter position at click time. Expansion state is a set of positions that a tap on a concern
 * row toggles and that binding reads back.
 */
package ua.com.obribex.obribex.ui.shops;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Concern;
import ua.com.obribex.obribex.data.model.Shop;
import ua.com.obribex.obribex.databinding.BindingAdapters;
import ua.com.obribex.obribex.databinding.ItemConcernBinding;
import ua.com.obribex.obribex.databinding.ItemShopBinding;
import ua.com.obribex.obribex.ui.base.adapter.BaseAdapter;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;
import ua.com.obribex.obribex.ui.base.listeners.FavoriteChangeListener;
import ua.com.obribex.obribex.ui.base.listeners.OnOpenMapListener;
import ua.com.obribex.obribex.ui.base.listeners.ShopItemClickListener;
import ua.com.obribex.obribex.ui.base.listeners.ShopItemFavoriteChangeListener;
import ua.com.obribex.obribex.ui.concern.view.ShopInnerView;

public class ShopsAdapter extends BaseAdapter<Object, BaseViewHolder> {
    /**
     * Row types returned by getItemViewType; ITEM_TYPE_UNKNOWN matches no branch in
     * onCreateViewHolder, which then returns null.
     */
    private static final int ITEM_TYPE_CONCERN = 0;
    private static final int ITEM_TYPE_SHOP = 1;
    private static final int ITEM_TYPE_FAVOURITE_SHOP = 2;
    private static final int ITEM_TYPE_UNKNOWN = -1;

    private FavoriteChangeListener favoriteChangeListener;
    private ShopItemClickListener shopItemClickListener;
    private OnOpenMapListener openMapListener;
    private ShopItemFavoriteChangeListener shopFavoriteChangeListener;

    /**
     * Captured on attach, because initConcernViewHolder needs it to build inner views and
     * initShopViewHolder needs it to load the follow-button strings.
     */
    private Context mContext;
    /**
     * Adapter positions of concern rows whose shop list is currently shown; a position in the set
     * means its layoutContent is VISIBLE when bound.
     */
    private HashSet<Integer> expandedViews = new HashSet<>();


    @Inject
    public ShopsAdapter() {

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    /**
     * Appends every element in order through the base add, whatever its type; getItemViewType
     * sorts them out later.
     */
    public void addItems(List<?> items) {
        for (int i = 0; i < items.size(); i++) {
            super.add(items.get(i));
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        int type;


        if (item instanceof Concern) {
            // A Concern whose shop list has exactly one entry becomes a shop row; with a null
            // list, or with 0 or 3 shops, it stays an expandable concern row.
            type = ((Concern) item).getShopList() != null && ((Concern) item).getShopList().size() == 1 ? ITEM_TYPE_SHOP : ITEM_TYPE_CONCERN;
        } else {
            // Any item that is neither a Concern nor a Shop maps to ITEM_TYPE_UNKNOWN.
            type = item instanceof Shop ? ITEM_TYPE_FAVOURITE_SHOP : ITEM_TYPE_UNKNOWN;
        }

        return type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder holder = null;
        if (viewType == ITEM_TYPE_CONCERN) {
            holder = createConcernViewHolder(layoutInflater, parent);
        } else if (viewType == ITEM_TYPE_SHOP) {
            holder = createShopViewHolder(layoutInflater, parent);
        } else if (viewType == ITEM_TYPE_FAVOURITE_SHOP) {
            holder = createFavouriteShopViewHolder(layoutInflater, parent);
        }
        return holder;
    }

    private ConcernViewHolder createConcernViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemConcernBinding itemConcernBinding = DataBindingUtil.inflate(inflater, R.layout.item_concern, parent, false);
        ConcernViewHolder holder = new ConcernViewHolder(itemConcernBinding.getRoot());

        // The position is read at click time, not at creation, because a recycled holder may show
        // another item; notifyItemChanged rebinds the row so initConcernViewHolder reapplies the
        // new visibility.
        holder.itemView.setOnClickListener(view -> {
            addOrRemoveHolderIDFromMemory(holder.getAdapterPosition());
            notifyItemChanged(holder.getAdapterPosition());
        });

        return holder;
    }

    private ShopViewHolder createShopViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemShopBinding itemShopBinding = DataBindingUtil.inflate(inflater, R.layout.item_shop, parent, false);
        ShopViewHolder holder = new ShopViewHolder(itemShopBinding.getRoot());
        // Set up once per holder; the shop is looked up again from the current position on each
        // click, so a recycled holder always reports the item it now shows.
        holder.getBinding()
                .btnFollow
                .setOnClickListener(view -> {
                    if (shopFavoriteChangeListener != null) {
                        Shop shop = getShop(holder.getAdapterPosition());
                        if (shop != null) {
                            performFollowButtomClick(holder, shop);
                        }
                    }
                });
        holder.getBinding().getRoot().setOnClickListener(view -> {
            if (shopItemClickListener != null) {
                Shop shop = getShop(holder.getAdapterPosition());
                if (shop != null) {
                    performShopClick(holder, shop);
                }
            }
        });
        return holder;
    }

    private FavouriteShopViewHolder createFavouriteShopViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_favorite_shop, parent, false);
        FavouriteShopViewHolder holder = new FavouriteShopViewHolder(binding.getRoot());

        // Unlike the other rows, these listeners are called directly, so setFavoriteChangeListener
        // and setShopItemClickListener must be called before a favourite row is tapped; delete
        // passes false as the new favourite state.
        holder.getBinding().deleteImage.setOnClickListener(view -> favoriteChangeListener.onFavoriteChange(holder.getAdapterPosition(), false));
        holder.getBinding().favShopLayout.setOnClickListener(view -> shopItemClickListener.onShopClick(holder.getAdapterPosition(), (Shop) getItem(holder.getAdapterPosition())));
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The type is worked out again from the holder's adapter position rather than from the
        // position argument.
        int viewType = getItemViewType(holder.getAdapterPosition());

        if (viewType == ITEM_TYPE_CONCERN) {
            initConcernViewHolder(holder);
        }

        if (viewType == ITEM_TYPE_SHOP) {
            initShopViewHolder(holder);
        }

        if (viewType == ITEM_TYPE_FAVOURITE_SHOP) {
            initFavouriteShopViewHolder(holder);
        }

    }

    private void initConcernViewHolder(BaseViewHolder holder) {
        Concern item = (Concern) getItem(holder.getAdapterPosition());
        ConcernViewHolder concernViewHolder = (ConcernViewHolder) holder;
        ItemConcernBinding contentView = concernViewHolder.getBinding();
        // A null concern passes a null URL to the image loader.
        BindingAdapters.loadImage(contentView.imageLogo, item != null ? item.getThumbLogoUrl() : null);

        contentView.setConcern(item);
        contentView.executePendingBindings();

        if (isHolderExpanded(holder.getAdapterPosition())) {
            contentView.layoutContent.setVisibility(View.VISIBLE);
        } else {
            contentView.layoutContent.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so that it captures the concern now shown.
        contentView.openMap.setOnClickListener(view -> performOpenMapClick(item));

        // Inner views left from an earlier bind of this recycled holder are cleared first; without
        // this, shops from earlier concerns would pile up.
        contentView.layoutContent.removeAllViews();
        if (item != null && item.getShopList() != null) {
            for (final Shop shopItem : item.getShopList()) {
                // Each shop gets its own inner view. Its follow and click callbacks report the
                // concern row's position together with that particular shop.
                ShopInnerView innerView = new ShopInnerView(mContext, shopItem);
                innerView.getBtnFollow().setOnClickListener(view -> performFollowButtomClick(holder, shopItem));
                innerView.setOnClickListener(view -> performShopClick(holder, shopItem));
                contentView.layoutContent.addView(innerView);
            }
        }
    }

    private void initShopViewHolder(BaseViewHolder holder) {
        Concern item = (Concern) getItem(holder.getAdapterPosition());

        // Same single-shop test as getItemViewType; any other shape leaves the row unbound.
        if (item != null && item.getShopList() != null && item.getShopList().size() == 1) {
            final Shop shopItem = item.getShopList().get(0);
            ShopViewHolder shopViewHolder = (ShopViewHolder) holder;
            ItemShopBinding contentView = shopViewHolder.getBinding();
            BindingAdapters.loadImage(contentView.imageLogo,
                    shopItem != null ? shopItem.getThumbLogoUrl() : null);

            // The listener is rebound here so that it uses the shop captured on this bind, not one
            // looked up by position.
            contentView.getRoot().setOnClickListener(view -> performShopClick(holder, shopItem));
            contentView.setShop(shopItem);
            contentView.executePendingBindings();

            if (shopItem != null) {
                // The follow button shows the favourite state in two ways: its selected flag and
                // its text, "following" or "follow".
                contentView.btnFollow.setVisibility(View.VISIBLE);
                contentView.btnFollow.setSelected(shopItem.isFavorite());
                if (shopItem.isFavorite()) {
                    contentView.btnFollow.setText(mContext.getString(R.string.action_following));
                } else {
                    contentView.btnFollow.setText(mContext.getString(R.string.action_follow));
                }
            }
        }
    }

    private void initFavouriteShopViewHolder(BaseViewHolder holder){
        Shop item = (Shop) getItem(holder.getAdapterPosition());
        ViewDataBinding contentView = holder.getBinding();

        // 23 is the generated data-binding variable id the layout binds the shop to
        contentView.setVariable(23, item);
        contentView.executePendingBindings();

    }

    private boolean isHolderExpanded(int position) {
        return expandedViews.contains(position);
    }

    public void setFavoriteChangeListener(FavoriteChangeListener favoriteChangeListener) {
        this.favoriteChangeListener = favoriteChangeListener;
    }

    public void setShopItemClickListener(ShopItemClickListener shopItemClickListener) {
        this.shopItemClickListener = shopItemClickListener;
    }

    public void setOpenMapListener(OnOpenMapListener openMapListener) {
        this.openMapListener = openMapListener;
    }

    private void performShopClick(BaseViewHolder holder, Shop shop) {
        if (shopItemClickListener != null) {
            shopItemClickListener.onShopClick(holder.getAdapterPosition(), shop);
        }
    }

    public void setShopFavoriteChangeListener(ShopItemFavoriteChangeListener shopFavoriteChangeListener) {
        this.shopFavoriteChangeListener = shopFavoriteChangeListener;
    }

    /**
     * For concern rows the reported position is the concern's row, not the shop's index inside it.
     */
    private void performFollowButtomClick(BaseViewHolder holder, Shop shop) {
        if (shopFavoriteChangeListener != null) {
            shopFavoriteChangeListener.onChangeListener(holder.getAdapterPosition(), shop);
        }
    }

    private void performOpenMapClick(Concern concern) {
        if (openMapListener != null) {
            openMapListener.onOpenMap(concern);
        }
    }

    /**
     * Toggles membership. For example, a first tap at position 4 adds it and the row expands; a
     * second tap removes it and the row collapses.
     */
    public void addOrRemoveHolderIDFromMemory(int position) {
        if (isHolderExpanded(position)) {
            expandedViews.remove(position);
        } else {
            expandedViews.add(position);
        }
    }

    /**
     * Returns the first shop of the concern at the given position. It returns null when the
     * position falls outside 0 to itemCount-1, for example RecyclerView.NO_POSITION (-1) while the
     * row is being removed, when the item is null, or when the shop list is empty.
     */
    @Nullable
    private Shop getShop(int adapterPosition) {
        Shop shopItem = null;
        int itemCount = getItemCount();
        if (itemCount != 0 && adapterPosition >= 0 && adapterPosition < itemCount) {
            Concern itemConcern = (Concern) getItem(adapterPosition);
            if (itemConcern != null) {
                List<Shop> shopList = itemConcern.getShopList();
                if (shopList.size() != 0)
                    shopItem = shopList.get(0);
            }
        }
        return shopItem;
    }

}
