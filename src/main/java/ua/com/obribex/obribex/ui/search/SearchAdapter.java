/*
 * Feeds a scrolling list that mixes promo objects, shops and string header markers in one Object
 * list, showing each item as a compact or full row depending on the fast-search flag. addPromos
 * and addShops insert results, adding a header on a new non-fast load. getItemViewType maps each
 * element to one of six view types, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder hands off to init methods that bind data and wire clicks to optional listeners.
 * Tapping a header's "more" action removes all headers and the other kind of items, sets the
 * deep-search flag and asks the listener for more of that kind; clear() resets the counts and that
 * flag.
 */
package ua.com.obribex.obribex.ui.search;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.inject.Inject;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.data.model.Shop;
import ua.com.obribex.obribex.databinding.BindingAdapters;
import ua.com.obribex.obribex.databinding.ItemFullPromoObjectValueBinding;
import ua.com.obribex.obribex.databinding.ItemSearchHeaderBinding;
import ua.com.obribex.obribex.databinding.ItemSearchPromoBinding;
import ua.com.obribex.obribex.databinding.ItemSearchShopBinding;
import ua.com.obribex.obribex.databinding.ItemShopBinding;
import ua.com.obribex.obribex.ui.base.adapter.BaseAdapter;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;
import ua.com.obribex.obribex.ui.base.listeners.ShopItemClickListener;
import ua.com.obribex.obribex.ui.po.list.PromoObjectAdapter.PromoObjectViewHolder;
import ua.com.obribex.obribex.ui.shops.ShopViewHolder;

public class SearchAdapter extends BaseAdapter<Object, BaseViewHolder> {
    private OnPromoClickListener promoClickListener;
    private ShopItemClickListener shopItemClickListener;
    private OnItemFavouriteChange favoriteChangeListener;
    private OnMoreClickListener moreClickListener;
    /**
     * Threshold for the shop header's "more" action, which shows only when shopsCount exceeds it,
     * e.g. 5 shops > 4.
     */
    public static final int MORE_ITEMS_COUNT = 4;
    /**
     * Header markers are stored as list items themselves; getItemViewType matches them by equals,
     * and resetOtherItems treats any String item as a header.
     */
    private static final String HEADER_PROMO = "HEADER_PROMO";
    private static final String HEADER_SHOP = "HEADER_SHOP";
    /**
     * View type ids; getItemViewType returns -1 for anything else, and onCreateViewHolder then
     * returns null.
     */
    private static final int ITEM_TYPE_PROMO = 0;
    private static final int ITEM_TYPE_SHOP = 1;
    private static final int ITEM_TYPE_PROMO_FULL = 2;
    private static final int ITEM_TYPE_SHOP_FULL = 3;
    private static final int ITEM_TYPE_PROMO_HEADER = 4;
    private static final int ITEM_TYPE_SHOP_HEADER = 5;
    private int lastShopAdapterPosition = 0;
    /**
     * Supplied from outside; of the two, only shopsCount is read, by initShopHeaderViewHolder.
     */
    private int promosCount = 0, shopsCount = 0;
    /**
     * Overwritten by every addPromos/addShops call, even one with an empty list, and read for all
     * positions in getItemViewType, so the last call decides the layout of the whole list.
     */
    private boolean isFastSearch = true;
    /**
     * Set by performMoreItemsClick and cleared only by clear(); while true the shop header hides
     * its "more" action.
     */
    private boolean isDeepSearch = false;

    @Inject
    public SearchAdapter() {
        super();
    }

    /**
     * Counts and the deep-search flag are reset before the items so the next search starts from
     * the default state.
     */
    @Override
    public void clear() {
        promosCount = 0;
        shopsCount = 0;
        isDeepSearch = false;
        super.clear();
    }

    public void setPromosCount(int promosCount) {
        this.promosCount = promosCount;
    }

    public void setShopsCount(int shopsCount) {
        this.shopsCount = shopsCount;
    }

