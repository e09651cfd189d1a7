/*
 * One concrete card binding for the promo-object layout. It shows the object's thumbnail by
 * passing getThumbImage to BindingAdapters.loadImage, with the image view cast to
 * AppCompatImageView. The model arrives through setPromoObject or setVariable id 19, which sets a
 * dirty bit and requests a rebind. executeBindings reads and clears those bits and, when either
 * relevant bit is set, reloads the image.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import ua.com.obribex.obribex.data.model.PromoObject;

public class ItemFavoritePoBindingImpl extends ItemFavoritePoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final CardView cardView;

    private long mDirtyFlags = -1L;

    public ItemFavoritePoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the views first, in the constructor call's argument, so that slot 1 can be handed
        // to the superclass constructor, which must run before anything else.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemFavoritePoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        // Clears the lookup marker on the image view now held by the base class.
        this.imagePromoObject.setTag(null);

        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh. Bit 1, set by setPromoObject, marks a new model, and
            // mask 3 in executeBindings covers both.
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
            // Id 19 is the promo object. Every other id returns false.
            case 19 :
                setPromoObject((PromoObject) variableValue);
                break;
            default : variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPromoObject(PromoObject PromoObject) {
        this.mPromoObject = PromoObject;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Notifies property listeners for id 19, then schedules the rebind that loads the image.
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

        // Runs when the model changed or a full refresh was asked for. Otherwise the image stays
        // as it is.
        if ((dirtyFlags & 3) != 0) {




                // A null model leaves the URL null, and that null is still passed to loadImage.
                if (promoObject != null) {
                    // read promoObject.thumbImage
                    promoObjectThumbImage = promoObject.getThumbImage();
                }
        }
        if ((dirtyFlags & 3) != 0) {

            // Throws ClassCastException if the mapped view is not an AppCompatImageView.
            BindingAdapters.loadImage((AppCompatImageView) this.imagePromoObject, promoObjectThumbImage);
        }
    }
}
