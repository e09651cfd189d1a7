/*
 * Binds a ShopClass and a nullable Boolean to one card: the text view shows the shop class's name,
 * and the Boolean picks which of two colour resources fills the card's background. Setters and
 * observer callbacks only OR bits into mDirtyFlags under the object lock and then ask for a
 * rebind. executeBindings later takes and clears those bits in one locked step and writes only the
 * views whose masks they hit. The shop class is registered as observed local field 0, so its
 * property changes come back through onFieldChange.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.other.ShopClass;

/**
 * Shows a ShopClass's name on a card and colours the card by a selected state. ShopClass is
 * observable, so a change of its name redraws the title.
 */
public class ItemShopClassBinding extends ViewDataBinding {

    /**
     * Both tables are null: the layout includes nothing and no view is looked up by id, so
     * mapBindings fills both view slots from tagged views.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final CardView mboundView0;
    private final TextView mboundView1;

    // variables
    private ShopClass mShopClass;
    /**
     * Boxed, so it may be null; safeUnbox reads null as false, which paints the card with
     * color_primary.
     */
    private Boolean mSelectedState;

    // values
    /**
     * 0x1 shopClass (observed as local field 0), 0x2 selectedState, 0x4 shopClass.name, 0x8 full
     * invalidation. The title uses mask 0xd, the colour mask 0xa.
     */
    private long mDirtyFlags = -1;

    /**
     * The 1 passed to super reserves one observed-field slot, which shopClass uses as local field
     * 0, and the 2 is the number of view slots mapped. invalidateAll comes last, so the first full
     * pass is scheduled only once both views are assigned.
     */
    public ItemShopClassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x8 falls in both the title mask 0xd and the colour mask
            // 0xa, so the next pass rewrites both views.
            mDirtyFlags = 0x8L;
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
            // 24 sets shopClass and 22 sets selectedState. Any other id returns false.
            case 24:
                setShopClass((ShopClass) variable);
                break;
            case 22:
                setSelectedState((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setShopClass(ShopClass ShopClass) {
        // Moves the observer from the previous shop class to this one.
        updateRegistration(0, ShopClass);
        this.mShopClass = ShopClass;
        synchronized (this) {
            // 0x1 is inside the title mask 0xd but outside the colour mask 0xa, so a new shop
            // class redraws only the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public ShopClass getShopClass() {
        return mShopClass;
    }

    public void setSelectedState(Boolean SelectedState) {
        this.mSelectedState = SelectedState;
        synchronized (this) {
            // 0x2 lies inside 0xa only, so a new selected state repaints the card and does not
            // re-read the name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public Boolean getSelectedState() {
        return mSelectedState;
    }

    /**
     * Only local field 0, the registered shop class, is observed; a true result reports that the
     * change touched a bound value.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShopClass((ShopClass) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShopClass(ShopClass ShopClass, int fieldId) {
        switch (fieldId) {
            // 0 (_all) means any property changed; 15 is name. Other properties are not shown.
            case 0:
                synchronized (this) {
                    // A change to all properties raises the same bit as replacing the shop class,
                    // so the title is re-read.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 15:
                synchronized (this) {
                    // 0x4 lies in 0xd only, so a rename redraws the text without resolving a
                    // colour.
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a bit that a setter raises during the pass
        // is kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopClassName = null;
        boolean androidBaseDatabindingDynamicUtilSafeUnboxSelectedState = false;
        int cardViewAndroidColorColorPrimary = 0;
        ShopClass shopClass = mShopClass;
        java.lang.Boolean selectedState = mSelectedState;

        // Example: after only setSelectedState the flags are 0x2; 0x2 & 0xd is 0, so the name is
        // not read, and 0x2 & 0xa is 0x2, so the colour is resolved.
        if ((dirtyFlags & 0xdL) != 0) {

                // A null shop class leaves the title text null.
                if (shopClass != null) {
                    // read shopClass.name
                    shopClassName = shopClass.getName();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read DynamicUtil.safeUnbox(selectedState)
                androidBaseDatabindingDynamicUtilSafeUnboxSelectedState = DynamicUtil.safeUnbox(selectedState);

                // read DynamicUtil.safeUnbox(selectedState) ? @color/color_primary_dark : @color/color_primary
                cardViewAndroidColorColorPrimary = androidBaseDatabindingDynamicUtilSafeUnboxSelectedState ? getColorFromResource(mboundView0, R.color.color_primary_dark) : getColorFromResource(mboundView0, R.color.color_primary);
        }
        // The same mask guards the computation above, so the colour written is always the one just
        // resolved and never the initial 0.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView0.setCardBackgroundColor(cardViewAndroidColorColorPrimary);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, shopClassName);
        }
    }

    public static ItemShopClassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShopClassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemShopClassBinding>inflate(inflater, R.layout.item_shop_class, root, attachToRoot, bindingComponent);
    }

    public static ItemShopClassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShopClassBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_shop_class, null, false), bindingComponent);
    }

    public static ItemShopClassBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShopClassBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a view with a null tag fails the test and
        // throws this exception instead of a NullPointerException.
        if (!"layout/item_shop_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopClassBinding(bindingComponent, view);
    }
}