    public void setMoreClickListener(OnMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    public boolean isDeepSearch() {
        return isDeepSearch;
    }

    /**
     * The full-layout checks come first, so when isFastSearch is false every promo and shop gets a
     * full row; the compact types apply only in fast search.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);

        if (item instanceof PromoObject && !isFastSearch) {
            return ITEM_TYPE_PROMO_FULL;
        }

        if (item instanceof Shop && !isFastSearch) {
            return ITEM_TYPE_SHOP_FULL;
        }

        if (item instanceof PromoObject) {
            return ITEM_TYPE_PROMO;
        }

        if (item instanceof Shop) {
            return ITEM_TYPE_SHOP;
        }

        if (HEADER_PROMO.equals(item)) {
            return ITEM_TYPE_PROMO_HEADER;
        }

        if (HEADER_SHOP.equals(item)) {
            return ITEM_TYPE_SHOP_HEADER;
        }

        return -1;
    }

    /**
     * Sets isFastSearch before the empty check. On a new non-fast load the promo header is
     * appended after the current items and the promos follow it, e.g. with 3 items the header goes
     * to 3 and the promos start at 4; otherwise the promos are simply appended.
     */
    public void addPromos(List<PromoObject> promoObjects, boolean newLoad, boolean isFastSearch) {
        this.isFastSearch = isFastSearch;

        if (promoObjects == null || promoObjects.isEmpty()) {
            return;
        }

        if (newLoad && !isFastSearch) {
            // Both branches yield getItemCount(), so offset is always the current size.
            int offset = getItemCount() != 0 ? getItemCount() : 0;
            super.add(HEADER_PROMO, offset);
            super.addAll(promoObjects, offset + 1);
        } else {
            super.addAll(promoObjects);
        }
    }

    /**
     * On a new non-fast load the shop header goes to position 0 and the shops to 1, ahead of
     * anything already present. For example, with header+2 promos and 2 new shops the list becomes
     * HS,S1,S2,HP,P1,P2 and the range notified starts at 2 with a count of 4. Otherwise the shops
     * are appended at the end.
     */
    public void addShops(List<Shop> shops, boolean newLoad, boolean isFastSearch) {
        this.isFastSearch = isFastSearch;

        if (shops == null || shops.isEmpty()) {
            return;
        }

        if (newLoad && !isFastSearch) {
            super.add(HEADER_SHOP, 0);
            super.addAll(shops, 1);
            notifyItemRangeChanged(shops.size(), getItemCount() - shops.size());
        } else {
            int offset = getItemCount() != 0 ? getItemCount() : 0;
            super.addAll(shops, offset);
        }
    }

    /**
     * Both header types share one layout; an unmatched type leaves holder null.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == ITEM_TYPE_PROMO) {
            holder = createPromoViewHolder(inflater, parent);
        }

        if (viewType == ITEM_TYPE_SHOP) {
            holder = createShopViewHolder(inflater, parent);
        }

        if (viewType == ITEM_TYPE_PROMO_FULL) {
            holder = createPromoFullViewHolder(inflater, parent);
        }

        if (viewType == ITEM_TYPE_SHOP_FULL) {
            holder = createShopFullViewHolder(inflater, parent);
        }

        if (viewType == ITEM_TYPE_SHOP_HEADER) {
            holder = createHeaderViewHolder(inflater, parent);
        }

        if (viewType == ITEM_TYPE_PROMO_HEADER) {
            holder = createHeaderViewHolder(inflater, parent);
        }

        return holder;
    }

    /**
     * The view type is re-derived from holder.getAdapterPosition() rather than the position
     * argument, and every init method reads its item by that same adapter position.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int adaptivePosition = holder.getAdapterPosition();
        int viewType = getItemViewType(adaptivePosition);

        if (viewType == ITEM_TYPE_PROMO) {
            initPromoViewHolder(holder);
        }

        if (viewType == ITEM_TYPE_SHOP) {
            initShopViewHolder(holder);
        }

        if (viewType == ITEM_TYPE_PROMO_FULL) {
            initPromoFullViewHolder(holder);
        }

        if (viewType == ITEM_TYPE_SHOP_FULL) {
            initShopFullViewHolder(holder);
        }

        if (viewType == ITEM_TYPE_PROMO_HEADER) {
            initPromoHeaderViewHolder(holder);
        }

        if (viewType == ITEM_TYPE_SHOP_HEADER) {
            initShopHeaderViewHolder(holder);
        }
    }

    /**
     * Compact and header rows use a plain BaseViewHolder; their init methods cast
     * holder.getBinding() to the binding type, so the layout inflated here must match that cast.
     */
    @NonNull
    private BaseViewHolder createPromoViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemSearchPromoBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_search_promo, parent, false);
        return new BaseViewHolder(binding.getRoot());
    }

    @NonNull
    private BaseViewHolder createShopViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemSearchShopBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_search_shop, parent, false);
        return new BaseViewHolder(binding.getRoot());
    }

    /**
     * Full rows use dedicated holder classes that initShopFullViewHolder and
     * initPromoFullViewHolder cast the holder to.
     */
    @NonNull
    private BaseViewHolder createShopFullViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemShopBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_shop, parent, false);
        return new ShopViewHolder(binding.getRoot());
    }

    @NonNull
    private BaseViewHolder createPromoFullViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemFullPromoObjectValueBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_full_promo_object_value, parent, false);
        return new PromoObjectViewHolder(binding.getRoot());
    }

    @NonNull
    private BaseViewHolder createHeaderViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemSearchHeaderBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_search_header, parent, false);
        return new BaseViewHolder(binding.getRoot());
    }

    /**
     * The click lambda captures the item read at bind time, while the holder is passed along for
     * its position.
     */
    private void initPromoViewHolder(BaseViewHolder holder) {
        PromoObject item = (PromoObject) getItem(holder.getAdapterPosition());
        ItemSearchPromoBinding binding = (ItemSearchPromoBinding) holder.getBinding();
        binding.setPromo(item);
        binding.getRoot().setOnClickListener(v -> performPromoClick(holder, item));
    }

    private void initShopViewHolder(BaseViewHolder holder) {
        Shop item = (Shop) getItem(holder.getAdapterPosition());
        ItemSearchShopBinding binding = (ItemSearchShopBinding) holder.getBinding();
        binding.setShop(item);
        binding.getRoot().setOnClickListener(v -> performShopClick(holder, item));
    }

    /**
     * The favourite icon click requests a toggle through performFavouriteChange, and
     * setIsFavHidden(true) is applied to the binding on every bind.
     */
    private void initPromoFullViewHolder(BaseViewHolder holder) {
        PromoObject promoObject = (PromoObject) getItem(holder.getAdapterPosition());
        PromoObjectViewHolder promoFullHolder = (PromoObjectViewHolder) holder;
        promoFullHolder.setPromoObject(promoObject);
        holder.itemView.setOnClickListener(v -> performPromoClick(holder, promoObject));
        promoFullHolder.getBinding().imageFavorite.setOnClickListener(v -> performFavouriteChange(holder, promoObject));
        promoFullHolder.getBinding().setIsFavHidden(true);
    }

    private void initShopFullViewHolder(BaseViewHolder holder) {
        Shop item = (Shop) getItem(holder.getAdapterPosition());
        ShopViewHolder viewHolder = (ShopViewHolder) holder;
        ItemShopBinding binding = viewHolder.getBinding();

        // A null item still gets loadImage called, with a null URL.
        BindingAdapters.loadImage(binding.imageLogo, item != null ? item.getThumbLogoUrl() : null);

        // The follow button is shown and its selected state and label are set from isFavorite only
        // for a non-null item.
        if (item != null) {
            binding.btnFollow.setVisibility(View.VISIBLE);
            binding.btnFollow.setSelected(item.isFavorite());

            if (item.isFavorite()) {
                binding.btnFollow.setText(holder.itemView.getContext().getString(R.string.action_following));
            } else {
                binding.btnFollow.setText(holder.itemView.getContext().getString(R.string.action_follow));
            }
        }

        binding.getRoot().setOnClickListener(v -> performShopClick(holder, item));
        binding.btnFollow.setOnClickListener(v -> performFavouriteChange(holder, item));
        binding.setShop(item);
        binding.setIsFavHidden(true);
        // Applies the pending binding values immediately rather than on the next frame.
        binding.executePendingBindings();
    }

    private void initPromoHeaderViewHolder(BaseViewHolder holder) {
        ItemSearchHeaderBinding binding = (ItemSearchHeaderBinding) holder.getBinding();

        // The "more" action is always hidden for offers
        binding.actionMore.setVisibility(View.GONE);
        binding.actionMore.setOnClickListener(view -> performMoreItemsClick(HEADER_PROMO));
        binding.setHeaderName(holder.itemView.getContext().getString(R.string.header_offers));
    }

    private void initShopHeaderViewHolder(BaseViewHolder holder) {
        ItemSearchHeaderBinding binding = (ItemSearchHeaderBinding) holder.getBinding();
        // E.g. shopsCount 5 and no deep search gives VISIBLE; once "more" has been tapped,
        // isDeepSearch is true and the action stays GONE until clear().
        int moreVisibility = shopsCount > MORE_ITEMS_COUNT && !isDeepSearch ? View.VISIBLE : View.GONE;

        binding.actionMore.setVisibility(moreVisibility);
        binding.actionMore.setOnClickListener(view -> performMoreItemsClick(HEADER_SHOP));
        binding.setHeaderName(holder.itemView.getContext().getString(R.string.shops));
    }

    public void setShopItemClickListener(ShopItemClickListener clickListener) {
        this.shopItemClickListener = clickListener;
    }

    public void setPromoClickListener(OnPromoClickListener promoClickListener) {
        this.promoClickListener = promoClickListener;
    }

    public void setFavoriteChangeListener(OnItemFavouriteChange favoriteChangeListener) {
        this.favoriteChangeListener = favoriteChangeListener;
    }

    /**
     * Reports the holder's current adapter position at click time, not the one at bind time; does
     * nothing without a listener.
     */
    private void performShopClick(BaseViewHolder holder, Shop item) {
        if (shopItemClickListener != null) {
            shopItemClickListener.onShopClick(holder.getAdapterPosition(), item);
        }
    }

    /**
     * Hands the holder and the item captured at bind time to the promo listener.
     */
    private void performPromoClick(BaseViewHolder holder, PromoObject item) {
        promoClickListener.onPromoClick(holder, item);
    }

    /**
     * Does nothing without a listener. The list is trimmed and isDeepSearch set before the
     * callback, so the listener sees the reduced list and isDeepSearch() returning true.
     */
    private void performMoreItemsClick(String headerType) {
        if (this.moreClickListener != null) {
            resetOtherItems(headerType);
            isDeepSearch = true;

            switch (headerType) {
                case HEADER_PROMO:
                    moreClickListener.onMorePromos();
                    break;
                case HEADER_SHOP:
                    moreClickListener.onMoreShops();
                    break;
            }
        }
    }

    /**
     * Matches exact classes rather than instanceof, so subclasses of Shop or PromoObject are
     * ignored. It asks for the negation of the current state, e.g. a favourite shop produces
     * false; the listener applies the change.
     */
    private void performFavouriteChange(BaseViewHolder holder, Object item) {
        if (favoriteChangeListener != null) {
            if (Shop.class.equals(item.getClass())) {
                Shop shop = (Shop) item;
                favoriteChangeListener.onShopFavouriteChange(holder, shop.getId(), !shop.isFavorite());
            } else if (PromoObject.class.equals(item.getClass())) {
                PromoObject promo = (PromoObject) item;

                favoriteChangeListener.onPromoFavouriteChange(holder, promo.getId(), !promo.isFavorite());
            }
        }
    }

    // Removes all headers and the items of the other kind than the given header
    private void resetOtherItems(String headerType) {
        // Walks backwards so deleting at i does not shift the indices still to be visited.
        for (int i = getItemCount() - 1; i >= 0; i--) {
            Object item = getItem(i);

            // Stops at the first null item, leaving lower positions untouched.
            if (item == null) break;

            if (String.class.equals(item.getClass())) {
                deleteItemAt(i);
            } else {
                // With HEADER_PROMO the shops are removed, with HEADER_SHOP the promos; any other
                // header type removes only headers.
                Class typeToExclude = null;

                if (HEADER_PROMO.equals(headerType)) {
                    typeToExclude = Shop.class;
                }

                if (HEADER_SHOP.equals(headerType)) {
                    typeToExclude = PromoObject.class;
                }

                if (typeToExclude != null && typeToExclude.equals(item.getClass())) {
                    deleteItemAt(i);
                }
            }
        }
    }
}
