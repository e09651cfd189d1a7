/*
 * Connects the item_search_promo_full layout to a PromoObject variable and a Concern variable.
 * setPromo (id 18) stores the promo, sets dirty bit 0x1, notifies listeners and requests a rebind.
 * executeBindings then reads the promo's name, thumbnail image and id, formats the id twice with
 * the msg_count_offers string, and writes the results into six views. setConcern (id 4) only
 * stores its value: it sets no bit, requests no rebind, and executeBindings never reads it. Bit
 * 0x4 is the full-refresh bit set by invalidateAll, and mask 0x5 tests it together with the promo
 * bit.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Concern;
import ua.com.obribex.obribex.data.model.PromoObject;

public class ItemSearchPromoFullBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Four views have ids but no expressions, so they are found by id and placed in slots 7 to
        // 10, after the expression views in slots 0 to 6.
        sViewsWithIds.put(R.id.header_layout, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.main_content_layout, 9);
        sViewsWithIds.put(R.id.time_layout, 10);
    }
    // views
    public final RelativeLayout headerLayout;
    public final RelativeLayout mainContentLayout;
    private final RelativeLayout mboundView0;
    public final TextView promoConcernName;
    public final AppCompatImageView promoImage;
    public final TextView promoName;
    public final CircleImageView shopImage;
    public final TextView shopOffers;
    public final TextView shopOffers1;
    public final Space space;
    public final RelativeLayout timeLayout;
    // variables
    private PromoObject mPromo;
    private Concern mConcern;
    // true fields to notify has changed
    @SuppressWarnings("unused")
    private long mDirtyFlags = -1;

    public ItemSearchPromoFullBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 root, 1 shopImage, 2 promoConcernName, 3 shopOffers1, 4 promoImage, 5
        // promoName, 6 shopOffers, and 7 to 10 for the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Views found by id keep their tags; only the expression views below clear theirs.
        this.headerLayout = (RelativeLayout) bindings[7];
        this.mainContentLayout = (RelativeLayout) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.promoConcernName = (TextView) bindings[2];
        this.promoConcernName.setTag(null);
        this.promoImage = (AppCompatImageView) bindings[4];
        this.promoImage.setTag(null);
        this.promoName = (TextView) bindings[5];
        this.promoName.setTag(null);
        this.shopImage = (CircleImageView) bindings[1];
        this.shopImage.setTag(null);
        this.shopOffers = (TextView) bindings[6];
        this.shopOffers.setTag(null);
        this.shopOffers1 = (TextView) bindings[3];
        this.shopOffers1.setTag(null);
        this.space = (Space) bindings[8];
        this.timeLayout = (RelativeLayout) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 on its own triggers every write in executeBindings, because 0x4 & 0x5 is
            // nonzero.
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
            case 18 :
                setPromo((PromoObject) variable);
                break;
            // Id 4 returns true just as id 18 does, even though nothing is rebound afterwards.
            case 4 :
                setConcern((Concern) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPromo(PromoObject Promo) {
        this.mPromo = Promo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public PromoObject getPromo() {
        return mPromo;
    }

    /**
     * Stores the value only. No dirty bit is set, no change is notified and no rebind is
     * requested.
     */
    public void setConcern(Concern Concern) {
        this.mConcern = Concern;
    }
    public Concern getConcern() {
        return mConcern;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopOffers1_android_string_msg_count_offers_promoId = null;
        PromoObject promo = mPromo;
        java.lang.String promoName = null;
        java.lang.String shopOffers_android_string_msg_count_offers_promoId = null;
        java.lang.String promoThumbImage = null;
        // promoId defaults to 0, so with no promo both offers texts are formatted with 0.
        int promoId = 0;

        // For example, flags 0x1 after setPromo give 0x1 & 0x5 = 0x1, which is nonzero, so every
        // value below is recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            if (promo != null) {
                // read promo.name
                promoName = promo.getName();
                // read promo.thumbImage
                promoThumbImage = promo.getThumbImage();
                // read promo.id
                promoId = promo.getId();
            }


            // The formatting runs even when promo is null, and the pattern comes from this view's
            // own Resources, so it follows that view's configuration.
            shopOffers_android_string_msg_count_offers_promoId = java.lang.String.format(shopOffers.getResources().getString(R.string.msg_count_offers), promoId);


            // The same resource and id are formatted again for the second offers view, this time
            // through that view's Resources.
            shopOffers1_android_string_msg_count_offers_promoId = java.lang.String.format(shopOffers1.getResources().getString(R.string.msg_count_offers), promoId);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // promoName is written into both the concern-name view and the promo-name view, and
            // the thumbnail is sent to both image views below.
            TextViewBindingAdapter.setText(this.promoConcernName, promoName);
            BindingAdapters.loadShopLogoUrl(this.promoImage, promoThumbImage);
            TextViewBindingAdapter.setText(this.promoName, promoName);
            BindingAdapters.loadShopLogoUrl(this.shopImage, promoThumbImage);
            TextViewBindingAdapter.setText(this.shopOffers, shopOffers_android_string_msg_count_offers_promoId);
            TextViewBindingAdapter.setText(this.shopOffers1, shopOffers1_android_string_msg_count_offers_promoId);
        }
    }

    public static ItemSearchPromoFullBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchPromoFullBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                     DataBindingComponent bindingComponent) {
        return (ItemSearchPromoFullBinding) DataBindingUtil
                .<ItemSearchPromoFullBinding>inflate(inflater, R.layout.item_search_promo_full, root, attachToRoot,
                        bindingComponent);
    }

    public static ItemSearchPromoFullBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchPromoFullBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_search_promo_full, null, false), bindingComponent);
    }

    public static ItemSearchPromoFullBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchPromoFullBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; any other view is rejected with a
        // RuntimeException.
        if (!"layout/item_search_promo_full_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchPromoFullBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): promo
        flag 2 (0x4L): null
    flag mapping end*/
}
