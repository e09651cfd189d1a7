/*
 * Binds one Shop to a row that shows a round logo, the shop name and an offers-count line. Setters
 * record what changed in a bit mask and ask the base binding for a rebind. executeBindings later
 * takes and clears that mask, reads the shop's fields once and pushes them into the views. The
 * static inflate and bind factories all end in the constructor, which marks everything dirty so
 * the first pass fills every view.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Shop;

public class ItemSearchShopBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots for views that are looked up by id rather than by a
     * binding tag; here that is only the spacer, at slot 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView shopImage;
    public final TextView shopName;
    public final TextView shopOffers;
    public final Space space;
    private final RelativeLayout rootLayout;
    private Shop mShop;
    /**
     * Bit 0x1 means the shop changed and 0x2 means a full refresh; executeBindings acts when
     * either is set. Starting at -1 makes hasPendingBindings true even before the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.space, 4);
    }

    public ItemSearchShopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 5 views indexed by slot, with 0 the root; the tag-mapped views below have their
        // lookup tags cleared, while the id-mapped spacer keeps its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shopImage = (CircleImageView) bindings[1];
        this.shopImage.setTag(null);
        this.shopName = (TextView) bindings[2];
        this.shopName.setTag(null);
        this.shopOffers = (TextView) bindings[3];
        this.shopOffers.setTag(null);
        this.space = (Space) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending shop bit is dropped, but 0x2 alone still
            // passes the 0x3 test in executeBindings and rebinds everything.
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
        // Only variable id 23 is accepted, and the cast means a value that is not a Shop throws
        // ClassCastException; any other id returns false and changes nothing.
        switch (variableId) {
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
        return false;
    }

    public void setShop(Shop Shop) {
        this.mShop = Shop;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        // Schedules executeBindings instead of running it, so several setter calls before the next
        // pass collapse into one update.
        super.requestRebind();
    }

    public Shop getShop() {
        return mShop;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the same lock means a setter that runs after this point leaves
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int shopTotalOffers = 0;
        java.lang.String shopName = null;
        java.lang.String stringFormatShopOffersResourcesGetStringRStringMsgCountOffersShopTotalOffers = null;
        java.lang.String shopThumbLogoUrl = null;
        ua.com.obribex.obribex.data.model.Shop shop = mShop;
        java.lang.String shopOffersResourcesGetStringRStringMsgCountOffers = null;

        // After setShop alone the snapshot is 0x1, and 0x1 & 0x3 is nonzero, so the views refresh.
        // With a null shop the count stays 0 and the name and logo URL stay null, so the offers
        // line still shows the format applied to 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (shop != null) {
                // read Shop.totalOffers
                shopTotalOffers = shop.getTotalOffers();
                // read Shop.name
                shopName = shop.getName();
                // read Shop.thumbLogoUrl
                shopThumbLogoUrl = shop.getThumbLogoUrl();
            }


            // read @string/msg_count_offers
            shopOffersResourcesGetStringRStringMsgCountOffers = shopOffers.getResources().getString(R.string.msg_count_offers);

            // read String.format(@string/msg_count_offers, Shop.totalOffers)
            stringFormatShopOffersResourcesGetStringRStringMsgCountOffersShopTotalOffers = java.lang.String.format(shopOffersResourcesGetStringRStringMsgCountOffers, shopTotalOffers);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ua.com.obribex.obribex.databinding.BindingAdapters.loadShopLogoUrl(this.shopImage, shopThumbLogoUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, shopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopOffers, stringFormatShopOffersResourcesGetStringRStringMsgCountOffersShopTotalOffers);

        }
    }

    public static ItemSearchShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchShopBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSearchShopBinding)
                DataBindingUtil.<ItemSearchShopBinding>inflate(inflater, R.layout.item_search_shop,
                        root, attachToRoot, bindingComponent);
    }

    public static ItemSearchShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchShopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_search_shop, null, false), bindingComponent);
    }

    public static ItemSearchShopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchShopBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, so a view inflated from any other layout is
        // refused here with a RuntimeException.
        if (!"layout/item_search_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchShopBinding(bindingComponent, view);
    }
}
