/*
 * Binds one Shop to a card: setShop or setVariable stores the shop and sets a dirty bit, and
 * requestRebind schedules executeBindings. executeBindings then copies the shop's name, address
 * and thumbnail logo URL into the title, address and logo views. A long bit mask, guarded by the
 * object's lock, records what changed: the setter and invalidateAll set bits, and executeBindings
 * copies the mask and clears it before touching any view. The static inflate and bind methods
 * create instances, and bind rejects a root view whose tag does not name this layout.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ua.com.obribex.obribex.R;

public class ItemFavoriteShopBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the delete icon is found by id, at slot 4 of the five-slot array that mapBindings
     * fills; slots 0 to 3 come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.delete_image, 4);
    }
    // views
    public final android.widget.ImageView deleteImage;
    public final android.support.v7.widget.CardView favShopLayout;
    public final android.widget.ImageView shopLogoImage;
    public final android.widget.TextView textAddress;
    public final android.widget.TextView titleText;
    // variables
    private ua.com.obribex.obribex.data.model.Shop mShop;

    // bit 0: shop changed, bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFavoriteShopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFavoriteShopBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.deleteImage = (android.widget.ImageView) bindings[4];
        // The tag-mapped views (card, logo, title, address) have their tags cleared after lookup,
        // while deleteImage keeps its own tag.
        this.favShopLayout = (android.support.v7.widget.CardView) bindings[0];
        this.favShopLayout.setTag(null);
        this.shopLogoImage = (android.widget.ImageView) bindings[1];
        this.shopLogoImage.setTag(null);
        this.textAddress = (android.widget.TextView) bindings[3];
        this.textAddress.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, but invalidateAll replaces that with the
        // full-rebind bit, so the first pass writes every view even before any shop is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so a pending shop bit is folded in,
                // since bit 1 alone already makes every expression below run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        switch(variableId) {
            // Id 23 is the shop; a value of another type throws ClassCastException from the cast,
            // and any other id returns false.
            case 23 :
                setShop((ua.com.obribex.obribex.data.model.Shop) variable);
                return true;
        }
        return variableSet;
    }

    public void setShop(ua.com.obribex.obribex.data.model.Shop Shop) {
        // The field is written outside the lock, so several calls made before a rebind collapse
        // into one pass that uses the last shop stored.
        this.mShop = Shop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public ua.com.obribex.obribex.data.model.Shop getShop() {
        return mShop;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setShop that races with this pass
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopAddress = null;
        ua.com.obribex.obribex.data.model.Shop shop = mShop;
        int textAddressVisible1textAddressVisibleGone = 0;
        boolean shopAddressEqualsEmpty = false;
        boolean shopAddressNotNull = false;
        boolean shopAddressIsEmpty = false;
        java.lang.String shopThumbLogoUrl = null;
        boolean shopAddressNotEqualsEmpty = false;
        java.lang.String shopName = null;
        boolean shopAddressNotNullNotEqualsEmpty = false;
        boolean shopAddressNotIsEmpty = false;

        // Bit 0x1 or 0x2 triggers the reads; a null shop leaves all three strings null, so the
        // logo loader gets a null URL and both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (shop != null) {
                    // read shop.address
                    shopAddress = shop.getAddress();
                    // read shop.name
                    shopName = shop.getName();
                    // read shop.thumbLogoUrl
                    shopThumbLogoUrl = shop.getThumbLogoUrl();
                }

            // read shop.address != null
            shopAddressNotNull = (shopAddress) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(shopAddressNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
                // read shop.address.equals("")
                shopAddressEqualsEmpty = shopAddress != null ? shopAddress.equals("")  :false;
                // read !shop.address.equals("")
                shopAddressNotEqualsEmpty = !shopAddressEqualsEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read (shop.address != null) && (!shop.address.equals(""))
                shopAddressNotNullNotEqualsEmpty = shopAddressNotNull ? shopAddressNotEqualsEmpty : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(shopAddressNotNullNotEqualsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read shop.address.isEmpty()
                shopAddressIsEmpty = shopAddress != null ? shopAddress.isEmpty()  :false;
                // read !shop.address.isEmpty()
                shopAddressNotIsEmpty = !shopAddressIsEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read ((shop.address != null) && (!shop.address.equals(""))) && (!shop.address.isEmpty())
                boolean textAddressVisible = shopAddressNotNullNotEqualsEmpty ? shopAddressNotIsEmpty : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(textAddressVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // For example, the address "12 Main St" passes all three tests and gives VISIBLE,
                // while null or "" gives GONE, which removes the row from the layout.
                textAddressVisible1textAddressVisibleGone = ((textAddressVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // All four view writes sit under one mask check, so any shop change redraws the
                // logo, the address, its visibility and the title together.
                ua.com.obribex.obribex.databinding.BindingAdapters.loadShopLogoUrl(this.shopLogoImage, shopThumbLogoUrl);
                TextViewBindingAdapter.setText(this.textAddress, shopAddress);
            this.textAddress.setVisibility(textAddressVisible1textAddressVisibleGone);
            TextViewBindingAdapter.setText(this.titleText, shopName);
        }
    }

    public static ItemFavoriteShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFavoriteShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemFavoriteShopBinding) DataBindingUtil.inflate(inflater, R.layout.item_favorite_shop, root, attachToRoot, bindingComponent);
    }
    public static ItemFavoriteShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFavoriteShopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_favorite_shop, null, false), bindingComponent);
    }
    public static ItemFavoriteShopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFavoriteShopBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag names the source layout; a view from any other layout, or one with no tag,
        // throws here instead of having its slots mapped wrongly.
        if (!"layout/item_favorite_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFavoriteShopBinding(bindingComponent, view);
    }
}
