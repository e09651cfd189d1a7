/*
 * A second concrete card binding for the same promo-object layout. It keeps the same dirty bits
 * and variable id 19 as the other subclass, but casts the image view to ImageView before calling
 * BindingAdapters.loadImage. setPromoObject or setVariable marks bit 1 and requests a rebind.
 * invalidateAll marks bit 2, and executeBindings reloads the thumbnail when either bit is set.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import ua.com.obribex.obribex.data.model.PromoObject;

public class ItemFavoritePoBindingV21Impl extends ItemFavoritePoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final CardView cardView;

    private long mDirtyFlags = -1L;

    public ItemFavoritePoBindingV21Impl(DataBindingComponent bindingComponent, View root) {
        // Calls mapBindings in the delegating call so the image view in slot 1 reaches the
        // superclass constructor, which must run first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemFavoritePoBindingV21Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        // Removes the marker tag from the image view the base class now holds.
        this.imagePromoObject.setTag(null);

        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh stores bit 2 alone, so the next pass reloads the image even if no
            // model was ever set.
            mDirtyFlags = 2L;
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
    
    public boolean setVariable(int variable, Object variableValue) {

        boolean variableSet = true;
        switch(variable) {
            // Only id 19 is handled. The cast throws ClassCastException if the value is not a
            // PromoObject.
            case 19 :
                setPromoObject((PromoObject) variableValue);
                break;
            default : variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPromoObject(PromoObject PromoObject) {
        // Stored before the bit is set, so the pass this requests sees the new object.
        this.mPromoObject = PromoObject;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();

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
        java.lang.String promoObjectThumbImage = null;
        ua.com.obribex.obribex.data.model.PromoObject promoObject = mPromoObject;

        // Mask 3 covers a model change (1) and a full refresh (2).
        if ((dirtyFlags & 3) != 0) {




                // With no model the thumbnail URL passed on stays null.
                if (promoObject != null) {
                    // read promoObject.thumbImage
                    promoObjectThumbImage = promoObject.getThumbImage();
                }
        }
        if ((dirtyFlags & 3) != 0) {

            // Casts to ImageView rather than AppCompatImageView, so any ImageView in slot 1 is
            // accepted.
            BindingAdapters.loadImage((ImageView) this.imagePromoObject, promoObjectThumbImage);
        }
    }
}
