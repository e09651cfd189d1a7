/*
 * Base type for a promo-object card binding; it holds the shared model field and the image view.
 * setPromoObject is left to concrete subclasses. The static inflate and bind methods let
 * DataBindingUtil or ViewDataBinding pick and construct the subclass for the layout, then cast the
 * result to this type.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.PromoObject;

public abstract class ItemFavoritePoBinding extends ViewDataBinding {

    /**
     * Set only by the subclasses' setPromoObject and read back through getPromoObject.
     */
    protected PromoObject mPromoObject;

    /**
     * Typed as a plain View. Each subclass casts it to its own image view type when it loads the
     * image.
     */
    public final View imagePromoObject;

    protected ItemFavoritePoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View imagePromoObject
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imagePromoObject = imagePromoObject;
    }

    public abstract void setPromoObject(PromoObject promoObject);

    public PromoObject getPromoObject() {
        return mPromoObject;
    }

    public static ItemFavoritePoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFavoritePoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFavoritePoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFavoritePoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast fails with ClassCastException if the binding returned for this layout is not a
        // subclass of this type.
        return (ItemFavoritePoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, ua.com.obribex.obribex.R.layout.item_favorite_po, root, attachToRoot, bindingComponent);
    }
    public static ItemFavoritePoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Same as the attaching overload, but with no parent and not attached.
        return (ItemFavoritePoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, ua.com.obribex.obribex.R.layout.item_favorite_po, null, false, bindingComponent);
    }
    public static ItemFavoritePoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding's static bind with this layout id, which chooses the
        // concrete class. The result is cast down.
        return (ItemFavoritePoBinding)bind(bindingComponent, view, ua.com.obribex.obribex.R.layout.item_favorite_po);
    }
}
