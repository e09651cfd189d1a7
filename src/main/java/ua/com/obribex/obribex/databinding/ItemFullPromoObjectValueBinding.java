/*
 * Holds the views of a full promo item but binds only one boolean: setIsFavHidden or setVariable
 * stores the flag, and executeBindings turns it into the favorite icon's visibility. Every other
 * view is only looked up and exposed as a public field, for callers to fill directly. A dirty mask
 * is shared under the object's lock between the setter, invalidateAll and executeBindings, which
 * copies and clears it before writing. The static inflate and bind methods build instances after
 * checking the root view's layout tag.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ua.com.obribex.obribex.R;

public class ItemFullPromoObjectValueBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten views are found by id into slots 2 to 11 of the twelve-slot array; slots 0 and 1, the
     * root frame and the favorite icon, come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_concern_logo, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.text_address, 4);
        sViewsWithIds.put(R.id.po_type_layout, 5);
        sViewsWithIds.put(R.id.text_old_price, 6);
        sViewsWithIds.put(R.id.text_po_type, 7);
        sViewsWithIds.put(R.id.image_po_type, 8);
        sViewsWithIds.put(R.id.image_po, 9);
        sViewsWithIds.put(R.id.rubric_name_text, 10);
        sViewsWithIds.put(R.id.text_time, 11);
    }
    // views
    public final android.widget.FrameLayout containerLayout;
    public final android.widget.ImageView imageConcernLogo;
    public final android.support.v7.widget.AppCompatImageView imageFavorite;
    public final android.widget.ImageView imagePo;
    public final android.widget.ImageView imagePoType;
    public final android.widget.LinearLayout poTypeLayout;
    public final android.widget.TextView rubricNameText;
    public final android.widget.TextView textAddress;
    public final android.widget.TextView textOldPrice;
    public final android.widget.TextView textPoType;
    public final android.widget.TextView textTime;
    public final android.widget.TextView titleText;
    // variables
    private boolean mIsFavHidden;

    // bit 0: isFavHidden changed, bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFullPromoObjectValueBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemFullPromoObjectValueBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.containerLayout = (android.widget.FrameLayout) bindings[0];
        // Only the two tag-mapped views, the root and the favorite icon, get their tags cleared;
        // the views found by id keep theirs.
        this.containerLayout.setTag(null);
        this.imageConcernLogo = (android.widget.ImageView) bindings[2];
        this.imageFavorite = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.imageFavorite.setTag(null);
        this.imagePo = (android.widget.ImageView) bindings[9];
        this.imagePoType = (android.widget.ImageView) bindings[8];
        this.poTypeLayout = (android.widget.LinearLayout) bindings[5];
        this.rubricNameText = (android.widget.TextView) bindings[10];
        this.textAddress = (android.widget.TextView) bindings[4];
        this.textOldPrice = (android.widget.TextView) bindings[6];
        this.textPoType = (android.widget.TextView) bindings[7];
        this.textTime = (android.widget.TextView) bindings[11];
        this.titleText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Setting the full-rebind bit makes the first pass apply the default false, which leaves
        // the favorite icon VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because bit 1 already covers a pending
                // isFavHidden change.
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
            // Id 10 is isFavHidden; the cast unboxes, so a null value throws NullPointerException
            // and a non-Boolean value throws ClassCastException. Other ids return false.
            case 10 :
                setIsFavHidden((boolean) variable);
                return true;
        }
        return variableSet;
    }

    public void setIsFavHidden(boolean IsFavHidden) {
        // The flag is stored before the lock is taken, so repeated calls before a rebind apply
        // only the last value.
        this.mIsFavHidden = IsFavHidden;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public boolean getIsFavHidden() {
        return mIsFavHidden;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the super constructor got a count of 0), so a field
        // change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter that races with this pass
        // marks a new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isFavHidden = mIsFavHidden;
        int imageFavoriteVisible1imageFavoriteVisibleGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4 and 0x8 record the branch only in the local copy and are not read
                // afterward.
                if(isFavHidden) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read isFavHidden ? View.GONE : View.VISIBLE
                imageFavoriteVisible1imageFavoriteVisibleGone = ((isFavHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageFavorite.setVisibility(imageFavoriteVisible1imageFavoriteVisibleGone);
        }
    }

    public static ItemFullPromoObjectValueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFullPromoObjectValueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemFullPromoObjectValueBinding) DataBindingUtil.inflate(inflater, R.layout.item_full_promo_object_value, root, attachToRoot, bindingComponent);
    }
    public static ItemFullPromoObjectValueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFullPromoObjectValueBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_full_promo_object_value, null, false), bindingComponent);
    }
    public static ItemFullPromoObjectValueBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFullPromoObjectValueBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view tagged for any other layout, or with no tag, throws instead of having its
        // twelve slots mapped wrongly.
        if (!"layout/item_full_promo_object_value_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFullPromoObjectValueBinding(bindingComponent, view);
    }
}
