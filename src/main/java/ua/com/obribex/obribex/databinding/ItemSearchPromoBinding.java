/*
 * Connects the item_search_promo layout, a relative layout with a round image and a name text, to
 * one PromoObject variable. setPromo, called directly or through setVariable with id 18, stores
 * the object, sets dirty bit 0x1, notifies listeners and requests a rebind. executeBindings then
 * reads the promo's name and thumbnail image and writes them into the views, sending the image
 * through BindingAdapters.loadShopLogoUrl. invalidateAll sets bit 0x2, so the first pass after
 * construction writes both views even before any promo has been set.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.PromoObject;

public class ItemSearchPromoBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mboundView0;
    public final CircleImageView promoImage;
    public final TextView promoName;
    // variables
    private PromoObject mPromo;
    // true fields to notify has changed
    @SuppressWarnings("unused")
    private long mDirtyFlags = -1;

    public ItemSearchPromoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root 0, promoImage 1, promoName 2. No id lookup table is needed because
        // every captured view carries an expression.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.promoImage = (CircleImageView) bindings[1];
        this.promoImage.setTag(null);
        this.promoName = (TextView) bindings[2];
        this.promoName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2 is enough, because both checks in executeBindings test mask 0x3,
            // which includes it.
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
            // Id 18 selects the promo variable. Any other id returns false and changes nothing.
            case 18 :
                setPromo((PromoObject) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * null is allowed. The next pass then writes null to both the image and the name.
     */
    public void setPromo(PromoObject Promo) {
        this.mPromo = Promo;
        synchronized (this) {
            // OR-ing keeps any full-refresh bit already pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public PromoObject getPromo() {
        return mPromo;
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
        PromoObject promo = mPromo;
        // These null defaults are what reach the views when promo is null, so the views are
        // overwritten rather than left with the previous promo's data.
        java.lang.String promoName = null;
        java.lang.String promoThumbImage = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null promo both locals stay null. For example, setPromo(null) followed by a
            // pass passes null to loadShopLogoUrl and to setText.
            if (promo != null) {
                // read Promo.name
                promoName = promo.getName();
                // read Promo.thumbImage
                promoThumbImage = promo.getThumbImage();
            }
        }
        // The same mask is tested again, first to compute the values and now to apply them. Both
        // tests fire for bit 0x1 or bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // The thumbnail string is passed as is, null included, to
            // BindingAdapters.loadShopLogoUrl.
            BindingAdapters.loadShopLogoUrl(this.promoImage, promoThumbImage);
            TextViewBindingAdapter.setText(this.promoName, promoName);
        }
    }

    public static ItemSearchPromoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchPromoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                 DataBindingComponent bindingComponent) {
        return (ItemSearchPromoBinding) DataBindingUtil
                .<ItemSearchPromoBinding>inflate(inflater, R.layout.item_search_promo, root, attachToRoot,
                        bindingComponent);
    }

    public static ItemSearchPromoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchPromoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_search_promo, null, false), bindingComponent);
    }

    public static ItemSearchPromoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchPromoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's marker is rejected with a RuntimeException.
        if (!"layout/item_search_promo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchPromoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): promo
        flag 1 (0x2L): null
    flag mapping end*/
}
