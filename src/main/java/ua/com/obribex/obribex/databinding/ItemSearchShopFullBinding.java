/*
 * Binds one Shop to a fuller card with logo, name, address, offers count, a follow button and an
 * action button. The favorite flag picks the follow button's label and text colour, a non-null
 * coordinates value shows the action button, and a non-null address shows the address line.
 * Setters mark a dirty bit and request a rebind. executeBindings takes and clears the mask,
 * derives every value from one read of the shop, then writes all the views together. The factories
 * inflate the layout or check its tag before constructing, and the constructor forces a full first
 * pass.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Shop;

public class ItemSearchShopFullBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 7 and 8 hold the two inner layouts, which are found by id; unlike the tag-mapped
     * views, their tags are not cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayoutCompat actionsLayout;
    public final LinearLayoutCompat infoLayout;
    public final TextView shopAddress;
    public final AppCompatImageView shopImage;
    public final TextView shopName;
    public final TextView shopOffers;
    private final RelativeLayout rootLayout;
    private final AppCompatButton followButton;
    private final AppCompatButton actionButton;
    private Shop mShop;
    /**
     * Bit 0x1 marks a shop change and 0x2 a full refresh; every view update in executeBindings is
     * gated on the mask 0x3.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.info_layout, 7);
        sViewsWithIds.put(R.id.actions_layout, 8);
    }

    public ItemSearchShopFullBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 is the root, 1 to 6 are the tag-mapped image, texts and buttons, and 7 and
        // 8 are the id-mapped layouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.actionsLayout = (LinearLayoutCompat) bindings[8];
        this.infoLayout = (LinearLayoutCompat) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.followButton = (AppCompatButton) bindings[5];
        this.followButton.setTag(null);
        this.actionButton = (AppCompatButton) bindings[6];
        this.actionButton.setTag(null);
        this.shopAddress = (TextView) bindings[3];
        this.shopAddress.setTag(null);
        this.shopImage = (AppCompatImageView) bindings[1];
        this.shopImage.setTag(null);
        this.shopName = (TextView) bindings[2];
        this.shopName.setTag(null);
        this.shopOffers = (TextView) bindings[4];
        this.shopOffers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2, which still passes the 0x3 gate and refreshes
            // every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Accepts the same single variable id as the row binding. A value that is not a Shop
            // throws ClassCastException from the cast, and other ids return false.
            case 23:
                setShop((Shop) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to the base binding, so there is never a
        // field change to react to.
        return false;
    }

    public void setShop(Shop Shop) {
        this.mShop = Shop;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        // Deferred: the views change on the next binding pass, not during this call.
        super.requestRebind();
    }

    public Shop getShop() {
        return mShop;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a concurrent setter's bit
        // for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ua.com.obribex.obribex.data.model.Shop shop = mShop;
        int shopTotalOffers = 0;
        boolean shopFavorite = false;
        java.lang.String shopName = null;
        java.lang.String stringFormatShopOffersResourcesGetStringRStringMsgCountOffersShopTotalOffers = null;
        java.lang.String shopOffersResourcesGetStringRStringMsgCountOffers = null;
        java.lang.String shopThumbLogoUrl = null;
        int shopVISIBLEGONE = 0;
        java.lang.String shopCoordinates = null;
        int shopFavoriteViewColorColorPrimaryDarkViewColorColorSecondaryText = 0;
        int infoLayoutShopAddressRVISIBLEGONE = 0;
        java.lang.String followButtonResourcesGetStringShopFavoriteRStringActionFollowingRStringActionFollow = null;
        java.lang.String shopAddress = null;
        boolean shopCoordinatesJavaLangStringNull = false;
        boolean shopAddressJavaLangStringNull = false;

        // With a null shop, favorite is false, the count is 0 and every string is null. The button
        // then reads as not following, the action button and the address are GONE, and the offers
        // line shows the format applied to 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (shop != null) {
                // read Shop.favorite
                shopFavorite = shop.isFavorite();
                // read Shop.totalOffers
                shopTotalOffers = shop.getTotalOffers();
                // read Shop.coordinates
                shopCoordinates = shop.getCoordinates();
                // read Shop.name
                shopName = shop.getName();
                // read Shop.address
                shopAddress = shop.getAddress();
                // read Shop.thumbLogoUrl
                shopThumbLogoUrl = shop.getThumbLogoUrl();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (shopFavorite) {
                    dirtyFlags |= 0x8L | 0x80L;
                } else {
                    dirtyFlags |= 0x4L | 0x40L;
                }
            }


            // read Shop.favorite ? @string/action_following : @string/action_follow
            followButtonResourcesGetStringShopFavoriteRStringActionFollowingRStringActionFollow = shopFavorite ? followButton.getResources().getString(R.string.action_following) : followButton.getResources().getString(R.string.action_follow);
            // read Shop.favorite ? @color/color_primary_dark : @color/color_secondary_text
            shopFavoriteViewColorColorPrimaryDarkViewColorColorSecondaryText = shopFavorite ? getColorFromResource(followButton, R.color.color_primary_dark) : getColorFromResource(followButton, R.color.color_secondary_text);
            // read @string/msg_count_offers
            shopOffersResourcesGetStringRStringMsgCountOffers = shopOffers.getResources().getString(R.string.msg_count_offers);

            // read String.format(@string/msg_count_offers, Shop.totalOffers)
            stringFormatShopOffersResourcesGetStringRStringMsgCountOffersShopTotalOffers = java.lang.String.format(shopOffersResourcesGetStringRStringMsgCountOffers, shopTotalOffers);

            // read (Shop.coordinates) != (null)
            shopCoordinatesJavaLangStringNull = (shopCoordinates) != (null);
            // read Shop.address != null
            shopAddressJavaLangStringNull = shopAddress != null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (shopCoordinatesJavaLangStringNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (shopAddressJavaLangStringNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // read Shop.coordinates != null ? View.VISIBLE : View.GONE
            shopVISIBLEGONE = shopCoordinatesJavaLangStringNull ? android.view.View.VISIBLE : android.view.View.GONE;
            // read Shop.address != null ? View.VISIBLE : View.GONE
            infoLayoutShopAddressRVISIBLEGONE = shopAddressJavaLangStringNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, followButtonResourcesGetStringShopFavoriteRStringActionFollowingRStringActionFollow);
            this.followButton.setTextColor(shopFavoriteViewColorColorPrimaryDarkViewColorColorSecondaryText);
            // The action button's visibility depends on coordinates alone: any non-null value
            // shows it, and null makes it GONE so it takes no space.
            this.actionButton.setVisibility(shopVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopAddress, shopAddress);
            // Only the address TextView's visibility changes here; infoLayout around it is left as
            // it is.
            this.shopAddress.setVisibility(infoLayoutShopAddressRVISIBLEGONE);
            // The URL may be null when the shop is null or has no logo URL; it is passed through
            // to loadShopLogoUrl as is.
            ua.com.obribex.obribex.databinding.BindingAdapters.loadShopLogoUrl(this.shopImage, shopThumbLogoUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, shopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopOffers, stringFormatShopOffersResourcesGetStringRStringMsgCountOffersShopTotalOffers);

        }
    }

    public static ItemSearchShopFullBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchShopFullBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                    boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSearchShopFullBinding)
                DataBindingUtil.<ItemSearchShopFullBinding>inflate(inflater,
                        R.layout.item_search_shop_full, root, attachToRoot, bindingComponent);
    }

    public static ItemSearchShopFullBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchShopFullBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_search_shop_full, null, false), bindingComponent);
    }

    public static ItemSearchShopFullBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchShopFullBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any root that lacks this layout's tag, so a view from a different layout fails
        // fast with a RuntimeException.
        if (!"layout/item_search_shop_full_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchShopFullBinding(bindingComponent, view);
    }
}
