/*
 * Binds a Shop and a separate isFavHidden flag to a list row with a title, address, offers count
 * and follow button. Each input has its own dirty bit, so changing only the flag updates only the
 * button's visibility, and changing only the shop updates only the text views. A full refresh sets
 * a third bit that both groups accept. executeBindings takes and clears the mask, then computes
 * and writes each group on its own. The static factories inflate the layout or check its tag
 * before constructing, and the constructor starts with a full refresh.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Shop;

public class ItemShopBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds only the logo image at slot 5, found by id; this binding never sets an image on it and
     * leaves its tag untouched.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnFollow;
    public final FrameLayout containerLayout;
    public final ImageView imageLogo;
    public final TextView textAddress;
    public final TextView textOffersCount;
    public final TextView textTitle;
    private Shop mShop;
    /**
     * Defaults to false, so the follow button is VISIBLE until a caller sets the flag.
     */
    private boolean mIsFavHidden;
    /**
     * Bits are 0x1 for the shop, 0x2 for isFavHidden and 0x4 for a full refresh. For example,
     * setIsFavHidden alone gives 0x2, which passes the button mask 0x6 but not the text mask 0x5,
     * so the texts are left alone.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.image_logo, 5);
    }

    public ItemShopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 to 4 are the tag-mapped title, address, count and button,
        // and 5 is the id-mapped logo.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnFollow = (Button) bindings[4];
        this.btnFollow.setTag(null);
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.imageLogo = (ImageView) bindings[5];
        this.textAddress = (TextView) bindings[2];
        this.textAddress.setTag(null);
        this.textOffersCount = (TextView) bindings[3];
        this.textOffersCount.setTag(null);
        this.textTitle = (TextView) bindings[1];
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both masks, 0x6 and 0x5, so the next pass rewrites every view whichever
            // setter ran before.
            mDirtyFlags = 0x4L;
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
            case 23:
                setShop((Shop) variable);
                variableSet = true;
                break;
            case 10:
                // The value is unboxed to boolean, so null throws NullPointerException and a value
                // that is not a Boolean throws ClassCastException.
                setIsFavHidden((boolean) variable);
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
        super.requestRebind();
    }

    public Shop getShop() {
        return mShop;
    }

    /**
     * Records bit 0x2 and, like setShop, leaves the view change to the next binding pass.
     */
    public void setIsFavHidden(boolean isFavHidden) {
        this.mIsFavHidden = isFavHidden;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public boolean getIsFavHidden() {
        return mIsFavHidden;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a setter that runs later keeps its bit for
        // the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int shopTotalOffers = 0;
        java.lang.String shopName = null;
        int btnFollowBtnFollowVISIBLEGONE = 0;
        java.lang.String stringFormatTextOffersCountResourcesGetStringRStringMsgCountOffersShopTotalOffers = null;
        java.lang.String textOffersCountResourcesGetStringRStringMsgCountOffers = null;
        java.lang.String shopAddress = null;
        boolean shopAddressJavaLangStringLength = false;
        boolean isFavHidden = mIsFavHidden;
        ua.com.obribex.obribex.data.model.Shop shop = mShop;
        int shopAddressLength = 0;
        int shopAddressJavaLangStringLengthVISIBLEGONE = 0;

        // Runs for a flag change or a full refresh: true maps to GONE, which hides the follow
        // button and frees its space, and false maps to VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (isFavHidden) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read isFavHidden ? View.GONE : View.VISIBLE
            btnFollowBtnFollowVISIBLEGONE = isFavHidden ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // With a null shop the count stays 0 and the name and address stay null, so the title and
        // address are cleared and the address is hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            if (shop != null) {
                // read Shop.totalOffers
                shopTotalOffers = shop.getTotalOffers();
                // read Shop.name
                shopName = shop.getName();
                // read Shop.address
                shopAddress = shop.getAddress();
            }


            // read @string/msg_count_offers
            textOffersCountResourcesGetStringRStringMsgCountOffers = textOffersCount.getResources().getString(R.string.msg_count_offers);
            // read String.format(@string/msg_count_offers, Shop.totalOffers)
            stringFormatTextOffersCountResourcesGetStringRStringMsgCountOffersShopTotalOffers = java.lang.String.format(textOffersCountResourcesGetStringRStringMsgCountOffers, shopTotalOffers);
            // read (Shop.address).length()
            if (shopAddress != null) {
                // A null address leaves the length at 0, so null and empty addresses are treated
                // alike.
                shopAddressLength = shopAddress.length();
            }
            // read ((Shop.address).length()) > (0)
            shopAddressJavaLangStringLength = (shopAddressLength) > (0);
            if ((dirtyFlags & 0x5L) != 0) {
                if (shopAddressJavaLangStringLength) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read (((Shop.address).length()) > (0)) ? (View.VISIBLE) : (View.GONE)
            shopAddressJavaLangStringLengthVISIBLEGONE = ((shopAddressJavaLangStringLength) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Written apart from the texts, so a flag-only change never touches the shop's text views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnFollow.setVisibility(btnFollowBtnFollowVISIBLEGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textAddress, shopAddress);
            // An address of length 5 gives VISIBLE, while length 0 gives GONE so the line takes no
            // space.
            this.textAddress.setVisibility(shopAddressJavaLangStringLengthVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textOffersCount, stringFormatTextOffersCountResourcesGetStringRStringMsgCountOffersShopTotalOffers);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, shopName);
        }
    }

    public static ItemShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShopBinding inflate(LayoutInflater inflater, ViewGroup root,
                                          boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemShopBinding)
                DataBindingUtil.<ItemShopBinding>inflate(inflater, R.layout.item_shop, root, attachToRoot, bindingComponent);
    }

    public static ItemShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_shop, null, false), bindingComponent);
    }

    public static ItemShopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShopBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view is refused with a RuntimeException
        // before a binding is built.
        if (!"layout/item_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopBinding(bindingComponent, view);
    }
}
